/*
 * Holds a settlement reply with success, message and dataStr strings, all empty by default;
 * setters only.
 */
package com.my.student_for_androidpad_enrollment.content.dto;

/**
 * PK 结算
 */
public class PkJieSuan {

    private String success = "";
    private String message = "";
    private String dataStr = "";

    public void setSuccess(String success) {
        this.success = success;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setDataStr(String dataStr) {
        this.dataStr = dataStr;
    }
}
