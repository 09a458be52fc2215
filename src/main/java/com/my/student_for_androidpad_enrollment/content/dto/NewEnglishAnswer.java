/*
 * Carries one answer as six fields that all start at "": exerciseId, result, answer, df, kids and
 * pid. Each is read and written through plain accessors that store values unchanged.
 */
package com.my.student_for_androidpad_enrollment.content.dto;

public class NewEnglishAnswer {

    private String exerciseId;
    private String result;
    private String answer;
    /**
     * Typed Object, so setDf accepts any value. It starts as the String "", but readers must check
     * its runtime type before casting.
     */
    private Object df;
    private String kids;
    private String pid;

    public NewEnglishAnswer()
    {
        result = "";
        exerciseId = "";
        answer = "";
        df = "";
        kids = "";
        pid = "";
    }

    public String getExerciseId() {
        return exerciseId;
    }

    public void setExerciseId(String exerciseId) {
        this.exerciseId = exerciseId;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public Object getDf() {
        return df;
    }

    public void setDf(Object df) {
        this.df = df;
    }

    /**
     * Spelled with a lowercase k after get/set, so callers must write getkids and setkids exactly.
     */
    public String getkids() {
        return kids;
    }

    public void setkids(String kids) {
        this.kids = kids;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }
}
