/*
 * Stand-in backend (see StandInServer): the English diagnosis. Part 1 (vocabulary, adaptive grammar,
 * listening) and part 2 (cloze, reading) from the question bank of english.json, each diagnosis kept
 * with its graded answers, the report and treatment pages built from them, the question pages and
 * listening media, the exercise records and the behaviour log.
 */
package server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;

class English {

    /** Grammar questions asked in one diagnosis. */
    static final int GRAMMAR_STEPS = 3;
    static final String[] STAGES = {"vocab", "grammar", "listening", "cloze", "reading"};
    static final String[] NAMES = {"词汇", "语法", "听力", "完形填空", "阅读理解"};

    static void register(StandInServer s) {
        s.on("english/startPart1.php", p -> part1(s, p));
        s.on("english/sendZhenduanDetail.php", p -> {
            JSONObject d = diagnosis(s, p.get("userID"), p.get("zhenduanid"));
            if (d == null) {
                return state("0", "诊断不存在");
            }
            JSONArray list = new JSONArray(p.get("list"));
            for (int i = 0; i < list.length(); i++) {
                record(s, d, "vocab", list.getJSONObject(i).optString("exerciseId"), list.getJSONObject(i).optString("answer"));
            }
            return state("1", "保存成功");
        });
        s.on("comm/sendExerciseResultlist.php", p -> {
            JSONArray list = new JSONArray(p.get("list"));
            for (int i = 0; i < list.length(); i++) {
                JSONObject one = list.getJSONObject(i);
                JSONArray subs = one.optJSONArray("sub_list");
                for (int j = 0; j < (subs == null ? 1 : subs.length()); j++) {
                    JSONObject x = subs == null ? one : subs.getJSONObject(j);
                    JSONObject it = item(s, x.optString("exerciseId"));
                    JSONObject rec = new JSONObject().put("userID", p.get("userID"))
                            .put("exerciseId", x.optString("exerciseId")).put("answer", x.optString("answer"))
                            .put("result", x.optString("result"));
                    s.db.getJSONArray("exerciseRecords").put(it == null ? rec : rec.put("right", grade(it, x.optString("answer"))));
                }
            }
            return state("1", "保存成功");
        });
        s.on("english/getPart1Report.php", p -> report(s, p, "1"));
        s.on("english/getPart2Report.php", p -> report(s, p, "2"));
        s.on("english/startPart2.php", p -> part2(s, p));
        s.on("english/zhenduanCheck.php", p -> {
            JSONObject d = diagnosis(s, p.get("userID"), p.get("did"));
            d = d != null ? d : latest(s, p.get("userID"), null, null);
            if (d == null || !"1".equals(d.getString("part1")) || !"1".equals(d.getString("part2"))) {
                return state("0", "诊断未完成");
            }
            return state("1", "诊断已完成").put("zhenduanid", d.getString("id"))
                    .put("zhiliaourl", s.url() + "/app/v2/english/zhiliao.php?did=" + d.getString("id"));
        });
        s.on("english/getZhenduanInfo.php", p -> {
            JSONObject ch = chapter(s, p.get("bookID"), p.get("zhangID"));
            JSONObject d = latest(s, p.get("userID"), p.get("bookID"), p.get("zhangID"));
            return new JSONObject().put("part1", d == null ? "0" : d.getString("part1"))
                    .put("part2", d == null ? "0" : d.getString("part2"))
                    .put("parent_id", ch == null ? "0" : ch.getString("parent_id")).put("next_time", "");
        });
        s.on("xitong/xingwei.php", p -> {
            s.db.getJSONArray("xingwei").put(new JSONObject(p).put("time", System.currentTimeMillis()));
            return StandInServer.reply("1", "记录成功");
        });
        s.on("english/page.php", p -> page(s, p.get("id")));
        s.on("english/report.php", p -> reportPage(s, p.get("did"), p.get("part")));
        s.on("english/zhiliao.php", p -> reportPage(s, p.get("did"), null));
        s.on("english/media.php", p -> tone());
    }

    static JSONObject state(String state, String message) throws Exception {
        return new JSONObject().put("state", state).put("message", message);
    }

    static boolean empty(String v) {
        return v == null || v.isEmpty();
    }

