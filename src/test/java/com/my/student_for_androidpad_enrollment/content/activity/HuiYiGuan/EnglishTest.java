/*
 * Runs the English diagnosis screens against the test server. `start` writes the teacher and
 * chapter into preferences and the static `Const` fields, and `seed` stores a diagnosis record in
 * `server.db`. `answer` fills in whatever question the screen shows, submits it, and waits for the
 * next question or for a started activity. The tests read the report by fetching the `html` extra
 * over HTTP and matching table rows of section, right count and total. `Const` and the `server`
 * system property are static and shared, so each test sets them again and puts the property back
 * after pointing it at a closed port.
 */
package com.my.student_for_androidpad_enrollment.content.activity.HuiYiGuan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.my.student_for_androidpad_enrollment.content.AppTest;
import com.my.student_for_androidpad_enrollment.content.R;
import com.my.student_for_androidpad_enrollment.content.util.Const;
import com.my.student_for_androidpad_enrollment.content.util.HttpQuery;
import com.my.student_for_androidpad_enrollment.content.util.Utils;
import com.my.student_for_androidpad_enrollment.content.view.BlankParent1;
import com.my.student_for_androidpad_enrollment.content.view.MyProgressDialog;
import com.my.student_for_androidpad_enrollment.content.view.SingleFill;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.Scanner;

/** English diagnosis part 1 and 2, the status screen, sharing the report and recording the student. */
public class EnglishTest extends AppTest {

    /** The teacher and chapter the hub would set. */
    private static void start(String userID, String zhangID) {
        // Teacher IDs are per test, so a stored diagnosis seeded for one user is not seen by
        // another.
        RuntimeEnvironment.getApplication().getSharedPreferences("student_pad", 0).edit().putString("userID", userID).commit();
        // Every `Const` field the screens read is set here, because static values left by an
        // earlier test would otherwise carry over.
        Const.Englishbook.setBookID("20111");
        Const.HUIYIGUAN_CHARPTER_ID = zhangID;
        Const.HUIYIGUAN_SUBJECT = "01";
        Const.HUIYIGUAN_PARENTID = "";
        Const.HUIYIGUAN_ZHENDUANID = "";
    }

    /** A stored diagnosis of the user and chapter with these parts done. */
    private static String seed(String userID, String zhangID, String part1, String part2) throws Exception {
        // Appends a record with a string id to `englishDiagnoses`. Callers pass "1" or "0" for
        // `part1` and `part2`, and `statusShowsTheNextStep` relies on those values to choose which
        // start button shows.
        String id = String.valueOf(server.nextId("englishDiagnoses"));
        server.db.getJSONArray("englishDiagnoses").put(new JSONObject().put("id", id).put("userID", userID).put("bookID", "20111")
                .put("zhangID", zhangID).put("part1", part1).put("part2", part2).put("answers", new org.json.JSONArray()).put("served", new JSONObject()));
        return id;
    }

    /** Answers the question on the screen (an option letter or a blank's text per question or sub-question) and waits for the next. */
    private static void answer(Activity screen, String... answers) throws Exception {
        Thread.sleep(600); // a second tap within 0.5 s is taken as a double tap
        ViewGroup middle = screen.findViewById(R.id.rlMiddle);
        assertTrue(idleUntil(() -> middle.getChildAt(0) != null)); // the first question comes with the server's reply
        View question = middle.getChildAt(0);
        // Only grouped questions have `llSubQuestion`. For a single question this is null and the
        // question view itself takes the one answer.
        ViewGroup subs = question.findViewById(R.id.llSubQuestion);
        for (int i = 0; i < answers.length; i++) {
            View one = subs == null ? question : subs.getChildAt(i);
            // A blank gets its text in the first child of `llEdit`; any other view is answered by
            // clicking the option whose tag is the given letter.
            if (one instanceof BlankParent1) {
                ((EditText) ((ViewGroup) one.findViewById(R.id.llEdit)).getChildAt(0)).setText(answers[i]);
            } else {
                one.findViewWithTag(answers[i]).performClick();
            }
        }
        // Single questions submit through `btnConfirmBlank` and grouped ones through
        // `btnConfirmAnswer`.
        View submit = question.findViewById(subs == null ? R.id.btnConfirmBlank : R.id.btnConfirmAnswer);
        // A `SingleFill` question is not submitted by a click; picking its option already moves
        // the screen on.
        if (!(question instanceof SingleFill)) {
            submit.performClick();
        }
        // Done when the first child is a different view, or when the screen has started another
        // activity after its last question. `peek` leaves that intent for the test to read.
        assertTrue(idleUntil(() -> middle.getChildAt(0) != question || shadowOf(screen).peekNextStartedActivity() != null));
    }

