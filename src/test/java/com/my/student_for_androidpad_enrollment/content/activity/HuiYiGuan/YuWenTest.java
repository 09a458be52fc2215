/*
 * Drives the Chinese section test screen through whole runs and checks what it shows and what the
 * server stored. `start` sets the preferences and `Const` statics the screen reads, and then shows
 * it for a chapter, section and caller name. `page` waits for a question page, found by its tag,
 * to appear in the question area. The tests cover a four-question section graded into a report,
 * and a reading passage scored on the grading screen with its tips. They also cover an improvement
 * question answered in the strengthening mode, a section with no questions, and the back key's
 * confirmation. State passes through the `Const` statics and the server's data, so each test sets
 * its own before `start`.
 */
package com.my.student_for_androidpad_enrollment.content.activity.HuiYiGuan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.my.student_for_androidpad_enrollment.content.AppTest;
import com.my.student_for_androidpad_enrollment.content.R;
import com.my.student_for_androidpad_enrollment.content.dto.BookDto;
import com.my.student_for_androidpad_enrollment.content.dto.KnowledgeDto;
import com.my.student_for_androidpad_enrollment.content.service.DataService;
import com.my.student_for_androidpad_enrollment.content.service.Task;
import com.my.student_for_androidpad_enrollment.content.util.Const;
import com.my.student_for_androidpad_enrollment.content.view.MyDialog;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;

/** Jobs 18-20: the Chinese section test, the reading scores and tips, the improvement answer. */
public class YuWenTest extends AppTest {

    /** The hub's part: the logged-in teacher01 with his Chinese book picks a section and starts the test. */
    private static YuWenStartExamActivity start(String zhang, String jie, String from) {
        // Written in each test because `start` is the only setup.
        RuntimeEnvironment.getApplication().getSharedPreferences("student_pad", 0).edit().putString("userID", "1").commit();
        // A new book replaces any left by an earlier test; only its ID is set.
        Const.YuWenBook = new BookDto();
        Const.YuWenBook.setBookID("20711");
        Const.HUIYIGUAN_CHARPTER_ID = zhang;
        Const.HUIYIGUAN_SECTION_ID = jie;
        // Every test starts from the hub's source "HYG"; only the activityName extra changes with
        // the caller.
        Const.YUWEN_WHERE_FROM = "HYG";
        // The caller name changes how the test ends: "HuiYiGuanActivity" leads to the report or
        // grading screen, and "QianghuaQuestionActivity" to the answer screen.
        return show(YuWenStartExamActivity.class, new Intent(RuntimeEnvironment.getApplication(), YuWenStartExamActivity.class)
                .putExtra("activityName", from));
    }

    private static View page(Activity exam, String tag) {
        ViewGroup rl = exam.findViewById(R.id.rlzhishidian);
        // Fails the test if no view with that tag ever appears. The view is looked up again below
        // because the lambda cannot hand it out.
        assertTrue(idleUntil(() -> rl.findViewWithTag(tag) != null));
        return rl.findViewWithTag(tag);
    }

