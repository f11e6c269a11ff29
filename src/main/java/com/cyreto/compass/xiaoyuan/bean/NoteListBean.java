/*
 * Groups notes under a year and month, both held as strings, with userNoteList holding that
 * group's NoteBean entries. The list is stored and returned by reference, so changes through
 * getUserNoteList change the bean.
 */
package com.cyreto.compass.xiaoyuan.bean;

import java.util.List;

public class NoteListBean {
    private String year;
    private String month;
    private List<NoteBean> userNoteList;

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public List<NoteBean> getUserNoteList() {
        return userNoteList;
    }

    public void setUserNoteList(List<NoteBean> userNoteList) {
        this.userNoteList = userNoteList;
    }
}
