/*
 * Shows a translation page by loading the URL from the "yiwenHtml" extra into a WebView that uses
 * TestWebViewClient, under the shared title bar.
 */
package com.my.student_for_androidpad_enrollment.content.activity.HuiYiGuan;

import android.os.Bundle;
import android.webkit.WebView;

import com.my.student_for_androidpad_enrollment.content.R;
import com.my.student_for_androidpad_enrollment.content.activity.BaseActivity;
import com.my.student_for_androidpad_enrollment.content.util.TestWebViewClient;

/**
 * 查看译文
 */
public class CheckYiWenActivity extends BaseActivity {
	private WebView wbYiWen;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before initView, which looks up views and sets the title image in the shared
		// title bar.
		BaseSetContentView(R.layout.activity_check_yiwen);
		initView();
	}

	private void initView() {
		setMimgTitle(R.drawable.title_tifenmiji);
		wbYiWen = (WebView) findViewById(R.id.wbYiWen);
		wbYiWen.setWebViewClient(new TestWebViewClient(mContext));
		wbYiWen.loadUrl(getIntent().getStringExtra("yiwenHtml"));
	}
}
