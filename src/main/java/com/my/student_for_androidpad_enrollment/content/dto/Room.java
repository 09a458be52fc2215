/*
 * Holds a room record as thirteen Strings: ids for the room, book, course, catalogue, student and
 * user, plus type, difficulty, status, success and message. Every field is "" after construction,
 * set in two places. userID, status, success and message use field initializers, and the
 * constructor body sets the other nine. success and message are public but also have getters and
 * setters, so they can be changed either way.
 */
package com.my.student_for_androidpad_enrollment.content.dto;

public class Room {

    /**
     * roomid and roomNO are separate values; setting one does not change the other.
     */
    private String roomid;
    private String roomNO;
    /**
     * Field initializers run before the constructor body, so these already hold "" when the
     * constructor starts.
     */
    public String success = "";
    public String message = "";
    private String bookid;
    private String courseid;
    private String ctype;
    private String cataID;
    private String diff;
    private String student_type;
    private String student_id;
    private String userID = "";
    private String status = "";

    /**
     * Leaves userID, status, success and message to their initializers. A new field must be set
     * here or at its declaration, or it will start as null.
     */
    public Room() {

        roomid = "";
        roomNO = "";
        bookid = "";
        courseid = "";
        ctype = "";
        cataID = "";
        diff = "";
        student_type = "";
        student_id = "";
    }


    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getSuccess() {
        return success;
    }

    /**
     * Writes the same public field that code can also assign directly; both routes end in the same
     * value.
     */
    public void setSuccess(String success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getRoomid() {
        return roomid;
    }

    public void setRoomid(String roomid) {
        this.roomid = roomid;
    }

    public String getRoomNO() {
        return roomNO;
    }

    public void setRoomNO(String roomNO) {
        this.roomNO = roomNO;
    }

    public String getStudent_type() {
        return student_type;
    }

    public void setStudent_type(String student_type) {
        this.student_type = student_type;
    }

    public String getCataID() {
        return cataID;
    }

    public void setCataID(String cataID) {
        this.cataID = cataID;
    }

    public String getBookid() {
        return bookid;
    }

    public void setBookid(String bookid) {
        this.bookid = bookid;
    }

    public String getCourseid() {
        return courseid;
    }

    public void setCourseid(String courseid) {
        this.courseid = courseid;
    }

    public String getCtype() {
        return ctype;
    }

    public void setCtype(String ctype) {
        this.ctype = ctype;
    }

    public String getDiff() {
        return diff;
    }

    public void setDiff(String diff) {
        this.diff = diff;
    }

    public String getStudent_id() {
        return student_id;
    }

    public void setStudent_id(String student_id) {
        this.student_id = student_id;
    }
}
