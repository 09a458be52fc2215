/*
 * Shows two web pages whose URLs come from the intent extras "wb_content" and "wb_topic", and a
 * translation button that opens CheckYiWenActivity with HTML taken from the first entry of
 * Const.knowledgeDtos.
 */
package com.my.student_for_androidpad_enrollment.content.activity.HuiYiGuan;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import com.my.student_for_androidpad_enrollment.content.R;
import com.my.student_for_androidpad_enrollment.content.activity.BaseActivity;
import com.my.student_for_androidpad_enrollment.content.util.Const;

public class UpScoreCheatsActivity extends BaseActivity implements View.OnClickListener {

	private WebView wb_content, wb_topic;
	private Button btn_close,btn_translation;
	private String yiwenHtml;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		BaseSetContentView(R.layout.activity_upscore_cheats);
		initView();
		initData();
	}

	private void initData() {
		wb_content.loadUrl(getIntent().getStringExtra("wb_content"));
		wb_topic.loadUrl(getIntent().getStringExtra("wb_topic"));
		
		// Const.knowledgeDtos must hold at least one entry before this screen starts; an empty
		// HTML string hides the translation button.
		yiwenHtml = Const.knowledgeDtos.get(0).getAnswer_biaozhun_html();
		if(!"".equals(yiwenHtml)){
			btn_translation.setVisibility(View.VISIBLE);
		}else{
			btn_translation.setVisibility(View.GONE);
		}

	}

	private void initView() {
		wb_content = (WebView) findViewById(R.id.wb_Content);
		wb_topic = (WebView) findViewById(R.id.wb_Topic);
		btn_close = (Button) findViewById(R.id.btn_cheats_close);
		btn_translation=(Button) findViewById(R.id.btn_translation);

		// Any value other than "LGF" or "HYG" keeps the title set by the base activity.
		if ("LGF".equals(Const.YUWEN_WHERE_FROM)) {// 领攻坊
			setMimgTitle(R.drawable.title_liangongfang);
		}

		if ("HYG".equals(Const.YUWEN_WHERE_FROM)) {// 会议管
			setMimgTitle(R.drawable.title_tifenmiji);
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btn_cheats_close) {
			finish();
		}
		
		if(v.getId() == R.id.btn_translation){
			Intent intent = new Intent(this,CheckYiWenActivity.class);//查看译文
			intent.putExtra("yiwenHtml", yiwenHtml);
			startActivity(intent);
		}
	}

}
