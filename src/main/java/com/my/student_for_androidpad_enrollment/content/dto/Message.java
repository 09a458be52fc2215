/*
 * Holds one message's id, status, title, comment, creation value and type, all strings that start
 * empty; the class exposes setters only.
 */
package com.my.student_for_androidpad_enrollment.content.dto;

/**
 * 消息
 */
public class Message {

    private String id = "";
    private String status = "";
    private String title = "";
    private String comment = "";
    private String created = "";
    private String type = "";

    public void setId(String id) {
        this.id = id;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public void setType(String type) {
        this.type = type;
    }
}
