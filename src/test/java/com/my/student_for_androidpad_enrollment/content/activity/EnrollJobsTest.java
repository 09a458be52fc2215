/*
 * Drives the enrollment screens under Robolectric against the `server` that `AppTest` holds. Each
 * test opens the seeded teacher's student list from the home screen, finds rows by the student's
 * name, and opens a student's file through that row's more button. The `screen` controller keeps
 * the list's lifecycle, so a test can pause and resume the same list to make it load again. Rows
 * are read only after `populateItems`, because until then the `ListView` has no child views to
 * search.
 */
package com.my.student_for_androidpad_enrollment.content.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.my.student_for_androidpad_enrollment.content.AppTest;
import com.my.student_for_androidpad_enrollment.content.R;
import com.my.student_for_androidpad_enrollment.content.activity.dialog.ConsultInfoDialog;
import com.my.student_for_androidpad_enrollment.content.dto.ConsultListInfo;
import com.my.student_for_androidpad_enrollment.content.util.ReportWebViewClient;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;
import java.util.Scanner;

/** Jobs 10 to 13: the teacher's student list, a student's file, consultation records, the report and its sharing. */
public class EnrollJobsTest extends AppTest {

    /**
     * Set by `list()` and kept so `editsAStudentAndTheListShowsIt` can pause and resume the very
     * list it edited from; it is null until `list()` runs.
     */
    private ActivityController<EnrollmentManageActivity> screen;

    /** The seeded teacher's list, opened from the home screen's 招生 text: today's two students. */
    private EnrollmentManageActivity list() {
        // Teacher 1 is stored under `userID` with `commit`, so the value is written before
        // `HomeActivity` is created and every screen opened next sees that teacher.
        RuntimeEnvironment.getApplication().getSharedPreferences("student_pad", 0).edit().putString("userID", "1").commit();
        HomeActivity home = show(HomeActivity.class);
        home.findViewById(R.id.tv_enroll01).performClick();
        // The intent the home screen started on the click is replayed into a controller-built
        // list, so this test holds the list's lifecycle.
        screen = Robolectric.buildActivity(EnrollmentManageActivity.class, nextStarted(home)).setup();
        // Rows arrive after a reply. Waiting for exactly 2 both lets the load finish and checks
        // that only today's two students are listed.
        assertTrue(idleUntil(() -> rows(screen.get()).getCount() == 2));
        return screen.get();
    }

    private static ListView rows(Activity list) {
        ListView rows = list.findViewById(R.id.lv_enrollmentManage);
        // Lays the adapter's items out as child views; without it `getChildCount` stays 0 and
        // `row` finds nothing.
        shadowOf(rows).populateItems();
        return rows;
    }

