/*
 * Pairs an exercise id with a pid, both plain strings that start empty, so the two can be passed
 * or returned as one value.
 */
package com.my.student_for_androidpad_enrollment.content.dto;

public class ExerciseidAndPid {
    private String exerciseId = "";
    private String pid = "";

    public String getExerciseId() {
        return exerciseId;
    }

    public void setExerciseId(String exerciseId) {
        this.exerciseId = exerciseId;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }
}
