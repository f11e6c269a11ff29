// Stand-in for TimetableView's course cell hook (com.zhuangfei, not served by any registry here).
package com.zhuangfei.timetable.listener;

import android.graphics.drawable.GradientDrawable;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zhuangfei.timetable.model.Schedule;

/**
 * Called for each course cell once it is built: its layout, its text, the count badge (visible
 * when several courses share the cell), the first course and the cell's background. Override to
 * restyle it.
 */
public class OnItemBuildAdapter {
    public void onItemUpdate(FrameLayout layout, TextView textView, TextView countTextView, Schedule schedule, GradientDrawable gd) {
    }
}
