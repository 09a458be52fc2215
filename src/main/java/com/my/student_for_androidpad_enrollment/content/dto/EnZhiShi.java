/*
 * Pairs a success flag with a list of questions; the list starts as an empty ArrayList, so getList
 * is non-null unless setList was given null.
 */
package com.my.student_for_androidpad_enrollment.content.dto;

import java.util.ArrayList;
import java.util.List;

/**
 * 英语语言知识诊断的返回 (255)
 */
public class EnZhiShi {

    private String success = "";
    private List<KnowledgeDto> list = new ArrayList<KnowledgeDto>();

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public List<KnowledgeDto> getList() {
        return list;
    }

    public void setList(List<KnowledgeDto> list) {
        this.list = list;
    }
}
