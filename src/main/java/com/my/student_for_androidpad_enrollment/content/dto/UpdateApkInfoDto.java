/*
 * Holds the version-update reply. UpdateManager compares a as text with the installed version
 * name, and it needs a, a_url and date to be non-empty before it offers a download. On confirm,
 * a_url is copied into url, and UpdateAppManager downloads from url. success is stored here, but
 * neither class reads it.
 */
package com.my.student_for_androidpad_enrollment.content.dto;

/**
 * 版本更新信息: a = version_no, a_url = 下载地址
 */
public class UpdateApkInfoDto {

    private String success = "";
    private String message = "";
    private String a = "";
    private String a_url = "";
    private String date = "";
    private String url = "";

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

    public String getA() {
        return a;
    }

    public void setA(String a) {
        this.a = a;
    }

    public String getA_url() {
        return a_url;
    }

    public void setA_url(String a_url) {
        this.a_url = a_url;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
