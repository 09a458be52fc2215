package com.my.student_for_androidpad_enrollment.content.service;

import android.util.Log;
import com.my.student_for_androidpad_enrollment.content.dto.BaiduPushDto;
import com.my.student_for_androidpad_enrollment.content.dto.BookDots;
import com.my.student_for_androidpad_enrollment.content.dto.BookDto;
import com.my.student_for_androidpad_enrollment.content.dto.CharpterData;
import com.my.student_for_androidpad_enrollment.content.dto.PushOnDto;
import com.my.student_for_androidpad_enrollment.content.dto.ReportDto;
import com.my.student_for_androidpad_enrollment.content.dto.UserInfo;
import com.my.student_for_androidpad_enrollment.content.util.Charpter;
import com.my.student_for_androidpad_enrollment.content.util.CharpterSection;
import com.my.student_for_androidpad_enrollment.content.util.CharpterSectionOrder;
import com.my.student_for_androidpad_enrollment.content.util.Const;
import com.my.student_for_androidpad_enrollment.content.util.HttpQuery;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class DataService {

    public final static String TAG = "DataService";


    private static DataService dataService;
    public static String msg;
    public static String success;
    public static String tishengid;
    public static int which;
    public static int zhenduanid;
    public static String zhiliaoid;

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
        Log.i("Login", "下载数据");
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
                if (success.equals("1")){
                    userInfo.setUser_id(jo.getString("id"));
                    userInfo.setStudent_school(jo.getString("student_school"));
                    userInfo.setUsername(jo.getString("username"));
                    userInfo.setStu_phone(jo.getString("student_phone"));
                    Log.i(TAG, "Data service 获取成功");
                } else if(success.equals("0")){
                    Log.i(TAG, "Data service 获取失败");
                }
                userInfo.success = success;
                userInfo.message = message;
            } catch (Exception e) {
                Log.i(TAG, "Exception");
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
                        chaps = new ArrayList<CharpterData>();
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
        List<CharpterData> chaps = null;
        if (info != null) {
            String s = info.replace("&", "&amp;");
            try {
                // 通过Json对数据初步解析
                JSONObject jo = new JSONObject(s);
                String list = jo.getString("tree");

                Log.i("welcom>>>", "HuiYIGUAN_info=" + s);
                Log.i("welcom>>>", "HuiYIGUAN_jo=" + jo);
                Log.i("welcom>>>", "HuiYIGUAN_list=" + list);
                if (!list.equals("")) {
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
        String info = HttpQuery.httpGetAuthCode(276, "http://sms.service.example/sms/sms/productValidateCode", task.getTaskParam());
        Log.i(TAG, "getAuthCode 方法获取info" + info);
        UserInfo userInfo = new UserInfo();//对返回的心事数据进行解析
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
                        message = "童鞋一个小时只有获取6次验证码的机会哦！请过" + jo.getString("msg") + "分钟再进行获取验证码！";
                        break;
                }
                userInfo.setMessage(message);
            } catch (Exception e) {
                Log.i(TAG, "Exception");
            }
        } else {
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
                                        dto2.add(bookDto);
                                    }
                                }

                            }
                        }
                    }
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

}
