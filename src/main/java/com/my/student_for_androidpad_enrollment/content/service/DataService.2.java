package com.my.student_for_androidpad_enrollment.content.service;

import android.util.Log;
import com.my.student_for_androidpad_enrollment.content.dto.BookAndSubjectBuy;
import com.my.student_for_androidpad_enrollment.content.dto.BookDto;
import com.my.student_for_androidpad_enrollment.content.dto.CharpterData;
import com.my.student_for_androidpad_enrollment.content.dto.UserInfo;
import com.my.student_for_androidpad_enrollment.content.util.CharpterSection;
import com.my.student_for_androidpad_enrollment.content.util.CharpterSectionOrder;
import com.my.student_for_androidpad_enrollment.content.util.ConfigCacheUtil;
import com.my.student_for_androidpad_enrollment.content.util.Const;
import com.my.student_for_androidpad_enrollment.content.util.Constants;
import com.my.student_for_androidpad_enrollment.content.util.HttpQuery;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Static helpers that post requests to the server, parse the JSON replies into user,
 * book and chapter objects, and read or write the local cache for chapter lists.
 */
public class DataService {
    public static UserInfo user_savebanben(Task task) {
        UserInfo dto = new UserInfo();

        String gerenxinxi = HttpQuery.httpPostQuest("http://service.example/ifdood_dev01/v2", "user/saveBanben.php",
                task.getTaskParam());

        Log.i("DataService", "gerenxinxi_getgerenxinxi" + gerenxinxi);
        if (gerenxinxi != null) {
            try {
                // 生成jo
                JSONObject jo = new JSONObject(gerenxinxi);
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

    public static String success;

    /**
     * 获取用户权限功能
     */
    public static UserInfo user_userpower(Task task) {
        UserInfo dto = new UserInfo();

        String gerenxinxi = HttpQuery.httpPostQuest("http://service.example/ifdood_dev01/v2", Const.USER_USERPOWER,
                task.getTaskParam());

        Log.i("DataService", "USER_USERPOWER" + gerenxinxi);
        if (gerenxinxi != null) {
            try {
                // 生成jo
                JSONObject jo = new JSONObject(gerenxinxi);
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
                Const.CURRENT_XUEDUAN = xueduan;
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
                    if (jo.isNull("schoolname"))
                        dto.setSchoolname("");
                    else
                        dto.setSchoolname(jo.getString("schoolname"));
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
        String HuiYIGUAN = new String();
        List<CharpterData> list = null;
        String cacheString = ConfigCacheUtil.getUrlCache(
                Constants.HUIYIGUAN_ZHISHIDIAN + task.getTaskParam().get("courseID").toString(),
                ConfigCacheUtil.ConfigCacheModel.CONFIG_CACHE_MODEL_ML);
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
        if (cacheString == null) {
            ConfigCacheUtil.setUrlCache(HuiYIGUAN,
                    Constants.HUIYIGUAN_ZHISHIDIAN + task.getTaskParam().get("courseID").toString());
        }
        return list;
    }

    /**
     * 获取炼功房的内容
     */
    public static List<CharpterData> liangongfang_getchapters(Task task) {
        String HuiYIGUAN = new String();
        List<CharpterData> list = null;
        String cacheString = ConfigCacheUtil.getUrlCache(
                Constants.LIANGONGFANG_CHARPTERS + task.getTaskParam().get("courseID").toString(),
                ConfigCacheUtil.ConfigCacheModel.CONFIG_CACHE_MODEL_ML);
        if (cacheString != null) {
            HuiYIGUAN = cacheString;
        } else {
            HuiYIGUAN = HttpQuery.httpPostQuest("http://service.example/ifdood_dev01/v2", "tiaozhan/getChapters.php",
                    task.getTaskParam());
            Log.i("==========", "练功房获取章节目录返回数据：" + HuiYIGUAN);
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
        if (cacheString == null) {
            ConfigCacheUtil.setUrlCache(HuiYIGUAN,
                    Constants.LIANGONGFANG_CHARPTERS + task.getTaskParam().get("courseID").toString());
        }
        return list;
    }

    /**
     * 获取回忆馆的考点内容
     */
    public static List<CharpterData> yiguan_getchapters2(Task task) {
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
            // 生成jo
            HuiYIGUAN = HuiYIGUAN.replace("&", "&amp;");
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
            if (cacheString == null) {
                ConfigCacheUtil.setUrlCache(HuiYIGUAN,
                        Constants.HUIYIGUAN_KAODIAN + task.getTaskParam().get("courseID").toString());
            }
            Log.i("DataService", "返回值为空");
        }

        return list;
    }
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
            // 生成jo
            HuiYIGUAN = HuiYIGUAN.replace("&", "&amp;");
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
            if (cacheString == null) {
                ConfigCacheUtil.setUrlCache(HuiYIGUAN,
                        Constants.HUIYIGUAN_KAODIAN + task.getTaskParam().get("courseID").toString());
            }
            Log.i("DataService", "返回值为空");
        }

        return list;
    }
}