    /** 255: type 1 makes the diagnosis and gives the vocabulary; 2 grades the last grammar answer and picks the next; 3 grades the last listening group and gives the next. */
    static Object part1(StandInServer s, Map<String, String> p) throws Exception {
        String type = p.get("type");
        if ("1".equals(type)) {
            JSONObject ch = chapter(s, p.get("bookID"), p.get("zhangID"));
            if (ch == null) {
                return state("0", "本章暂无诊断题目");
            }
            JSONObject d = new JSONObject().put("id", String.valueOf(s.nextId("englishDiagnoses")))
                    .put("userID", p.get("userID")).put("bookID", p.get("bookID")).put("zhangID", p.get("zhangID"))
                    .put("part1", "0").put("part2", "0").put("answers", new JSONArray()).put("served", new JSONObject());
            s.db.getJSONArray("englishDiagnoses").put(d);
            JSONArray list = new JSONArray();
            JSONArray vocab = ch.getJSONArray("vocab");
            for (int i = 0; i < vocab.length(); i++) {
                list.put(question(s, ch, vocab.getJSONObject(i)));
            }
            return state("1", "获取成功").put("zhenduanid", d.getString("id")).put("list", list);
        }
        JSONObject d = diagnosis(s, p.get("userID"), p.get("zhenduanid"));
        if (d == null) {
            return state("0", "诊断不存在");
        }
        JSONObject ch = chapter(s, d.getString("bookID"), d.getString("zhangID"));
        if ("2".equals(type)) {
            int df = empty(p.get("df")) ? 2 : Integer.parseInt(p.get("df"));
            if (!empty(p.get("lastQid"))) {
                df = Math.max(1, Math.min(3, df + (record(s, d, "grammar", p.get("lastQid"), p.get("last_answer")) ? 1 : -1)));
            }
            JSONObject next = count(d, "grammar") >= GRAMMAR_STEPS ? null : next(d, ch, "grammar", df);
            if (next == null) {
                return state("2", "语法诊断完成");
            }
            return state("1", "获取成功").put("kid", next.getString("kid"))
                    .put("data", question(s, ch, next).put("df", next.getString("df")));
        }
        JSONArray list = new JSONArray(p.get("list"));
        for (int i = 0; i < list.length(); i++) {
            record(s, d, "listening", list.getJSONObject(i).optString("exerciseId"), list.getJSONObject(i).optString("answer"));
        }
        JSONObject next = next(d, ch, "listening", 0);
        if (next == null) {
            return state("2", "听力诊断完成");
        }
        return state("1", "获取成功").put("df", next.getString("df")).put("data", question(s, ch, next));
    }

    /** 258: the part 2 passages of stage "4" (cloze), then "5" (reading), grading the sub answers of the last one. */
    static Object part2(StandInServer s, Map<String, String> p) throws Exception {
        JSONObject d = diagnosis(s, p.get("userID"), p.get("zhenduanid"));
        if (empty(p.get("zhenduanid"))) {
            d = latest(s, p.get("userID"), p.get("bookID"), p.get("zhangID"));
            if (d == null || !"1".equals(d.getString("part1"))) {
                return state("0", "请先完成语言知识诊断");
            }
            // a new run of part 2 for this diagnosis
            d.getJSONObject("served").remove("cloze");
            d.getJSONObject("served").remove("reading");
            JSONArray kept = new JSONArray(), answers = d.getJSONArray("answers");
            for (int i = 0; i < answers.length(); i++) {
                if (!answers.getJSONObject(i).getString("stage").matches("cloze|reading")) {
                    kept.put(answers.getJSONObject(i));
                }
            }
            d.put("answers", kept).put("part2", "0");
        }
        if (d == null) {
            return state("0", "诊断不存在");
        }
        String stage = "4".equals(p.get("type")) ? "cloze" : "reading";
        JSONArray list = p.getOrDefault("list", "").startsWith("[") ? new JSONArray(p.get("list")) : new JSONArray();
        for (int i = 0; i < list.length(); i++) {
            JSONObject one = list.optJSONObject(i);
            if (one != null) {
                record(s, d, stage, one.optString("exerciseId"), one.optString("answer"));
            }
        }
        JSONObject ch = chapter(s, d.getString("bookID"), d.getString("zhangID"));
        JSONObject next = next(d, ch, stage, 0);
        if (next == null) {
            return state("2", "4".equals(p.get("type")) ? "完形填空诊断完成" : "阅读理解诊断完成");
        }
        return state("1", "获取成功").put("zhenduanid", d.getString("id")).put("df", next.getString("df"))
                .put("data", question(s, ch, next));
    }