    /** The second tap of a double tap (the first is counted just before it). */
    private static void secondTap(View v) throws Exception {
        // Sleeps past the 0.5 s window, counts one tap through `isFastClick`, then clicks at once,
        // so the click lands as the second tap of a double tap.
        Thread.sleep(600);
        Utils.isFastClick();
        v.performClick();
    }

    /**
     * With a form, `setDoOutput` turns the request into a POST carrying the UTF-8 form body;
     * without one it is a GET. The `\A` delimiter reads the whole reply.
     */
    private static String fetch(String url, String form) throws Exception {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(url).openConnection();
        if (form != null) {
            c.setDoOutput(true);
            c.getOutputStream().write(form.getBytes("UTF-8"));
        }
        return new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A").next();
    }

    @Test
    public void part1ReachesItsReport() throws Exception {
        start("1", "2011101");
        EnZhiShiActivity screen = show(EnZhiShiActivity.class);
        // vocabulary: right, wrong, right, right
        answer(screen, "A");
        // a double tap's second tap is refused and the page stays: on a blank's submit, then on a choice
        secondTap(screen.findViewById(R.id.btnConfirmBlank));
        // "mor" is the wrong vocabulary answer, the second of the four.
        answer(screen, "mor");
        // The option tap lands inside the double-tap window and is refused, so the next `answer`
        // taps B again on the same question.
        secondTap(((ViewGroup) screen.findViewById(R.id.rlMiddle)).getChildAt(0).findViewWithTag("B"));
        assertEquals("请不要过快点击!", ShadowToast.getTextOfLatestToast());
        answer(screen, "B");
        answer(screen, "number");
        // grammar from difficulty 2: right (next at 3), wrong (next at 2), right
        answer(screen, "B");
        answer(screen, "A");
        answer(screen, "his");
        // listening: the audio group, then the video group
        answer(screen, "B", "Cindy");
        answer(screen, "B", "C");
        // After the last listening group, the screen starts the share screen with the report URL
        // in `html`.
        Intent report = shadowOf(screen).getNextStartedActivity();
        assertEquals(ZhenduanReportShareActivity.class.getName(), report.getComponent().getClassName());
        String page = fetch(report.getStringExtra("html"), null);
        // From the answers above: vocabulary 3 right of 4, grammar 2 of 3, and listening 3 of 4
        // over two groups of two sub-questions, the audio group's Cindy being the only miss.
        assertTrue(page, page.contains("<td>词汇</td><td>3</td><td>4</td>") && page.contains("<td>语法</td><td>2</td><td>3</td>")
                && page.contains("<td>听力</td><td>3</td><td>4</td>"));
    }

