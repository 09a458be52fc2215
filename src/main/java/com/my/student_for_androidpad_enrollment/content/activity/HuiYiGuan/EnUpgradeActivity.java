/*
 * Loads the diagnosis follow-up page from the "zhiliao_url" extra into a JavaScript-enabled
 * WebView. A click asks, through getData_new, for the improvement page of the diagnosis whose id
 * HuiYiGuanActivity stored in Const.HUIYIGUAN_ZHENDUANID. On success the returned did goes into
 * Const.NEWENGLISHTAG_YINGYONG_PID, which SuperPrizeActivity1 later sends, and XueBaZhuanActivity
 * opens with the page URL.
 */
package com.my.student_for_androidpad_enrollment.content.activity.HuiYiGuan;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.my.student_for_androidpad_enrollment.content.R;
import com.my.student_for_androidpad_enrollment.content.activity.BaseActivity;
import com.my.student_for_androidpad_enrollment.content.dto.ReportDto;
import com.my.student_for_androidpad_enrollment.content.service.Task;
import com.my.student_for_androidpad_enrollment.content.util.Const;
import com.my.student_for_androidpad_enrollment.content.util.TestWebViewClient;

import java.util.HashMap;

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

	/**
	 * 学霸专属：问这次诊断的提升页面（317），有就打开
	 */
	public void onClick(View v) {
		// The class does not implement View.OnClickListener, so BaseSetContentView does not attach
		// this method to the right title button. v is not inspected.
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("userID", userID);
		map.put("did", Const.HUIYIGUAN_ZHENDUANID);
		getData_new(map, Task.YIGUAN_TISHENG);
	}

	@Override
	public void refresh(Object... param) {
		ReportDto rdto = (ReportDto) param[1];
		// A null result, from a failed request or parse, shows nothing; only the dialog is
		// dismissed.
		if (rdto != null && "1".equals(rdto.success)) {
			Const.NEWENGLISHTAG_YINGYONG_PID = rdto.getDid();
			Intent intent = new Intent(this, XueBaZhuanActivity.class);
			intent.putExtra("tishengUrl", rdto.getHtmlurl());
			startActivity(intent);
		} else if (rdto != null) {
			showToast(rdto.message);
		}
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}
}
