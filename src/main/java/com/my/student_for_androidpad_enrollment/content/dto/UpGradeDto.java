/*
 * Holds one record as fifteen Strings: id, did, created, bookname, charptername, sectionname,
 * jindu, type, type2, zhangid, jieid, courseid, bookid, kids and url. The constructor sets all
 * fifteen to "". Every accessor stores or returns a value as given, with no parsing or validation.
 * Values keep whatever text form they arrive in, and "" may simply mean a field was never set.
 */
package com.my.student_for_androidpad_enrollment.content.dto;

public class UpGradeDto {

    private String id;
    private String did;
    private String created;
    private String bookname;
    private String charptername;
    private String sectionname;
    /**
     * Text, not a number; "9" sorts after "10" as a String, so parse before comparing.
     */
    private String jindu;
    /**
     * type and type2 are independent; setting one leaves the other as it was.
     */
    private String type;
    private String type2;
    private String zhangid;
    private String jieid;
    private String courseid;
    private String bookid;
    /**
     * A single String; the class does not split it into separate values.
     */
    private String kids;
    /**
     * Stored unchecked; the class does not confirm it is a well-formed address.
     */
    private String url;

    /**
     * Sets every field, so no getter returns null unless a setter was given null.
     */
    public UpGradeDto()
    {
        id = "";
        did = "";
        created = "";
        bookname = "";
        charptername = "";
        sectionname = "";
        jindu = "";
        type = "";
        type2 = "";
        zhangid = "";
        jieid = "";
        courseid = "";
        bookid = "";
        kids = "";
        url = "";
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDid() {
        return did;
    }

    public void setDid(String did) {
        this.did = did;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public String getBookname() {
        return bookname;
    }

    public void setBookname(String bookname) {
        this.bookname = bookname;
    }

    /**
     * Spelled "charpter", so callers must use getCharptername and setCharptername exactly.
     */
    public String getCharptername() {
        return charptername;
    }

    public void setCharptername(String charptername) {
        this.charptername = charptername;
    }

    public String getSectionname() {
        return sectionname;
    }

    public void setSectionname(String sectionname) {
        this.sectionname = sectionname;
    }

    public String getJindu() {
        return jindu;
    }

    public void setJindu(String jindu) {
        this.jindu = jindu;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getJieid() {
        return jieid;
    }

    public void setJieid(String jieid) {
        this.jieid = jieid;
    }

    public String getCourseid() {
        return courseid;
    }

    public void setCourseid(String courseid) {
        this.courseid = courseid;
    }

    public String getBookid() {
        return bookid;
    }

    public void setBookid(String bookid) {
        this.bookid = bookid;
    }

    public String getKids() {
        return kids;
    }

    public void setKids(String kids) {
        this.kids = kids;
    }

    /**
     * zhangid and jieid are separate fields; setting one never fills in the other.
     */
    public String getZhangid() {
        return zhangid;
    }

    public void setZhangid(String zhangid) {
        this.zhangid = zhangid;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getType2() {
        return type2;
    }

    public void setType2(String type2) {
        this.type2 = type2;
    }
}
