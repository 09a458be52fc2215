/*
 * Logs in through the login screen with the seeded account and checks the start of the home
 * screen, the session id and that ticked credentials come back on the next showing. It also checks
 * the short-password toast and the server's refusal of a wrong password.
 */
package com.my.student_for_androidpad_enrollment.content.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.my.student_for_androidpad_enrollment.content.AppTest;
import com.my.student_for_androidpad_enrollment.content.R;
import com.my.student_for_androidpad_enrollment.content.util.Const;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Job 1: log in at the launcher screen. */
public class LoginTest extends AppTest {

    private static void type(LoginActivity login, String name, String password) {
        ((EditText) login.findViewById(R.id.editUserName)).setText(name);
        ((EditText) login.findViewById(R.id.editPassword)).setText(password);
        // The button is pressed only after both fields are set.
        login.findViewById(R.id.btnLogin).performClick();
    }

    @Test
    public void seededTeacherLogsInAndIsRememberedNextTime() throws Exception {
        LoginActivity login = show(LoginActivity.class);
        ((CheckBox) login.findViewById(R.id.jizhu_check)).setChecked(true);
        // The remember box is ticked before this login, so the next login screen comes back
        // filled.
        type(login, "teacher01", "abc123");

        Intent home = nextStarted(login);
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(login.isFinishing());
        // Compared with the server's stored sID rather than a fixed text, because that id is
        // random.
        assertEquals(server.find("users", "id", "1").getString("sID"), Const.sid);

        // A new screen shows the saved name and password.
        LoginActivity again = show(LoginActivity.class);
        assertEquals("teacher01", ((EditText) again.findViewById(R.id.editUserName)).getText().toString());
        assertEquals("abc123", ((EditText) again.findViewById(R.id.editPassword)).getText().toString());
    }

    @Test
    public void shortOrRefusedPasswordShowsItsToast() {
        LoginActivity login = show(LoginActivity.class);
        type(login, "teacher01", "abc12");
        // The length is checked before any request, so the toast is there at once.
        assertEquals("密码不能少于6位", ShadowToast.getTextOfLatestToast());

        type(login, "teacher01", "abc124");
        // This refusal comes in the server's reply, so the toast is polled for.
        assertTrue(idleUntil(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast())));
        // A refused login starts no screen.
        assertNull(shadowOf(login).getNextStartedActivity());
    }
}
