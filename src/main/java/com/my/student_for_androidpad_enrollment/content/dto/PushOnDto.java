/*
 * Public success and message strings, both empty until assigned.
 */
package com.my.student_for_androidpad_enrollment.content.dto;

/**
 * 推送设置的返回
 */
public class PushOnDto {

    public String success = "";
    public String message = "";
}
