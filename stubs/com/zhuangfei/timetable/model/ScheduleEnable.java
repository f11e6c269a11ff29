// Stand-in for TimetableView's schedule source type (com.zhuangfei, not served by any registry here).
package com.zhuangfei.timetable.model;

/** Anything the timetable can lay out: it gives its course as a Schedule. */
public interface ScheduleEnable {
    Schedule getSchedule();
}
