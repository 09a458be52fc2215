/*
 * Lets a user reset a forgotten password using their phone number and an SMS verification code,
 * with live validation of each field as it is typed. Typing a phone number first passes a local
 * format check and then a server CHECK_PHONE request, whose reply in refresh enables the get-code
 * button and stores the account's username. The code field is verified by the server the same way,
 * and the enabled state of tv_nummberRight records whether that check passed; checkEdit reads that
 * state at submit time. Submitting sends CHANGEPASSWORDSOS, whose success reply triggers
 * CHANGEPASSWORD, and that success opens the login screen. Two java.util.Timer instances post
 * messages to handleProgress: one drives the 120 second resend countdown, and the other polls for
 * network access while offline.
 */
package com.my.student_for_androidpad_enrollment.content.activity.Register;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.my.student_for_androidpad_enrollment.content.R;
import com.my.student_for_androidpad_enrollment.content.activity.BaseActivity;
import com.my.student_for_androidpad_enrollment.content.activity.LoginActivity;
import com.my.student_for_androidpad_enrollment.content.dto.UserInfo;
import com.my.student_for_androidpad_enrollment.content.service.Task;
import com.my.student_for_androidpad_enrollment.content.util.NetUtil;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Server replies come back through refresh, dispatched by Task type. Timer threads never touch
 * views directly; they only post message codes 0, 1 and 2 to handleProgress.
 */
public class FindPassword extends BaseActivity {
	private Button btngetIcon; // 获取验证码
	private Button btngetIconNo; // 重新获取
	private EditText editphone; // 手机号
	private EditText editpsd; // 新密码
	private EditText editpsdyes; // 确认密码
	private EditText find_editnumber; // 验证码
	private LinearLayout rl; // 全部
	private TextView tv_phoneWrong; // 手机号不正确
	private TextView tv_phoneRight; // 手机号正确
	private TextView tv_nummberWrong; // 验证码不正确
	private TextView tv_nummberRight; // 验证码正确
	private TextView tv_pwRight; // 密码正确
	private TextView tv_passwordRight; // 确认密码正确
	private TextView tv_findPasswordTitle;
	private TextView tv_low; // 密码强度:弱
	private TextView tv_middle; // 密码强度:中
	private TextView tv_strong; // 密码强度:强
	private TextView tv_low1; // 密码强度:弱
	private TextView tv_middle1; // 密码强度:中
	private TextView tv_strong1; // 密码强度:强
	private TextView tv_density;
	private LinearLayout ll_pwDensity;

	/**
	 * A cancelled java.util.Timer cannot schedule again, so startTimer replaces this field with a
	 * new Timer rather than reusing it.
	 */
	private Timer mTimer = new Timer(); // 倒计时
	/**
	 * The phone check and the code check both use this one retry timer, so starting either retry
	 * cancels the other. Only one offline polling loop runs at a time.
	 */
	private Timer mRetryTimer = new Timer(); // 无网络重试
	/**
	 * Decremented once per tick before it is shown, so the first tick at delay 0 already displays
	 * 119.
	 */
	private int countTime = 120; // 倒计时秒数

	/**
	 * mPhone is set in onClick before checkEdit runs. The other three are read from the fields
	 * only inside checkEdit.
	 */
	private String mAuthCode, mPhone = "", mPass, mPassRight; // 验证码,手机号,密码,确认密码
	private boolean isUpDate = false;

