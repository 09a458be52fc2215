/*
 * Collects a recruited student's details through setters and renders them as one JSON member for
 * the add_stu_diag post. The string fields start empty and the three int fields start at 0, so a
 * detail that is never set is sent as "" or 0 rather than left out. toString is the only output,
 * and it builds a fresh JSONObject on each call, so later setter calls show up in the next
 * rendering.
 */
package com.my.student_for_androidpad_enrollment.content.dto;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 招生学生 (the student part of JsonStr, posted to api/recruit/add_stu_diag)
 */
public class StudentZs {

    private String name = "";
    private int sex;
    private String birthday = "";
    private String motherMobile = "";
    private String fatherMobile = "";
    private String schoolName = "";
    private String className = "";
    private String address = "";
    private int teacherId;
    private int gradeFlag;

    public void setName(String name) {
        this.name = name;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setMotherMobile(String motherMobile) {
        this.motherMobile = motherMobile;
    }

    public void setFatherMobile(String fatherMobile) {
        this.fatherMobile = fatherMobile;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setTeacherId(int teacherId) {
        this.teacherId = teacherId;
    }

    public void setGradeFlag(int gradeFlag) {
        this.gradeFlag = gradeFlag;
    }

    /**
     * JsonStr puts this text between its commas: a JSON member "student":{...}.
     */
    @Override
    public String toString() {
        // If a put throws, the catch below only prints the trace, and the members put before the
        // failure are still returned.
        JSONObject jo = new JSONObject();
        try {
            jo.put("name", name);
            jo.put("sex", sex);
            jo.put("birthday", birthday);
            jo.put("motherMobile", motherMobile);
            jo.put("fatherMobile", fatherMobile);
            jo.put("schoolName", schoolName);
            jo.put("className", className);
            jo.put("address", address);
            jo.put("teacherId", teacherId);
            jo.put("gradeFlag", gradeFlag);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The prefix makes the result a key/value pair, not a JSON document, such as
        // "student":{"name":"","sex":0,...}. It only parses once it is wrapped in braces together
        // with the other members.
        return "\"student\":" + jo.toString();
    }
}
