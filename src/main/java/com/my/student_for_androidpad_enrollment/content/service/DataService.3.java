package com.my.student_for_androidpad_enrollment.content.service;

import android.util.Log;
import com.my.student_for_androidpad_enrollment.content.dto.EnglishSub;
import com.my.student_for_androidpad_enrollment.content.dto.KnowledgeDto;
import com.my.student_for_androidpad_enrollment.content.dto.KnowledgeDtos;
import com.my.student_for_androidpad_enrollment.content.dto.ReportDto;
import com.my.student_for_androidpad_enrollment.content.util.Const;
import com.my.student_for_androidpad_enrollment.content.util.HttpQuery;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DataService {
    public static String success;

    /**
     * 技能训练发送答题结果列表
     */
    public static KnowledgeDtos sendexerciseresultlist(Task task) {
        String  info = null;
        info=HttpQuery.httpPostListQuest("http://server.example/ifdood_dev01/v2","english/sendExerciseResultlist.php", task.getTaskParam());
        KnowledgeDtos kdto = new KnowledgeDtos();
        Log.i("DataService", "liangongfang_sendexerciseresultlist" + info);
        if (info != null) {
            try {
                kdto.setState(1);
                kdto.setMessage("信息获取成功");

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
                    String df = jo.getString("df");

                    JSONObject datajo = new JSONObject(data);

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
                            if(datajo.getString("question_type").equals("4")){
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
         String  info = null;
        String testid = "1";
        KnowledgeDto kdto = new KnowledgeDto();
        // Re-request until a question with a non-zero id arrives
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
                        break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        while (testid.equals("0") || info == null);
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
                        if(datajo.getString("question_type").equals("4")){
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
        String  info = null;
        info = HttpQuery.httpPostQuest("http://server.example/ifdood_dev01/v2", "yiguan/startExamEN.php", task.getTaskParam());

        List<KnowledgeDto> kdtoList = new ArrayList<KnowledgeDto>();


        Log.i("DataService", "yiguan_startexamen" + info);
        if (info != null) {
            try {
                JSONObject jo = new JSONObject(info);
                String success = jo.getString("state");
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
                            String type = datajo.getString("question_type");
                            kdto.setExerciseId(datajo.getString("id"));
                            kdto.setKnowledge_id(datajo.getString("knowledge_id"));
                            kdto.setCourse_id(datajo.getString("course_id"));
                            try {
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

                            if (type.equals("4")) {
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
}
