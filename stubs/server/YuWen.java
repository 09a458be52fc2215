/*
 * Stand-in backend (see StandInServer): the Chinese diagnosis. The question bank of yuwen.json ("yuwenBank": chapters
 * of a book by zhangID, their sections by mulu2, each with its questions and a reading passage's sub-questions),
 * a section's questions (312), the grading of the submitted answers into a kept diagnosis with its report page
 * (313, and 315 for a reading set), the improvement answers of a diagnosis (319), a question with its analysis (35),
 * and the question, standard-answer and translation pages. The exercise records (316) go to the shared
 * comm/sendExerciseResultlist.php of English.java.
 */
package server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Iterator;

class YuWen {

    static void register(StandInServer s) {
        s.on("yuwen/startExam.php", p -> {
            JSONObject[] at = locate(s, p.get("mulu2"));
            if (at == null || at.length != 2 || !at[0].getString("zhangID").equals(p.get("zhangid"))
                    || at[1].getJSONArray("questions").length() == 0) {
                return state("0", "本节暂无题目");
            }
            JSONArray data = new JSONArray();
            JSONArray questions = at[1].getJSONArray("questions");
            for (int i = 0; i < questions.length(); i++) {
                data.put(question(s, at[0], at[1], questions.getJSONObject(i), "0"));
            }
            return state("1", "获取成功").put("data", data);
        });
        s.on("yuwen/sendResultForReport.php", p -> diagnose(s, p.get("userID"), p.get("zhangID"), p.get("mulu2"), p.get("results")));
        s.on("yiguan/setLasttrue3.php", p -> {
            JSONObject d = s.find("yuwenDiagnoses", "id", p.get("did"));
            JSONObject[] at = locate(s, p.get("qid"));
            if (d == null || !d.getString("userID").equals(p.get("userID")) || at == null || at.length < 3
                    || !("1".equals(p.get("tf")) || "2".equals(p.get("tf")))) {
                return state("0", "诊断或题目不存在");
            }
            d.getJSONObject("tisheng").put(p.get("qid"), p.get("tf"));
            return state("1", "保存成功");
        });
        s.on("comm/getQ.php", p -> {
            JSONObject[] at = locate(s, p.get("qid"));
            if (at == null || at.length < 3) {
                return state("0", "题目不存在").put("list", new JSONArray());
            }
            JSONObject q = at[at.length - 1];
            return state("1", "获取成功").put("list", new JSONArray().put(question(s, at[0], at[1], q, at.length > 3 ? at[2].getString("id") : "0")));
        });
        s.on("yuwen/page.php", p -> page(s, p.get("id"), p.get("part")));
        s.on("yuwen/report.php", p -> report(s, p.get("did")));
    }

    static JSONObject state(String state, String message) throws Exception {
        return new JSONObject().put("state", state).put("message", message);
    }

    /** Chapter and section of a section id, or chapter, section, question (and sub-question) of a question id; null if none. */
    static JSONObject[] locate(StandInServer s, String id) throws Exception {
        JSONArray bank = s.db.getJSONArray("yuwenBank");
        for (int c = 0; c < bank.length(); c++) {
            JSONArray sections = bank.getJSONObject(c).getJSONArray("sections");
            for (int k = 0; k < sections.length(); k++) {
                JSONObject sec = sections.getJSONObject(k);
                if (sec.getString("mulu2").equals(id)) {
                    return new JSONObject[] {bank.getJSONObject(c), sec};
                }
                JSONArray questions = sec.getJSONArray("questions");
                for (int i = 0; i < questions.length(); i++) {
                    JSONObject q = questions.getJSONObject(i);
                    if (q.getString("id").equals(id)) {
                        return new JSONObject[] {bank.getJSONObject(c), sec, q};
                    }
                    JSONArray sub = q.optJSONArray("sub");
                    for (int j = 0; sub != null && j < sub.length(); j++) {
                        if (sub.getJSONObject(j).getString("id").equals(id)) {
                            return new JSONObject[] {bank.getJSONObject(c), sec, q, sub.getJSONObject(j)};
                        }
                    }
                }
            }
        }
        return null;
    }

