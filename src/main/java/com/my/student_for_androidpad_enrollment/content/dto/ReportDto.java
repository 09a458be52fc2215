/*
 * Holds the result of a report query as plain Strings: a list payload, HTML addresses, status and
 * count values, and several flags. success and message are public fields with no accessors and are
 * used directly. The other seventeen fields go through getters and setters that store and return
 * values unchanged. The constructor starts every field at "" except htmlurl_js.
 */
package com.my.student_for_androidpad_enrollment.content.dto;

/*
查询报告
 */

public class ReportDto {
    /**
     * A single String, not a collection; this class does not split or parse its contents.
     */
    private String list;
    private String htmlurl;
    /**
     * Public with no getter or setter, so these two are assigned and read as fields.
     */
    public String success;
    public String message;
    /**
     * t1, t2, t5 and t6 are independent text fields; setting one leaves the others unchanged.
     */
    private String t1;
    private String t2;
    private String t5;
    private String t6;
    private String weiduCount;
    private String did;
    private String state;
    private String a_code;
    private String a_url;
    /**
     * soundon and pushon are Strings, not booleans; the class keeps whatever flag text it is given
     * and interprets none of it.
     */
    private String soundon;
    private String pushon;
    /**
     * Left out of the constructor, so getHtmlurl_js returns null, not "", until setHtmlurl_js
     * runs. Check for null before using it.
     */
    private String htmlurl_js;
    private String level;
    private String qid;
    private String renwutype;

    public ReportDto()
    {
        list = "";
        htmlurl = "";
        success = "";
        message = "";
        t1 = "";
        t2 = "";
        t5 = "";
        t6 = "";
        weiduCount = "";
        did = "";
        state = "";
        a_code = "";
        a_url = "";
        soundon = "";
        pushon = "";
        level = "";
        qid = "";
        renwutype = "";
    }

    public String getRenwutype() {
        return renwutype;
    }

    public void setRenwutype(String renwutype) {
        this.renwutype = renwutype;
    }

    public String getQid() {
        return qid;
    }

    public void setQid(String qid) {
        this.qid = qid;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getHtmlurl_js() {
        return htmlurl_js;
    }

    public void setHtmlurl_js(String htmlurl_js) {
        this.htmlurl_js = htmlurl_js;
    }

    public String getSoundon() {
        return soundon;
    }

    public void setSoundon(String soundon) {
        this.soundon = soundon;
    }

    public String getPushon() {
        return pushon;
    }

    public void setPushon(String pushon) {
        this.pushon = pushon;
    }

    public String getHtmlurl() {
        return htmlurl;
    }

    public void setHtmlurl(String htmlurl) {
        this.htmlurl = htmlurl;
    }

    public String getT1() {
        return t1;
    }

    public void setT1(String t1) {
        this.t1 = t1;
    }

    public String getT2() {
        return t2;
    }

    public void setT2(String t2) {
        this.t2 = t2;
    }

    public String getT5() {
        return t5;
    }

    public void setT5(String t5) {
        this.t5 = t5;
    }

    public String getT6() {
        return t6;
    }

    public void setT6(String t6) {
        this.t6 = t6;
    }

    public String getList() {
        return list;
    }

    public void setList(String list) {
        this.list = list;
    }

    public String getWeiduCount() {
        return weiduCount;
    }

    public void setWeiduCount(String weiduCount) {
        this.weiduCount = weiduCount;
    }

    public String getDid() {
        return did;
    }

    public void setDid(String did) {
        this.did = did;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getA_code() {
        return a_code;
    }

    public void setA_code(String a_code) {
        this.a_code = a_code;
    }

    public String getA_url() {
        return a_url;
    }

    public void setA_url(String a_url) {
        this.a_url = a_url;
    }
}
