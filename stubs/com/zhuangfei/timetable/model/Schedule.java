// Stand-in for TimetableView's course model (com.zhuangfei, not served by any registry here).
package com.zhuangfei.timetable.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** One course: weekday (Monday = 1), first lesson (from 1), lesson count and the weeks it runs in. */
public class Schedule {
    private String name;
    private String room;
    /**
     * This stub only stores the teacher and has no getter for it, while the library's Schedule
     * also returns it through getTeacher.
     */
    private String teacher;
    private int start;
    private int step;
    private int day;
    private List<Integer> weekList = new ArrayList<>();
    private final Map<String, Object> extras = new HashMap<>();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRoom() {
        return room;
    }

    public void setRoom(String room) {
        this.room = room;
    }

    public void setTeacher(String teacher) {
        this.teacher = teacher;
    }

    public int getStart() {
        return start;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public int getStep() {
        return step;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public List<Integer> getWeekList() {
        return weekList;
    }

    public void setWeekList(List<Integer> weekList) {
        this.weekList = weekList == null ? new ArrayList<Integer>() : weekList;
    }

    public Map<String, Object> getExtras() {
        return extras;
    }
}
