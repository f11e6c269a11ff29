// Stand-in for TimetableView's week picker listeners (com.zhuangfei, not served by any registry here).
package com.zhuangfei.timetable.listener;

public interface IWeekView {

    interface OnWeekItemClickedListener {
        void onWeekClicked(int week);
    }

    /** The button left of the weeks, which makes the picked week the current one. */
    interface OnWeekLeftClickedListener {
        void onWeekLeftClicked();
    }
}
