package com.my.student_for_androidpad_enrollment.content.activity;

import static com.my.student_for_androidpad_enrollment.content.activity.AccountJobsTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.my.student_for_androidpad_enrollment.content.AppTest;
import com.my.student_for_androidpad_enrollment.content.R;
import com.my.student_for_androidpad_enrollment.content.activity.Register.LegalNoticeActivity;
import com.my.student_for_androidpad_enrollment.content.dto.BookDto;
import com.my.student_for_androidpad_enrollment.content.util.Const;
import com.my.student_for_androidpad_enrollment.content.view.MyDialog;
import com.my.student_for_androidpad_enrollment.content.view.MySettingVersionDialog;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.zip.ZipFile;

/** Jobs 6 to 9 of the seeded junior teacher: version check, change editions, the static pages, the profile. */
public class AccountPagesTest extends AppTest {

    @Before
    public void loggedIn() {
        RuntimeEnvironment.getApplication().getSharedPreferences("student_pad", 0).edit().putString("userID", "1").commit();
    }

    @Test
    public void versionCheckFindsTheNewReleaseAndHandsItsPackageToTheInstaller() throws Exception {
        HomeActivity home = show(HomeActivity.class);
        home.findViewById(R.id.tv_versionCheck).performClick();
        assertTrue(idleUntil(() -> ShadowDialog.getLatestDialog() instanceof MyDialog));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("2、系统检测到有新版本1.1,确认是否升级？", ((TextView) dialog.findViewById(R.id.tv_dialogMessage)).getText().toString());
        dialog.findViewById(R.id.btn_dialogPositive).performClick();
        Intent install = nextStarted(home);
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertNotNull(new ZipFile(install.getData().getPath()).getEntry("release.txt"));
    }

    @Test
    public void juniorTeacherChangesMathEditionAndTheNextHomeLoadHasIt() {
        show(HomeActivity.class);
        assertTrue(idleUntil(() -> "20211".equals(Const.Mathbook.getBookID())));
        MySettingVersionDialog setting = show(MySettingVersionDialog.class);
        Spinner math = setting.findViewById(R.id.spMathBook);
        assertTrue(idleUntil(() -> math.getAdapter() != null));
        math.setSelection(1);
        idleUntil(() -> true);
        setting.findViewById(R.id.btn_savebanben).performClick();
        assertTrue(idleUntil(setting::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(setting).getResultCode());

        Const.Mathbook = new BookDto();
        show(HomeActivity.class);
        assertTrue(idleUntil(() -> "20221".equals(Const.Mathbook.getBookID())));
    }

    @Test
    public void kefuAndLegalNoticeShowTheirText() {
        KefuActivity kefu = show(KefuActivity.class);
        assertNotNull(((ImageView) kefu.findViewById(R.id.imgTitle)).getDrawable());
        assertTrue(shows(kefu, R.string.account_kefu_text));
        assertTrue(shows(show(LegalNoticeActivity.class), R.string.account_law_text));
    }

    static boolean shows(Activity screen, int text) {
        ArrayList<View> found = new ArrayList<>();
        screen.getWindow().getDecorView().findViewsWithText(found, screen.getString(text), View.FIND_VIEWS_WITH_TEXT);
        return found.size() == 1 && found.get(0).isShown();
    }

    @Test
    public void profileOfFourFieldsIsSavedThenHome() throws Exception {
        UserInfoActivity info = show(UserInfoActivity.class);
        type(info, R.id.editStuName, "李明");
        type(info, R.id.editStuPhone, "13600136000");
        type(info, R.id.editStuQQ, "12345678");
        type(info, R.id.editParentPhone, "13500135000");
        info.findViewById(R.id.btnSaveUserInfo).performClick();
        assertEquals(HomeActivity.class.getName(), nextStarted(info).getComponent().getClassName());
        assertEquals("12345678", server.find("users", "id", "1").getString("stu_qq"));
    }
}
