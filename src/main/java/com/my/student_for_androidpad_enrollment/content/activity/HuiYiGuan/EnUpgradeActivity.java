package com.my.student_for_androidpad_enrollment.content.activity.HuiYiGuan;

import android.os.Bundle;
import android.webkit.WebView;

import com.my.student_for_androidpad_enrollment.content.R;
import com.my.student_for_androidpad_enrollment.content.activity.BaseActivity;
import com.my.student_for_androidpad_enrollment.content.util.TestWebViewClient;

/**
 * 英语诊断完成后的治疗页面（zhiliao_url）
 */
public class EnUpgradeActivity extends BaseActivity {
	private WebView wbZhiliao;
	private String zhiliao_url;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		BaseSetContentView(R.layout.activity_en_upgrade);
		initView();
		initData();
	}

	private void initView() {
		setMimgTitle(R.drawable.title_tifen);
		wbZhiliao = (WebView) findViewById(R.id.wbZhiliao);
		wbZhiliao.setWebViewClient(new TestWebViewClient(mContext));
		wbZhiliao.getSettings().setJavaScriptEnabled(true);
	}

	private void initData() {
		zhiliao_url = getIntent().getStringExtra("zhiliao_url");
		wbZhiliao.loadUrl(zhiliao_url);
	}
}
