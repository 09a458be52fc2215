/*
 * Holds five string fields, kid, lastQid, last_true, last_answer and df, each starting empty so an
 * unset value reads as "" and not null. last_true is text and not a boolean, so callers must
 * compare its content.
 */
package com.my.student_for_androidpad_enrollment.content.dto;

/**
 * 中文 知识精练 获取上道题目的答案
 */
public class LastQuestion  {

    private String kid = "";
    private String lastQid = "";
    private String last_true = "";
    private String last_answer = "";
    private String df = "";

    public String getKid() {
        return kid;
    }

    public void setKid(String kid) {
        this.kid = kid;
    }

    public String getLastQid() {
        return lastQid;
    }

    public void setLastQid(String lastQid) {
        this.lastQid = lastQid;
    }

    public String getLast_true() {
        return last_true;
    }

    public void setLast_true(String last_true) {
        this.last_true = last_true;
    }

    public String getLast_answer() {
        return last_answer;
    }

    public void setLast_answer(String last_answer) {
        this.last_answer = last_answer;
    }

    public String getDf() {
        return df;
    }

    public void setDf(String df) {
        this.df = df;
    }

}
