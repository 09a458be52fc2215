/*
 * Stand-in backend (see StandInServer): enrollment (招生). The teachers' diagnosed students, their diagnoses
 * and consultation records, and each diagnosis's report page. Dates are kept as the app reads them, epoch
 * milliseconds as text; the seed (enroll.json) holds day and minute offsets, turned into dates at start.
 */
package server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

class Enroll {

    static final long DAY = 24L * 60 * 60 * 1000;
    static final String[] COURSES = {"", "英语", "数学", "物理", "化学", "生物", "", "语文"};

    static void register(StandInServer s) throws Exception {
        long now = System.currentTimeMillis();
        JSONArray students = s.db.getJSONArray("recruit_students");
        for (int i = 0; i < students.length(); i++) {
            students.getJSONObject(i).put("birthday", millis(students.getJSONObject(i).getString("birthday")));
        }
        JSONArray diagnoses = s.db.getJSONArray("recruit_diagnoses");
        for (int i = 0; i < diagnoses.length(); i++) {
            JSONObject d = diagnoses.getJSONObject(i);
            long start = now - d.getInt("daysAgo") * DAY;
            d.remove("daysAgo");
            d.put("startTime", String.valueOf(start)).put("endTime", String.valueOf(start + 1000L * d.getInt("diagnosisTime")))
                    .put("diagnosisUrl", s.url() + "/api/recruit/report?id=" + d.getInt("id"));
        }
        JSONArray consults = s.db.getJSONArray("recruit_consults");
        for (int i = 0; i < consults.length(); i++) {
            JSONObject c = consults.getJSONObject(i);
            long start = Long.parseLong(s.find("recruit_diagnoses", "id", c.getString("dId")).getString("startTime"));
            c.put("createBy", c.getString("teacherId")).put("createTime", String.valueOf(start + c.getInt("minutesAfter") * 60000L));
            c.remove("minutesAfter");
        }

        // 180: the teacher's diagnoses since the start of today (type 1), this week (2) or this month (3), newest first
        s.on("api/recruit/list", p -> {
            long from = since(p.get("type"));
            List<JSONObject> rows = new ArrayList<>();
            for (int i = 0; i < diagnoses.length(); i++) {
                JSONObject d = diagnoses.getJSONObject(i);
                if (d.optString("teacherId").equals(p.get("teachId")) && Long.parseLong(d.getString("startTime")) >= from) {
                    rows.add(d);
                }
            }
            rows.sort((a, b) -> Long.compare(Long.parseLong(b.optString("startTime")), Long.parseLong(a.optString("startTime"))));
            JSONArray data = new JSONArray();
            for (JSONObject d : rows) {
                data.put(new JSONObject().put("hasDetail", s.find("recruit_consults", "dId", d.getString("id")) == null ? "0" : "1")
                        .put("student", s.find("recruit_students", "id", d.getString("studentId")))
                        .put("diagnosis", d));
            }
            return new JSONObject().put("success", "true").put("data", data);
        });

        // 588: the consultation records of one of the teacher's diagnoses, newest first
        s.on("api/recruit/consultation_logs", p -> {
            JSONObject d = s.find("recruit_diagnoses", "id", p.get("diagnosisId"));
            List<JSONObject> logs = new ArrayList<>();
            for (int i = 0; d != null && d.optString("teacherId").equals(p.get("teacherId")) && i < consults.length(); i++) {
                if (consults.getJSONObject(i).getString("dId").equals(d.getString("id"))) {
                    logs.add(consults.getJSONObject(i));
                }
            }
            logs.sort((a, b) -> Long.compare(Long.parseLong(b.optString("createTime")), Long.parseLong(a.optString("createTime"))));
            return new JSONObject().put("data", new JSONArray(logs));
        });

        // 200 (type 2, 3: a form whose student is JSON text) and PersonInfoActivity (type 1: a JSON body)
        s.on("api/recruit/add_stu_diag", p -> {
            try {
                JSONObject in = p.containsKey("body") ? new JSONObject(p.get("body")) : new JSONObject(p);
                JSONObject student = new JSONObject(in.getString("student"));
                switch (in.getInt("type")) {
                    case 1:
                        return create(s, student, in.getJSONObject("diagnosis"));
                    case 2:
                        return edit(s, student);
                    case 3:
                        return consult(s, in.getString("diagnosisId"), student);
                }
            } catch (Exception e) {
                StandInServer.log("add_stu_diag: " + e);
            }
            return StandInServer.reply("false", "提交的信息有误");
        });

        // 190: a new password for the account bound to the mobile number
        s.on("api/recruit/update", p -> {
            JSONObject user = s.find("users", "phone", p.get("mobileNo"));
            if (user == null) {
                return StandInServer.reply("false", "该手机号未绑定账号");
            }
            if (p.get("password") == null || p.get("password").isEmpty()) {
                return StandInServer.reply("false", "密码不能为空");
            }
            user.put("password", p.get("password"));
            return StandInServer.reply("true", "密码修改成功");
        });

        // diagnosisUrl of a seeded diagnosis: the report page, built from the stored diagnosis and student
        s.on("api/recruit/report", p -> {
            JSONObject d = s.find("recruit_diagnoses", "id", p.get("id"));
            JSONObject stu = s.find("recruit_students", "id", d.getString("studentId"));
            int seconds = d.getInt("diagnosisTime");
            String page = "<html><head><meta charset=\"utf-8\"><title>诊断报告</title></head><body>"
                    + "<h2>" + stu.getString("name") + " " + COURSES[Integer.parseInt(d.getString("course"))] + "诊断报告</h2>"
                    + "<p>学校：" + stu.getString("schoolName") + " " + stu.getString("className") + "</p>"
                    + "<p>诊断时间：" + new SimpleDateFormat("yyyy-MM-dd HH:mm").format(Long.parseLong(d.getString("startTime"))) + "</p>"
                    + "<p>诊断用时：" + seconds / 60 + "分" + seconds % 60 + "秒</p></body></html>";
            return new StandInServer.Raw("text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
        });
    }

    /** Type 1: the student recorded after a diagnosis, and that diagnosis. */
    static JSONObject create(StandInServer s, JSONObject in, JSONObject diagnosis) throws Exception {
        long start = time(diagnosis.getString("startTime"));
        long end = time(diagnosis.getString("endTime"));
        JSONObject stu = new JSONObject().put("id", s.nextId("recruit_students")).put("teacherId", in.getInt("teacherId"))
                .put("birthday", millis(in.optString("birthday")));
        for (String key : new String[]{"name", "sex", "motherMobile", "fatherMobile", "schoolName", "className", "address", "gradeFlag"}) {
            stu.put(key, in.optString(key));
        }
        for (String key : new String[]{"intention", "personality", "circumstance", "remarks"}) {
            stu.put(key, "");
        }
        int id = s.nextId("recruit_diagnoses");
        JSONObject d = new JSONObject().put("id", id).put("studentId", stu.getInt("id")).put("teacherId", diagnosis.getInt("teacherId"))
                .put("did", diagnosis.optString("diagnosisId")).put("course", diagnosis.getString("course"))
                .put("diagnosisTime", String.valueOf(Long.parseLong(diagnosis.getString("diagnosisTime"))))
                .put("diagnosisUrl", diagnosis.getString("diagnosisUrl"))
                .put("startTime", String.valueOf(start)).put("endTime", String.valueOf(end)).put("status", "1").put("transferFlag", "0");
        s.db.getJSONArray("recruit_students").put(stu);
        s.db.getJSONArray("recruit_diagnoses").put(d);
        return StandInServer.reply("true", "保存成功");
    }

    /** Type 2: the teacher's edit of a student's details. */
    static JSONObject edit(StandInServer s, JSONObject in) throws Exception {
        JSONObject stu = s.find("recruit_students", "id", in.getString("id"));
        if (stu == null || !stu.getString("teacherId").equals(in.getString("teacherId"))) {
            return StandInServer.reply("false", "没有这个学生");
        }
        String birthday = millis(in.getString("birthday"));
        for (String key : new String[]{"name", "motherMobile", "fatherMobile", "schoolName", "className", "address"}) {
            stu.put(key, in.getString(key));
        }
        if (in.has("sex")) {
            stu.put("sex", in.getString("sex"));
        }
        stu.put("birthday", birthday);
        return StandInServer.reply("true", "保存成功");
    }

    /** Type 3: a consultation record of a diagnosis; its latest values also go to the student. */
    static JSONObject consult(StandInServer s, String diagnosisId, JSONObject in) throws Exception {
        JSONObject d = s.find("recruit_diagnoses", "id", diagnosisId);
        if (d == null || !d.getString("teacherId").equals(in.getString("teacherId"))) {
            return StandInServer.reply("false", "没有这次诊断");
        }
        if (!in.optString("intention").matches("[123]")) {
            return StandInServer.reply("false", "意向选项不能为空！");
        }
        JSONObject log = new JSONObject().put("id", s.nextId("recruit_consults")).put("dId", d.getInt("id"))
                .put("teacherId", in.getString("teacherId")).put("createBy", in.getString("teacherId"))
                .put("createTime", String.valueOf(System.currentTimeMillis()));
        JSONObject stu = s.find("recruit_students", "id", d.getString("studentId"));
        for (String key : new String[]{"intention", "personality", "circumstance", "remarks"}) {
            log.put(key, in.getString(key));
            stu.put(key, in.getString(key));
        }
        s.db.getJSONArray("recruit_consults").put(log);
        return StandInServer.reply("true", "保存成功");
    }

    /** Start of today, of this week (Monday) or of this month. */
    static long since(String type) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        if ("2".equals(type)) {
            c.add(Calendar.DAY_OF_MONTH, -((c.get(Calendar.DAY_OF_WEEK) + 5) % 7));
        } else if ("3".equals(type)) {
            c.set(Calendar.DAY_OF_MONTH, 1);
        }
        return c.getTimeInMillis();
    }

    /** A date as the app sends it ("yyyy-M-d", with or without a time) to epoch milliseconds as text; "" stays "". */
    static String millis(String date) throws Exception {
        return date.trim().isEmpty() ? "" : String.valueOf(new SimpleDateFormat("yyyy-M-d").parse(date.trim().split("\\s+")[0]).getTime());
    }

    /** "yyyy-MM-dd HH:mm:ss" to epoch milliseconds. */
    static long time(String text) throws Exception {
        return new SimpleDateFormat("yyyy-M-d H:m:s").parse(text.trim()).getTime();
    }
}
