/*
 * Serializable data holder of seven String fields, each reached only through its getter and setter
 * pair, so the whole bean can be put into a Bundle or Intent as one object.
 */
package com.cyreto.compass.xiaoyuan.bean;

import java.io.Serializable;

public class CourseBean implements Serializable {
    /**
     * No field has a default; an unset one is null, not an empty string.
     */
    private String id;
    private String courseName;
    private String classRoom;
    private String teacher;
    /**
     * lessonNos, weekDay and weekNos are plain Strings; any numbers or ranges they carry stay text
     * and are not checked here.
     */
    private String lessonNos;
    private String weekDay;
    private String weekNos;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getClassRoom() {
        return classRoom;
    }

    public void setClassRoom(String classRoom) {
        this.classRoom = classRoom;
    }

    public String getTeacher() {
        return teacher;
    }

    public void setTeacher(String teacher) {
        this.teacher = teacher;
    }

    public String getLessonNos() {
        return lessonNos;
    }

    public void setLessonNos(String lessonNos) {
        this.lessonNos = lessonNos;
    }

    public String getWeekDay() {
        return weekDay;
    }

    public void setWeekDay(String weekDay) {
        this.weekDay = weekDay;
    }

    public String getWeekNos() {
        return weekNos;
    }

    public void setWeekNos(String weekNos) {
        this.weekNos = weekNos;
    }
}
