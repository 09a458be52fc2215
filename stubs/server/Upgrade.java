/*
 * Stand-in backend (see StandInServer): the improvement screens. The improvement plan of a Chinese diagnosis
 * (yuwen.json "yuwenDiagnoses": its wrong answers are its improvement questions, whose results 319 keeps in "tisheng"):
 * which steps are done (ygCheck) and its diagnosis, treatment and improvement pages. The top-student improvement of a
 * finished English diagnosis (english.json "englishDiagnoses"): its page, the questions pushed from the chapter's bank
 * for the knowledge points the diagnosis got wrong, and their graded submissions (upgrade.json "xuebaTisheng").
 * The prize of each, claimed once (upgrade.json "prizes").
 */
package server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

class Upgrade {

    /** The parts of the top-student improvement by type: 1 single-choice questions, 2 cloze and reading passages. */
    static final String[][] PARTS = {{}, {"知识提升", "vocab", "grammar"}, {"阅读提升", "cloze", "reading"}};

    static void register(StandInServer s) {
        s.on("yiguan/ygCheck.php", p -> {
            JSONObject d = yuwen(s, p);
            if (d == null) {
                return English.state("0", "诊断不存在");
            }
            int[] n = plan(d);
            // t1: the improvement step is reached (nothing to improve, or a result kept); t2: every improvement question passed
            return English.state("1", "获取成功").put("t1", n[0] == 0 || n[1] > 0 ? "1" : "0").put("t2", n[2] == n[0] ? "1" : "0")
                    .put("t5", String.valueOf(n[0])).put("t6", String.valueOf(n[2]));
        });
        s.on("yiguan/getReport1_zhenduan.php", p -> yuwen(s, p) == null ? YuWen.html("诊断报告", "<p>没有这次诊断</p>") : YuWen.report(s, p.get("did")));
        s.on("yiguan/getReport1_zhiliao.php", p -> steps(s, p, "zhiliao"));
        s.on("yiguan/getReport1_qianghua.php", p -> steps(s, p, "qianghua"));
        s.on("english/xuebaZhuanshu.php", p -> {
            JSONObject d = English.diagnosis(s, p.get("userID"), p.get("did"));
            if (d == null || !"1".equals(d.getString("part1")) || !"1".equals(d.getString("part2"))) {
                return English.state("0", "请先完成诊断");
            }
            return English.state("1", "获取成功").put("zhenduanid", d.getString("id"))
                    .put("tishengurl", s.url() + "/app/v2/english/xueba.php?userID=" + p.get("userID") + "&did=" + d.getString("id"));
        });
        s.on("english/xueba.php", p -> xuebaPage(s, p));
        s.on("english/getXuebaTisheng.php", p -> {
            JSONObject d = English.diagnosis(s, p.get("userID"), p.get("tishengid"));
            JSONArray items = d == null ? new JSONArray() : pushed(s, d, p.get("type")), list = new JSONArray();
            if (items.length() == 0) {
                return English.state("0", "没有要提升的题目");
            }
            JSONObject ch = English.chapter(s, d.getString("bookID"), d.getString("zhangID"));
            for (int i = 0; i < items.length(); i++) {
                JSONObject q = English.question(s, ch, items.getJSONObject(i));
                list.put(q.has("sub_question") ? q : q.put("sub_question", new JSONArray()));
            }
            return English.state("1", "获取成功").put("tishengid", d.getString("id")).put("list", list);
        });
        s.on("english/sendZhiliaoDetail.php", p -> submit(s, p));
        s.on("yiguan/yesornoJiangli.php", p -> {
            JSONObject d = English.diagnosis(s, p.get("userID"), p.get("did"));
            if (d == null) {
                return English.state("0", "诊断不存在");
            }
            return English.state("1", "获取成功").put("list", claimed(s, p) ? "0" : finished(s, d) ? "1" : "2");
        });
        // 29 (the plan of a Chinese diagnosis) and 324 (type "1": the top-student improvement of an English one)
        s.on("yiguan/jiangli.php", p -> {
            boolean xueba = "1".equals(p.get("type"));
            JSONObject d = xueba ? English.diagnosis(s, p.get("userID"), p.get("did")) : yuwen(s, p);
            if (claimed(s, p)) {
                return English.state("1", "已经领取过了").put("list", "0");
            }
            if (d == null || !(xueba ? finished(s, d) : plan(d)[2] == plan(d)[0])) {
                return English.state("0", "未完成，不能领取").put("list", "2");
            }
            s.db.getJSONArray("prizes").put(prize(p));
            return English.state("1", "领取成功").put("list", "1");
        });
    }

