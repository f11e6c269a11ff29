/*
 * Holds one school term: id, currentWeekNo, grade, isCurrent, schoolTerm and schoolYear as
 * strings, plus a checked boolean. currentWeekNo is text, so week arithmetic needs parsing first.
 */
package com.cyreto.compass.xiaoyuan.bean;

public class TermBean {
    private String id;
    private String currentWeekNo;
    private String grade;
    /**
     * A String, not a boolean, and independent of checked; setting one never changes the other.
     */
    private String isCurrent;
    private String schoolTerm;
    private String schoolYear;
    /**
     * False on each new instance; nothing here limits how many terms are checked at once, so any
     * single-choice rule lives in the caller.
     */
    private boolean checked;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCurrentWeekNo() {
        return currentWeekNo;
    }

    public void setCurrentWeekNo(String currentWeekNo) {
        this.currentWeekNo = currentWeekNo;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getIsCurrent() {
        return isCurrent;
    }

    public void setIsCurrent(String isCurrent) {
        this.isCurrent = isCurrent;
    }

    public String getSchoolTerm() {
        return schoolTerm;
    }

    public void setSchoolTerm(String schoolTerm) {
        this.schoolTerm = schoolTerm;
    }

    public String getSchoolYear() {
        return schoolYear;
    }

    public void setSchoolYear(String schoolYear) {
        this.schoolYear = schoolYear;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
