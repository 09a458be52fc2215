/*
 * Shows a diagnosis report page in a WebView and then decides which follow-up button to offer. It
 * first asks whether the diagnosis is complete. An answer of "0" leads to a second request for
 * which parts are open, and setButton shows the knowledge or application button. Any other answer
 * stores the treatment page URL, logs a behaviour record through SendXingWei, and shows the
 * treatment button. The buttons open the knowledge exercise, the application exercise, or the
 * upgrade screen; user type "12" gets only a notice instead.
 */
package com.my.student_for_androidpad_enrollment.content.activity.HuiYiGuan;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import com.my.student_for_androidpad_enrollment.content.R;
import com.my.student_for_androidpad_enrollment.content.activity.BaseActivity;
import com.my.student_for_androidpad_enrollment.content.dto.ReportDto;
import com.my.student_for_androidpad_enrollment.content.dto.ShiFoKeYong;
import com.my.student_for_androidpad_enrollment.content.service.Task;
import com.my.student_for_androidpad_enrollment.content.util.Const;
import com.my.student_for_androidpad_enrollment.content.util.LogUtil;
import com.my.student_for_androidpad_enrollment.content.util.ReportWebViewClient;
import com.my.student_for_androidpad_enrollment.content.view.MyDialog;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class EnZhenduanReport extends BaseActivity implements View.OnClickListener {
	private String html;
	private Button btnzhishi;
	private Button btnyingyong;
	private Button btnzhiliao;
	private WebView wb_report_en;

	private ShiFoKeYong sfky;
	/**
	 * Set only when the completion check reports done; otherwise it stays null when passed to the
	 * upgrade screen.
	 */
	private String zhiliao_url;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		BaseSetContentView(R.layout.activity_huiyiguan_en_report);
		// Page URL from the caller's "html" extra, loaded as-is.
		html = getIntent().getStringExtra("html");

		initView();
		Log.i("======", "report html:" + html);
		initData();
	}

	/**
	 * 初始化控件并加载报告页面
	 */
	private void initView() {

		setMimgTitle(R.drawable.title_zhenduanjieguo);
		wb_report_en = (WebView) findViewById(R.id.wb_report_en);
		wb_report_en.setWebViewClient(new ReportWebViewClient(this));
		// The report page relies on JavaScript, and the wide viewport and zoom let the full-width
		// page be scaled on the pad.
		wb_report_en.getSettings().setJavaScriptEnabled(true);
		wb_report_en.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		wb_report_en.getSettings().setUseWideViewPort(true);
		wb_report_en.getSettings().setBuiltInZoomControls(true);
		wb_report_en.getSettings().setSupportZoom(true);
		wb_report_en.loadUrl(html);
		btnzhishi = (Button) findViewById(R.id.btn_startzhishi);
		btnyingyong = (Button) findViewById(R.id.btn_startyingyong);
		btnzhiliao = (Button) findViewById(R.id.btn_startzhiliao);

	}

	/**
	 * 请求诊断是否完成
	 */
	private void initData() {
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("userID", userID);
		map.put("did", Const.HUIYIGUAN_ZHENDUANID);
		Log.i("EnZhenduanReport", "判断是否完成传递的诊断id：" + Const.HUIYIGUAN_ZHENDUANID + " userID:" + userID);
		LogUtil.print("判断是否诊断完成：" + "english/zhenduanCheck.php");
		getData_new(map, Task.YIGUAN_TIFENMIJI);

	}

	@Override
	public void refresh(Object... param) {
		int type = (Integer) param[0];
		Object obj = param[1];
		switch (type) {
		case Task.YIGUAN_TIFENMIJI:
			ReportDto rdto = (ReportDto) obj;
			// A null reply only logs; buttons keep whatever visibility the layout gives them.
			if (rdto == null) {
				Log.i("EnZhenduanReport", "报告获取是否诊断完成信息失败");
			} else if (rdto.success.equals("0")) {
				HashMap<String, Object> map2 = new HashMap<String, Object>();
				map2.put("userID", userID);
				map2.put("bookID", Const.Englishbook.getBookID());
				map2.put("zhangID", Const.HUIYIGUAN_CHARPTER_ID);
				LogUtil.print("判断语言知识，语言应用是否可用：" + "english/getZhenduanInfo.php");
				getData_new(map2, Task.YIGUAN_SHIFOUKEYONG_REPORT);
			} else {
				// Any status other than "0" counts as complete.
				zhiliao_url = rdto.getHtmlurl();
				// 语言知识和语言应用都可用
				setButton(true, true);
				JSONObject object = new JSONObject();
				try {
					object.put("bookID", Const.Englishbook.getBookID());
					object.put("zhangID", Const.HUIYIGUAN_CHARPTER_ID);
					object.put("did", Const.HUIYIGUAN_ZHENDUANID);
					object.put("courseID", Const.HUIYIGUAN_SUBJECT);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				SendXingWei(Const.XINGWEI_ENGLISH, "", object);
			}
			break;
		case Task.YIGUAN_SHIFOUKEYONG_REPORT:
			sfky = (ShiFoKeYong) obj;
			boolean knowledge = false, apply = false;
			// A null reply only logs, as for 260.
			if (sfky == null) {
				Log.i("EnZhenduanReport", "报告获取语言知识、语言应用是否可用信息失败");
				break;
			}

			// Only the exact string "1" marks a part as open; anything else leaves it false.
			if (sfky.getPart1().equals("1")) {// 知识
				knowledge = true;
			}
			if (sfky.getPart2().equals("1")) {// 应用
				apply = true;
			}
			setButton(knowledge, apply);
			break;

		default:
			break;
		}
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}

	/**
	 * Shows exactly one of the three buttons, checking knowledge first, then application. (false,
	 * true) shows knowledge, (true, false) shows application, and (true, true) shows treatment.
	 */
	private void setButton(boolean knowledge, boolean apply) {
		Log.i("EnZhenduanReport", "知识：" + knowledge + " 应用：" + apply);
		if (!knowledge) {
			btnzhishi.setVisibility(View.VISIBLE);
			btnyingyong.setVisibility(View.INVISIBLE);
			btnzhiliao.setVisibility(View.INVISIBLE);
		} else if (!apply) {
			btnyingyong.setVisibility(View.VISIBLE);
			btnzhishi.setVisibility(View.INVISIBLE);
			btnzhiliao.setVisibility(View.INVISIBLE);
		} else if (knowledge && apply) {

			// "1" skips counting. "2" uses up one trial: a stored count of 2 is saved as 1, and 0
			// shows the used-up alert. The treatment button is shown either way, and the count
			// drops on every completed report view.
			String useterVer = verificationUseful(3);
			if (!useterVer.equals("1")) {
				if (useterVer.equals("2")) {
					int laveCount = getUserLaveCount(3);
					Log.d("===次数===", "laveCount6 : " + laveCount);
					if (laveCount > 0) {
						laveCount--;
						saveUserLaveCount(3, laveCount);
					} else {
						String alerText = "体验次数已用光，请及时购买正式版本";
						alertDialog(alerText);
					}
				}
			}
			btnzhiliao.setVisibility(View.VISIBLE);
			btnzhishi.setVisibility(View.INVISIBLE);
			btnyingyong.setVisibility(View.INVISIBLE);
		} else {
			Log.i("EnZhenduanReport", "mSharedPreferences信息存储失败");
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_startzhishi:
			startActivity(new Intent(EnZhenduanReport.this, EnZhiShiActivity.class));
			finish();
			break;
		case R.id.btn_startyingyong:
			startActivity(new Intent(EnZhenduanReport.this, EnYingYongActivity.class));
			finish();
			break;
		case R.id.btn_startzhiliao:
			// User type "12" only sees the notice and stays here; others go to the upgrade screen
			// with the treatment URL and empty part fields.
			if (Const.USER_TYPE.equals("12")) {

				inidialog();

			} else {
				Intent intent = new Intent(EnZhenduanReport.this, EnUpgradeActivity.class);
				intent.putExtra("zhiliao_url", zhiliao_url);
				intent.putExtra("part1_url", "");
				intent.putExtra("part2_url", "");
				intent.putExtra("status", "");
				startActivity(intent);
				finish();
			}

			break;

		}

	}

	/**
	 * 温馨提示（只有体验账号点击开通个人账号）
	 */
	public void inidialog() {
		MyDialog my = new MyDialog(this);
		my.setTitle(getResources().getString(R.string.notice));
		my.setMessage(getResources().getString(R.string.areyousurebecomeregister));
		my.setMessageSize(18);
		my.setCancelable(false);
		my.setPositiveButton(getResources().getString(R.string.comfirm), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.cancel();
			}
		});
		my.setNegativeButtonGone();
		my.show();
	}

}
