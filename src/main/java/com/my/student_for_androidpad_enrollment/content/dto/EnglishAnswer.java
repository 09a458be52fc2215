/*
 * Holds one answer record with the type, userID, exercise, bookid, zhangid, jieid and course ids,
 * the answer text and its result, plus the kids string and the complete flag. Every string starts
 * empty and complete starts false, so no field reads as null unless a setter stores null.
 */
package com.my.student_for_androidpad_enrollment.content.dto;

public class EnglishAnswer {

    private String type = "";
    private String userID = "";
    private String result = "";
    private String exerciseId = "";
    private String bookid = "";
    private String answer = "";
    private String zhangid = "";
    private String jieid = "";
    private String course_id = "";

    private String kids = "";//题目主键 id串 "1,2,3"
    private boolean complete = false; //是否做完最后一题

    /**
     * Sets every field to its declared initial value again, so a new instance always starts with
     * all strings empty and complete false.
     */
    public EnglishAnswer() {
        this.type = "";
        this.userID = "";
        this.result = "";
        this.exerciseId = "";
        this.bookid = "";
        this.answer = "";
        this.zhangid = "";
        this.jieid = "";
        this.course_id = "";
        this.kids = "";
        this.complete = false;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getExerciseId() {
        return exerciseId;
    }

    public void setExerciseId(String exerciseId) {
        this.exerciseId = exerciseId;
    }

    public String getBookid() {
        return bookid;
    }

    public void setBookid(String bookid) {
        this.bookid = bookid;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getZhangid() {
        return zhangid;
    }

    public void setZhangid(String zhangid) {
        this.zhangid = zhangid;
    }

    public String getJieid() {
        return jieid;
    }

    public void setJieid(String jieid) {
        this.jieid = jieid;
    }

    public String getCourse_id() {
        return course_id;
    }

    public void setCourse_id(String course_id) {
        this.course_id = course_id;
    }

    public String getKids() {
        return kids;
    }

    /**
     * Stored as one string with no check of its format; callers must build the comma-separated
     * form themselves.
     */
    public void setKids(String kids) {
        this.kids = kids;
    }

    /**
     * Uses a get prefix for a boolean, so callers must call getComplete and not isComplete.
     */
    public boolean getComplete() {
        return complete;
    }

    public void setComplete(boolean complete) {
        this.complete = complete;
    }
}
