/*
 * Collects a student's profile and battle-screen state as Strings, plus a list of skills. After
 * construction every String field is "" and the skill list is a new empty ArrayList. Some fields
 * get their value at declaration and the rest in the constructor. getSkillArrayList hands out the
 * stored list itself, and setSkillArrayList keeps the caller's list. Either way, changes made
 * through a shared reference show up in this object.
 */
package com.my.student_for_androidpad_enrollment.content.dto;

import java.util.ArrayList;

public class Student {
    /**
     * 学生信息dto
     */

    private String student_id;
    private String student_type;
    private String student_name;
    private String type;
    private String pic;
    private String level;
    private String nick;
    private String schoolname = "";//学校名称
    private String qids;
    /**
     * Declared null but replaced in the constructor by an empty list. It is null only if
     * setSkillArrayList(null) is called.
     */
    private ArrayList<Skill> skillArrayList = null;//技能列表

    //对战屏幕页面需要的参数
    private String rank;
    /**
     * A String, not a boolean; the class does no conversion.
     */
    private String isUser;
    /**
     * These five fields get "" from their initializers, and the constructor does not touch them.
     */
    private String shanchang = "";
    private String roomid = "";
    private String room_status = "";
    private String student_status = "";
    private String game_player_status = "";

    /**
     * Sets the fields that have no initializer, student_id and rank among them, so nothing starts
     * as null.
     */
    public Student() {
        student_id = "";
        student_type = "";
        student_name = "";
        type = "";
        pic = "";
        level = "";
        nick = "";
        qids = "";
        skillArrayList = new ArrayList<>();
        rank = "";
        isUser = "";

    }

    public String getGame_player_status() {
        return game_player_status;
    }

    public void setGame_player_status(String game_player_status) {
        this.game_player_status = game_player_status;
    }

    public String getRoom_status() {
        return room_status;
    }

    public void setRoom_status(String room_status) {
        this.room_status = room_status;
    }

    public String getStudent_status() {
        return student_status;
    }

    public void setStudent_status(String student_status) {
        this.student_status = student_status;
    }

    public String getRoomid() {
        return roomid;
    }

    public void setRoomid(String roomid) {
        this.roomid = roomid;
    }

    public String getShanchang() {
        return shanchang;
    }

    public void setShanchang(String shanchang) {
        this.shanchang = shanchang;
    }

    public String getStudent_id() {
        return student_id;
    }

    public void setStudent_id(String student_id) {
        this.student_id = student_id;
    }

    public String getStudent_type() {
        return student_type;
    }

    public void setStudent_type(String student_type) {
        this.student_type = student_type;
    }

    public String getStudent_name() {
        return student_name;
    }

    public void setStudent_name(String student_name) {
        this.student_name = student_name;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getSchoolname() {
        return schoolname;
    }

    public void setSchoolname(String schoolname) {
        this.schoolname = schoolname;
    }

    public String getQids() {
        return qids;
    }

    public void setQids(String qids) {
        this.qids = qids;
    }

    /**
     * Returns the live list, not a copy; adding to or removing from it changes this student's
     * skills directly.
     */
    public ArrayList<Skill> getSkillArrayList() {
        return skillArrayList;
    }

    /**
     * Stores the given reference as is, so later changes to the caller's list appear here too;
     * null is accepted.
     */
    public void setSkillArrayList(ArrayList<Skill> skillArrayList) {
        this.skillArrayList = skillArrayList;
    }

    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public String getIsUser() {
        return isUser;
    }

    public void setIsUser(String isUser) {
        this.isUser = isUser;
    }
}
