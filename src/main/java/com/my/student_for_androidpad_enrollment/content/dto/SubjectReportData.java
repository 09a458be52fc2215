/*
 * Holds one subject's row of report figures, a name plus four counts and a rate. All are Strings
 * that start at "" and pass through plain accessors. TotalReportData keeps a list of these as its
 * per-subject entries.
 */
package com.my.student_for_androidpad_enrollment.content.dto;

public class SubjectReportData {
    private String name = "";
    private String TotalZhenduanCount = ""; //诊断次数
    private String TotalZhiliaoCount = ""; //治疗次数
    private String TotalAnswerCount = ""; //题目量
    /**
     * Text, not a number; the class checks no range or format, so parse before computing with it.
     */
    private String RightRate = ""; //正确率

    /**
     * Repeats the field initializers; each field is "" either way.
     */
    public SubjectReportData() {
        this.name = "";
        this.TotalZhenduanCount = "";
        this.TotalZhiliaoCount = "";
        this.TotalAnswerCount = "";
        this.RightRate = "";
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTotalZhenduanCount() {
        return TotalZhenduanCount;
    }

    /**
     * The parameter differs from the field only in its first letter's case, so the assignment
     * needs no this.
     */
    public void setTotalZhenduanCount(String totalZhenduanCount) {
        TotalZhenduanCount = totalZhenduanCount;
    }

    public String getTotalZhiliaoCount() {
        return TotalZhiliaoCount;
    }

    public void setTotalZhiliaoCount(String totalZhiliaoCount) {
        TotalZhiliaoCount = totalZhiliaoCount;
    }

    public String getTotalAnswerCount() {
        return TotalAnswerCount;
    }

    public void setTotalAnswerCount(String totalAnswerCount) {
        TotalAnswerCount = totalAnswerCount;
    }

    public String getRightRate() {
        return RightRate;
    }

    public void setRightRate(String rightRate) {
        RightRate = rightRate;
    }
}
