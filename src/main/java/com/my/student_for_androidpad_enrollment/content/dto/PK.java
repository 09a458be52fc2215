/*
 * Holds a PK room reply made of a success flag, message, data string, time, pksai_id, a question
 * list and a Student.
 */
package com.my.student_for_androidpad_enrollment.content.dto;

import java.util.ArrayList;

/**
 * PK 房间与题目
 */
public class PK {

    /**
     * success is public and can be read directly; every other field is private, with a setter and
     * no getter.
     */
    public String success = "";
    private String message = "";
    private String dataStr = "";
    private String time = "";
    private String pksai_id = "";
    /**
     * The question list and student stay null until their setters run.
     */
    private ArrayList<KnowledgeDto> knowledgeDtoArrayList;
    private Student student;

    public void setSuccess(String success) {
        this.success = success;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setDataStr(String dataStr) {
        this.dataStr = dataStr;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setPksai_id(String pksai_id) {
        this.pksai_id = pksai_id;
    }

    public void setKnowledgeDtoArrayList(ArrayList<KnowledgeDto> knowledgeDtoArrayList) {
        this.knowledgeDtoArrayList = knowledgeDtoArrayList;
    }

    public void setStudent(Student student) {
        this.student = student;
    }
}