    /** 309 / 259: marks the part done and gives the URL of its report page (the hub asks 259 by book and chapter). */
    static Object report(StandInServer s, Map<String, String> p, String part) throws Exception {
        JSONObject d = diagnosis(s, p.get("userID"), p.get("did"));
        d = d != null || p.get("bookID") == null ? d : latest(s, p.get("userID"), p.get("bookID"), p.get("zhangID"));
        int[] score = d == null ? null : score(d, "1".equals(part) ? 0 : 3, "1".equals(part) ? 3 : 5);
        if (score == null || score[1] == 0) {
            return state("0", "暂无作答记录");
        }
        d.put("part" + part, "1");
        String url = s.url() + "/app/v2/english/report.php?did=" + d.getString("id") + "&part=" + part;
        return state("1", "获取成功").put("htmlurl", url).put("htmlurlJS", url).put("did", d.getString("id"))
                .put("level", level(score));
    }

    /** right and asked answers of the stages from..to-1 */
    static int[] score(JSONObject d, int from, int to) throws Exception {
        int[] score = new int[2];
        JSONArray answers = d.getJSONArray("answers");
        for (int i = 0; i < answers.length(); i++) {
            String stage = answers.getJSONObject(i).getString("stage");
            for (int k = from; k < to; k++) {
                if (STAGES[k].equals(stage)) {
                    score[0] += answers.getJSONObject(i).getBoolean("right") ? 1 : 0;
                    score[1]++;
                }
            }
        }
        return score;
    }

    static String level(int[] score) {
        int percent = score[1] == 0 ? 0 : score[0] * 100 / score[1];
        return percent >= 85 ? "优秀" : percent >= 60 ? "良好" : "待提高";
    }

    /** The report page of a part (stages, knowledge points, level), or with part null the treatment page (the points to work on). */
    static Object reportPage(StandInServer s, String did, String part) throws Exception {
        JSONObject d = s.find("englishDiagnoses", "id", did);
        if (d == null) {
            return html("诊断报告", "<p>没有这次诊断</p>");
        }
        JSONObject ch = chapter(s, d.getString("bookID"), d.getString("zhangID"));
        int from = "1".equals(part) ? 0 : "2".equals(part) ? 3 : 0, to = "1".equals(part) ? 3 : 5;
        StringBuilder b = new StringBuilder("<p>" + ch.getString("title") + "</p>");
        if (part != null) {
            b.append("<table border='1'><tr><th>题型</th><th>答对</th><th>题数</th></tr>");
            for (int k = from; k < to; k++) {
                int[] sc = score(d, k, k + 1);
                b.append("<tr><td>" + NAMES[k] + "</td><td>" + sc[0] + "</td><td>" + sc[1] + "</td></tr>");
            }
            b.append("</table><p>认知层级：" + level(score(d, from, to)) + "</p>");
        }
        b.append("<table border='1'><tr><th>知识点</th><th>答对/题数</th><th>掌握情况</th></tr>");
        JSONObject names = ch.getJSONObject("knowledge");
        for (java.util.Iterator<String> kids = names.keys(); kids.hasNext(); ) {
            String kid = kids.next();
            int right = 0, all = 0;
            JSONArray answers = d.getJSONArray("answers");
            for (int i = 0; i < answers.length(); i++) {
                JSONObject a = answers.getJSONObject(i);
                int k = java.util.Arrays.asList(STAGES).indexOf(a.getString("stage"));
                if (a.getString("kid").equals(kid) && k >= from && k < to) {
                    right += a.getBoolean("right") ? 1 : 0;
                    all++;
                }
            }
            if (all > 0 && (part != null || right < all)) {
                b.append("<tr><td>" + names.getString(kid) + "</td><td>" + right + "/" + all + "</td><td>"
                        + (right == all ? "已掌握" : part == null ? "需巩固：请复习本知识点的例题" : "未掌握") + "</td></tr>");
            }
        }
        b.append("</table>");
        return html(part == null ? "诊断治疗方案" : "1".equals(part) ? "语言知识诊断报告" : "语言应用诊断报告", b.toString());
    }

