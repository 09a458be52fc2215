/*
 * Holds one consultation log entry as strings that start empty. Intention, personality,
 * circumstance, remarks and creation time can be read back; id, dId, createBy and teacherId can
 * only be set.
 */
package com.my.student_for_androidpad_enrollment.content.dto;

/**
 * 咨询记录 (api/recruit/consultation_logs)
 */
public class ConsultListInfo {

    private String id = "";
    /**
     * Note the setter name setdId, with a lowercase d after set.
     */
    private String dId = "";
    private String intention = "";
    private String personality = "";
    private String circumstance = "";
    private String remarks = "";
    private String createBy = "";
    /**
     * Kept as received; no date parsing happens here.
     */
    private String createTime = "";
    private String teacherId = "";

    public void setId(String id) {
        this.id = id;
    }

    public String getIntention() {
        return intention;
    }

    public void setIntention(String intention) {
        this.intention = intention;
    }

    public String getPersonality() {
        return personality;
    }

    public void setPersonality(String personality) {
        this.personality = personality;
    }

    public String getCircumstance() {
        return circumstance;
    }

    public void setCircumstance(String circumstance) {
        this.circumstance = circumstance;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }

    public void setdId(String dId) {
        this.dId = dId;
    }

}