	/**
	 * Filled from a CHECK_PHONE reply of "1". checkEdit rejects a password equal to it only when
	 * it is non-empty.
	 */
	private String username = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		BaseSetContentView(R.layout.activity_findpassword);
		initView();
	}

	@Override
	protected void onDestroy() {
		// Cancelling both timers stops them posting further messages to handleProgress once the
		// activity is gone.
		mTimer.cancel();
		mRetryTimer.cancel();
		super.onDestroy();
	}

	private void initView() {
		editphone = (EditText) findViewById(R.id.find_editphone);
		editpsd = (EditText) findViewById(R.id.find_editpassword);
		editpsdyes = (EditText) findViewById(R.id.find_editpassword_yes);
		find_editnumber = (EditText) findViewById(R.id.find_editnumber);
		btngetIcon = (Button) findViewById(R.id.find_btn_getnumber);
		btngetIconNo = (Button) findViewById(R.id.find_btn_getnumber_no);
		rl = (LinearLayout) findViewById(R.id.rl_all_find);
		tv_phoneWrong = (TextView) findViewById(R.id.tv_phoneWrong);
		tv_phoneRight = (TextView) findViewById(R.id.tv_phoneRight);
		tv_nummberWrong = (TextView) findViewById(R.id.tv_nummberWrong);
		tv_nummberRight = (TextView) findViewById(R.id.tv_nummberRight);
		tv_pwRight = (TextView) findViewById(R.id.tv_pwRight);
		tv_passwordRight = (TextView) findViewById(R.id.tv_passwordRight);
		tv_findPasswordTitle = (TextView) findViewById(R.id.tv_findPasswordTitle);
		tv_low = (TextView) findViewById(R.id.tv_pwLow);
		tv_middle = (TextView) findViewById(R.id.tv_pwMiddle);
		tv_strong = (TextView) findViewById(R.id.tv_pwStrong);
		tv_low1 = (TextView) findViewById(R.id.tv_pwLow1);
		tv_middle1 = (TextView) findViewById(R.id.tv_pwMiddle1);
		tv_strong1 = (TextView) findViewById(R.id.tv_pwStrong1);
		tv_density = (TextView) findViewById(R.id.tv_pwDensity);
		ll_pwDensity = (LinearLayout) findViewById(R.id.ll_pwDensity);
		// Prefixes the school name stored under "studentSchool" to the title text from the layout.
		// The default "" leaves the title unchanged.
		tv_findPasswordTitle.setText(mSharedPreferences.getString(
				"studentSchool", "") + tv_findPasswordTitle.getText().toString());
		editphone.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// Runs after every edit. Any change to the number re-runs validation and disables
				// the get-code button until the server confirms the number again.
				String phoneNum = editphone.getText().toString().trim();
				Log.i("abc", phoneNum + " " + BaseActivity.isPhone(phoneNum));
				// When the field is empty, the error text is a single space rather than "", which
				// presumably keeps the view's layout space.
				if (phoneNum.equals("")) {
					tv_phoneWrong.setText(" ");
					tv_phoneRight.setVisibility(View.GONE);
					btngetIcon.setEnabled(false);
				} else {
					// A failed local format check shows the indicator in its disabled state and
					// never contacts the server.
					if (!BaseActivity.isPhone(phoneNum)) {
						tv_phoneRight.setVisibility(View.VISIBLE);
						tv_phoneRight.setEnabled(false);
						tv_phoneWrong.setText("该手机号无效，请核实后重新输入!");
						btngetIcon.setEnabled(false);

					} else {
						tv_phoneWrong.setText(" ");
						// Offline, no request is sent. Instead a retry loop starts that posts
						// message 2 every second until handleProgress finds a connection.
						if (NetUtil.isNetworking(mContext)) {
							HashMap<String, String> map1 = new HashMap<String, String>();
							map1.put("phone", editphone.getText().toString()
									.trim());
							Log.i("findpass",
									"发送的手机号："
											+ editphone.getText().toString()
													.trim());
							getData(map1, Task.CHECK_PHONE);
						} else {
							// 无网络时每秒重试，直到联网后校验手机号
							mRetryTimer.cancel();
							// Replaced because a cancelled Timer rejects new schedules. Cancelling
							// first drops any earlier retry, so fast typing leaves a single loop
							// that reads the field's current text.
							mRetryTimer = new Timer();
							mRetryTimer.schedule(new TimerTask() {
								public void run() {
									handleProgress.sendEmptyMessage(2);
								}
							}, 0, 1000);
						}

					}
				}
			}
		});

		find_editnumber.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// isAutoCode is a local format check. Only a code that passes it is sent to the
				// server.
				String AutoCode = find_editnumber.getText().toString().trim();
				if (AutoCode.equals("")) {
					tv_nummberWrong.setText(" ");
					tv_nummberRight.setVisibility(View.GONE);
				} else {
					if (!isAutoCode(AutoCode)) {
						tv_nummberWrong.setText("验证码输入错误！");
						tv_nummberRight.setVisibility(View.VISIBLE);
						tv_nummberRight.setEnabled(false);
					} else {
						tv_nummberWrong.setText(" ");
						// Any edit to a well-formed code clears the verified flag before the
						// request goes out. It stays false until a CHECK_VERIFICATION_CODE_FIND
						// reply of "true" sets it again.
						tv_nummberRight.setEnabled(false);
						if (NetUtil.isNetworking(mContext)) {
							HashMap<String, String> map = new HashMap<String, String>();
							map.put("phone", editphone.getText().toString()
									.trim());
							map.put("code", find_editnumber.getText().toString()
									.trim());
							getData(map, Task.CHECK_VERIFICATION_CODE_FIND);
						} else {
							// 无网络时每秒重试，直到联网后校验验证码
							mRetryTimer.cancel();
							// Same offline pattern as the phone field, but posting message 1,
							// which re-sends the code check once a connection returns.
							mRetryTimer = new Timer();
							mRetryTimer.schedule(new TimerTask() {
								public void run() {
									handleProgress.sendEmptyMessage(1);
								}
							}, 0, 1000);
						}

					}
				}
			}
		});

		editpsd.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// Drives the 6 to 20 character hint and the weak, middle and strong strength bar.
				// Submit-time rules live separately in checkEdit.
				String password = editpsd.getText().toString().trim();
				if (password.equals("")) {
					tv_pwRight.setVisibility(View.GONE);
					ll_pwDensity.setVisibility(View.INVISIBLE);
				} else {
					// Under 6 characters, the indicator shows its disabled state and the strength
					// bar is hidden.
					if (editpsd.getText().toString().trim().length() < 6) {
						tv_pwRight.setEnabled(false);
						tv_pwRight.setVisibility(View.VISIBLE);
						ll_pwDensity.setVisibility(View.INVISIBLE);
					} else if (editpsd.getText().toString().trim().length() > 20) {
						showToast("密码长度不能大于20位！");
					} else {
						ll_pwDensity.setVisibility(View.VISIBLE);
						Log.e("Low", onlyEng(editpsd.getText().toString()
								.trim())
								+ "oooo" + onlyNum(editpsd.getText().toString().trim()));
						// Strength goes by character classes. "abcdef" and "123456" are weak;
						// "abc_de", "123_45" and "abc123" are middle; "abc_12" is strong.
						if (onlyEng(editpsd.getText().toString().trim())
								|| onlyNum(editpsd.getText().toString().trim())) {
							tv_low.setSelected(true);
							tv_middle.setSelected(false);
							tv_strong.setSelected(false);
							tv_low1.setSelected(true);
							tv_middle1.setSelected(false);
							tv_strong1.setSelected(false);
							tv_density.setTextColor(getResources().getColor(
									R.color.pwLow));
							tv_density.setText("弱");
						} else if (EngAnd_(editpsd.getText().toString().trim())
								|| NumAnd_(editpsd.getText().toString().trim())
								|| numAndEng(editpsd.getText().toString()
										.trim())) {
							// Middle and strong are shown by swapping background drawables on the
							// lower segments and selecting the higher ones.
							tv_low.setBackgroundResource(R.drawable.password_zhong_01);
							tv_low1.setBackgroundResource(R.drawable.password_zhong_01);
							tv_middle.setSelected(true);
							tv_strong.setSelected(false);
							tv_middle1.setSelected(true);
							tv_strong1.setSelected(false);
							tv_density.setTextColor(getResources().getColor(
									R.color.pwMiddle));
							tv_density.setText("中");
						} else if (NumAndEng_(editpsd.getText().toString()
								.trim())) {
							// Reached only when letters, digits and an underscore all appear. Text
							// with other characters, such as "abc12!", matches no branch and
							// leaves the bar unchanged.
							tv_low.setBackgroundResource(R.drawable.password_qiang_01);
							tv_low1.setBackgroundResource(R.drawable.password_qiang_01);
							tv_middle.setBackgroundResource(R.drawable.password_qiang_01);
							tv_middle1.setBackgroundResource(R.drawable.password_qiang_01);
							tv_strong.setSelected(true);
							tv_strong1.setSelected(true);
							tv_density.setTextColor(getResources().getColor(
									R.color.pwStrong));
							tv_density.setText("强");
						}
						// Enabled for any 6 to 20 character password, whatever its strength level.
						tv_pwRight.setEnabled(true);
						tv_pwRight.setVisibility(View.VISIBLE);

					}
				}
			}
		});
		// 判断确认密码是否一致
		passwordRight(editpsdyes, editpsd, tv_passwordRight);

		//点击空白处，收起键盘
		touchPinMuCloseJianPan(rl);
		setMimgTitle(R.drawable.title_retrieve);
	}

	/**
	 * Dispatches on the clicked view's id. mPhone is captured here first because checkEdit reads
	 * it.
	 */
	public void onClick(View v) {
		int id = v.getId();
		mPhone = editphone.getText().toString().trim();
		switch (id) {
		case R.id.find_btn_getnumber: // 获取验证码
		case R.id.find_btn_getnumber_no: // 重新获取验证码
			if (NetUtil.isNetworking(mContext)) {

				HashMap<String, String> map1 = new HashMap<String, String>();
				map1.put("phone", mPhone);
				map1.put("type", "android");
				getData(map1, Task.GET_VERIFICATION_CODE_FIND);
				// The countdown starts as soon as the request is sent, before any reply. A "false"
				// reply later stops it through timeCancel.
				startTimer();
			} else {
				showToast(getResources().getString(R.string.NoInternet));
			}
			break;
		case R.id.find_btn_changePassword: // 修改
			// 判断对错
			if (checkEdit()) {
				// Sends the confirmation field as the new password. checkEdit has already required
				// it to equal editpsd.
				HashMap<String, String> map = new HashMap<String, String>();
				map.put("mobileNo", editphone.getText().toString().trim());
				map.put("password", editpsdyes.getText().toString().trim());
				getData(map, Task.CHANGEPASSWORDSOS);
			}
			break;
		}
	}

	/**
	 * 校验输入内容
	 */
	private boolean checkEdit() {
		// Checks the rules in a fixed order and toasts only the first one that fails: phone
		// present, code present and server-verified (tv_nummberRight enabled), password 6 to 20
		// characters, confirmation present and equal, phone format valid, no leading "_", and
		// password different from the phone and the username.
		boolean b = false;
		mAuthCode = find_editnumber.getText().toString().trim();
		mPass = editpsd.getText().toString().trim();
		mPassRight = editpsdyes.getText().toString().trim();
		if (mPhone.equals("")) {
			showToast(getResources().getString(
					R.string.Phone_cannot_null));
		} else if (mAuthCode.equals("")) {
			showToast("验证码不能为空！");
		} else if (!tv_nummberRight.isEnabled()) {
			showToast("验证码输入错误！");
		} else if (mPass.equals("")) {
			showToast(getResources().getString(
					R.string.Password_cannot_null));
		} else if (mPass.length() < 6) {
			showToast(getResources().getString(
					R.string.Password_cannot_less6));
		} else if (mPass.length() > 20) {
			showToast("密码长度不能大于20位！");
		} else if (mPassRight.equals("")) {
			showToast(getResources().getString(
					R.string.ConfirmPassword_cannot_null));
		} else if (!mPass.equals(mPassRight)) {
			showToast(getResources().getString(
					R.string.Confirm_failed));
		} else if (!isPhone(mPhone)) {
			showToast(getResources().getString(R.string.Phone_Failed));
		} else if (mPass.indexOf("_") == 0) {
			showToast("密码不可以以下划线为开始！");
		} else if (mPass.equals(mPhone)) {
			showToast("手机号和密码不能相同！");
		} else {
			// username is empty until CHECK_PHONE has returned "1", and in that case this rule is
			// skipped.
			if (!TextUtils.isEmpty(username) && mPass.equals(username)) {
				showToast("用户名和密码不能相同！");
			} else {
				b = true;
			}
		}
		return b;
	}

	@Override
	public void refresh(Object... param) {
		super.refresh(param);
		// param[0] must be an Integer Task type, and param[1] is the reply object. A null reply
		// only dismisses the dialog. Each task uses its own success strings.
		int type = (Integer) param[0];
		Object obj = param[1];
		UserInfo userInfo = new UserInfo();
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
		if (null != obj) {
			switch (type) {
			case Task.CHANGEPASSWORDSOS: // 修改密码
				userInfo = (UserInfo) obj;
				// Success here does not finish the reset. It chains a second CHANGEPASSWORD
				// request with the same phone and password under the keys "phone" and "password".
				if ("true".equals(userInfo.getSuccess())) {
					HashMap<String, String> map = new HashMap<String, String>();
					map.put("phone", editphone.getText().toString().trim());
					map.put("password", editpsdyes.getText().toString().trim());
					getData(map, Task.CHANGEPASSWORD);
				} else if ("fail".equals(userInfo.getSuccess())) {
					showToast(userInfo.getMessage());
					Log.i("httpGetQuery", "验证码验证失败");
				}
				break;
			case Task.CHECK_PHONE: // 手机号验证&&返回用户名
				userInfo = (UserInfo) obj;
					Log.e("====", userInfo.toString());
					if (userInfo != null) {
						// "0" means invalid and "2" means not registered. Both disable the
						// get-code button. Only "1" enables it and stores the username.
						if ("0".equals(userInfo.getSuccess())) {
							tv_phoneWrong.setText("该手机号无效，请核实后重新输入!");
							tv_phoneRight.setVisibility(View.VISIBLE);
							tv_phoneRight.setEnabled(false);
							btngetIcon.setEnabled(false);
							Toast.makeText(this, userInfo.getMessage(),
									Toast.LENGTH_SHORT).show();
						} else if ("1".equals(userInfo.getSuccess())) {// 获取用户名成功
							username = userInfo.getUsername();
							tv_phoneRight.setVisibility(View.VISIBLE);
							tv_phoneRight.setEnabled(true);
							btngetIcon.setEnabled(true);
						} else if ("2".equals(userInfo.getSuccess())) {// 未检测到注册信息
							tv_phoneWrong.setText("未检测到您的手机号码，请确认后重新输入！");
							tv_phoneRight.setVisibility(View.VISIBLE);
							tv_phoneRight.setEnabled(false);
							btngetIcon.setEnabled(false);
							Toast.makeText(this, userInfo.getMessage(),
									Toast.LENGTH_SHORT).show();
						}
					}
				break;
			case Task.GET_VERIFICATION_CODE_FIND: // 手机发送验证码
				userInfo = (UserInfo) obj;
				if ("true".equals(userInfo.getSuccess())) {
					Toast.makeText(this, userInfo.getMessage(),
							Toast.LENGTH_LONG).show();
					// 如果验证码框不为空
					if (!TextUtils
							.isEmpty(find_editnumber.getText().toString().trim())) {
						// If a code was typed before this send finished, it is checked again now,
						// so the verified flag reflects the newly issued code.
						HashMap<String, String> map = new HashMap<String, String>();
						map.put("phone", editphone.getText().toString()
								.trim());
						map.put("code", find_editnumber.getText().toString()
								.trim());
						getData(map, Task.CHECK_VERIFICATION_CODE_FIND);
					}
				}
				if ("false".equals(userInfo.getSuccess())) {
					// On "false" the get button comes back but stays disabled. Only editing the
					// phone field again, which leads to a CHECK_PHONE "1", re-enables it.
					timeCancel();
					btngetIcon.setVisibility(View.VISIBLE);
					btngetIconNo.setVisibility(View.GONE);
					btngetIcon.setEnabled(false);
					Toast.makeText(this, userInfo.getMessage(),
							Toast.LENGTH_LONG).show();
				}
				break;
			case Task.CHECK_VERIFICATION_CODE_FIND: // 验证码校验
				userInfo = (UserInfo) obj;
				// These two branches set the flag that checkEdit requires. Any reply other than
				// "true" or "false" leaves it as it was.
				if ("true".equals(userInfo.getSuccess())) {
					tv_nummberWrong.setText(" ");
					tv_nummberRight.setVisibility(View.VISIBLE);
					tv_nummberRight.setEnabled(true);
				}
				if ("false".equals(userInfo.getSuccess())) {
					tv_nummberWrong.setText("验证码输入错误！");
					tv_nummberRight.setEnabled(false);
				}
				break;
			case Task.CHANGEPASSWORD: // 修改密码结果
				userInfo = (UserInfo) obj;
				Log.i("findpass",
						"修改密码是否成功类中："
								+ userInfo.getSuccess() + " "+userInfo.getMessage());
				// Only "1" counts as success. It opens LoginActivity and finishes this screen so
				// Back does not return to it.
				if ("1".equals(userInfo.getSuccess())) {
					showToast(userInfo.getMessage());
					// 跳转到登录页面
					Intent intent = new Intent(this, LoginActivity.class);
					startActivity(intent);
					finish();
				} else if ("fail".equals(userInfo.getSuccess())) {
					showToast(userInfo.getMessage());
					Log.i("httpGetQuery", "验证码验证失败");

				}
				break;
			}
			// 隐藏dialog
			if (progressDialog != null && progressDialog.isShowing())
				progressDialog.dismiss();
		}
	}

	/**
	 * 倒计时及无网络重试的消息处理
	 */
	Handler handleProgress = new Handler() {
		@Override
		public void handleMessage(android.os.Message msg) {
			// Runs on the thread that created the Handler, which is the activity's main thread
			// here. That is why the timer threads can update views through it.
			switch (msg.what) {
			case 0:
				// Starting from 120, ticks show 119 down to 1. The 120th tick reaches 0, which
				// cancels the timer, re-enables the resend button and clears its text.
				countTime--;
				if (countTime > 0) {
					btngetIconNo.setText(countTime + "s后重新获取");
					btngetIconNo.setEnabled(false);
				} else {
					mTimer.cancel();
					btngetIconNo.setEnabled(true);
					btngetIconNo.setText("");
				}
				break;
			// Polled once a second by the offline code retry. When a connection appears it stops
			// polling and sends the code check once with the field's current text.
			case 1:
				if (NetUtil.isNetworking(mContext)) {
					mRetryTimer.cancel();
					HashMap<String, String> map = new HashMap<String, String>();
					map.put("phone", editphone.getText().toString().trim());
					map.put("code", find_editnumber.getText().toString()
							.trim());
					getData(map, Task.CHECK_VERIFICATION_CODE_FIND);
				}
				break;
			// Polled by the offline phone retry. It stops the retry timer and sends CHECK_PHONE
			// once a connection is found.
			case 2:
				if (NetUtil.isNetworking(mContext)) {
					mRetryTimer.cancel();
					HashMap<String, String> map1 = new HashMap<String, String>();
					map1.put("phone", editphone.getText().toString().trim());
					Log.i("findpass",
							"发送的手机号："
									+ editphone.getText().toString().trim());
					getData(map1, Task.CHECK_PHONE);
				}
				break;
			}
		}
	};

	/**
	 * 倒计时
	 */
	private void startTimer() {
		// Cancels any countdown already running, so pressing resend again restarts at 120 instead
		// of running two timers.
		mTimer.cancel();
		mTimer = new Timer();
		countTime = 120;
		btngetIcon.setVisibility(View.INVISIBLE);
		btngetIconNo.setEnabled(false);
		btngetIconNo.setVisibility(View.VISIBLE);
		TimerTask mTimerTask = new TimerTask() {
			@Override
			public void run() {
				try {
					handleProgress.sendEmptyMessage(0);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		};
		// Fires at once and then every 1000 ms. Each tick only posts message 0, leaving the view
		// updates to handleProgress.
		mTimer.schedule(mTimerTask, 0, 1000);
	}

	/**
	 * 倒计时 取消
	 */
	private void timeCancel() {
		// Resets countTime so the next startTimer begins a full countdown. It also hides the
		// resend button and shows the get button again.
		if (mTimer != null) {
			mTimer.cancel();
			btngetIcon.setVisibility(View.VISIBLE);
			btngetIconNo.setVisibility(View.INVISIBLE);
			countTime = 120;
		}
	}

	/**
	 * 全是数字
	 */
	public static boolean onlyNum(String number) {
		// Uses *, so an empty string also matches. This affects NumAnd_ and numAndEng, which call
		// it.
		String pattern = "^[0-9]*$";
		Pattern p = Pattern.compile(pattern);
		Matcher m = p.matcher(number);
		return m.matches();
	}

	/**
	 * 全是字母
	 */
	public static boolean onlyEng(String number) {
		// Requires at least one ASCII letter and nothing else. Accented or non-Latin letters do
		// not count.
		String pattern = "^[A-Za-z]+$";
		Pattern p = Pattern.compile(pattern);
		Matcher m = p.matcher(number);
		return m.matches();
	}

	/**
	 * 数字和_
	 */
	public static boolean NumAnd_(String number) {
		// True only for digits and underscores with at least one underscore, since pure digits are
		// excluded. "12_3" passes; "123" and "___" behave differently, with "___" passing because
		// it is not only digits.
		String pattern = "^[0-9" + "_" + "]+$";
		Pattern p = Pattern.compile(pattern);
		Matcher m = p.matcher(number);
		return m.matches() && !onlyNum(number);
	}

	/**
	 * 字母和_
	 */
	public static boolean EngAnd_(String number) {
		// True for letters and underscores with at least one underscore. "ab_c" passes and "abc"
		// does not.
		String pattern = "^[a-zA-Z" + "_" + "]+$";
		Pattern p = Pattern.compile(pattern);
		Matcher m = p.matcher(number);
		return m.matches() && !onlyEng(number);
	}

	/**
	 * 数字和字母
	 */
	public static boolean numAndEng(String number) {
		// True for letters and digits that contain both kinds. "abc123" passes; "abc" and "123" do
		// not.
		String pattern = "^[a-zA-Z0-9]+$";
		Pattern p = Pattern.compile(pattern);
		Matcher m = p.matcher(number);
		return m.matches() && !onlyNum(number) && !onlyEng(number);
	}

	/**
	 * 数字和字母 和_
	 */
	public static boolean NumAndEng_(String number) {
		String pattern = "^\\w+$";
		Pattern p = Pattern.compile(pattern);
		p.matcher(number);
		return number.contains("_") ? numAndEng(number.replaceAll("_", ""))
				: false;
	}
}