    @Test
    public void part2ReachesItsReport() throws Exception {
        start("1", "2011102");
        // Part 1 is marked done for this chapter, as the application part needs.
        seed("1", "2011102", "1", "0");
        EnYingYongActivity screen = show(EnYingYongActivity.class);
        answer(screen, "A", "A");
        // The passage is filled by hand so its submit can be tapped twice, which `answer` would
        // not do.
        View passage = ((ViewGroup) screen.findViewById(R.id.rlMiddle)).getChildAt(0);
        ((EditText) ((ViewGroup) passage.findViewById(R.id.llEdit)).getChildAt(0)).setText("Jack");
        passage.findViewById(R.id.btnConfirmAnswer).performClick();
        passage.findViewById(R.id.btnConfirmAnswer).performClick(); // submitted again: sent again as given
        // Splitting the JSON text with limit -1 gives one piece more than the number of matches.
        // So 3 pieces means both submissions were stored, each with the same answer.
        String sent = "\"exerciseId\":\"202511\",\"answer\":\"Jack\"";
        assertTrue(idleUntil(() -> server.db.optJSONArray("exerciseRecords").toString().split(sent, -1).length == 3
                && shadowOf(screen).peekNextStartedActivity() != null));
        Intent report = shadowOf(screen).getNextStartedActivity();
        String page = fetch(report.getStringExtra("html"), null);
        // Cloze 1 right of 2 and reading 1 of 1, from the two "A" answers and the passage's
        // "Jack".
        assertTrue(page, page.contains("<td>完形填空</td><td>1</td><td>2</td>") && page.contains("<td>阅读理解</td><td>1</td><td>1</td>"));
    }

