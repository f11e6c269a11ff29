// Stand-in for TimetableView's listeners (com.zhuangfei, not served by any registry here).
package com.zhuangfei.timetable.listener;

import android.view.View;

import com.zhuangfei.timetable.model.Schedule;

import java.util.List;

public interface ISchedule {

    /** A course cell was tapped; the list holds every course drawn in that cell. */
    interface OnItemClickListener {
        void onItemClick(View v, List<Schedule> scheduleList);
    }

    interface OnItemLongClickListener {
        void onLongClick(View v, int day, int start);
    }

    /** The week whose courses are shown has changed. */
    interface OnWeekChangedListener {
        void onWeekChanged(int curWeek);
    }

    /** An empty cell (weekday, lesson) was tapped. */
    interface OnFlaglayoutClickListener {
        void onFlaglayoutClick(int day, int start);
    }

    /** The date row above the grid. */
    interface OnDateBuildListener {
        /** Marks today's column again. */
        void onHighLight();

        /** Shows the dates of targetWeek, counted from curWeek, which is this week. */
        void onUpdateDate(int curWeek, int targetWeek);
    }
}
