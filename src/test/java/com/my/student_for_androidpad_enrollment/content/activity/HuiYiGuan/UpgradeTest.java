/*
 * Drives the two prize flows of the improvement screens and checks the prize text before and after
 * the improvement is done. The first test opens a Chinese diagnosis report and starts its
 * improvement plan, where the prize is refused. It then marks the diagnosis's wrong questions as
 * passed in the server's data and shows the same plan intent again, checking its three web pages
 * and that the prize is given once and refused after. The second seeds an English diagnosis and
 * goes through the top-student page, the pushed questions and the prize. Every screen reads the
 * `Const` statics set before it is shown and the userID written before each test.
 */
package com.my.student_for_androidpad_enrollment.content.activity.HuiYiGuan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.my.student_for_androidpad_enrollment.content.AppTest;
import com.my.student_for_androidpad_enrollment.content.R;
import com.my.student_for_androidpad_enrollment.content.util.Const;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** Jobs 22 and 23: the improvement plan of a Chinese diagnosis and the top-student improvement of an English one, with their prizes. */
public class UpgradeTest extends AppTest {

    @Before
    public void logIn() {
        // Each test runs as user 1. `commit()` writes at once, so the value is in place before the
        // first screen is shown.
        RuntimeEnvironment.getApplication().getSharedPreferences("student_pad", 0).edit().putString("userID", "1").commit();
    }

