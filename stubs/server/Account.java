/* Stand-in backend (see StandInServer): accounts, SMS codes, profile, textbook editions, version check. Data: account.json. */
package server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.Random;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

class Account {

    static final long HOUR = 3600_000L, CODE_LIFE = 600_000L;
    static final String PHONE = "^1\\d{10}$";
    static final Random RANDOM = new Random();

    static void register(StandInServer s) throws Exception {
        s.on("user/login_sos.php", p -> {
            JSONObject user = s.find("users", "username", p.get("username"));
            if (user == null || !user.getString("password").equals(p.get("password"))) {
                return StandInServer.reply("0", "用户名或密码错误");
            }
            return login(user);
        });

        // 注册: 用户名唯一; 同一用户名、密码和手机号再次注册即为登录
        s.on("xitong/userRegisterApp.php", p -> {
            String name = p.getOrDefault("username", ""), password = p.getOrDefault("password", "");
            String phone = p.getOrDefault("studentPhone", ""), xueduan = p.getOrDefault("xueduan", "");
            JSONObject user = s.find("users", "username", name);
            if (user != null && user.getString("password").equals(password) && user.optString("phone").equals(phone)) {
                if (!xueduan.isEmpty()) {
                    user.put("xueduan", xueduan);
                }
                return StandInServer.reply("1", "登录成功").put("userID", String.valueOf(user.getInt("id")));
            }
            if (name.isEmpty() || password.length() < 6) {
                return StandInServer.reply("0", "用户名或密码不正确");
            }
            if (user != null) {
                return StandInServer.reply("0", "该用户名已被注册");
            }
            if (!phone.matches(PHONE) || s.find("users", "phone", phone) != null) {
                return StandInServer.reply("0", "该手机号无效或已被注册");
            }
            if (!xueduan.equals("2") && !xueduan.equals("3")) {
                return StandInServer.reply("0", "请选择学段");
            }
            int id = s.nextId("users");
            s.db.getJSONArray("users").put(new JSONObject().put("id", id).put("username", name).put("password", password)
                    .put("phone", phone).put("xueduan", xueduan).put("school", "").put("city", "").put("type", ""));
            return StandInServer.reply("1", "注册成功").put("userID", String.valueOf(id));
        });

        // 手机号: "0" 无效, "1" 已注册(带用户名), "2" 未注册
        s.on("user/chackPhone.php", p -> {
            String phone = p.getOrDefault("phone", "");
            if (!phone.matches(PHONE)) {
                return StandInServer.reply("0", "该手机号无效").put("username", "");
            }
            JSONObject user = s.find("users", "phone", phone);
            if (user == null) {
                return StandInServer.reply("2", "未检测到您的手机号码").put("username", "");
            }
            return StandInServer.reply("1", "该手机号已注册").put("username", user.getString("username"));
        });

        // 短信验证码: 每个手机号一小时最多6次, 验证码写到日志里(不能真的发短信)
        s.on("sms/sms/productValidateCode", p -> {
            String phone = p.getOrDefault("phone", "");
            if (!phone.matches(PHONE)) {
                return sms("false", "502");
            }
            JSONObject record = sms(s, phone);
            JSONArray sent = record.getJSONArray("sent"), recent = new JSONArray();
            long now = System.currentTimeMillis();
            for (int i = 0; i < sent.length(); i++) {
                if (now - sent.getLong(i) < HOUR) {
                    recent.put(sent.getLong(i));
                }
            }
            if (recent.length() >= 6) {
                return sms("false", "411").put("msg", String.valueOf((recent.getLong(0) + HOUR - now) / 60_000 + 1));
            }
            String code = String.format("%06d", RANDOM.nextInt(1_000_000));
            record.put("sent", recent.put(now)).put("code", code).put("time", now);
            StandInServer.log("短信 " + phone + ": 您的验证码是 " + code);
            return sms("true", "301");
        });
        s.on("sms/sms/validCode", p -> {
            JSONObject record = sms(s, p.getOrDefault("phone", ""));
            if (!record.has("code") || !record.getString("code").equals(p.get("code"))) {
                return sms("false", "502");
            }
            if (System.currentTimeMillis() - record.getLong("time") > CODE_LIFE) {
                return sms("false", "701");
            }
            record.put("verified", System.currentTimeMillis());
            return sms("true", "200");
        });

        // 找回密码: 先修改招生账号(190), 再修改账号密码(282); 都要求手机号刚通过验证码校验
        s.on("api/recruit/update", p -> changePassword(s, p.get("mobileNo"), p.get("password"), false, "true"));
        s.on("user/requestPassword.php", p -> changePassword(s, p.get("phone"), p.get("password"), true, "1"));

        // 教材目录: 两个学段都给, 按学段、学科、版本分组
        s.on("comm/getBooks_app.php", p -> {
            JSONObject list = new JSONObject().put("2", new JSONObject()).put("3", new JSONObject());
            JSONArray books = s.db.getJSONArray("books");
            for (int i = 0; i < books.length(); i++) {
                JSONObject b = books.getJSONObject(i);
                JSONObject stage = list.getJSONObject(b.getString("xueduan"));
                JSONObject course = stage.optJSONObject(b.getString("course"));
                if (course == null) {
                    stage.put(b.getString("course"), course = new JSONObject());
                }
                String type = String.valueOf(b.getInt("jiaocai_type"));
                if (!course.has(type)) {
                    course.put(type, new JSONArray());
                }
                course.getJSONArray(type).put(new JSONObject().put("id", String.valueOf(b.getInt("id")))
                        .put("book_name", b.getString("book_name")).put("jiaocai_type", type)
                        .put("order", String.valueOf(b.getInt("order"))).put("course", b.getString("course")));
            }
            return new JSONObject().put("state", "1").put("message", "").put("list", list);
        });

        // 保存教材: banben = "课程:版本:书##...", 按书所在学段、课程保存
        s.on("user/saveBanben.php", p -> {
            JSONObject user = s.find("users", "id", p.get("userID"));
            if (user == null || p.get("banben") == null) {
                return new JSONObject().put("state", "0").put("message", "用户不存在");
            }
            JSONObject chosen = new JSONObject();
            for (String entry : p.get("banben").split("##")) {
                String[] f = entry.split(":");
                JSONObject book = f.length == 3 ? s.find("books", "id", f[2]) : null;
                if (book == null || !book.getString("course").equals(f[0])
                        || !String.valueOf(book.getInt("jiaocai_type")).equals(f[1])) {
                    return new JSONObject().put("state", "0").put("message", "教材信息有误");
                }
                chosen.put(f[0], book);
            }
            JSONObject all = user.optJSONObject("books");
            if (all == null) {
                user.put("books", all = new JSONObject());
            }
            for (Iterator<String> it = chosen.keys(); it.hasNext(); ) {
                JSONObject book = chosen.getJSONObject(it.next());
                if (!all.has(book.getString("xueduan"))) {
                    all.put(book.getString("xueduan"), new JSONObject());
                }
                all.getJSONObject(book.getString("xueduan")).put(book.getString("course"), book.getInt("id"));
            }
            String xueduan = p.getOrDefault("xueduan", "");
            if (xueduan.equals("2") || xueduan.equals("3")) {
                user.put("xueduan", xueduan);
            }
            return new JSONObject().put("state", "1").put("message", "保存成功");
        });

        // 用户当前学段的教材: 每门课程一本(没选的课程给该学段的第一本), 一本都没选时为 "nobook"
        s.on("comm/getUserInfo.php", p -> {
            JSONObject user = s.find("users", "id", p.get("userID"));
            if (user == null) {
                return StandInServer.reply("0", "用户不存在");
            }
            String xueduan = user.optString("xueduan");
            JSONObject all = user.optJSONObject("books");
            JSONObject chosen = all == null ? null : all.optJSONObject(xueduan);
            if (chosen == null || chosen.length() == 0) {
                return StandInServer.reply("1", "").put("xueduan", xueduan).put("list", "nobook");
            }
            JSONObject list = new JSONObject();
            JSONArray books = s.db.getJSONArray("books");
            for (int i = 0; i < books.length(); i++) {
                JSONObject b = books.getJSONObject(i);
                String course = b.getString("course");
                boolean mine = chosen.has(course) ? chosen.getInt(course) == b.getInt("id") : !list.has(course);
                if (b.getString("xueduan").equals(xueduan) && mine) {
                    list.put(course, new JSONObject().put("book_id", String.valueOf(b.getInt("id")))
                            .put("book_name", b.getString("book_name"))
                            .put("jiaocai_id", String.valueOf(b.getInt("jiaocai_type"))).put("course", course));
                }
            }
            return StandInServer.reply("1", "").put("xueduan", xueduan).put("list", list);
        });

        // 设备校验: 已知用户得到一个新的会话号 sID
        s.on("users/checkMac.php", p -> {
            JSONObject user = s.find("users", "id", p.get("userID"));
            if (user == null) {
                return new JSONObject().put("type", "0").put("msg", "用户不存在");
            }
            user.put("sID", Long.toHexString(RANDOM.nextLong()));
            return new JSONObject().put("type", "1").put("sID", user.getString("sID"));
        });

        // 完善资料: 四项都要有
        s.on("xitong/ziliao_app.php", p -> {
            JSONObject user = s.find("users", "id", p.get("userID"));
            String[] keys = {"stu_name", "stu_phone", "stu_qq", "parent_phone"};
            for (String key : keys) {
                if (user == null || p.getOrDefault(key, "").isEmpty()) {
                    return StandInServer.reply("0", user == null ? "用户不存在" : "请填写完整的资料");
                }
            }
            for (String key : keys) {
                user.put(key, p.get(key));
            }
            return StandInServer.reply("1", "保存成功");
        });

        // 版本检查: 该类别最新的发布记录比当前版本新时给出下载地址
        s.on("upgrade/checkversion.php", p -> {
            JSONArray releases = s.db.getJSONArray("releases");
            JSONObject latest = null;
            for (int i = 0; i < releases.length(); i++) {
                JSONObject r = releases.getJSONObject(i);
                if (r.getString("type").equals(p.get("type"))
                        && (latest == null || newer(r.getString("version_no"), latest.getString("version_no")))) {
                    latest = r;
                }
            }
            String current = p.getOrDefault("currentVersion", "");
            if (latest == null || !newer(latest.getString("version_no"), current)) {
                return StandInServer.reply("1", "未检测到新版本").put("version_no", current).put("create_date", "").put("url", "");
            }
            return StandInServer.reply("1", "有新版本").put("version_no", latest.getString("version_no"))
                    .put("create_date", latest.getString("create_date"))
                    .put("url", s.url() + "/upgrade/download/" + latest.getString("file"));
        });
        JSONArray releases = s.db.getJSONArray("releases");
        for (int i = 0; i < releases.length(); i++) {
            JSONObject r = releases.getJSONObject(i);
            s.on("upgrade/download/" + r.getString("file"),
                    p -> new StandInServer.Raw("application/vnd.android.package-archive", apk(r)));
        }
    }

