/*
 * Holds a reply with success and message strings, empty by default; setters only.
 */
package com.my.student_for_androidpad_enrollment.content.dto;

/**
 * PK 设置学生状态
 */
public class PkSetStatusStu {

    private String success = "";
    private String message = "";

    public void setSuccess(String success) {
        this.success = success;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
