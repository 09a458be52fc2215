/*
 * Shows a diagnosis report page in a WebView and lets the user share its URL to WeChat or QQ.
 * onCreate reads the html, did and subject extras, at once forwards them to PersonInfoActivity,
 * and then builds this screen. initView loads html as the page URL and wires the bottom share bar.
 * OnbtnClick shows that bar, and choosing a share target or tapping the title hides it again. The
 * Tencent instance that a QQ share creates is the one onActivityResult later hands results to.
 */
package com.my.student_for_androidpad_enrollment.content.activity.HuiYiGuan;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.my.student_for_androidpad_enrollment.content.R;
import com.my.student_for_androidpad_enrollment.content.activity.BaseActivity;
import com.my.student_for_androidpad_enrollment.content.activity.HomeActivity;
import com.my.student_for_androidpad_enrollment.content.util.HttpQuery;
import com.my.student_for_androidpad_enrollment.content.util.Utils;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.io.ByteArrayOutputStream;

/**
 * 诊断报告分享页
 * 
 */
public class ZhenduanReportShareActivity extends BaseActivity {
	private WebView mwbContent;
	private RelativeLayout rlTitle;
	private RelativeLayout shareWeiXin, shareQQ;
	private LinearLayout linearLayout;
	/**
	 * html is both the URL the WebView loads and the link sent in either share; did is passed on
	 * to the upgrade page; subject decides whether the upgrade button appears.
	 */
	private String html,did,subject;
	private LinearLayout btnLine;
	private IWXAPI api;
	private String appID = "YOUR_WECHAT_APP_ID";
	private String content, title;
	private Tencent mTencent;
	private int share_drawable;
	private String QQID = "YOUR_QQ_APP_ID";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// 创建新线程
		new Thread(new Runnable() {
			@Override
			public void run() {
				// Runs on a separate thread, so onCreate does not wait for it. Utils.stopTime is a
				// shared static field and keeps its previous value until this thread finishes.
				Utils.stopTime = HttpQuery.getTime();
			}
		}).start();
		
		// 获取上页面传过来的url
		Intent intent = getIntent();
		if (intent != null) {
			html = intent.getStringExtra("html");
			did = intent.getStringExtra("did");
			subject = intent.getStringExtra("subject");
			Log.i("======", "诊断报告html：" + html);
			// The person-info page is started before this activity's own layout is set. It
			// receives the same extras, and a missing startTime or stopTime arrives as -1.
			Intent intent1 = new Intent(this, PersonInfoActivity.class);
			intent1.putExtra("html", html);
			intent1.putExtra("did", did);
			intent1.putExtra("subject", subject);
			intent1.putExtra("startTime", intent.getLongExtra("startTime", -1));
			intent1.putExtra("stopTime", intent.getLongExtra("stopTime", -1));
			Log.i("lbh", intent.getLongExtra("startTime", -1)+"ZhenduanReportShareActivity"+intent.getLongExtra("stopTime", -1));
			// With CLEAR_TOP, if PersonInfoActivity is already in the task, the activities above
			// it are closed rather than a second copy being stacked.
			intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			// 跳转到学生个人信息页
			startActivity(intent1);
		}

