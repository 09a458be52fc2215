/*
 * Holds one section with its title, value, diffi, parentid and type strings, all empty by default,
 * plus a list of OrderData entries. Title, value and diffi can be read back; parentid, type and
 * the list can only be set.
 */
package com.my.student_for_androidpad_enrollment.content.dto;

import java.util.ArrayList;

/**
 * 章节下的一节 (章 -> 节 -> 考点)
 */
public class SectionData {

    private String title = "";
    private String value = "";
    private String diffi = "";
    private String parentid = "";
    private String type = "";
    /**
     * Null until setOrderDataList is called.
     */
    private ArrayList<OrderData> orderDataList;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getDiffi() {
        return diffi;
    }

    public void setDiffi(String diffi) {
        this.diffi = diffi;
    }

    public void setParentid(String parentid) {
        this.parentid = parentid;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setOrderDataList(ArrayList<OrderData> orderDataList) {
        this.orderDataList = orderDataList;
    }
}
