/*
 * Plain holder for one book, with every field a string that starts empty, so getters return ""
 * rather than null unless a setter was given null. Getters exist for the id, name, jiaocai_type,
 * order and course id; bookName2, url, stu, nianji and jiaocai_typeid are write-only here.
 */
package com.my.student_for_androidpad_enrollment.content.dto;

/**
 * 教材 (one book of an edition)
 */
public class BookDto {

    /**
     * CeSpinnerAdapter.getItemId parses this with Long.parseLong.
     */
    private String bookID = "";
    /**
     * CeSpinnerAdapter splits this at its first space for display.
     */
    private String bookName = "";
    private String jiaocai_type = "";
    private String order = "";
    private String courseID = "";
    private String bookName2 = "";
    private String url = "";
    private String stu = "";
    private String nianji = "";
    private String jiaocai_typeid = "";

    public String getBookID() {
        return bookID;
    }

    public void setBookID(String bookID) {
        this.bookID = bookID;
    }

    public String getBookName() {
        return bookName;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public String getJiaocai_type() {
        return jiaocai_type;
    }

    public void setJiaocai_type(String jiaocai_type) {
        this.jiaocai_type = jiaocai_type;
    }

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public String getCourseID() {
        return courseID;
    }

    public void setCourseID(String courseID) {
        this.courseID = courseID;
    }

    public void setBookName2(String bookName2) {
        this.bookName2 = bookName2;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setStu(String stu) {
        this.stu = stu;
    }

    public void setNianji(String nianji) {
        this.nianji = nianji;
    }

    public void setJiaocai_typeid(String jiaocai_typeid) {
        this.jiaocai_typeid = jiaocai_typeid;
    }
}
