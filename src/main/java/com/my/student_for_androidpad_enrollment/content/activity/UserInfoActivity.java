/*
 * Lets the user complete four profile fields. initView fills them from shared preferences. save
 * trims and checks them, then sends them with userID under Task.LOGIN_INFO. On a success reply,
 * refresh writes the same values back to preferences, opens HomeActivity and closes this screen.
 */
package com.my.student_for_androidpad_enrollment.content.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.my.student_for_androidpad_enrollment.content.R;
import com.my.student_for_androidpad_enrollment.content.dto.UserInfo;
import com.my.student_for_androidpad_enrollment.content.service.Task;

import java.util.HashMap;

/**
 * 完善用户资料：学生姓名、学生电话、学生QQ、家长电话
 */
public class UserInfoActivity extends BaseActivity implements View.OnClickListener {

    private EditText editStuName;
    private EditText editStuPhone;
    private EditText editStuQQ;
    private EditText editParentPhone;

    /**
     * Kept from save so refresh stores exactly the trimmed values that were sent, not what the
     * fields hold when the reply arrives.
     */
    private String stuName;
    private String stuPhone;
    private String stuQQ;
    private String parentPhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseSetContentView(R.layout.activity_userinfo);
        initView();
    }

    private void initView() {
        setMimgTitle(R.drawable.title_mycenter);
        editStuName = (EditText) findViewById(R.id.editStuName);
        editStuPhone = (EditText) findViewById(R.id.editStuPhone);
        editStuQQ = (EditText) findViewById(R.id.editStuQQ);
        editParentPhone = (EditText) findViewById(R.id.editParentPhone);
        // A key with no stored value yields an empty field.
        editStuName.setText(mSharedPreferences.getString("stu_name", ""));
        editStuPhone.setText(mSharedPreferences.getString("stu_phone", ""));
        editStuQQ.setText(mSharedPreferences.getString("stu_qq", ""));
        editParentPhone.setText(mSharedPreferences.getString("parent_phone", ""));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Only the save button is handled; other ids fall through.
            case R.id.btnSaveUserInfo:
                save();
                break;
        }
    }

    private void save() {
        stuName = editStuName.getText().toString().trim();
        stuPhone = editStuPhone.getText().toString().trim();
        stuQQ = editStuQQ.getText().toString().trim();
        parentPhone = editParentPhone.getText().toString().trim();
        // 四项都要填，否则下次登录还会要求完善
        if (stuName.equals("") || stuPhone.equals("") || stuQQ.equals("") || parentPhone.equals("")) {
            // Because of trim, a field holding only spaces counts as empty and nothing is sent.
            showToast(getResources().getString(R.string.userinfo_cannot_null));
        } else {
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("userID", userID);
            map.put("stu_name", stuName);
            map.put("stu_phone", stuPhone);
            map.put("stu_qq", stuQQ);
            map.put("parent_phone", parentPhone);
            getData(map, Task.LOGIN_INFO);
        }
    }

    @Override
    public void refresh(Object... param) {
        // Dismissed before the reply is examined, whatever its action id.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        int type = (Integer) param[0];
        Object obj = param[1];
        switch (type) {
            case Task.LOGIN_INFO:
                UserInfo userInfo = (UserInfo) obj;
                // Any success value other than "1" keeps the user on this screen and shows the
                // server's message.
                if (userInfo.success.equals("1")) {
                    mSharedPreferencesEditor.putString("stu_name", stuName);
                    mSharedPreferencesEditor.putString("stu_phone", stuPhone);
                    mSharedPreferencesEditor.putString("stu_qq", stuQQ);
                    mSharedPreferencesEditor.putString("parent_phone", parentPhone);
                    // commit writes synchronously, so the stored profile is in place before
                    // HomeActivity starts.
                    mSharedPreferencesEditor.commit();
                    startActivity(new Intent(this, HomeActivity.class));
                    finish();
                } else {
                    showToast(userInfo.message);
                }
                break;
        }
    }
}