    /** The login reply: the keys DataService.login reads. */
    static JSONObject login(JSONObject user) throws Exception {
        return StandInServer.reply("1", "登录成功")
                .put("id", String.valueOf(user.getInt("id")))
                .put("username", user.getString("username"))
                .put("student_school", user.optString("school"))
                .put("student_phone", user.optString("phone"))
                .put("xueduan", user.optString("xueduan"))
                .put("city", user.optString("city"))
                .put("sound_effect", "1")
                .put("music", "1")
                .put("type", user.optString("type"));
    }

    /** The SMS service's reply: success "true"/"false" and a status code. */
    static JSONObject sms(String success, String status) throws Exception {
        return new JSONObject().put("success", success).put("status", status);
    }

    /** The SMS record of a phone: the send times, the last code, when it was verified. */
    static JSONObject sms(StandInServer s, String phone) throws Exception {
        JSONObject all = s.db.getJSONObject("sms");
        if (!all.has(phone)) {
            all.put(phone, new JSONObject().put("sent", new JSONArray()));
        }
        return all.getJSONObject(phone);
    }

    static JSONObject changePassword(StandInServer s, String phone, String password, boolean last, String ok) throws Exception {
        JSONObject user = s.find("users", "phone", phone);
        JSONObject record = s.db.getJSONObject("sms").optJSONObject(phone);
        if (user == null) {
            return StandInServer.reply("fail", "该手机号未注册");
        }
        if (record == null || System.currentTimeMillis() - record.optLong("verified") > CODE_LIFE) {
            return StandInServer.reply("fail", "请先通过验证码验证手机号");
        }
        if (password == null || password.length() < 6) {
            return StandInServer.reply("fail", "密码不能少于6位");
        }
        user.put("password", password);
        if (last) {
            record.remove("verified");
        }
        return StandInServer.reply(ok, "密码修改成功");
    }

    /** a newer than b, comparing the dotted numbers. */
    static boolean newer(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = (i < x.length ? Integer.parseInt(x[i]) : 0) - (i < y.length && !y[i].isEmpty() ? Integer.parseInt(y[i]) : 0);
            if (d != 0) {
                return d > 0;
            }
        }
        return false;
    }

    /** The package of a release (a stand-in: a zip that names its version). */
    static byte[] apk(JSONObject release) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("release.txt"));
            zip.write(("student_pad " + release.getString("version_no") + " " + release.getString("create_date"))
                    .getBytes(StandardCharsets.UTF_8));
        }
        return bytes.toByteArray();
    }
}
