/*
 * Carries a success flag and a message, both empty strings until set; the class exposes setters
 * only.
 */
package com.my.student_for_androidpad_enrollment.content.dto;

/**
 * 推送绑定的返回
 */
public class BaiduPushDto {

    private String success = "";
    private String message = "";

    public void setSuccess(String success) {
        this.success = success;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
