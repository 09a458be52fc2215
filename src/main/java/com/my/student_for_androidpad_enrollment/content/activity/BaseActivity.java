/*
 * Base screen for every page. onCreate loads the "student_pad" preferences and userID, starts
 * MainService and registers the screen with it, and onDestroy unregisters it. Subclasses call
 * BaseSetContentView to get the shared title bar. They then send requests either through
 * MainService with getData or on a worker thread with getData_new. Both paths show the progress
 * dialog and end in the subclass's refresh(id, result), which dismisses it. Remaining trial uses
 * are kept per account and function in a separate "laveCount" preferences file, and a few string
 * checks serve the input forms.
 */
package com.my.student_for_androidpad_enrollment.content.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.my.student_for_androidpad_enrollment.content.R;
import com.my.student_for_androidpad_enrollment.content.service.MainService;
import com.my.student_for_androidpad_enrollment.content.service.Task;
import com.my.student_for_androidpad_enrollment.content.util.HttpQuery;
import com.my.student_for_androidpad_enrollment.content.util.QueryDateInterface;
import com.my.student_for_androidpad_enrollment.content.util.UrlUtil;
import com.my.student_for_androidpad_enrollment.content.view.MyDialog;
import com.my.student_for_androidpad_enrollment.content.view.MyProgressDialog;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * 所有界面的父类: 标题栏, 用户信息, 网络请求 (经 MainService 或直接), 常用的检查
 */
public class BaseActivity extends Activity implements QueryDateInterface {

	// 体验账号每个功能的体验次数
	private static final int TRIAL_COUNT = 3;

	/**
	 * Same object as this, kept so anonymous listeners and runnables can reach a Context.
	 */
	protected Context mContext;
	protected SharedPreferences mSharedPreferences;
	/**
	 * Created once in onCreate and shared with subclasses; edits made through it are stored only
	 * when a caller commits or applies them.
	 */
	protected SharedPreferences.Editor mSharedPreferencesEditor;
	protected SharedPreferences defaultSharedPreferences;
	// 登录用户的id
	protected String userID;
	protected MyProgressDialog progressDialog;

