/*
 * Bundles seven String fields for one order, with pass-through accessors and no validation. Of its
 * two constructors, the empty one starts every field at "". The seven-argument one stores whatever
 * it receives, nulls included.
 */
package com.my.student_for_androidpad_enrollment.content.dto;

/**
 * 志愿者提问订单
 */
public class OrderData {
    private String value;
    private String type;
    private String parentid;
    private String diffi;
    private String title;
    /**
     * Kept as text; the class neither parses nor formats it.
     */
    private String knowledge_time;
    private String knowledge_id;

    public OrderData() {
        value = "";
        type = "";
        parentid = "";
        diffi = "";
        title = "";
        knowledge_time = "";
        knowledge_id = "";
    }

    /**
     * All seven parameters are Strings, so swapping two arguments, such as diffi and title, still
     * compiles. Keep call sites in the order value, type, parentid, diffi, title, knowledge_time,
     * knowledge_id.
     */
    public OrderData(String value, String type, String parentid, String diffi, String title, String knowledge_time, String knowledge_id) {
        this.value = value;
        this.type = type;
        this.parentid = parentid;
        this.diffi = diffi;
        this.title = title;
        this.knowledge_time = knowledge_time;
        this.knowledge_id = knowledge_id;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getParentid() {
        return parentid;
    }

    public void setParentid(String parentid) {
        this.parentid = parentid;
    }

    public String getDiffi() {
        return diffi;
    }

    public void setDiffi(String diffi) {
        this.diffi = diffi;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getKnowledge_time() {
        return knowledge_time;
    }

    public void setKnowledge_time(String knowledge_time) {
        this.knowledge_time = knowledge_time;
    }

    public String getKnowledge_id() {
        return knowledge_id;
    }

    public void setKnowledge_id(String knowledge_id) {
        this.knowledge_id = knowledge_id;
    }
}
