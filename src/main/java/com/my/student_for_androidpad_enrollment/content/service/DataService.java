/*
 * Turns each server call of the pad app into a typed result: the static methods post a Task's
 * parameters through HttpQuery, and the instance methods parse reply text that the caller fetched
 * itself, both reading the JSON with org.json into DTOs such as UserInfo, ReportDto, KnowledgeDto
 * and PK. Most methods follow one shape. A null reply becomes a failure object or value. A status
 * read from "success", "state", "type" or "list" decides whether the payload is read. Parse errors
 * are caught and logged, so the caller gets a partly filled object instead of an exception. The
 * failure value differs by method ("0", "2", "3", "false", "fail", null or an empty list), so each
 * caller must test the value its own method uses. Several parsers also publish results through the
 * static fields success, msg and zhenduanid and through Const fields, which callers read after the
 * call, and chapter trees are read from ConfigCacheUtil first and written back only after a fresh
 * download parses.
 */
package com.my.student_for_androidpad_enrollment.content.service;

import android.util.Log;
import com.my.student_for_androidpad_enrollment.content.activity.HuiYiGuan.EnZhiShiActivity;
import com.my.student_for_androidpad_enrollment.content.dto.BaiduPushDto;
import com.my.student_for_androidpad_enrollment.content.dto.BookAndSubjectBuy;
import com.my.student_for_androidpad_enrollment.content.dto.BookDots;
import com.my.student_for_androidpad_enrollment.content.dto.BookDto;
import com.my.student_for_androidpad_enrollment.content.dto.CharpterData;
import com.my.student_for_androidpad_enrollment.content.dto.Chat;
import com.my.student_for_androidpad_enrollment.content.dto.ConsultListInfo;
import com.my.student_for_androidpad_enrollment.content.dto.EffectInfo;
import com.my.student_for_androidpad_enrollment.content.dto.EnZhiShi;
import com.my.student_for_androidpad_enrollment.content.dto.EnglishSub;
import com.my.student_for_androidpad_enrollment.content.dto.EnrollmentInforItem;
import com.my.student_for_androidpad_enrollment.content.dto.ExerciseidAndPid;
import com.my.student_for_androidpad_enrollment.content.dto.KnowledgeDto;
import com.my.student_for_androidpad_enrollment.content.dto.KnowledgeDtos;
import com.my.student_for_androidpad_enrollment.content.dto.Message;
import com.my.student_for_androidpad_enrollment.content.dto.PK;
import com.my.student_for_androidpad_enrollment.content.dto.PK_Result;
import com.my.student_for_androidpad_enrollment.content.dto.PkCheckPkStart;
import com.my.student_for_androidpad_enrollment.content.dto.PkJieSuan;
import com.my.student_for_androidpad_enrollment.content.dto.PkSetStatusStu;
import com.my.student_for_androidpad_enrollment.content.dto.PushOnDto;
import com.my.student_for_androidpad_enrollment.content.dto.ReportDto;
import com.my.student_for_androidpad_enrollment.content.dto.Room;
import com.my.student_for_androidpad_enrollment.content.dto.School;
import com.my.student_for_androidpad_enrollment.content.dto.ShiFoKeYong;
import com.my.student_for_androidpad_enrollment.content.dto.Skill;
import com.my.student_for_androidpad_enrollment.content.dto.Student;
import com.my.student_for_androidpad_enrollment.content.dto.SubjectReportData;
import com.my.student_for_androidpad_enrollment.content.dto.TotalReportData;
import com.my.student_for_androidpad_enrollment.content.dto.UpGradeDto;
import com.my.student_for_androidpad_enrollment.content.dto.UpdateApkInfoDto;
import com.my.student_for_androidpad_enrollment.content.dto.UserInfo;
import com.my.student_for_androidpad_enrollment.content.dto.Video;
import com.my.student_for_androidpad_enrollment.content.util.Charpter;
import com.my.student_for_androidpad_enrollment.content.util.CharpterSection;
import com.my.student_for_androidpad_enrollment.content.util.CharpterSectionOrder;
import com.my.student_for_androidpad_enrollment.content.util.ConfigCacheUtil;
import com.my.student_for_androidpad_enrollment.content.util.Const;
import com.my.student_for_androidpad_enrollment.content.util.Constants;
import com.my.student_for_androidpad_enrollment.content.util.HttpQuery;
import com.my.student_for_androidpad_enrollment.content.util.LogUtil;
import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;




public class DataService {

    public final static String TAG = "DataService";


    /**
     * Created on the first getInstance call and reused after that. The static methods do not need
     * it.
     */
    private static DataService dataService;
    /**
     * Result text set by getYiGuan_ZhiNengTiJiao, pk_getchapters and yiguan_yuyanyingyong(String).
     * Every caller shares it, so it describes only the most recent of those calls, and it must be
     * read before another of them runs.
     */
    public static String msg;
    /**
     * Status written by several parsers, among them getYiGuan_ZhiNengTiJiao, pk_getchapters,
     * getZhiNeng_ZhiLiao, getTuiti_TiSheng and both yiguan_yuyanyingyong methods. Methods that
     * declare a local variable named success leave this field as it was, so its value comes from
     * whichever writing method ran last.
     */
    public static String success;
    public static String tishengid;
    /**
     * Selects the report that yiguan_yingyongreport(Task) requests. 2 and 1 each pick a part
     * report endpoint, and any other value makes that method skip the request, so the caller must
     * set it before that call.
     */
    public static int which;
    /**
     * Diagnosis id written with getInt by getTuiti_Zhiliao and yiguan_yuyanyingyong(Task). It
     * holds the number from whichever of the two ran last, and keeps its default 0 until one of
     * them reads a reply.
     */
    public static int zhenduanid;
    public static String zhiliaoid;

    /**
     * Lazily creates the single instance on first use. The instance is needed only for the
     * non-static parsers that take reply text, such as pk_startroom or
     * yiguan_yuyanyingyong(String).
     */
    public static DataService getInstance(){
        if(dataService == null){
            dataService = new DataService();
        }
        return dataService;
    }

    /**
     *
     * 登陆接口
     */
    public static UserInfo login(Task task) {
        // Posts the login parameters and maps the reply onto a UserInfo. success and message are
        // copied from the reply whatever their value, but the profile fields are read only when
        // success is "1". A null reply, malformed JSON or a missing profile key all end with
        // success "0" and the network-error text. Here success is a local, so the static field is
        // not touched.
        Log.i("Login", "下载数据");
        // The reply text, or null. The else branch at the end treats null as a network failure
        // without trying to parse anything.
        String info = HttpQuery.httpPostQuest("http://api.service.example/ifdood_dev01/v2", "user/login_sos.php", task.getTaskParam());
        UserInfo userInfo = new UserInfo();
        //对返回的心事数据进行解析
        Log.i("======","登陆方法获取info：  "+info);
        if (info != null) {
            try {
                JSONObject jo = new JSONObject(info);
                //解析,再根据关键字取出对应的返回值
                String success = jo.getString("success");
                String message = jo.getString("message");
                // Values other than "1" skip the profile reads and fall through to the copy of
                // success and message below, so an unknown code reaches the caller unchanged.
                if (success.equals("1")){
                    userInfo.setUser_id(jo.getString("id"));
                    userInfo.setStudent_school(jo.getString("student_school"));
                    userInfo.setUsername(jo.getString("username"));
                    userInfo.setStu_phone(jo.getString("student_phone"));
                    userInfo.setXueduan(jo.getString("xueduan"));
                    userInfo.setCity(jo.getString("city"));
                    userInfo.setSound_effect(jo.getString("sound_effect"));
                    userInfo.setMusic(jo.getString("music"));
                    userInfo.setType(jo.getString("type"));
                    Log.i(TAG, "Data service 获取成功");
                } else if(success.equals("0")){
                    Log.i(TAG, "Data service 获取失败");
                }
                userInfo.success = success;
                userInfo.message = message;
            } catch (Exception e) {
                Log.i(TAG, "Exception");
                // Reached on malformed JSON or a missing key. Profile fields already set stay on
                // the object, but success is forced to "0" so the caller treats the login as
                // failed.
                userInfo.success = "0";
                userInfo.message ="网络异常，请检查网络";
            }
        } else {
            userInfo.success = "0";
            userInfo.message ="网络异常，请检查网络";
            Log.i(TAG, "返回值为空");
        }
        return userInfo;
    }




    /**
     * 获取知识点 接口
     */
    public List<CharpterData> yiguan_getchapters_zhishi_new(String info) {
        // Parses a chapter-tree reply that the caller already fetched. The "tree" value is itself
        // a nested document, which is handed to CharpterSectionOrder.parse as UTF-8 bytes. The
        // result is null for a null reply, an empty tree or unparsable outer JSON, and otherwise
        // whatever the tree parser returns.
        List<CharpterData> chaps = null;
        //对返回的心事数据进行解析
        if (info != null) {
            Log.i("yuwen", "yiguan_getchapters1" + info);
            try {
                // 通过Json对数据初步解析
                JSONObject jo = new JSONObject(info);
                String list = jo.getString("tree");
                if (!list.equals("")) {
                    try {
                        // If the tree parser throws, chaps stays this empty list instead of null,
                        // so a caller sees an empty list for a bad tree and null only for the
                        // failures of the outer layer.
                        chaps = new ArrayList<CharpterData>();
                        // The tree string is turned back into bytes because the chapter parser
                        // reads from a stream, not from a String.
                        InputStream iso = new ByteArrayInputStream(list.getBytes("UTF-8"));
                        CharpterSectionOrder sp = new CharpterSectionOrder();
                        chaps = sp.parse(iso);
                    } catch (Exception e) {
                        Log.e(TAG, e.getMessage());
                    }
                    Log.i(TAG, "Data service 获取成功");
                } else {
                    Log.i(TAG, "Data service 获取失败");
                }
            } catch (Exception e) {
                Log.i(TAG, "Exception");
                e.printStackTrace();
            }
        } else {
            Log.i(TAG, "返回值为空");
        }
        return chaps;
    }

    /**
     *
     * 百度push接口
     */
    public static BaiduPushDto baidupush(Task task) {
        // Posts the push-registration parameters and reports the reply's success and message in a
        // BaiduPushDto. A null reply or any parse error gives "0" with the network-error text.
        String info = HttpQuery.httpPostQuest("http://api.service.example/ifdood_dev01/v2", "xitong/userLogin_app.php", task.getTaskParam());
        System.out.println("百度push返回值："+info);
        BaiduPushDto Bdto = new BaiduPushDto();
        //对返回的心事数据进行解析
        Log.i("TAG","获取版本号任务："+info);
        if (info != null) {
            try {
                JSONObject jo = new JSONObject(info);
                //解析,再根据关键字取出对应的返回值
                String state = jo.getString("success");
                // Only "1" and "0" copy the status. Any other value leaves success and message
                // unset on the DTO, so the caller sees the DTO's defaults.
                if ("1".equals(state)) {
                    Bdto.setSuccess(state);
                    Bdto.setMessage(jo.getString("message"));

                    UserInfo user = new UserInfo();
                    user.setUser_id(jo.getString("user_id"));
                    user.setXueduan(jo.getString("xueduan"));
                    user.setCity(jo.getString("city"));
                    user.setSchool_id(jo.getString("school_id"));
                    user.setSound_effect(jo.getString("sound_effect"));
                    user.setMusic(jo.getString("music"));
                    user.setAnimation(jo.getString("animation"));
                    user.setType(jo.getString("type"));
                    user.setDefaultIsSet(jo.getString("defaultIsSet"));

                } else if ("0".equals(state)) {
                    Bdto.setSuccess(state);
                    Bdto.setMessage(jo.getString("message"));
                }
            } catch (Exception e) {
                e.printStackTrace();
                Bdto.setSuccess("0");
                Bdto.setMessage("网络异常，请检查网络");
            }
        } else {
            Bdto.setSuccess("0");
            Bdto.setMessage("网络异常，请检查网络");
        }
        return Bdto;
    }


    /**
     * 获取考点 接口
     */
    public List<CharpterData> yiguan_getchapters_kaodian_new(String info) {
        // Works like yiguan_getchapters_zhishi_new, but it escapes the reply first and chooses the
        // tree parser by Const.CURRENT_SOURCE: Charpter for the English source, CharpterSection
        // for every other source.
        List<CharpterData> chaps = null;
        if (info != null) {
            // The whole reply is escaped before JSON parsing, not just the tree. For example,
            // "a&b" becomes "a&amp;b", so the tree the chapter parser receives carries escaped
            // ampersands.
            String s = info.replace("&", "&amp;");
            try {
                // 通过Json对数据初步解析
                JSONObject jo = new JSONObject(s);
                String list = jo.getString("tree");

                Log.i("welcom>>>", "HuiYIGUAN_info=" + s);
                Log.i("welcom>>>", "HuiYIGUAN_jo=" + jo);
                Log.i("welcom>>>", "HuiYIGUAN_list=" + list);
                if (!list.equals("")) {
                    // The source is read at call time, so Const.CURRENT_SOURCE must be set before
                    // this parser runs. The same reply gives a different parser if the source
                    // changes.
                    if(Const.CURRENT_SOURCE ==Const.SOURCE_ENGLISH){
                        try {
                            chaps = new ArrayList<CharpterData>();
                            InputStream iso = new ByteArrayInputStream(list.getBytes("UTF-8"));
                            Charpter sp = new Charpter();
                            chaps = sp.parse(iso);
                        } catch (Exception e) {
                            Log.e(TAG, e.getMessage());
                        }
                    }else{
                        try {
                            chaps = new ArrayList<CharpterData>();
                            InputStream iso = new ByteArrayInputStream(list.getBytes("UTF-8"));
                            CharpterSection sp = new CharpterSection();
                            chaps = sp.parse(iso);
                        } catch (Exception e) {
                            Log.e(TAG, e.getMessage());
                        }

                    }
                    Log.i(TAG, "Data service 获取成功");
                } else {
                    Log.i(TAG, "Data service 获取失败");
                }
            } catch (Exception e) {
                Log.i(TAG, "Exception");
                e.printStackTrace();
            }
        } else {
            Log.i(TAG, "返回值为空");
        }
        return chaps;
    }

    /**
     *
     * 退出登录
     */
    public static UserInfo xitong_userlogout_app(Task task) {
        // Sends the logout request and copies success and message. A parse error leaves both unset
        // on the returned UserInfo, while a null reply sets "0" with the network-error text.
        String info = HttpQuery.httpPostQuest("http://api.service.example/ifdood_dev01/v2", "xitong/userlogout_app.php", task.getTaskParam());
        UserInfo userInfo = new UserInfo();
        //对返回的心事数据进行解析
        Log.i(TAG, "login 方法获取info" + info);
        if (info != null) {
            try {
                JSONObject jo = new JSONObject(info);
                //解析,再根据关键字取出对应的返回值
                String success = jo.getString("success");
                String message = jo.getString("message");

                userInfo.success = success;
                userInfo.message = message;
            } catch (Exception e) {
                Log.i(TAG, "Exception");
                e.printStackTrace();
            }
        } else {
            userInfo.success = "0";
            userInfo.message = "网络异常，请检查网络";
            Log.i(TAG, "返回值为空");
        }
        return userInfo;
    }

    /**
     *
     * 注册接口
     */
    public static UserInfo register(Task task) {
        // Registers a new account. On success "1" only the new user id, under the key "userID", is
        // read. A parse error leaves success and message unset.
        String info = HttpQuery.httpPostQuest("http://api.service.example/ifdood_dev01/v2", "xitong/userRegisterApp.php", task.getTaskParam());
        UserInfo userInfo = new UserInfo();
        //对返回的心事数据进行解析
        Log.i(TAG, "register 方法获取info" + info);
        if (info != null) {
            try {
                JSONObject jo = new JSONObject(info);
                //解析,再根据关键字取出对应的返回值
                String success = jo.getString("success");
                String message = jo.getString("message");
                if (success.equals("1")) {
                    userInfo.setUser_id(jo.getString("userID"));
                    Log.i(TAG, "Data service 获取成功");
                } else if (success.equals("0")) {
                    Log.i(TAG, "Data service 获取失败");
                }
                userInfo.success = success;
                userInfo.message = message;
            } catch (Exception e) {
                Log.i(TAG, "Exception");
                e.printStackTrace();
            }
        } else {
            userInfo.success = "0";
            userInfo.message = "网络异常，请检查网络";
            Log.i(TAG, "返回值为空");
        }
        return userInfo;
    }

    /**
     *
     * 获取验证码
     */

    public static UserInfo getAuthCode(Task task) {
        // Requests an SMS verification code through HttpQuery.httpGetAuthCode, always using the
        // fixed id Task.GET_VERIFICATION_CODE rather than the task's own id. The reply's "status"
        // code is turned into user-facing text by the switch below.
        String info = HttpQuery.httpGetAuthCode(Task.GET_VERIFICATION_CODE, "http://sms.service.example/sms/sms/productValidateCode", task.getTaskParam());
        Log.i(TAG, "getAuthCode 方法获取info" + info);
        UserInfo userInfo = new UserInfo();//对返回的心事数据进行解析
        if (info != null) {
            try {
                JSONObject jo = new JSONObject(info);
                //解析,再根据关键字取出对应的返回值
                String success = jo.getString("success");
                String message = jo.getString("status");
                // An empty success string is not copied, which leaves the UserInfo's success at
                // its default. The message is still mapped and set.
                if (!"".equals(success)) {
                    Log.i(TAG, "Data service 获取成功");
                    userInfo.setSuccess(success);
                }
                // 301 and 501 map to the sent text, 411 to a rate-limit text, and every other
                // listed code to the retry text. A code not listed here passes through unchanged
                // as the message, so the caller may see the raw code string.
                switch (message) {
                    case "101":
                        message = "短信发送失败，请再次尝试";
                        break;
                    case "201":
                        message = "短信发送失败，请再次尝试";
                        break;
                    case "301":
                        message = "短信发送成功";
                        break;
                    case "501":
                        message = "短信发送成功";
                        break;
                    case "407":
                        message = "短信发送失败，请再次尝试";
                        break;
                    case "4051":
                        message = "短信发送失败，请再次尝试";
                        break;
                    case "4073":
                        message = "短信发送失败，请再次尝试";
                        break;

                    case "502":
                        message = "短信发送失败，请再次尝试";
                        break;
                    case "601":
                        message = "短信发送失败，请再次尝试";
                        break;
                    case "701":
                        message = "短信发送失败，请再次尝试";
                        break;
                    case "405":
                        message = "短信发送失败，请再次尝试";
                        break;
                    case "302":
                        message = "短信发送失败，请再次尝试";
                        break;
                    case "4072":
                        message = "短信发送失败，请再次尝试";
                        break;
                    case "411":
                        // The wait time is taken from the reply's "msg" value. With msg "12" the
                        // text asks the user to wait 12 minutes. If "msg" is absent, getString
                        // throws, and the catch leaves the message unset while success may already
                        // be copied.
                        message = "童鞋一个小时只有获取6次验证码的机会哦！请过" + jo.getString("msg") + "分钟再进行获取验证码！";
                        break;
                }
                userInfo.setMessage(message);
            } catch (Exception e) {
                Log.i(TAG, "Exception");
            }
        } else {
            // The null-reply failure value here is "false", not "0", so callers of this method
            // must test for that value.
            userInfo.success = "false";
            userInfo.message = "网络超时，请检查网络！";
            Log.i(TAG, "返回值为空");
        }
        return userInfo;
    }


    /**
     *
     * 验证验证码
     */
    public static UserInfo checkAuthCode(Task task) {
        // Verifies a code through httpGetAuthCode using the task's own id. 701 maps to the timeout
        // text, 502 to the wrong-phone-or-code text, 301 and 501 to the sent text, 411 to the
        // rate-limit text, and the other listed codes to the generic failure text.
        String info = HttpQuery.httpGetAuthCode(task.getTaskID(), "http://sms.service.example/sms/sms/validCode", task.getTaskParam());
        Log.i(TAG, "checkAuthCode 方法获取info= " + info);
        UserInfo userInfo = new UserInfo();
        //对返回的心事数据进行解析
        if (info != null) {
            try {
                JSONObject jo = new JSONObject(info);
                //解析,再根据关键字取出对应的返回值
                String success = jo.getString("success");
                String message = jo.getString("status");
                if (!"".equals(success)) {
                    Log.i(TAG, "Data service 获取成功");
                    userInfo.setSuccess(success);
                }
                switch (message) {
                    case "101":
                        message = "验证码验证失败";
                        break;
                    case "201":
                        message = "验证码验证失败";
                        break;
                    case "301":
                        message = "短信发送成功";
                        break;
                    case "501":
                        message = "短信发送成功";
                        break;
                    case "407":
                        message = "验证码验证失败";
                        break;
                    case "4051":
                        message = "验证码验证失败";
                        break;
                    case "4073":
                        message = "验证码验证失败";
                        break;
                    case "601":
                        message = "验证码验证失败";
                        break;
                    case "701":
                        message = "验证码超时";
                        break;
                    case "405":
                        message = "验证码验证失败";
                        break;
                    case "302":
                        message = "验证码验证失败";
                        break;
                    case "4072":
                        message = "验证码验证失败";
                        break;
                    case "502":
                        message = "手机号或验证码不正确";
                        break;
                    case "411":
                        message = "童鞋一个小时只有获取6次验证码的机会哦！请过" + jo.getString("msg") + "分钟再进行获取验证码！";
                        break;
                }
                userInfo.setMessage(message);
                Log.i("httpGetQuery", "message = " + message);
            } catch (Exception e) {
                Log.i(TAG, "Exception");
            }
        } else {
            // As in getAuthCode, a null reply gives success "false", here with a request-failed
            // message instead of the timeout text.
            userInfo.success = "false";
            userInfo.message = "请求失败！";
            Log.i(TAG, "返回值为空");
        }
        return userInfo;
    }

    /**
     * 获取应用信息更新
     */
    public static ReportDto xitong_updateapp(Task task) {
        // Checks for an app update. The status is read from "state", not "success". On "1" it
        // reads the version code "a", its URL, and the soundon and pushon flags. message is set
        // only for a null reply.
        String info = HttpQuery.httpPostQuest("http://api.service.example/ifdood_dev01/v2", "xitong/updateApp.php", task.getTaskParam());
        ReportDto re = new ReportDto();
        //对返回的心事数据进行解析
        if (info != null) {
            try {
                JSONObject jo = new JSONObject(info);
                //解析,再根据关键字取出对应的返回值
                String success = jo.getString("state");
                if (success.equals("1")) {
                    re.setA_code(jo.getString("a"));
                    re.setA_url(jo.getString("a_url"));
                    re.setSoundon(jo.getString("soundon"));
                    re.setPushon(jo.getString("pushon"));
                    Log.i(TAG, "Data service 获取成功");
                } else if (success.equals("0")) {
                    Log.i(TAG, "Data service 获取失败");
                }
                // Copied only after the optional fields, so a "1" reply missing any of them leaves
                // success unset instead of reporting success.
                re.success = success;
            } catch (Exception e) {
                Log.i(TAG, "Exception");
                e.printStackTrace();
            }
        } else {
            re.success = "0";
            re.message = "网络异常，请检查网络";
            Log.i(TAG, "返回值为空");
        }
        return re;
    }

    /**
     *
     * 推送设置
     */
    public static PushOnDto xitong_pushon(Task task) {
        // Saves the push setting and copies the reply's success and message. A parse error leaves
        // both unset, while a null reply gives "0".
        String info = HttpQuery.httpPostQuest("http://api.service.example/ifdood_dev01/v2", "xitong/pushon_app.php", task.getTaskParam());
        PushOnDto re = new PushOnDto();
        //对返回的心事数据进行解析
        Log.i(TAG, "register 方法获取info" + info);
        if (info != null) {
            try {
                JSONObject jo = new JSONObject(info);
                //解析,再根据关键字取出对应的返回值
                String success = jo.getString("success");
                String message = jo.getString("message");

                re.success = success;
                re.message = message;

            } catch (Exception e) {
                Log.i(TAG, "Exception");
                e.printStackTrace();
            }
        } else {
            re.success = "0";
            re.message = "网络异常，请检查网络";
            Log.i(TAG, "返回值为空");
        }
        return re;
    }


    /**
     * 检查设备MAC
     */
    public static UserInfo users_checkmac(Task task) {

        // Checks the device with the server. The reply uses "type" as its status: "0" copies type
        // and "msg", and "1" copies type plus "sID" when present. Other types, a null reply or a
        // parse error leave success and message unset.
        String info = HttpQuery.httpPostQuest("http://api.service.example/ifdood_dev01/v2", "users/checkMac.php", task.getTaskParam());
        UserInfo userInfo = new UserInfo();
        //对返回的心事数据进行解析
        Log.i("map3_tag","users_checkmac："+info);
        if (info != null) {
            try {
                JSONObject jo = new JSONObject(info);
                //解析,再根据关键字取出对应的返回值
                String type = jo.getString("type");
                if (type.equals("0")) {
                    userInfo.success = jo.getString("type");
                    userInfo.message = jo.getString("msg");
                } else if (type.equals("1")) {
                    userInfo.success = jo.getString("type");
                    if (jo.has("sID")) {
                        userInfo.setSid(jo.getString("sID"));
                    }
                }
            } catch (Exception e) {
                Log.i(TAG, "Exception");
                e.printStackTrace();
            }
        } else {
            Log.i(TAG, "返回值为空");
        }
        return userInfo;
    }



