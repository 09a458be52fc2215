/*
 * Opens the diagnosis hub as teacher 1 before each test and waits for its chapter list to fill.
 * `tap` expands a chapter by clicking its name row, clicks a grid item at the section index, and
 * returns the class name of the activity the hub started, or null when none started. The tests
 * then check which screen opened and what chapter, section and parent IDs the hub left in `Const`.
 */
package com.my.student_for_androidpad_enrollment.content.activity.HuiYiGuan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.my.student_for_androidpad_enrollment.content.AppTest;
import com.my.student_for_androidpad_enrollment.content.R;
import com.my.student_for_androidpad_enrollment.content.util.Const;
import com.my.student_for_androidpad_enrollment.content.view.CharpterLinearLayout;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Job 14: the diagnosis hub lists the chapters of the user's book and starts the step a tapped section needs. */
public class HuiYiGuanTest extends AppTest {

    private HuiYiGuanActivity hub;
    private LinearLayout chapters;

    @Before
    public void openHubOfSeededTeacher() {
        RuntimeEnvironment.getApplication().getSharedPreferences("student_pad", 0).edit().putString("userID", "1").commit();
        // `Const` is static and other tests set the subject to "01", so it is cleared before the
        // hub opens.
        Const.HUIYIGUAN_SUBJECT = "";
        hub = show(HuiYiGuanActivity.class);
        chapters = (LinearLayout) hub.findViewById(R.id.llCharpter);
        assertTrue(idleUntil(() -> chapters.getChildCount() > 0));
    }

    private String title(int chapter) {
        return ((TextView) chapters.getChildAt(chapter).findViewById(R.id.tvCharpterTitle)).getText().toString();
    }

    /** Opens the chapter, taps its section and gives the screen the hub starts. */
    private String tap(int chapter, int section) {
        CharpterLinearLayout item = (CharpterLinearLayout) chapters.getChildAt(chapter);
        item.getMllCharpterName().performClick();
        // With a null view, the section index is passed as both the position and the id.
        item.getMyGridView().performItemClick(null, section, section);
        Intent next = nextStarted(hub);
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void englishUnitStartsLanguageKnowledgeThenApplicationOncePart1IsDone() throws Exception {
        assertEquals("Unit 1 My name's Gina.", title(0));
        assertEquals(EnZhiShiActivity.class.getName(), tap(0, 0));
        assertEquals("2011101", Const.HUIYIGUAN_CHARPTER_ID);

        // Part 1 of chapter 2011102 is marked done for teacher 1, so a section of the second
        // chapter sends the hub to the application part.
        server.db.getJSONArray("englishDiagnoses").put(new JSONObject().put("id", "90").put("userID", "1")
                .put("bookID", "20111").put("zhangID", "2011102").put("part1", "1").put("part2", "0"));
        assertEquals(EnYingYongActivity.class.getName(), tap(1, 1));
        assertEquals("201110202", Const.HUIYIGUAN_SECTION_ID);
        assertEquals("20111020", Const.HUIYIGUAN_PARENTID);
    }

    @Test
    public void chineseSectionStartsTheChineseDiagnosis() {
        // Switching to the Chinese tab reloads the chapters. The wait also checks the first title,
        // because chapters from the English list are already present.
        hub.findViewById(R.id.rbYuWen).performClick();
        assertTrue(idleUntil(() -> chapters.getChildCount() > 0 && title(0).startsWith("第一单元")));
        assertEquals(YuWenStartExamActivity.class.getName(), tap(0, 0));
        assertEquals("207110101", Const.HUIYIGUAN_SECTION_ID);
        // The Chinese tab leaves "07" as the subject.
        assertEquals("07", Const.HUIYIGUAN_SUBJECT);
    }
}