    /** The page a question's html URL shows: its stem and options. */
    static Object page(StandInServer s, String id) throws Exception {
        JSONObject it = item(s, id);
        if (it == null) {
            return html("题目", "<p>没有这道题</p>");
        }
        StringBuilder b = new StringBuilder("<p>" + it.getString("stem") + "</p>");
        JSONArray options = it.optJSONArray("options");
        for (int i = 0; options != null && i < options.length(); i++) {
            b.append("<p>" + (char) ('A' + i) + ". " + options.getString(i) + "</p>");
        }
        return html("题目", b.toString());
    }

    static StandInServer.Raw html(String title, String body) {
        String page = "<html><head><meta charset='utf-8'><title>" + title + "</title></head><body><h3>" + title + "</h3>" + body + "</body></html>";
        return new StandInServer.Raw("text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }

    /** Listening media: one second of a 440 Hz tone (8 kHz, 8 bit mono WAV). */
    static StandInServer.Raw tone() {
        ByteArrayOutputStream w = new ByteArrayOutputStream();
        int n = 8000;
        w.writeBytes("RIFF".getBytes());
        w.writeBytes(le(36 + n, 4));
        w.writeBytes("WAVEfmt ".getBytes());
        w.writeBytes(le(16, 4));
        w.writeBytes(le(1, 2));
        w.writeBytes(le(1, 2));
        w.writeBytes(le(n, 4));
        w.writeBytes(le(n, 4));
        w.writeBytes(le(1, 2));
        w.writeBytes(le(8, 2));
        w.writeBytes("data".getBytes());
        w.writeBytes(le(n, 4));
        for (int i = 0; i < n; i++) {
            w.write((int) (128 + 60 * Math.sin(2 * Math.PI * 440 * i / n)));
        }
        return new StandInServer.Raw("audio/wav", w.toByteArray());
    }

    static byte[] le(int v, int size) {
        byte[] b = new byte[size];
        for (int i = 0; i < size; i++) {
            b[i] = (byte) (v >> (8 * i));
        }
        return b;
    }

    /** A bank item as the app's parsers read it (sub_question for groups and passages). */
    static JSONObject question(StandInServer s, JSONObject ch, JSONObject it) throws Exception {
        String id = it.getString("id");
        JSONObject q = new JSONObject().put("id", id).put("html", s.url() + "/app/v2/english/page.php?id=" + id)
                .put("question_type", it.getString("type")).put("knowledge_id", it.getString("kid"))
                .put("kaochafangxiang", it.getString("kid")).put("difficulty_level", it.getString("df"))
                .put("catalog_id", ch.getString("parent_id")).put("parent_id", ch.getString("parent_id"))
                .put("fenlei", "1").put("score", "1")
                .put("topic_pic", s.url() + "/app/v2/english/media.php?id=" + id).put("cc_id", it.optString("cc_id"));
        JSONArray blanks = it.optJSONArray("blanks");
        if (blanks != null) {
            q.put("answer_num", String.valueOf(blanks.length())).put("answer", blanks.join(",").replace("\"", ""));
            for (int k = 0; k < blanks.length(); k++) {
                q.put("answer" + (k + 1) + "_content", blanks.getString(k));
            }
        } else {
            JSONArray options = it.optJSONArray("options");
            q.put("answer_num", String.valueOf(options == null ? 0 : options.length())).put("answer", it.optString("answer"));
        }
        JSONArray sub = it.optJSONArray("sub");
        if (sub != null) {
            JSONArray subs = new JSONArray();
            for (int i = 0; i < sub.length(); i++) {
                subs.put(question(s, ch, sub.getJSONObject(i)).put("parent_id", id));
            }
            q.put("sub_question", subs);
        }
        return q;
    }

    /** Right when the answer (blanks joined by ",") is the bank's answer. */
    static boolean grade(JSONObject it, String answer) throws Exception {
        JSONArray blanks = it.optJSONArray("blanks");
        if (blanks == null) {
            return it.optString("answer").equals(answer);
        }
        String[] given = answer == null ? new String[0] : answer.split(",");
        boolean right = given.length == blanks.length();
        for (int k = 0; right && k < given.length; k++) {
            right = given[k].trim().equals(blanks.getString(k));
        }
        return right;
    }

    /** Grades the answer of a bank item and keeps it (replacing an earlier answer to it); false for an unknown item. */
    static boolean record(StandInServer s, JSONObject d, String stage, String id, String answer) throws Exception {
        JSONObject it = item(s, id);
        if (it == null) {
            return false;
        }
        boolean right = grade(it, answer);
        JSONArray answers = d.getJSONArray("answers");
        for (int i = answers.length() - 1; i >= 0; i--) {
            if (answers.getJSONObject(i).getString("id").equals(id)) {
                answers.remove(i);
            }
        }
        answers.put(new JSONObject().put("stage", stage).put("id", id).put("kid", it.getString("kid"))
                .put("answer", answer == null ? "" : answer).put("right", right));
        return right;
    }

    static int count(JSONObject d, String stage) throws Exception {
        return score(d, java.util.Arrays.asList(STAGES).indexOf(stage), java.util.Arrays.asList(STAGES).indexOf(stage) + 1)[1];
    }

    /** The next item of the stage not yet served, nearest to difficulty df (0: in bank order); marked served. */
    static JSONObject next(JSONObject d, JSONObject ch, String stage, int df) throws Exception {
        JSONArray served = d.getJSONObject("served").optJSONArray(stage);
        served = served != null ? served : new JSONArray();
        JSONObject best = null;
        JSONArray all = ch.getJSONArray(stage);
        for (int i = 0; i < all.length(); i++) {
            JSONObject it = all.getJSONObject(i);
            if (!served.toString().contains("\"" + it.getString("id") + "\"") && (best == null
                    || Math.abs(it.getInt("df") - df) < Math.abs(best.getInt("df") - df) && df > 0)) {
                best = it;
            }
        }
        if (best != null) {
            d.getJSONObject("served").put(stage, served.put(best.getString("id")));
        }
        return best;
    }

    static JSONObject chapter(StandInServer s, String bookID, String zhangID) throws Exception {
        JSONArray bank = s.db.getJSONArray("englishBank");
        for (int c = 0; c < bank.length(); c++) {
            JSONObject ch = bank.getJSONObject(c);
            if (ch.getString("bookID").equals(bookID) && ch.getString("zhangID").equals(zhangID)) {
                return ch;
            }
        }
        return null;
    }

    /** A bank item (question, group, passage or sub-question) by id. */
    static JSONObject item(StandInServer s, String id) throws Exception {
        JSONArray bank = s.db.getJSONArray("englishBank");
        for (int c = 0; c < bank.length(); c++) {
            for (String stage : STAGES) {
                JSONArray items = bank.getJSONObject(c).getJSONArray(stage);
                for (int i = 0; i < items.length(); i++) {
                    JSONObject it = items.getJSONObject(i);
                    JSONArray sub = it.optJSONArray("sub");
                    for (int j = -1; j < (sub == null ? 0 : sub.length()); j++) {
                        JSONObject one = j < 0 ? it : sub.getJSONObject(j);
                        if (one.getString("id").equals(id)) {
                            return one;
                        }
                    }
                }
            }
        }
        return null;
    }

    /** The user's diagnosis of that id, or null. */
    static JSONObject diagnosis(StandInServer s, String userID, String id) throws Exception {
        JSONObject d = s.find("englishDiagnoses", "id", id);
        return d != null && d.getString("userID").equals(userID) ? d : null;
    }

    /** The user's latest diagnosis (of that book and chapter when given), or null. */
    static JSONObject latest(StandInServer s, String userID, String bookID, String zhangID) throws Exception {
        JSONObject last = null;
        JSONArray all = s.db.getJSONArray("englishDiagnoses");
        for (int i = 0; i < all.length(); i++) {
            JSONObject d = all.getJSONObject(i);
            if (d.getString("userID").equals(userID) && (bookID == null
                    || d.getString("bookID").equals(bookID) && d.getString("zhangID").equals(zhangID))) {
                last = d;
            }
        }
        return last;
    }
}
