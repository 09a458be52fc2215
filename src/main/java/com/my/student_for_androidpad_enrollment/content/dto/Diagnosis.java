/*
 * Holds one diagnosis and renders it, through toString, as a JSON member named diagnosis.
 */
package com.my.student_for_androidpad_enrollment.content.dto;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 诊断 (the diagnosis part of JsonStr, posted to api/recruit/add_stu_diag)
 */
public class Diagnosis {

    /**
     * teacherId and diagnosisId are ints that default to 0; the other fields default to empty
     * strings.
     */
    private int teacherId;
    private String course = "";
    private String diagnosisUrl = "";
    private int diagnosisId;
    private String startTime = "";
    private String endTime = "";
    private String remarks = "";
    private String diagnosisTime = "";

    public void setTeacherId(int teacherId) {
        this.teacherId = teacherId;
    }

    public void setCourse(String course) {
        this.course = course;
    }

    public void setDiagnosisUrl(String diagnosisUrl) {
        this.diagnosisUrl = diagnosisUrl;
    }

    public void setDiagnosisId(int diagnosisId) {
        this.diagnosisId = diagnosisId;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setDiagnosisTime(String diagnosisTime) {
        this.diagnosisTime = diagnosisTime;
    }

    /**
     * JsonStr puts this text between its commas: a JSON member "diagnosis":{...}.
     */
    @Override
    public String toString() {
        JSONObject jo = new JSONObject();
        // Every field is written, empty ones included; with org.json, a field set to null would
        // drop its key instead.
        try {
            jo.put("teacherId", teacherId);
            jo.put("course", course);
            jo.put("diagnosisUrl", diagnosisUrl);
            jo.put("diagnosisId", diagnosisId);
            jo.put("startTime", startTime);
            jo.put("endTime", endTime);
            jo.put("remarks", remarks);
            jo.put("diagnosisTime", diagnosisTime);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The output is a member, not an object: for teacherId 3 it reads
        // "diagnosis":{..."teacherId":3...}, so it needs surrounding braces to parse.
        return "\"diagnosis\":" + jo.toString();
    }
}
