/*
 * Shows a score-improvement plan made of three report web pages. initData takes the source type
 * and a record id from the intent, stores both in shared Const fields, builds the three report
 * URLs for that source and loads the first page. Each onResume sends a check request whose result
 * arrives in refresh. There a t1 of "1" unlocks and loads the third page, and a t2 of "1" sets
 * finishall, which is passed on to the prize screen. Script on two of the pages calls back through
 * a bridge named "demo", and each call posts the same paid-feature dialog onto the main thread.
 */
package com.my.student_for_androidpad_enrollment.content.activity.HuiYiGuan;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.my.student_for_androidpad_enrollment.content.R;
import com.my.student_for_androidpad_enrollment.content.activity.BaseActivity;
import com.my.student_for_androidpad_enrollment.content.dto.ReportDto;
import com.my.student_for_androidpad_enrollment.content.service.Task;
import com.my.student_for_androidpad_enrollment.content.util.Const;
import com.my.student_for_androidpad_enrollment.content.util.HttpQuery;
import com.my.student_for_androidpad_enrollment.content.util.NetUtil;
import com.my.student_for_androidpad_enrollment.content.util.TestWebViewClient;
import com.my.student_for_androidpad_enrollment.content.view.MyDialog;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 提分总方案界面
 */
public class UpGradeTotalActivity extends BaseActivity implements View.OnClickListener {
	private WebView wbZhiLiao;
	private WebView wbZhenDuan;
	private WebView wbTiSheng;
	private ImageView imgTisheng;
	private ImageView imgZhenduan;
	private ReportDto rdto;
	private TextView tvZhenduan;
	private TextView tvTisheng;
	private TextView tvUp;
	private TextView tvDid;
	private String urlZhiliao;
	private String urlZhenduan;
	private String urlTisheng;
	/**
	 * Created with the activity on the main thread; bridge methods are called on a WebView
	 * background thread, so they post UI work through this handler.
	 */
	private Handler mHandler = new Handler();

	/**
	 * Source type read from the intent extra "type", defaulting to Const.SOURCE_ZHISHIDIAN, and
	 * mirrored into Const.CURRENT_SOURCE.
	 */
	private int type = 0;
	/**
	 * Set to true only by a check result whose t2 is "1", and never reset to false afterwards.
	 */
	private boolean finishall = false;

