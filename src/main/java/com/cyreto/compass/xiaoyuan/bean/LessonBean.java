/*
 * Holds a lesson's id and lessonNo as plain strings; lessonNo is text rather than a number, and
 * both stay null until set.
 */
package com.cyreto.compass.xiaoyuan.bean;

public class LessonBean {
    private String id;
    private String lessonNo;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLessonNo() {
        return lessonNo;
    }

    public void setLessonNo(String lessonNo) {
        this.lessonNo = lessonNo;
    }
}
