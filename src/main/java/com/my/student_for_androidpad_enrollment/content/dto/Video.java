/*
 * Holds a video reply. success and message are public, cc_id can be set and read, and name can
 * only be set. Every field starts as an empty string.
 */
package com.my.student_for_androidpad_enrollment.content.dto;

/**
 * 视频
 */
public class Video {

    public String success = "";
    public String message = "";
    private String cc_id = "";
    private String name = "";

    public String getCc_id() {
        return cc_id;
    }

    public void setCc_id(String cc_id) {
        this.cc_id = cc_id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
