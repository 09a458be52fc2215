/*
 * Runs the student sign-up screen in two server round trips gated by an SMS code. Tapping the code
 * button checks the phone number, starts a 60-second countdown on the button and requests a code.
 * Tapping register validates every field with checkEdit, then asks the server to verify the code.
 * Replies arrive in refresh, keyed by the Task constant. A verified code triggers register(), and
 * a successful registration saves the credentials, sets the current school stage and opens
 * JiaoCaiActivity. The field values read by checkEdit and the stage picked by the radio buttons
 * are shared state carried from the first request to the last.
 */
package com.my.student_for_androidpad_enrollment.content.activity.Register;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.my.student_for_androidpad_enrollment.content.R;
import com.my.student_for_androidpad_enrollment.content.activity.BaseActivity;
import com.my.student_for_androidpad_enrollment.content.dto.UserInfo;
import com.my.student_for_androidpad_enrollment.content.service.Task;
import com.my.student_for_androidpad_enrollment.content.util.Const;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RegisterActivity extends BaseActivity implements View.OnClickListener {
	
	private final static String TAG = "RegisterActivity";
	private EditText meditUserName;
	private EditText meditPassword;
	private EditText meditConfirmPassword;
	private EditText meditPhone;
	private RelativeLayout register_rl;
	/**
	 * Created up front so onDestroy can cancel it even when no countdown ever ran; startTimer
	 * replaces it with a fresh Timer because a cancelled java.util.Timer cannot schedule again.
	 */
	private Timer mTimer = new Timer();
	private int countTime = 60 ;	//倒计时 60秒
	
	/**
	 * Trimmed copies of the form fields, filled by checkEdit (mPhone also by the code button) and
	 * reused by register() and refresh after the asynchronous replies.
	 */
	private String mUserName;
	private String mPassword;
	private String mConfirmPassword;
	private String mPhone;
	/**
	 * School stage code, "2" or "3" from the radio buttons; it stays empty until one is tapped,
	 * and checkEdit rejects it while empty.
	 */
	private String mXueDuan;
	//验证码
	private EditText authCode;
	private Button btnAuthCode;
	private String mAuthCode;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setBackgroundDrawable(null);
		
		BaseSetContentView(R.layout.activity_register);
		
		initView();
		initData();
	}
	
	@Override
	protected void onDestroy() {
		// Stops the countdown so no further tick posts to handleProgress once the activity is
		// being destroyed.
		mTimer.cancel();
		super.onDestroy();
	}
	
	private void initView(){
		setMimgTitle(R.drawable.title_register);
		
		meditUserName = (EditText) findViewById(R.id.editUserName);
		// input runs first and strips spaces, then LengthFilter caps what is left; the phone cap
		// of 11 equals the only length isPhone accepts.
		meditUserName.setFilters(new InputFilter[] { input, new InputFilter.LengthFilter(50) });
		meditPassword = (EditText) findViewById(R.id.editPassword);
		meditPassword.setFilters(new InputFilter[] { input, new InputFilter.LengthFilter(20) });
		meditConfirmPassword = (EditText) findViewById(R.id.editConfirmPassword);
		meditConfirmPassword.setFilters(new InputFilter[] { input, new InputFilter.LengthFilter(20) });
		meditPhone = (EditText) findViewById(R.id.editPhone);
		meditPhone.setFilters(new InputFilter[] { input, new InputFilter.LengthFilter(11) });
		register_rl = (RelativeLayout) findViewById(R.id.register_rl);
		
		authCode = (EditText) findViewById(R.id.authCode); //验证码
		btnAuthCode = (Button) findViewById(R.id.btnAuthCode);
	}
	
	
	private void initData(){
		mUserName = "";
		mPassword = "";
		mConfirmPassword = "";
		mPhone = "";
		mXueDuan = "";
		mAuthCode = "";
		
		touchPinMuCloseJianPan(register_rl);
   	 
	}
	
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.rbChu:	//初中
			this.mXueDuan = "2";
			break;
		case R.id.rbGao:	//高中
			this.mXueDuan = "3";
			break;
		// Only the code check is sent here; the actual register request waits for its reply in
		// refresh.
		case R.id.btnRegister:  //注册
			if(checkEdit()){
				HashMap<String, String> map = new HashMap<String, String>();
				map.put("phone", mPhone);		//手机号
				map.put("code", mAuthCode);	//验证码
				Log.i(TAG, "mPhone= " + mPhone);
				getData(map, Task.CHECK_VERIFICATION_CODE);
			}
			break;
			
		case R.id.btnAuthCode:    //发验证码
				// Reads the phone field directly, since checkEdit does not run for this button.
				mPhone = String.valueOf(meditPhone.getText()).trim();
				/**检查手机号*/
				if (mPhone.equals("")) {
					showToast(getResources().getString(R.string.Phone_cannot_null));
					return;
				}
				if (!isPhone(mPhone)) {
					showToast(getResources().getString(R.string.Phone_Failed));
					return;
				}
				// The countdown starts before the request is sent, whatever the request's later
				// outcome.
				startTimer();
				
				//获取验证码
				HashMap<String, String> map1 = new HashMap<String, String>();
				map1.put("phone", mPhone);		//手机号
				Log.i(TAG, "mPhone= " + mPhone);
				getData(map1, Task.GET_VERIFICATION_CODE);
				
			break;
		case R.id.tvLegalNotice:    //法律声明
			startActivity(new Intent(this, LegalNoticeActivity.class));
			break;
		
		}
	}
	
	/**验证码 定义 60秒 倒计时 */
	private void startTimer() {
		// Ticks once at once and then every second on the timer's own thread; each tick only posts
		// to handleProgress, because the button may be changed only from the UI thread.
		mTimer = new Timer();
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

		mTimer.schedule(mTimerTask, 0, 1000);
	}
	
	/**
	 * Handler() binds to the looper of the thread that creates the activity, the UI thread. Each
	 * tick decrements countTime: the first tick shows 59s, the button stays disabled down to 0s,
	 * and the 61st tick takes it to -1, which cancels the timer, clears the label, re-enables the
	 * button and resets countTime to 60 for the next request.
	 */
	Handler handleProgress = new Handler() {
		public void handleMessage(Message msg) {
			countTime--;
			if (countTime >= 0) {
				btnAuthCode.setEnabled(false);
				btnAuthCode.setText(countTime + "s"+"后重新获取");

			} else {
				mTimer.cancel();
				btnAuthCode.setText("");
				btnAuthCode.setEnabled(true);
				countTime = 60;
			}
		};
	};
	
	/**
	 * Drops every space from inserted text; returning null for an empty source, as on a deletion,
	 * leaves the edit unchanged. Kept characters are packed to the front and the unused tail of
	 * result stays the null char, which trim() removes: pasting "a b" fills {'a','b','\0'} and
	 * returns "ab".
	 */
	public InputFilter input = new InputFilter(){  
	    @Override  
	    public CharSequence filter(CharSequence src, int start, int end, Spanned dest, int dstart, int dend) {  
	    	Log.d(TAG, "start:"+start+";end:"+end);
	    	Log.d(TAG, "dstart:"+dstart+";dend:"+dend);
	    	if (src.length() < 1) {  
	            return null;  
	        }     
	        char[] temp = src.toString().toCharArray();  
	        char[] result = new char[temp.length];  
	        int j=0;
	        for(int i=0;i<temp.length;i++) {
	        	if(temp[i]!=' '){
	        		result[j++] = temp[i];
	        	}
	        }
	        return String.valueOf(result).trim();  
	    }  
	};
	
	/**
	 * Sends the stage, credentials and phone stored by checkEdit; it is called only from refresh
	 * after the server accepts the code.
	 */
	private void register(){
		Log.i(TAG, "regsiter() 访问网络前");
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("xueduan", mXueDuan);	//学段信息
		map.put("username", mUserName);	//用户名
		map.put("password", mPassword);	//密码
		map.put("studentPhone", mPhone);		//手机号
		Log.i(TAG, "register mPhone= " + mPhone);
		getData(map, Task.REGISTER);
	}
	
	@Override
	public void refresh(Object... param) {
		// param[0] is the Task constant of the request and param[1] its parsed reply; a null reply
		// skips all handling, including dismissing progressDialog.
		Integer type = (Integer) param[0];
		Object obj = param[1];
		UserInfo userInfo = new UserInfo();
		
		if(obj !=null){
			switch(type){
			case Task.REGISTER:	//注册
				Log.i(TAG, "获取返回数据");
				userInfo = (UserInfo)obj;
				// Registration signals success with "1", unlike the "true"/"false" strings of the
				// code requests.
				if(userInfo.success.equals("1")){
					// Cleared and committed first, so no keys from an earlier account remain
					// beside the new user's values.
					mSharedPreferencesEditor.clear();
					mSharedPreferencesEditor.commit();
					mSharedPreferencesEditor.putString("username", mUserName);	//存储用户名、密码、用户ID等信息
					mSharedPreferencesEditor.putString("password", mPassword);
					mSharedPreferencesEditor.putString("userID",userInfo.getUser_id());
					mSharedPreferencesEditor.putString("xueduan", mXueDuan);
					mSharedPreferencesEditor.putString("deviceID", "");
					mSharedPreferencesEditor.commit();
					// The stage is also kept in the static Const.CURRENT_XUEDUAN, outside the
					// preferences.
					Const.CURRENT_XUEDUAN = mXueDuan;
					
					Log.i(TAG,"跳转选取默认教材界面");
					Intent intent = new Intent(this,JiaoCaiActivity.class);
					intent.putExtra("login_type", "01");
					intent.putExtra("userName", mUserName);
					intent.putExtra("passWord", mPassword);
					intent.putExtra("phone", mPhone);
					startActivity(intent);
					// finish() removes the form, so back navigation from the textbook screen does
					// not return to it.
					finish();
				}else{
					Log.i(TAG,"返回数据失败");
					showToast(userInfo.message);
				}
				break;
				
			case Task.GET_VERIFICATION_CODE:  //获取验证码
				userInfo = (UserInfo) obj;
				if ("false".equals(userInfo.getSuccess())) {   //验证码获取失败
					showToast(userInfo.getMessage());
					Log.i("httpGetQuery", "验证码获取失败");
				}
				break;
			case Task.CHECK_VERIFICATION_CODE:   //验证码验证
				userInfo = (UserInfo) obj;
				// Only an exact "true" leads to registration; a value other than "true" or "false"
				// is ignored without any message.
				if ("true".equals(userInfo.getSuccess())) {   //验证码验证成功
					clearCount();
					register();
				} else if ("false".equals(userInfo.getSuccess())) {   //验证码验证失败
					showToast(userInfo.getMessage());
					Log.i("httpGetQuery", "验证码验证失败");
				}
				break;	
			default:
				break;
			}
			if (progressDialog != null && progressDialog.isShowing()) {
				progressDialog.dismiss();
			}
		}
	}
	//检查手机号
  	public static boolean isPhone(String number) {
 		// Accepts exactly 11 digits: a 1, a two-digit prefix from the listed sets, then 8 more
 		// digits. For example, 13812345678 matches through 3\d, while 16012345678 fails because 6
 		// is not an allowed second digit.
 		String pattern = "^1(3\\d|5[012356789]|8[023456789]|4[57]|7[02678])\\d{8}$";
 		Pattern compiled = Pattern.compile(pattern);  //编译正则表达式
 		Matcher matcher = compiled.matcher(number);
 		return matcher.matches();
   	}
	
	private boolean checkEdit(){
		// Checks run in a fixed order and only the first failure is shown; valid becomes true only
		// when every check passes.
		boolean valid = false;
		Log.i(TAG, "获取编辑框里面字段");
		mUserName = String.valueOf(meditUserName.getText()).trim();
		mPassword = String.valueOf(meditPassword.getText()).trim(); 
		mConfirmPassword = String.valueOf(meditConfirmPassword.getText()).trim(); 
		mPhone = String.valueOf(meditPhone.getText()).trim(); 
		mAuthCode = String.valueOf(authCode.getText()).trim();
		
		// The blank checks look at the raw, untrimmed text, before the trimmed values are tested
		// for emptiness.
		if(hasBlank(String.valueOf(meditUserName.getText()))){
			showToast(getResources().getString(R.string.UserName_cannot_blank));
		}
		else if(hasBlank(String.valueOf(meditPassword.getText()))){
			showToast(getResources().getString(R.string.Password_cannot_blank));
		}
		else if(hasBlank(String.valueOf(meditConfirmPassword.getText()))){
			showToast(getResources().getString(R.string.ConfirmPassword_cannot_blank));
		}
		else if(mUserName.equals("")){
			showToast(getResources().getString(R.string.UserName_cannot_null));
		}
		else if(isHaveChina(mUserName)){
			showToast(getResources().getString(R.string.UserName_cannot_Han));
		}
		else if(mPassword.equals("")){
			showToast(getResources().getString(R.string.Password_cannot_null));
		}
		else if(mPassword.length() < 6){
			showToast(getResources().getString(R.string.Password_cannot_less6));
		}
		else if(mConfirmPassword.equals("")){
			showToast(getResources().getString(R.string.ConfirmPassword_cannot_null));
		}
		else if(!mPassword.equals(mConfirmPassword)){
			showToast(getResources().getString(R.string.Confirm_failed));
		}
		else if(mPhone.equals("")){
			showToast(getResources().getString(R.string.Phone_cannot_null));
		}
		else if(!isPhone(mPhone)){
			showToast(getResources().getString(R.string.Phone_Failed));
		}
		else if(mXueDuan.equals("")){
			showToast(getResources().getString(R.string.noxueduan));
		}
		else if(mAuthCode.equals("")) {
			showToast("验证码不能为空！");
		}
		else{
			valid = true;
		}
		return valid;
	}
}
