/*
 * Holds a school's int sid, 0 by default, and its name sname, empty by default; setters only.
 */
package com.my.student_for_androidpad_enrollment.content.dto;

/**
 * 学校
 */
public class School {

    private int sid;
    private String sname = "";

    public void setSid(int sid) {
        this.sid = sid;
    }

    public void setSname(String sname) {
        this.sname = sname;
    }
}