    /**
     * 获取教材book列表
     */
    public static BookDots jiaocai(Task task) {
        // Downloads the textbook catalogue and splits it by the "2" and "3" keys of "list" into
        // dto2 and dto3. Each of those objects maps a subject to an object of named entries, and
        // only entries whose value is a JSON array are read as books. Entries with jiaocai_type
        // "14" are skipped.
        String info = HttpQuery.httpPostQuest("http://api.service.example/ifdood_dev01/v2", "comm/getBooks_app.php", task.getTaskParam());
        BookDots Bdots = new BookDots();
        List<BookDto> dto2 = new ArrayList<BookDto>();
        List<BookDto> dto3 = new ArrayList<BookDto>();
        //对返回的心事数据进行解析
        Log.i(TAG, "login 方法获取info" + info);
        if (info != null) {
            try {
                JSONObject jo = new JSONObject(info);
                //解析,再根据关键字取出对应的返回值
                String success = jo.getString("state");
                System.out.println("success:" + success);
                if ("1".equals(success)) {
                    String list = jo.getString("list");
                    JSONObject listObject = new JSONObject(list);
                    // Both "2" and "3" must exist before any book is read. A reply lacking either
                    // one returns two empty lists.
                    String xueduan2 = listObject.getString("2");
                    String xueduan3 = listObject.getString("3");
                    JSONObject xueduan2object = new JSONObject(xueduan2);
                    JSONObject xueduan3object = new JSONObject(xueduan3);
                    Iterator<?> subjectkeys = xueduan2object.keys();
                    while (subjectkeys.hasNext()) {
                        String subject = (String) subjectkeys.next();
                        String subjectvalue = xueduan2object.getString(subject);
                        JSONObject jsonObject = new JSONObject(subjectvalue);
                        Iterator<?> keys = jsonObject.keys();
                        while (keys.hasNext()) {
                            String key = (String) keys.next();
                            String value = jsonObject.getString(key);
                            // getString first turns any value into text, but instanceof on the
                            // original value decides whether the text is parsed again as a book
                            // array. Objects and plain values under a subject are ignored.
                            if (jsonObject.get(key) instanceof JSONArray) {
                                JSONArray jsonArray = new JSONArray(value);
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    BookDto bookDto = new BookDto();
                                    // A non-object element makes the cast throw. That abandons the
                                    // rest of the catalogue, and books already added stay in their
                                    // lists.
                                    JSONObject book = (JSONObject) jsonArray.opt(i);
                                    if (!"14".equals(book.getString("jiaocai_type"))) {
                                        bookDto.setBookID(book.getString("id"));
                                        bookDto.setBookName(book.getString("book_name"));
                                        bookDto.setJiaocai_type(book.getString("jiaocai_type"));
                                        bookDto.setOrder(book.getString("order"));
                                        bookDto.setCourseID(book.getString("course"));
                                        dto2.add(bookDto);
                                    }
                                }

                            }
                        }
                    }
                    // The same walk for key "3". A failure while reading "2" jumps past this
                    // block, so dto3 stays empty in that case.
                    Iterator<?> subjectkeys1 = xueduan3object.keys();
                    while (subjectkeys1.hasNext()) {
                        String subject = (String) subjectkeys1.next();
                        String subjectvalue = xueduan3object.getString(subject);
                        JSONObject jsonObject = new JSONObject(subjectvalue);
                        Iterator<?> keys = jsonObject.keys();
                        while (keys.hasNext()) {
                            String key = (String) keys.next();
                            String value = jsonObject.getString(key);
                            if (jsonObject.get(key) instanceof JSONArray) {
                                JSONArray jsonArray = new JSONArray(value);
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    BookDto bookDto = new BookDto();
                                    JSONObject book = (JSONObject) jsonArray.opt(i);
                                    if (!"14".equals(book.getString("jiaocai_type"))) {
                                        bookDto.setBookID(book.getString("id"));
                                        bookDto.setBookName(book.getString("book_name"));
                                        bookDto.setJiaocai_type(book.getString("jiaocai_type"));
                                        bookDto.setOrder(book.getString("order"));
                                        bookDto.setCourseID(book.getString("course"));
                                        dto3.add(bookDto);
                                    }
                                }
                            }
                        }
                    }
                } else {
                    "0".equals(success);
                }
            } catch (Exception e) {
                Log.i(TAG, "Exception");
                e.printStackTrace();
            }

        }
        // 将数据放入集合中
        Bdots.setDto2(dto2);
        Bdots.setDto3(dto3);
        return Bdots;
    }


    public static UserInfo user_savebanben(Task task) {
        // Saves the chosen textbook edition and copies the reply's state and message. A parse
        // error leaves both unset, while a null reply gives "0" with the network-error text.
        UserInfo dto = new UserInfo();

        String info = HttpQuery.httpPostQuest("http://service.example/ifdood_dev01/v2", "user/saveBanben.php",
                task.getTaskParam());

        Log.i("DataService", "gerenxinxi_getgerenxinxi" + info);
        if (info != null) {
            try {
                // 生成jo
                JSONObject jo = new JSONObject(info);
                String success = jo.getString("state");
                String message = jo.getString("message");
                dto.success = success;
                dto.message = message;

                Log.i("DataService", "Data service 获取成功");
            } catch (Exception e) {
                Log.i("DataService", "Exception");
                e.printStackTrace();
            }
        } else {
            dto.success = "0";
            dto.message = "网络异常，请检查网络";
            Log.i("DataService", "返回值为空");
        }

        return dto;
    }

    /**
     * Reads the personal profile. The reply carries no status field. success "1" is set before any
     * key is read, so a reply missing a later key still reports success with only the earlier
     * fields filled.
     */
    public static UserInfo gerenxinxi_getgerenxinxi(Task task) {
        UserInfo dto = new UserInfo();

        String gerenxinxi = HttpQuery.httpPostQuest("http://service.example/ifdood_dev01/v2", "gerenxinxi/getgerenxinxi.php",
                task.getTaskParam());

        Log.i("map3_tag", "个人信息：" + gerenxinxi);
        if (gerenxinxi != null) {
            try {
                // 生成jo
                JSONObject jo = new JSONObject(gerenxinxi);
                System.out.println("frist_http" + gerenxinxi);
                String success = "1";
                String message = "获取成功";
                dto.success = success;
                dto.message = message;
                dto.setStudent_name(jo.getString("student_name"));
                dto.setUsername(jo.getString("username"));
                dto.setNick(jo.getString("nick"));
                dto.setPic(jo.getString("pic"));
                dto.setPic_name(jo.getString("pic_name"));
                dto.setZuanshi(jo.getString("zuanshi"));
                dto.setFendoubi(jo.getString("fendoubi"));
                dto.setJingyan(jo.getString("jingyan"));
                dto.setLevel(jo.getString("level_no"));
                dto.setXueduan(jo.getString("xueduan"));

                Log.i("DataService", "Data service 获取成功");
            } catch (Exception e) {
                Log.i("DataService", "Exception");
                e.printStackTrace();
            }
        } else {
            dto.success = "0";
            dto.message = "网络异常，请检查网络";
            Log.i("DataService", "返回值为空");
        }

        return dto;
    }


    /**
     * 获取用户权限功能
     */
    public static UserInfo user_userpower(Task task) {
        // Fetches the user's feature permissions and copies only the reply's state and message
        // into the UserInfo. A null reply gives "0" with the network-error text, and a parse error
        // leaves both unset.
        UserInfo dto = new UserInfo();

        String info = HttpQuery.httpPostQuest("http://service.example/ifdood_dev01/v2", Const.USER_USERPOWER,
                task.getTaskParam());

        Log.i("DataService", "USER_USERPOWER" + info);
        if (info != null) {
            try {
                // 生成jo
                JSONObject jo = new JSONObject(info);
                String success = jo.getString("state");
                String message = jo.getString("message");
                dto.success = success;
                dto.message = message;

                Log.i("DataService", "Data service 获取成功");
            } catch (Exception e) {
                Log.i("DataService", "Exception");
                e.printStackTrace();
            }
        } else {
            dto.success = "0";
            dto.message = "网络异常，请检查网络";
            Log.i("DataService", "返回值为空");
        }

        return dto;
    }

    /**
     * 获取用户现阶段这个pad购买的所有科目的书本
     */
    public static BookAndSubjectBuy comm_getuserinfo(Task task) {
        // Reads the books bought on this pad, one book per subject key of "list". Both lists are
        // attached up front, so they are non-null in every case, and buyedList stays empty here.
        String getuserinfo = HttpQuery.httpPostQuest("http://service.example/ifdood_dev01/v2", Const.COMM_GETUSERINFO,
                task.getTaskParam());
        BookAndSubjectBuy bookAndSubjectBuy = new BookAndSubjectBuy();
        List<BookDto> bookDtoList = new ArrayList<BookDto>();
        List<String> buyedList = new ArrayList<String>();
        bookAndSubjectBuy.setBuyedList(buyedList);
        bookAndSubjectBuy.setBookDtoList(bookDtoList);
        if (getuserinfo != null) {
            try {
                // 生成jo
                JSONObject jo = new JSONObject(getuserinfo);
                Log.i("DataService", "jo返回的数据。。。。。" + jo);
                String list = jo.getString("list");
                String xueduan = jo.getString("xueduan");
                // The school stage is stored globally before "list" is checked, so it is updated
                // even when the reply has no books.
                Const.CURRENT_XUEDUAN = xueduan;
                // "nobook" gives success "2" with an empty book list. Any other text must be a
                // JSON object of subjects, and each subject holds book_id, book_name, jiaocai_id
                // and course.
                if (!list.equals("nobook")) {
                    bookAndSubjectBuy.success = "1";
                    // 生成booklist
                    JSONObject xueduanobject = new JSONObject(list);

                    Iterator<?> subjectkeys = xueduanobject.keys();
                    while (subjectkeys.hasNext()) {
                        String subject = (String) subjectkeys.next();// 学科

                        String subjectvalue = xueduanobject.getString(subject);

                        JSONObject data = new JSONObject(subjectvalue);
                        BookDto bookDto = new BookDto();
                        bookDto.setBookID(data.getString("book_id"));
                        bookDto.setBookName(data.getString("book_name"));
                        bookDto.setJiaocai_type((data.getString("jiaocai_id")));
                        bookDto.setCourseID((data.getString("course")));
                        bookDtoList.add(bookDto);
                    }
                } else if (list.equals("nobook")) {
                    bookAndSubjectBuy.success = "2";
                }
                bookAndSubjectBuy.setBookDtoList(bookDtoList);

            } catch (Exception e) {
                Log.i("DataService", "Exception");
                e.printStackTrace();
            }
        } else {
            bookAndSubjectBuy.success = "0";
            bookAndSubjectBuy.message = "网络异常，请检查网络";
            Log.i("DataService", "返回值为空");
        }
        return bookAndSubjectBuy;
    }

    /**
     * 获取用户信息
     */
    public static UserInfo xitongshezhi_getstudentinfobyid(Task task) {
        // A reply with a "tag" key is an error that carries its own code and message. Without
        // "tag" the profile is read and success is "1".
        UserInfo dto = new UserInfo();

        String xitongshezhi = HttpQuery.httpPostQuest("http://service.example/ifdood_dev01/v2",
                "xitongshezhi/getStudentInfoById.php", task.getTaskParam());

        Log.i("DataService", "xitongshezhi_getstudentinfobyid" + xitongshezhi);
        if (xitongshezhi != null) {
            try {
                // 生成jo
                JSONObject jo = new JSONObject(xitongshezhi);
                if (jo.has("tag")) {
                    String success = jo.getString("tag");
                    String message = jo.getString("message");
                    dto.success = success;
                    dto.message = message;
                } else {
                    dto.success = "1";
                    dto.message = "获取成功";
                    dto.setNick(jo.getString("nick"));
                    dto.setBirthday(jo.getString("student_birthday"));
                    dto.setSex(jo.getString("student_sex"));
                    // schoolname and student_name may be JSON null and then become "". The other
                    // keys are required, and a missing one leaves success "1" with only the
                    // earlier fields filled.
                    if (jo.isNull("schoolname"))
                        dto.setSchoolname("");
                    else
                        dto.setSchoolname(jo.getString("schoolname"));
                    // The city field receives the province name from the reply.
                    dto.setCity(jo.getString("province_name"));

                    if (jo.isNull("student_name"))
                        dto.setStudent_name("");
                    else
                        dto.setStudent_name(jo.getString("student_name"));
                    dto.setXueduan(jo.getString("xueduan"));
                }

                Log.i("DataService", "Data service 获取成功");
            } catch (Exception e) {
                Log.i("DataService", "Exception");
                e.printStackTrace();
            }
        } else {
            dto.success = "0";
            dto.message = "网络异常，请检查网络";
            Log.i("DataService", "返回值为空");
        }

        return dto;
    }

    /**
     * 修改密码
     */
    public static UserInfo xitongshezhi_modifypasswordinfo(Task task) {
        // Changes the password and copies the reply's success and message. A parse error leaves
        // both unset, while a null reply gives "0" with the network-error text.
        UserInfo dto = new UserInfo();

        String xitongshezhi = HttpQuery.httpPostQuest("http://service.example/ifdood_dev01/v2",
                "xitongshezhi/modifyPasswordInfo.php", task.getTaskParam());

        Log.i("DataService", "xitongshezhi_modifypasswordinfo" + xitongshezhi);
        if (xitongshezhi != null) {
            try {
                // 生成jo
                JSONObject jo = new JSONObject(xitongshezhi);
                String success = jo.getString("success");
                String message = jo.getString("message");
                dto.success = success;
                dto.message = message;

                Log.i("DataService", "Data service 获取成功");
            } catch (Exception e) {
                Log.i("DataService", "Exception");
                e.printStackTrace();
            }
        } else {
            dto.success = "0";
            dto.message = "网络异常，请检查网络";
            Log.i("DataService", "返回值为空");
        }

        return dto;
    }

    /**
     * 保存用户信息
     */
    public static UserInfo xitongshezhi_savestudentpersoninfo(Task task) {
        // Saves the edited profile and copies success and message, with the same failure handling
        // as the password change above.
        UserInfo dto = new UserInfo();

        String xitongshezhi = HttpQuery.httpPostQuest("http://service.example/ifdood_dev01/v2",
                "xitongshezhi/saveStudentPersonInfo.php", task.getTaskParam());

        Log.i("DataService", "xitongshezhi_modifypasswordinfo" + xitongshezhi);
        if (xitongshezhi != null) {
            try {
                // 生成jo
                JSONObject jo = new JSONObject(xitongshezhi);
                String success = jo.getString("success");
                String message = jo.getString("message");
                dto.success = success;
                dto.message = message;

                Log.i("DataService", "Data service 获取成功");
            } catch (Exception e) {
                Log.i("DataService", "Exception");
                e.printStackTrace();
            }
        } else {
            dto.success = "0";
            dto.message = "网络异常，请检查网络";
            Log.i("DataService", "返回值为空");
        }

        return dto;
    }

    /**
     * 获取用户这个学段购买的所有科目的书本(变成一维数组)
     */
    public static ArrayList<BookDto> comm_getbooks(Task task) {
        // Returns the books of the current stage as one flat list. The result is null for a null
        // reply, an unparsable reply or an empty "list". Once the list is non-empty the array is
        // created first, so a later error returns the books parsed so far.
        String getbooks = HttpQuery.httpPostQuest("http://service.example/ifdood_dev01/v2", "comm/getBooks.php",
                task.getTaskParam());
        ArrayList<BookDto> bookDtoArrayList = null;
        Log.i("DataService", "comm_getbooks" + getbooks);
        if (getbooks != null) {
            try {
                // 生成jo
                JSONObject jo = new JSONObject(getbooks);
                String list = jo.getString("list");
                if (!list.equals("")) {
                    bookDtoArrayList = new ArrayList<BookDto>();
                    JSONArray jsonArray = new JSONArray(list);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = (JSONObject) jsonArray.opt(i);
                        BookDto bookDto = new BookDto();
                        bookDto.setBookName2(jsonObject.getString("bookName2"));
                        bookDto.setBookID(jsonObject.getString("bookID"));
                        bookDto.setBookName(jsonObject.getString("bookName"));
                        bookDto.setUrl(jsonObject.getString("url"));
                        bookDto.setCourseID(jsonObject.getString("courseID"));
                        bookDto.setStu(jsonObject.getString("stu"));
                        bookDto.setNianji(jsonObject.getString("nianji"));
                        bookDto.setJiaocai_type(jsonObject.getString("jiaocai_type"));
                        bookDtoArrayList.add(bookDto);
                    }
                    Log.i("DataService", "Data service 获取成功");
                } else {
                    Log.i("DataService", "Data service 获取失败");
                }
            } catch (Exception e) {
                Log.i("DataService", "Exception");
                e.printStackTrace();
            }
        } else {
            Log.i("DataService", "返回值为空");
        }
        return bookDtoArrayList;
    }

    /**
     * 获取回忆馆的知识点内容
     */
    public static List<CharpterData> yiguan_getchapters1(Task task) {
        // Loads the knowledge-point chapter tree for a course, trying the cache first. The cache
        // key is Constants.HUIYIGUAN_ZHISHIDIAN plus the courseID parameter, and a miss posts to
        // the server. A missing courseID parameter throws here, before any request.
        String HuiYIGUAN = new String();
        List<CharpterData> list = null;
        String cacheString = ConfigCacheUtil.getUrlCache(
                Constants.HUIYIGUAN_ZHISHIDIAN + task.getTaskParam().get("courseID").toString(),
                ConfigCacheUtil.ConfigCacheModel.CONFIG_CACHE_MODEL_ML);
        // A cached reply is used as it is, with no expiry check in this method, and no request is
        // sent.
        if (cacheString != null) {
            HuiYIGUAN = cacheString;
        } else {
            HuiYIGUAN = HttpQuery.httpPostQuest("http://service.example/ifdood_dev01/v2", "yiguan/getChapters1.php",
                    task.getTaskParam());
            Log.i("DataService", "yiguan_getchapters1" + HuiYIGUAN);
        }

        if (HuiYIGUAN != null) {
            try {
                // 生成jo
                JSONObject jo = new JSONObject(HuiYIGUAN);
                String list1 = jo.getString("tree");
                if (!list1.equals("")) {

                    CharpterSectionOrder sax;
                    try {
                        // If the parser throws, list stays this empty ArrayList, not null. That
                        // also means the reply still passes the cache check at the end.
                        list = new ArrayList<CharpterData>();
                        InputStream in = new ByteArrayInputStream(list1.getBytes("UTF-8"));
                        sax = new CharpterSectionOrder();
                        list = sax.parse(in);
                    } catch (Exception e) {
                        Log.e("DataService", e.getMessage());
                    }

                    Log.i("DataService", "Data service 获取成功");
                } else {
                    Log.i("DataService", "Data service 获取失败");
                }
            } catch (Exception e) {
                Log.i("DataService", "Exception");
                e.printStackTrace();
            }
        } else {
            Log.i("DataService", "返回值为空");
        }
        // Only a freshly downloaded reply is cached, and only when list is non-null. An empty tree
        // or a broken outer JSON leaves list null, so the next call asks the server again.
        if (cacheString == null && list != null) {
            ConfigCacheUtil.setUrlCache(HuiYIGUAN,
                    Constants.HUIYIGUAN_ZHISHIDIAN + task.getTaskParam().get("courseID").toString());
        }
        return list;
    }

    /**
     * 获取炼功房的内容
     */
    public static List<CharpterData> liangongfang_getchapters(Task task) {
        // Loads the training-room chapter tree, cached under Constants.LIANGONGFANG_CHARPTERS plus
        // courseID and parsed by CharpterSectionOrder. The flow matches yiguan_getchapters1,
        // except that a fresh reply is escaped before parsing.
        String info = new String();
        List<CharpterData> list = null;
        String cacheString = ConfigCacheUtil.getUrlCache(
                Constants.LIANGONGFANG_CHARPTERS + task.getTaskParam().get("courseID").toString(),
                ConfigCacheUtil.ConfigCacheModel.CONFIG_CACHE_MODEL_ML);
        if (cacheString != null) {
            info = cacheString;
        } else {
            info = HttpQuery.httpPostQuest("http://service.example/ifdood_dev01/v2", "tiaozhan/getChapters.php",
                    task.getTaskParam());
            Log.i("==========", "练功房获取章节目录返回数据：" + info);
        }

        if (info != null) {

            // 生成jo（缓存中的数据已转义过）
            if (cacheString == null) {
                info = info.replace("&", "&amp;");
            }
            JSONObject jo;
            try {
                jo = new JSONObject(info);
                String list1 = jo.getString("tree");
                Log.i("==========", "练功房获取章节目录返回数据jo：" + jo);
                if (!list1.equals("")) {

                    CharpterSectionOrder sax;
                    try {
                        list = new ArrayList<CharpterData>();
                        InputStream in = new ByteArrayInputStream(list1.getBytes("UTF-8"));
                        sax = new CharpterSectionOrder();
                        list = sax.parse(in);
                    } catch (Exception e) {
                        Log.e("DataService", e.getMessage());
                    }

                    Log.i("DataService", "Data service 获取成功");
                } else {
                    Log.i("DataService", "Data service 获取失败");
                }
            } catch (Exception e) {
                Log.i("DataService", "Exception");
                e.printStackTrace();
            }

        } else {
            Log.i("DataService", "返回值为空");
        }
        // The text stored is info after escaping. That is why the escape step above is skipped for
        // a cache hit.
        if (cacheString == null && list != null) {
            ConfigCacheUtil.setUrlCache(info,
                    Constants.LIANGONGFANG_CHARPTERS + task.getTaskParam().get("courseID").toString());
        }
        return list;
    }

    /**
     * 获取回忆馆的考点内容
     */
    public static List<CharpterData> yiguan_getchapters2(Task task) {
        // Loads the exam-point tree. On a cache miss the English source posts to the English
        // chapter endpoint and every other source to the public one, and both are parsed with
        // CharpterSection. The cache key holds only courseID, so the source choice matters only on
        // a cache miss.
        String HuiYIGUAN = new String();
        List<CharpterData> list = null;
        String cacheString = ConfigCacheUtil.getUrlCache(
                Constants.HUIYIGUAN_KAODIAN + task.getTaskParam().get("courseID").toString(),
                ConfigCacheUtil.ConfigCacheModel.CONFIG_CACHE_MODEL_ML);
        if (cacheString != null) {
            HuiYIGUAN = cacheString;
        } else {
            if (Const.CURRENT_SOURCE == Const.SOURCE_ENGLISH) {
                HuiYIGUAN = HttpQuery.httpPostQuest("http://service.example/ifdood_dev01/v2", "english/getChapter.php",
                        task.getTaskParam());
            } else {
                HuiYIGUAN = HttpQuery.httpPostQuest("http://service.example/ifdood_dev01/v2", "public/getChapter.php",
                        task.getTaskParam());
            }
            Log.i("DataService", "yiguan_getchapters1" + HuiYIGUAN);
        }

        if (HuiYIGUAN != null) {
            // 生成jo（缓存中的数据已转义过）
            if (cacheString == null) {
                HuiYIGUAN = HuiYIGUAN.replace("&", "&amp;");
            }
            JSONObject jo;
            try {
                jo = new JSONObject(HuiYIGUAN);
                String list1 = jo.getString("tree");
                Log.i("welcom>>>", "HuiYIGUAN_info=" + HuiYIGUAN);
                Log.i("welcom>>>", "HuiYIGUAN_jo=" + jo);
                Log.i("welcom>>>", "HuiYIGUAN_list=" + list1);
                if (!list1.equals("")) {

                    CharpterSection sax;
                    try {
                        list = new ArrayList<CharpterData>();
                        InputStream in = new ByteArrayInputStream(list1.getBytes("UTF-8"));
                        sax = new CharpterSection();
                        list = sax.parse(in);
                    } catch (Exception e) {
                        Log.e("DataService", e.getMessage());
                    }

                    Log.i("DataService", "Data service 获取成功");
                } else {
                    Log.i("DataService", "Data service 获取失败");
                }
            } catch (Exception e) {
                Log.i("DataService", "Exception");
                e.printStackTrace();
            }

        } else {
            Log.i("DataService", "返回值为空");
        }
        if (cacheString == null && list != null) {
            ConfigCacheUtil.setUrlCache(HuiYIGUAN,
                    Constants.HUIYIGUAN_KAODIAN + task.getTaskParam().get("courseID").toString());
        }

        return list;
    }
    /**
     * The same flow and the same cache key as yiguan_getchapters2. Only the English-source request
     * differs, going to the knowledge-point chapter endpoint. Because the key is shared, whichever
     * of the two methods first caches a course supplies the tree the other then reads.
     */
    public static List<CharpterData> guozijian_yiguan_getchapters2(Task task) {
        String HuiYIGUAN = new String();
        List<CharpterData> list = null;
        String cacheString = ConfigCacheUtil.getUrlCache(
                Constants.HUIYIGUAN_KAODIAN + task.getTaskParam().get("courseID").toString(),
                ConfigCacheUtil.ConfigCacheModel.CONFIG_CACHE_MODEL_ML);
        if (cacheString != null) {
            HuiYIGUAN = cacheString;
        } else {
            if (Const.CURRENT_SOURCE == Const.SOURCE_ENGLISH) {
                HuiYIGUAN = HttpQuery.httpPostQuest("http://service.example/ifdood_dev01/v2", "yiguan/getChapters1.php",
                        task.getTaskParam());
            } else {
                HuiYIGUAN = HttpQuery.httpPostQuest("http://service.example/ifdood_dev01/v2", "public/getChapter.php",
                        task.getTaskParam());
            }
            Log.i("DataService", "yiguan_getchapters1" + HuiYIGUAN);
        }

        if (HuiYIGUAN != null) {
            // 生成jo（缓存中的数据已转义过）
            if (cacheString == null) {
                HuiYIGUAN = HuiYIGUAN.replace("&", "&amp;");
            }
            JSONObject jo;
            try {
                jo = new JSONObject(HuiYIGUAN);
                String list1 = jo.getString("tree");
                if (!list1.equals("")) {

                    CharpterSection sax;
                    try {
                        list = new ArrayList<CharpterData>();
                        InputStream in = new ByteArrayInputStream(list1.getBytes("UTF-8"));
                        sax = new CharpterSection();
                        list = sax.parse(in);
                    } catch (Exception e) {
                        Log.e("DataService", e.getMessage());
                    }

                    Log.i("DataService", "Data service 获取成功");
                } else {
                    Log.i("DataService", "Data service 获取失败");
                }
            } catch (Exception e) {
                Log.i("DataService", "Exception");
                e.printStackTrace();
            }

        } else {
            Log.i("DataService", "返回值为空");
        }
        if (cacheString == null && list != null) {
            ConfigCacheUtil.setUrlCache(HuiYIGUAN,
                    Constants.HUIYIGUAN_KAODIAN + task.getTaskParam().get("courseID").toString());
        }

        return list;
    }


    /**
     * 技能训练发送答题结果列表
     */
    public static KnowledgeDtos sendexerciseresultlist(Task task) {
        String  info = null;
        // Posts through httpPostListQuest, the list variant of the request helper, which the
        // answer-list methods in this class use.
        info=HttpQuery.httpPostListQuest("http://server.example/ifdood_dev01/v2","english/sendExerciseResultlist.php", task.getTaskParam());
        KnowledgeDtos kdto = new KnowledgeDtos();
        Log.i("DataService", "liangongfang_sendexerciseresultlist" + info);
        if (info != null) {
            try {
                JSONObject jo = new JSONObject(info);
                // state is read as an int. A numeric string such as "1" is accepted, while other
                // text throws and leaves state and message unset.
                kdto.setState(jo.getInt("state"));
                kdto.setMessage(jo.getString("message"));

                Log.i("DataService", "Data liangongfang service 获取成功");
            } catch (Exception e) {
                Log.i("DataService", "Exception");
                e.printStackTrace();
            }
        } else {
            kdto.setState(0);
            kdto.setMessage("信息获取失败");
            Log.i("DataService", "返回值为空");
        }
        return kdto;
    }

    /**
     * 技能训练开始考试的结束方法
     */
    public static ReportDto liangongfang_endechallenge(Task task){
        // Ends a training exam. success and message are copied from the reply, and on "1" the
        // report URL and the did value are read too.
        String  info = null;
        info = HttpQuery.httpPostQuest("http://server.example/ifdood_dev01/v2", "tiaozhan/endExam.php", task.getTaskParam());

        ReportDto rdto = new ReportDto();
        Log.i("DataService", "yiguan_zhishidian" + info);
        if (info != null) {
            try {
                JSONObject jo = new JSONObject(info);
                String success = jo.getString("state");
                String message = jo.getString("message");
                rdto.success = success;
                rdto.message =message;
                if (success.equals("1")) {
                    rdto.setHtmlurl(jo.getString("htmlurl"));
                    rdto.setDid(jo.getString("did"));
                    Log.i("DataService", "Data service 获取成功");

                } else {
                    Log.i("DataService", "Data service 获取失败");
                }
            } catch (Exception e) {
                Log.i("DataService", "Exception");
                e.printStackTrace();
            }
        } else {
            rdto.success="0";
            rdto.message="信息获取失败";
            Log.i("DataService", "返回值为空");
        }
        return rdto;
    }

    /**
     * 考核依据开始考试
     */
    public static KnowledgeDto yiguan_startexam1(Task task){
        // Fetches the first question of an exam. An id of "0" in data means no question follows,
        // and then only lastQid and examCode are kept. Otherwise the question fields are read, and
        // for blank-type questions answer_num says how many numbered answer keys hold the correct
        // answers.
        String  info = null;
        info = HttpQuery.httpPostQuest("http://server.example/ifdood_dev01/v2", "yiguan/startExam1.php", task.getTaskParam());

        KnowledgeDto kdto = new KnowledgeDto();
        Log.i("DataService", "yiguan_startexam1111111" + info);
        if (info != null) {
            try {
                JSONObject jo = new JSONObject(info);
                String success = jo.getString("state");
                String message = jo.getString("message");
                kdto.setSuccess(success);
                kdto.setMessage(message);

                if (success.equals("1")) {

                    String data = jo.getString("data");
                    // df is read before data is parsed, so a missing df sends the call into the
                    // outer catch with success and message already copied.
                    String df = jo.getString("df");

                    JSONObject datajo = new JSONObject(data);

                    // Errors inside this block are only logged. The DTO keeps the fields set so
                    // far and still reports the state it was given.
                    try{
                        kdto.setExerciseId(datajo.getString("id"));
                        if(!datajo.getString("id").equals("0")){
                            kdto.setTopic_html(datajo.getString("html"));

                            kdto.setAnswer(datajo.getString("answer"));

                            kdto.setNextDf(df);
                            kdto.setLastQid(datajo.getString("lastQid"));
                            kdto.setExamCode(datajo.getString("examCode"));
                            kdto.setQuestion_type(datajo.getString("question_type"));
                            kdto.setAnswer_num(datajo.getString("answer_num"));
                            if(datajo.getString("question_type").equals(Const.QUESTION_TYPE_STRING_BLANK)){
                                // Example: answer_num "2" reads answer1_content and
                                // answer2_content into the true-answer list, in that order.
                                int count = Integer.parseInt(datajo.getString("answer_num"));
                                List<String> TrueAnswerList = new ArrayList<String>();
                                for (int i = 0; i < count; i++) {
                                    String trueanswer = datajo.getString("answer" + (i + 1) + "_content");
                                    TrueAnswerList.add(trueanswer);
                                }
                                kdto.setBlankTrueAnswerList(TrueAnswerList);
                            }
                        }else{
                            if(datajo.getString("id").equals("0")){
                                kdto.setLastQid(datajo.getString("lastQid"));
                                kdto.setExamCode(datajo.getString("examCode"));
                            }
                        }

                    }catch (Exception e){
                        Log.e("DataService",e.getMessage());
                    }


                    Log.i("DataService", "Data service 获取成功");

                } else {
                    Log.i("DataService", message);
                }
            } catch (Exception e) {
                Log.i("DataService", "Exception");
                e.printStackTrace();
            }
        } else {
            kdto.setSuccess("0");
            kdto.setMessage("信息获取失败");
            Log.i("DataService", "返回值为空");
        }
        return kdto;
    }

    /**
     * 考核知识点开始考试下一题
     */
    public static KnowledgeDto yiguan_startexam2(Task task){
         // Fetches the next exam question. It re-requests while the server sends a placeholder
         // with id "0" or no reply at all, then parses the last reply in full, whatever it was.
         String  info = null;
        String testid = "1";
        KnowledgeDto kdto = new KnowledgeDto();
        int num = 0;
        // Re-request, at most 5 times in all, until a question with a non-zero id arrives
        do {
            info = HttpQuery.httpPostQuest("http://server.example/ifdood_dev01/v2","yiguan/startExam2.php", task.getTaskParam());

            if (info != null) {
                JSONObject jo = null;
                try {
                    jo = new JSONObject(info);
                    if (jo.getString("state").equals("1")) {
                        String data = jo.getString("data");
                        JSONObject datajo = new JSONObject(data);
                        testid = datajo.getString("id");
                    } else {
                        // A non-"1" state stops retrying at once. That reply is parsed below and
                        // reported with its own state.
                        break;
                    }
                } catch (JSONException e) {
                    // A malformed reply is only printed and testid keeps its previous value. On
                    // the first attempt that value is still "1", so the loop ends and the same bad
                    // text fails again in the parse below.
                    e.printStackTrace();
                }
            }
        }
        while ((testid.equals("0") || info == null) && ++num < 5);
        Log.i("bug", "考点诊断取题 info =" + info);

        if (info != null) {
            try {
                JSONObject jo = new JSONObject(info);
                String success = jo.getString("state");
                String message = jo.getString("message");
                kdto.setSuccess(success);
                kdto.setMessage(message);

                if (success.equals("1")) {
                    String data = jo.getString("data");
                    String df = jo.getString("df");

                    JSONObject datajo = new JSONObject(data);

                    // There is no id "0" branch here. If a placeholder survives every attempt and
                    // lacks html, this catch leaves the DTO with only success and message.
                    try{
                        kdto.setTopic_html(datajo.getString("html"));
                        kdto.setAnswer(datajo.getString("answer"));
                        kdto.setExerciseId(datajo.getString("id"));
                        kdto.setNextDf(df);
                        kdto.setKnowledge_id(datajo.getString("knowledge_id"));
                        kdto.setLastQid(datajo.getString("lastQid"));
                        kdto.setExamCode(datajo.getString("examCode"));
                        Log.i("bug","setExamCode="+kdto.getExamCode());
                        kdto.setQuestion_type(datajo.getString("question_type"));
                        kdto.setAnswer_num(datajo.getString("answer_num"));
                        if(datajo.getString("question_type").equals(Const.QUESTION_TYPE_STRING_BLANK)){
                            int count = Integer.parseInt(datajo.getString("answer_num"));
                            List<String> TrueAnswerList = new ArrayList<String>();
                            for (int i = 0; i < count; i++) {
                                String trueanswer = datajo.getString("answer" + (i + 1) + "_content");
                                TrueAnswerList.add(trueanswer);
                            }
                            kdto.setBlankTrueAnswerList(TrueAnswerList);
                        }
                    }catch (Exception e){
                        Log.e("DataService",e.getMessage());
                    }


                    Log.i("DataService", "Data service 获取成功");

                } else {
                    Log.i("DataService", "Data service 获取失败");
                }
            } catch (Exception e) {
                Log.i("DataService", "Exception");
                e.printStackTrace();
            }
        } else {
            kdto.setSuccess("0");
            kdto.setMessage("信息获取失败");
            Log.i("DataService", "返回值为空");
        }
        return kdto;
    }

    /**
     * 英语综合评测出题
     */
    public static List<KnowledgeDto> yiguan_startexamen(Task task){
        // Fetches a list of English comprehensive questions. Sub-questions are read only when
        // Const.HUIYIGUAN_CHARPTER_ID is the cloze, reading or listening type. For the vocabulary
        // type, blank answers are read from the item itself. Parsing stops at the first bad item
        // and keeps the earlier ones.
        String  info = null;
        info = HttpQuery.httpPostQuest("http://server.example/ifdood_dev01/v2", "yiguan/startExamEN.php", task.getTaskParam());

        List<KnowledgeDto> kdtoList = new ArrayList<KnowledgeDto>();


        Log.i("DataService", "yiguan_startexamen" + info);
        if (info != null) {
            try {
                JSONObject jo = new JSONObject(info);
                String success = jo.getString("state");
                // The value is unused, but reading it makes a reply without "message" throw and
                // return an empty list.
                jo.getString("message");

                if (success.equals("1")) {

                    String data = jo.getString("list");
                    JSONArray datajoarray = new JSONArray(data);

                    try{
                        for(int i=0;i<datajoarray.length();i++){
                            JSONObject datajo = (JSONObject)datajoarray.opt(i);
                            KnowledgeDto kdto = new KnowledgeDto();
                            kdto.setTopic_html(datajo.getString("html"));
                            kdto.setAnswer(datajo.getString("answer"));
                            kdto.setExerciseId(datajo.getString("id"));
                            kdto.setKnowledge_id(datajo.getString("knowledge_id"));
                            kdto.setQuestion_type(datajo.getString("question_type"));
                            kdto.setAnswer_num(datajo.getString("answer_num"));
                            kdto.setCatalog_id(datajo.getString("catalog_id"));
                            kdto.setTopic_pic(datajo.getString("topic_pic"));
                            // The chapter id is global state, so the caller must set it to the
                            // current question type before calling. Another type reads no
                            // sub-questions and no blank answers.
                            if(Const.HUIYIGUAN_CHARPTER_ID.equals(Const.ENGLISH_TYPE_WANXING)
                                    ||Const.HUIYIGUAN_CHARPTER_ID.equals(Const.ENGLISH_TYPE_YUEDU)
                                    ||Const.HUIYIGUAN_CHARPTER_ID.equals(Const.ENGLISH_TYPE_TINGLI)){
                                List<EnglishSub> englishSubList = new ArrayList<EnglishSub>();
                                String substring = datajo.getString("sub_question");
                                JSONArray  subArray = new JSONArray(substring);
                                for(int j=0;j<subArray.length();j++) {

                                    JSONObject subobject = (JSONObject) subArray.opt(j);
                                    EnglishSub sub = new EnglishSub();

                                    sub.setId(subobject.getString("id"));
                                    sub.setAnswer_num(subobject.getString("answer_num"));
                                    sub.setAnswer(subobject.getString("answer"));
                                    sub.setHtml(subobject.getString("html"));
                                    sub.setQuestion_type(subobject.getString("question_type"));
                                    if(subobject.getString("question_type").equals(Const.QUESTION_TYPE_STRING_BLANK)){
                                        int count = Integer.parseInt(subobject.getString("answer_num"));
                                        List<String> TrueAnswerList = new ArrayList<String>();
                                        for (int k = 0; k < count; k++) {
                                            String trueanswer = subobject.getString("answer" + (k + 1) + "_content");
                                            TrueAnswerList.add(trueanswer);
                                        }
                                        sub.setBlankTrueAnswerList(TrueAnswerList);
                                    }
                                    englishSubList.add(sub);
                                }
                                kdto.setEnglishSubList(englishSubList);
                            }else if(Const.HUIYIGUAN_CHARPTER_ID.equals(Const.ENGLISH_TYPE_CIHUI)){
                                if(datajo.getString("question_type").equals(Const.QUESTION_TYPE_STRING_BLANK)){
                                    int count = Integer.parseInt(datajo.getString("answer_num"));
                                    List<String> AnswerList = new ArrayList<String>();
                                    for (int k = 0; k < count; k++) {
                                        String trueanswer = datajo.getString("answer" + (k + 1) + "_content");
                                        AnswerList.add(trueanswer);
                                    }
                                    kdto.setBlankTrueAnswerList(AnswerList);
                                }

                            }
                            kdtoList.add(kdto);
                        }


                    }catch (Exception e){
                        Log.e("DataService",e.getMessage());
                    }


                    Log.i("DataService", "Data service 获取成功");

                } else {
                    Log.i("DataService", "Data service 获取失败");
                }
            } catch (Exception e) {
                Log.i("DataService", "Exception");
                e.printStackTrace();
            }
        } else {
            Log.i("DataService", "返回值为空");
        }
        return kdtoList;
    }

    /**
     * Fetches training questions. Most optional fields fall back to "", and any error is swallowed
     * silently, returning the questions collected so far. Blank answers are wrapped in a single
     * EnglishSub on the item instead of being set on the item directly.
     */
    public static List<KnowledgeDto> liangongfang_startexam1(Task task) throws JSONException {
            String  info = null;
            info = HttpQuery.httpPostQuest("http://server.example/ifdood_dev01/v2", "tiaozhan/startExam.php", task.getTaskParam());

            List<KnowledgeDto> kdtoList = new ArrayList<KnowledgeDto>();
            KnowledgeDto kdto = new KnowledgeDto();
            EnglishSub sub = new EnglishSub();


            Log.i("======", "练功房做题返回数据" + info);
            if (info != null) {
                try {
                    JSONObject jo = new JSONObject(info);
                    String success = jo.getString("state");
                    jo.getString("message");

                    if (success.equals("1")) {

                        String data = jo.getString("list");
                        JSONArray datajoarray = new JSONArray(data);
                        for (int i = 0; i < datajoarray.length(); i++) {
                            JSONObject datajo = (JSONObject) datajoarray.opt(i);

                            kdto = new KnowledgeDto();
                            // question_type is read before anything is set, so an item without it
                            // ends the list before a partial DTO is built.
                            String type = datajo.getString("question_type");
                            kdto.setExerciseId(datajo.getString("id"));
                            kdto.setKnowledge_id(datajo.getString("knowledge_id"));
                            kdto.setCourse_id(datajo.getString("course_id"));
                            try {
                                // topic_pic is optional and a missing picture becomes "". The
                                // required keys that follow (answer, html, difficulty_level,
                                // answer_num, yongtu, fenlei, catalog_id) end the list at this
                                // item if any is missing.
                                kdto.setTopic_pic(datajo.getString("topic_pic"));
                            } catch (Exception e) {
                                kdto.setTopic_pic("");
                            }

                            kdto.setAnswer(datajo.getString("answer"));
                            kdto.setTopic_html(datajo.getString("html"));
                            kdto.setQuestion_type(type);
                            kdto.setDefficulty_level(datajo.getString("difficulty_level"));
                            kdto.setAnswer_num(datajo.getString("answer_num"));
                            kdto.setYongtu(datajo.getString("yongtu"));
                            kdto.setFenlei(datajo.getString("fenlei"));
                            kdto.setCatalog_id(datajo.getString("catalog_id"));
                            kdto.setHtml(datajo.getString("html"));

                            if (type.equals(Const.QUESTION_TYPE_STRING_BLANK)) {
                                int count = 0;
                                try {
                                    count = Integer.parseInt(datajo.getString("answer_num"));
                                } catch (Exception e) {
                                }
                                // A missing answer entry skips only the blank answers, not the question
                                try {
                                    List<String> TrueAnswerList = new ArrayList<String>();
                                    for (int k = 0; k < count; k++) {
                                        String trueanswer = datajo.getString("answer" + (k + 1) + "_content");
                                        TrueAnswerList.add(trueanswer);
                                    }
                                    sub = new EnglishSub();
                                    sub.setBlankTrueAnswerList(TrueAnswerList);
                                    List<EnglishSub> englishSubList = new ArrayList<EnglishSub>();
                                    englishSubList.add(sub);
                                    kdto.setEnglishSubList(englishSubList);
                                } catch (Exception e) {
                                }

                            }
                            try {
                                kdto.setAnswer_biaozhun_html(datajo.getString("answer_biaozhun_html"));
                            } catch (Exception e) {
                                kdto.setAnswer_biaozhun_html("");
                            }
                            try {
                                // The whole analysis array is stored. When it is missing, the DTO
                                // is given "" instead, so it receives either form.
                                kdto.setAnalysis_html(datajo.getJSONArray("analysis"));
                            } catch (Exception e) {
                                kdto.setAnalysis_html("");
                            }

                            kdtoList.add(kdto);

                        }
                    }
                } catch (Exception e) {
                }
            }
            return kdtoList;
        }


	/**
	 * 练功房英语 开始考试 进入 请求做题 数据
	 * 
	 * @param task
	 *            请求参数
	 * @return 返回数据
	 */
	public static List<KnowledgeDto> liangongfang_startexamen(Task task)
	{
		// Fetches English training questions and branches on Const.LIANGONGFANG_CHARPTER_ID.
		// Cloze, reading and listening read sub-questions, vocabulary reads blank answers, and
		// writing reads the model answer. Other chapter types keep only the common fields.
		String info = HttpQuery.httpPostQuest("http://service.example/ifdood_dev01/v2", "tiaozhan/startExam.php", task.getTaskParam());

		List<KnowledgeDto> kdtoList = new ArrayList<KnowledgeDto>();

		Log.i("bug", "练功房英语取题:info = " + info);

		if (info != null) {
			try {
				// 将数据分解成部分
				JSONObject jo = new JSONObject(info);

				// 返回数据提交的状态是否成功
				String state = jo.getString("state");

				// 返回数据提示信息
				jo.getString("message");

				// 判断返回状态，执行相应的操作
				if (state.equals("1")) {

					// 获得返回的数据记录
					String data = jo.getString("list");

					JSONArray datajoarray = new JSONArray(data);

					// 单题解析出错时保留已解析的题目
					try {
						for (int j = 0; j < datajoarray.length(); j++) {
							// 返回查询数据结果

							JSONObject datajo = (JSONObject) datajoarray.opt(j);

							KnowledgeDto kdto = new KnowledgeDto();

							kdto.setTopic_html(datajo.getString("html"));
							kdto.setAnswer(datajo.getString("answer")); // 选择题ABCD 填空题文字
							kdto.setExerciseId(datajo.getString("id")); // 题目ID
							kdto.setKnowledge_id(datajo.getString("knowledge_id")); // 知识点id
							kdto.setQuestion_type(datajo.getString("question_type")); // 题目类型
							kdto.setAnswer_num(datajo.getString("answer_num")); // 填空的空数
							kdto.setCatalog_id(datajo.getString("catalog_id"));
							try {
								kdto.setTopic_pic(datajo.getString("topic_pic"));// 题目图片
							} catch (Exception e) {
								kdto.setTopic_pic("");
							}
							try {
								// cc_id is optional and missing ones become "". Unlike the
								// picture, its absence is also printed as a stack trace.
								kdto.setCC_ID(datajo.getString("cc_id"));
							} catch (Exception e) {
								kdto.setCC_ID("");
								e.printStackTrace();
							}
							kdto.setHtml(datajo.getString("html"));// 题目原信息
							// analysis is required here. A missing key stops the list at this
							// item, and earlier items are kept.
							kdto.setAnalysis_html(datajo.getJSONArray("analysis"));
							kdto.setCourse_id(datajo.getString("course_id"));
							kdto.setDefficulty_level(datajo.getString("difficulty_level"));
							kdto.setYongtu(datajo.getString("yongtu"));
							kdto.setFenlei(datajo.getString("fenlei"));
							kdto.setAnalysis_html(datajo.getJSONArray("analysis"));

							// 完型填空 阅读 听力都是含有子题的专题
							if (Const.LIANGONGFANG_CHARPTER_ID.equals(Const.ENGLISH_TYPE_WANXING) || Const.LIANGONGFANG_CHARPTER_ID.equals(Const.ENGLISH_TYPE_YUEDU)
									|| Const.LIANGONGFANG_CHARPTER_ID.equals(Const.ENGLISH_TYPE_TINGLI)) {
								List<EnglishSub> englishSubList = new ArrayList<EnglishSub>();
								// 获得json子题数据
								String subQuestion = datajo.getString("sub_question");
								JSONArray subArray = new JSONArray(subQuestion);
								for (int k = 0; k < subArray.length(); k++) {
									JSONObject datajoo = (JSONObject) subArray.opt(k);
									EnglishSub englishSub = new EnglishSub();
									englishSub.setId(datajoo.getString("id"));
									englishSub.setAnswer_num(datajoo.getString("answer_num"));// 子题的填空数据
									englishSub.setAnswer(datajoo.getString("answer"));// 子题的答案
									englishSub.setHtml(datajoo.getString("html"));// 题库原始数据
									englishSub.setQuestion_type(datajoo.getString("question_type"));

									if (datajoo.getString("question_type").equals(Const.QUESTION_TYPE_STRING_BLANK)) {
										// answer_num must be numeric for a blank sub-question.
										// Example: "3" reads answer1_content through
										// answer3_content into that sub-question's list.
										int count = Integer.parseInt(datajoo.getString("answer_num"));
										List<String> TrueAnswerList = new ArrayList<String>();
										for (int i = 0; i < count; i++) {
											String trueanswer = datajoo.getString("answer" + (i + 1) + "_content");
											TrueAnswerList.add(trueanswer);
										}
										englishSub.setBlankTrueAnswerList(TrueAnswerList);
									}
									englishSubList.add(englishSub);
								}
								kdto.setEnglishSubList(englishSubList);
							}
							// 选词填空 正确选项存放
							else if (Const.LIANGONGFANG_CHARPTER_ID.equals(Const.ENGLISH_TYPE_CIHUI)) {

								if (datajo.getString("question_type").equals(Const.QUESTION_TYPE_STRING_BLANK)) {
									int count = Integer.parseInt(datajo.getString("answer_num"));
									List<String> AnswerList = new ArrayList<String>();
									for (int i = 0; i < count; i++) {
										String trueanswer = datajo.getString("answer" + (i + 1) + "_content");
										AnswerList.add(trueanswer);
									}
									kdto.setBlankTrueAnswerList(AnswerList);
								}

							}
							// 写作 回答范文
							else if (Const.LIANGONGFANG_CHARPTER_ID.equals(Const.ENGLISH_TYPE_XIEZUO)) {
								// For writing items the model answer is required, and its absence
								// ends the list at this item.
								kdto.setAnswer_biaozhun_html(datajo.getString("answer_biaozhun_html"));
							}

							kdtoList.add(kdto);

						}
					} catch (Exception e) {
						Log.e("DataService", e.getMessage());
					}
					Log.i("DataService", "Data service 获取成功");

				} else {
					Log.i("DataService", "Data service 获取失败");
				}
			} catch (Exception e) {
				Log.i("DataService", "Exception");
				e.printStackTrace();
			}
		} else {
			// 返回数据为空
			Log.i("DataService", "返回值为空");
		}
		return kdtoList;

	}

	/**
	 * 任务 1-1 开始考试
	 * 
	 * @param task
	 *            请求参数
	 * @return 返回执行结果状态
	 */
	public static List<KnowledgeDto> yiguan_startexamrewuen(Task task) {
		// Fetches English questions for task 1-1 with the same parsing as
		// liangongfang_startexamen, but keyed on Const.RENWUTA_CHARPTER_ID and without analysis,
		// cc_id or model answers.
		String info = HttpQuery.httpPostQuest("http://service.example/ifdood_dev01/v2", "yiguan/startExamRewuEN.php", task.getTaskParam());

		List<KnowledgeDto> kdtoList = new ArrayList<KnowledgeDto>();

		Log.i("DataService", "yiguan_startexamen" + info);

		if (info != null) {
			try {
				// 将数据分解成部分
				JSONObject jo = new JSONObject(info);

				// 返回数据提交的状态是否成功
				String state = jo.getString("state");

				// 返回数据提示信息
				jo.getString("message");

				// 判断返回状态，执行相应的操作
				if (state.equals("1")) {

					// 获得返回的数据记录
					String data = jo.getString("list");

					JSONArray datajoarray = new JSONArray(data);

					try {
						for (int j = 0; j < datajoarray.length(); j++) {
							// 返回查询数据结果

							JSONObject datajo = (JSONObject) datajoarray.opt(j);

							KnowledgeDto kdto = new KnowledgeDto();

							kdto.setTopic_html(datajo.getString("html"));
							kdto.setAnswer(datajo.getString("answer")); // 选择题ABCD 填空题文字
							kdto.setExerciseId(datajo.getString("id")); // 题目ID
							kdto.setKnowledge_id(datajo.getString("knowledge_id")); // 知识点id
							kdto.setQuestion_type(datajo.getString("question_type")); // 题目类型
							kdto.setAnswer_num(datajo.getString("answer_num")); // 填空的空数
							kdto.setCatalog_id(datajo.getString("catalog_id"));
							try {
								kdto.setTopic_pic(datajo.getString("topic_pic"));// 题目图片
							} catch (Exception e) {
								kdto.setTopic_pic("");
							}

							// 完型填空 阅读 听力
							if (Const.RENWUTA_CHARPTER_ID.equals(Const.ENGLISH_TYPE_WANXING) || Const.RENWUTA_CHARPTER_ID.equals(Const.ENGLISH_TYPE_YUEDU)
									|| Const.RENWUTA_CHARPTER_ID.equals(Const.ENGLISH_TYPE_TINGLI)) {

								List<EnglishSub> englishSubList = new ArrayList<EnglishSub>();
								// 获得json子题数据
								String subQuestion = datajo.getString("sub_question");
								JSONArray subArray = new JSONArray(subQuestion);
								for (int k = 0; k < subArray.length(); k++) {
									JSONObject datajoo = (JSONObject) subArray.opt(k);
									EnglishSub englishSub = new EnglishSub();
									englishSub.setId(datajoo.getString("id"));
									englishSub.setAnswer_num(datajoo.getString("answer_num"));// 子题的填空数据
									englishSub.setAnswer(datajoo.getString("answer"));// 子题的答案
									englishSub.setHtml(datajoo.getString("html"));// 题库原始数据
									englishSub.setQuestion_type(datajoo.getString("question_type"));

									if (datajoo.getString("question_type").equals(Const.QUESTION_TYPE_STRING_BLANK)) {
										int count = Integer.parseInt(datajoo.getString("answer_num"));
										List<String> TrueAnswerList = new ArrayList<String>();
										for (int i = 0; i < count; i++) {
											String trueanswer = datajoo.getString("answer" + (i + 1) + "_content");
											TrueAnswerList.add(trueanswer);
										}
										englishSub.setBlankTrueAnswerList(TrueAnswerList);
									}
									englishSubList.add(englishSub);
								}
								kdto.setEnglishSubList(englishSubList);
								// 选词填空
							} else if (Const.RENWUTA_CHARPTER_ID.equals(Const.ENGLISH_TYPE_CIHUI)) {

								if (datajo.getString("question_type").equals(Const.QUESTION_TYPE_STRING_BLANK)) {
									int count = Integer.parseInt(datajo.getString("answer_num"));
									List<String> AnswerList = new ArrayList<String>();
									for (int i = 0; i < count; i++) {
										String trueanswer = datajo.getString("answer" + (i + 1) + "_content");
										AnswerList.add(trueanswer);
									}
									kdto.setBlankTrueAnswerList(AnswerList);
								}

							}

							kdtoList.add(kdto);
						}

					} catch (Exception e) {
						Log.e("DataService", e.getMessage());
					}

					Log.i("DataService", "Data service 获取成功");

				} else {
					Log.i("DataService", "Data service 获取失败");
				}
			} catch (Exception e) {
				Log.i("DataService", "Exception");
				e.printStackTrace();
			}
		} else {
			// 返回数据为空
			Log.i("DataService", "返回值为空");
		}
		return kdtoList;
	}

	
	/**
	 * 发送练习结果列表
	 * 
	 * @param task
	 *            请求参数
	 * @return 返回执行结果状态
	 */
	public static KnowledgeDto yiguan_sendexerciseresultlist(Task task) {
		// Sends the answer list for grading. message is read before state, so a reply missing
		// either leaves both unset on the DTO. A null reply gives "0" with the failure text.
		String info = HttpQuery.httpPostListQuest("http://service.example/ifdood_dev01/v2", "comm/sendExerciseResultlist.php", task.getTaskParam());

		KnowledgeDto kdto = new KnowledgeDto();

		Log.i("bug", "发送答案 测试多次点击 info =" + info);

		if (info != null) {
			try {
				// 返回数据提示信息
				JSONObject jo = new JSONObject(info);
				String messge = jo.getString("message");

				kdto.setSuccess(jo.getString("state"));
				kdto.setMessage(messge);

				Log.i("DataService", "Data service 获取成功");
			} catch (Exception e) {
				Log.i("DataService", "Exception");
				e.printStackTrace();
			}
		} else {
			// 返回数据为空
			kdto.setSuccess("0");
			kdto.setMessage("信息获取失败");
			Log.i("DataService", "返回值为空");
		}
		return kdto;
	}	
	
	/**
	 * 一贯 保存学生章节数据
	 * 
	 * @param task
	 *            请求参数
	 * @return 返回执行状态结果
	 */
	public static KnowledgeDto yiguan_setstuchapters(Task task) {
		// Saves the student's chapter choice. On state "1", data is read only to require the key,
		// and a reply without it lands in the catch after success and message are already copied.
		String info = HttpQuery.httpPostQuest("http://service.example/ifdood_dev01/v2", "yiguan/setStuChapters.php", task.getTaskParam());

		KnowledgeDto kdto = new KnowledgeDto();

		Log.i("DataService", "yiguan_setstuchapters" + info);

		if (info != null) {
			try {
				// 将数据分解成部分
				JSONObject jo = new JSONObject(info);

				// 返回数据提交的状态是否成功
				String state = jo.getString("state");

				// 返回数据提示信息
				String messge = jo.getString("message");

				kdto.setSuccess(state);
				kdto.setMessage(messge);

				// 判断返回状态，执行相应的操作
				if (state.equals("1")) {

					// 获得返回的数据记录
					jo.getString("data");

					Log.i("DataService", "Data service 获取成功");

				} else {
					Log.i("DataService", "Data service 获取失败");
				}
			} catch (Exception e) {
				Log.i("DataService", "Exception");
				e.printStackTrace();
			}
		} else {
			// 返回数据为空
			kdto.setSuccess("0");
			kdto.setMessage("信息获取失败");
			Log.i("DataService", "返回值为空");
		}
		return kdto;
	}
	/**
	 * 一贯 打开任务1的报告
	 * 
	 */
	public static ReportDto yiguan_getreport1(Task task) {
		// Opens the task 1 report. success and message are copied first, and on "1" htmlurl and
		// level are read, so a missing one leaves the earlier copy in place.
		String info = HttpQuery.httpPostQuest("http://service.example/ifdood_dev01/v2", "yiguan/getReport1.php", task.getTaskParam());

		ReportDto rdto = new ReportDto();

		Log.i("DataService", "yiguan_getreport1" + info);

		if (info != null) {
			try {
				// 将数据分解成部分
				JSONObject jo = new JSONObject(info);

				// 返回数据提交的状态是否成功
				String state = jo.getString("state");

				// 返回数据提示信息
				String messge = jo.getString("message");

				rdto.success = state;
				rdto.message = messge;

				// 判断返回状态，执行相应的操作
				if (state.equals("1")) {

					// 获得返回的数据记录
					rdto.setHtmlurl(jo.getString("htmlurl"));
					rdto.setLevel(jo.getString("level"));

					Log.i("DataService", "Data service 获取成功");

				} else {
					Log.i("DataService", "Data service 获取失败");
				}
			} catch (Exception e) {
				Log.i("DataService", "Exception");
				e.printStackTrace();
			}
		} else {
			// 返回数据为空
			rdto.success = "0";
			rdto.message = "信息获取失败";
			Log.i("DataService", "返回值为空");
		}
		return rdto;
	}

	/**
	 *  一贯 任务二 开始做题请求
	 * 
	 */
	public static KnowledgeDto yiguan_startexamrewu1(Task task) {
		// Fetches a task 2 question with the same shape as yiguan_startexam1. An id of "0" keeps
		// only lastQid and examCode, and blank questions collect their numbered answers.
		String info = HttpQuery.httpPostQuest("http://service.example/ifdood_dev01/v2", "yiguan/startExamRewu1.php", task.getTaskParam());

		KnowledgeDto kdto = new KnowledgeDto();

		if (info != null) {
			try {
				// 将数据分解成部分
				JSONObject jo = new JSONObject(info);

				// 返回数据提交的状态是否成功
				String state = jo.getString("state");

				// 返回数据提示信息
				String messge = jo.getString("message");

				kdto.setSuccess(state);
				kdto.setMessage(messge);

				// 判断返回状态，执行相应的操作
				if (state.equals("1")) {

					// 获得返回的数据记录
					String data = jo.getString("data");
					String df = jo.getString("df");

					JSONObject datajo = new JSONObject(data);
					// 对JSON对象解析获得返回的数据
					try {
						// 获得题目相关信息
						kdto.setExerciseId(datajo.getString("id"));
						if (!datajo.getString("id").equals("0")) {
							kdto.setTopic_html(datajo.getString("html"));
							kdto.setAnswer(datajo.getString("answer"));
							kdto.setNextDf(df);
							kdto.setLastQid(datajo.getString("lastQid"));
							kdto.setExamCode(datajo.getString("examCode"));
							kdto.setQuestion_type(datajo.getString("question_type"));
							kdto.setAnswer_num(datajo.getString("answer_num"));

							if (datajo.getString("question_type").equals(Const.QUESTION_TYPE_STRING_BLANK)) {
								int count = Integer.parseInt(datajo.getString("answer_num"));
								List<String> TrueAnswerList = new ArrayList<String>();
								for (int i = 0; i < count; i++) {
									String trueanswer = datajo.getString("answer" + (i + 1) + "_content");
									TrueAnswerList.add(trueanswer);
								}
								kdto.setBlankTrueAnswerList(TrueAnswerList);
							}

						} else if (datajo.getString("id").equals("0")) {
							kdto.setLastQid(datajo.getString("lastQid"));
							kdto.setExamCode(datajo.getString("examCode"));
						}

					} catch (Exception e) {
						Log.e("DataService", e.getMessage());
					}

					Log.i("DataService", "Data service 获取成功");

				} else {
					Log.i("DataService", "Data service 获取失败");
				}
			} catch (Exception e) {
				Log.i("DataService", "Exception");
				e.printStackTrace();
			}
		} else {
			// 返回数据为空
			kdto.setSuccess("0");
			kdto.setMessage("信息获取失败");
			Log.i("DataService", "返回值为空");
		}
		return kdto;
	}
	

	/**
	 *  一贯 任务二 打开任务二的报告
	 * 
	 */
	public static ReportDto yiguan_getreport2(Task task) {
		// Opens the task 2 report, reading htmlurl and level on state "1". The failure handling
		// matches yiguan_getreport1.
		String info = HttpQuery.httpPostQuest("http://service.example/ifdood_dev01/v2", "yiguan/getReport2.php", task.getTaskParam());

		ReportDto rdto = new ReportDto();

		Log.i("DataService", "yiguan_getreport2" + info);

		if (info != null) {
			try {
				// 将数据分解成部分
				JSONObject jo = new JSONObject(info);

				// 返回数据提交的状态是否成功
				String state = jo.getString("state");

				// 返回数据提示信息
				String messge = jo.getString("message");

				rdto.success = state;
				rdto.message = messge;

				// 判断返回状态，执行相应的操作
				if (state.equals("1")) {

					// 获得返回的数据记录
					rdto.setHtmlurl(jo.getString("htmlurl"));
					rdto.setLevel(jo.getString("level"));

					Log.i("DataService", "Data service 获取成功");

				} else {
					Log.i("DataService", "Data service 获取失败");
				}
			} catch (Exception e) {
				Log.i("DataService", "Exception");
				e.printStackTrace();
			}
		} else {
			// 返回数据为空
			rdto.success = "0";
			rdto.message = "信息获取失败";
			Log.i("DataService", "返回值为空");
		}
		return rdto;
	}
	

	/**
	 * 一贯 打开任务3的报告
	 * 
	 */
	public static ReportDto yiguan_getreport3(Task task) {
		// Opens the task 3 report through the list request helper. On "1" it reads htmlurl and did
		// instead of level.
		String info = HttpQuery.httpPostListQuest("http://service.example/ifdood_dev01/v2", "yiguan/getReport3_new.php", task.getTaskParam());

		ReportDto rdto = new ReportDto();

		Log.i("DataService", "yiguan_getreport3" + info);

		if (info != null) {
			try {
				// 将数据分解成部分
				JSONObject jo = new JSONObject(info);

				// 返回数据提交的状态是否成功
				String state = jo.getString("state");

				// 返回数据提示信息
				String messge = jo.getString("message");

				rdto.success = state;
				rdto.message = messge;

				// 判断返回状态，执行相应的操作
				if (state.equals("1")) {

					// 获得返回的数据记录
					rdto.setHtmlurl(jo.getString("htmlurl"));
					rdto.setDid(jo.getString("did"));

					Log.i("DataService", "Data service 获取成功");

				} else {
					Log.i("DataService", "Data service 获取失败");
				}
			} catch (Exception e) {
				Log.i("DataService", "Exception");
				e.printStackTrace();
			}
		} else {
			// 返回数据为空
			rdto.success = "0";
			rdto.message = "信息获取失败";
			Log.i("DataService", "返回值为空");
		}
		return rdto;
	}

	

	/**
	 *  一贯 任务一\任务二 结束考试 解析返回结果
	 */
	public ReportDto yiguan_endexamrenwuen_new(String info) {
		// Parses an end-exam reply fetched by the caller. On "1" it reads htmlurl, did and
		// reportType (stored as renwutype), and message is not read at all. On other states only
		// message is added.
		ReportDto rdto = new ReportDto();
		Log.i("DataService", "yiguan_getreport3" + info);

		if (info != null) {
			try {
				// 将数据分解成部分
				JSONObject jo = new JSONObject(info);

				// 返回数据提交的状态是否成功
				String state = jo.getString("state");

				rdto.success = state;

				// 判断返回状态，执行相应的操作
				if (state.equals("1")) {

					// 获得返回的数据记录
					rdto.setHtmlurl(jo.getString("htmlurl"));
					rdto.setDid(jo.getString("did"));
					rdto.setRenwutype(jo.getString("reportType"));
					Log.i("DataService", "Data service 获取成功");

				} else {
					Log.i("DataService", "Data service 获取失败");
					String messge = jo.getString("message");
					rdto.message = messge;
				}
			} catch (Exception e) {
				Log.i("DataService", "Exception");
				e.printStackTrace();
			}
		} else {
			// 返回数据为空
			rdto.success = "0";
			rdto.message = "信息获取失败";
			Log.i("DataService", "返回值为空");
		}
		return rdto;
	}

	
	/**
	 * 一贯助教 解析智能题题目信息
	 * 
	 */
	public List<ReportDto> getYiGuan_ZhiNengTiJiao(String info){
		// Parses a list of q_id and zid pairs, with zid stored as did. The outcome is reported
		// through the static success and msg: every path sets both, and the list is empty on a
		// failed state.
		List<ReportDto> reportDtos = new ArrayList<ReportDto>();
		Log.i("======", "ZhiNengTiJiao"+info);
		if (info != null) {
			try {
				// 将数据分解成部分
				JSONObject jo = new JSONObject(info);
				// 返回数据提交的状态是否成功
				success = jo.getString("state");
				// 判断返回状态，执行相应的操作
				if (success.equals("1")) {
					msg = "获取成功";
					// 获得返回的数据记录
					String data = jo.getString("data");
					JSONArray jsonArray = new JSONArray(data);
					for (int index = 0; index < jsonArray.length(); index++) {
						JSONObject subobject = (JSONObject) jsonArray.opt(index);
						ReportDto reportDto = new ReportDto();
						reportDto.setQid(subobject.getString("q_id"));
						reportDto.setDid(subobject.getString("zid"));
						reportDtos.add(reportDto);
					}
					Log.i("DataService", "Data service 获取成功");

				} else {
					success = "0";
					msg = "信息获取失败";
					Log.i("DataService", "Data service 获取失败");
				}
			} catch (Exception e) {
				// An error partway through the array sets success "0", even though the items read
				// before it stay in the returned list.
				success = "0";
				msg = "信息获取失败";
				Log.i("DataService", "Exception");
				e.printStackTrace();
			}
		} else {
			// 返回数据为空
			success = "0";
			msg = "信息获取失败";
			Log.i("DataService", "返回值为空");
		}	
		return reportDtos;
	}


	

	public List<KnowledgeDto> huiyiguan_jiexi (String info ){
		// Parses a question list with analyses. No status field is checked, and the reply must
		// have "list". A null reply returns null, and an error inside the list returns the items
		// parsed so far.
		List<KnowledgeDto> kdtoList = new ArrayList<KnowledgeDto>() ;
		Log.i("DataService","huiyiguan_jiexi"+ info) ;
        if(info != null){
        	try {
        		JSONObject jo = new JSONObject(info);
        		String data = jo.getString("list"); 
	 			 JSONArray datajoarray = new JSONArray(data); 
	 			 try {
		 			 for(int i = 0,size = datajoarray.length(); i < size; i++) {   
		 				 JSONObject datajo = (JSONObject)datajoarray.opt(i);  
		 				 KnowledgeDto kdto = new KnowledgeDto() ;  
		 				kdto.setTopic_html(datajo.getString("html")); 
		 				kdto.setAnswer(datajo.getString("answer")); 
		 				kdto.setExerciseId(datajo.getString("id")) ;
		 				
		 				kdto.setKnowledge_id(datajo.getString("knowledge_id")) ;
		 			
		 				kdto.setCourse_id(datajo.getString("course_id")) ;
		 				
		 				kdto.setQuestion_type(datajo.getString("question_type")) ;
		 				kdto.setAnswer_num(datajo.getString("answer_num")) ;
		 				kdto.setCatalog_id(datajo.getString("catalog_id")) ;
		 				
		 				// tixing_en is optional and read only when present. The analysis array
		 				// after it is required.
		 				if(datajo.has("tixing_en") ) {
		 					kdto.setTixing_en(datajo.getString("tixing_en")) ;}
		 				String answerhtmllist = datajo.getString("analysis");
		 				JSONArray answerjsonArray = new JSONArray(answerhtmllist); 
		 				// opt(0) returns null for an empty analysis array, so the getString below
		 				// throws and the list stops at this item.
		 				JSONObject answerObject = (JSONObject)answerjsonArray.opt(0); 
		 				kdto.setAnswer_html(answerObject.getString("html") );
		 				
		 				// Items that have sub_question get EnglishSub children, each carrying its
		 				// parent id and knowledge id. Items without it keep no sub list.
		 				if(datajo.has("sub_question") ) {
		 					Log.i("======","阅读完型听力  有小题");
		 					List<EnglishSub> englishSubList = new ArrayList<EnglishSub>() ;
		 					String substring = datajo.getString("sub_question");
		 					JSONArray subArray = new JSONArray(substring) ;
		 					for(int j = 0 ; j < subArray.length() ; j++ ) { 
		 						JSONObject subobject =  (JSONObject)subArray.opt(j);
		 						EnglishSub sub = new EnglishSub() ;
		 						sub.setId(subobject.getString("id"));
		 						sub.setPid(subobject.getString("parent_id"));
		 						sub.setAnswer_num(subobject.getString("answer_num"));
		 						sub.setAnswer(subobject.getString("answer"));
		 						sub.setHtml(subobject.getString("html"));
		 						sub.setQuestion_type(subobject.getString("question_type"));
		 						//填空题
		 						if( Const.QUESTION_TYPE_STRING_BLANK.equals(subobject.getString("question_type")) ) {
		 							// Example: answer_num "2" reads answer1_content and
		 							// answer2_content into this sub-question's answer list.
		 							int count = Integer.parseInt(subobject.getString("answer_num")) ;
		 							sub.setAnswer_num(subobject.getString("answer_num")) ;
		 							List<String> AnswerList = new ArrayList<String>();
		 							for(int k=0 ; k < count ; k++ ) { 
		 								String trueanswer = subobject.getString("answer"+ (k+1) +"_content");
		 								Log.i("======","audio_ 填空答案= "+trueanswer);
		 								AnswerList.add(trueanswer);
		 							}
		 							sub.setBlankTrueAnswerList(AnswerList);
		 						} 
		 						
		 						sub.setKids(subobject.getString("knowledge_id")) ;
		 						englishSubList.add(sub);
		 					}
		 					kdto.setEnglishSubList(englishSubList) ;
		 				}else {
		 					Log.i("======","词汇语法  没小题");
		 				}
		 				
		 				kdtoList.add(kdto);
		 			 }
		 			}catch(Exception e){
		 			    Log.e("DataService", e.getMessage());
		 			}
	 			Log.i("DataService","Data service 获取成功"); 
        	} catch (Exception e) {    
			    Log.i("DataService","Exception"); 
				e.printStackTrace();   
			}
        }else {
        	kdtoList = null ;
        	Log.i("DataService","返回值为空");        	 
        }  
		return kdtoList;
	}
	
	
	/**
	 * Parses a Chinese-subject report and reports through setState instead of success. The state
	 * is "1" with htmlurlJS and did on success, "0" for any other state, and "3" for a null or
	 * unparsable reply.
	 */
	public ReportDto yuwen_getReport(String info){
		ReportDto reportInfo = new ReportDto() ;  
		Log.i("yuwen","yuwen_getReport info ="+ info) ;
		if( info != null ) {
			try{
				JSONObject jo = new JSONObject(info); 
				String success = jo.getString("state");
				String message = jo.getString("message");
				
				if("1".equals(success)) {
					// A "1" reply without htmlurlJS or did throws and ends up as state "3", the
					// same as an unreadable reply.
					String htmlurl = jo.getString("htmlurlJS");
					String did = jo.getString("did");
					reportInfo.setHtmlurl(htmlurl);
					reportInfo.setDid(did);
					reportInfo.setState(success);
					Log.i("DataService","Data service 获取成功");
				}else {
					reportInfo.setState("0");
				} 
			}catch (Exception e) {  
			   reportInfo.setState("3");
				e.printStackTrace();   
			}
		}else {
			reportInfo.setState("3");
			Log.i("DataService","返回值为空");
		}
		return reportInfo;
	} 
	

	/**
	 * Runs a check request. success and message are copied, and on "1" the values t1, t2, t5 and
	 * t6 are read. A missing one throws after the copy, so the status still reads "1".
	 */
	public static ReportDto yiguan_ygcheck(Task task){ 
		String strurl = "http://service.example/ifdood_dev01/v2";
		String path   = "yiguan/ygCheck.php";
		String info = HttpQuery.httpPostQuest(strurl,path, task.getTaskParam());
		ReportDto rdto = new ReportDto() ; 
		Log.i("DataService","yiguan_getreport3"+ info) ;
		if(info != null ) {
			try{
				JSONObject jo = new JSONObject(info);
				String success = jo.getString("state");
				String message = jo.getString("message");
				rdto.success = success ;
				rdto.message = message ;
				if(success.equals("1")) {
					
					rdto.setT1(jo.getString("t1"));
					rdto.setT2(jo.getString("t2"));
					rdto.setT5(jo.getString("t5"));
					rdto.setT6(jo.getString("t6"));
					
					Log.i("DataService","Data service 获取成功");
				}else {
					Log.i("DataService","Data service 获取失败");
				} 
			}catch (Exception e) {  
			    Log.i("DataService","Exception"); 
				e.printStackTrace();   
			}
		}else {	
			rdto.success = "0" ;
			rdto.message = "信息获取失败" ;
			Log.i("DataService","返回值为空");
		}
		return rdto;
	}	
	

	/**
	 * Posts through the list helper. message is set only on state "1", to a fixed success text,
	 * and other states leave it unset.
	 */
	public static ReportDto yiguan_setlasttrue2(Task task){
		String strurl = "http://service.example/ifdood_dev01/v2";
		String path   = "yiguan/setLasttrue2.php";
		String info = HttpQuery.httpPostListQuest(strurl, path, task.getTaskParam());
		ReportDto rdto = new ReportDto() ;
		Log.i("DataService","yiguan_getreport2"+ info) ;

          if(info != null){
 			try {
 				JSONObject jo = new JSONObject(info);
 				String success = jo.getString("state");
 				rdto.success = success;
 				if(success.equals("1")) {
 					rdto.message = "获取成功";
 					Log.i("DataService","Data service 获取成功");   					
 				}else {
 					Log.i("DataService","Data service 获取失败");
 				} 
 			}catch (Exception e) {  
			    Log.i("DataService","Exception"); 
 				e.printStackTrace();   
 			}
         }else {
         	rdto.success = "0" ;
			rdto.message = "信息获取失败" ;
         	Log.i("DataService","返回值为空");        	 
         }
		return rdto;
	}	

	 
	/**
	 * The same handling as yiguan_setlasttrue2, for the third endpoint of that pair.
	 */
	public static ReportDto yiguan_setlasttrue3(Task task){
		String strurl = "http://service.example/ifdood_dev01/v2";
		String path   = "yiguan/setLasttrue3.php";
		String info = HttpQuery.httpPostListQuest(strurl, path, task.getTaskParam());
		ReportDto rdto = new ReportDto() ;
		Log.i("DataService","yiguan_getreport3"+ info) ;

          if(info != null){
			try {
				JSONObject jo = new JSONObject(info);
				String success = jo.getString("state");
				rdto.success = success;
				if(success.equals("1")) {
					rdto.message = "获取成功";
					Log.i("DataService","Data service 获取成功");   					
				}else {
					Log.i("DataService","Data service 获取失败");
				} 
			}catch (Exception e) {  
			    Log.i("DataService","Exception"); 
				e.printStackTrace();   
			}
        }else {
        	rdto.success = "0" ;
			rdto.message = "信息获取失败" ;
        	Log.i("DataService","返回值为空");        	 
        }
		return rdto;
	}	
	
	

	/**
	 * Posts to the xingwei endpoint and reads "success". The reply's message is copied only on
	 * "1". The xname parameter is logged only, and if it is absent the log shows "null".
	 */
	public static ReportDto xingwei_zhishidian_zhiliao(Task task){
		String strurl = "http://service.example/ifdood_dev01/v2";
		String path   = "xitong/xingwei.php";
		String info = HttpQuery.httpPostQuest(strurl, path, task.getTaskParam());
		ReportDto rdto = new ReportDto() ;
		Log.i("DataService",task.getTaskParam().get("xname")+" yiguan_getreport3:"+ info) ;

         if(info != null){
          try {
              JSONObject jo = new JSONObject(info);
              String success = jo.getString("success");
              String message = jo.getString("message");
              rdto.success = success ;
              if(success.equals("1")) {
  					rdto.message = message;
  					Log.i("DataService","Data service 获取成功");   					
  				}else {
  					Log.i("DataService","Data service 获取失败");
  				} 
          }catch (Exception e) {  
			    Log.i("DataService","Exception"); 
              e.printStackTrace();   
          }
          }else {
        	rdto.success = "0" ;
			rdto.message = "信息获取失败" ;
        	Log.i("DataService","返回值为空");        	 
          }
		return rdto;
	}	
	

	/**
	 * The same endpoint as xingwei_zhishidian_zhiliao, but it reads "state" instead of "success",
	 * and on "1" it sets a fixed text instead of the reply's message.
	 */
	public static ReportDto xingwei_kaodian_zhiliao(Task task){
		String strurl = "http://service.example/ifdood_dev01/v2";
		String path   = "xitong/xingwei.php";
		String info = HttpQuery.httpPostQuest(strurl, path, task.getTaskParam());
		ReportDto rdto = new ReportDto() ;
		Log.i("DataService","yiguan_getreport3"+ info) ;

        if(info != null){
			try {
				JSONObject jo = new JSONObject(info);
				String success = jo.getString("state");
				rdto.success = success;
				if(success.equals("1")) {
					rdto.message = "获取成功";
					Log.i("DataService","Data service 获取成功");   					
				}else {
					Log.i("DataService","Data service 获取失败");
				} 
			}catch (Exception e) {  
			    Log.i("DataService","Exception"); 
				e.printStackTrace();   
			}
        }else {
        	rdto.success = "0" ;
			rdto.message = "信息获取失败" ;
        	Log.i("DataService","返回值为空");        	 
        }  
		return rdto;
	}	
	
	/**
	 * The status comes from the "list" key. "1" gives the success text, and any other value gives
	 * the already-claimed text.
	 */
	public ReportDto yiguan_setjiangli(String info){
		ReportDto rdto = new ReportDto() ;
		Log.i("DataService","yiguan_getreport3"+ info) ;
       if(info != null){
			try {
				JSONObject jo = new JSONObject(info);
				String success = jo.getString("list");
				rdto.success = success;
				if(success.equals("1")) {
					rdto.message = "获取成功";
					Log.i("DataService","Data service 获取成功");   					
				}else {
					rdto.message = "已经领取过了";
					Log.i("DataService","Data service 获取失败");
				} 
			}catch (Exception e) {  
			    Log.i("DataService","Exception"); 
				e.printStackTrace();   
			}
      }else {
    	rdto.success = "0" ;
		rdto.message = "信息获取失败" ;
    	Log.i("DataService","返回值为空");        	 
      } 
		return rdto;
	}	


	/**
	 * The reply is only logged. The returned ReportDto carries nothing from it, so callers cannot
	 * learn the outcome from the return value.
	 */
	public static ReportDto changemessagestatus(Task task){
		String strurl = "http://service.example/ifdood_dev01/v2";
		String path   = "messages/changeMessageStatus.php";
		String info = HttpQuery.httpPostQuest(strurl, path, task.getTaskParam());
		ReportDto rdto = new ReportDto() ;
		Log.i("DataService","yiguan_getreport3"+ info) ;
		return rdto;
	}	


	/**
	 * As in changemessagestatus, the reply is logged and a blank ReportDto is returned.
	 */
	public static ReportDto messages_delmsg(Task task){
		String strurl = "http://service.example/ifdood_dev01/v2";
		String path   = "messages/delMsg.php";
		String info = HttpQuery.httpPostQuest(strurl, path, task.getTaskParam());
		ReportDto rdto = new ReportDto() ;
		Log.i("DataService","yiguan_getreport3"+ info) ;
		return rdto;
	}	
	

    /**
     * Reads the unread-message count. On success "1" it reads weiduCount and state2, the latter
     * stored through setState. success and message are copied after those reads, so a missing one
     * leaves both unset.
     */
    public static ReportDto messages_updatenews (Task task){

		String strurl = "http://service.example/ifdood_dev01/v2";
		String path   = "messages/updateNews.php";
		String info = HttpQuery.httpPostQuest(strurl, path, task.getTaskParam());
		ReportDto rdto = new ReportDto() ; 

		Log.i("======","主页返回消息数量"+ info) ;
        if(info != null){
    		try {
    			JSONObject jsonObject = new JSONObject(info);
    			String success = jsonObject.getString("success");
    			String message = jsonObject.getString("message");

    			if(success.equals("1")) {   
    				rdto.setWeiduCount(jsonObject.getString("weiduCount"));
    				rdto.setState(jsonObject.getString("state2")); 
    			}

    			rdto.success = success ; 
    			rdto.message = message ; 
    			
            } catch (JSONException e) {
    				e.printStackTrace();
            }
         }else {
  			rdto.success = "0" ;
  			rdto.message = "信息获取失败" ;
  			Log.i("DataService","返回值为空");
         } 
		return rdto;
	}
	
    /**
     * Copies success and message in both branches, so the caller reads the outcome from success
     * alone.
     */
    public static ReportDto jiazhangduan_getstudent (Task task){

		String strurl = "http://service.example/ifdood_dev01/v2";
		String path   = "jiazhangduan/getStudent.php";
		String info = HttpQuery.httpPostQuest(strurl, path, task.getTaskParam());
		ReportDto rdto = new ReportDto() ; 
		Log.i("DataService","yiguan_getreport3"+ info) ;
        if(info != null){
    		try {
    			JSONObject jo = new JSONObject(info); 
    			String success = jo.getString("success");
    			String message = jo.getString("message");
    			rdto.success = success ;

    			if(success.equals("1")) {
    				rdto.message = message;
    				Log.i("DataService","Data service 获取成功"); 
    			}else {
    				rdto.message = message;
    				Log.i("DataService","Data service 获取失败");
    			} 
    			 
    		}catch (Exception e) {  
			    Log.i("DataService","Exception"); 
    			e.printStackTrace();   
    		}
         }else {
        	rdto.success = "0" ;
  			rdto.message = "信息获取失败" ;
        	Log.i("DataService","返回值为空"); 
         }
		return rdto;
	}	

	/**
	 * Sends a message to the parent side. Its handling is identical to jiazhangduan_getstudent.
	 */
	public static ReportDto messages_messagesendtopar (Task task){
		String strurl = "http://service.example/ifdood_dev01/v2";
		String path   = "messages/messagesendtoPar.php";
		String info = HttpQuery.httpPostQuest(strurl, path, task.getTaskParam());
		ReportDto rdto = new ReportDto() ; 
		Log.i("DataService","yiguan_getreport3"+ info) ;
        if(info != null){
    		try {
    			JSONObject jo = new JSONObject(info); 
    			String success = jo.getString("success");
    			String message = jo.getString("message");
    			rdto.success = success ;
                if(success.equals("1")) {
    				rdto.message = message;
    				Log.i("DataService","Data service 获取成功"); 
    			}else {
    				rdto.message = message;
    				Log.i("DataService","Data service 获取失败");
    			} 
    			 
    		}catch (Exception e) {  
			    Log.i("DataService","Exception"); 
    			e.printStackTrace();   
    		}
         }else {
        	rdto.success = "0" ;
  			rdto.message = "信息获取失败" ;
        	Log.i("DataService","返回值为空"); 
         }
		return rdto;
	}	


	/**
	 * Fetches one treatment question. It sits under key "0" of the "list" object, while
	 * knowledge_name, symptom and current are siblings of that key. answer_html is the html of the
	 * first analysis entry.
	 */
	public static KnowledgeDto yiguan_treatment_zhiliao(Task task){
		String strurl = "http://service.example/ifdood_dev01/v2";
		String path   = "yiguan/treatment_zhiliao.php";
		String info = HttpQuery.httpPostQuest(strurl, path, task.getTaskParam());
		KnowledgeDto kdto = new KnowledgeDto() ;
		Log.i("DataService","yiguan_getreport1"+ info) ;
		if(info != null ){
			try{
				JSONObject jo = new JSONObject(info);
				String success = jo.getString("state");
				String message = jo.getString("message");
				kdto.setSuccess(success) ;
				kdto.setMessage(message) ;
				if(success.equals("1")) {
					String data = jo.getString("list");
					JSONObject dataobject = new JSONObject(data);
					String tmp = dataobject.getString("0");
					JSONObject tmpobject = new JSONObject(tmp);
					kdto.setTopic_html(tmpobject.getString("html")) ;  
					kdto.setKnowledge_id(tmpobject.getString("knowledge_id")) ;
					kdto.setKnowledge_name(dataobject.getString("knowledge_name")) ;
					kdto.setSymptom(dataobject.getString("symptom")) ;
					kdto.setCurrent(dataobject.getString("current")) ;
					kdto.setCourse_id(tmpobject.getString("course_id")) ;
					String answerhtmllist = tmpobject.getString("analysis");
 					JSONArray answerjsonArray = new JSONArray(answerhtmllist); 
 					// An empty analysis array makes opt(0) null, and the next line throws into the
 					// catch. success and message are already copied by then.
 					JSONObject answerObject = (JSONObject)answerjsonArray.opt(0); 
 					kdto.setAnswer_html(answerObject.getString("html") );
					Log.i("DataService","Data service 获取成功");
				}else {
					kdto.setSuccess(success) ;
					kdto.setMessage(message) ;
					Log.i("DataService","Data service 获取失败");
				} 
			}catch (Exception e) {  
			    Log.i("DataService","Exception"); 
				e.printStackTrace();   
			}
		}else {	
			kdto.setSuccess("0") ;
			kdto.setMessage("信息获取失败") ;
			Log.i("DataService","返回值为空");
		}
		return kdto ;
	}	
	 
	
	/**
	 * Fetches strengthening questions. topic_pic is optional and falls back to "", and blank
	 * questions collect their numbered answers. An error in one item ends the list there.
	 */
	public static List<KnowledgeDto> yiguan_treatment_qianghua(Task task){
		String strurl = "http://service.example/ifdood_dev01/v2";
		String path   = "yiguan/treatment_qianghua.php";
		String info = HttpQuery.httpPostQuest(strurl, path, task.getTaskParam());
		List<KnowledgeDto> kdtoList = new ArrayList<KnowledgeDto>() ;
		Log.i("cecececececece","yiguan_startexamen"+ info) ;
        if(info != null){
        	try {
        		JSONObject jo = new JSONObject(info);
        		String success = jo.getString("state");
        		String message = jo.getString("message"); 
				if (success.equals("1")) {
					 
		 			 String data = jo.getString("list"); 
		 			 JSONArray datajoarray = new JSONArray(data); 
		 			 try {
			 			 for(int i = 0,size = datajoarray.length(); i < size; i++) {   
			 				 JSONObject datajo = (JSONObject)datajoarray.opt(i);  
			 				 KnowledgeDto kdto = new KnowledgeDto() ;  
			 				kdto.setTopic_html(datajo.getString("html"));
			 				kdto.setAnswer(datajo.getString("answer"));
			 				kdto.setExerciseId(datajo.getString("id")) ;
			 				kdto.setQuestion_type(datajo.getString("question_type")) ;
			 				kdto.setAnswer_num(datajo.getString("answer_num")) ;
			 				kdto.setCatalog_id(datajo.getString("catalog_id")) ;
			 				try {
			 					kdto.setTopic_pic(datajo.getString("topic_pic")) ;
			 				}catch(Exception e) {
			 					kdto.setTopic_pic("") ;
			 				}
			 			 	if(datajo.getString("question_type").equals(Const.QUESTION_TYPE_STRING_BLANK)) {
									int count = Integer.parseInt(datajo.getString("answer_num"));
									List<String> TrueAnswerList = new ArrayList<String>();
									for(int j=0;j<count;j++){ 
										String trueanswer = datajo.getString("answer"+ (j+1)+"_content");
										TrueAnswerList.add(trueanswer);
									}
									kdto.setBlankTrueAnswerList(TrueAnswerList);
								} 	
			 				 
							kdtoList.add(kdto);  
			 				 
			 			 }
			 			}catch(Exception e){
			 			    Log.e("DataService", e.getMessage());
			 			}
		 			Log.i("DataService","Data service 获取成功"); 
				}else {
					Log.i("DataService","Data service 获取失败"); 
				} 
        	} catch (Exception e) {   
			    Log.i("DataService","Exception"); 
				e.printStackTrace();   
			}
        }else {
        	Log.i("DataService","返回值为空");        	 
        } 
		return kdtoList;
	}



	/**
	 * Fetches questions by id list without a status check, so the reply must have "list". Each
	 * item needs an analysis array with a first entry, otherwise the list stops at that item.
	 */
	public static List<KnowledgeDto> comm_getq(Task task){
		String info = HttpQuery.httpPostQuest("http://api.school-service.example/ifdood_dev01/v2", "comm/getQ.php",
				task.getTaskParam());
		List<KnowledgeDto> kdtoList = new ArrayList<KnowledgeDto>();
		Log.i("DataService","yiguan_startexamen"+info);
		if (info != null) {
			try {
				JSONObject jo = new JSONObject(info);
				String data = jo.getString("list");
				JSONArray datajoarray = new JSONArray(data);
				try {
					for (int i = 0; i < datajoarray.length(); i++) {
						JSONObject datajo = (JSONObject)datajoarray.opt(i);
						KnowledgeDto kdto = new KnowledgeDto();
						kdto.setTopic_html(datajo.getString("html"));
						kdto.setAnswer(datajo.getString("answer"));
						kdto.setExerciseId(datajo.getString("id"));
						kdto.setKnowledge_id(datajo.getString("knowledge_id"));
						kdto.setCourse_id(datajo.getString("course_id"));
						kdto.setQuestion_type(datajo.getString("question_type"));
						kdto.setAnswer_num(datajo.getString("answer_num"));
						kdto.setCatalog_id(datajo.getString("catalog_id"));
						try {
							kdto.setTopic_pic(datajo.getString("topic_pic"));
						} catch (Exception e) {
							kdto.setTopic_pic("");
						}
						String answerhtmllist = datajo.getString("analysis");
						JSONArray answerjsonArray = new JSONArray(answerhtmllist);
						JSONObject answerObject=(JSONObject)answerjsonArray.opt(0);
						kdto.setAnswer_html(answerObject.getString("html"));

						kdtoList.add(kdto);
					}
				} catch (Exception e) {
					Log.e("DataService",e.getMessage());
				}

				Log.i("DataService", "Data service 获取成功");
			} catch (Exception e) {
				// 异常
				Log.i("DataService", "Exception");
				e.printStackTrace();
			}
		} else {
			// 没有数据传过来
			Log.i("DataService", "返回值为空");

		}
		return kdtoList;

	}
    //学生档案诊断列表
	public static ArrayList<UpGradeDto> dangan_zhenduanlist(Task task){
		// Lists diagnosis records found under list.data. The result is null unless state is "1"
		// and the list parses. For courseID "01" the section name is empty and the URL comes from
		// zhenduan_zhishidian. For other courses jieid and courseid are read.
		String info = HttpQuery.httpPostQuest("http://api.school-service.example/ifdood_dev01/v2", "dangan/zhenduanList.php",
				task.getTaskParam());
		ArrayList<UpGradeDto> UpGradeDtoArrayList =null;
		Log.i("DataService","dangan_zhenduanlist"+info);
		if (info != null) {
			try {
				JSONObject jo = new JSONObject(info);
		        String success=jo.getString("state");
				if(success.equals("1")){
					String list = jo.getString("list");
					JSONObject dataObject = new JSONObject(list);
					String data=dataObject.getString("data");
					UpGradeDtoArrayList=new ArrayList<UpGradeDto>();
					JSONArray jsonArray = new JSONArray(data);
					for (int j = 0; j < jsonArray.length(); j++) {
						JSONObject  jsonObject=(JSONObject)jsonArray.opt(j);
						UpGradeDto udto = new UpGradeDto();
						udto.setId(jsonObject.getString("id"));
						udto.setKids(jsonObject.getString("kids"));
						udto.setDid(jsonObject.getString("kdids"));
						udto.setZhangid(jsonObject.getString("zhangid"));
						udto.setBookid(jsonObject.getString("bookid"));
						udto.setCreated(jsonObject.getString("created"));
						udto.setJindu(jsonObject.getString("jindu"));
						udto.setType(jsonObject.getString("type"));
						udto.setBookname(jsonObject.getString("bookname"));
						udto.setCharptername(jsonObject.getString("zhangname"));
						// courseID comes from the request parameters, not from the record, so
						// every record in one reply takes the same branch.
						if(!task.getTaskParam().get("courseID").toString().equals("01")){
						    udto.setJieid(jsonObject.getString("jieid"));
							udto.setCourseid(jsonObject.getString("courseid"));
						   if(jsonObject.getString("type").equals("1")){
								JSONArray jsonArray1 = new JSONArray(jsonObject.getString("zhishidianinfo"));
								// The first element must be a string. For an empty array, opt(0)
								// gives null, which the cast accepts, and the section name is then
								// null.
								String section=(String)jsonArray1.opt(0);
								udto.setSectionname(section);
							}else if(jsonObject.getString("type").equals("2")){
								JSONArray jsonArray1 = new JSONArray(jsonObject.getString("kaodiandinfo"));
								String section=(String)jsonArray1.opt(0);
								udto.setSectionname(section);
							}
						}else{
						    udto.setJieid("");
							udto.setCourseid("01");
							udto.setUrl(jsonObject.getString("zhenduan_zhishidian"));
							udto.setSectionname("");
						}
						UpGradeDtoArrayList.add(udto);
					}
					Log.i("DataService", "Data service 获取成功");
				}else{
					Log.i("DataService", "Data service 获取失败");
				}

			} catch (Exception e) {
				// 异常
				Log.i("DataService", "Exception");
				e.printStackTrace();
			}
		} else {
			// 没有数据传过来
			Log.i("DataService", "返回值为空");

		}
		return UpGradeDtoArrayList;

	}
	//学生档案治疗列表
	public static ArrayList<UpGradeDto> dangan_zhiliaolist(Task task){
		// Lists treatment records. It is the same as dangan_zhenduanlist, except type2 is read and
		// the URL is picked by type: type "1" uses zhenduan_zhishidian and type "2"
		// zhenduan_kaodian.
		String info = HttpQuery.httpPostQuest("http://api.school-service.example/ifdood_dev01/v2", "dangan/zhiliaoList.php",
				task.getTaskParam());
		ArrayList<UpGradeDto> UpGradeDtoArrayList =null;
		Log.i("DataService","dangan_zhiliaolist"+info);
		if (info != null) {
			try {
				JSONObject jo = new JSONObject(info);
		        String success=jo.getString("state");
				if(success.equals("1")){
					String list = jo.getString("list");
					JSONObject dataObject = new JSONObject(list);
					String data=dataObject.getString("data");
					UpGradeDtoArrayList=new ArrayList<UpGradeDto>();
					JSONArray jsonArray = new JSONArray(data);
					for (int j = 0; j < jsonArray.length(); j++) {
						JSONObject  jsonObject=(JSONObject)jsonArray.opt(j);
						UpGradeDto udto = new UpGradeDto();
						udto.setId(jsonObject.getString("id"));
						udto.setKids(jsonObject.getString("kids"));
						udto.setDid(jsonObject.getString("kdids"));
						udto.setZhangid(jsonObject.getString("zhangid"));
						udto.setBookid(jsonObject.getString("bookid"));
						udto.setCreated(jsonObject.getString("created"));
						udto.setJindu(jsonObject.getString("jindu"));
						udto.setType(jsonObject.getString("type"));
						// type2 is required. A record without it throws, and the list ends with
						// the records read so far.
						udto.setType2(jsonObject.getString("type2"));
						udto.setBookname(jsonObject.getString("bookname"));
						udto.setCharptername(jsonObject.getString("zhangname"));
						if(!task.getTaskParam().get("courseID").toString().equals("01")){
						    udto.setJieid(jsonObject.getString("jieid"));
							udto.setCourseid(jsonObject.getString("courseid"));
						   if(jsonObject.getString("type").equals("1")){
							    udto.setUrl(jsonObject.getString("zhenduan_zhishidian"));
								JSONArray jsonArray1 = new JSONArray(jsonObject.getString("zhishidianinfo"));
								String section=(String)jsonArray1.opt(0);
								udto.setSectionname(section);
							}else if(jsonObject.getString("type").equals("2")){
								udto.setUrl(jsonObject.getString("zhenduan_kaodian"));
								JSONArray jsonArray1 = new JSONArray(jsonObject.getString("kaodiandinfo"));
								String section=(String)jsonArray1.opt(0);
								udto.setSectionname(section);
							}
						}else{
						    udto.setJieid("");
							udto.setCourseid("01");
							udto.setUrl(jsonObject.getString("zhenduan_zhishidian"));
							udto.setSectionname("");
						}
						// entries with type2 "4" are left out of the list
						if(!udto.getType2().equals("4")) {
							UpGradeDtoArrayList.add(udto);
						}
					}
					Log.i("DataService", "Data service 获取成功");
				}else{
					Log.i("DataService", "Data service 获取失败");
				}

			} catch (Exception e) {
				// 异常
				Log.i("DataService", "Exception");
				e.printStackTrace();
			}
		} else {
			// 没有数据传过来
			Log.i("DataService", "返回值为空");

		}
		return UpGradeDtoArrayList;

	}

	//学生站内消息列表
	public static ArrayList<Message> getmessagedata(Task task){
		// Lists inbox messages. The result is null unless success is "1". Each entry's contenturl
		// is stored through setComment.
		String info = HttpQuery.httpPostQuest("http://api.school-service.example/ifdood_dev01/v2", "messages/getMessageData.php",
				task.getTaskParam());
		ArrayList<Message> MessageArrayList =null;
		Log.i("DataService","dangan_zhenduanlist"+info);
		if (info != null) {
			try {
				JSONObject jo = new JSONObject(info);
		        String success=jo.getString("success");
		        jo.getString("message");
				if(success.equals("1")){
					String data=jo.getString("data");
					MessageArrayList=new ArrayList<Message>();
					JSONArray jsonArray = new JSONArray(data);
					for (int j = 0; j < jsonArray.length(); j++) {
						JSONObject  jsonObject=(JSONObject)jsonArray.opt(j);
						Message udto = new Message();
						udto.setId(jsonObject.getString("id"));
						udto.setStatus(jsonObject.getString("status"));
						udto.setTitle(jsonObject.getString("title"));
						udto.setComment(jsonObject.getString("contenturl"));
						udto.setCreated(jsonObject.getString("created"));
						udto.setType(jsonObject.getString("type"));
						MessageArrayList.add(udto);
					}
					Log.i("DataService", "Data service 获取成功");
				}else{
					Log.i("DataService", "Data service 获取失败");
				}

			} catch (Exception e) {
				// 异常
				Log.i("DataService", "Exception");
				e.printStackTrace();
			}
		} else {
			// 没有数据传过来
			Log.i("DataService", "返回值为空");

		}
		return MessageArrayList;
	}
	//练功房英语知识点详解
	public static ArrayList<Video> lianggongfang_zhishidianxiangjie_getkidvideos(Task task){
		// Returns the videos for a knowledge point. The list itself carries no status: on a
		// non-"1" state, a null reply or a parse error the list is simply empty.
		String info = HttpQuery.httpPostQuest("http://api.school-service.example/ifdood_dev01/v2", Const.LIANGONGFANG_GETKIDVIDEOS,
				task.getTaskParam());
		Log.i("bug","练功房英语获取视频："+info);
		ArrayList<Video> videoList =new ArrayList<Video>();
		Video video = null;
		if (info != null) {
			try {
				videoList =new ArrayList<Video>();
				JSONObject  jsonObject= new JSONObject(info);
				String success=jsonObject.getString("state");
				String message=jsonObject.getString("message");
				if(success.equals("1")){
				    String list = jsonObject.getString("list");
				    JSONArray jsonArray = new JSONArray(list);
				    Log.i("bug", "videoList长度："+jsonArray.length());
				    if (jsonArray.length()>0) {
				    	for (int i = 0; i < jsonArray.length(); i++) {
						    JSONObject videoobject=(JSONObject)jsonArray.opt(i);
						    video = new Video();
						    video.setCc_id(videoobject.getString("cc_id"));
						    Log.i("bug", "video.setCc_id 第："+i+"="+video.getCc_id());
						    video.setName(videoobject.getString("name"));
						    videoList.add(video);
					    }
					    // Set after the loop, so only the final Video in the list carries success
					    // and message.
					    video.success=success;
						video.message=message;
				    }
				}else{
					System.out.print("LianGongFangVideoActivity视频数据获取失败");
					video = new Video();
					video.success=success;
					video.message=message;
				}
				
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return videoList;
	}

	/**
	 * Returns one Video holding the first entry's cc_id. On an empty list getJSONObject(0) throws,
	 * and success and message stay as already copied, with no cc_id.
	 */
	public static Video tiaozhan_getkidvideos(Task task){
		String info = HttpQuery.httpPostQuest("http://api.school-service.example/ifdood_dev01/v2", "tiaozhan/getKidVideos.php",
				task.getTaskParam());
		Video udto=new Video();
		if (info != null) {
			try {
				JSONObject  jsonObject= new JSONObject(info);
				String success=jsonObject.getString("state");
				String message=jsonObject.getString("message");
				if(success.equals("1")){
					udto.success=success;
					udto.message=message;
				    String list = jsonObject.getString("list");
				    JSONArray jsonArray = new JSONArray(list);
				    JSONObject videoobject=jsonArray.getJSONObject(0);
				    udto.setCc_id(videoobject.getString("cc_id"));
				}else{
					udto.success=success;
					udto.message=message;
				}
				
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return udto;
	}

	//学生档案新的诊断页面信息
	public static TotalReportData dangan_infolist_new(Task task){
		// Builds the archive summary. Totals come from keys x1 to x5 and x10 of "list", and
		// per-subject figures come from x6 for the fixed subject keys "01" to "05", in that order.
		String info = HttpQuery.httpPostQuest("http://api.school-service.example/ifdood_dev01/v2", Const.DANGAN_INFOLIST_NEW,
				task.getTaskParam());
		TotalReportData tData = new TotalReportData();
		Log.i("DataService","DANGAN_INFOLIST_NEW"+info);
		if (info != null) {
			try {
				List<SubjectReportData> sDataList = new ArrayList<SubjectReportData>();
				JSONObject jo = new JSONObject(info);
		        String success=jo.getString("state");
				tData.success = success;
				// success and message are set before the payload, so a later missing key leaves
				// success as sent while the totals and subject list stay partly unset.
				tData.message = jo.getString("message");
				if(success.equals("1")){
					String list = jo.getString("list");
					JSONObject dataObject = new JSONObject(list);
					tData.setUpGradeCount(dataObject.getString("x1"));
					tData.setTotalZhenduanCount(dataObject.getString("x2"));
					tData.setFindQuestionCount(dataObject.getString("x3"));
					tData.setSuccessZhiliaoCount(dataObject.getString("x4"));
					tData.setZhinengTishengCount(dataObject.getString("x5"));
					tData.setWaitZhenduan(dataObject.getString("x10"));
					String data=dataObject.getString("x6");
					JSONObject subjectdata=new JSONObject(data);
					SubjectReportData subject=new SubjectReportData();
					String tmp = subjectdata.getString("01");
					JSONObject tmpdata = new JSONObject(tmp);
					subject.setName("01");
					subject.setTotalZhenduanCount(tmpdata.getString("x1"));
					subject.setTotalZhiliaoCount(tmpdata.getString("x2"));
					subject.setTotalAnswerCount(tmpdata.getString("x7"));
					subject.setRightRate(tmpdata.getString("x9"));
					sDataList.add(subject);
					SubjectReportData subject1=new SubjectReportData();
					tmp = subjectdata.getString("02");
					JSONObject  tmpdata1 = new JSONObject(tmp);
					subject1.setName("02");
					subject1.setTotalZhenduanCount(tmpdata1.getString("x1"));
					subject1.setTotalZhiliaoCount(tmpdata1.getString("x2"));
					subject1.setTotalAnswerCount(tmpdata1.getString("x7"));
					subject1.setRightRate(tmpdata1.getString("x9"));
					sDataList.add(subject1);
					SubjectReportData subject2=new SubjectReportData();
					tmp = subjectdata.getString("03");
					JSONObject tmpdata2 = new JSONObject(tmp);
					subject2.setName("03");
					subject2.setTotalZhenduanCount(tmpdata2.getString("x1"));
					subject2.setTotalZhiliaoCount(tmpdata2.getString("x2"));
					subject2.setTotalAnswerCount(tmpdata2.getString("x7"));
					subject2.setRightRate(tmpdata2.getString("x9"));
					sDataList.add(subject2);
					SubjectReportData subject3=new SubjectReportData();
					tmp = subjectdata.getString("04");
					JSONObject tmpdata3 = new JSONObject(tmp);
					subject3.setName("04");
					subject3.setTotalZhenduanCount(tmpdata3.getString("x1"));
					subject3.setTotalZhiliaoCount(tmpdata3.getString("x2"));
					subject3.setTotalAnswerCount(tmpdata3.getString("x7"));
					subject3.setRightRate(tmpdata3.getString("x9"));
					sDataList.add(subject3);
					SubjectReportData subject4=new SubjectReportData();
					tmp = subjectdata.getString("05");
					JSONObject tmpdata4 = new JSONObject(tmp);
					subject4.setName("05");
					subject4.setTotalZhenduanCount(tmpdata4.getString("x1"));
					subject4.setTotalZhiliaoCount(tmpdata4.getString("x2"));
					subject4.setTotalAnswerCount(tmpdata4.getString("x7"));
					subject4.setRightRate(tmpdata4.getString("x9"));
					sDataList.add(subject4);
					// The subject list is attached only after all five subjects parse. A missing
					// subject key leaves the result with no subject list at all.
					tData.setSubjectReportDataList(sDataList);
					Log.i("DataService", "Data service 获取成功");
				}else{
					Log.i("DataService", "Data service 获取失败");
				}

			} catch (Exception e) {
				// 异常
				Log.i("DataService", "Exception");
				e.printStackTrace();
			}
		} else {
			// 没有数据传过来
			Log.i("DataService", "返回值为空");

		}
		return tData;
	}
	
	public static List<BookDto> comm_getmingshibooks(Task task){
		String info = HttpQuery.httpPostQuest("http://api.school-service.example/ifdood_dev01/v2", "comm/getmingshiBooks.php", task.getTaskParam());
		// Lists the teacher-series books. "nobook", a null reply or an error gives an empty list,
		// and books parsed before an error are kept.
		List<BookDto> bookDtoList = new ArrayList<BookDto>();
		Log.i("DataService", "comm_getmingshibooks" + info);
		if (info != null) {
			try {
				JSONObject jo = new JSONObject(info);
				String list = jo.getString("list");
				if (!list.equals("nobook")) {
					JSONArray bookarray = new JSONArray(list);
					for (int i = 0; i < bookarray.length(); i++) {
						JSONObject data = (JSONObject) bookarray.opt(i);
						BookDto bookDto = new BookDto();
						bookDto.setBookID(data.getString("bookID"));
						bookDto.setBookName2(data.getString("bookName2"));
						bookDto.setBookName(data.getString("bookName"));
						bookDto.setJiaocai_type(data.getString("jiaocai_type"));
						bookDto.setCourseID(data.getString("courseID"));
						bookDto.setJiaocai_typeid(data.getString("jiaocai_typeid"));
						bookDtoList.add(bookDto);
					}
				}
			} catch (Exception e) {
				// 异常
				Log.i("DataService", "Exception");
				e.printStackTrace();
			}
		}
		return bookDtoList;
	}
	public static List<School> zhuangyuanlou_schoollist(Task task){
		// Reads school areas. Each key of the reply object is a numeric id and its value the name.
		// For example, key "12" with value "X" gives sid 12 and sname "X".
		String info = HttpQuery.httpPostQuest("http://api.school-service.example/ifdood_dev01/v2", "zhuangyuantiku/getArea.php", task.getTaskParam());
		List<School> schoollist = new ArrayList<School>();
		Log.i("123========123", "学校的信息：" + info);

		if (info != null) {
			try {
				JSONObject schoolobj = new JSONObject(info);
				Iterator<String> its = schoolobj.keys();
				while(its.hasNext()){
					School sch = new School();
					String key = its.next();
					sch.setSid(Integer.parseInt(key));
					sch.setSname(schoolobj.getString(key));
					schoollist.add(sch);
				}
				Log.i("----------", schoollist.size()+"");
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return schoollist;
	}
	
	
	/**
	 * Returns "" for null and the input otherwise. An empty input is returned as "" as well, so
	 * the check changes only null.
	 */
	public static String getObjString(String objString) {
		String obj = objString;
		if (obj == null || obj.equals("")) {
			obj = "";
		}
		return obj;
	}

	/**
	 * Creates a PK room. On success "1" the room fields come from the data object, read with
	 * camel-case keys such as roomNO. A parse error leaves success and message unset.
	 */
	public static Room pk_createroom(Task task){
		String info = HttpQuery.httpPostQuest("http://api.school-service.example/ifdood_dev01/v2", "pk_new/createRoom.php", task.getTaskParam());
		Log.i("pk_new_createRoom", "pk_createroom"+info);
		Room dto = new Room();
		if (info != null) {
			try {
				JSONObject jo = new JSONObject(info);
				String success=jo.getString("success");
				String message=jo.getString("message");
				if(success.equals("1")){
				    String data = jo.getString("data");
				    JSONObject dataobject = new JSONObject(data);
				    dto.setUserID(dataobject.getString("userID"));
				    dto.setStatus(dataobject.getString("status"));
				    dto.setRoomid(dataobject.getString("roomid"));
				    dto.setRoomNO(dataobject.getString("roomNO"));
				    dto.setStudent_type(dataobject.getString("student_type"));
				    dto.setCtype(dataobject.getString("ctype"));
				    dto.setDiff(dataobject.getString("diff"));
				}
				dto.success=success;
				dto.message=message;
			} catch (Exception e) {
				Log.i("DataService", "Exception");
				e.printStackTrace();
			}
		} else {
			dto.success="0";
			dto.message="网络异常，请检查网络";
			Log.i("DataService", "返回值为空");
		}
		return dto;
	}



	/**
	 * Posts the join request and returns a Room. Success is "1" when joined, "2" when the server
	 * refused entry (the reason code is in message), the server's own code otherwise, and "0" when
	 * no response came back.
	 */
	public static Room pk_joinroom(Task task) {// task 任务

		String info = HttpQuery.httpPostQuest("http://pk-server.example/ifdood_dev01/v2",
				"pk_new/joinRoom.php", task.getTaskParam());
		Log.i("DataService", "pk_joinroom" + info);
		Room dto = new Room();
		if (info != null) {
			try {
				JSONObject jo = new JSONObject(info);
				String success = jo.getString("success");
				String message = jo.getString("message");
				if (success.equals("1")) {
					String data = jo.getString("data");
					// These refusal codes arrive inside data with success "1". Mapping them to "2"
					// lets callers tell a refusal apart from a real join, whose data is a JSON
					// object.
					if(data.equals("notenter") || data.equals("noroom") || data.equals("roomnofree") || data.equals("PKrabots")){
						dto.success = "2";
						dto.message = data;
					} else {
						dto.success = success;
						dto.message = message;
						// Here the keys are lower case (roomno, cataid), unlike the creation
						// reply, which uses roomNO.
						JSONObject dataobject = new JSONObject(data);
						dto.setRoomid(dataobject.getString("roomid"));
						dto.setRoomNO(dataobject.getString("roomno"));
						dto.setCtype(dataobject.getString("ctype"));
						dto.setBookid(dataobject.getString("bookid"));
						dto.setCourseid(dataobject.getString("courseid"));
						dto.setDiff(dataobject.getString("diff"));
						dto.setCataID(dataobject.getString("cataid"));
						dto.setStudent_type(dataobject.getString("student_type"));
					}
				} else {
					dto.success = success;
					dto.message = message;
				}
			} catch (Exception e) {
				Log.i("DataService", "Exception");
				e.printStackTrace();
			}
		} else {
			// A null response is treated as a network failure, and the message is meant to be
			// shown to the user.
			dto.success = "0";
			dto.message = "网络异常，请检查网络";
			Log.i("DataService", "返回值为空");
		}

		return dto;
	}


	/**
	 * Posts and logs the reply. It returns "" in every case, so the caller learns nothing from the
	 * return value.
	 */
	public static String pk_lisstu(Task task) {
		String info = HttpQuery.httpPostQuest("http://pk-server.example/ifdood_dev01/v2","pk_new/zhentingStu.php", task.getTaskParam());
		Log.i("DataService","pk_joinroom"+info);
		return "";
	}


	/**
	 * Returns the students in the room. The list is empty when the response is missing or success
	 * is not "1". If parsing fails partway, it holds only the students read before the failure.
	 */
	public static ArrayList<Student> pk_roomliststu(Task task) {// task 任务

		String info = HttpQuery.httpPostQuest("http://pk-server.example/ifdood_dev01/v2",
				"pk_new/roomListStu.php", task.getTaskParam());
		Log.i("pk_roomlist_stu", "pk_roomliststu" + info);
		ArrayList<Student> studentArrayList = new ArrayList<Student>();
		if (info != null) {
			try {
				JSONObject jo = new JSONObject(info);
				String success = jo.getString("success");
				if (success.equals("1")) {
					String self_status;
					String self;
					// The self and room blocks are optional. If either is missing or malformed,
					// its status becomes "" so the student list is still parsed.
					try {
						self = jo.getString("self");
						JSONObject selfJsonObj = new JSONObject(self);
						self_status = selfJsonObj.getString("status");//self 里面的status
					} catch (Exception e) {
						self_status = "";
					}
					String room_status;
					String room;
					try {
						room = jo.getString("room");
						JSONObject roomJsonObj = new JSONObject(room);
						room_status = roomJsonObj.getString("status");//room 里面的status
					} catch (Exception e) {
						room_status = "";
					}
					String data = jo.getString("data");
					JSONArray jsonArray = new JSONArray(data);
					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject object = (JSONObject) jsonArray.opt(i);
						Student student = new Student();
						student.setRoomid(object.getString("roomid"));
						student.setStudent_type(object.getString("student_type"));
						student.setStudent_id(object.getString("student_id"));
						// org.json returns a JSON null as the text "null", so that case is shown
						// as an empty name.
						if (object.getString("student_name") == null
								|| "null".equals(object.getString("student_name"))) {
							student.setStudent_name("");
						} else {
							student.setStudent_name(object.getString("student_name"));
						}
						// info is a nested JSON object in string form that carries nick and
						// level_no. A student without it ends the list at that entry.
						JSONObject infoobject = new JSONObject(object.getString("info"));
						student.setNick(infoobject.getString("nick"));
						student.setLevel(infoobject.getString("level_no"));
						student.setStudent_status(object.getString("status"));
						// The room and self statuses are copied onto every student so each row
						// carries them.
						student.setRoom_status(room_status);
						student.setGame_player_status(self_status);
						studentArrayList.add(student);
					}
				}
			} catch (Exception e) {
				Log.i("pk_roomlist_stu", "Exception");
				e.printStackTrace();
			}

		}

		return studentArrayList;
	}


	public static String stumsg_sendmsg(Task task) {
		String info = HttpQuery.httpPostQuest("http://pk-server.example/ifdood_dev01/v2",
				"stumsg/sendMsg.php", task.getTaskParam());
		// Returns "" when there is no response or it cannot be parsed. Otherwise it returns the
		// server's success code.
		String success = "";
		if (info != null) {
			try {
				JSONObject jo = new JSONObject(info);
				success = jo.getString("success");
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return success;
	}


	public static ArrayList<Chat> stumsg_receivemsg(Task task) {// task 任务

		String info = HttpQuery.httpPostQuest("http://pk-server.example/ifdood_dev01/v2",
				"stumsg/receiveMsg.php", task.getTaskParam());
		Log.i("DataService", "stumsg_receivemsg" + info);
		ArrayList<Chat> chatList = new ArrayList<Chat>();
		if (info != null) {
			try {
				JSONObject jo = new JSONObject(info);
				String success = jo.getString("success");
				jo.getString("message");
				if (success.equals("1")) {
					String data = jo.getString("list");
					// The server sends the word "nodata" instead of an array when there are no
					// messages, which gives an empty list.
					if(!data.equals("nodata")){
						JSONArray jsonArray = new JSONArray(data);
						for (int i = 0; i < jsonArray.length(); i++) {
							Chat chat = new Chat();
							JSONObject object = (JSONObject) jsonArray
									.opt(i);
							chat.setStudent_name(object
									.getString("student_name"));
							// The creation time is stored through setCreate.
							chat.setCreate(object.getString("created"));
							chat.setContent(object.getString("content"));
							chatList.add(chat);
						}
					}
				}
			} catch (Exception e) {
				Log.i("DataService", "Exception");
				e.printStackTrace();
			}
		}

		return chatList;
	}


	public static PkJieSuan pk_check_jiesuan(Task task) {
		String info = HttpQuery.httpPostQuest("http://pk-server.example/ifdood_dev01/v2","pk_new/checkJieSuan.php", task.getTaskParam());
		PkJieSuan pk_js = new PkJieSuan();
		Log.i("YanWuChangWaitActivity","PK 是否排名 info=" + info);
		if (info != null) {
			try {
				JSONObject jo = new JSONObject(info);
				// data is read first, so a reply missing it goes to the catch even when success is
				// present.
				pk_js.setDataStr(jo.getString("data"));
				pk_js.setSuccess(jo.getString("success"));
				pk_js.setMessage(jo.getString("message"));
			} catch (Exception e) {
				// "999" marks an unparsable response and "998" marks no response. Both use success
				// "0" so callers can tell them apart by data alone.
				pk_js.setDataStr("999");
				pk_js.setSuccess("0");
				pk_js.setMessage("");
			}
		} else {
			pk_js.setDataStr("998");
			pk_js.setSuccess("0");
			pk_js.setMessage("");
		}
		return pk_js;
	}

	/**
	 * Returns the raw response text, which is null when the request failed.
	 */
	public static String pk_killroomstu(Task task) {
		return HttpQuery.httpPostQuest("http://pk-server.example/ifdood_dev01/v2",
				"pk_new/killRoomStu.php", task.getTaskParam());
	}


	/**
	 * This and the next three methods return the raw reply text, null when none came back, and
	 * leave parsing to the caller.
	 */
	public static String jingjichang_skillclick(Task task) {
		return HttpQuery.httpPostQuest("http://pk-server.example/ifdood_dev01/v2",
				"jingjichang_skillclick.php", task.getTaskParam());
	}

	public static String pk_overpkuser(Task task) {
		return HttpQuery.httpPostQuest("http://pk-server.example/ifdood_dev01/v2",
				"pk_new/overPKUser.php", task.getTaskParam());
	}

	public static String jingjichang_pksaiendexam(Task task) {
		return HttpQuery.httpPostQuest("http://pk-server.example/ifdood_dev01/v2",
				"pk_new/pksaiEndExam.php", task.getTaskParam());
	}

	/**
	 * Returns the raw reply text of the admin-finish request, with no parsing or logging.
	 */
	public static String pk_adminfinish(Task task) {
		return HttpQuery.httpPostQuest("http://pk-server.example/ifdood_dev01/v2","pk/adminFinish.php", task.getTaskParam());
	}


	/**
	 * Returns "" when there is no response or it cannot be parsed.
	 */
	public static String pk_exitroom(Task task) {
		String info = HttpQuery.httpPostQuest("http://pk-server.example/ifdood_dev01/v2",
				"pk_new/exitRoom.php", task.getTaskParam());
		Log.i("999999","退出房间的info:" + info);
		String success = "";
		if (info != null) {
			try {
				JSONObject jo = new JSONObject(info);
				success = jo.getString("success");
			} catch (JSONException e) {
				e.printStackTrace();
			}

		}
		return success;
	}


	/**
	 * On success "1" this reads the question list including topic_pic. A "roomwelcome" data value
	 * means there are no questions yet, and it is reported as "2".
	 */
	public static PK pk_getroomstatus(Task task) {// task 任务

		String info = HttpQuery.httpPostQuest("http://pk-server.example/ifdood_dev01/v2",
				"pk/getRoomStatus.php", task.getTaskParam());
		Log.i("DataService", "pk_getroomstatus" + info);
		PK pk = new PK();
		if (info != null) {
			try {
				JSONObject jo = new JSONObject(info);
				String success = jo.getString("success");
				jo.getString("message");
				if (success.equals("1")) {
					String data = jo.getString("data");
					if(data.equals("roomwelcome")) {
						pk.success = "2";
					} else {
						pk.success = success;
						JSONObject dataobject = new JSONObject(data);
						pk.setTime(dataobject.getString("time"));
						pk.setPksai_id(dataobject.getString("pksai_id"));
						String list = dataobject.getString("list");
						JSONArray jsonArray = new JSONArray(list);
						ArrayList<KnowledgeDto> knowledgeDtoArrayList = new ArrayList<KnowledgeDto>();
						for (int i = 0; i < jsonArray.length(); i++) {
							KnowledgeDto kdto = new KnowledgeDto();
							JSONObject datajo = (JSONObject) jsonArray
									.opt(i);
							kdto.setTopic_html(datajo.getString("html"));
							kdto.setAnswer(datajo.getString("answer"));
							kdto.setExerciseId(datajo.getString("id"));
							kdto.setScore(datajo.getString("score"));
							kdto.setQuestion_type(datajo.getString("question_type"));
							kdto.setAnswer_num(datajo.getString("answer_num"));
							kdto.setCatalog_id(datajo.getString("catalog_id"));
							// topic_pic and analysis are required. A question missing either ends
							// parsing, and the PK then keeps success "1" but no question list.
							kdto.setTopic_pic(datajo.getString("topic_pic"));
							kdto.setAnalysis_html(datajo.getJSONArray("analysis"));
							kdto.setKnowledge_id(datajo.getString("knowledge_id"));
							kdto.setCourse_id(datajo.getString("course_id"));
							knowledgeDtoArrayList.add(kdto);
						}
						pk.setKnowledgeDtoArrayList(knowledgeDtoArrayList);
					}
				}
			} catch (Exception e) {
				Log.i("DataService", "Exception");
				e.printStackTrace();
			}
		}

		return pk;
	}


	/**
	 * Like pk_getroomstatus, but it also treats "roomNofree" as "2" and collects the fill-in-blank
	 * answers. Note the capital N here, while joinRoom checks "roomnofree".
	 */
	public static PK pk_getroomq(Task task) {// task 任务

		String info = HttpQuery.httpPostQuest("http://pk-server.example/ifdood_dev01/v2",
				"pk_new/getRoomQ.php", task.getTaskParam());
		Log.i("PKActivity", "room_ 接口 pk_getroom_q ,抓去习题info =" + info);
		PK pk = new PK();
		if (info != null) {
			try {
				JSONObject jo = new JSONObject(info);
				String success = jo.getString("success");
				jo.getString("message");
				if (success.equals("1")) {
					String data = jo.getString("data");
					if(data.equals("roomwelcome") || data.equals("roomNofree")) {
						pk.success = "2";
					} else {
						pk.success = success;
						JSONObject dataobject = new JSONObject(data);
						pk.setTime(dataobject.getString("time"));
						pk.setPksai_id(dataobject.getString("pksai_id"));
						String list = dataobject.getString("list");
						JSONArray jsonArray = new JSONArray(list);
						ArrayList<KnowledgeDto> knowledgeDtoArrayList = new ArrayList<KnowledgeDto>();
						for (int i = 0; i < jsonArray.length(); i++) {
							KnowledgeDto kdto = new KnowledgeDto();
							JSONObject datajo = (JSONObject) jsonArray
									.opt(i);
							kdto.setTopic_html(datajo.getString("html"));
							kdto.setAnswer(datajo.getString("answer"));
							kdto.setExerciseId(datajo.getString("id"));
							kdto.setScore(datajo.getString("score"));
							kdto.setQuestion_type(datajo.getString("question_type"));
							// 填空题时收集每个空的正确答案
							if(datajo.getString("question_type").equals(Const.QUESTION_TYPE_STRING_BLANK)){
								// answer_num is parsed before it is stored, so a non-numeric value
								// fails the whole reply, which the catch reports as "2".
								int count = Integer.parseInt(datajo.getString("answer_num"));
								List<String> AnswerList = new ArrayList<String>();
								for(int k=0; k<count; k++){
									String trueanswer = datajo.getString("answer" + (k+1) + "_content");
									Log.i("PKActivity", "room_ 填空答案= " + trueanswer);
									AnswerList.add(trueanswer);
								}
								kdto.setBlankTrueAnswerList(AnswerList);
							}
							kdto.setAnswer_num(datajo.getString("answer_num"));
							kdto.setCatalog_id(datajo.getString("catalog_id"));
							kdto.setTopic_pic(datajo.getString("topic_pic"));
							kdto.setAnalysis_html(datajo.getJSONArray("analysis"));
							kdto.setKnowledge_id(datajo.getString("knowledge_id"));
							kdto.setCourse_id(datajo.getString("course_id"));
							knowledgeDtoArrayList.add(kdto);
						}
						pk.setKnowledgeDtoArrayList(knowledgeDtoArrayList);
					}
				}
			} catch (Exception e) {
				// Every failure here, including a null response, is reported as "2", the same
				// value used for the waiting states.
				pk.success = "2";
			}
		}else{
			pk.success = "2";
		}

		return pk;
	}


	public static PkSetStatusStu pk_setStatusStu(Task task) {
		// Sets the student's status in the room and copies the reply's success and message.
		// Failures use the client-side codes set below.
		String info = HttpQuery.httpPostQuest("http://pk-server.example/ifdood_dev01/v2", "pk_new/setStuStatus.php", task.getTaskParam());
		PkSetStatusStu pk = new PkSetStatusStu();
		if (info != null) {
			try {
				JSONObject jo = new JSONObject(info);
				String success = jo.getString("success");
				String message = jo.getString("message");
				pk.setSuccess(success);
				pk.setMessage(message);
			} catch (Exception e) {
				// "1000" (parse error) and "1001" (no response) are client-side codes that sit
				// alongside the server's success values.
				pk.setSuccess("1000");
				pk.setMessage("异常");
				e.printStackTrace();
			}
		}else{
			pk.setSuccess("1001");
			pk.setMessage("返回数据为空");
		}

		return pk;
	}

	public static PkCheckPkStart pk_checkPkStart(Task task) {
		String info = HttpQuery.httpPostQuest("http://pk-server.example/ifdood_dev01/v2",
				"pk_new/checkStartPk.php", task.getTaskParam());
		Log.i("PKActivity", "room_ 接口 pk_checkPkStart" + info);
		PkCheckPkStart pk = new PkCheckPkStart();
		if (info != null) {
			try {
				JSONObject jo = new JSONObject(info);
				String success = jo.getString("success");
				String message = jo.getString("message");
				String data = jo.getString("data");
				// message and data are required alongside success. A reply missing any of them
				// takes the "3" path below.
				Log.i("PKActivity", "room_ 接口 pk.setSuccess(success)= " + success + "; pk.setData(data)= " + data);
				pk.setSuccess(success);
				pk.setMessage(message);
				pk.setData(data);
			} catch (Exception e) {
				// "3" covers both an unparsable response and no response. In either case message
				// and data are left unset.
				pk.setSuccess("3");
			}
		}else{
			pk.setSuccess("3");
		}

		return pk;
	}


	/**
	 * Unlike the other methods, this is an instance method that parses response text the caller
	 * has already fetched. If parsing fails, the PK keeps whatever fields were set before the
	 * exception.
	 */
	public PK pk_startroom(String info) {

		Log.i("pk_new_startroom", "pk_startroom" + info);

		// success, message and data must all be present. If any is missing, the catch leaves the
		// PK blank.
		PK pk = new PK();
		if (info != null) {
			try {
				JSONObject jo = new JSONObject(info);
				String success = jo.getString("success");
				String message = jo.getString("message");
				String data = jo.getString("data");
				pk.setSuccess(success);
				pk.setMessage(message);
				pk.setDataStr(data);
			} catch (Exception e) {
				Log.i("DataService", "Exception");
				e.printStackTrace();
			}

		}
		return pk;
	}




    /**
     * Parses a random-match reply fetched by the caller. The question list sits at the top level,
     * not under data, and the opponent comes from userInfo.othinfo. The question list is attached
     * before the opponent is read, so a bad opponent block still leaves the questions on the PK.
     */
    public PK pk_suiji(String info) {
        Log.i("PK_SuiJi", "pk_suiji" + info);
        PK pk = new PK();

        if (info != null) {
            JSONObject jo = null;
            try {
                jo = new JSONObject(info);
                String success = jo.getString("success");
                jo.getString("message");
                if (success.equals("1")) {
                    pk.setTime(jo.getString("time"));
                    pk.setPksai_id(jo.getString("pksai_id"));
                    String list = jo.getString("list");
                    JSONArray j = new JSONArray(list);
                    ArrayList<KnowledgeDto> knowledgeDtoArrayList = new ArrayList<KnowledgeDto>();
                    int length = j.length();
                    for (int i = 0; i < length; i++) {
                        KnowledgeDto kdto = new KnowledgeDto();
                        JSONObject jsonObject = (JSONObject) j.opt(i);
                        String question_type = jsonObject.getString("question_type");
                        kdto.setTopic_html(jsonObject.getString("html"));
                        kdto.setCourse_id(jsonObject.getString("course_id"));
                        kdto.setAnswer(jsonObject.getString("answer"));
                        kdto.setExerciseId(jsonObject.getString("id"));
                        kdto.setScore(jsonObject.getString("score"));// score分值
                        kdto.setQuestion_type(question_type);
                        kdto.setAnswer_num(jsonObject.getString("answer_num"));
                        Log.i("PK_SuiJi", "pk_suiji, Answer_num= " + jsonObject.getString("answer_num"));
                        kdto.setCatalog_id(jsonObject.getString("catalog_id"));

                        if (question_type.equals(Const.QUESTION_TYPE_STRING_BLANK)) {
                            // A non-numeric answer_num counts as 0 blanks here, giving an empty
                            // answer list. In a sub-question the same input throws and turns the
                            // whole sub list into null.
                            int trueanswernum = 0;
                            try {
                                trueanswernum = Integer.parseInt(jsonObject.getString("answer_num"));
                            } catch (Exception e) {
                                trueanswernum = 0;
                            }

                            //填空正确答案数组
                            List<String> TrueAnswerList = new ArrayList<String>();

                            //获取正确答案
                            for (int k = 0; k < trueanswernum; k++) {
                                String trueanswer = jsonObject.getString("answer" + (k + 1) + "_content");
                                TrueAnswerList.add(trueanswer);
                                LogUtil.print("演武场答案：" + trueanswer);
                            }
                            kdto.setBlankTrueAnswerList(TrueAnswerList);
                        }

                        // Type "21" reads only the picture, and type "20" reads the picture and
                        // cc_id. Other types leave both unset.
                        if ("21".equals(question_type)) {
                            kdto.setTopic_pic(jsonObject.getString("topic_pic"));
                        }
                        if ("20".equals(question_type)) {
                            kdto.setTopic_pic(jsonObject.getString("topic_pic"));
                            kdto.setCC_ID(jsonObject.getString("cc_id"));
                        }
                        //小题目
                        try {
                            List<EnglishSub> englishSubList = new ArrayList<EnglishSub>();
                            String sub_english = jsonObject.getString("sub_question");
                            JSONArray jsonArray_sub = new JSONArray(sub_english);
                            for (int j2 = 0; j2 < jsonArray_sub.length(); j2++) {
                                JSONObject subobject = (JSONObject) jsonArray_sub.opt(j2);
                                EnglishSub sub_English = new EnglishSub();
                                sub_English.setId(subobject.getString("id"));
                                sub_English.setFenlei(subobject.getString("fenlei"));
                                sub_English.setAnswer_num(subobject.getString("answer_num"));
                                sub_English.setAnswer(subobject.getString("answer"));
                                LogUtil.print("演武场答案：" + subobject.getString("answer"));
                                sub_English.setHtml(subobject.getString("html"));
                                sub_English.setQuestion_type(subobject.getString("question_type"));

                                int trueanswernum2 = 0;
                                //如果是填空题获取填空数量
                                if (subobject.getString("question_type").equals(Const.QUESTION_TYPE_STRING_BLANK)) {
                                    trueanswernum2 = Integer.parseInt(subobject.getString("answer_num"));
                                    //填空正确答案数组
                                    List<String> TrueAnswerList2 = new ArrayList<String>();

                                    //获取正确答案
                                    for (int k = 0; k < trueanswernum2; k++) {
                                        String trueanswer = subobject.getString("answer" + (k + 1) + "_content");
                                        TrueAnswerList2.add(trueanswer);
                                        LogUtil.print("演武场答案：" + trueanswer);
                                    }
                                    sub_English.setBlankTrueAnswerList(TrueAnswerList2);
                                }
                                englishSubList.add(sub_English);
                            }
                            kdto.setEnglishSubList(englishSubList);
                        } catch (Exception e) {
                            kdto.setEnglishSubList(null);
                        }
                        kdto.setAnalysis_html(jsonObject.getJSONArray("analysis"));
                        kdto.setKnowledge_id(jsonObject.getString("knowledge_id"));
                        kdto.setCourse_id(jsonObject.getString("course_id"));
                        knowledgeDtoArrayList.add(kdto);
                    }
                    pk.setKnowledgeDtoArrayList(knowledgeDtoArrayList);


                    String userInfo = jo.getString("userInfo");
                    JSONObject joinfo = new JSONObject(userInfo);
                    userInfo = joinfo.getString("othinfo");

                    JSONObject object = new JSONObject(userInfo);
                    Student student = new Student();
                    student.setStudent_id(object.getString("id"));
                    student.setStudent_name(object.getString("student_name"));
                    student.setNick(object.getString("nick"));
                    student.setPic(object.getString("pic"));
                    student.setShanchang(object.getString("course_name"));
                    student.setSchoolname(object.getString("student_school"));
                    // pk is another nested JSON string, and its pkrank becomes the opponent's
                    // rank.
                    String pk1 = object.getString("pk");
                    JSONObject tiaozhan = new JSONObject(pk1);
                    student.setRank(tiaozhan.getString("pkrank"));
                    // isUser is read from the top-level reply, not from othinfo.
                    student.setIsUser(jo.getString("isUser"));
                    pk.setStudent(student);
                }
            } catch (Exception e) {
                Log.i("DataService", "Exception");
                e.printStackTrace();
            }
        }
        return pk;
    }

    /**
     * 获取pk结果
     */
    public static ArrayList<PK_Result> pk_resultroompk(Task task) {
        // Lists PK results. "nodata" gives an empty list, and each row gives id, student_id,
        // pksai_id, mingci and result. An error keeps the rows read before it.
        String info = HttpQuery.httpPostQuest("http://api.example/dev01/v2", "pk_new/resultRoomPk.php",
                task.getTaskParam());
        Log.i("ResultActivity", ",pk_resultroompk 房间获取消息=---------" + info);
        ArrayList<PK_Result> PK_ResultArrayList = new ArrayList<PK_Result>();
        if (info != null) {

            JSONObject jo = null;

            try {
                jo = new JSONObject(info);
                String success = jo.getString("success");
                jo.getString("message");

                if (success.equals("1")) {
                    String data = jo.getString("data");
                    if (!data.equals("nodata")) {
                        JSONArray j = new JSONArray(data);


                        for (int i = 0; i < j.length(); i++) {
                            PK_Result PK_Result = new PK_Result();
                            JSONObject object = (JSONObject) j.opt(i);

                            PK_Result.setId(object.getString("id"));
                            PK_Result.setStudent_id(object.getString("student_id"));
                            PK_Result.setPksai_id(object.getString("pksai_id"));
                            PK_Result.setMingci(object.getString("mingci"));
                            PK_Result.setResult(object.getString("result"));
                            PK_ResultArrayList.add(PK_Result);
                        }


                    }
                }

            } catch (Exception e) {
                Log.i("DataService", "Exception");
                e.printStackTrace();
            }

        } else {
            Log.i("ResultActivity", ",pk_resultroompk 房间获取消息info=null");
        }

        return PK_ResultArrayList;
    }

    /**
     * 结束pk房间
     */
    public static String pk_endroompk(Task task) {
        // Returns data when success is "1", and "" for any other state, a null reply or malformed
        // JSON.
        String info = HttpQuery.httpPostQuest("http://api.example/dev01/v2", "pk_new/endRoomPk.php",
                task.getTaskParam());
        Log.i("DataService", "pk_endroompk" + info);
        String data = "";
        if (info != null) {

            JSONObject jo = null;

            try {
                jo = new JSONObject(info);
                String success = jo.getString("success");
                jo.getString("message");

                if (success.equals("1")) {
                    data = jo.getString("data");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        return data;
    }

    /**
     * data is an object keyed per student. Each value holds student_id, qids and an info string
     * whose skill array becomes the Skill list. An error keeps the students already added.
     */
    public static ArrayList<Student> pk_p2records(Task task) {
        String info = HttpQuery.httpPostQuest("http://api.example/dev01/v2", "pk/p2records.php",
                task.getTaskParam());
        Log.i("DataService", "pk_p2records" + info);
        ArrayList<Student> StudentArrayList = new ArrayList<Student>();
        if (info != null) {

            JSONObject jo = null;

            try {
                jo = new JSONObject(info);
                String success = jo.getString("success");
                jo.getString("message");
                if (success.equals("1")) {

                    String data = jo.getString("data");
                    JSONObject object = new JSONObject(data);
                    Iterator<?> subjectkeys = object.keys();
                    while (subjectkeys.hasNext()) {
                        Student student = new Student();
                        String subject = (String) subjectkeys.next();
                        String subjectvalue = object.getString(subject);
                        JSONObject subjectobject = new JSONObject(subjectvalue);


                        student.setStudent_id(subjectobject.getString("student_id"));
                        student.setQids(subjectobject.getString("qids"));
                        String info1 = subjectobject.getString("info");
                        JSONObject info1jo = new JSONObject(info1);

                        JSONArray j = new JSONArray(info1jo.getString("skill"));
                        ArrayList<Skill> skillArrayList = new ArrayList<Skill>();
                        for (int i = 0; i < j.length(); i++) {
                            Skill skill = new Skill();
                            JSONObject skillobject = (JSONObject) j.opt(i);
                            skill.setId(skillobject.getString("id"));
                            skill.setName(skillobject.getString("name"));
                            skill.setPhoto(skillobject.getString("photo"));
                            skill.setDescription(skillobject.getString("description"));
                            skill.setType(skillobject.getString("type"));
                            skillArrayList.add(skill);
                        }
                        student.setSkillArrayList(skillArrayList);
                        StudentArrayList.add(student);
                    }
                }

            } catch (Exception e) {
                Log.i("DataService", "Exception");
                e.printStackTrace();
            }

        }
        return StudentArrayList;
    }

    /**
     * 梁弓坊 英语 提交结果
     */
    public static String liangongfang_english_endExam(Task task) {
        // Returns the raw end-exam reply, null when none came back, for the caller to parse.
        String info = HttpQuery.httpPostQuest("http://api.example/dev01/v2", "tiaozhan/endExam.php", task.getTaskParam());
        Log.i("DataService", "stumsg_receivemsg" + info);
        return info;
    }

    /**
     * 梁弓坊 英语 提交
     */
    public static String liangongfang_english_insert_records(Task task) {
        // Returns the raw reply of the record insert, unparsed.
        String info = HttpQuery.httpPostQuest("http://api.example/dev01/v2", "tiaozhan/insertLiangongrecords.php", task.getTaskParam());
        Log.i("DataService", "stumsg_receivemsg" + info);
        return info;
    }

    /**
     * 梁弓坊 英语 获取答案
     */
    public static ArrayList<ExerciseidAndPid> liangongfang_english_send_exercise_result_list(Task task) {
        // Reads "result" as an array of exerciseId and pid pairs. There is no status check, so a
        // reply without "result" gives an empty list.
        String info = HttpQuery.httpPostListQuest("http://api.example/dev01/v2", "huixuetang/sendExerciseResultlist.php", task.getTaskParam());
        Log.i("DataService", "stumsg_receivemsg" + info);
        ArrayList<ExerciseidAndPid> aList = new ArrayList<ExerciseidAndPid>();
        if (info != null) {
            JSONObject jo = null;
            try {
                jo = new JSONObject(info);
                String result = jo.getString("result");
                JSONArray j = new JSONArray(result);
                for (int i = 0; i < j.length(); i++) {
                    ExerciseidAndPid EP = new ExerciseidAndPid();
                    JSONObject object = (JSONObject) j.opt(i);
                    EP.setExerciseId(object.getString("exerciseId"));
                    EP.setPid(object.getString("pid"));
                    aList.add(EP);
                }
            } catch (Exception e) {
                Log.i("DataService", "Exception");
                e.printStackTrace();
            }
        }
        return aList;
    }

    /**
     * 梁弓坊 理科 提交答案
     */
    public static String liangongfang_lk_endExam(Task task) {
        // The same endpoint as liangongfang_english_endExam, returning the raw reply.
        String info = HttpQuery.httpPostQuest("http://api.example/dev01/v2", "tiaozhan/endExam.php", task.getTaskParam());
        Log.i("DataService", "stumsg_receivemsg" + info);
        return info;
    }

    public static String liangongfang_lk_insert_records(Task task) {
        // The same endpoint as liangongfang_english_insert_records, returning the raw reply.
        String info = HttpQuery.httpPostQuest("http://api.example/dev01/v2", "tiaozhan/insertLiangongrecords.php", task.getTaskParam());
        Log.i("DataService", "stumsg_receivemsg" + info);
        return info;
    }

    /**
     * 梁弓坊理科，提交答案
     */
    public static ArrayList<ExerciseidAndPid> liangongfang_lk_send_exercise_result_list(Task task) {
        // Identical to the English variant above: the same endpoint and the same exerciseId and
        // pid parsing.
        String info = HttpQuery.httpPostListQuest("http://api.example/dev01/v2", "huixuetang/sendExerciseResultlist.php", task.getTaskParam());
        Log.i("DataService", "stumsg_receivemsg" + info);
        ArrayList<ExerciseidAndPid> aList = new ArrayList<ExerciseidAndPid>();
        if (info != null) {
            JSONObject jo = null;
            try {
                jo = new JSONObject(info);
                String result = jo.getString("result");
                JSONArray j = new JSONArray(result);
                for (int i = 0; i < j.length(); i++) {
                    ExerciseidAndPid EP = new ExerciseidAndPid();
                    JSONObject object = (JSONObject) j.opt(i);
                    EP.setExerciseId(object.getString("exerciseId"));
                    EP.setPid(object.getString("pid"));
                    aList.add(EP);
                }
            } catch (Exception e) {
                Log.i("DataService", "Exception");
                e.printStackTrace();
            }
        }
        return aList;
    }


    /**
     * 保存个人真实信息
     */
    public static UserInfo getUserRealInfo(Task task) {
        // Saves the real-name profile and copies success and message. A parse error leaves both
        // unset, and a null reply gives "0".
        final String info = HttpQuery.httpPostQuest("http://api.example/dev01/v2", "xitong/ziliao_app.php", task.getTaskParam());
        Log.i("======", "保存个人真实信息返回数据：" + info);
        UserInfo userInfo = new UserInfo();
        if (info != null) {
            JSONObject jo;
            try {
                jo = new JSONObject(info);
                String success = jo.getString("success");
                String message = jo.getString("message");

                userInfo.success = success;
                userInfo.message = message;
            } catch (Exception e) {
                Log.i("DataService", "Exception");
                e.printStackTrace();
            }
        } else {
            userInfo.success = "0";
            userInfo.message = "网络异常，请检查网络";
            Log.i("======", "返回值为空");
        }
        Log.i("======", "DataService里面的success:" + userInfo.success);
        return userInfo;
    }

    /**
     * 获取诊断效果信息
     */
    public static EffectInfo getZhenDuanEffectInfo(Task task) {
        // Fetches the diagnosis effect information, copying state and message only. A parse error
        // leaves both unset.
        final String info = HttpQuery.httpPostQuest("http://api.example/dev01/v2", Const.GET_ZHENDUAN_EFFECT, task.getTaskParam());
        Log.i("======", "保存个人真实信息返回数据：" + info);
        EffectInfo effectInfo = new EffectInfo();
        if (info != null) {
            JSONObject jo;
            try {
                jo = new JSONObject(info);
                String success = jo.getString("state");
                String message = jo.getString("message");

                effectInfo.success = success;
                effectInfo.message = message;
            } catch (Exception e) {
                Log.i("DataService", "Exception");
                e.printStackTrace();
            }
        } else {
            effectInfo.success = "0";
            effectInfo.message = "网络异常，请检查网络";
            Log.i("======", "返回值为空");
        }
        Log.i("======", "DataService里面的success:" + effectInfo.success);
        return effectInfo;
    }

    /**
     * 语言应用
     */
    public List<KnowledgeDto> yiguan_yuyanyingyong(String info) {

        JSONObject jo = null;
        // Parses one reading or cloze question. State "2" returns an empty list with the reply's
        // message in msg. Other non-"1" states and outer errors return null. The static success
        // and msg report the outcome.
        List<KnowledgeDto> kdtoList = new ArrayList<>();
        Log.i("======", "完型阅读返回值" + info);
        if (info != null) {
            try {
                jo = new JSONObject(info);
                success = jo.getString("state");
                msg = jo.getString("message");

                if (success.equals("1")) {
                    // The diagnosis id is stored globally before the question is parsed, so it
                    // stays set even if the item below fails.
                    Const.HUIYIGUAN_ZHENDUANID = jo.getString("zhenduanid");
                    Log.i("EnZhenduanReport", "获取阅读理解和完形填空时得到的诊断id：" + jo.getString("zhenduanid"));
                    Log.i("yiguan_yuyanyingyong", "dataserver success.equals(\"1\")info =" + info);
                    String data = jo.getString("data");

                    try {
                        JSONObject datajo = new JSONObject(data);
                        KnowledgeDto kdto = new KnowledgeDto();
                        kdto.setExerciseId(datajo.getString("id"));
                        kdto.setTopic_html(datajo.getString("html"));
                        kdto.setAnswer(datajo.getString("answer")); //答案
                        kdto.setKnowledge_id(datajo.getString("knowledge_id"));
                        // The difficulty comes from the top-level "df", not from data.
                        kdto.setDefficulty_level(jo.getString("df"));
                        kdto.setPid(datajo.getString("parent_id"));
                        kdto.setQuestion_type(datajo.getString("question_type"));
                        kdto.setAnswer_num(datajo.getString("answer_num"));  //填空题个数
                        kdto.setCatalog_id(datajo.getString("catalog_id"));

                        List<EnglishSub> englishSubList = new ArrayList<EnglishSub>();
                        String substring = datajo.getString("sub_question");
                        JSONArray subArray = new JSONArray(substring);
                        for (int j2 = 0; j2 < subArray.length(); j2++) {  //遍历小题目
                            JSONObject subobject = (JSONObject) subArray.opt(j2);
                            EnglishSub sub_English = new EnglishSub();
                            sub_English.setId(subobject.getString("id"));
                            // Each sub-question keeps its kaochafangxiang in its pid field.
                            sub_English.setPid(subobject.getString("kaochafangxiang"));
                            sub_English.setAnswer_num(subobject.getString("answer_num")); //填空题个数
                            sub_English.setAnswer(subobject.getString("answer"));
                            sub_English.setHtml(subobject.getString("html"));
                            sub_English.setQuestion_type(subobject.getString("question_type"));
                            sub_English.setKids(subobject.getString("knowledge_id"));

                            int trueanswernum2 = 0;
                            //如果是填空题获取填空数量
                            if (subobject.getString("question_type").equals(Const.QUESTION_TYPE_STRING_BLANK)) {
                                trueanswernum2 = Integer.parseInt(subobject.getString("answer_num"));
                                //填空正确答案数组
                                List<String> TrueAnswerList2 = new ArrayList<String>();

                                for (int k = 0; k < trueanswernum2; k++) {   //获取正确答案
                                    String trueanswer = subobject.getString("answer" + (k + 1) + "_content");
                                    TrueAnswerList2.add(trueanswer);
                                }
                                sub_English.setBlankTrueAnswerList(TrueAnswerList2);
                            }
                            englishSubList.add(sub_English);
                        }

                        kdto.setEnglishSubList(englishSubList);

                        kdtoList.add(kdto);

                    } catch (Exception e) {
                        Log.e("DataService", e.getMessage());
                        // An item that fails to parse leaves the list empty, not null, with
                        // success "3". The caller can therefore tell it apart from a failed state,
                        // which returns null.
                        success = "3";
                        msg = "信息获取失败";
                        Log.i("DataService", "6206 Exception" + e);
                    }

                    Log.i("DataService", "Data service 获取成功");
                } else if ("2".equals(success)) {
                    JSONObject jo2 = new JSONObject(info);

                    success = "2";
                    msg = jo2.getString("message");
                } else {
                    kdtoList = null;
                }

            } catch (Exception e) {
                kdtoList = null;
                success = "3";
                msg = "信息获取失败";
                Log.i("DataService", "6219 Exception" + e);
                e.printStackTrace();
            }

        } else {
            kdtoList = null;
            success = "3";
            msg = "信息获取失败";
            Log.i("DataService", "返回值为空");
        }
        return kdtoList;
    }


    /**
     * Only getTuiti_TiSheng and getTuiti_Zhiliao write this. The other parsers declare locals of
     * the same name, so it holds the state of the last of those two calls, shared by every caller.
     */
    /**
     * Only getTuiti_Zhiliao sets this. getXueBa_TiSheng reads the same key into a local and leaves
     * this untouched.
     */

    /**
     * Parses one diagnosis reply whose layout depends on EnZhiShiActivity.typeEN. "2" is grammar
     * with one object under "data", "3" is listening with one object plus sub-questions, and "1"
     * is vocabulary with an array under "list". A null info, unparsable JSON or a null typeEN all
     * end with success "0". Any other typeEN sets only the success flag.
     */
    public EnZhiShi getYuYanZhiShiZhenDuan(String info){
        EnZhiShi enZhiShi = new EnZhiShi();
        List<KnowledgeDto> kdtoList = new ArrayList<KnowledgeDto>();
        Log.i("=======",EnZhiShiActivity.typeEN+" getYuYanZhiShiZhenDuan:"+info);
        if (info != null) {
            try {
                JSONObject jo = new JSONObject(info);
                // This local shadows the static field, so this method never updates
                // DataService.success.
                String success = jo.getString("state");
                enZhiShi.setSuccess(success);
                // The value is discarded, but getString throws when the key is absent, so a reply
                // without "message" is reported as failure.
                jo.getString("message");
                 if (EnZhiShiActivity.typeEN.equals("2")){//语法题型
                    if (success.equals("1")){
                        String data = jo.getString("data");
                        JSONObject data1 = new JSONObject(data);
                        KnowledgeDto kdto = new KnowledgeDto();
                        kdto.setTopic_html(data1.getString("html"));
                        kdto.setAnswer(data1.getString("answer"));
                        LogUtil.print("语法题答案：" + data1.getString("answer"));
                        kdto.setExerciseId(data1.getString("id"));
                        // The knowledge id comes from the top-level "kid", while difficulty below
                        // comes from "df" inside data.
                        kdto.setKnowledge_id(jo.getString("kid"));
                        kdto.setQuestion_type(data1.getString("question_type"));
                        kdto.setAnswer_num(data1.getString("answer_num"));
                        kdto.setCatalog_id(data1.getString("catalog_id"));
                        kdto.setDefficulty_level(data1.getString("df"));
                        kdto.setSuccess(success);
                        if (data1.getString("question_type").equals(Const.QUESTION_TYPE_STRING_BLANK)) {
                            // answer_num sets how many numbered keys are read: "3" reads
                            // answer1_content, answer2_content and answer3_content. Zero or a
                            // negative count gives an empty list. A non-numeric value throws, and
                            // the outer catch marks the whole reply failed.
                            int count = Integer.parseInt(data1.getString("answer_num"));
                            String trueanswer;
                            List<String> AnswerList = new ArrayList<String>();
                            for (int k = 0; k < count; k++) {
                                // Keys are numbered from 1, so index k reads answer(k+1)_content.
                                trueanswer = data1.getString("answer" + (k + 1) + "_content");
                                AnswerList.add(trueanswer);
                                LogUtil.print("语法题答案：" + trueanswer);
                            }
                            kdto.setBlankTrueAnswerList(AnswerList);
                        }
                        kdtoList.add(kdto);
                        enZhiShi.setList(kdtoList);
                        Log.i("======","DataService中if中的kdtoList的长度："+kdtoList.size()+"  "+success);
                    }

            }else  if (EnZhiShiActivity.typeEN.equals("3")){//听力题型
                     if (success.equals("1")){
                         List<EnglishSub> englishSubList = new ArrayList<>();
                         String data = jo.getString("data");
                         JSONObject data1 = new JSONObject(data);
                         KnowledgeDto kdto = new KnowledgeDto();
                         kdto.setTopic_html(data1.getString("html"));
                         kdto.setAnswer(data1.getString("answer"));//听力答案
                         LogUtil.print("听力题答案：" + data1.getString("answer"));
                         kdto.setExerciseId(data1.getString("id"));
                         kdto.setKnowledge_id(data1.getString("knowledge_id"));
                         kdto.setQuestion_type(data1.getString("question_type"));
                         kdto.setAnswer_num(data1.getString("answer_num"));
                         kdto.setCatalog_id(data1.getString("catalog_id"));
                         // topic_pic and fenlei are required for listening items. A reply without
                         // them is reported as failure by the outer catch.
                         kdto.setTopic_pic(data1.getString("topic_pic"));
                         kdto.setFenlei(data1.getString("fenlei"));
                         // Here difficulty is read from the top-level object, not from data.
                         kdto.setDefficulty_level(jo.getString("df"));
                         if (data1.getString("question_type").equals("20")){
                             kdto.setCc_id(data1.getString("cc_id"));
                         }
                         //sub_question传送有固定的字段
                         String substring = data1.getString("sub_question");
                         JSONArray subArray = new JSONArray(substring);
                         for (int j = 0; j < subArray.length(); j++) {
                             // An element that is not an object makes the cast throw, which fails
                             // the whole reply.
                             JSONObject subobject = (JSONObject) subArray.opt(j);
                             EnglishSub sub = new EnglishSub();
                             sub.setId(subobject.getString("id"));
                             sub.setAnswer_num(subobject.getString("answer_num"));
                             sub.setAnswer(subobject.getString("answer"));
                             LogUtil.print("听力题答案：" + subobject.getString("answer"));
                             sub.setHtml(subobject.getString("html"));
                             sub.setPid(subobject.getString("kaochafangxiang"));
                             sub.setQuestion_type(subobject.getString("question_type"));
                             sub.setScore(subobject.getString("score"));
                             sub.setFenlei(subobject.getString("fenlei"));
                             sub.setKids(subobject.getString("knowledge_id"));
                             sub.setDf(subobject.getString("difficulty_level"));
                             if (subobject.getString("question_type").equals(Const.QUESTION_TYPE_STRING_BLANK)) {
                                 int count = Integer.parseInt(subobject.getString("answer_num"));
                                 String trueanswer;
                                 List<String> TrueAnswerList = new ArrayList<String>();
                                 for (int k = 0; k < count; k++) {
                                     trueanswer = subobject.getString("answer" + (k + 1) + "_content");
                                     TrueAnswerList.add(trueanswer);
                                     LogUtil.print("听力题答案：" + trueanswer);
                                 }
                                 sub.setBlankTrueAnswerList(TrueAnswerList);
                             }

                             englishSubList.add(sub);
                         }
                         kdto.setEnglishSubList(englishSubList);
                         kdtoList.add(kdto);
                         enZhiShi.setList(kdtoList);
                    }
            } else if(EnZhiShiActivity.typeEN.equals("1")){//词汇题型
                     // Unlike the grammar and listening branches, this one does not check state
                     // before reading the list. The diagnosis id is stored globally before the
                     // list is parsed, so it stays set even when parsing below fails.
                     String zhenduanid = jo.getString("zhenduanid");
                     Const.HUIYIGUAN_ZHENDUANID = zhenduanid;
                     Log.i("EnZhenduanReport","获取词汇语法和听力时得到的诊断id："+zhenduanid);
                     String data = jo.getString("list");
                     JSONArray datajoarray = new JSONArray(data);
                     // A failure inside the loop marks success "0" but keeps the items added so
                     // far, because enZhiShi already refers to kdtoList.
                     try {
                         for (int j = 0; j < datajoarray.length(); j++) {
                             JSONObject datajo = (JSONObject) datajoarray.opt(j);
                             KnowledgeDto kdto = new KnowledgeDto();
                             kdto.setTopic_html(datajo.getString("html"));
                             kdto.setAnswer(datajo.getString("answer"));
                             LogUtil.print("词汇题答案：" + datajo.getString("answer"));
                             kdto.setExerciseId(datajo.getString("id"));
                             kdto.setKnowledge_id(datajo.getString("knowledge_id"));
                             kdto.setDefficulty_level(datajo.getString("difficulty_level"));
                             kdto.setKaochafangxiang(datajo.getString("kaochafangxiang"));
                             kdto.setQuestion_type(datajo.getString("question_type"));
                             kdto.setAnswer_num(datajo.getString("answer_num"));
                             kdto.setCatalog_id(datajo.getString("catalog_id"));
                             if (datajo.getString("question_type").equals(Const.QUESTION_TYPE_STRING_BLANK)) {
                                 int count = Integer.parseInt(datajo.getString("answer_num"));
                                 String trueanswer;
                                 List<String> AnswerList = new ArrayList<String>();
                                 for (int k = 0; k < count; k++) {
                                     trueanswer = datajo.getString("answer" + (k + 1) + "_content");
                                     AnswerList.add(trueanswer);
                                     LogUtil.print("词汇题答案：" + trueanswer);
                                 }
                                 kdto.setBlankTrueAnswerList(AnswerList);
                             }
                             kdtoList.add(kdto);
                             // This runs on every pass, so the list is attached as soon as the
                             // first item exists. An empty array means setList is never called.
                             enZhiShi.setList(kdtoList);
                         }
                     }catch (Exception e){
                         enZhiShi.setSuccess("0");
                         Log.e("DataService", e.getMessage());
                     }
                     Log.i("DataService", "Data service 获取成功");
                 }
            } catch (Exception e) {
                // A parse error here overrides any success already copied from state, while the
                // list keeps whatever was added before the error.
                Log.i("DataService", "Exception");
                enZhiShi.setSuccess("0");
                e.printStackTrace();
            }
        } else {
            enZhiShi.setSuccess("0");
            Log.i("DataService", "返回值为空");
        }
        Log.i("======","DataService中的kdtoList的长度："+kdtoList.size());
        return enZhiShi;
    }

    /**
     * Success and message are the reply's state and message, and "0" for a null reply.
     */
    public KnowledgeDto getYiGuan_SendExerciseResultList(String info){
        KnowledgeDto kdto = new KnowledgeDto();
        Log.i("=====","yiguan_sendXiangXiresultlist:"+info);
        if (info != null) {
            try {
                JSONObject jo = new JSONObject(info);
                kdto.setSuccess(jo.getString("state"));
                kdto.setMessage(jo.getString("message"));
                Log.i("DataService", "Data service 获取成功");
            } catch (Exception e) {
                Log.i("DataService", "Exception");
                e.printStackTrace();
            }
        } else {
            kdto.setSuccess("0");
            kdto.setMessage("信息获取失败");
            Log.i("DataService", "返回值为空");
        }
        return kdto;
    }

    /**
     * As above: the reply's state and message, "0" for a null reply.
     */
    public KnowledgeDto yiguan_sendENexerciseresultlist(String info){
        KnowledgeDto kdto = new KnowledgeDto();
        Log.i("======","yiguan_sendENexerciseresultlist:"+info);
        if (info != null) {
            try {
                JSONObject jo = new JSONObject(info);
                kdto.setSuccess(jo.getString("state"));
                kdto.setMessage(jo.getString("message"));
                Log.i("DataService", "Data service 获取成功");
            } catch (Exception e) {
                Log.i("DataService", "Exception");
                e.printStackTrace();
            }
        } else {
            kdto.setSuccess("0");
            kdto.setMessage("信息获取失败");
            Log.i("DataService", "返回值为空");
        }
        return kdto;
    }


    // Tag "270" pulls improvement questions, any other tag pulls treatment questions
    public static   List<KnowledgeDto> yiguan_tuiti(Task task){
        // Both parsers always return a non-null list, so this null default is never what the
        // method returns.
        List<KnowledgeDto> list=null;
        if("270".equals(Const.NEWENGLISHTAG)) {
            String info = HttpQuery.httpPostQuest("http://service.example/ifdood_dev01/v2", Const.YIGUAN_XUEBA_GETTISHENG, task.getTaskParam());
            list = getTuiti_TiSheng(info);
        }
        else{
            String info = HttpQuery.httpPostQuest("http://service.example/ifdood_dev01/v2", Const.YIGUAN_ZHINENGTUITI, task.getTaskParam());
            list = getTuiti_Zhiliao(info);
        }
        return list;
    }


    /**
     * Parses the improvement-question list. Null, unparsable or non-"1" replies give an empty
     * list. A failure partway through the array keeps the items already added.
     */
    public static List<KnowledgeDto> getTuiti_TiSheng(String info){
        // Each item needs topic_pic and sub_question. A missing one ends the list at that item.
        List<KnowledgeDto> kdtoList = new ArrayList<KnowledgeDto>();
        Log.i("yiguan_yuyanyingyong","getJsonTuiti1 info="+info);
        if (info != null) {
            try {
                JSONObject jo = new JSONObject(info);
                // Overwrites the shared static on every call, before its value is checked.
                success = jo.getString("state");
                if (success.equals("1")) {
                    try {
                        String data = jo.getString("list");
                        JSONArray jsonArray = new JSONArray(data);
                        for (int i = 0; i < jsonArray.length(); i++) {
                            KnowledgeDto kdto = new KnowledgeDto();
                            JSONObject datajo = (JSONObject) jsonArray.opt(i);
                            // tishengid is a top-level field, copied into every item.
                            kdto.setTishengid(jo.getString("tishengid"));
                            kdto.setTopic_html(datajo.getString("html"));
                            kdto.setAnswer(datajo.getString("answer"));
                            kdto.setExerciseId(datajo.getString("id"));
                            kdto.setKnowledge_id(datajo.getString("knowledge_id"));
                            kdto.setQuestion_type(datajo.getString("question_type"));
                            kdto.setAnswer_num(datajo.getString("answer_num"));
                            kdto.setCatalog_id(datajo.getString("catalog_id"));
                            kdto.setTopic_pic(datajo.getString("topic_pic"));
                            List<EnglishSub> englishSubList = new ArrayList<>();
                            String substring = datajo.getString("sub_question");
                            JSONArray subArray = new JSONArray(substring);
                            for (int j = 0; j < subArray.length(); j++) {
                                JSONObject subobject = (JSONObject) subArray.opt(j);
                                EnglishSub sub = new EnglishSub();
                                sub.setId(subobject.getString("id"));
                                sub.setAnswer_num(subobject.getString("answer_num"));
                                sub.setAnswer(subobject.getString("answer"));
                                sub.setHtml(subobject.getString("html"));
                                sub.setQuestion_type(subobject.getString("question_type"));
                                sub.setDf(subobject.getString("difficulty_level"));
                                sub.setKids(subobject.getString("knowledge_id"));
                                sub.setPid(subobject.getString("kaochafangxiang"));
                                if (subobject.getString("question_type").equals(Const.QUESTION_TYPE_STRING_BLANK)) {
                                    int count = Integer.parseInt(subobject.getString("answer_num"));
                                    String trueanswer;
                                    List<String> TrueAnswerList = new ArrayList<String>();
                                    for (int k = 0; k < count; k++) {
                                        trueanswer = subobject.getString("answer" + (k + 1) + "_content");
                                        TrueAnswerList.add(trueanswer);
                                    }
                                    sub.setBlankTrueAnswerList(TrueAnswerList);
                                }
                                englishSubList.add(sub);
                            }
                            kdto.setEnglishSubList(englishSubList);
                            kdtoList.add(kdto);


                        }
                    } catch (Exception e) {
                        Log.e("DataService", e.getMessage());
                    }
                    Log.i("DataService", "Data service 获取成功");
                } else {
                    Log.i("DataService", "Data service 获取失败");
                }
            } catch (Exception e) {
                Log.i("DataService", "Exception");
                e.printStackTrace();
            }
        } else {
            Log.i("DataService", "返回值为空");
        }
        return kdtoList;
    }




    /**
     * Parses a treatment reply whose "list" is a single object, so the result holds at most one
     * item.
     */
    public static List<KnowledgeDto> getTuiti_Zhiliao(String info){
        List<KnowledgeDto> kdtoList = new ArrayList<KnowledgeDto>();
        Log.i("yiguan_yuyanyingyong","getJsonTuiti2 info="+info);
        if (info != null) {
            try {
                JSONObject jo = new JSONObject(info);
                success = jo.getString("state");
                // getInt throws when zhenduanid is absent or not numeric, which drops the whole
                // reply even with state "1". The shared success field has already been updated by
                // then.
                zhenduanid = jo.getInt("zhenduanid");
                if (success.equals("1")) {
                    String data = jo.getString("list");
                    try {
                        JSONObject datajo = new JSONObject(data);
                            KnowledgeDto kdto = new KnowledgeDto();
                            // zhiliaoid is a top-level field copied onto the single item.
                            kdto.setZhiliaoid(jo.getString("zhiliaoid"));
                            kdto.setTopic_html(datajo.getString("html"));
                            kdto.setAnswer(datajo.getString("answer"));
                            kdto.setExerciseId(datajo.getString("id"));
                            kdto.setKnowledge_id(datajo.getString("knowledge_id"));
                            kdto.setQuestion_type(datajo.getString("question_type"));
                            kdto.setAnswer_num(datajo.getString("answer_num"));
                            kdto.setCatalog_id(datajo.getString("catalog_id"));
                            kdto.setTopic_pic(datajo.getString("topic_pic"));
                            List<EnglishSub> englishSubList = new ArrayList<>();
                            String substring = datajo.getString("sub_question");
                            JSONArray subArray = new JSONArray(substring);
                            for (int j = 0; j < subArray.length(); j++) {
                                JSONObject subobject = (JSONObject) subArray.opt(j);
                                EnglishSub sub = new EnglishSub();
                                sub.setId(subobject.getString("id"));
                                sub.setAnswer_num(subobject.getString("answer_num"));
                                sub.setAnswer(subobject.getString("answer"));
                                sub.setHtml(subobject.getString("html"));
                                sub.setQuestion_type(subobject.getString("question_type"));
                                sub.setDf(subobject.getString("difficulty_level"));
                                sub.setKids(subobject.getString("knowledge_id"));
                                sub.setPid(subobject.getString("kaochafangxiang"));
                                if (subobject.getString("question_type").equals(Const.QUESTION_TYPE_STRING_BLANK)) {
                                    int count = Integer.parseInt(subobject.getString("answer_num"));
                                    String trueanswer;
                                    List<String> TrueAnswerList = new ArrayList<String>();
                                    for (int k = 0; k < count; k++) {
                                        trueanswer = subobject.getString("answer" + (k + 1) + "_content");
                                        TrueAnswerList.add(trueanswer);
                                    }
                                    sub.setBlankTrueAnswerList(TrueAnswerList);
                                }
                                englishSubList.add(sub);
                            }
                            kdto.setEnglishSubList(englishSubList);

                            kdtoList.add(kdto);
                    }catch (Exception e){
                        Log.e("DataService", e.getMessage());
                    }
                    Log.i("DataService", "Data service 获取成功");
                } else {
                    Log.i("DataService", "Data service 获取失败");
                }
            } catch (Exception e) {
                Log.i("DataService", "Exception");
                e.printStackTrace();
            }
        } else {
            Log.i("DataService", "返回值为空");
        }
        return kdtoList;
    }


    /**
     * Both branches repeat the request until a non-null reply arrives, at most 5 times in all,
     * with no delay. A reply still null then gives the parser's empty list.
     */
    public static List<KnowledgeDto> getYiGuan_StartZhiLiao(Task task){
        String info;
        int num = 0;
        List<KnowledgeDto> list=null;
        // This branch posts to the same endpoint as yiguan_tuiti but parses with getXueBa_TiSheng,
        // which also keeps the diagnosis id, difficulty and cc_id.
        if("270".equals(Const.NEWENGLISHTAG)) {
            // num is shared by both branches, but only one of them runs, so each gets the full
            // five attempts.
            do {
                info = HttpQuery.httpPostQuest("http://service.example/ifdood_dev01/v2", Const.YIGUAN_XUEBA_GETTISHENG, task.getTaskParam());
            } while (info == null && ++num < 5);//防止请求为空
            list = getXueBa_TiSheng(info);
        }
        else {

            do {
                info = HttpQuery.httpPostQuest("http://service.example/ifdood_dev01/v2", "english/startZhiliao.php", task.getTaskParam());
            } while (info == null && ++num < 5);//防止请求为空
            list = getZhiNeng_ZhiLiao(info);

        }
        return list;
    }


    /**
     * Locals named success and zhenduanid shadow the static fields, so this parser updates no
     * shared state. Items are handled by question_type: "20" also reads cc_id, "4" reads numbered
     * blank answers, and "20" or "21" read sub_question. Other types get neither a blank answer
     * list nor sub-questions here.
     */
    public static List<KnowledgeDto> getXueBa_TiSheng(String info) {

        ArrayList<KnowledgeDto> lists = new ArrayList<>();

        Log.i("======","yiguan_startexamenTUITi"+info);

        if (info != null) {
            try {
                JSONObject jo = new JSONObject(info);
                String success = jo.getString("state");
                jo.getString("message");
                // A missing or non-numeric zhenduanid fails the whole reply before state is
                // checked.
                int zhenduanid = jo.getInt("zhenduanid");
                if (success.equals("1")) {
                    String data = jo.getString("list");
                    try {

                        JSONArray jsonArray = new JSONArray(data);
                        for (int i = 0; i < jsonArray.length(); i++) {

                                KnowledgeDto kdto = new KnowledgeDto();
                                JSONObject datajo = (JSONObject) jsonArray.opt(i);
                                // The improvement id is repeated from the top level onto every
                                // item.
                                kdto.setTishengid(jo.getString("tishengid"));
                                kdto.setTopic_html(datajo.getString("html"));
                                kdto.setAnswer(datajo.getString("answer"));
                                kdto.setExerciseId(datajo.getString("id"));
                                kdto.setZhenduan_id(zhenduanid);
                                kdto.setQuestion_type(datajo.getString("question_type"));
                                kdto.setAnswer_num(datajo.getString("answer_num"));
                                kdto.setCatalog_id(datajo.getString("catalog_id"));
                                kdto.setTopic_pic(datajo.getString("topic_pic"));
                                kdto.setDefficulty_level(datajo.getString("difficulty_level"));
                                kdto.setKnowledge_id(datajo.getString("knowledge_id"));
                                kdto.setKaochafangxiang(datajo.getString("kaochafangxiang"));
                                if (datajo.getString("question_type").equals("20")){
                                    kdto.setCc_id(datajo.getString("cc_id"));
                                }
                                if (datajo.getString("question_type").equals(Const.QUESTION_TYPE_STRING_BLANK)){
                                    int count = Integer.parseInt(datajo.getString("answer_num"));
                                    String trueanswer;
                                    List<String> TrueAnswerList = new ArrayList<String>();
                                    for (int j = 0; j < count; j++){
                                        trueanswer = datajo.getString("answer"+(j+1)+"_content");
                                        TrueAnswerList.add(trueanswer);
                                    }
                                    kdto.setBlankTrueAnswerList(TrueAnswerList);
                                }
                                if (datajo.getString("question_type").equals("21")||
                                        datajo.getString("question_type").equals("20")){
                                    //sub_question传送有固定的字段

                                    String substring = datajo.getString("sub_question");
                                    JSONArray subArray = new JSONArray(substring);
                                    List<EnglishSub> englishSubList = new ArrayList<>();
                                    for (int j = 0; j < subArray.length(); j++){
                                        JSONObject subobject = (JSONObject) subArray.opt(j);
                                        EnglishSub sub = new EnglishSub();
                                        sub.setId(subobject.getString("id"));
                                        sub.setAnswer_num(subobject.getString("answer_num"));
                                        sub.setAnswer(subobject.getString("answer"));
                                        sub.setHtml(subobject.getString("html"));
                                        sub.setPid(subobject.getString("kaochafangxiang"));
                                        sub.setQuestion_type(subobject.getString("question_type"));
                                        if (subobject.getString("question_type").equals(Const.QUESTION_TYPE_STRING_BLANK)){
                                            int count = Integer.parseInt(subobject.getString("answer_num"));
                                            String trueanswer;
                                            List<String> TrueAnswerList = new ArrayList<String>();
                                            for (int k = 0; k < count; k++){
                                                trueanswer = subobject.getString("answer"+(k+1)+"_content");
                                                TrueAnswerList.add(trueanswer);
                                            }
                                            // Each blank sub-question replaces the item's blank
                                            // answer list with its own. The item ends with the
                                            // last such sub-question's list, and that list
                                            // instance is shared with the sub-question.
                                            kdto.setBlankTrueAnswerList(TrueAnswerList);
                                            sub.setBlankTrueAnswerList(TrueAnswerList);
                                        }
                                        englishSubList.add(sub);
                                    }
                                    kdto.setEnglishSubList(englishSubList);
                                }
                                lists.add(kdto);

                            }

                    } catch (Exception e) {
                        Log.e("DataService", e.getMessage());
                    }
                    Log.i("DataService", "Data service 获取成功");
                } else {
                    Log.i("DataService", "Data service 获取失败");
                }
            } catch (Exception e) {
                Log.i("DataService", "Exception");
                e.printStackTrace();
            }
        } else {
            Log.i("DataService", "返回值为空");
        }
        return lists;
    }


	
	/**
	 * 获取智能诊断智能治疗数据
	 * */
	public static List<KnowledgeDto> getZhiNeng_ZhiLiao(String info){
		List<KnowledgeDto> lists = new ArrayList<KnowledgeDto>();
		Log.i("======","yiguan_startexamenTUITi"+info);
		if (info != null) {
			try {
				JSONObject jo = new JSONObject(info);
				// The static success is set before the state check, so callers can read it after
				// the call. It stays unset if the reply is null or cannot be parsed.
				success = jo.getString("state");
				// The value is discarded, but a missing "message" key still throws and the whole
				// reply yields an empty list.
				jo.getString("message");
				// This local zhenduanid shadows the static field. The value is stored only on the
				// item, and DataService.zhenduanid is left unchanged.
				int zhenduanid = jo.getInt("zhenduanid");					
				if (success.equals("1")) {						
					String data = jo.getString("list");
					JSONObject datajo = new JSONObject(data);
					try {
						KnowledgeDto kdto = new KnowledgeDto();
						kdto.setZhiliaoid(jo.getString("zhiliaoid"));//智能治疗和智能诊断区分标志，（0）智能诊断；（1）智能治疗
						kdto.setTopic_html(datajo.getString("html"));
						kdto.setAnswer(datajo.getString("answer"));
						kdto.setExerciseId(datajo.getString("id"));
						kdto.setZhenduan_id(zhenduanid);
						kdto.setQuestion_type(datajo.getString("question_type"));//题型
						kdto.setAnswer_num(datajo.getString("answer_num"));//题目小问数量
						kdto.setCatalog_id(datajo.getString("catalog_id"));
						kdto.setTopic_pic(datajo.getString("topic_pic"));//图片b64编码
						kdto.setDefficulty_level(datajo.getString("difficulty_level"));//题目难度系数
						kdto.setKnowledge_id(datajo.getString("knowledge_id"));
						kdto.setKaochafangxiang(datajo.getString("kaochafangxiang"));//点击之后弹出来的文本内容
						// cc_id is read only for type 20. Other types leave it unset.
						if (datajo.getString("question_type").equals("20")) {
							kdto.setCc_id(datajo.getString("cc_id"));//cc_id这道题对应的course_configure表的id
						}
						
						//如果是填空题 类型:4
						if (datajo.getString("question_type").equals(Const.QUESTION_TYPE_STRING_BLANK)) {
							int count = Integer.parseInt(datajo.getString("answer_num"));
							List<String> TrueAnswerList=new ArrayList<String>();
							for (int j = 0; j < count; j++) {
								// Keys are numbered from 1. For example, answer_num "3" reads
								// answer1_content, answer2_content and answer3_content. A missing
								// key throws, and the item is dropped by the catch below.
								String trueanswer = datajo.getString("answer"+(j+1)+"_content");
								TrueAnswerList.add(trueanswer);
							}
							kdto.setBlankTrueAnswerList(TrueAnswerList);								
						}
						
						//三年级英语
						if (datajo.getString("question_type").equals("21")||datajo.getString("question_type").equals("20")) {
							String substring = datajo.getString("sub_question");
							JSONArray subArray = new JSONArray(substring);
							List<EnglishSub> englishSubList=new ArrayList<EnglishSub>();
							for (int i = 0; i < subArray.length(); i++) {
								// A non-object element throws ClassCastException, and the whole
								// item is dropped.
								JSONObject subobject = (JSONObject) subArray.opt(i);
								EnglishSub sub=new EnglishSub();
								sub.setId(subobject.getString("id"));
								sub.setAnswer_num(subobject.getString("answer_num"));
								sub.setAnswer(subobject.getString("answer"));
								sub.setHtml(subobject.getString("html"));
								sub.setPid(subobject.getString("kaochafangxiang"));//三年级英语的大题  用父id存储小题的考察方向
								sub.setQuestion_type(subobject.getString("question_type"));	//题型
								if (subobject.getString("question_type").equals(Const.QUESTION_TYPE_STRING_BLANK)) {
									int count = Integer.parseInt(subobject.getString("answer_num"));
									List<String> TrueAnswerList=new ArrayList<String>();
									for (int j = 0; j < count; j++) {
										String trueanswer = subobject.getString("answer"+(j+1)+"_content");
										TrueAnswerList.add(trueanswer);
									}
									// As in getXueBa_TiSheng, the item's blank list ends up as the
									// last blank sub-question's list, and the same list instance
									// is held by that sub-question.
									kdto.setBlankTrueAnswerList(TrueAnswerList);
									sub.setBlankTrueAnswerList(TrueAnswerList);
						 		}
								englishSubList.add(sub);
							}
							kdto.setEnglishSubList(englishSubList);
						}
						lists.add(kdto);
					} catch (Exception e) {
						Log.e("DataService", e.getMessage());
					}							
					Log.i("DataService", "Data service 获取成功");
				} else {				
					Log.i("DataService", "Data service 获取失败");
				}
			} catch (Exception e) {
				Log.i("DataService", "Exception");
				e.printStackTrace();
			}
		} else {
			Log.i("DataService", "返回值为空");
		}
		// Every failure path returns an empty list, never null.
		return lists;		
	}
	
	/**
	 * 智能提交小节
	 */
	public List<ReportDto> pk_getchapters(String info){
		// Parses q_id and zid pairs exactly as getYiGuan_ZhiNengTiJiao does, reporting the outcome
		// through the static success and msg.
		List<ReportDto> reportDtos=new ArrayList<ReportDto>();
		Log.i("======","ZhiNengTiJiao"+info);
		if (info != null) {
			try {
				JSONObject jo = new JSONObject(info);
				success = jo.getString("state");
				if (success.equals("1")) {
					msg = "获取成功";
					String data = jo.getString("data");					
					JSONArray jsonArray = new JSONArray(data);
					for (int i=0;i<jsonArray.length();i++){
						JSONObject subobject = (JSONObject) jsonArray.opt(i);
						ReportDto rdto = new ReportDto();
						rdto.setQid(subobject.getString("q_id"));//题id
						rdto.setDid(subobject.getString("zid"));//主题id
						reportDtos.add(rdto);
					}
					Log.i("DataService", "Data service 获取成功");
				} else {
					// Every branch sets both success and msg, so they always describe this call.
					success ="0";
					msg = "信息获取失败";
					Log.i("DataService", "Data service 获取失败");
				}			
			} catch (Exception e) {
				success ="0";
				msg = "信息获取失败";
				Log.i("DataService", "Exception");
				e.printStackTrace();
			}		
		} else {
			success ="0";
			msg = "信息获取失败";
			Log.i("DataService", "返回值为空");
		}
		return reportDtos;		
	}

	/*
	 * 获取奖励接口
	 */
	public static ReportDto checkGetJiangLi(Task task){
		String url=Const.YIGUAN_YESORNO_JIANGLI;
		String info = HttpQuery.httpPostListQuest("http://api.example/ifdood_dev01/v2",url,task.getTaskParam());
		ReportDto rdto = new ReportDto();
		
		Log.i("yiguan_yuyanyingyong", "checkGetJiangLi info="+info);
		if (info != null) {
			try {
				JSONObject jo = new JSONObject(info);
				// rdto.success is filled from the "list" field, not from "state".
				String success = jo.getString("list");
				
				String state = jo.getString("state");
				// Other states leave success and message unset, so the caller sees the DTO's
				// defaults, not the "list" value.
				if (state.equals("1")) {						
					rdto.message="获取成功";
					rdto.success=success;			    	

					Log.i("DataService", "Data service 获取成功");
				} else {				
					Log.i("DataService", "Data service 获取失败");
				}
			} catch (Exception e) {
				Log.i("DataService", "Exception");
				e.printStackTrace();
			}
		} else {
			rdto.success="0";
			rdto.message="信息获取失败";	
			Log.i("DataService", "返回值为空");
		}
		return rdto;		
	}
	/*
	 * 获取智能强化专属习题
	 */
	public static List<KnowledgeDto> yiguan_yuyanyingyong(Task task){
		String url="english/startPart2.php";
		// Uses HttpQuery.httpPostQuest2, not httpPostQuest, for this endpoint. The result holds at
		// most one item, built from the "data" object.
		String info = HttpQuery.httpPostQuest2("http://api.example/ifdood_dev01/v2",url,task.getTaskParam());		
		List<KnowledgeDto> kdtoList=new ArrayList<KnowledgeDto>();
		Log.i("yiguan_yuyanyingyong" ,"dataserver 1775 info="+info);
		
		if (info != null) {
			try {
				JSONObject jo = new JSONObject(info);
				success = jo.getString("state");
				// The static zhenduanid is overwritten before the state check, so a failed reply
				// still replaces it. A missing key aborts the parse.
				zhenduanid=jo.getInt("zhenduanid");				
				Log.i("yiguan_yuyanyingyong", "kdto.setZhenduan_id="+zhenduanid);
				if (success.equals("1")) {	
					Log.i("yiguan_yuyanyingyong" ,"dataserver success.equals(\"1\")info ="+info);
					String data = jo.getString("data");
					try {
						JSONObject datajo = new JSONObject(data);						
						KnowledgeDto kdto = new KnowledgeDto();						
						kdto.setTopic_html(datajo.getString("html"));
						kdto.setAnswer(datajo.getString("answer"));
						kdto.setExerciseId(datajo.getString("id"));
						kdto.setKnowledge_id(datajo.getString("knowledge_id"));
						kdto.setQuestion_type(datajo.getString("question_type"));//题型
						kdto.setAnswer_num(datajo.getString("answer_num"));//题目小问数量
						kdto.setCatalog_id(datajo.getString("catalog_id"));
						kdto.setTopic_pic(datajo.getString("topic_pic"));//图片b64编码
	
						List<EnglishSub> englishSubList=new ArrayList<EnglishSub>();
						String substring = datajo.getString("sub_question");
						JSONArray subArray = new JSONArray(substring);
						for (int i = 0; i < subArray.length(); i++) {
							JSONObject subobject = (JSONObject) subArray.opt(i);
							EnglishSub sub=new EnglishSub();
							sub.setId(subobject.getString("id"));//小问id
							sub.setAnswer_num(subobject.getString("answer_num"));//几空
							sub.setAnswer(subobject.getString("answer"));
							sub.setHtml(subobject.getString("html"));
							sub.setQuestion_type(subobject.getString("question_type"));//题型
							sub.setDf(subobject.getString("difficulty_level"));
							sub.setKids(subobject.getString("knowledge_id"));
							sub.setPid(subobject.getString("kaochafangxiang"));//大题  用父id存储小题的考察方向
							// Here answers are read from the sub-question itself, with answer_num
							// giving the number of blanks.
							if (subobject.getString("question_type").equals(Const.QUESTION_TYPE_STRING_BLANK)) {
								int count = Integer.parseInt(subobject.getString("answer_num"));
								List<String> TrueAnswerList=new ArrayList<String>();
								for (int j = 0; j < count; j++) {
									String trueanswer = subobject.getString("answer"+(j+1)+"_content");
									TrueAnswerList.add(trueanswer);
								}
								sub.setBlankTrueAnswerList(TrueAnswerList);
					 		}
							englishSubList.add(sub);	
						}
						kdto.setEnglishSubList(englishSubList);
						kdtoList.add(kdto);
					} catch (Exception e) {
						// Any missing field drops the single item, and an empty list is returned.
						Log.e("DataService", e.getMessage());
					}							
					Log.i("DataService", "Data service 获取成功");
				} else {				
					Log.i("DataService", "Data service 获取失败");
				}
			} catch (Exception e) {
				Log.i("DataService", "Exception");
				e.printStackTrace();
			}
		} else {
			Log.i("DataService", "返回值为空");
		}
		return kdtoList;		
	}

	/**
	 * 解析智能强化报告
	 */
	public ReportDto yiguan_yingyongreport(String info){
		// On "1" it reads htmlurl, htmlurlJS and did. Any other state, or a parse error, is
		// changed to "0" with the failure text, so callers test only for "1".
		ReportDto rdto = new ReportDto();
		Log.i("yiguan_yuyanyingyong","2153 info="+ info);
		if (info != null) {
			try {
				JSONObject jo = new JSONObject(info);
				Log.i("yiguan_yuyanyingyong", "报告获取成功 info="+info);
				String success = jo.getString("state");
				String message = jo.getString("message");	
				rdto.success=success;			    
				rdto.message=message;

				if (success.equals("1")) {						
					rdto.setHtmlurl(jo.getString("htmlurl"));
					rdto.setHtmlurl_js(jo.getString("htmlurlJS"));
					rdto.setDid(jo.getString("did"));
					// level is optional. Every other field is required, and a missing one turns
					// the whole report into a failure.
					try {
						rdto.setLevel(jo.getString("level"));
					} catch (Exception e) {
						//没有返回level时置空
						rdto.setLevel(null);
					}

					Log.i("DataService", "Data service 获取成功");
					Log.i("yiguan_yuyanyingyong","报告获取成功htmlurl="+ rdto.getHtmlurl()+";did="+ rdto.getDid());
				} else {				
					rdto.success="0";
					rdto.message="信息获取失败";
					Log.i("DataService", "Data service 获取失败");
				}
			} catch (Exception e) {
				Log.i("DataService", "Exception");
				e.printStackTrace();
				rdto.success="0";
				rdto.message="信息获取失败";
			}
		} else {
			rdto.success="0";
			rdto.message="信息获取失败";	
			Log.i("DataService", "返回值为空");
		}
		return rdto;		
	}

	/*
	 * 只记录返回内容，返回空的习题对象
	 */
	public KnowledgeDto yiguan_getzhiliaohtml(String info){		
		KnowledgeDto kdto = new KnowledgeDto();
		Log.i("=====", "yiguan_getzhiliaohtml:"+info);
		return kdto;		
	}
	
	/**
	 * 获取智能强化报告
	 * */
	public static ReportDto yiguan_yingyongreport(Task task){
		String info =null;
		String url;
		
		// Only 1 and 2 pick a report. Any other value leaves info null, and the method returns the
		// "信息获取失败" report without any request being made.
		if (which==2) {
			url="english/getPart2Report.php";
			// Both reports go through the list request helper. which decides only the endpoint.
			info =HttpQuery.httpPostListQuest("http://api.example/ifdood_dev01/v2",url,task.getTaskParam());		
		} else if(which==1){
			url="english/getPart1Report.php";
			info =HttpQuery.httpPostListQuest("http://api.example/ifdood_dev01/v2",url,task.getTaskParam());
		}		
		
		
		ReportDto rdto = new ReportDto();
		Log.i("yiguan_yuyanyingyong","2153 info="+ info);
		if (info != null) {
			try {
				JSONObject jo = new JSONObject(info);
				Log.i("yiguan_yuyanyingyong", "报告获取成功 info="+info);
				String success = jo.getString("state");
				String message = jo.getString("message");	
				rdto.success=success;			    
				rdto.message=message;

				if (success.equals("1")) {						
					// Only htmlurl_js is set here, so getHtmlurl() stays unset for Part1 and Part2
					// reports.
					rdto.setHtmlurl_js(jo.getString("htmlurlJS"));
					rdto.setDid(jo.getString("did"));

					Log.i("DataService", "Data service 获取成功");
					Log.i("yiguan_yuyanyingyong","报告获取成功htmlurl="+ rdto.getHtmlurl()+";did="+ rdto.getDid());
				} else {				
					Log.i("DataService", "Data service 获取失败");
				}
			} catch (Exception e) {
				Log.i("DataService", "Exception");
				e.printStackTrace();
			}
		} else {
			rdto.success="0";
			rdto.message="信息获取失败";	
			Log.i("DataService", "返回值为空");
		}
		return rdto;		
	}
	
	public ShiFoKeYong getShiFouKeYong(String info) {
		Log.i("EnZhenduanReport", "是否可用："+info);
		ShiFoKeYong sfky=new ShiFoKeYong();
		// A null reply and a JSON error both return null rather than an empty object, so callers
		// must check for null.
		if(info==null){
			sfky=null;
		} else {
			try {				
				JSONObject jo = new JSONObject(info);
				sfky.setPart1(jo.getString("part1"));
				sfky.setPart2(jo.getString("part2"));		
				sfky.setParent_id(jo.getString("parent_id"));	
				// parent_id is copied into Const only while the stored value is null, empty or
				// "0", so the first non-zero parent_id received is kept by later calls.
				if(Const.HUIYIGUAN_PARENTID==null||Const.HUIYIGUAN_PARENTID.equals("")||Const.HUIYIGUAN_PARENTID.equals("0")) {
					Const.HUIYIGUAN_PARENTID =  jo.getString("parent_id");
				}
				Log.i("EnZhenduanReport", "是否可用 parent_id=："+sfky.getParent_id());
				// next_time is read last, so a reply missing it returns null even though
				// Const.HUIYIGUAN_PARENTID may already be updated.
				sfky.setNexttime(jo.getString("next_time"));
			} catch (JSONException e) {
				sfky=null;
			}
		}
		return sfky;
	}

	/**
	 * 语文开始考试
	 */
	public static List<KnowledgeDto> yuwen_startexam(Task task){
		String url = Const.HYG_YUWEN_STARTEXAM;
		// Fetches Chinese-subject questions. Each item carries its section from mulu2, stores
		// mulu2_name as its knowledge name, and repeats the reply's state and message. Type "13"
		// reads sub-questions with a standard answer for each.
		String info = HttpQuery.httpPostQuest("http://api.example/ifdood_dev01/v2",url,task.getTaskParam());		
		List<KnowledgeDto> kdtoList=new ArrayList<KnowledgeDto>();
		Log.i("DataService", "yuwen_startexam="+ info);
		if (info != null) {
			try {
				JSONObject jo = new JSONObject(info);
				//json对象参照接口标准
				String success = jo.getString("state");
				String message = jo.getString("message");
				// A non-"1" state returns an empty list. Null is returned only when the reply
				// itself is null, so callers can tell the two cases apart.
				if (!success.equals("1")) {
					Log.i("DataService", message);
					return kdtoList;
				}
				String data = jo.getString("data");
				JSONArray datajoarray =new JSONArray(data);
				for (int i = 0; i < datajoarray.length(); i++) {
					try {
						JSONObject datajo = (JSONObject) datajoarray.opt(i);
						KnowledgeDto kdto = new KnowledgeDto();
						
						kdto.setSuccess(success);
						kdto.setMessage(message);
						
						String exerciseID = datajo.getString("id");
						// An empty id leaves exerciseId unset.
						if(!"".equals(exerciseID)){
							kdto.setExerciseId(exerciseID);
						}
						String courseId = datajo.getString("course_id");
						kdto.setCourse_id(courseId);
						String fenlei = datajo.getString("fenlei");
						kdto.setFenlei(fenlei);//分类1是客观2是主观
						String difficultyLevel = datajo.getString("difficulty_level");
						kdto.setDefficulty_level(difficultyLevel);//难度系数
						String sectionId = datajo.getString("mulu2");
						kdto.setSection_id(sectionId);//章节id
						String scoreStr = datajo.getString("score");
						kdto.setScore(scoreStr);
						
						kdto.setTopic_html(datajo.getString("html"));
						kdto.setAnswer(datajo.getString("answer"));
						kdto.setPid(datajo.getString("parent_id"));
						kdto.setHtml(datajo.getString("html"));
						kdto.setAnswer_num(datajo.getString("answer_num"));
						kdto.setYongtu(datajo.getString("yongtu"));
						kdto.setKnowledge_id(datajo.getString("knowledge_id"));
						kdto.setKnowledge_name(datajo.getString("mulu2_name"));
						kdto.setCatalog_id(datajo.getString("catalog_id"));
						String question_type = datajo.getString("question_type");
						kdto.setQuestion_type(question_type);
						// A missing standard answer becomes "" instead of dropping the question.
						try {
							kdto.setAnswer_biaozhun_html(datajo.getString("answer_biaozhun_html"));//标准答案
						} catch (Exception e) {
							kdto.setAnswer_biaozhun_html("");
						}
						
						try {
							kdto.setAnalysis_html(datajo.getJSONArray("analysis"));
						} catch (Exception e) {//有些题型没有解析
							kdto.setAnalysis_html("");
						}				
						
						//如果是填空题 类型:4
						int count =0;
						// If answer_num cannot be parsed, count stays 0 and the blank answer list
						// is empty.
						if (Const.QUESTION_TYPE_STRING_BLANK.equals(question_type)) {
							try {
								count = Integer.parseInt(datajo.getString("answer_num"));
							} catch (Exception e) {
								//answer_num无法解析时按0个填空处理
							}
							List<String> TrueAnswerList=new ArrayList<String>();
							for (int k = 0; k < count; k++) {
								String trueanswer = datajo.getString("answer"+(k+1)+"_content");
								TrueAnswerList.add(trueanswer);
							}
							kdto.setBlankTrueAnswerList(TrueAnswerList);
						}
						
						if ("13".equals(question_type)) {
							List<EnglishSub> englishSubList=new ArrayList<EnglishSub>();
							String substring = datajo.getString("sub_question");
							JSONArray subArray = new JSONArray(substring);
							for (int j = 0; j < subArray.length(); j++) {
								JSONObject subobject = (JSONObject) subArray.opt(j);
								EnglishSub sub=new EnglishSub();
								sub.setId(subobject.getString("id"));//小题id
								sub.setPid(subobject.getString("parent_id"));//大题id
								sub.setCourse_id(subobject.getString("course_id"));//课程id
								sub.setAnswer(subobject.getString("answer"));//正确答案
								sub.setAnswer_num(subobject.getString("answer_num"));//答案个数
								sub.setKids(subobject.getString("knowledge_id"));//知识体系
								sub.setkName(subobject.getString("kname"));//知识体系中文
								sub.setHtml(subobject.getString("html"));
								
								String sub_fenlei = subobject.getString("fenlei");
								sub.setFenlei(sub_fenlei);//分类1是客观2是主观
								String q_type = subobject.getString("question_type");
								sub.setQuestion_type(q_type);//题型
								// For objective items (fenlei 1), each analysis entry overwrites
								// the last, so the final entry's html wins. An empty array leaves
								// the answer unset.
								if ("1".equals(sub_fenlei)) {
									// For fenlei "1", analysis must be array text, and its absence
									// throws and stops the list at this item.
									JSONArray subAnswerArray = new JSONArray(subobject.getString("analysis"));
									for (int k = 0; k < subAnswerArray.length(); k++) {
										JSONObject analysis = (JSONObject) subAnswerArray.opt(k);
										sub.setAnswer_biaozhun_html(analysis.getString("html"));
										Log.i("DataService", "yuwen_startexam setAnswer_biaozhun_html ="+sub.getAnswer_biaozhun_html());
									}
								}
								// Subjective items (fenlei 2) take the standard answer directly
								// from the sub-question.
								if ("2".equals(sub_fenlei)) {									
									sub.setAnswer_biaozhun_html(subobject.getString("answer_biaozhun_html"));
								}
								
								sub.setDf(subobject.getString("difficulty_level"));
								sub.setScore(subobject.getString("score"));
								englishSubList.add(sub);	
							}
							kdto.setEnglishSubList(englishSubList);
						}
					
						kdtoList.add(kdto);
					} catch (Exception e) {
						//解析出错时停止解析，返回已解析的题目
						Log.i("yuwen", "Data service 解析出错");
						// Parsing stops at the first bad item. Items already parsed are returned,
						// and all later items are dropped.
						return kdtoList;
					}							
					
				}
			} catch (Exception e) {
				Log.i("DataService", "Exception");
				e.printStackTrace();
			}
		} else {
			// Null here marks a missing reply, as opposed to the empty list returned for a failed
			// state.
			kdtoList=null;
			Log.i("DataService", "返回值为空");
		}
		return kdtoList;		
	}


	/**
	 * 解析提分秘籍返回信息
	 */
	public ReportDto yiguan_tifenmiji(String info) {
		// On "1", zhiliaourl becomes htmlurl, and zhenduanid is stored both as did and in
		// Const.HUIYIGUAN_ZHENDUANID. A parse error leaves the DTO with whatever was copied.
		ReportDto rdto = new ReportDto();
		Log.i("EnZhenduanReport", "是否获取提分秘籍 info=" + info);
		if (info != null) {
			try {
				JSONObject jo = new JSONObject(info);
				Log.i("yiguan_yuyanyingyong", "yiguan_tifenmiji info=" + info);
				String success = jo.getString("state");
				String message = jo.getString("message");
				rdto.success = success;
				rdto.message = message;
				if (success.equals("1")) {
					rdto.setHtmlurl(jo.getString("zhiliaourl"));
					rdto.setDid(jo.getString("zhenduanid"));
					Const.HUIYIGUAN_ZHENDUANID = jo.getString("zhenduanid");
					Log.i("yiguan_yuyanyingyong", "yiguan_tifenmiji" + "htmlurl=" + rdto.getHtmlurl() + "诊断id=" + rdto.getDid());
				} else {
					Log.i("DataService", "Data service 获取失败");
				}
			} catch (Exception e) {
				Log.i("DataService", "Exception");
				e.printStackTrace();
			}
		} else {
			Log.i("DataService", "返回值为空");
			rdto.success = "0";
			rdto.message = "信息获取失败";
		}
		return rdto;
	}

	/**
	 * 解析学霸专属返回信息，失败时返回 null
	 */
	public ReportDto yiguan_xuebazhuanshu(String info) {
		ReportDto rdto = new ReportDto();
		Log.i("yiguan_yuyanyingyong", "是否可以使用学霸专属 info=" + info);
		if (info != null) {
			try {
				JSONObject jo = new JSONObject(info);
				Log.i("yiguan_yuyanyingyong", "yiguan_xuebazhuanshu info=" + info);
				String success = jo.getString("state");
				String message = jo.getString("message");
				rdto.success = success;
				rdto.message = message;
				// States "1" and "2" both read tishengurl and zhenduanid. A missing one makes the
				// whole result null through the catch below.
				if (success.equals("1") || success.equals("2")) {
					rdto.setHtmlurl(jo.getString("tishengurl"));
					rdto.setDid(jo.getString("zhenduanid"));
					Log.i("yiguan_yuyanyingyong", "yiguan_xuebazhuanshu=" + rdto.getHtmlurl() + "诊断id=" + rdto.getDid());
				} else {
					Log.i("DataService", "Data service 获取失败");
				}
			} catch (Exception e) {
				rdto = null;
				Log.i("DataService", "Exception");
				e.printStackTrace();
			}
		} else {
			rdto = null;
			Log.i("DataService", "返回值为空");
		}
		return rdto;
	}
	
	/**
	 * 检查手机号码绑定情况
	 */
	public static UserInfo checkBinding(Task task) {
		// A null reply returns null rather than a failure object. For a parsed reply success and
		// message are copied, and username is required.
		String info = HttpQuery.httpPostQuest("http://service.example/ifdood_dev01/v2", "user/chackPhone.php", task.getTaskParam());
		UserInfo userInfo = new UserInfo();
		Log.i("DataService", "checkBinding 方法获取info" + info);
		if (info != null) {
			try {
				JSONObject jo = new JSONObject(info);
				String success = jo.getString("success");
				String message = jo.getString("message");
				userInfo.success = success;
				userInfo.message = message;
				userInfo.setUsername(jo.getString("username"));
			} catch (Exception e) {
				Log.i("DataService", "checkBinding Exception");
				e.printStackTrace();
			}
		} else {
			userInfo = null;
			Log.i("DataService", "返回值为空");
		}
		return userInfo;
	}
    /**
     * 判断用户是否注册过，请求失败时最多重试4次
     */
	public static UserInfo checkUserName(Task task) {
		int num = 0;
		String info = HttpQuery.httpPostQuest("http://service.example/ifdood_dev01/v2", "xitong/checkUserName.php", task.getTaskParam());

		// Only a null first reply starts the retries. num counts them, and after the fourth retry
		// num is 4, the loop ends, and at most five requests in all have been sent, with no delay
		// between them.
		if(info == null){
			do {
				num++;
				Log.i("username", "num：= " + num);
				info = HttpQuery.httpPostQuest("http://service.example/ifdood_dev01/v2", "xitong/checkUserName.php", task.getTaskParam());
				if(info != null){
					Log.i("username", "break num：= " + num);
					break;
				}
			} while (num < 4);

		}
		Log.i("username", "判断用户名是否存在：" + info);
		UserInfo userInfo = new UserInfo();
		if (info != null) {
			try {
				JSONObject jo = new JSONObject(info);
				String success = jo.getString("state");
				userInfo.setSuccess(success);
				if ("1".equals(success)) {
					userInfo.setIsReg(jo.getString("isReg"));
				} else if("0".equals(success)) {
					Log.i("username", "请求失败");
				}
				userInfo.setMessage(jo.getString("message"));
			} catch (Exception e) {
				Log.i("DataService", "Exception");
				e.printStackTrace();
			}
		} 
		else {
			// A reply still null after the retries gives success "2", the same value checkPhone
			// uses when there is no reply.
			userInfo.success = "2";
			userInfo.message = "网络异常，请检查网络";
			Log.i("DataService", "返回值为空");
		}
		return userInfo;
	}

	/**
	 * 判断手机号码是否绑定
	 */
	public static UserInfo checkPhone(Task task) {
		String info = HttpQuery.httpPostQuest("http://service.example/ifdood_dev01/v2", "xitong/findPassWord.php", task.getTaskParam());
		Log.i("findpass", "判断手机是否绑定checkPhone：" + info);
		UserInfo userInfo = new UserInfo();
		if (info != null) {
			try {
				JSONObject jo = new JSONObject(info);
				String success = jo.getString("state");
				userInfo.setSuccess(success);
				if ("1".equals(success)) {
					// userData must be a JSON object. Otherwise the cast throws, and success stays
					// as already set with no user id or phone.
					JSONObject jo1 = (JSONObject) jo.get("userData");
					userInfo.setUser_id(jo1.getString("userID"));
					userInfo.setStu_phone(jo1.getString("userPhone"));
				} else if("0".equals(success)) {
					userInfo.setMessage(jo.getString("message"));
				}
			} catch (Exception e) {
				Log.i("DataService", "Exception");
				e.printStackTrace();
			}
		} else {
			userInfo.success = "2";
			userInfo.message = "网络异常，请检查网络";
			Log.i("DataService", "返回值为空");
		}
		return userInfo;
	}
	
	/**
	 * 修改密码
	 */
	public static UserInfo changepassword(Task task) {
		String info = HttpQuery.httpPostQuest("http://service.example/ifdood_dev01/v2", "user/requestPassword.php", task.getTaskParam());
		Log.i("DataService", "修改密码是否成功：" + info);
		UserInfo userInfo = new UserInfo();
		if (info != null) {
			try {
				JSONObject jo = new JSONObject(info);
				String success = jo.getString("success");
				String message = jo.getString("message");
				userInfo.setSuccess(success);
				userInfo.setMessage(message);
			} catch (Exception e) {
				Log.i("DataService", "Exception");
				e.printStackTrace();
			}
		} else {
			// A null reply gives "fail" here, not "0".
			userInfo.success = "fail";
			userInfo.message = "网络异常，请检查网络";
			Log.i("DataService", "返回值为空");
		}
		return userInfo;
	}
	
	/**
	 * 设置中修改密码
	 */
	public static UserInfo settingupdatepsd(Task task) {
		String info = HttpQuery.httpPostQuest("http://service.example/ifdood_dev01/v2", "xitongshezhi/modifyPasswordInfo.php", task.getTaskParam());
		UserInfo userInfo = new UserInfo();
		Log.i("DataService", "settingupdatepsd 方法获取info" + info);
		if (info != null) {
			try {
				JSONObject jo = new JSONObject(info);
				String success = jo.getString("success");
				String message = jo.getString("message");
				// The exact success text is replaced with one that also asks the user to log in
				// again. Any other message passes through unchanged.
				if(message.equals("密码修改成功")){
					message = "密码修改成功，请重新登录";
				}
				userInfo.success = success;
				userInfo.message = message;
			} catch (Exception e) {
				Log.i("DataService", "Exception");
				e.printStackTrace();
			}
		} else {
			// A null reply gives "3" for this method.
			userInfo.success = "3";
			userInfo.message = "网络异常，请检查网络";
			Log.i("DataService", "返回值为空");
		}
		return userInfo;
	}
	
	/**
	 * 更换手机号
	 */
	public static UserInfo bindNewPhone(Task task){
		// Binds a new phone number. A null reply or a JSON error leaves success and message unset.
		String info = HttpQuery.httpPostQuest("http://service.example/ifdood_dev01/v2", "xitong/bangdingPhone.php", task.getTaskParam());
		Log.i("======","返回值:"+info);
		UserInfo userInfo = new UserInfo();
		if(info!=null){
			try {
				JSONObject jo = new JSONObject(info);
				userInfo.success = jo.getString("state");
				userInfo.message = jo.getString("message");
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return userInfo;
	}
	
	/**
	 * 请求学霸专属信息
	 */
	public static ReportDto yiguan_xuebazhuanshu(Task task) {
		String info = HttpQuery.httpPostListQuest("http://service.example/ifdood_dev01/v2", Const.YIGUAN_XUEBAZHUANSHU, task.getTaskParam());
		ReportDto rdto = new ReportDto();
		Log.i("yiguan_yuyanyingyong", "是否可以使用学霸专属 info=" + info);
		if (info != null) {
			try {
				JSONObject jo = new JSONObject(info);
				Log.i("yiguan_yuyanyingyong", "yiguan_xuebazhuanshu info=" + info);
				String success = jo.getString("state");
				String message = jo.getString("message");
				rdto.success = success;
				rdto.message = message;
				// Only state "1" reads the URL and id here, unlike the text parser, which also
				// accepts "2". Failures never make this method return null.
				if (success.equals("1")) {
					rdto.setHtmlurl(jo.getString("tishengurl"));
					rdto.setDid(jo.getString("zhenduanid"));
					Log.i("yiguan_yuyanyingyong", "yiguan_xuebazhuanshu=" + rdto.getHtmlurl() + "诊断id=" + rdto.getDid());
				} else {
					Log.i("DataService", "Data service 获取失败");
				}
			} catch (Exception e) {
				Log.i("DataService", "Exception");
				e.printStackTrace();
			}
		} else {
			rdto.success = "0";
			rdto.message = "信息获取失败";
			Log.i("DataService", "返回值为空");
		}
		return rdto;
	}

	/**
	 * 发送诊断详情，按返回的state判断成功
	 */
	public static KnowledgeDto getYiGuan_SendExerciseResultList(Task task) {
		// Sends the diagnosis details through the list helper, copying state and message. The
		// failure handling matches the other answer-list senders.
		String info = HttpQuery.httpPostListQuest("http://service.example/ifdood_dev01/v2",
				"english/sendZhenduanDetail.php", task.getTaskParam());
		KnowledgeDto kdto = new KnowledgeDto();
		Log.i("=====", "yiguan_sendXiangXiresultlist:" + info);
		if (info != null) {
			try {
				JSONObject jo = new JSONObject(info);
				kdto.setSuccess(jo.getString("state"));
				kdto.setMessage(jo.getString("message"));
				Log.i("DataService", "Data service 获取成功");
			} catch (Exception e) {
				Log.i("DataService", "Exception");
				e.printStackTrace();
			}
		} else {
			kdto.setSuccess("0");
			kdto.setMessage("信息获取失败");
			Log.i("DataService", "返回值为空");
	
		}
		return kdto;
	}
	
	/**
	 * 发送英语练习结果，按返回的state判断成功
	 */
	public static KnowledgeDto yiguan_sendENexerciseresultlist(Task task) {
		// Posts the English exercise results through the list helper, with the same state and
		// message copy.
		String info = HttpQuery.httpPostListQuest("http://service.example/ifdood_dev01/v2", "english/sendExerciseResultlist.php", task.getTaskParam());
		KnowledgeDto kdto = new KnowledgeDto();
		Log.i("======", "yiguan_sendENexerciseresultlist:" + info);
		if (info != null) {
			try {
					JSONObject jo = new JSONObject(info);
					kdto.setSuccess(jo.getString("state"));
					kdto.setMessage(jo.getString("message"));
					Log.i("DataService", "Data service 获取成功");
			} catch (Exception e) {
				Log.i("DataService", "Exception");
				e.printStackTrace();
			}
		} else {
			kdto.setSuccess("0");
			kdto.setMessage("信息获取失败");
			Log.i("DataService", "返回值为空");
		}
		return kdto;
	}

	public static List<EnrollmentInforItem> getStudentList(Task task) {

		// Fetches the enrollment student list. The "true" success flag is only logged, and data is
		// read either way.
		String info = HttpQuery.httpPostQuest(Const.SOSPATH, "api/recruit/list", task.getTaskParam());
		List<EnrollmentInforItem> studentInfos = new ArrayList<EnrollmentInforItem>();
		if (info != null) {
			Log.i("StudentList","获得的信息=====>" + info);
			try {
				JSONObject jo = new JSONObject(info);
				String sucess = jo.getString("success");
				if(sucess.equals("true")){
					Log.i("StudentList","获取信息成功");
				}else{
					Log.i("StudentList","获取信息失败");
				}
				JSONArray ja = jo.getJSONArray("data");
				// An empty data array returns null, the same as a null reply. A JSON error partway
				// returns the students read so far.
				if ( ja.length() > 0) {
					for (int i = 0; i < ja.length(); i++) {
						EnrollmentInforItem item = new EnrollmentInforItem();
						JSONObject jsonObject = ja.getJSONObject(i);
						item.setHasDetail(jsonObject.getString("hasDetail"));
						// Each entry needs nested student and diagnosis objects. A missing key in
						// either ends the list at that entry.
						JSONObject jStu = jsonObject.getJSONObject("student");
						item.setStuId(jStu.getString("id"));
						item.setName(jStu.getString("name"));
						item.setSex(jStu.getString("sex"));
						item.setBirthday(jStu.getString("birthday"));
						item.setMotherMobile(jStu.getString("motherMobile"));
						item.setFatherMobile(jStu.getString("fatherMobile"));
						item.setSchoolName(jStu.getString("schoolName"));
						item.setClassName(jStu.getString("className"));
						item.setAddress(jStu.getString("address"));
						item.setIntention(jStu.getString("intention"));
						item.setPersonality(jStu.getString("personality"));
						item.setCircumstance(jStu.getString("circumstance"));
						item.setRemarks(jStu.getString("remarks"));
						item.setGradeFlag(jStu.getString("gradeFlag"));

						JSONObject jDiagnosis = jsonObject.getJSONObject("diagnosis");
						item.setDiagnosisId(jDiagnosis.getString("id"));
						item.setCourse(jDiagnosis.getString("course"));
						item.setDiagnosisTime(jDiagnosis.getString("diagnosisTime"));
						item.setDiagnosisUrl(jDiagnosis.getString("diagnosisUrl"));
						item.setStartTime(jDiagnosis.getString("startTime"));
						item.setEndTime(jDiagnosis.getString("endTime"));
						item.setStatus(jDiagnosis.getString("status"));
						// The reply's transferFlag is stored through setTransferFag.
						item.setTransferFag(jDiagnosis.getString("transferFlag"));
						studentInfos.add(item);
					}
				}else{
					studentInfos = null;
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}else{
			Log.i("StudentList","没有获得数据");
			studentInfos = null;
		}
		return studentInfos;
	}




	/**
	 * 修改密码
	 */
	public static UserInfo changepasswordsos(Task task) {

		// Posts an update for the enrollment record and copies success and message. A null reply
		// gives "fail".
		String info = HttpQuery.httpPostQuest(Const.SOSPATH, "api/recruit/update", task.getTaskParam());
		Log.i("DataService", "修改密码是否成功：" + info);
		UserInfo userInfo = new UserInfo();
		if (info != null) {
			try {
				JSONObject jo = new JSONObject(info);
				String success = jo.getString("success");
				String message = jo.getString("message");
				userInfo.setSuccess(success);
				userInfo.setMessage(message);
			} catch (Exception e) {
				Log.i("DataService", "Exception");
				e.printStackTrace();
			}
		} else {
			userInfo.success = "fail";
			userInfo.message = "网络异常，请检查网络";
			Log.i("DataService", "返回值为空");
		}
        return userInfo;
        
	}



    /**
     * 提交学生及咨询信息
     */
	public static UserInfo updateStudentAndConsultInfo(Task task) {
		// Submits student and consultation data through HttpQuery.httpPostStudentInfor.
		// String.valueOf logs "null" when there is no reply.
		String info = HttpQuery.httpPostStudentInfor(Const.SOSPATH, "api/recruit/add_stu_diag", task.getTaskParam());
		Log.i("StudentAndConsultInfor", String.valueOf(info));
		UserInfo userInfo = new UserInfo();
		if(info != null){
			try {
				JSONObject jo = new JSONObject(info);
				String success = jo.getString("success");
				String message = jo.getString("message");
				userInfo.setSuccess(success);
				userInfo.setMessage(message);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}else{
			userInfo.success = "fail";
			userInfo.message = "网络异常，请检查网络";
			Log.i("DataService", "返回值为空");
		}
		return userInfo;
	}




	/**
	 * 获得更新版本信息
	 */
	public static UpdateApkInfoDto update(Task task) {
		// Checks for a new version. success and message are read after version_no, create_date and
		// url, so a missing version field leaves the status unset.
		String info = HttpQuery.httpPostQuest("http://service.example/ifdood_dev01/v2", "upgrade/checkversion.php", task.getTaskParam());
		UpdateApkInfoDto dto = new UpdateApkInfoDto();
		if (info != null){
			try {
				JSONObject jo = new JSONObject(info);
				dto.setA(jo.getString("version_no"));
				dto.setDate(jo.getString("create_date"));
				dto.setA_url(jo.getString("url"));
				dto.setSuccess(jo.getString("success"));
				dto.setMessage(jo.getString("message"));
			} catch (JSONException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			dto.setSuccess("0");
			dto.setMessage("网络异常，请检查网络");
		}
		return dto;
	}
	
	
	public static List<ConsultListInfo> getConsultList(Task task) {

		// Lists consultation records from "data". There is no status check, and an error keeps the
		// records already added.
		String info = HttpQuery.httpPostQuest(Const.SOSPATH, "api/recruit/consultation_logs", task.getTaskParam());
		Log.e("iiiiiiiii", "" + info);
		List<ConsultListInfo> listInfos = new ArrayList<ConsultListInfo>();
		if (info != null) {
			try {
				JSONObject jo = new JSONObject(info);
				JSONArray ja = jo.getJSONArray("data");
				for (int i = 0; i < ja.length(); i++) {
					ConsultListInfo consultListInfo = new ConsultListInfo();
					JSONObject joinfo = ja.getJSONObject(i);
					consultListInfo.setId(joinfo.getString("id"));
					consultListInfo.setdId(joinfo.getString("dId"));
					consultListInfo.setIntention(joinfo.getString("intention"));
					consultListInfo.setPersonality(joinfo.getString("personality"));
					consultListInfo.setCircumstance(joinfo.getString("circumstance"));
					consultListInfo.setRemarks(joinfo.getString("remarks"));
					consultListInfo.setCreateBy(joinfo.getString("createBy"));
					consultListInfo.setCreateTime(joinfo.getString("createTime"));
					consultListInfo.setTeacherId(joinfo.getString("teacherId"));

					listInfos.add(consultListInfo);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}catch (Exception e) {
				e.printStackTrace();
			}
		}
		return listInfos;
	}
	
}
