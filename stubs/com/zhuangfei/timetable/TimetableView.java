// Stand-in for TimetableView (com.zhuangfei, not served by any registry here): lays one week's courses into a day-by-lesson grid.
package com.zhuangfei.timetable;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zhuangfei.timetable.listener.ISchedule;
import com.zhuangfei.timetable.listener.OnItemBuildAdapter;
import com.zhuangfei.timetable.listener.OnSlideBuildAdapter;
import com.zhuangfei.timetable.model.Schedule;
import com.zhuangfei.timetable.model.ScheduleEnable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TimetableView extends LinearLayout {
    private static final int MIN_LESSONS = 12;
    private static final String[] DAYS = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};
    private static final int[] COLORS = {0xFFB3E5FC, 0xFFC8E6C9, 0xFFFFE0B2, 0xFFE1BEE7, 0xFFFFCDD2, 0xFFB2DFDB, 0xFFD7CCC8, 0xFFC5CAE9};

    private final float density;
    private final int sideWidth;
    private final int cellHeight;
    private final LinearLayout dateRow;
    private final LinearLayout side;
    private final LinearLayout grid;
    private final List<Schedule> schedules = new ArrayList<>();
    private int curWeek = 1;
    private int shownWeek = 1;
    private int dateWeekOffset;
    private boolean showNotCurWeek = true;
    private int itemTextColor = 0xFF333333;
    private int notCurWeekTextColor = 0xFF999999;
    private ISchedule.OnItemClickListener onItemClickListener;
    private ISchedule.OnItemLongClickListener onItemLongClickListener;
    private ISchedule.OnWeekChangedListener onWeekChangedListener;
    private ISchedule.OnFlaglayoutClickListener onFlaglayoutClickListener;
    private OnItemBuildAdapter onItemBuildAdapter = new OnItemBuildAdapter();
    private final OnSlideBuildAdapter onSlideBuildAdapter = new OnSlideBuildAdapter();

    private final ISchedule.OnDateBuildListener onDateBuildListener = new ISchedule.OnDateBuildListener() {
        @Override
        public void onHighLight() {
            buildDates();
        }

        @Override
        public void onUpdateDate(int curWeek, int targetWeek) {
            dateWeekOffset = targetWeek - curWeek;
            buildDates();
        }
    };

    public TimetableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        density = getResources().getDisplayMetrics().density;
        sideWidth = dp(32);
        cellHeight = dp(56);
        dateRow = new LinearLayout(context);
        addView(dateRow, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        ScrollView scrollView = new ScrollView(context);
        LinearLayout body = new LinearLayout(context);
        side = new LinearLayout(context);
        side.setOrientation(VERTICAL);
        body.addView(side, new LayoutParams(sideWidth, LayoutParams.WRAP_CONTENT));
        grid = new LinearLayout(context);
        body.addView(grid, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        scrollView.addView(body);
        addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        buildDates();
    }

    private int dp(float value) {
        return (int) (value * density + 0.5f);
    }

    /** Sets this week's number and shows it. */
    public TimetableView curWeek(int week) {
        curWeek = week;
        shownWeek = week;
        dateWeekOffset = 0;
        return this;
    }

    public int curWeek() {
        return curWeek;
    }

    /** Whether courses that do not run in the shown week are drawn, greyed. */
    public TimetableView isShowNotCurWeek(boolean show) {
        showNotCurWeek = show;
        return this;
    }

    public TimetableView curTerm(String term) {
        setContentDescription(term);
        return this;
    }

    /** Text colour of the courses of the shown week (thisWeek) or of the others. */
    public TimetableView itemTextColor(int color, boolean thisWeek) {
        if (thisWeek) {
            itemTextColor = color;
        } else {
            notCurWeekTextColor = color;
        }
        return this;
    }

    public TimetableView source(List<? extends ScheduleEnable> list) {
        schedules.clear();
        for (ScheduleEnable item : list) {
            schedules.add(item.getSchedule());
        }
        return this;
    }

    public TimetableView callback(ISchedule.OnItemClickListener listener) {
        onItemClickListener = listener;
        return this;
    }

    public TimetableView callback(ISchedule.OnItemLongClickListener listener) {
        onItemLongClickListener = listener;
        return this;
    }

    public TimetableView callback(ISchedule.OnWeekChangedListener listener) {
        onWeekChangedListener = listener;
        return this;
    }

    public TimetableView callback(ISchedule.OnFlaglayoutClickListener listener) {
        onFlaglayoutClickListener = listener;
        return this;
    }

    public TimetableView callback(OnItemBuildAdapter adapter) {
        onItemBuildAdapter = adapter;
        return this;
    }

    public ISchedule.OnDateBuildListener onDateBuildListener() {
        return onDateBuildListener;
    }

    public OnSlideBuildAdapter onSlideBuildListener() {
        return onSlideBuildAdapter;
    }

    /** Draws the grid for the shown week, with the lesson numbers and dates. */
    public void showView() {
        buildGrid();
        updateSlideView();
        buildDates();
    }

    /** Shows the courses of another week; this week's number stays. */
    public void changeWeekOnly(int week) {
        shownWeek = week;
        buildGrid();
        if (onWeekChangedListener != null) {
            onWeekChangedListener.onWeekChanged(week);
        }
    }

    public void updateSlideView() {
        side.removeAllViews();
        for (int lesson = 1; lesson <= lessonCount(); lesson++) {
            TextView item = new TextView(getContext());
            item.setGravity(Gravity.CENTER);
            onSlideBuildAdapter.onBuildItem(item, lesson);
            side.addView(item, new LayoutParams(LayoutParams.MATCH_PARENT, cellHeight));
        }
    }

    private int lessonCount() {
        int count = MIN_LESSONS;
        for (Schedule schedule : schedules) {
            count = Math.max(count, schedule.getStart() + Math.max(schedule.getStep(), 1) - 1);
        }
        return count;
    }

    private void buildDates() {
        dateRow.removeAllViews();
        Calendar today = Calendar.getInstance();
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, -((day.get(Calendar.DAY_OF_WEEK) + 5) % 7) + dateWeekOffset * 7);
        TextView month = new TextView(getContext());
        month.setGravity(Gravity.CENTER);
        month.setText((day.get(Calendar.MONTH) + 1) + "\n月");
        dateRow.addView(month, new LayoutParams(sideWidth, LayoutParams.MATCH_PARENT));
        for (String name : DAYS) {
            TextView item = new TextView(getContext());
            item.setGravity(Gravity.CENTER);
            item.setText(name + "\n" + (day.get(Calendar.MONTH) + 1) + "-" + day.get(Calendar.DAY_OF_MONTH));
            if (day.get(Calendar.YEAR) == today.get(Calendar.YEAR) && day.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR)) {
                item.setBackgroundColor(0xFFFFE082);
            }
            dateRow.addView(item, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
    }

    private void buildGrid() {
        grid.removeAllViews();
        int lessons = lessonCount();
        for (int day = 1; day <= DAYS.length; day++) {
            FrameLayout column = new FrameLayout(getContext());
            for (int lesson = 1; lesson <= lessons; lesson++) {
                column.addView(emptyCell(day, lesson), cellParams(lesson, 1));
            }
            for (int lesson = 1; lesson <= lessons; lesson++) {
                List<Schedule> cell = cellSchedules(day, lesson);
                if (!cell.isEmpty()) {
                    column.addView(courseCell(day, lesson, cell), cellParams(lesson, Math.max(cell.get(0).getStep(), 1)));
                }
            }
            grid.addView(column, new LayoutParams(0, lessons * cellHeight, 1));
        }
    }

    private FrameLayout.LayoutParams cellParams(int lesson, int step) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, step * cellHeight - dp(2));
        params.setMargins(dp(1), (lesson - 1) * cellHeight + dp(1), dp(1), 0);
        return params;
    }

    /** The shown week's courses starting in this cell, then, if shown, the other weeks' ones. */
    private List<Schedule> cellSchedules(int day, int lesson) {
        List<Schedule> thisWeek = new ArrayList<>();
        List<Schedule> others = new ArrayList<>();
        for (Schedule schedule : schedules) {
            if (schedule.getDay() == day && schedule.getStart() == lesson) {
                (schedule.getWeekList().contains(shownWeek) ? thisWeek : others).add(schedule);
            }
        }
        if (showNotCurWeek) {
            thisWeek.addAll(others);
        }
        return thisWeek;
    }

    private View emptyCell(final int day, final int lesson) {
        View cell = new View(getContext());
        cell.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onFlaglayoutClickListener != null) {
                    onFlaglayoutClickListener.onFlaglayoutClick(day, lesson);
                }
            }
        });
        return cell;
    }

    private FrameLayout courseCell(final int day, final int lesson, final List<Schedule> cell) {
        Schedule first = cell.get(0);
        boolean thisWeek = first.getWeekList().contains(shownWeek);
        FrameLayout layout = new FrameLayout(getContext());
        GradientDrawable gd = new GradientDrawable();
        gd.setCornerRadius(dp(4));
        gd.setColor(thisWeek ? COLORS[Math.abs(String.valueOf(first.getName()).hashCode()) % COLORS.length] : 0xFFEEEEEE);
        layout.setBackground(gd);
        TextView textView = new TextView(getContext());
        textView.setTextSize(12);
        textView.setTextColor(thisWeek ? itemTextColor : notCurWeekTextColor);
        textView.setText((thisWeek ? "" : "[非本周]") + first.getName() + (first.getRoom() == null ? "" : "@" + first.getRoom()));
        textView.setPadding(dp(2), dp(2), dp(2), dp(2));
        layout.addView(textView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        TextView countTextView = new TextView(getContext());
        countTextView.setTextSize(10);
        countTextView.setTextColor(Color.WHITE);
        countTextView.setBackgroundColor(0xFFE53935);
        countTextView.setText(String.valueOf(cell.size()));
        countTextView.setVisibility(cell.size() > 1 ? VISIBLE : GONE);
        layout.addView(countTextView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        layout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, cell);
                }
            }
        });
        layout.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (onItemLongClickListener != null) {
                    onItemLongClickListener.onLongClick(v, day, lesson);
                }
                return true;
            }
        });
        onItemBuildAdapter.onItemUpdate(layout, textView, countTextView, first, gd);
        return layout;
    }
}