	ScrollView scrollView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setBackgroundDrawable(null);
		BaseSetContentView(R.layout.activity_up_grade_total);
		// initView must run first because initData writes to tvDid and loads into wbZhiLiao.
		initView();
		initData();
	}

	private void initView() {
		setMimgTitle(R.drawable.title_tifen);
		tvUp = (TextView) findViewById(R.id.tvUp);
		// With no stored nick the title still shows, just without a name in front.
		String nick = mSharedPreferences.getString("nick", "");
		tvUp.setText(nick + "的专属提分方案");
		// 编号
		tvDid = (TextView) findViewById(R.id.tvDid);
		scrollView = (ScrollView) findViewById(R.id.scroll);
		rdto = new ReportDto();
		tvZhenduan = (TextView) findViewById(R.id.tvZhenduan);
		tvZhenduan.setOnClickListener(this);
		// setFlags replaces every paint flag, which clears anti-aliasing, so the next line turns
		// it back on.
		tvZhenduan.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); // 下划线
		tvZhenduan.getPaint().setAntiAlias(true);// 抗锯齿
		tvTisheng = (TextView) findViewById(R.id.tvTisheng);

		wbZhiLiao = (WebView) findViewById(R.id.wbZhiLiao);
		wbZhiLiao.getSettings().setJavaScriptEnabled(true);
		wbZhiLiao.setWebViewClient(new TestWebViewClient(mContext));

		wbZhenDuan = (WebView) findViewById(R.id.wbZhenDuan);
		wbZhenDuan.setWebViewClient(new TestWebViewClient(mContext));
		wbZhenDuan.getSettings().setJavaScriptEnabled(true);

		wbTiSheng = (WebView) findViewById(R.id.wbTiSheng);
		wbTiSheng.setWebViewClient(new TestWebViewClient(mContext));
		wbTiSheng.getSettings().setJavaScriptEnabled(true);
		imgTisheng = (ImageView) findViewById(R.id.imgTiSheng);
		imgZhenduan = (ImageView) findViewById(R.id.imgZhenduan);

		// When Const.DANGANGUAN_TO_UPGRADE is true the back button keeps its default handling from
		// the base activity.
		if (!Const.DANGANGUAN_TO_UPGRADE) {
			getMbtnBack().setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {// 点击返回键，回到知识店页面
					Intent intent = new Intent(UpGradeTotalActivity.this, HuiYiGuanActivity.class);
					// CLEAR_TOP finishes the activities above an existing HuiYiGuanActivity in the
					// task instead of stacking a second copy on top.
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent);
					finish();
				}
			});
		}
	}

	private void initData() {
		try {
			String did = getIntent().getStringExtra("did");
			type = getIntent().getIntExtra("type", Const.SOURCE_ZHISHIDIAN);
			Const.CURRENT_SOURCE = type;
			// An empty did keeps the previous Const.HUIYIGUAN_DID, so the screen reuses the last
			// record id shown.
			if (!did.equals("")) {
				Const.HUIYIGUAN_DID = did;
			}
			tvDid.setText("编号：" + Const.HUIYIGUAN_DID);

			// SOURCE_ZHISHIDIAN selects the getReport1 pages and SOURCE_KAODIAN the getReport2
			// pages; any other source leaves all three URLs null.
			switch (Const.CURRENT_SOURCE) {
			case Const.SOURCE_ZHISHIDIAN:// 专属知识点
				urlZhenduan = "http://report.school-service.example/ifdood_dev01/v2/yiguan/getReport1_zhenduan.php" + "?userID=" + userID +
						"&did=" + Const.HUIYIGUAN_DID + "&mk=" + "YOUR_MK_KEY";
				urlZhiliao = "http://report.school-service.example/ifdood_dev01/v2/yiguan/getReport1_zhiliao.php" + "?userID=" + userID +
						"&did=" + Const.HUIYIGUAN_DID + "&mk=" + "YOUR_MK_KEY";
				urlTisheng = "http://report.school-service.example/ifdood_dev01/v2/yiguan/getReport1_qianghua.php" + "?userID=" + userID +
						"&did=" + Const.HUIYIGUAN_DID + "&mk=" + "YOUR_MK_KEY";
				break;
			case Const.SOURCE_KAODIAN:// 高考知识点
				urlZhenduan = "http://report.school-service.example/ifdood_dev01/v2/yiguan/getReport2_zhenduan.php" + "?userID=" + userID +
						"&did=" + Const.HUIYIGUAN_DID + "&mk=" + "YOUR_MK_KEY";
				urlZhiliao = "http://report.school-service.example/ifdood_dev01/v2/yiguan/getReport2_zhiliao.php" + "?userID=" + userID +
						"&did=" + Const.HUIYIGUAN_DID + "&mk=" + "YOUR_MK_KEY";
				urlTisheng = "http://report.school-service.example/ifdood_dev01/v2/yiguan/getReport2_qianghua.php" + "?userID=" + userID +
						"&did=" + Const.HUIYIGUAN_DID + "&mk=" + "YOUR_MK_KEY";
				break;

			default:
				break;
			}
			// The URLs the web views load are the ones returned by HttpQuery.server, not the raw
			// strings built above.
			urlZhenduan = HttpQuery.server(urlZhenduan);
			urlZhiliao = HttpQuery.server(urlZhiliao);
			urlTisheng = HttpQuery.server(urlTisheng);

			// The bridge is added before loadUrl because a WebView only exposes a new interface to
			// pages loaded after it was added.
			wbZhiLiao.addJavascriptInterface(new JavaScriptInterface(this), "demo");
			wbZhiLiao.loadUrl(urlZhiliao);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onClick(View v) {
		try {
			int id = v.getId();
			switch (id) {
			// Passes the finishall value from the most recent check result.
			case R.id.btnGetSuperPrize:
				Intent intent = new Intent(this, SuperPrizeActivity.class);// 领取超级大奖
				intent.putExtra("finishall", finishall);
				startActivity(intent);
				break;
			case R.id.tvZhenduan:
				// The diagnosis page loads only on this tap; its web view has no "demo" bridge
				// registered.
				tvZhenduan.setVisibility(View.GONE);
				wbZhenDuan.setVisibility(View.VISIBLE);
				wbZhenDuan.loadUrl(urlZhenduan);
				imgZhenduan.setBackgroundResource(R.drawable.zhenduan_press);
				break;
			case R.id.btnReturnHuiYiGuan:// 返回知识店
				String did = getIntent().getStringExtra("did");
				// Same rule as the back button: rewire to HuiYiGuanActivity unless
				// Const.DANGANGUAN_TO_UPGRADE is set, in which case this screen simply closes.
				if (!Const.DANGANGUAN_TO_UPGRADE) {
					Intent intent2 = new Intent(this, HuiYiGuanActivity.class);
					// 会议管返回的时候之间到第一个 activty
					intent2.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent2);
					finish();
				} else {
					finish();
				}
				break;
			default:
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void refresh(Object... param) {
		int type = (Integer) param[0];
		Object obj = param[1];
		Log.i("obj------", obj + "");

		switch (type) {
		case Task.YIGUAN_YGCHECK:
			try {
				rdto = (ReportDto) obj;
				String t1 = rdto.getT1();
				String t2 = rdto.getT2();
				String t5 = rdto.getT5();
				String t6 = rdto.getT6();

				// The first page is reloaded on every check result, so it refreshes after each
				// resume.
				wbZhiLiao.loadUrl(urlZhiliao);
				// A t1 of "1" swaps the placeholder text for the improvement page, adds the
				// bridge, loads the page and shows the pressed icon.
				if (t1.equals("1")) {
					tvTisheng.setVisibility(View.GONE);
					wbTiSheng.setVisibility(View.VISIBLE);
					wbTiSheng.addJavascriptInterface(new JavaScriptInterface(this), "demo");
					wbTiSheng.loadUrl(urlTisheng);
					// While a finger is down on the page, the outer ScrollView is told not to
					// steal the gesture, so the page scrolls itself; ACTION_UP hands scrolling
					// back to it.
					wbTiSheng.setOnTouchListener(new View.OnTouchListener() {
						@Override
						public boolean onTouch(View v, MotionEvent event) {
							if (event.getAction() == MotionEvent.ACTION_UP) {
								scrollView.requestDisallowInterceptTouchEvent(false);
							} else {
								scrollView.requestDisallowInterceptTouchEvent(true);
							}
							// Returning false leaves the event to the WebView's own touch
							// handling.
							return false;
						}
					});
					imgTisheng.setBackgroundResource(R.drawable.tisheng_press);
				}
				if (t2.equals("1")) {
					finishall = true;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		}
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}

	/**
	 * Both methods ignore webMessage and show the same paid-feature dialog.
	 */
	public class JavaScriptInterface {
		Context mContext;

		JavaScriptInterface(Context c) {
			mContext = c;
		}

		@JavascriptInterface
		public void zhiliao(final String webMessage) {
			mHandler.post(new Runnable() {
				@Override
				public void run() {
					buydialog();
				}
			});
		}

		@JavascriptInterface
		public void qianghua(final String webMessage) {
			mHandler.post(new Runnable() {
				@Override
				public void run() {
					buydialog();
				}
			});
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		checkButton();
	}

	/**
	 * Asks the server for unlock flags for the current user and record id; the answer comes back
	 * to refresh as Task.YIGUAN_YGCHECK.
	 */
	public void checkButton() {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("userID", userID);
		map.put("did", Const.HUIYIGUAN_DID);
		getData(map, Task.YIGUAN_YGCHECK);
	}

	private void buydialog() {
		final MyDialog myDialog = new MyDialog(this);
		myDialog.setTitle("提示");
		myDialog.setMessage("亲，这个功能是付费的哦！\n购买请拨打 400-0000-000");
		// Not cancelable, so the dialog closes only through its single confirm button.
		myDialog.setCancelable(false);
		myDialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				myDialog.cancel();
			}
		});
		myDialog.setNegativeButtonGone();
		myDialog.show();
	}

	/**
	 * Type 1 shows the treatment-finished message and type 2 the improvement-finished one; any
	 * other type leaves the message unset.
	 */
	private void inidialog(final int type) {
		MyDialog my = new MyDialog(this);
		my.setTitle(getResources().getString(R.string.notice));
		if (type == 1) {
			my.setMessage("恭喜你完成治疗，+20分豆币");
		} else if (type == 2) {
			my.setMessage("恭喜你完成提升，+20分豆币");
		}
		my.setMessageSize(18);
		my.setCancelable(false);
		my.setPositiveButton(getResources().getString(R.string.comfirm), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Without a network connection nothing is sent.
				if (NetUtil.isNetworking(mContext)) {
					if (progressDialog != null && !progressDialog.isShowing()) {
						progressDialog.show();
					}
					// SOURCE_ZHISHIDIAN records also send kID; a source other than these two sends
					// nothing.
					if (Const.CURRENT_SOURCE == Const.SOURCE_ZHISHIDIAN) {
						HashMap<String, Object> map = new HashMap<String, Object>();
						JSONObject jsonObject = new JSONObject();
						try {
							jsonObject.put("zhangID", Const.HUIYIGUAN_CHARPTER_ID);
							jsonObject.put("bookID", Const.HUIYIGUAN_BOOKID);
							jsonObject.put("jieID", Const.HUIYIGUAN_SECTION_ID);
							jsonObject.put("courseID", Const.HUIYIGUAN_SUBJECT);
							jsonObject.put("did", Const.HUIYIGUAN_DID);
							jsonObject.put("kID", Const.HUIYIGUAN_ORDER_ID);
						} catch (JSONException e) {
							e.printStackTrace();
						}
						map.put("content", "");
						map.put("userType", "1");
						// A type other than 1 or 2 leaves xname out of the request.
						if (type == 1) {
							map.put("xname", Const.XINGWEI_ZHISHIDIAN_ZHILIAO);
						} else if (type == 2) {
							map.put("xname", Const.XINGWEI_ZHISHIDIAN_TISHENG);
						}
						map.put("userID", userID);
						map.put("ids", jsonObject);
						getData(map, Task.XINGWEI_ZHISHIDIAN_ZHILIAO);
					} else if (Const.CURRENT_SOURCE == Const.SOURCE_KAODIAN) {
						HashMap<String, Object> map = new HashMap<String, Object>();
						JSONObject jsonObject = new JSONObject();
						try {
							jsonObject.put("zhangID", Const.HUIYIGUAN_CHARPTER_ID);
							jsonObject.put("bookID", Const.HUIYIGUAN_BOOKID);
							jsonObject.put("jieID", Const.HUIYIGUAN_SECTION_ID);
							jsonObject.put("courseID", Const.HUIYIGUAN_SUBJECT);
							jsonObject.put("did", Const.HUIYIGUAN_DID);
						} catch (JSONException e) {
							e.printStackTrace();
						}
						map.put("content", "");
						map.put("userType", "1");
						if (type == 1) {
							map.put("xname", Const.XINGWEI_KAODIAN_ZHILIAO);
						} else if (type == 2) {
							map.put("xname", Const.XINGWEI_KAODIAN_TISHENG);
						}
						map.put("userID", userID);
						map.put("ids", jsonObject);
						getData(map, Task.XINGWEI_KAODIAN_ZHILIAO);
					}
				}
			}
		});
		my.setNegativeButtonGone();
		my.show();
	}
}