    /** A click the screen's fast-click guard lets through. */
    private static void tap(View v) throws Exception {
        // The sleep must stay longer than the guard's window, or the click is dropped.
        Thread.sleep(520);
        v.performClick();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The texts of a list row: knowledge point and score rate. */
    private static String row(View row) {
        // The `""` turns the two CharSequences into a String. For example, "文言翻译" and "0%" give
        // "文言翻译0%", as checked later.
        return ((TextView) row.findViewById(R.id.tv_zhishidian_name)).getText() + "" + ((TextView) row.findViewById(R.id.tv_score_average)).getText();
    }

    /** Self-grading of a subjective question: an empty answer is refused, then the answer and its own score. */
    private static void selfGrade(YuWenStartExamActivity exam, int score) {
        exam.findViewById(R.id.btn_PingFen_Self).performClick();
        // A confirm with nothing typed must give the 请输入答案 toast before the real answer is
        // entered.
        exam.findViewById(R.id.confirm).performClick();
        assertEquals("请输入答案", ShadowToast.getTextOfLatestToast());
        ((EditText) exam.findViewById(R.id.et_answer)).setText("写出了春天新、美、有力。");
        exam.findViewById(R.id.confirm).performClick();
        ((RadioGroup) exam.findViewById(R.id.rgPingFen)).getChildAt(score).performClick();
        // The radio button taken is the one at index `score`, so the group needs at least score +
        // 1 children.
        exam.findViewById(R.id.complete_grade).performClick();
    }

    private static String dialogMessage() {
        // The message view of the latest dialog's layout; it works only while the latest dialog is
        // the screen's own.
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialogMessage)).getText().toString();
    }

    @Test
    public void sectionTestGradesRightAndWrongAnswersIntoItsReport() throws Exception {
        YuWenStartExamActivity exam = start("2071101", "207110101", "HuiYiGuanActivity");
        // Trials left before the run; after the report it must be one fewer.
        int trials = exam.getUserLaveCount(3);
        // The record count before the run, so exactly the four new records can be picked out
        // later.
        int records = server.db.getJSONArray("exerciseRecords").length();
        // Taps the single-choice answer A, with the delay so the guard lets the tap through.
        tap(page(exam, "singlefill").findViewWithTag("A"));
        View mult = page(exam, "multfillsubmit");
        // Option clicks only select, so they need no delay; the confirm tap below does.
        mult.findViewWithTag("A").performClick();
        mult.findViewWithTag("C").performClick();
        tap(mult.findViewById(R.id.btnConfirmAnswer));
        ViewGroup blanks = page(exam, "blankfillsubmit").findViewById(R.id.llEdit);
        ((EditText) blanks.getChildAt(0)).setText("量");
        ((EditText) blanks.getChildAt(1)).setText("酝");
        // The two blanks are filled with 量 and 酝, and these are the answers graded wrong.
        tap(exam.findViewById(R.id.btnConfirmBlank));
        page(exam, "XieZuoSubmit");
        selfGrade(exam, 4);

        Intent report = nextStarted(exam);
        assertEquals(ZhenduanReportShareActivity.class.getName(), report.getComponent().getClassName());
        String did = report.getStringExtra("did");
        assertEquals(server.url() + "/app/v2/yuwen/report.php?did=" + did, report.getStringExtra("html"));
        // The items are single choice, multiple choice, blanks and writing, so
        // [true,true,false,true] marks the blanks as the one wrong item.
        assertEquals("[true,true,false,true]", last(server.find("yuwenDiagnoses", "id", did).getJSONArray("items"), 4, "right"));
        assertEquals(trials - 1, exam.getUserLaveCount(3));
        JSONArray all = server.db.getJSONArray("exerciseRecords");
        // Records arrive later than the report, so the count is polled for four more.
        assertTrue(idleUntil(() -> all.length() == records + 4));
        // Result "2" sits in the blanks' place, matching their false above, and "1" marks the
        // right ones.
        assertEquals("[\"1\",\"1\",\"2\",\"1\"]", last(all, 4, "result"));
    }

    /** The values under key of the last n objects of the array. */
    private static String last(JSONArray all, int n, String key) throws Exception {
        JSONArray r = new JSONArray();
        // `n` must not exceed the array's length: a negative start index makes `getJSONObject`
        // throw.
        for (int i = all.length() - n; i < all.length(); i++) {
            r.put(all.getJSONObject(i).get(key));
        }
        return r.toString();
    }

    @Test
    public void readingPassageShowsItsScoresAndTipsAndReportsItsAnswers() throws Exception {
        YuWenStartExamActivity exam = start("2071103", "207110301", "HuiYiGuanActivity");
        // The reading passage is one page: an option B, two written questions with tags 1 and 2,
        // and one confirm.
        View reading = page(exam, "all_blank");
        reading.findViewWithTag("B").performClick();
        // The tag is the Integer 1, not the String "1". `findViewWithTag` compares with `equals`,
        // so the type matters.
        reading.findViewWithTag(1).performClick();
        Intent ask = shadowOf(exam).getNextStartedActivity();
        InputAnswerActivity input = show(InputAnswerActivity.class, ask);
        // A confirm with an empty answer shows a dialog and does not return.
        input.findViewById(R.id.confirm).performClick();
        assertEquals("骚年，输入答案好么！", dialogMessage());
        ((EditText) input.findViewById(R.id.et_answer)).setText("生气");
        input.findViewById(R.id.confirm).performClick();
        // Robolectric does not hand results back by itself, so the answer screen's result goes to
        // the exam with its original intent.
        shadowOf(exam).receiveResult(ask, shadowOf(input).getResultCode(), shadowOf(input).getResultIntent());
        reading.findViewWithTag(2).performClick();
        ask = shadowOf(exam).getNextStartedActivity();
        input = show(InputAnswerActivity.class, ask);
        ((EditText) input.findViewById(R.id.et_answer)).setText("只学习却不思考就会迷惑，只空想却不学习就会有害。");
        input.findViewById(R.id.confirm).performClick();
        shadowOf(exam).receiveResult(ask, shadowOf(input).getResultCode(), shadowOf(input).getResultIntent());
        reading.findViewById(R.id.btnConfirmAnswer).performClick();

        // the teacher gives the written translation its points: none, then full
        YuWenPingFenActivity pingfen = show(YuWenPingFenActivity.class, nextStarted(exam));
        // The untouched passage scores 4 of 7. Giving the translation 0 points leaves 4, and index
        // 3 then gives 7, so the button at each index is worth that many points.
        assertEquals("阅读得分：4 / 7 分", text(pingfen, R.id.tvPingFenScore));
        ListView rows = pingfen.findViewById(R.id.lvPingFen);
        RadioGroup points = (RadioGroup) ((ViewGroup) pingfen.findViewById(R.id.llPingFen)).getChildAt(1);
        points.getChildAt(0).performClick();
        // `populateItems` makes the ListView build its rows, so `getChildAt` can read them.
        shadowOf(rows).populateItems();
        assertEquals("阅读得分：4 / 7 分", text(pingfen, R.id.tvPingFenScore));
        assertEquals("文言翻译0%", row(rows.getChildAt(2)));
        points.getChildAt(3).performClick();
        shadowOf(rows).populateItems();
        assertEquals("阅读得分：7 / 7 分", text(pingfen, R.id.tvPingFenScore));
        assertEquals("文言翻译100%", row(rows.getChildAt(2)));
        rows.getChildAt(0).findViewById(R.id.imgBtnCheckAnser).performClick();
        Intent tips = nextStarted(pingfen);
        // Row 0's tips open the answer part of page 70311.
        assertEquals(server.url() + "/app/v2/yuwen/page.php?id=70311&part=answer", tips.getStringExtra("wb_content"));
        UpScoreCheatsActivity cheats = show(UpScoreCheatsActivity.class, tips);
        cheats.findViewById(R.id.btn_translation).performClick();
        CheckYiWenActivity yiwen = show(CheckYiWenActivity.class, nextStarted(cheats));
        assertEquals(server.url() + "/app/v2/yuwen/page.php?id=7031&part=answer",
                shadowOf((WebView) yiwen.findViewById(R.id.wbYiWen)).getLastLoadedUrl());
        cheats.findViewById(R.id.btn_cheats_close).performClick();
        // Closing the tips finishes that screen.
        assertTrue(cheats.isFinishing());

        pingfen.findViewById(R.id.btnPingFenReport).performClick();
        Intent report = nextStarted(pingfen);
        JSONArray items = server.find("yuwenDiagnoses", "id", report.getStringExtra("did")).getJSONArray("items");
        // The last three items got 2, 2 and 3 points, which add up to the 7 / 7 shown above.
        assertEquals("[2,2,3]", last(items, 3, "got"));
        assertEquals("[true,true,true]", last(items, 3, "right"));
    }

    @Test
    public void improvementAnswerShowsTheAnswerAndAnalysisMarkedWrong() throws Exception {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("userID", "1");
        map.put("courseID", "07");
        map.put("zhangid", "2071101");
        map.put("mulu2", "207110101");
        // Fetches the section's questions with the same request the exam makes (task 312) and
        // keeps only index 3. `subList(3, 4)` is a view, so it is copied into a list of its own.
        Const.tiShengKdtoList = new ArrayList<KnowledgeDto>(DataService.yuwen_startexam(new Task(312, map)).subList(3, 4));
        Const.HUIYIGUAN_QID = "7014";
        // The answer below is stored under question 7014 of diagnosis 1.
        Const.HUIYIGUAN_DID = "1";
        YuWenStartExamActivity exam = start("2071101", "207110101", "QianghuaQuestionActivity");
        selfGrade(exam, 2);

        Intent next = nextStarted(exam);
        // The default 0 would mean the extra is missing. Self-graded 2 arrives as 2, is stored as
        // "2" and is shown as 回答错误, while "1" counts as passed in UpgradeTest.
        assertEquals(2, next.getIntExtra("true_or_false", 0));
        assertEquals("2", server.find("yuwenDiagnoses", "id", "1").getJSONObject("tisheng").getString("7014"));
        QianghuaAnswerActivity answer = show(QianghuaAnswerActivity.class, next);
        // The answer text loads later, so it is polled until it has arrived.
        assertTrue(idleUntil(() -> text(answer, R.id.tvAnswer).startsWith("正确答案：三个比喻")));
        assertEquals("回答错误", text(answer, R.id.tvTrueOrFalse));
        assertEquals(server.url() + "/app/v2/yuwen/page.php?id=7014&part=answer",
                shadowOf((WebView) answer.findViewById(R.id.wbAnalysis)).getLastLoadedUrl());
    }

    @Test
    public void sectionWithoutQuestionsSaysSoAndItsConfirmClosesTheTest() {
        // Section 207110102 gives no questions, so the screen shows a MyDialog instead of a page.
        YuWenStartExamActivity exam = start("2071101", "207110102", "HuiYiGuanActivity");
        assertTrue(idleUntil(() -> ShadowDialog.getLatestDialog() instanceof MyDialog));
        assertEquals("未请求到相关题目，请重新请求！", dialogMessage());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialogPositive).performClick();
        assertTrue(exam.isFinishing());
    }

    @Test
    public void backKeyAsksBeforeLeavingTheTest() {
        YuWenStartExamActivity exam = start("2071101", "207110101", "HuiYiGuanActivity");
        // Waits for the first page, so the back key meets a loaded test.
        page(exam, "singlefill");
        // Down and up are both sent, as a real key press would send them.
        exam.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        exam.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.areyousurestop), dialogMessage());
        // The screen stays open until the dialog is confirmed.
        assertFalse(exam.isFinishing());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialogPositive).performClick();
        assertTrue(exam.isFinishing());
    }
}
