/*
 * Lets the user type an answer for a question shown in a WebView and returns it to the caller. The
 * question URL and any earlier answer come in as the "html" and "tempAnswer" extras. goBack sends
 * "answer" back with a result code of 1 when Const.YUWEN_WHERE_FROM is "LGF" and 0 otherwise. The
 * field RESULT_OK hides Activity.RESULT_OK (-1), and 0 equals Activity.RESULT_CANCELED.
 */
package com.my.student_for_androidpad_enrollment.content.activity.HuiYiGuan;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.my.student_for_androidpad_enrollment.content.R;
import com.my.student_for_androidpad_enrollment.content.activity.BaseActivity;
import com.my.student_for_androidpad_enrollment.content.util.Const;
import com.my.student_for_androidpad_enrollment.content.util.TestWebViewClient;

public class InputAnswerActivity extends BaseActivity implements View.OnClickListener {

	private WebView mwbContent;
	private EditText et_answer;
	private Button confirm;
	private RelativeLayout rlInputAnswer;
	private String tempAnswer;
	private String html;
	private int RESULT_OK = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		BaseSetContentView(R.layout.yuwen_inputanswer);
		initView();
		initData();
	}

	private void initView() {
		setMimgTitle(R.drawable.input_answer_title);

		mwbContent = (WebView) findViewById(R.id.wbContent);
		mwbContent.setWebViewClient(new TestWebViewClient(mContext));
		et_answer = (EditText) findViewById(R.id.et_answer);
		confirm = (Button) findViewById(R.id.confirm);
		rlInputAnswer = (RelativeLayout) findViewById(R.id.rlInputAnswer);
		getMbtnBack().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				goBack();
			}
		});
		touchPinMuCloseJianPan(mwbContent);
	}

	private void initData() {
		// 判断是从哪个界面传输过来的
		if ("LGF".equals(Const.YUWEN_WHERE_FROM)) {
			RESULT_OK = 1;
		} else {
			RESULT_OK = 0;
		}

		// 从其他页面获得传输过来的html
		Bundle b = getIntent().getExtras();
		html = b.getString("html");
		// Prefills the box and is also what back returns if the user never confirms.
		tempAnswer = b.getString("tempAnswer");
		// 设置EditText
		et_answer.setText(tempAnswer);
		// 设置题目
		if (!"".equals(html)) {
			mwbContent.loadUrl(html);
		}
	}

	@Override
	public void refresh(Object... param) {

	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
		// 点击确定
		case R.id.confirm:
			// Trimmed first, so whitespace-only input counts as empty and keeps the screen open
			// with an alert.
			String answer = et_answer.getText().toString().trim();
			if ("".equals(answer)) {
				alertDialog("骚年，输入答案好么！");
			} else {
				// tempAnswer changes only on confirm; leaving by back returns the value the caller
				// passed in.
				tempAnswer = answer;
				goBack();
			}
			break;

		default:
			break;
		}
	}

	private void goBack() {
		Intent intent = new Intent();
		Bundle b = new Bundle();
		b.putString("answer", tempAnswer);
		intent.putExtras(b);
		setResult(RESULT_OK, intent);
		finish();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Both the hardware back key and the title back button return a result. Other keys keep
		// their default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
