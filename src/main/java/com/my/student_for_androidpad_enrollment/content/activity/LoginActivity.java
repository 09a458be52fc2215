/*
 * Logs the user in and decides which screen comes next. login checks the typed name and password
 * and sends a LOGIN request through getData. refresh receives the reply, saves the user's details
 * to shared preferences, and sends a USERS_CHECKMAC request with the user id and the device's
 * ANDROID_ID. When that check succeeds, the session id goes to main_sid and Const.sid, and the
 * user is sent either to UserInfoActivity or, through gotoMain, to HomeActivity. onResume refills
 * the name field, and also the password field when "savepass" is set.
 */
package com.my.student_for_androidpad_enrollment.content.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.my.student_for_androidpad_enrollment.content.R;
import com.my.student_for_androidpad_enrollment.content.activity.Register.RegisterActivity;
import com.my.student_for_androidpad_enrollment.content.activity.Register.FindPassword;
import com.my.student_for_androidpad_enrollment.content.dto.UpdateApkInfoDto;
import com.my.student_for_androidpad_enrollment.content.dto.UserInfo;
import com.my.student_for_androidpad_enrollment.content.service.Task;
import com.my.student_for_androidpad_enrollment.content.util.Const;
import com.my.student_for_androidpad_enrollment.content.util.UpdateAppManager;
import com.my.student_for_androidpad_enrollment.content.view.MyDialog;

import java.util.HashMap;

public class LoginActivity extends BaseActivity implements View.OnClickListener {

    private final String TAG = "LoginActivity";
    private EditText meditUserName;
    private EditText meditPassword;

    /**
     * Hold the trimmed values sent with the last LOGIN request; refresh saves them to preferences
     * when that request succeeds.
     */
    private String mUserName;
    private String mPassword;