    static String url(StandInServer s, String id, String part) {
        return s.url() + "/app/v2/yuwen/page.php?id=" + id + "&part=" + part;
    }

    /** A question (or a reading sub-question, parent given) as the app reads it: the correct answer travels with it. */
    static JSONObject question(StandInServer s, JSONObject ch, JSONObject sec, JSONObject q, String parent) throws Exception {
        String id = q.getString("id"), type = q.getString("type");
        JSONArray blanks = q.optJSONArray("blanks"), options = q.optJSONArray("options");
        JSONObject o = new JSONObject().put("id", id).put("parent_id", parent).put("course_id", "07")
                .put("fenlei", q.optString("fenlei", "1")).put("question_type", type).put("difficulty_level", q.getString("df"))
                .put("score", String.valueOf(q.getInt("score"))).put("mulu2", sec.getString("mulu2"))
                .put("mulu2_name", sec.getString("title")).put("catalog_id", sec.getString("mulu2")).put("yongtu", "1")
                .put("knowledge_id", q.getString("kid")).put("kname", ch.getJSONObject("knowledge").getString(q.getString("kid")))
                .put("html", url(s, id, "topic")).put("answer_biaozhun_html", url(s, id, "answer"))
                .put("analysis", new JSONArray().put(new JSONObject().put("html", url(s, id, "answer"))))
                .put("answer", answer(q))
                .put("answer_num", String.valueOf(options != null ? options.length() : blanks != null ? blanks.length()
                        : "4".equals(type) && "1".equals(q.optString("fenlei", "1")) ? 1 : 0));
        for (int k = 0; blanks != null && k < blanks.length(); k++) {
            o.put("answer" + (k + 1) + "_content", blanks.getString(k));
        }
        JSONArray sub = q.optJSONArray("sub"), subs = new JSONArray();
        for (int j = 0; sub != null && j < sub.length(); j++) {
            subs.put(question(s, ch, sec, sub.getJSONObject(j), id));
        }
        return sub == null ? o : o.put("sub_question", subs);
    }

    /** The correct answer: the option letters, the blanks joined by commas, or the standard answer. */
    static String answer(JSONObject q) throws Exception {
        JSONArray blanks = q.optJSONArray("blanks");
        if (blanks == null) {
            return q.optString("answer");
        }
        StringBuilder b = new StringBuilder();
        for (int k = 0; k < blanks.length(); k++) {
            b.append(k == 0 ? "" : ",").append(blanks.getString(k));
        }
        return b.toString();
    }

    /** 313/315: grades each submitted answer against the bank (a subjective one by the student's own score) and keeps the diagnosis. */
    static JSONObject diagnose(StandInServer s, String userID, String zhangID, String mulu2, String results) throws Exception {
        JSONObject[] at = locate(s, mulu2);
        JSONArray list;
        try {
            list = new JSONArray(results);
        } catch (Exception e) {
            list = new JSONArray();
        }
        if (s.find("users", "id", userID) == null || at == null || at.length != 2
                || !at[0].getString("zhangID").equals(zhangID) || list.length() == 0) {
            return state("0", "提交的答案无效");
        }
        JSONArray items = new JSONArray();
        for (int i = 0; i < list.length(); i++) {
            JSONObject r = list.getJSONObject(i);
            JSONObject[] qa = locate(s, r.optString("id"));
            if (qa == null || qa.length < 3 || qa[1] != at[1]) {
                return state("0", "题目不属于本节");
            }
            JSONObject q = qa[qa.length - 1];
            String answer = r.optString("answer").trim();
            int score = q.getInt("score"), got;
            if ("2".equals(q.optString("fenlei"))) {
                got = Math.max(0, Math.min(score, r.optString("score2").matches("\\d+") ? Integer.parseInt(r.getString("score2")) : 0));
            } else {
                got = !answer.isEmpty() && answer(q).equals(answer.replaceAll("\\s*,\\s*", ",")) ? score : 0;
            }
            items.put(new JSONObject().put("id", q.getString("id")).put("kid", q.getString("kid")).put("answer", answer)
                    .put("score", score).put("got", got).put("right", got * 100 / score >= 80));
        }
        String did = String.valueOf(s.nextId("yuwenDiagnoses"));
        s.db.getJSONArray("yuwenDiagnoses").put(new JSONObject().put("id", did).put("userID", userID)
                .put("bookID", at[0].getString("bookID")).put("zhangID", zhangID).put("mulu2", mulu2)
                .put("created", System.currentTimeMillis()).put("items", items).put("tisheng", new JSONObject()));
        return state("1", "诊断完成").put("did", did).put("htmlurlJS", s.url() + "/app/v2/yuwen/report.php?did=" + did);
    }