    /** Waits until the screen's request has come back (its progress dialog is dismissed). */
    private static void settle() {
        // Relies on the latest dialog being the screen's progress dialog, so call it only after a
        // screen has opened one.
        assertTrue(idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing()));
    }

    /** Taps the button, shows the screen it starts and returns the text that screen's view comes to show. */
    @SuppressWarnings("unchecked")
    private static String opened(Activity from, int button, int text) throws Exception {
        from.findViewById(button).performClick();
        // The intent the click started; `Class.forName` on its component lets one helper show any
        // target screen, and the unchecked cast is why the warning is suppressed.
        Intent next = nextStarted(from);
        TextView view = show((Class<Activity>) Class.forName(next.getComponent().getClassName()), next).findViewById(text);
        // The result is not asserted here: if the text never arrives, an empty string comes back
        // and the caller's `assertEquals` fails on it.
        idleUntil(() -> view.getText().length() > 0);
        return view.getText().toString();
    }

    /** The page at the address the screen gave the web view, fetched. */
    private static String page(Activity screen, int web) throws Exception {
        String url = shadowOf((WebView) screen.findViewById(web)).getLastLoadedUrl();
        // The URL is the assertion message, so a failure shows which address was loaded.
        assertTrue(url, url.startsWith(server.url() + "/ifdood_dev01/v2/yiguan/getReport1_"));
        // The page is fetched over HTTP, and try-with-resources closes the stream even when
        // reading fails.
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void planOfAChineseDiagnosisGivesItsPrizeOnceItsImprovementIsPassed() throws Exception {
        // Differs from the intent's did "1", so the 编号：1 check below passes only when the plan's
        // number follows the report's did and not this field.
        Const.HUIYIGUAN_DID = "99";
        ZhenduanReportShareActivity report = show(ZhenduanReportShareActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ZhenduanReportShareActivity.class).putExtra("html", "about:blank").putExtra("did", "1").putExtra("subject", "07"));
        // Drains the screen the report starts on opening, so that `nextStarted` after the upgrade
        // tap returns the plan's intent.
        shadowOf(report).getNextStartedActivity(); // PersonInfoActivity
        report.findViewById(R.id.btnUpgrade).performClick();
        // Kept so the plan can be shown again after the server's data changes.
        Intent plan = nextStarted(report);
        UpGradeTotalActivity unfinished = show(UpGradeTotalActivity.class, plan);
        assertEquals("编号：1", ((TextView) unfinished.findViewById(R.id.tvDid)).getText().toString());
        settle();
        // Before the improvement is passed, the prize screen shows the refusal text.
        assertEquals("完成全部提分方案后才能领取超级大奖", opened(unfinished, R.id.btnGetSuperPrize, R.id.tvPrize));

        // the seeded diagnosis's two wrong questions pass their improvement (319)
        server.find("yuwenDiagnoses", "id", "1").getJSONObject("tisheng").put("7012", "1").put("7014", "1");
        // A new screen from the same intent loads the changed diagnosis, now with both questions
        // passed.
        UpGradeTotalActivity finished = show(UpGradeTotalActivity.class, plan);
        WebView tisheng = finished.findViewById(R.id.wbTiSheng);
        // The improvement web view being shown is taken as the sign that loading is done.
        assertTrue(idleUntil(() -> tisheng.isShown()));
        // the three pages come from the stand-in (the server setting) and follow the diagnosis
        assertTrue(page(finished, R.id.wbTiSheng).contains("已通过"));
        assertTrue(page(finished, R.id.wbZhiLiao).contains("修辞手法"));
        // The diagnosis web view is checked only after this tap.
        finished.findViewById(R.id.tvZhenduan).performClick();
        assertTrue(page(finished, R.id.wbZhenDuan).contains("得分：6 / 12"));
        assertEquals("恭喜你，成功领取超级大奖！", opened(finished, R.id.btnGetSuperPrize, R.id.tvPrize));
        // A second claim on the same screen is refused, so the prize is given only once.
        assertEquals("已经领取过了", opened(finished, R.id.btnGetSuperPrize, R.id.tvPrize));

        finished.findViewById(R.id.btnReturnHuiYiGuan).performClick();
        assertEquals(HuiYiGuanActivity.class.getName(), nextStarted(finished).getComponent().getClassName());
    }

    @Test
    public void topStudentImprovementPushesQuestionsAndGivesItsPrizeOnceSubmitted() throws Exception {
        // Diagnosis 90 of user 1 has one wrong grammar answer, on weak point 1105. The JSON is
        // written with unquoted keys and single quotes, which org.json's lenient parser accepts.
        server.db.getJSONArray("englishDiagnoses").put(new JSONObject("{id:'90',userID:'1',bookID:'20111',zhangID:'2011101',part1:'1',"
                + "part2:'1',served:{},answers:[{stage:'grammar',id:'201203',kid:'1105',answer:'A',right:false}]}"));
        Const.HUIYIGUAN_ZHENDUANID = "90";
        EnUpgradeActivity treatment = show(EnUpgradeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EnUpgradeActivity.class).putExtra("zhiliao_url", "about:blank"));
        treatment.findViewById(R.id.btnXueBa).performClick();
        // Reused at the two later showings of the top-student page.
        Intent page = nextStarted(treatment);
        // The tap copied the diagnosis id from `HUIYIGUAN_ZHENDUANID` into this static.
        assertEquals("90", Const.NEWENGLISHTAG_YINGYONG_PID);
        XueBaZhuanActivity xueba = show(XueBaZhuanActivity.class, page);
        WebView web = xueba.findViewById(R.id.xueba_wbContent);
        // The address carries userID 1 from the preferences and did 90 from the diagnosis.
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("english/xueba.php?userID=1&did=90"));
        settle();
        xueba.findViewById(R.id.btn_superAward).performClick();
        assertEquals("未完成提升，不能领取奖励", ShadowToast.getTextOfLatestToast());
        // A refused claim starts no screen, so the shadow's queue is empty.
        assertNull(shadowOf(xueba).getNextStartedActivity());

        // the page's tuiti: the two single-choice questions of the weak point 1105, both answered B (right)
        ((XueBaZhuanActivity.JavaScriptInterface) shadowOf(web).getJavascriptInterface("demo")).tuiti("90,1");
        // Calling `tuiti` on the interface registered as "demo" does what the page's script would,
        // and starts the question screen.
        ZhiNengTuiTiActivity tuiti = show(ZhiNengTuiTiActivity.class, nextStarted(xueba));
        // The B option exists only once the questions have loaded.
        assertTrue(idleUntil(() -> tuiti.findViewById(R.id.btnB) != null));
        // One round per pushed question. The button is looked up again each round, and 600 ms of
        // real time passes before each tap.
        for (int i = 0; i < 2; i++) {
            Thread.sleep(600);
            tuiti.findViewById(R.id.btnB).performClick();
        }
        assertTrue(idleUntil(tuiti::isFinishing));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // Index 0 takes the first top-student record as the one this submission wrote; both B
        // answers count as right, so right is 2.
        assertEquals(2, server.db.getJSONArray("xuebaTisheng").getJSONObject(0).getInt("right"));

        // Shown again from the same intent so the page reloads with the submitted improvement.
        XueBaZhuanActivity done = show(XueBaZhuanActivity.class, page);
        settle();
        assertEquals("恭喜你，成功领取超级大奖！", opened(done, R.id.btn_superAward, R.id.tvPrize));
        XueBaZhuanActivity claimed = show(XueBaZhuanActivity.class, page);
        settle();
        assertEquals("已经领取过了", opened(claimed, R.id.btn_superAward, R.id.tvPrize));
        claimed.findViewById(R.id.btn_black).performClick();
        assertEquals(HuiYiGuanActivity.class.getName(), nextStarted(claimed).getComponent().getClassName());
    }
}
