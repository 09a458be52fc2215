/*
 * Holds one reply from the user endpoints as strings. Every field starts as "", so a getter
 * returns null only if its setter was given null. The ten fields after message have getters and
 * setters, but from school_id on there are only setters. toString prints just success, message,
 * user_id, username and xueduan.
 */
package com.my.student_for_androidpad_enrollment.content.dto;

/**
 * 用户信息 (login, register, SMS code and other replies). success and message are public and also have getters and setters.
 */
public class UserInfo {

    /**
     * These two are public, so callers may read or assign them directly as well as through the
     * accessors below; both routes touch the same field.
     */
    public String success = "";
    public String message = "";
    private String user_id = "";
    private String student_school = "";
    private String username = "";
    private String stu_phone = "";
    private String xueduan = "";
    private String city = "";
    private String sound_effect = "";
    private String music = "";
    private String type = "";
    private String sid = "";
    private String school_id = "";
    private String animation = "";
    private String defaultIsSet = "";
    private String student_name = "";
    private String nick = "";
    private String pic = "";
    private String pic_name = "";
    private String zuanshi = "";
    private String fendoubi = "";
    private String jingyan = "";
    private String level = "";
    private String birthday = "";
    private String sex = "";
    private String schoolname = "";
    private String isReg = "";

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getStudent_school() {
        return student_school;
    }

    public void setStudent_school(String student_school) {
        this.student_school = student_school;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getStu_phone() {
        return stu_phone;
    }

    public void setStu_phone(String stu_phone) {
        this.stu_phone = stu_phone;
    }

    public String getXueduan() {
        return xueduan;
    }

    public void setXueduan(String xueduan) {
        this.xueduan = xueduan;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getSound_effect() {
        return sound_effect;
    }

    public void setSound_effect(String sound_effect) {
        this.sound_effect = sound_effect;
    }

    public String getMusic() {
        return music;
    }

    public void setMusic(String music) {
        this.music = music;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    /**
     * From here on the fields have setters only. A value stored by, say, setNick stays inside this
     * object, because no method returns it and toString leaves it out.
     */
    public void setSchool_id(String school_id) {
        this.school_id = school_id;
    }

    public void setAnimation(String animation) {
        this.animation = animation;
    }

    public void setDefaultIsSet(String defaultIsSet) {
        this.defaultIsSet = defaultIsSet;
    }

    public void setStudent_name(String student_name) {
        this.student_name = student_name;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setPic_name(String pic_name) {
        this.pic_name = pic_name;
    }

    public void setZuanshi(String zuanshi) {
        this.zuanshi = zuanshi;
    }

    public void setFendoubi(String fendoubi) {
        this.fendoubi = fendoubi;
    }

    public void setJingyan(String jingyan) {
        this.jingyan = jingyan;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setSchoolname(String schoolname) {
        this.schoolname = schoolname;
    }

    public void setIsReg(String isReg) {
        this.isReg = isReg;
    }

    @Override
    public String toString() {
        // Only five fields go into the text, so stu_phone, sid and the rest never appear. Unset
        // fields print as nothing; for example, success "1" with nothing else set gives
        // UserInfo{success=1, message=, user_id=, username=, xueduan=}.
        return "UserInfo{success=" + success + ", message=" + message + ", user_id=" + user_id
                + ", username=" + username + ", xueduan=" + xueduan + "}";
    }

}
