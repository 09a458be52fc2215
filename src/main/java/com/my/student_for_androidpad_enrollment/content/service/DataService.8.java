package com.my.student_for_androidpad_enrollment.content.service;

import android.util.Log;
import com.my.student_for_androidpad_enrollment.content.dto.EffectInfo;
import com.my.student_for_androidpad_enrollment.content.dto.EnglishSub;
import com.my.student_for_androidpad_enrollment.content.dto.ExerciseidAndPid;
import com.my.student_for_androidpad_enrollment.content.dto.KnowledgeDto;
import com.my.student_for_androidpad_enrollment.content.dto.PK;
import com.my.student_for_androidpad_enrollment.content.dto.PK_Result;
import com.my.student_for_androidpad_enrollment.content.dto.Skill;
import com.my.student_for_androidpad_enrollment.content.dto.Student;
import com.my.student_for_androidpad_enrollment.content.dto.UserInfo;
import com.my.student_for_androidpad_enrollment.content.util.Const;
import com.my.student_for_androidpad_enrollment.content.util.HttpQuery;
import com.my.student_for_androidpad_enrollment.content.util.LogUtil;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取远端数据的接口
 *
 */
public class DataService {

    public static String msg;
    public static String success;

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

                        if (question_type.equals("4")) {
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
                            String sub = sub_english;
                            JSONArray jsonArray_sub = new JSONArray(sub);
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


                    String nb = jo.getString("userInfo");
                    JSONObject joinfo = new JSONObject(nb);
                    nb = joinfo.getString("othinfo");

                    JSONObject object = new JSONObject(nb);
                    Student student = new Student();
                    student.setStudent_id(object.getString("id"));
                    student.setStudent_name(object.getString("student_name"));
                    student.setNick(object.getString("nick"));
                    student.setPic(object.getString("pic"));
                    student.setShanchang(object.getString("course_name"));
                    student.setSchoolname(object.getString("student_school"));
                    String pk1 = object.getString("pk");
                    JSONObject tiaozhan = new JSONObject(pk1);
                    student.setRank(tiaozhan.getString("pkrank"));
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
        String info = HttpQuery.httpPostQuest("http://api.example/dev01/v2", "tiaozhan/endExam.php", task.getTaskParam());
        Log.i("DataService", "stumsg_receivemsg" + info);
        return info;
    }

    /**
     * 梁弓坊 英语 提交
     */
    public static String liangongfang_english_insert_records(Task task) {
        String info = HttpQuery.httpPostQuest("http://api.example/dev01/v2", "tiaozhan/insertLiangongrecords.php", task.getTaskParam());
        Log.i("DataService", "stumsg_receivemsg" + info);
        return info;
    }

    /**
     * 梁弓坊 英语 获取答案
     */
    public static ArrayList<ExerciseidAndPid> liangongfang_english_send_exercise_result_list(Task task) {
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
        String info = HttpQuery.httpPostQuest("http://api.example/dev01/v2", "tiaozhan/endExam.php", task.getTaskParam());
        Log.i("DataService", "stumsg_receivemsg" + info);
        return info;
    }

    public static String liangongfang_lk_insert_records(Task task) {
        String info = HttpQuery.httpPostQuest("http://api.example/dev01/v2", "tiaozhan/insertLiangongrecords.php", task.getTaskParam());
        Log.i("DataService", "stumsg_receivemsg" + info);
        return info;
    }

    /**
     * 梁弓坊理科，提交答案
     */
    public static ArrayList<ExerciseidAndPid> liangongfang_lk_send_exercise_result_list(Task task) {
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
        final String info = HttpQuery.httpPostQuest("http://api.example/dev01/v2", Const.GET_ZHENDUAN_EFFECT, task.getTaskParam());
        Log.i("======", "保存个人真实信息返回数据：" + info);
        EffectInfo userInfo = new EffectInfo();
        if (info != null) {
            JSONObject jo;
            try {
                jo = new JSONObject(info);
                String success = jo.getString("state");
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
     * 语言应用
     */
    public List<KnowledgeDto> yiguan_yuyanyingyong(String info) {

        JSONObject jo = null;
        List<KnowledgeDto> kdtoList = new ArrayList<>();
        Log.i("======", "完型阅读返回值" + info);
        if (info != null) {
            try {
                jo = new JSONObject(info);
                success = jo.getString("state");
                msg = jo.getString("message");

                if (success.equals("1")) {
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
}