    static String prize(Map<String, String> p) {
        return p.get("userID") + ":" + ("1".equals(p.get("type")) ? "xueba" : "plan") + ":" + p.get("did");
    }

    static boolean claimed(StandInServer s, Map<String, String> p) throws Exception {
        return s.db.getJSONArray("prizes").toString().contains("\"" + prize(p) + "\"");
    }

    /** The user's Chinese diagnosis of that did, or null. */
    static JSONObject yuwen(StandInServer s, Map<String, String> p) throws Exception {
        JSONObject d = s.find("yuwenDiagnoses", "id", p.get("did"));
        return d != null && d.getString("userID").equals(p.get("userID")) ? d : null;
    }

    /** Of the diagnosis's wrong answers (its improvement questions): how many, how many have a result, how many passed. */
    static int[] plan(JSONObject d) throws Exception {
        int[] n = new int[3];
        JSONArray items = d.getJSONArray("items");
        for (int i = 0; i < items.length(); i++) {
            String tf = d.getJSONObject("tisheng").optString(items.getJSONObject(i).getString("id"));
            if (!items.getJSONObject(i).getBoolean("right")) {
                n[0]++;
                n[1] += tf.isEmpty() ? 0 : 1;
                n[2] += "1".equals(tf) ? 1 : 0;
            }
        }
        return n;
    }

    /** The treatment page (each wrong answer with the right one and its analysis) or the improvement page (each one's result). */
    static Object steps(StandInServer s, Map<String, String> p, String step) throws Exception {
        JSONObject d = yuwen(s, p);
        boolean zhiliao = "zhiliao".equals(step);
        String title = zhiliao ? "治疗方案" : "强化提升";
        if (d == null || plan(d)[0] == 0) {
            return YuWen.html(title, d == null ? "<p>没有这次诊断</p>" : "<p>本次诊断全部答对</p>");
        }
        StringBuilder b = new StringBuilder("<table border='1'><tr><th>知识点</th><th>你的答案</th><th>" + (zhiliao ? "答案与解析" : "提升结果") + "</th><th></th></tr>");
        JSONArray items = d.getJSONArray("items");
        for (int i = 0; i < items.length(); i++) {
            JSONObject it = items.getJSONObject(i);
            JSONObject[] at = YuWen.locate(s, it.getString("id"));
            String id = it.getString("id"), tf = d.getJSONObject("tisheng").optString(id);
            if (!it.getBoolean("right")) {
                b.append("<tr><td>" + at[0].getJSONObject("knowledge").getString(it.getString("kid")) + "</td><td>" + it.getString("answer") + "</td><td>"
                        + (zhiliao ? YuWen.answer(at[at.length - 1]) + "<br>" + at[at.length - 1].getString("analysis")
                                : "1".equals(tf) ? "已通过" : "2".equals(tf) ? "未通过" : "未练习")
                        + "</td><td><button onclick=\"window.demo." + step + "('" + id + "')\">" + (zhiliao ? "名师讲解" : "强化练习") + "</button></td></tr>");
            }
        }
        return YuWen.html(title, b.append("</table>").toString());
    }

    /** The bank items of a part pushed for a diagnosis: those of the chapter on a knowledge point it got wrong (part 1: single choice only). */
    static JSONArray pushed(StandInServer s, JSONObject d, String type) throws Exception {
        Set<String> weak = new HashSet<>();
        JSONArray answers = d.getJSONArray("answers"), pushed = new JSONArray();
        for (int i = 0; i < answers.length(); i++) {
            if (!answers.getJSONObject(i).getBoolean("right")) {
                weak.add(answers.getJSONObject(i).getString("kid"));
            }
        }
        JSONObject ch = English.chapter(s, d.getString("bookID"), d.getString("zhangID"));
        String[] part = "1".equals(type) || "2".equals(type) ? PARTS[Integer.parseInt(type)] : PARTS[0];
        for (int k = 1; k < part.length; k++) {
            JSONArray items = ch.getJSONArray(part[k]);
            for (int i = 0; i < items.length(); i++) {
                JSONObject it = items.getJSONObject(i);
                JSONArray sub = it.optJSONArray("sub");
                boolean on = weak.contains(it.getString("kid"));
                for (int j = 0; sub != null && j < sub.length(); j++) {
                    on |= weak.contains(sub.getJSONObject(j).getString("kid"));
                }
                if (on && (!"1".equals(type) || "1".equals(it.getString("type")))) {
                    pushed.put(it);
                }
            }
        }
        return pushed;
    }