	// 标题栏
	protected RelativeLayout mrlTitle;
	private ImageButton mbtnBack;
	private Button mbtnRight;
	private ImageView mimgTitle;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this;
		mSharedPreferences = getSharedPreferences("student_pad", MODE_PRIVATE);
		mSharedPreferencesEditor = mSharedPreferences.edit();
		// Read once at creation, so a login change is seen only by screens created afterwards. It
		// is sent as "userID" in requests and prefixes the trial-count keys.
		userID = mSharedPreferences.getString("userID", "");
		// Created before any request can call showProgress; onDestroy and cancleDialog rely on it
		// being non-null.
		progressDialog = MyProgressDialog.createDialog(this);
		// 请求都经 MainService, 它把结果按界面的类名交回
		startService(new Intent(this, MainService.class));
		// Registration lets backToAll finish this screen; onDestroy removes it again.
		MainService.addActivity(this);
	}

	@Override
	protected void onDestroy() {
		// Dismissed while the window still exists, so the dialog's window is not leaked when the
		// screen goes away.
		if (progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
		MainService.removeActivity(this);
		super.onDestroy();
	}

	/**
	 * 带标题栏的界面: 标题栏下面放界面自己的布局
	 */
	public void BaseSetContentView(int layoutResID) {
		// The title layout becomes the root and the screen's own layout is inflated into its
		// llContent container. This must run before hideMbtnBack, setMimgTitle, ShowMrlTitle or
		// the getters, because the title fields stay null until here.
		setContentView(R.layout.base_title);
		getLayoutInflater().inflate(layoutResID, (ViewGroup) findViewById(R.id.llContent), true);
		mrlTitle = (RelativeLayout) findViewById(R.id.rlTitle);
		mbtnBack = (ImageButton) findViewById(R.id.btnBack);
		mbtnRight = (Button) findViewById(R.id.btnRight);
		mimgTitle = (ImageView) findViewById(R.id.imgTitle);
		mbtnBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// The right button is wired only when the subclass implements View.OnClickListener. Its
		// onClick then receives btnRight clicks as well as its own view ids.
		if (this instanceof View.OnClickListener) {
			mbtnRight.setOnClickListener((View.OnClickListener) this);
		}
	}

	public void hideMbtnBack() {
		mbtnBack.setVisibility(View.INVISIBLE);
	}

	public View getMbtnBack() {
		return mbtnBack;
	}

	public View getMbtnRight() {
		return mbtnRight;
	}

	public void setMimgTitle(int resId) {
		mimgTitle.setImageResource(resId);
	}

	public void ShowMrlTitle() {
		mrlTitle.setVisibility(View.VISIBLE);
	}

	/**
	 * 点这个区域时收起键盘
	 */
	public void touchPinMuCloseJianPan(View view) {
		view.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// With no focused view there is no window token to hide the keyboard from, so
				// nothing is done.
				View focus = getCurrentFocus();
				if (focus != null) {
					InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
				}
				// Returning false leaves the touch unconsumed, so the view's normal touch handling
				// still runs.
				return false;
			}
		});
	}

	/**
	 * 任何线程都可以调用
	 */
	public void showToast(final String text) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(mContext, text, Toast.LENGTH_SHORT).show();
			}
		});
	}

	/**
	 * 经 MainService 请求, 结果由 MainService 交给 taskID 对应的界面的 refresh(taskID, 结果)
	 */
	public void getData(Map map, int taskID) {
		// The dialog is shown before the task is queued; the subclass's refresh dismisses it.
		showProgress();
		MainService.newTask(new Task(taskID, map));
	}

	/**
	 * Behaves the same as getData.
	 */
	public void getData2(Map map, int taskID) {
		getData(map, taskID);
	}

	/**
	 * 直接请求 UrlUtil 的地址, 结果 (失败为 null 的解析) 交回本界面的 refresh(type, 结果)
	 */
	public void getData_new(Map map, final int type) {
		// Copied so the worker thread reads its own map even if the caller changes theirs
		// afterwards.
		final Map params = new HashMap(map);
		showProgress();
		new Thread(new Runnable() {
			@Override
			public void run() {
				final UrlUtil urlUtil = new UrlUtil();
				String url = urlUtil.getUrl(type);
				String info = null;
				if (url != null) {
					// The URL is split at its last slash: for "a/b/c.php" the base "a/b" and the
					// name "c.php" are passed separately. When there is no URL for this type, the
					// request is skipped and info stays null.
					int cut = url.lastIndexOf('/');
					info = HttpQuery.httpPostQuest(url.substring(0, cut), url.substring(cut + 1), params);
				}
				Object result = null;
				// getJsonResult receives the raw response, or null. An exception is printed and
				// null is delivered instead, so refresh must handle a null param[1].
				try {
					result = urlUtil.getJsonResult(type, info);
				} catch (Exception e) {
					e.printStackTrace();
				}
				final Object obj = result;
				// Views may only be touched on the UI thread, so the result is posted there.
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						refresh(type, obj);
					}
				});
			}
		}).start();
	}

	private void showProgress() {
		// isFinishing keeps a closing screen from showing a window; isShowing keeps chained
		// requests from showing the dialog twice.
		if (!isFinishing() && !progressDialog.isShowing()) {
			progressDialog.show();
		}
	}

	/**
	 * 行为记录 (xingwei.php), 只发送, 不等结果
	 */
	public void SendXingWei(String xname, String content, JSONObject ids) {
		// Unlike getData, no progress dialog is shown. userType is always "1".
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("content", content);
		map.put("userType", "1");
		map.put("xname", xname);
		map.put("userID", userID);
		map.put("ids", ids);
		MainService.newTask(new Task(Task.TIFENWANG_SEND_XINGWEI_INTERFACE, map));
	}

	/**
	 * param[0] 是请求的id, param[1] 是结果
	 */
	@Override
	public void refresh(Object... param) {
	}

	/**
	 * 退出程序: 关闭所有界面和 MainService
	 */
	public void backToAll() {
		// Iterates a copy, since the shared list may change while screens are being finished and
		// removed.
		for (Activity activity : new ArrayList<Activity>(MainService.allActivity)) {
			activity.finish();
		}
		// The service is stopped after all screens are told to finish; this screen finishes last.
		stopService(new Intent(this, MainService.class));
		finish();
	}

	/**
	 * 注册新账号之前调用. 体验次数按账号保存 (getUserLaveCount), 新账号还没有记录,
	 * 从完整的体验次数开始, 所以这里没有要清的.
	 */
	public void clearCount() {
	}

	public void cancleDialog() {
		if (progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}

	public void alertDialog(String text) {
		MyDialog my = new MyDialog(this);
		my.setTitle(getResources().getString(R.string.notice));
		my.setMessage(text);
		my.setNegativeButtonGone();
		my.setPositiveButton("", null);
		my.show();
	}

	/**
	 * 手机号
	 */
	public static boolean isPhone(String number) {
		// Eleven digits: a leading 1, one of the listed second/third-digit groups, then eight more
		// digits. Spaces or a country prefix make it fail.
		return Pattern.matches("^1(3\\d|5[012356789]|8[023456789]|4[57]|7[02678])\\d{8}$", number);
	}

	/**
	 * 短信验证码: 6位数字
	 */
	public boolean isAutoCode(String code) {
		return Pattern.matches("^\\d{6}$", code);
	}

	public boolean hasBlank(String text) {
		// Only the ASCII space counts; tabs and full-width spaces are not detected.
		return text.contains(" ");
	}

	public boolean isHaveChina(String text) {
		// find() returns true as soon as any one character in U+4E00–U+9FA5 appears anywhere in
		// the text.
		return Pattern.compile("[\u4e00-\u9fa5]").matcher(text).find();
	}

	/**
	 * 确认密码: 空时不显示标记, 否则标记可用 (对) 或不可用 (错)
	 */
	public void passwordRight(final EditText confirm, final EditText password, final TextView mark) {
		confirm.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// Both sides are trimmed before the comparison, so "abc " in one field matches
				// "abc" in the other.
				String text = confirm.getText().toString().trim();
				if (text.equals("")) {
					mark.setVisibility(View.GONE);
				} else {
					mark.setVisibility(View.VISIBLE);
					mark.setEnabled(text.equals(password.getText().toString().trim()));
				}
			}
		});
	}

	/**
	 * 功能是否可用: "1" 正式版本不限次数, "2" 体验版本按次数.
	 * 正式版本在本程序里无法开通, 每个账号都是体验版本.
	 */
	public String verificationUseful(int function) {
		return "2";
	}

	/**
	 * 本账号这个功能剩下的体验次数, 新账号从 TRIAL_COUNT 开始.
	 * 次数放在自己的文件里, 注册和登录时清空用户信息不会动它.
	 */
	public int getUserLaveCount(int function) {
		// The key is userID + "_" + function: user "42" and function 3 give "42_3". A key never
		// saved reads as TRIAL_COUNT, which is 3.
		return getSharedPreferences("laveCount", MODE_PRIVATE).getInt(userID + "_" + function, TRIAL_COUNT);
	}

	public void saveUserLaveCount(int function, int count) {
		// commit writes synchronously, so the new count is stored before the caller continues.
		getSharedPreferences("laveCount", MODE_PRIVATE).edit().putInt(userID + "_" + function, count).commit();
	}
}
