/*
 * Bundles two result collections into one Serializable object: a nested list of score strings and
 * a list of string-to-string maps for question analysis. Both start null and are stored by
 * reference. Serializing it succeeds only if the Map objects placed in the list are themselves
 * serializable.
 */
package com.my.student_for_androidpad_enrollment.content.dto;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Map;

/**
 * 做题传递一些信息
 */
public class En_Intent implements Serializable {

    private ArrayList<ArrayList<String>> scoreResultAL = null;
    private ArrayList<Map<String,String>> question_analysis_ResultAL =null;

    public ArrayList<ArrayList<String>> getScoreResultAL() {
        return scoreResultAL;
    }

    public void setScoreResultAL(ArrayList<ArrayList<String>> scoreResultAL) {
        this.scoreResultAL = scoreResultAL;
    }

    public ArrayList<Map<String, String>> getQuestion_analysis_ResultAL() {
        return question_analysis_ResultAL;
    }

    public void setQuestion_analysis_ResultAL(ArrayList<Map<String, String>> question_analysis_ResultAL) {
        this.question_analysis_ResultAL = question_analysis_ResultAL;
    }
}