    /** The kept submission of a part of the improvement, or null. */
    static JSONObject submission(StandInServer s, JSONObject d, String type) throws Exception {
        JSONArray all = s.db.getJSONArray("xuebaTisheng");
        for (int i = 0; i < all.length(); i++) {
            JSONObject one = all.getJSONObject(i);
            if (one.getString("did").equals(d.getString("id")) && one.getString("type").equals(type)) {
                return one;
            }
        }
        return null;
    }

    /** Every part with pushed questions has been submitted. */
    static boolean finished(StandInServer s, JSONObject d) throws Exception {
        for (String type : new String[] {"1", "2"}) {
            if (pushed(s, d, type).length() > 0 && submission(s, d, type) == null) {
                return false;
            }
        }
        return true;
    }

    /** 264: grades the answers of a part against the bank and keeps them (a new submission of the part replaces the last). */
    static Object submit(StandInServer s, Map<String, String> p) throws Exception {
        JSONObject d = English.diagnosis(s, p.get("userID"), p.get("tishengid"));
        JSONArray list = d != null && p.getOrDefault("list", "").startsWith("[") ? new JSONArray(p.get("list")) : new JSONArray(), data = new JSONArray();
        if (list.length() == 0 || pushed(s, d, p.get("type")).length() == 0) {
            return English.state("0", "提交的答案无效");
        }
        int right = 0, all = 0;
        for (int i = 0; i < list.length(); i++) {
            JSONObject one = list.getJSONObject(i);
            JSONArray subs = one.optJSONArray("sub_list");
            boolean whole = subs == null || subs.length() == 0;
            for (int j = 0; j < (whole ? 1 : subs.length()); j++) {
                JSONObject x = whole ? one : subs.getJSONObject(j);
                JSONObject it = English.item(s, x.optString("exerciseId"));
                if (it == null) {
                    return English.state("0", "题目不存在");
                }
                right += English.grade(it, x.optString("answer")) ? 1 : 0;
                all++;
            }
            data.put(new JSONObject().put("q_id", one.optString("exerciseId")).put("zid", d.getString("id")));
        }
        JSONObject done = submission(s, d, p.get("type"));
        if (done == null) {
            s.db.getJSONArray("xuebaTisheng").put(done = new JSONObject().put("userID", p.get("userID")).put("did", d.getString("id")).put("type", p.get("type")));
        }
        done.put("right", right).put("all", all).put("answers", list);
        return English.state("1", "提交成功").put("data", data);
    }

    /** The top-student improvement page: each part with its questions' count and result; the app starts a part on demo.tuiti("tishengid,type"). */
    static Object xuebaPage(StandInServer s, Map<String, String> p) throws Exception {
        JSONObject d = English.diagnosis(s, p.get("userID"), p.get("did"));
        if (d == null) {
            return English.html("学霸专属", "<p>没有这次诊断</p>");
        }
        StringBuilder b = new StringBuilder();
        for (String type : new String[] {"1", "2"}) {
            int n = pushed(s, d, type).length();
            JSONObject done = submission(s, d, type);
            if (n > 0) {
                b.append("<p>" + PARTS[Integer.parseInt(type)][0] + "：" + n + " 题，" + (done == null ? "未完成" : "答对 " + done.getInt("right") + "/" + done.getInt("all"))
                        + " <button onclick=\"window.demo.tuiti('" + d.getString("id") + "," + type + "')\">" + (done == null ? "开始提升" : "再练一次") + "</button></p>");
            }
        }
        return English.html("学霸专属提升", b.length() == 0 ? "<p>诊断中的知识点都已掌握</p>" : b.toString());
    }
}
