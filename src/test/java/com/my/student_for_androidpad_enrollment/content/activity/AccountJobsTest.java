package com.my.student_for_androidpad_enrollment.content.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.my.student_for_androidpad_enrollment.content.AppTest;
import com.my.student_for_androidpad_enrollment.content.R;
import com.my.student_for_androidpad_enrollment.content.activity.HuiYiGuan.HuiYiGuanActivity;
import com.my.student_for_androidpad_enrollment.content.activity.Register.FindPassword;
import com.my.student_for_androidpad_enrollment.content.activity.Register.JiaoCaiActivity;
import com.my.student_for_androidpad_enrollment.content.activity.Register.RegisterActivity;
import com.my.student_for_androidpad_enrollment.content.util.Const;
import com.my.student_for_androidpad_enrollment.content.view.MyDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 2 to 5: recover a password, register, choose the textbook editions, the home screen. */
public class AccountJobsTest extends AppTest {

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static boolean toast(String text) {
        return idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The code the stand-in "sent" to the phone (its log shows it; the test reads the same record). */
    static String sms(String phone) throws Exception {
        return server.db.getJSONObject("sms").getJSONObject(phone).getString("code");
    }

    static LoginActivity login(String name, String password) {
        LoginActivity login = show(LoginActivity.class);
        type(login, R.id.editUserName, name);
        type(login, R.id.editPassword, password);
        login.findViewById(R.id.btnLogin).performClick();
        return login;
    }

    @Test
    public void recoverPasswordByPhoneCodeThenLogInWithTheNewOne() throws Exception {
        FindPassword find = show(FindPassword.class);
        type(find, R.id.find_editphone, "13800138000");
        assertTrue(idleUntil(() -> find.findViewById(R.id.find_btn_getnumber).isEnabled()));
        find.findViewById(R.id.find_btn_getnumber).performClick();
        assertTrue(toast("短信发送成功"));
        String code = sms("13800138000");
        type(find, R.id.find_editnumber, code.substring(0, 5) + (code.charAt(5) == '0' ? 1 : 0));
        TextView wrong = find.findViewById(R.id.tv_nummberWrong);
        assertTrue(idleUntil(() -> "验证码输入错误！".equals(wrong.getText().toString())));
        type(find, R.id.find_editpassword, "newpass1");
        type(find, R.id.find_editpassword_yes, "newpass2");
        find.findViewById(R.id.find_btn_changePassword).performClick();
        assertEquals("验证码输入错误！", ShadowToast.getTextOfLatestToast());

        type(find, R.id.find_editnumber, code);
        assertTrue(idleUntil(() -> find.findViewById(R.id.tv_nummberRight).isEnabled()));
        find.findViewById(R.id.find_btn_changePassword).performClick();
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        type(find, R.id.find_editpassword_yes, "newpass1");
        find.findViewById(R.id.find_btn_changePassword).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted(find).getComponent().getClassName());

        LoginActivity old = login("teacher01", "abc123");
        assertTrue(toast("用户名或密码错误"));
        assertEquals(null, shadowOf(old).getNextStartedActivity());
        assertEquals(HomeActivity.class.getName(), nextStarted(login("teacher01", "newpass1")).getComponent().getClassName());
    }

    @Test
    public void registerWithPhoneCodeThenChooseSeniorEditionsAndEnterHome() throws Exception {
        LoginActivity login = show(LoginActivity.class);
        login.findViewById(R.id.btnRight).performClick(); // 注册 (LoginActivity hides this title-bar button)
        ActivityController<RegisterActivity> screen = Robolectric.buildActivity(RegisterActivity.class, nextStarted(login)).setup();
        RegisterActivity register = screen.get();
        type(register, R.id.editUserName, "teacher01");
        type(register, R.id.editPassword, "abc12");
        type(register, R.id.editConfirmPassword, "abc12");
        type(register, R.id.editPhone, "13700137000");
        register.findViewById(R.id.rbChu).performClick();
        register.findViewById(R.id.btnRegister).performClick();
        assertEquals("密码不能少于6位", ShadowToast.getTextOfLatestToast());
        type(register, R.id.editPassword, "abc123");
        type(register, R.id.editConfirmPassword, "abc123");
        register.findViewById(R.id.btnAuthCode).performClick();
        assertTrue(idleUntil(() -> server.db.optJSONObject("sms").has("13700137000")));
        type(register, R.id.authCode, sms("13700137000"));
        register.findViewById(R.id.btnRegister).performClick();
        assertTrue(toast("该用户名已被注册"));
        type(register, R.id.editUserName, "teacher09");
        register.findViewById(R.id.btnRegister).performClick();
        Intent next = nextStarted(register);
        assertEquals("13700137000", next.getStringExtra("phone"));
        screen.destroy();

        JiaoCaiActivity jiaocai = show(JiaoCaiActivity.class, next);
        jiaocai.findViewById(R.id.rbGao).performClick();
        Spinner biology = jiaocai.findViewById(R.id.spBiologyCe);
        assertTrue(idleUntil(() -> biology.getAdapter() != null));
        jiaocai.findViewById(R.id.btnnext).performClick();
        assertEquals(HomeActivity.class.getName(), nextStarted(jiaocai).getComponent().getClassName());

        show(HomeActivity.class);
        assertTrue(idleUntil(() -> "30511".equals(Const.Biologybook.getBookID())));
        assertEquals("3", Const.CURRENT_XUEDUAN);
        assertEquals("30711", Const.YuWenBook.getBookID());
    }

    @Test
    public void homeWithoutBooksPromptsForThemThenOpensHubAndListAndLeavesOnSecondBack() {
        HomeActivity home = show(HomeActivity.class, nextStarted(login("teacher02", "abc123")));
        assertTrue(idleUntil(() -> ShadowDialog.getLatestDialog() instanceof MyDialog));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialogPositive).performClick();
        Intent jiaocai = nextStarted(home);
        assertEquals(JiaoCaiActivity.class.getName(), jiaocai.getComponent().getClassName());
        assertEquals("teacher02", jiaocai.getStringExtra("userName"));
        assertEquals("13900139000", jiaocai.getStringExtra("phone"));

        home.findViewById(R.id.tv_zhenduan02).performClick();
        assertEquals(HuiYiGuanActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.findViewById(R.id.tv_enroll01).performClick();
        assertEquals(EnrollmentManageActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.onBackPressed();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }
}