    /**
     * Scans only child views, comparing each name text. It returns null when no row has the name,
     * which is how the month test shows a student is left out.
     */
    private static View row(Activity list, String name) {
        ListView rows = rows(list);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (name.equals(text(rows.getChildAt(i), R.id.list_item_enrollName))) {
                return rows.getChildAt(i);
            }
        }
        return null;
    }

    /** The student's file, opened with the row's "more" button. */
    private static MoreInforActivity open(Activity list, String name) {
        // A name with no row makes `row` return null, so the test fails here with a
        // `NullPointerException`.
        row(list, name).findViewById(R.id.list_item_enrollMore).performClick();
        // `getNextStartedActivity` consumes the intent, so a later call sees only activities
        // started after this one.
        return show(MoreInforActivity.class, shadowOf(list).getNextStartedActivity());
    }

    private static String text(Object in, int id) {
        // Takes either an activity, read through its decor view, or a row view, so one helper
        // reads screens and list rows alike.
        View root = in instanceof Activity ? ((Activity) in).getWindow().getDecorView() : (View) in;
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void listsTodayAndThisMonth() {
        EnrollmentManageActivity list = list();
        View row = row(list, "李明");
        assertEquals("13912345678 英语 正常 12分34秒", text(row, R.id.list_item_enrollPhone) + " " + text(row, R.id.list_item_enrollSubject)
                + " " + text(row, R.id.list_item_enrollStatus) + " " + text(row, R.id.list_item_enrolTime));
        ((RadioButton) list.findViewById(R.id.rb_Month)).setChecked(true);
        // Checking the month button makes the list load again; the wait ends once 李明 is back among
        // the new rows.
        assertTrue(idleUntil(() -> row(list, "李明") != null));
        assertNull(row(list, "陈强")); // 40 days ago
        assertNull(row(list, "刘洋")); // another teacher's
    }

    @Test
    public void editsAStudentAndTheListShowsIt() {
        EnrollmentManageActivity list = list();
        MoreInforActivity file = open(list, "王芳");
        file.findViewById(R.id.rb_StudentInfor).performClick();
        // With the student-info tab chosen, the consultation history panel is hidden.
        assertEquals(View.GONE, file.findViewById(R.id.ll_lvConsultInfoLiShi).getVisibility());
        assertEquals("13698765432 2011-09-15", text(file, R.id.et_StudentParentPhone2) + " " + text(file, R.id.tv_birthday));
        ((EditText) file.findViewById(R.id.et_StudentName)).setText("");
        // An empty name is refused on the spot with a toast, so no wait is needed before the
        // check.
        file.findViewById(R.id.btn_StudentSave).performClick();
        assertEquals("学生姓名不允许为空，请正确填写学生姓名！", ShadowToast.getTextOfLatestToast());

        ((EditText) file.findViewById(R.id.et_StudentName)).setText("王芳");
        ((EditText) file.findViewById(R.id.et_StudentParentPhone1)).setText("13900001111");
        // A closed local port makes the save request fail, which must show the network toast. The
        // property is set back before the retry.
        System.setProperty("server", "http://127.0.0.1:1"); // a failed save
        file.findViewById(R.id.btn_StudentSave).performClick();
        assertTrue(idleUntil(() -> "网络异常，请检查网络".equals(ShadowToast.getTextOfLatestToast())));
        System.setProperty("server", server.url());
        file.findViewById(R.id.btn_StudentSave).performClick();
        assertTrue(idleUntil(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast())));

        // Pausing and resuming the list makes it fetch again, so the saved phone number has to
        // reach the row through the server.
        screen.pause().resume();
        assertTrue(idleUntil(() -> "13900001111".equals(text(row(list, "王芳"), R.id.list_item_enrollPhone))));
        // Opening the file again reads the stored number back, not the text left in the earlier
        // screen.
        assertEquals("13900001111", text(open(list, "王芳"), R.id.et_StudentParentPhone1));
    }

    @Test
    public void consultRecordsNewestFirstAndANewOne() {
        EnrollmentManageActivity list = list();
        MoreInforActivity file;
        synchronized (server.db) { // the stand-in holds the history's reply until the add button is tapped
            file = open(list, "王芳");
            file.findViewById(R.id.button_addConsultInfo).performClick();
        }
        assertEquals(View.VISIBLE, file.findViewById(R.id.ll_ConsultInfor).getVisibility());
        ListView records = file.findViewById(R.id.listView_consultInfo);
        // Two records are seeded for 王芳. Position 0 must hold the newest, which the remark check
        // reads.
        assertTrue(idleUntil(() -> records.getCount() == 2));
        assertEquals("周末可上课", ((ConsultListInfo) records.getItemAtPosition(0)).getRemarks());
        ((RadioButton) file.findViewById(R.id.rb_ConsultYiXiangHigh)).setChecked(true);
        ((EditText) file.findViewById(R.id.et_ConsultRemark)).setText("家长来电问课时");
        file.findViewById(R.id.btn_ConsultSave).performClick();
        // The save adds a third record and the list reloads, with the new one at position 0.
        assertTrue(idleUntil(() -> records.getCount() == 3));
        assertEquals("家长来电问课时", ((ConsultListInfo) records.getItemAtPosition(0)).getRemarks());

        // 李明 has no record yet: the prompt opens, and the first record is added
        MoreInforActivity first = open(list, "李明");
        // A student with no records makes the file start `ConsultInfoDialog` at once, carrying the
        // prompt with the student's name.
        Intent prompt = shadowOf(first).getNextStartedActivity();
        assertEquals("请完善李明学生的咨询信息！", text(show(ConsultInfoDialog.class, prompt), R.id.tv_consultDialogText));
        // Saving with no intention level chosen is refused with a toast before any request.
        first.findViewById(R.id.btn_ConsultSave).performClick();
        assertEquals("意向选项不能为空！", ShadowToast.getTextOfLatestToast());
        ((RadioButton) first.findViewById(R.id.rb_ConsultYiXiangMiddle)).setChecked(true);
        ((EditText) first.findViewById(R.id.et_ConsultRemark)).setText("约了试听课");
        first.findViewById(R.id.btn_ConsultSave).performClick();
        ListView added = first.findViewById(R.id.listView_consultInfo);
        assertTrue(idleUntil(() -> added.getCount() == 1));
        assertEquals("约了试听课", ((ConsultListInfo) added.getItemAtPosition(0)).getRemarks());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // bitmaps decoded, scaled and compressed as on a device
    public void reportLoadsAndIsSharedToWeChatAndQQ() throws Exception {
        RuntimeEnvironment.setQualifiers("+400dpi"); // the 48 px icon decodes at the 120 px of its thumbnail
        MoreInforActivity file = open(list(), "李明");
        file.findViewById(R.id.rb_ReportZhenDuan).performClick();
        WebView web = file.findViewById(R.id.web_ReportZhenDuan);
        // The URL the `WebView` last loaded is both fetched here and expected as the link in each
        // share.
        String url = shadowOf(web).getLastLoadedUrl();
        assertTrue(shadowOf(web).getWebViewClient() instanceof ReportWebViewClient);
        // The page is fetched over HTTP because Robolectric's `WebView` renders nothing. The `\A`
        // delimiter makes `next()` return the whole body.
        try (Scanner page = new Scanner(new URL(url).openStream(), "UTF-8")) {
            assertTrue(page.useDelimiter("\\A").next().contains("李明 英语诊断报告"));
        }
        // Tapping the share button first opens the choice of targets; the WeChat row then sends
        // one request, and the last recorded request is checked.
        file.findViewById(R.id.ib_ShareWeiXin).performClick();
        file.findViewById(R.id.rl_WXShare).performClick();
        SendMessageToWX.Req req = (SendMessageToWX.Req) WXAPIFactory.sentReqs.get(WXAPIFactory.sentReqs.size() - 1);
        assertEquals(url, ((WXWebpageObject) req.message.mediaObject).webpageUrl);
        file.findViewById(R.id.ib_ShareWeiXin).performClick();
        // The same choice is opened again for QQ, and the last shared bundle must carry the report
        // URL as `targetUrl`.
        file.findViewById(R.id.rl_qqShare).performClick();
        assertEquals(url, Tencent.sharedBundles.get(Tencent.sharedBundles.size() - 1).getString("targetUrl"));
    }
}