		super.onCreate(savedInstanceState);
		BaseSetContentView(R.layout.activity_zhenduan_report_share);
		initView();
	}

	private void initView() {
		// 设置标题
		setMimgTitle(R.drawable.title_knowledge);

		mwbContent = (WebView) findViewById(R.id.wbContent);
		// 使用javascript
		mwbContent.getSettings().setJavaScriptEnabled(true);
		mwbContent.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		// 支持内容重新布局,
		mwbContent.getSettings().setUseWideViewPort(true);
		// A plain WebViewClient keeps link navigation inside this WebView instead of handing the
		// URL to another app.
		mwbContent.setWebViewClient(new WebViewClient());
		// 支持缩放
		mwbContent.getSettings().setBuiltInZoomControls(true);
		mwbContent.getSettings().setSupportZoom(true);
		mwbContent.loadUrl(html);

		rlTitle = (RelativeLayout) findViewById(R.id.rlTitle);
		shareWeiXin = (RelativeLayout) findViewById(R.id.rl_wechat);
		shareQQ = (RelativeLayout) findViewById(R.id.rl_qq);
		linearLayout = (LinearLayout) findViewById(R.id.ll_bottom);
		btnLine = (LinearLayout) findViewById(R.id.btn_line);
		// The upgrade button stays hidden unless subject is exactly "07". A null subject leaves it
		// hidden, because the comparison is made on the literal.
		if ("07".equals(subject)) {
			findViewById(R.id.btnUpgrade).setVisibility(View.VISIBLE);
		}

		shareWeiXin.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				shareWeiXin();
				linearLayout.setVisibility(View.GONE);
				btnLine.setVisibility(View.VISIBLE);
			}
		});

		shareQQ.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				shareQQ();
				linearLayout.setVisibility(View.GONE);
				btnLine.setVisibility(View.VISIBLE);
			}
		});
		rlTitle.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				linearLayout.setVisibility(View.GONE);
				btnLine.setVisibility(View.VISIBLE);
			}
		});

		// The share methods read these strings and this icon later, so a share only works once
		// initView has run.
		content = getString(R.string.share_content);
		title = getString(R.string.share_title);
		share_drawable = R.drawable.ic_launcher;
	}

	/**
	 * Chooses the action by view id; any other id falls through and nothing happens.
	 */
	public void OnbtnClick(View v) {
		switch (v.getId()) {
		// 显示分享栏
		case R.id.shareWeiXin:
			linearLayout.setVisibility(View.VISIBLE);
			btnLine.setVisibility(View.GONE);
			break;
		// 语文诊断的提分总方案
		case R.id.btnUpgrade:
			Intent upgrade = new Intent(this, UpGradeTotalActivity.class);
			upgrade.putExtra("did", did);
			startActivity(upgrade);
			break;
		case R.id.backToMain:
			// 跳转到主页
			Intent intent = new Intent(this, HomeActivity.class);
			// Together with finish(), CLEAR_TOP returns to an existing HomeActivity and drops this
			// page from the stack.
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			finish();
			break;

		}

	}

	private void shareQQ() {
		// 检测是否安装了qq 返回null代表没有安装qq
		Intent intent = getPackageManager().getLaunchIntentForPackage(
				"com.tencent.mobileqq");
		if (intent == null) {// 没有安装qq
			Toast.makeText(this, "没有安装QQ", Toast.LENGTH_SHORT).show();
		}
		// 得到tencent的实例
		mTencent = Tencent.createInstance(QQID, getApplicationContext());
		final IUiListener myListener = new ShareListener();
		// 设置要分享到qq的东西
		Bundle params = new Bundle();
		// The share is built from the title and summary strings with html as the link target.
		params.putInt("req_type", 1);
		params.putString("title", title);
		params.putString("summary", content);
		params.putString("targetUrl", html);
		mTencent.shareToQQ(ZhenduanReportShareActivity.this, params, myListener);
	}

	private void shareWeiXin() {
		Intent intent = getPackageManager().getLaunchIntentForPackage(
				"com.tencent.mm");
		if (intent == null) {// 没有安装微信
			Toast.makeText(this, "没有安装微信", Toast.LENGTH_SHORT).show();
		}
		// The API object is created and registered with appID on every share, before sendReq is
		// called.
		api = WXAPIFactory.createWXAPI(this, appID, true);
		api.registerApp(appID);
		// 初始化一个WXWebpageObject对象
		WXWebpageObject webpage = new WXWebpageObject();
		webpage.webpageUrl = html;
		// 用WXWebpageObject对象初始化一个WXMediaMessage对象
		WXMediaMessage msg = new WXMediaMessage(webpage);
		msg.title = title;
		msg.description = content;

		// 缩略图使用应用图标
		Bitmap thumb = BitmapFactory.decodeResource(getResources(),
				share_drawable);
		// The full-size icon is recycled once the 120x120 copy exists; only the scaled copy is
		// compressed. An icon already 120x120 is its own copy and is kept.
		Bitmap thumbBmp = Bitmap.createScaledBitmap(thumb, 120, 120, true);
		if (thumbBmp != thumb) {
			thumb.recycle();
		}
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		thumbBmp.compress(Bitmap.CompressFormat.PNG, 100, baos);
		msg.thumbData = baos.toByteArray();

		// 构造一个Req
		SendMessageToWX.Req req = new SendMessageToWX.Req();
		// buildTransaction makes the id unique by the current time.
		req.transaction = buildTransaction("zsgj");// transaction字段用于唯一标识一个请求
		req.message = msg;
		// WXSceneSession sends the page to a chat session.
		req.scene = SendMessageToWX.Req.WXSceneSession;
		// 调用api接口发送数据到微信
		boolean sign = api.sendReq(req);
		// sign only says whether the request was handed to WeChat, not whether the user finished
		// sharing.
		Log.i("2222", sign + "");
	}

	/**
	 * For example, "zsgj" at time 1000 ms gives "zsgj1000", and a null type gives "1000". Two
	 * calls in the same millisecond get the same id.
	 */
	private String buildTransaction(final String type) {
		return (type == null) ? String.valueOf(System.currentTimeMillis())
				: type + System.currentTimeMillis();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// mTencent stays null until the first QQ share, so results that arrive before then are not
		// forwarded.
		if (mTencent != null) {
			mTencent.onActivityResult(requestCode, resultCode, data);
		}
	}

	/**
	 * 自定义监听器实现IUiListener接口后，需要实现的3个方法
	 * onComplete完成 onError错误 onCancel取消
	 */
	private class ShareListener implements IUiListener {

		@Override
		public void onCancel() {
			// nothing
		}

		@Override
		public void onComplete(Object response) {
			// nothing
		}

		@Override
		public void onError(UiError e) {
			// nothing
		}
	}
}
