/*
 * Collects one course's fields through setters and turns them into a timetable Schedule on
 * request. Each getSchedule call builds a new Schedule from the current field values, so changes
 * made through the setters appear in the next call.
 */
package com.cyreto.compass.xiaoyuan.bean;

import com.zhuangfei.timetable.model.Schedule;
import com.zhuangfei.timetable.model.ScheduleEnable;

import java.util.List;

/**
 * One course as the timetable draws it; its schedule carries the course id as "extras_id".
 */
public class MySubject implements ScheduleEnable {
    private String id;
    private String name;
    private String room;
    private String teacher;
    /**
     * start, step and day pass to the Schedule as given; nothing here checks their range.
     */
    private int start;
    private int step;
    private int day;
    private List<Integer> weekList;

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRoom(String room) {
        this.room = room;
    }

    public void setTeacher(String teacher) {
        this.teacher = teacher;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public void setWeekList(List<Integer> weekList) {
        this.weekList = weekList;
    }

    @Override
    public Schedule getSchedule() {
        Schedule schedule = new Schedule();
        schedule.setName(name);
        schedule.setRoom(room);
        schedule.setTeacher(teacher);
        schedule.setStart(start);
        schedule.setStep(step);
        schedule.setDay(day);
        schedule.setWeekList(weekList);
        // MySubject has no getters, so this extras entry is the only way code holding the Schedule
        // can recover the course id.
        schedule.getExtras().put("extras_id", id);
        return schedule;
    }
}
