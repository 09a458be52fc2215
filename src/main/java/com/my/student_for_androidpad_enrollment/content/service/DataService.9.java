package com.my.student_for_androidpad_enrollment.content.service;

import android.util.Log;

import com.my.student_for_androidpad_enrollment.content.activity.HuiYiGuan.EnZhiShiActivity;
import com.my.student_for_androidpad_enrollment.content.dto.EnZhiShi;
import com.my.student_for_androidpad_enrollment.content.dto.EnglishSub;
import com.my.student_for_androidpad_enrollment.content.dto.KnowledgeDto;
import com.my.student_for_androidpad_enrollment.content.util.Const;
import com.my.student_for_androidpad_enrollment.content.util.HttpQuery;
import com.my.student_for_androidpad_enrollment.content.util.LogUtil;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Parses server JSON replies for the English diagnosis, push-question and treatment screens into
 * DTOs. Every parser catches its own exceptions and reports failure through a "0" success flag or
 * an empty list instead of throwing.
 */
public class DataService {

    /**
     * Only getTuiti_TiSheng and getTuiti_Zhiliao write this. The other parsers declare locals of
     * the same name, so it holds the state of the last of those two calls, shared by every caller.
     */
    public static String success;
    /**
     * Only getTuiti_Zhiliao sets this. getXueBa_TiSheng reads the same key into a local and leaves
     * this untouched.
     */
    public static int zhenduanid;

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
     * The body of info is never parsed. Success is "1" whenever any reply arrived and "0" only for
     * null.
     */
    public KnowledgeDto getYiGuan_SendExerciseResultList(String info){
        KnowledgeDto kdto = new KnowledgeDto();
        Log.i("=====","yiguan_sendXiangXiresultlist:"+info);
        if (info != null) {
            try {
                kdto.setSuccess("1");
                kdto.setMessage("信息获取成功");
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
     * As above, only a null reply counts as failure; the content is not inspected.
     */
    public KnowledgeDto yiguan_sendENexerciseresultlist(String info){
        KnowledgeDto kdto = new KnowledgeDto();
        Log.i("======","yiguan_sendENexerciseresultlist:"+info);
        if (info != null) {
            try {
                kdto.setSuccess("1");
                kdto.setMessage("信息获取成功");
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
     * Both branches repeat the request until a non-null reply arrives, with no delay or attempt
     * limit. This call returns only after the server answers.
     */
    public static List<KnowledgeDto> getYiGuan_StartZhiLiao(Task task){
        String info;
        List<KnowledgeDto> list=null;
        // This branch posts to the same endpoint as yiguan_tuiti but parses with getXueBa_TiSheng,
        // which also keeps the diagnosis id, difficulty and cc_id.
        if("270".equals(Const.NEWENGLISHTAG)) {
            do {
                info = HttpQuery.httpPostQuest("http://service.example/ifdood_dev01/v2", Const.YIGUAN_XUEBA_GETTISHENG, task.getTaskParam());
            } while (info == null);//防止请求为空
            list = getXueBa_TiSheng(info);
        }
        else {

            do {
                info = HttpQuery.httpPostQuest("http://service.example/ifdood_dev01/v2", "english/startZhiliao.php", task.getTaskParam());
            } while (info == null);//防止请求为空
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
                                if (datajo.getString("question_type").equals("4")){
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
                                        if (subobject.getString("question_type").equals("4")){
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

}
