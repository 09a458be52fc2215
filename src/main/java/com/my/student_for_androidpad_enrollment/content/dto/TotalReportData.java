/*
 * Holds an overall report: public success and message fields, six counts kept as Strings, and a
 * list of SubjectReportData entries. The constructor sets the Strings to "" but leaves the list
 * null. The list exists only after setSubjectReportDataList is called. Getters return stored
 * values unchanged; no total here is computed from the subject list.
 */
package com.my.student_for_androidpad_enrollment.content.dto;

import java.util.List;

public class TotalReportData {

    /**
     * Public and without accessors, unlike the count fields below.
     */
    public String success;
    public String message;
    private String UpGradeCount; //升段数
    private String TotalZhenduanCount; //出卷数
    private String FindQuestionCount; //提问数
    private String SuccessZhiliaoCount; //治疗成功数
    private String ZhinengTishengCount; //智能提升数
    private String WaitZhenduan; //待诊断数
    /**
     * Null after construction. Check before iterating, since a for-each over null throws
     * NullPointerException.
     */
    private List<SubjectReportData> subjectReportDataList = null; //单科报告

    public TotalReportData() {
        this.success = "";
        this.message = "";
        this.UpGradeCount = "";
        this.TotalZhenduanCount = "";
        this.FindQuestionCount = "";
        this.SuccessZhiliaoCount = "";
        this.ZhinengTishengCount = "";
        this.WaitZhenduan = "";
    }

    /**
     * Returns the stored text, such as "3", not a number; parse before comparing or adding.
     */
    public String getUpGradeCount() {
        return UpGradeCount;
    }

    public void setUpGradeCount(String upGradeCount) {
        UpGradeCount = upGradeCount;
    }

    public String getTotalZhenduanCount() {
        return TotalZhenduanCount;
    }

    public void setTotalZhenduanCount(String totalZhenduanCount) {
        TotalZhenduanCount = totalZhenduanCount;
    }

    public String getFindQuestionCount() {
        return FindQuestionCount;
    }

    public void setFindQuestionCount(String findQuestionCount) {
        FindQuestionCount = findQuestionCount;
    }

    public String getSuccessZhiliaoCount() {
        return SuccessZhiliaoCount;
    }

    public void setSuccessZhiliaoCount(String successZhiliaoCount) {
        SuccessZhiliaoCount = successZhiliaoCount;
    }

    public String getZhinengTishengCount() {
        return ZhinengTishengCount;
    }

    public void setZhinengTishengCount(String zhinengTishengCount) {
        ZhinengTishengCount = zhinengTishengCount;
    }

    public String getWaitZhenduan() {
        return WaitZhenduan;
    }

    public void setWaitZhenduan(String waitZhenduan) {
        WaitZhenduan = waitZhenduan;
    }

    /**
     * May return null if the list was never set or was set to null.
     */
    public List<SubjectReportData> getSubjectReportDataList() {
        return subjectReportDataList;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show through
     * getSubjectReportDataList.
     */
    public void setSubjectReportDataList(List<SubjectReportData> subjectReportDataList) {
        this.subjectReportDataList = subjectReportDataList;
    }
}
