/*
 * Holds a school's id and schoolName as plain strings with no validation; both are null until set.
 */
package com.cyreto.compass.xiaoyuan.bean;

public class SchoolBean {
    private String id;
    private String schoolName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }
}