    @Test
    public void statusShowsTheNextStep() throws Exception {
        // Round i pairs a button with the screen it opens. No diagnosis shows the first button,
        // part 1 done shows the second, and both parts done shows the third.
        int[] buttons = {R.id.btn_startzhishi, R.id.btn_startyingyong, R.id.btn_startzhiliao};
        Class<?>[] next = {EnZhiShiActivity.class, EnYingYongActivity.class, EnUpgradeActivity.class};
        for (int i = 0; i < 3; i++) {
            // Users 20, 21 and 22 keep the rounds' stored diagnoses apart.
            start(String.valueOf(20 + i), "2011101");
            Const.HUIYIGUAN_ZHENDUANID = i == 0 ? "" : seed(String.valueOf(20 + i), "2011101", "1", i == 2 ? "1" : "0");
            EnZhenduanReport screen = show(EnZhenduanReport.class, new Intent().putExtra("html", server.url() + "/app/v2/english/report.php"));
            int shown = i;
            // `(shown + 1) % 3` and `(shown + 2) % 3` are the other two buttons; for shown 2 these
            // are buttons 0 and 1, which must not be visible.
            assertTrue(idleUntil(() -> screen.findViewById(buttons[shown]).getVisibility() == View.VISIBLE
                    && screen.findViewById(buttons[(shown + 1) % 3]).getVisibility() != View.VISIBLE
                    && screen.findViewById(buttons[(shown + 2) % 3]).getVisibility() != View.VISIBLE));
            screen.findViewById(buttons[i]).performClick();
            Intent intent = shadowOf(screen).getNextStartedActivity();
            assertEquals(next[i].getName(), intent.getComponent().getClassName());
            if (i == 2) {
                assertTrue(intent.getStringExtra("zhiliao_url").endsWith("zhiliao.php?did=" + Const.HUIYIGUAN_ZHENDUANID));
                // The count starts from 3 trial uses, and this tap spends one, leaving 2.
                assertEquals("one of the 3 trial uses spent", 2, screen.getUserLaveCount(3));
                // The same tap stores an entry for user 22 under `xingwei`.
                assertTrue(idleUntil(() -> server.db.optJSONArray("xingwei").toString().contains("\"userID\":\"22\"")));
            }
        }
        // no answer from the server: the screen logs the failed replies and stays
        System.setProperty("server", "http://127.0.0.1:1");
        // `finally` restores the property even if the wait fails, since later tests share it.
        try {
            show(EnZhenduanReport.class, new Intent().putExtra("html", server.url() + "/app/v2/english/report.php"));
            // Passes once any log line under the `EnZhenduanReport` tag ends with the failure
            // text.
            assertTrue(idleUntil(() -> ShadowLog.getLogsForTag("EnZhenduanReport").stream().anyMatch(l -> l.msg.endsWith("是否可用信息失败"))));
        } finally {
            System.setProperty("server", server.url());
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // bitmaps decoded, scaled and compressed as on a device
    public void recordTheStudent() throws Exception {
        start("1", "2011101");
        Const.CURRENT_XUEDUAN = "2";
        Utils.startTime = HttpQuery.getTime();
        RuntimeEnvironment.setQualifiers("+400dpi"); // the 48 px icon decodes at the 120 px of its thumbnail
        String html = server.url() + "/app/v2/english/report.php?did=1&part=1";
        // Opening the share screen starts `PersonInfoActivity` at once; the form is shown from
        // that intent.
        ZhenduanReportShareActivity share = show(ZhenduanReportShareActivity.class,
                new Intent().putExtra("html", html).putExtra("did", "1").putExtra("subject", "01"));
        PersonInfoActivity form = show(PersonInfoActivity.class, shadowOf(share).getNextStartedActivity());
        // Clears the recorded shares so the index-0 and size checks count only this test's.
        Tencent.sharedBundles.clear();
        WXAPIFactory.sentReqs.clear();
        // One opening of the choice, then WeChat and QQ: exactly one WeChat request and a QQ
        // bundle with the report URL.
        share.findViewById(R.id.shareWeiXin).performClick();
        share.findViewById(R.id.rl_wechat).performClick();
        share.findViewById(R.id.rl_qq).performClick();
        assertEquals(html, Tencent.sharedBundles.get(0).getString("targetUrl"));
        assertEquals(1, WXAPIFactory.sentReqs.size());

        // Back leaves the form for the hub.
        form.findViewById(R.id.btnBack).performClick();
        assertEquals(HuiYiGuanActivity.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
        // An empty name is refused before any request.
        form.findViewById(R.id.okBtn).performClick();
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        ((TextView) form.findViewById(R.id.fmname_et)).setText("张小明");
        ((TextView) form.findViewById(R.id.fmphone_et1)).setText("13712345678");
        ((TextView) form.findViewById(R.id.schoolname_et1)).setText("第一中学");
        form.findViewById(R.id.rbman).performClick();
        // Requesting a code makes the server store it under the phone number in the `sms` object.
        form.findViewById(R.id.btnfmphoneCode1).performClick();
        assertTrue(idleUntil(() -> server.db.optJSONObject("sms").has("13712345678")));
        String code = server.db.getJSONObject("sms").getJSONObject("13712345678").getString("code");
        ((TextView) form.findViewById(R.id.fmyzm_et1)).setText(code.equals("000000") ? "111111" : "000000");
        form.findViewById(R.id.okBtn).performClick();
        assertTrue(idleUntil(() -> "验证码验证失败".equals(ShadowToast.getTextOfLatestToast())));
        ((TextView) form.findViewById(R.id.fmyzm_et1)).setText(code);
        form.findViewById(R.id.okBtn).performClick();
        // the code is checked; the record then finds no server: the form says so and can be sent again
        for (long end = System.currentTimeMillis() + 5000; !server.db.getJSONObject("sms").getJSONObject("13712345678").has("verified")
                && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
        }
        System.setProperty("server", "http://127.0.0.1:1");
        // On failure the form shows the toast and enables `okBtn` again, so it can be sent a
        // second time.
        assertTrue(idleUntil(() -> "操作失败，请稍后重试!".equals(ShadowToast.getTextOfLatestToast()) && form.findViewById(R.id.okBtn).isEnabled()));
        // The progress dialog shown during the request must be dismissed after the failure.
        assertTrue(ShadowDialog.getLatestDialog() instanceof MyProgressDialog && !ShadowDialog.getLatestDialog().isShowing());
        System.setProperty("server", server.url());
        form.findViewById(R.id.okBtn).performClick();
        // A recorded student finishes the form.
        assertTrue(idleUntil(form::isFinishing));
        // POSTs `teachId` 1 and `type` 1. The reply is JSON with its slashes escaped as `\/`, so
        // the report URL is matched in that form.
        String list = fetch(server.url() + "/api/recruit/list", "teachId=1&type=1");
        assertTrue(list, list.contains("张小明") && list.contains(html.replace("/", "\\/")));
    }
}
