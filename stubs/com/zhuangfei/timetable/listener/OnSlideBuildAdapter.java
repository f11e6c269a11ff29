// Stand-in for TimetableView's side column builder (com.zhuangfei, not served by any registry here).
package com.zhuangfei.timetable.listener;

import android.graphics.Color;
import android.widget.TextView;

/** Builds the lesson numbers down the left side of the timetable. */
public class OnSlideBuildAdapter {
    private int background = Color.WHITE;

    public void setBackground(int color) {
        background = color;
    }

    public void onBuildItem(TextView item, int lesson) {
        item.setText(String.valueOf(lesson));
        item.setBackgroundColor(background);
    }
}
