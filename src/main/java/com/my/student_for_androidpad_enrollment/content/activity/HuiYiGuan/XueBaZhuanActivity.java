/*
 * Loads a page into a web view from the intent extra "tishengUrl" and asks the server whether the
 * reward for Const.NEWENGLISHTAG_YINGYONG_PID was obtained. refresh turns the success code into
 * isGetJiangLi and a blocking message. The prize button then either opens SuperPrizeActivity1 or
 * shows that message. Page script can call tuiti through the "demo" bridge to open
 * ZhiNengTuiTiActivity.
 */
package com.my.student_for_androidpad_enrollment.content.activity.HuiYiGuan;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.Button;

import com.my.student_for_androidpad_enrollment.content.R;
import com.my.student_for_androidpad_enrollment.content.activity.BaseActivity;
import com.my.student_for_androidpad_enrollment.content.dto.ReportDto;
import com.my.student_for_androidpad_enrollment.content.service.Task;
import com.my.student_for_androidpad_enrollment.content.util.Const;
import com.my.student_for_androidpad_enrollment.content.util.TestWebViewClient;

import java.util.HashMap;

/**
 * 学霸专属界面
 *
 */
public class XueBaZhuanActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * 页面的加载Url
	 */
	private String tishengUrl;
	/**
	 * 页面加载的展示层
	 */
	private WebView mwbContent;

	private Handler mHandler = new Handler();

	private Button btn_xueba_jinsheng;

	/**
	 * Changed only by success codes "0" and "1"; code "2" keeps the earlier value.
	 */
	private boolean isGetJiangLi;
	private ReportDto rdto;
	/**
	 * Empty means the prize screen may open; any text blocks it and is shown as a toast instead.
	 */
	private String str_toast = "";
	private String idStr;
	private int did;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		BaseSetContentView(R.layout.activity_xuebazhuanshu);
		initView();
		initData();
	}

	/**
	 * 控件初始化处理
	 */
	private void initView() {
		setMimgTitle(R.drawable.title_huiyiguan);
		mwbContent = (WebView) findViewById(R.id.xueba_wbContent);
		mwbContent.setWebViewClient(new TestWebViewClient(mContext));
		mwbContent.getSettings().setJavaScriptEnabled(true);

		btn_xueba_jinsheng = (Button) findViewById(R.id.btn_xueba_jinsheng);
	}

	private void initData() {
		tishengUrl = getIntent().getStringExtra("tishengUrl");

		mwbContent.addJavascriptInterface(new JavaScriptInterface(this), "demo");
		mwbContent.loadUrl(tishengUrl);
		Log.i("yiguan_yuyanyingyong", " tishengUrl =" + tishengUrl);
		HashMap<String, String> map = new HashMap<String, String>();

		map.put("userID", userID);
		// The request uses Const.NEWENGLISHTAG_YINGYONG_PID as did, not the did field.
		map.put("did", Const.NEWENGLISHTAG_YINGYONG_PID);
		map.put("type", "1");
		Log.i("yiguan_yuyanyingyong", " JIANGLI userID=" + userID + ",did =" + Const.NEWENGLISHTAG_YINGYONG_PID);
		getData(map, Task.YIGUAN_YESORNO_JIANGLI);
	}

	@Override
	public void refresh(Object... param) {
		int type = (Integer) param[0];
		Object obj = param[1];
		switch (type) {
		case Task.YIGUAN_YESORNO_JIANGLI:
			rdto = (ReportDto) obj;
			Log.i("yiguan_yuyanyingyong", " YIGUAN_YESORNO_JIANGLI.success=" + rdto.success);
			// "success":"0"//是否获得奖励，1表示没有获得，0表示获得
			// "success":"2"//未完成提升，不能获得奖励

			if ("0".equals(rdto.success)) {
				isGetJiangLi = true;
				str_toast = "";
			}

			if ("1".equals(rdto.success)) {
				isGetJiangLi = false;
				str_toast = "";
			}

			// Once set by code "2", the message stays until a later result of "0" or "1" clears
			// it.
			if ("2".equals(rdto.success)) {
				str_toast = "未完成提升，不能领取奖励";
			}

			break;

		default:
			break;
		}

		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
		case R.id.btn_superAward:
			// 大奖
			if (str_toast.equals("")) {
				Intent intent = new Intent(this, SuperPrizeActivity1.class);
				intent.putExtra("finishall", isGetJiangLi);
				startActivity(intent);
			} else {
				showToast(str_toast);
			}
			break;
		case R.id.btn_black:
			// 返回知识点
			Intent intent2 = new Intent(this, HuiYiGuanActivity.class);
			startActivity(intent2);
			break;
		default:
			break;
		}

	}

	@Override
	protected void onResume() {
		// Because onCreate also calls initData, the first start loads the page and sends the
		// reward query twice; every later resume repeats both.
		initData();
		super.onResume();
	}

	public class JavaScriptInterface {
		Context mContext;

		JavaScriptInterface(Context c) {
			mContext = c;
		}

		@JavascriptInterface
		public void tuiti(final String webMessage) {
			mHandler.post(new Runnable() {
				@Override
				public void run() {

				}
			});
			// The message must have at least two comma-separated parts, e.g. "123,2" gives
			// tishengid "123" and type "2".
			String a[] = new String(webMessage).split(",");
			String tishengid = a[0];
			String type = a[1];
			Log.i("yiguan_yuyanyingyong", " 推题webMessage=" + webMessage + " qid=" + a[0] + " type=" + a[1]);
			Intent intent = new Intent(XueBaZhuanActivity.this, ZhiNengTuiTiActivity.class);
			intent.putExtra("tishengid", tishengid);
			intent.putExtra("type", type);
			intent.putExtra("activity_tag", "270");
			startActivity(intent);
		}
	}

}
