/*
 * Shows a one-line prompt asking the user to complete a named student's consultation details, then
 * closes. Both buttons set RESULT_OK and finish, so the caller gets the same result whichever one
 * is pressed.
 */
package com.my.student_for_androidpad_enrollment.content.activity.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.my.student_for_androidpad_enrollment.content.R;

public class ConsultInfoDialog extends Activity{
	private Button btn_consultDialogMenu;
	private ImageButton btn_consultDialogClose;
	private TextView tv_consultDialogText;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_consult_init);
		initView();
	}
	
	private void initView(){
		btn_consultDialogClose = (ImageButton)findViewById(R.id.btn_consultDialogClose);
		btn_consultDialogMenu = (Button)findViewById(R.id.btn_consultDialogMenu);
		tv_consultDialogText = (TextView)findViewById(R.id.tv_consultDialogText);
		// The name comes from the "name" intent extra; if it is absent, getStringExtra returns
		// null and the text reads "null".
		tv_consultDialogText.setText("请完善" + getIntent().getStringExtra("name") + "学生的咨询信息！");
		
		btn_consultDialogClose.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				setResult(RESULT_OK);
				finish();
			}
		});
		
		btn_consultDialogMenu.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				setResult(RESULT_OK);
				finish();
			}
		});
	}
}
