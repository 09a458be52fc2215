/*
 * Holds one chat message's sender name, creation value and content, each an empty string by
 * default; setters only.
 */
package com.my.student_for_androidpad_enrollment.content.dto;

/**
 * 聊天消息
 */
public class Chat {

    private String student_name = "";
    private String create = "";
    private String content = "";

    public void setStudent_name(String student_name) {
        this.student_name = student_name;
    }

    public void setCreate(String create) {
        this.create = create;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
