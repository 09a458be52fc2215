/*
 * Holds one student record from the recruit list together with that student's diagnosis details.
 * Being Serializable, it can be put whole into an Intent or Bundle, and all its fields are Strings
 * or booleans. The string fields start as empty strings, so getters return "" rather than null
 * unless a setter was given null. statusOK and isConsult start false. Intention, personality,
 * circumstance, remarks, gradeFlag and endTime have setters only.
 */
package com.my.student_for_androidpad_enrollment.content.dto;

import java.io.Serializable;

/**
 * 招生管理: 一个学生和他的诊断 (api/recruit/list)
 */
public class EnrollmentInforItem implements Serializable {

    /**
     * A string flag, stored as given; nothing in this class interprets it.
     */
    private String hasDetail = "";
    private String stuId = "";
    private String name = "";
    private String sex = "";
    private String birthday = "";
    private String motherMobile = "";
    private String fatherMobile = "";
    private String schoolName = "";
    private String className = "";
    private String address = "";
    private String intention = "";
    private String personality = "";
    private String circumstance = "";
    private String remarks = "";
    private String gradeFlag = "";
    /**
     * From here to endTime the fields describe the diagnosis; startTime has a getter but endTime
     * is write-only.
     */
    private String diagnosisId = "";
    private String course = "";
    private String diagnosisTime = "";
    private String diagnosisUrl = "";
    private String startTime = "";
    private String endTime = "";
    /**
     * status is kept as received, separate from the boolean statusOK; this class derives neither
     * from the other.
     */
    private String status = "";
    /**
     * Spelled as it stands; the getter and setter use the same spelling.
     */
    private String transferFag = "";
    /**
     * Both booleans default to false and change only through their setters.
     */
    private boolean statusOK;
    private boolean isConsult;

    public String getHasDetail() {
        return hasDetail;
    }

    public void setHasDetail(String hasDetail) {
        this.hasDetail = hasDetail;
    }

    public String getStuId() {
        return stuId;
    }

    public void setStuId(String stuId) {
        this.stuId = stuId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getMotherMobile() {
        return motherMobile;
    }

    public void setMotherMobile(String motherMobile) {
        this.motherMobile = motherMobile;
    }

    public String getFatherMobile() {
        return fatherMobile;
    }

    public void setFatherMobile(String fatherMobile) {
        this.fatherMobile = fatherMobile;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setIntention(String intention) {
        this.intention = intention;
    }

    public void setPersonality(String personality) {
        this.personality = personality;
    }

    public void setCircumstance(String circumstance) {
        this.circumstance = circumstance;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setGradeFlag(String gradeFlag) {
        this.gradeFlag = gradeFlag;
    }

    public String getDiagnosisId() {
        return diagnosisId;
    }

    public void setDiagnosisId(String diagnosisId) {
        this.diagnosisId = diagnosisId;
    }

    public String getCourse() {
        return course;
    }

    public void setCourse(String course) {
        this.course = course;
    }

    public String getDiagnosisTime() {
        return diagnosisTime;
    }

    public void setDiagnosisTime(String diagnosisTime) {
        this.diagnosisTime = diagnosisTime;
    }

    public String getDiagnosisUrl() {
        return diagnosisUrl;
    }

    public void setDiagnosisUrl(String diagnosisUrl) {
        this.diagnosisUrl = diagnosisUrl;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTransferFag() {
        return transferFag;
    }

    public void setTransferFag(String transferFag) {
        this.transferFag = transferFag;
    }

    public boolean isStatusOK() {
        return statusOK;
    }

    public void setStatusOK(boolean statusOK) {
        this.statusOK = statusOK;
    }

    public boolean getIsConsult() {
        return isConsult;
    }

    public void setIsConsult(boolean isConsult) {
        this.isConsult = isConsult;
    }
}
