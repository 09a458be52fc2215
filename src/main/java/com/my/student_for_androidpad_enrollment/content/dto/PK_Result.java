/*
 * Holds a PK result as five strings, id, student_id, pksai_id, mingci and result, each empty until
 * its setter runs; no getters exist.
 */
package com.my.student_for_androidpad_enrollment.content.dto;

/**
 * PK 结果
 */
public class PK_Result {

    private String id = "";
    private String student_id = "";
    private String pksai_id = "";
    private String mingci = "";
    private String result = "";

    public void setId(String id) {
        this.id = id;
    }

    public void setStudent_id(String student_id) {
        this.student_id = student_id;
    }

    public void setPksai_id(String pksai_id) {
        this.pksai_id = pksai_id;
    }

    public void setMingci(String mingci) {
        this.mingci = mingci;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
