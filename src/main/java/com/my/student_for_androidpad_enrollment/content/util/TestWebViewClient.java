/*
 * Keeps link clicks inside the question WebView by loading each clicked url into it and returning
 * true.
 */
package com.my.student_for_androidpad_enrollment.content.util;

import android.content.Context;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 题目网页的WebViewClient：页面中的链接仍在本WebView中打开
 */
public class TestWebViewClient extends WebViewClient {
	private Context mContext;

	public TestWebViewClient(Context context) {
		this.mContext = context;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		return true;
	}
}
