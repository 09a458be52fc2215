/*
 * Contains Robolectric tests of the account flows, run against the test server set up by AppTest.
 * They cover password recovery, registration followed by textbook choice, the home screen's
 * prompts and navigation, version download, edition changes, the help and legal text pages, and
 * finishing a profile at login. Helpers type text, click views, wait for toasts through idleUntil,
 * read SMS codes from server.db and check the next started activity. Several tests reset static
 * Const book fields before showing a screen, so a later idleUntil can tell when the server's reply
 * has filled them.
 */
package com.my.student_for_androidpad_enrollment.content.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.*;

import com.my.student_for_androidpad_enrollment.content.AppTest;
import com.my.student_for_androidpad_enrollment.content.R;
import com.my.student_for_androidpad_enrollment.content.activity.HuiYiGuan.HuiYiGuanActivity;
import com.my.student_for_androidpad_enrollment.content.activity.Register.*;
import com.my.student_for_androidpad_enrollment.content.dto.BookDto;
import com.my.student_for_androidpad_enrollment.content.util.Const;
import com.my.student_for_androidpad_enrollment.content.view.*;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.zip.ZipFile;

/** Jobs 2 to 9: recover a password, register, textbook editions, home, version check, static pages, profile. */
public class AccountJobsTest extends AppTest {

    /**
     * setText fires the field's TextWatchers, so validation, such as enabling the get-code button,
     * runs just as it would for real typing.
     */
    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static void click(Activity a, int id) {
        // performClick runs listeners synchronously. Results that come back over HTTP still need
        // idleUntil.
        a.findViewById(id).performClick();
    }

