/*
 * Shows one progress dialog, made in the constructor, from each page start until that page
 * finishes, and loads clicked links into the same WebView.
 */
package com.my.student_for_androidpad_enrollment.content.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.my.student_for_androidpad_enrollment.content.view.MyProgressDialog;

/**
 * 诊断报告网页的WebViewClient：报告加载时显示进度框，页面中的链接仍在本WebView中打开
 */
public class ReportWebViewClient extends WebViewClient {
	private MyProgressDialog progressDialog;

	public ReportWebViewClient(Context context) {
		progressDialog = MyProgressDialog.createDialog(context);
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// Returning true marks the navigation as handled here, and the loadUrl call is what puts
		// the page into this view.
		view.loadUrl(url);
		return true;
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		super.onPageStarted(view, url, favicon);
		// The same dialog is shown again for every page, so a page that never finishes leaves it
		// on screen.
		progressDialog.show();
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		progressDialog.dismiss();
	}
}
