/*
 * Public success and message strings, both empty until assigned.
 */
package com.my.student_for_androidpad_enrollment.content.dto;

/**
 * 诊断效果信息的返回
 */
public class EffectInfo {

    public String success = "";
    public String message = "";
}