    static StandInServer.Raw html(String title, String body) {
        String page = "<html><head><meta charset='utf-8'><title>" + title + "</title></head><body><h3>" + title + "</h3>" + body + "</body></html>";
        return new StandInServer.Raw("text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }

    /** The topic page of a question, or its answer page (standard answer or the passage's translation, and the analysis). */
    static Object page(StandInServer s, String id, String part) throws Exception {
        JSONObject[] at = locate(s, id);
        if (at == null || at.length < 3) {
            return html("题目", "<p>没有这道题</p>");
        }
        JSONObject q = at[at.length - 1];
        if ("answer".equals(part)) {
            return html(q.has("yiwen") ? "译文" : "答案与解析", q.has("yiwen") ? "<p>" + q.getString("yiwen") + "</p>"
                    : "<p>答案：" + answer(q) + "</p><p>" + q.getString("analysis") + "</p>");
        }
        StringBuilder b = new StringBuilder("<p>" + q.getString("stem") + "</p>");
        JSONArray options = q.optJSONArray("options");
        for (int i = 0; options != null && i < options.length(); i++) {
            b.append("<p>" + (char) ('A' + i) + ". " + options.getString(i) + "</p>");
        }
        return html("题目", b.toString());
    }

    /** The report of a diagnosis: total score, mastery of each knowledge point, and each answer. */
    static Object report(StandInServer s, String did) throws Exception {
        JSONObject d = s.find("yuwenDiagnoses", "id", did);
        JSONObject[] at = d == null ? null : locate(s, d.getString("mulu2"));
        if (at == null) {
            return html("语文诊断报告", "<p>没有这次诊断</p>");
        }
        JSONArray items = d.getJSONArray("items");
        JSONObject names = at[0].getJSONObject("knowledge");
        StringBuilder rows = new StringBuilder();
        int got = 0, full = 0;
        for (int i = 0; i < items.length(); i++) {
            JSONObject it = items.getJSONObject(i);
            got += it.getInt("got");
            full += it.getInt("score");
            rows.append("<tr><td>" + (i + 1) + "</td><td>" + names.getString(it.getString("kid")) + "</td><td>" + it.getString("answer")
                    + "</td><td>" + it.getInt("got") + "/" + it.getInt("score") + "</td></tr>");
        }
        StringBuilder b = new StringBuilder("<p>" + at[0].getString("title") + " " + at[1].getString("title") + "</p><p>得分："
                + got + " / " + full + "</p><table border='1'><tr><th>知识点</th><th>得分</th><th>掌握情况</th></tr>");
        for (Iterator<String> kids = names.keys(); kids.hasNext(); ) {
            String kid = kids.next();
            int g = 0, f = 0;
            for (int i = 0; i < items.length(); i++) {
                if (items.getJSONObject(i).getString("kid").equals(kid)) {
                    g += items.getJSONObject(i).getInt("got");
                    f += items.getJSONObject(i).getInt("score");
                }
            }
            if (f > 0) {
                b.append("<tr><td>" + names.getString(kid) + "</td><td>" + g + "/" + f + "</td><td>"
                        + (g * 100 / f >= 80 ? "已掌握" : g * 100 / f >= 60 ? "基本掌握" : "未掌握") + "</td></tr>");
            }
        }
        b.append("</table><table border='1'><tr><th>题号</th><th>知识点</th><th>作答</th><th>得分</th></tr>").append(rows).append("</table>");
        return html("语文诊断报告", b.toString());
    }
}