    static boolean toast(String text) {
        // Only the latest toast is compared, so a matching toast that a newer one replaces before
        // the check is missed. The helper returns false after 5 s.
        return idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The code the stand-in "sent" (written to its log). */
    static String sms(String phone) throws Exception {
        // Reads db.sms[phone].code. The JSON lookups throw if no code has been recorded for that
        // phone.
        return server.db.getJSONObject("sms").getJSONObject(phone).getString("code");
    }

    static LoginActivity login(String name, String password) {
        // Returns the login screen after the click. Callers wait for the outcome with toast or
        // opens.
        LoginActivity login = show(LoginActivity.class);
        type(login, R.id.editUserName, name);
        type(login, R.id.editPassword, password);
        click(login, R.id.btnLogin);
        return login;
    }

    static void opens(Activity a, Class<?> screen) {
        // nextStarted consumes the started Intent, so a second check on the same screen looks for
        // a later start.
        assertEquals(screen.getName(), nextStarted(a).getComponent().getClassName());
    }

    static <T extends Activity> T asTeacher01(Class<T> screen) {
        // commit writes synchronously, so userID "1" is in the "student_pad" preferences before
        // the screen is created.
        RuntimeEnvironment.getApplication().getSharedPreferences("student_pad", 0).edit().putString("userID", "1").commit();
        return show(screen);
    }

    @Test
    public void recoverPasswordThenLogInWithIt() throws Exception {
        // The controller is kept so the screen can be destroyed later to check the countdown.
        ActivityController<FindPassword> screen = Robolectric.buildActivity(FindPassword.class).setup();
        FindPassword find = screen.get();
        type(find, R.id.find_editphone, "13800138000");
        // The get-code button becomes enabled only after the phone text has been processed, which
        // is why the test idles until then.
        assertTrue(idleUntil(() -> find.findViewById(R.id.find_btn_getnumber).isEnabled()));
        click(find, R.id.find_btn_getnumber);
        assertTrue(toast("短信发送成功"));
        String code = sms("13800138000");
        // Builds a same-length wrong code by changing only the sixth character. For example,
        // "123456" becomes "123450", and "123450" becomes "123451".
        type(find, R.id.find_editnumber, code.substring(0, 5) + (code.charAt(5) == '0' ? 1 : 0));
        assertTrue(idleUntil(() -> "验证码输入错误！".equals(((TextView) find.findViewById(R.id.tv_nummberWrong)).getText().toString())));
        type(find, R.id.find_editpassword, "newpass1");
        type(find, R.id.find_editpassword_yes, "newpass2");
        click(find, R.id.find_btn_changePassword);
        // No idling is needed here, because this validation toast appears synchronously on the
        // click.
        assertEquals("验证码输入错误！", ShadowToast.getTextOfLatestToast());
        type(find, R.id.find_editnumber, code);
        assertTrue(idleUntil(() -> find.findViewById(R.id.tv_nummberRight).isEnabled()));
        click(find, R.id.find_btn_changePassword);
        // With the code now right, the next rule checked is that the two passwords match.
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        type(find, R.id.find_editpassword_yes, "newpass1");
        click(find, R.id.find_btn_changePassword);
        opens(find, LoginActivity.class);
        screen.destroy(); // the countdown stops with the screen
        Button again = find.findViewById(R.id.find_btn_getnumber_no);
        idleUntil(() -> true);
        String shown = again.getText().toString();
        // The text is read after idling, the test waits more than one tick, and then idles again.
        // Unchanged text shows that no countdown tick ran after the screen was destroyed.
        Thread.sleep(1100);
        idleUntil(() -> true);
        assertEquals(shown, again.getText().toString());

        // The old password must now fail with a toast and start no screen.
        LoginActivity old = login("teacher01", "abc123");
        assertTrue(toast("用户名或密码错误"));
        assertNull(shadowOf(old).getNextStartedActivity());
        opens(login("teacher01", "newpass1"), HomeActivity.class);
    }

    @Test
    public void registerThenChooseSeniorEditionsThenHome() throws Exception {
        LoginActivity login = show(LoginActivity.class);
        assertTrue(login.findViewById(R.id.btnRight).isShown());
        click(login, R.id.btnRight); // 注册
        ActivityController<RegisterActivity> screen = Robolectric.buildActivity(RegisterActivity.class, nextStarted(login)).setup();
        RegisterActivity register = screen.get();
        type(register, R.id.editUserName, "teacher01");
        // A 5-character password exercises the minimum-length rule. The check after it requires
        // that the rejected password never appears in the RegisterActivity log.
        type(register, R.id.editPassword, "abc12");
        type(register, R.id.editConfirmPassword, "abc12");
        type(register, R.id.editPhone, "13700137000");
        click(register, R.id.rbChu);
        click(register, R.id.btnRegister);
        assertEquals("密码不能少于6位", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowLog.getLogsForTag("RegisterActivity").stream().noneMatch(l -> l.msg.contains("abc12")));
        type(register, R.id.editPassword, "abc123");
        type(register, R.id.editConfirmPassword, "abc123");
        click(register, R.id.btnAuthCode);
        // The code request is asynchronous, so the test waits until the server has recorded an SMS
        // for this phone.
        assertTrue(idleUntil(() -> server.db.optJSONObject("sms").has("13700137000")));
        type(register, R.id.authCode, sms("13700137000"));
        click(register, R.id.btnRegister);
        // "teacher01" already exists, so the server rejects it, and switching to "teacher09" lets
        // registration continue.
        assertTrue(toast("该用户名已被注册"));
        type(register, R.id.editUserName, "teacher09");
        click(register, R.id.btnRegister);
        Intent next = nextStarted(register);
        screen.destroy();

        JiaoCaiActivity jiaocai = show(JiaoCaiActivity.class, next);
        // Choosing the senior stage loads its book lists, and an adapter on the biology spinner
        // shows they have arrived.
        click(jiaocai, R.id.rbGao);
        Spinner biology = jiaocai.findViewById(R.id.spBiologyCe);
        assertTrue(idleUntil(() -> biology.getAdapter() != null));
        click(jiaocai, R.id.btnnext);
        opens(jiaocai, HomeActivity.class);
        // The book field is cleared so the wait below can see HomeActivity load it again, with the
        // senior stage recorded as "3".
        Const.Biologybook = new BookDto();
        show(HomeActivity.class);
        assertTrue(idleUntil(() -> "30511".equals(Const.Biologybook.getBookID())));
        assertEquals("3", Const.CURRENT_XUEDUAN);
    }

    @Test
    public void homeWithoutBooksPromptsForThemOpensHubAndListLeavesOnSecondBack() {
        HomeActivity home = show(HomeActivity.class, nextStarted(login("teacher02", "abc123")));
        // A user without chosen books gets a MyDialog. Its positive button opens the textbook
        // screen with the user's phone as an extra.
        assertTrue(idleUntil(() -> ShadowDialog.getLatestDialog() instanceof MyDialog));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialogPositive).performClick();
        assertEquals("13900139000", nextStarted(home).getStringExtra("phone")); // JiaoCaiActivity
        click(home, R.id.tv_zhenduan02);
        opens(home, HuiYiGuanActivity.class);
        click(home, R.id.tv_enroll01);
        opens(home, EnrollmentManageActivity.class);
        // The first back press only shows the toast, and the second stops the service.
        home.onBackPressed();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        home.onBackPressed();
        assertNotNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService());
    }

    @Test
    public void versionCheckDownloadsTheNewPackage() throws Exception {
        HomeActivity home = asTeacher01(HomeActivity.class);
        click(home, R.id.tv_versionCheck);
        assertTrue(idleUntil(() -> ShadowDialog.getLatestDialog() instanceof MyDialog));
        // The dialog text comes from the server's version reply. Its positive button downloads the
        // package and starts an install Intent.
        assertEquals("2、系统检测到有新版本1.1,确认是否升级？",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialogMessage)).getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialogPositive).performClick();
        Intent install = nextStarted(home);
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The downloaded file must be a zip archive that contains release.txt.
        assertNotNull(new ZipFile(install.getData().getPath()).getEntry("release.txt"));
    }

    @Test
    public void juniorTeacherChangesMathAndChineseEditions() {
        // The field is cleared, then the test waits until the home screen fills it with "20211".
        Const.Mathbook = new BookDto();
        asTeacher01(HomeActivity.class);
        assertTrue(idleUntil(() -> "20211".equals(Const.Mathbook.getBookID())));
        MySettingVersionDialog setting = show(MySettingVersionDialog.class);
        Spinner math = setting.findViewById(R.id.spMathBook);
        Spinner chinese = setting.findViewById(R.id.spChineseCe);
        assertTrue(idleUntil(() -> math.getAdapter() != null && chinese.getAdapter() != null));
        math.setSelection(1);
        chinese.setSelection(1);
        // Idling lets the spinners' selection callbacks run before save reads them.
        idleUntil(() -> true);
        click(setting, R.id.btn_savebanben);
        assertTrue(idleUntil(setting::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(setting).getResultCode());
        Const.Mathbook = new BookDto();
        show(HomeActivity.class);
        // After saving, a fresh home load must report the second math edition's id.
        assertTrue(idleUntil(() -> "20221".equals(Const.Mathbook.getBookID())));
        Const.YuWenBook = new BookDto();
        // This sets the hub's subject code before it is shown, and the wait below expects that
        // subject's book name.
        Const.HUIYIGUAN_SUBJECT = "07";
        HuiYiGuanActivity hub = show(HuiYiGuanActivity.class);
        TextView book = hub.findViewById(R.id.tvBookName);
        assertTrue(idleUntil(() -> "人教版 七年级下册".equals(book.getText().toString())));
    }

    @Test
    public void stageTappedBeforeTheBooksArriveIsBuiltWhenTheyDo() {
        MySettingVersionDialog setting = asTeacher01(MySettingVersionDialog.class);
        // The stage is tapped right after creation, before the book lists arrive. The biology
        // spinner must still be built and shown once they do.
        click(setting, R.id.rbGao);
        Spinner biology = setting.findViewById(R.id.spBiologyBook);
        assertTrue(idleUntil(() -> biology.getAdapter() != null && biology.isShown()));
    }

    @Test
    public void kefuFromHomeAndLegalNoticeFromRegisterShowTheirText() {
        HomeActivity home = asTeacher01(HomeActivity.class);
        click(home, R.id.tv_kefu);
        opens(home, KefuActivity.class);
        KefuActivity kefu = show(KefuActivity.class);
        assertNotNull(((ImageView) kefu.findViewById(R.id.imgTitle)).getDrawable());
        assertTrue(shows(kefu, R.string.account_kefu_text));
        RegisterActivity register = show(RegisterActivity.class);
        click(register, R.id.tvLegalNotice);
        opens(register, LegalNoticeActivity.class);
        assertTrue(shows(show(LegalNoticeActivity.class), R.string.account_law_text));
    }

    static boolean shows(Activity screen, int text) {
        // Passes only when exactly one view shows the string and that view is visible.
        ArrayList<View> found = new ArrayList<>();
        screen.getWindow().getDecorView().findViewsWithText(found, screen.getString(text), View.FIND_VIEWS_WITH_TEXT);
        return found.size() == 1 && found.get(0).isShown();
    }

    @Test
    public void unfinishedProfileIsAskedAtLoginThenSavedAndHomeNextTime() throws Exception {
        // This account has an unfinished profile, so login opens UserInfoActivity. After saving,
        // the server's user record with id "3" holds the QQ number, and the next login goes
        // straight home.
        opens(login("student01", "abc123"), UserInfoActivity.class);
        UserInfoActivity info = show(UserInfoActivity.class);
        type(info, R.id.editStuName, "李明");
        type(info, R.id.editStuPhone, "13600136000");
        type(info, R.id.editStuQQ, "12345678");
        type(info, R.id.editParentPhone, "13500135000");
        click(info, R.id.btnSaveUserInfo);
        opens(info, HomeActivity.class);
        assertEquals("12345678", server.find("users", "id", "3").getString("stu_qq"));
        opens(login("student01", "abc123"), HomeActivity.class);
    }
}
