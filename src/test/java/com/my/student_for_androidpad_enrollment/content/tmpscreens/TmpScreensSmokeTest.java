package com.my.student_for_androidpad_enrollment.content.tmpscreens;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.my.student_for_androidpad_enrollment.content.R;
import com.my.student_for_androidpad_enrollment.content.activity.HuiYiGuan.*;
import com.my.student_for_androidpad_enrollment.content.activity.UserInfoActivity;
import com.my.student_for_androidpad_enrollment.content.dto.EnglishSub;
import com.my.student_for_androidpad_enrollment.content.dto.KnowledgeDto;
import com.my.student_for_androidpad_enrollment.content.service.MainService;
import com.my.student_for_androidpad_enrollment.content.util.Const;
import com.my.student_for_androidpad_enrollment.content.view.CharpterLinearLayout;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TmpScreensSmokeTest {

    static void idle(long ms) {
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) {
            Intent i;
            while ((i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
                Robolectric.buildService(MainService.class, i).create();
            }
            shadowOf(Looper.getMainLooper()).idle();
            try { Thread.sleep(20); } catch (InterruptedException e) { }
        }
    }

    @Test
    public void screens() throws Exception {
        HttpServer hs = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        hs.createContext("/", ex -> {
            String p = ex.getRequestURI().getPath();
            String body = new String(ex.getRequestBody().readAllBytes(), "UTF-8");
            System.out.println("TMP REQ " + p + " " + body);
            String r = "{}";
            if (p.endsWith("comm/getUserInfo.php")) r = "{\"list\":{\"01\":{\"book_id\":\"11\",\"book_name\":\"英语七上\",\"jiaocai_id\":\"1\",\"course\":\"01\"},\"07\":{\"book_id\":\"71\",\"book_name\":\"语文七上\",\"jiaocai_id\":\"2\",\"course\":\"07\"}},\"xueduan\":\"2\"}";
            if (p.endsWith("public/getChapter.php")) r = "{\"tree\":\"<tree><treeNode title=\\\"Unit 1 Hello\\\" value2=\\\"101\\\"><treeNode title=\\\"Section A\\\" value2=\\\"1011\\\"/><treeNode title=\\\"Section B\\\" value2=\\\"1012\\\"/></treeNode><treeNode title=\\\"Unit 2 Hi\\\" value2=\\\"102\\\"><treeNode title=\\\"Section A\\\" value2=\\\"1021\\\"/></treeNode></tree>\"}";
            if (p.endsWith("english/getZhenduanInfo.php")) r = "{\"part1\":\"1\",\"part2\":\"0\",\"parent_id\":\"5\",\"next_time\":\"\"}";
            if (p.endsWith("yiguan/jiangli.php")) r = "{\"list\":\"1\"}";
            if (p.endsWith("comm/getQ.php")) r = "{\"list\":[{\"html\":\"http://x/q\",\"answer\":\"B\",\"id\":\"9\",\"knowledge_id\":\"1\",\"course_id\":\"07\",\"question_type\":\"1\",\"answer_num\":\"4\",\"catalog_id\":\"1\",\"analysis\":[{\"html\":\"http://x/a\"}]}]}";
            byte[] b = r.getBytes("UTF-8");
            ex.sendResponseHeaders(200, b.length);
            try (OutputStream o = ex.getResponseBody()) { o.write(b); }
        });
        hs.start();
        System.setProperty("server", "http://127.0.0.1:" + hs.getAddress().getPort());
        RuntimeEnvironment.getApplication().getSharedPreferences("student_pad", Context.MODE_PRIVATE).edit().putString("userID", "7").commit();

        HuiYiGuanActivity hub = Robolectric.buildActivity(HuiYiGuanActivity.class).setup().get();
        idle(1500);
        LinearLayout ll = hub.findViewById(R.id.llCharpter);
        assertEquals(2, ll.getChildCount());
        assertEquals("英语七上", ((TextView) hub.findViewById(R.id.tvBookName)).getText().toString());
        CharpterLinearLayout c0 = (CharpterLinearLayout) ll.getChildAt(0);
        c0.getMllCharpterName().performClick();
        GridView g = c0.getMyGridView();
        g.measure(0, 0); g.layout(0, 0, 800, 400);
        g.performItemClick(null, 1, 1);
        idle(1500);
        Intent next = shadowOf(hub).getNextStartedActivity();
        assertEquals(EnYingYongActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("101", Const.HUIYIGUAN_CHARPTER_ID);
        assertEquals("1012", Const.HUIYIGUAN_SECTION_ID);
        assertEquals("5", Const.HUIYIGUAN_PARENTID);
        assertEquals("11", Const.HUIYIGUAN_BOOKID);

        hub.findViewById(R.id.rbYuWen).performClick();
        idle(1500);
        c0 = (CharpterLinearLayout) ((LinearLayout) hub.findViewById(R.id.llCharpter)).getChildAt(0);
        c0.getMllCharpterName().performClick();
        c0.getMyGridView().performItemClick(null, 0, 0);
        next = shadowOf(hub).getNextStartedActivity();
        assertEquals(YuWenStartExamActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("HuiYiGuanActivity", next.getStringExtra("activityName"));
        assertEquals("HYG", Const.YUWEN_WHERE_FROM);

        // PingFen
        List<EnglishSub> subs = new ArrayList<>();
        EnglishSub s1 = new EnglishSub(); s1.setId("1"); s1.setScore("2"); s1.setScore2("2"); s1.setFenlei("1"); s1.setQuestion_type("1"); s1.setkName("字词");
        EnglishSub s2 = new EnglishSub(); s2.setId("2"); s2.setScore("3"); s2.setFenlei("2"); s2.setQuestion_type("4"); s2.setUser_answer("abc"); s2.setkName("理解");
        subs.add(s1); subs.add(s2);
        KnowledgeDto k = new KnowledgeDto(); k.setEnglishSubList(subs); k.setExerciseId("50"); k.setQuestion_type("13");
        Const.tempEngSubList = subs;
        Const.knowledgeDtos = new ArrayList<>(); Const.knowledgeDtos.add(k);
        YuWenPingFenActivity pf = Robolectric.buildActivity(YuWenPingFenActivity.class, new Intent().putExtra("startTime", 1L).putExtra("stopTime", 2L)).setup().get();
        assertEquals("阅读得分：2 / 5 分", ((TextView) pf.findViewById(R.id.tvPingFenScore)).getText().toString());
        assertEquals(2, ((ListView) pf.findViewById(R.id.lvPingFen)).getAdapter().getCount());

        SuperPrizeActivity sp = Robolectric.buildActivity(SuperPrizeActivity.class, new Intent().putExtra("finishall", true)).setup().get();
        idle(800);
        assertEquals("恭喜你，成功领取超级大奖！", ((TextView) sp.findViewById(R.id.tvPrize)).getText().toString());
        SuperPrizeActivity1 sp1 = Robolectric.buildActivity(SuperPrizeActivity1.class, new Intent().putExtra("finishall", true)).setup().get();
        assertEquals("已经领取过了", ((TextView) sp1.findViewById(R.id.tvPrize1)).getText().toString());

        QianghuaAnswerActivity qa = Robolectric.buildActivity(QianghuaAnswerActivity.class, new Intent().putExtra("true_or_false", 2).putExtra("qid", "9")).setup().get();
        idle(1500);
        assertEquals("回答错误", ((TextView) qa.findViewById(R.id.tvTrueOrFalse)).getText().toString());
        assertEquals("正确答案：B", ((TextView) qa.findViewById(R.id.tvAnswer)).getText().toString());

        Robolectric.buildActivity(EnUpgradeActivity.class, new Intent().putExtra("zhiliao_url", "http://x/z")).setup();
        Robolectric.buildActivity(CheckYiWenActivity.class, new Intent().putExtra("yiwenHtml", "http://x/y")).setup();
        Robolectric.buildActivity(UserInfoActivity.class).setup();
        Robolectric.buildActivity(ZhiNengTuiTiActivity.class, new Intent().putExtra("tishengid", "1").putExtra("type", "1").putExtra("activity_tag", "270")).setup();
        idle(800);
        hs.stop(0);
        System.clearProperty("server");
    }
}
