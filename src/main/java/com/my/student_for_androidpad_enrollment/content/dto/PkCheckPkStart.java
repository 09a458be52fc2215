/*
 * Holds a reply with success, message and data strings, all empty by default; setters only.
 */
package com.my.student_for_androidpad_enrollment.content.dto;

/**
 * PK 是否开始
 */
public class PkCheckPkStart {

    private String success = "";
    private String message = "";
    private String data = "";

    public void setSuccess(String success) {
        this.success = success;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(String data) {
        this.data = data;
    }
}
