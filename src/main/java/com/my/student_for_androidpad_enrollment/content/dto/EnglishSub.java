/*
 * Holds one sub-question with its ids, content html, type, blank count, correct blank answers,
 * knowledge point and video references, full score, and the student's answer, score and result.
 * Most strings start empty, but course_id, score2 and result start at "0", so a sub-question that
 * was never answered still reads as a zero score and zero result. Counts and scores are kept as
 * strings, so callers must parse them before doing arithmetic.
 */
package com.my.student_for_androidpad_enrollment.content.dto;

import java.util.List;

/**
 * 小题数据
 *
 */
public class EnglishSub {

    private String id = "";//小题id
    private String answer = "";//学生答案
    private String html = "";//题目内容
    private String question_type = "";//题目类型
    /**
     * Held as text; to compare it with the size of BlankTrueAnswerList, a caller must first parse
     * it, and an empty value does not parse as a number.
     */
    private String answer_num = "";//填空的个数
    /**
     * Starts null, not empty, so code that loops over the blanks must check for null.
     */
    private List<String> BlankTrueAnswerList = null;//填空的答案 数组
    private String pid = "";
    private String df = "";
    private String kids = ""; //小题知识点id
    private String kName = "";//知识点 名称
    private String cc_id = "";
    private String video_name = ""; //题目讲解视频 名称
    private String qid = "";
    private String score = "";//满分
    private String fenlei = "";
    private String answer_biaozhun_html = "";//中文 小题的 答案
    /**
     * Defaults to "0" and not to empty, unlike the other ids in this class.
     */
    private String course_id = "0";
    /**
     * Starts at "0", so an unscored sub-question reads as a zero score, not as a missing one.
     */
    private String score2 = "0";//中文 小题 得分
    private String user_answer = ""; //中文 小题 用户 做的答案
    /**
     * Starts at "0" and not empty, so a result that was never set cannot be told apart from an
     * explicit "0".
     */
    private String result = "0"; //中文 小题 用户答题结果

    public String getkName() {
        return kName;
    }

    public void setkName(String kName) {
        this.kName = kName;
    }

    public String getUser_answer() {
        return user_answer;
    }

    public void setUser_answer(String user_answer) {
        this.user_answer = user_answer;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getScore2() {
        return score2;
    }

    public void setScore2(String score2) {
        this.score2 = score2;
    }

    public String getCourse_id() {
        return course_id;
    }

    public void setCourse_id(String course_id) {
        this.course_id = course_id;
    }

    public String getAnswer_biaozhun_html() {
        return answer_biaozhun_html;
    }

    public void setAnswer_biaozhun_html(String answer_biaozhun_html) {
        this.answer_biaozhun_html = answer_biaozhun_html;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getFenlei() {
        return fenlei;
    }

    public void setFenlei(String fenlei) {
        this.fenlei = fenlei;
    }

    public String getQid() {
        return qid;
    }

    public void setQid(String qid) {
        this.qid = qid;
    }

    public String getCc_id() {
        return cc_id;
    }

    public void setCc_id(String cc_id) {
        this.cc_id = cc_id;
    }

    public String getVideo_name() {
        return video_name;
    }

    public void setVideo_name(String video_name) {
        this.video_name = video_name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getHtml() {
        return html;
    }

    public void setHtml(String html) {
        this.html = html;
    }

    public String getQuestion_type() {
        return question_type;
    }

    public void setQuestion_type(String question_type) {
        this.question_type = question_type;
    }

    public String getAnswer_num() {
        return answer_num;
    }

    public void setAnswer_num(String answer_num) {
        this.answer_num = answer_num;
    }

    public List<String> getBlankTrueAnswerList() {
        return BlankTrueAnswerList;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show through
     * getBlankTrueAnswerList.
     */
    public void setBlankTrueAnswerList(List<String> blankTrueAnswerList) {
        BlankTrueAnswerList = blankTrueAnswerList;
    }

    public String getDf() {
        return df;
    }

    public void setDf(String df) {
        this.df = df;
    }

    public String getKids() {
        return kids;
    }

    public void setKids(String kids) {
        this.kids = kids;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }
}
