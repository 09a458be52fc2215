/*
 * Holds the reply that says whether each English diagnosis part can be used. part1, part2 and
 * parent_id have getters, while nexttime can only be set. Every field starts as an empty string,
 * so a getter returns "" until its setter runs.
 */
package com.my.student_for_androidpad_enrollment.content.dto;

/**
 * 英语诊断各部分是否可用 (311/254)
 */
public class ShiFoKeYong {

    private String part1 = "";
    private String part2 = "";
    private String parent_id = "";
    private String nexttime = "";

    public String getPart1() {
        return part1;
    }

    public void setPart1(String part1) {
        this.part1 = part1;
    }

    public String getPart2() {
        return part2;
    }

    public void setPart2(String part2) {
        this.part2 = part2;
    }

    public String getParent_id() {
        return parent_id;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }

    public void setNexttime(String nexttime) {
        this.nexttime = nexttime;
    }
}
