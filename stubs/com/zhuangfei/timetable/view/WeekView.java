// Stand-in for TimetableView's week picker (com.zhuangfei, not served by any registry here): a row of weeks with their course counts.
package com.zhuangfei.timetable.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zhuangfei.timetable.listener.IWeekView;
import com.zhuangfei.timetable.model.Schedule;
import com.zhuangfei.timetable.model.ScheduleEnable;

import java.util.ArrayList;
import java.util.List;

public class WeekView extends LinearLayout {
    private static final int MIN_WEEKS = 25;

    private final LinearLayout weeks;
    private final List<Schedule> schedules = new ArrayList<>();
    private int curWeek = 1;
    private int selectedWeek = 1;
    private IWeekView.OnWeekItemClickedListener onWeekItemClickedListener;
    private IWeekView.OnWeekLeftClickedListener onWeekLeftClickedListener;

    public WeekView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        TextView left = new TextView(context);
        left.setGravity(Gravity.CENTER);
        left.setPadding(padding, padding, padding, padding);
        left.setText("设为\n当前周");
        left.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onWeekLeftClickedListener != null) {
                    onWeekLeftClickedListener.onWeekLeftClicked();
                }
            }
        });
        addView(left, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        HorizontalScrollView scrollView = new HorizontalScrollView(context);
        weeks = new LinearLayout(context);
        scrollView.addView(weeks);
        addView(scrollView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    /** Sets this week's number, which is also the picked week. */
    public WeekView curWeek(int week) {
        curWeek = week;
        selectedWeek = week;
        return this;
    }

    public WeekView callback(IWeekView.OnWeekItemClickedListener listener) {
        onWeekItemClickedListener = listener;
        return this;
    }

    public WeekView callback(IWeekView.OnWeekLeftClickedListener listener) {
        onWeekLeftClickedListener = listener;
        return this;
    }

    public WeekView isShow(boolean show) {
        setVisibility(show ? VISIBLE : GONE);
        return this;
    }

    public boolean isShowing() {
        return getVisibility() == VISIBLE;
    }

    public WeekView source(List<? extends ScheduleEnable> list) {
        schedules.clear();
        for (ScheduleEnable item : list) {
            schedules.add(item.getSchedule());
        }
        return this;
    }

    /** One item per week (at least 25, more if a course runs later), each with its number of courses. */
    public void showView() {
        weeks.removeAllViews();
        int count = Math.max(MIN_WEEKS, curWeek);
        for (Schedule schedule : schedules) {
            for (Integer week : schedule.getWeekList()) {
                count = Math.max(count, week);
            }
        }
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        for (int week = 1; week <= count; week++) {
            int courses = 0;
            for (Schedule schedule : schedules) {
                if (schedule.getWeekList().contains(week)) {
                    courses++;
                }
            }
            final TextView item = new TextView(getContext());
            item.setGravity(Gravity.CENTER);
            item.setPadding(padding, padding, padding, padding);
            item.setText("第" + week + "周" + (week == curWeek ? "(本周)" : "") + "\n" + courses + "门课");
            item.setBackgroundColor(week == selectedWeek ? 0xFFFFE082 : 0);
            final int clicked = week;
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectedWeek = clicked;
                    for (int i = 0; i < weeks.getChildCount(); i++) {
                        weeks.getChildAt(i).setBackgroundColor(weeks.getChildAt(i) == item ? 0xFFFFE082 : 0);
                    }
                    if (onWeekItemClickedListener != null) {
                        onWeekItemClickedListener.onWeekClicked(clicked);
                    }
                }
            });
            weeks.addView(item);
        }
    }
}