    private String down_url;
    private RelativeLayout login_rl;
    private CheckBox savepass_cb;
    private TextView tv_loginTitle;
    private String mXueDuan;
    /**
     * The account type from the LOGIN reply. It is read when the device-check reply arrives, to
     * decide whether the profile must be completed first.
     */
    private String utype;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseSetContentView(R.layout.activity_login);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        initData();
        // Runs after initData so that the password field matches the saved "savepass" choice each
        // time the screen returns.
        checkLogin();
    }

    private void checkLogin() {
        String password = mSharedPreferences.getString("password", "");
        // Logs a mask, or an empty string, in place of the stored password.
        Log.i("loginactivity", "记录的密码：" + (password.isEmpty() ? "" : "******"));
        if (!mSharedPreferences.getBoolean("savepass", false)) {
            savepass_cb.setChecked(false);
            meditPassword.setText("");
        } else {
            savepass_cb.setChecked(true);
            meditPassword.setText(password);
        }
    }

    private void initView() {
        defaultSharedPreferences = PreferenceManager
                .getDefaultSharedPreferences(this);
        hideMbtnBack();
        // The right title button opens RegisterActivity through onClick.
        getMbtnRight().setVisibility(View.VISIBLE);
        setMimgTitle(R.drawable.title_login);
        meditUserName = (EditText) findViewById(R.id.editUserName);
        // The space-removing filter comes before the length cap, which is 50 characters for the
        // name and 20 for the password.
        meditUserName.setFilters(new InputFilter[] { input,
                new InputFilter.LengthFilter(50) });
        meditPassword = (EditText) findViewById(R.id.editPassword);
        meditPassword.setFilters(new InputFilter[] { input,
                new InputFilter.LengthFilter(20) });
        login_rl = (RelativeLayout) findViewById(R.id.login_rl);
        savepass_cb = (CheckBox) findViewById(R.id.jizhu_check);
        tv_loginTitle = (TextView) findViewById(R.id.tv_loginTitle);
        tv_loginTitle.setText(mSharedPreferences.getString("studentSchool", "")
                + tv_loginTitle.getText().toString());

    }

    private void initData() {

        // Extra left padding for the check box, on this one device model only.
        if ("GT-N5100".equals(Build.MODEL)) {
            savepass_cb.setPadding(25, 0, 0, 0);
        }

        // Cleared on each resume; login fills them again before any request is sent.
        mUserName = "";
        mPassword = "";

        String username = mSharedPreferences.getString("username", "");
        if (!username.equals("")) {
            meditUserName.setText(username);
        }
        Log.i("LoginActivity", "获取到的用户名：" + username);
        // touch login_rl关闭键盘
        touchPinMuCloseJianPan(login_rl);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.btnRight:
                startActivity(new Intent(this, RegisterActivity.class));
                break;
            case R.id.btn_forget:
                startActivity(new Intent(this, FindPassword.class));
                break;
            case R.id.btnLogin:
                login();
                break;
        }
    }

    /**
     * The checks run in order and only the first problem is reported: empty name, then empty
     * password, then a password shorter than six characters. Example: name "tom" with password
     * "abc12" has length 5, so it gets the too-short message and no request is sent.
     */
    private void login() {
        Log.i(TAG, "login()开始");
        mUserName = meditUserName.getText().toString().trim();
        mPassword = meditPassword.getText().toString().trim();
        if (mUserName.equals("")) {
            showToast(getResources().getString(R.string.UserName_cannot_null));
        } else if (mPassword.equals("")) {
            showToast(getResources().getString(R.string.Password_cannot_null));
        } else if (mPassword.length() < 6) {
            showToast(getResources().getString(R.string.Password_cannot_less6));
        } else {
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("username", mUserName);
            map.put("password", mPassword);
            getData(map, Task.LOGIN);
            Log.i(TAG, "login() 传递完参数");
        }
    }

    @Override
    public void refresh(Object... param) {

        // param[0] is the task id given to getData, and param[1] is the parsed reply for that
        // task.
        int type = (Integer) param[0];
        Object obj = param[1];
        switch (type) {
            case Task.LOGIN:
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                UserInfo userInfo = (UserInfo) obj;
                if (userInfo != null) {
                    if (userInfo.success.equals("1")) {
                        // 记录密码
                        if (savepass_cb.isChecked()) {
                            mSharedPreferencesEditor.putBoolean("savepass",
                                    true);
                        } else {
                            mSharedPreferencesEditor.putBoolean("savepass",
                                    false);
                        }
                        // "username" keeps the name as typed, which initData and HomeActivity read
                        // back; the "userName" key below holds the name from the reply.
                        mSharedPreferencesEditor.putString("username",
                                mUserName);
                        mSharedPreferencesEditor.putString("password",
                                mPassword);
                        mSharedPreferencesEditor.putString("userID",
                                userInfo.getUser_id());
                        Log.i("map3_tag", "LoginActivity存的userid：" + userInfo.getUser_id());
                        mXueDuan = userInfo.getXueduan();
                        // Also kept in Const.CURRENT_XUEDUAN so it can be read without the
                        // preferences.
                        Const.CURRENT_XUEDUAN = mXueDuan;
                        mSharedPreferencesEditor.putString("xueduan", mXueDuan);
                        mSharedPreferencesEditor
                                .putString("city", userInfo.getCity());
                        mSharedPreferencesEditor.putString("sound_effect",
                                userInfo.getSound_effect());
                        mSharedPreferencesEditor.putString("music",
                                userInfo.getMusic());

                        // The device's ANDROID_ID, which is stored and also sent with the device
                        // check.
                        String deviceID = Settings.Secure.getString(getContentResolver(),
                                Settings.Secure.ANDROID_ID);
                        mSharedPreferencesEditor.putString("deviceID",
                                deviceID);
                        mSharedPreferencesEditor.putString("userID",
                                userInfo.getUser_id());
                        mSharedPreferencesEditor.putString("userName",
                                userInfo.getUsername());
                        mSharedPreferencesEditor.putString("stu_phone",
                                userInfo.getStu_phone());
                        mSharedPreferencesEditor.putString("studentSchool",userInfo.getStudent_school());
                        // commit writes all the edits above synchronously before the device-check
                        // request is sent.
                        mSharedPreferencesEditor.commit();
                        utype = userInfo.getType();
                        // 设备校验（50），之后进入主界面或完善资料
                        HashMap<String, String> checkMap = new HashMap<String, String>();
                        checkMap.put("userID", userInfo.getUser_id());
                        checkMap.put("deviceID", deviceID);
                        // This is the second step of login; its reply comes back to refresh as
                        // USERS_CHECKMAC.
                        getData(checkMap, Task.USERS_CHECKMAC);

                    } else {
                        Log.i(TAG, "返回数据失败");
                        showToast(userInfo.message);
                    }
                } else {
                    showToast(getResources().getString(R.string.NoInternet));
                }
                break;
            case Task.USERS_CHECKMAC:
                try {
                    // A null reply makes the check below throw; the catch prints the trace and
                    // nothing else happens.
                    UserInfo mUserInfo = (UserInfo) obj;
                    if (mUserInfo.success != null
                            && mUserInfo.success.equals("1")) {
                        // The session id is kept both on this activity and in Const.sid, where
                        // other screens can read it.
                        main_sid = mUserInfo.getSid();
                        Const.sid = main_sid;
                        //校验此账号是否需要完善用户信息
                        if("11".equals(utype)){
                            String stu_name = mSharedPreferences.getString("stu_name","");
                            String stu_phone = mSharedPreferences.getString("stu_phone","");
                            String stu_qq = mSharedPreferences.getString("stu_qq", "");
                            String parent_phone = mSharedPreferences.getString("parent_phone","");
                            if("".equals(stu_name) || "".equals(stu_phone) || "".equals(stu_qq) || "".equals(parent_phone)){
                                //弹出完善用户资料窗口
                                startActivity(new Intent(this,UserInfoActivity.class));
                            }else{
                                //进入HomeActivity界面
                                gotoMain();
                            }
                        }else{
                            //进入HomeActivity界面
                            gotoMain();
                        }
                        Log.i("map3_tag", "main_sid:" + main_sid + " Const.sid:" + Const.sid);
                    } else if (mUserInfo.success != null
                            && mUserInfo.success.equals("0")) {
                        showToast("获取失败");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
        // Runs after either case, so the progress dialog also closes after the device-check reply,
        // which does not dismiss it above.
        if ((progressDialog != null) && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

    }

    /**
     * Empties the whole "setting_personInfo" preference file before opening HomeActivity. It then
     * finishes this screen so Back from Home does not return here.
     */
    private void gotoMain() {
        Log.i(TAG, "存储返回值");
        SharedPreferences setting_personInfo = getSharedPreferences(
                "setting_personInfo", MODE_PRIVATE);
        SharedPreferences.Editor setting_personInfo_editor = setting_personInfo
                .edit();
        setting_personInfo_editor.clear();
        setting_personInfo_editor.commit();
        startActivity(new Intent(this, HomeActivity.class));
        finish();
        Log.i(TAG, "跳转到HomeActivity");
    }

    /**
     * Builds a dialog that cannot be cancelled. For NO_WIFI, confirming dismisses it and starts
     * UpdateAppManager.checkUpdateInfo with a dto whose url is down_url. Exceptions thrown by show
     * are ignored.
     */
    public void inidialog(int source) {

        final MyDialog my = new MyDialog(this);
        my.setTitle(getResources().getString(R.string.notice));
        my.setMessageSize(18.0f);
        my.setCancelable(false);
        my.setNegativeButtonGone();
        switch (source) {
            case NO_WIFI:
                my.setMessage(getResources().getString(R.string.no_wifi_update));
                my.setPositiveButton("", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        my.dismiss();
                        UpdateAppManager updateManager = new UpdateAppManager(
                                LoginActivity.this);
                        UpdateApkInfoDto udto = new UpdateApkInfoDto();
                        udto.setUrl(down_url);
                        updateManager.checkUpdateInfo(udto);
                    }

                });
                my.setNegativeButton("", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        my.dismiss();
                    }
                });
                break;
        }
        try {
            my.show();
        } catch (Exception e) {
        }
    }

    private final int NO_WIFI = 2;

    /**
     * Removes every space from inserted text. Each non-space char is copied to result, so the
     * unused tail stays '\0', and trim drops those trailing chars because it removes anything up
     * to ' '. Example: "a b" gives result {'a','b','\0'}, the String "ab\0", and after trimming
     * "ab".
     */
    public InputFilter input = new InputFilter() {
        public CharSequence filter(CharSequence src, int start, int end,
                                   Spanned dst, int dstart, int dend) {
            Log.d(TAG, "start:" + start + ";end:" + end);
            Log.d(TAG, "dstart:" + dstart + ";dend:" + dend);
            // An empty source means a deletion; returning null keeps the change as it is.
            if (src.length() < 1) {
                return null; // 删除字符，不用过滤
            } else {
                char[] temp = src.toString().toCharArray(); // 一个一个字符遍历，去除其中的空格。
                char[] result = new char[temp.length];
                int j = 0;
                for (int i = 0; i < temp.length; i++) {
                    if (temp[i] != ' ') {
                        result[j++] = temp[i]; // 获取到非空格的字符
                    }
                }
                // 把数组转换为String 类型输出
                return String.valueOf(result).trim();
            }
        }
    };

    private final int NOTIME = 1;

    // 返回键按下的次数
    private int count = 0;
    /**
     * Set from the device-check reply and empty until then.
     */
    private String main_sid = "";

    @Override
    public void onBackPressed() {
        // The first press shows the exit hint and the second calls backToAll.
        count++;
        if (count == 1) {
            Toast.makeText(mContext,
                    getResources().getString(R.string.exittip),
                    Toast.LENGTH_SHORT).show();

        } else if (count == 2) {
            backToAll();
        }
    }

}
