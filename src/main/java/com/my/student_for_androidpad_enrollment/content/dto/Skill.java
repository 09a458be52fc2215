/*
 * Carries one PK skill as five string fields, each starting as an empty string. There are only
 * setters, so values go in through them and this class never hands them back.
 */
package com.my.student_for_androidpad_enrollment.content.dto;

/**
 * PK 技能
 */
public class Skill {

    private String id = "";
    private String name = "";
    private String photo = "";
    private String description = "";
    private String type = "";

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setType(String type) {
        this.type = type;
    }
}
