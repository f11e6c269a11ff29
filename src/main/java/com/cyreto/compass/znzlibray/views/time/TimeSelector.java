/*
 * Shows a bottom dialog with year, month and day wheels, limited to a range parsed from two
 * timestamp strings, and hands the picked date to a callback as a formatted string. The setters
 * only store fields, so they must be called before show. show parses the range, picks an initial
 * date, builds the dialog and sizes the wheels. updateMonths and updateDays narrow the month and
 * day wheels to what the chosen year and month allow. They run first during setup and then from
 * the wheels' change listeners, and setRange clamps the held value into each new range.
 */
package com.cyreto.compass.znzlibray.views.time;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.cyreto.compass.znzlibray.utils.DipUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Bottom dialog picking a date (year, month, day) between a start and an end time given as
 * "yyyy-MM-dd HH:mm:ss". The chosen date goes to the handler in the output format, or "error" when
 * the range cannot be read.
 */
public class TimeSelector {
    public enum MODE {YMD}

    public interface ResultHandler {
        void handle(String time);
    }

    private final Context context;
    private final ResultHandler handler;
    private final String start;
    private final String end;
    private String title = "";
    private String selectText = "确定";
    private int selectColor = 0xFF037BFF;
    private String formatOut = "yyyy-MM-dd";
    /**
     * isLoop lets the wheels wrap from their last value back to the first; setRange applies it
     * again after every range change.
     */
    private boolean isLoop = true;
    private boolean isAfterNow = true;
    private boolean birthdayMode;
    private NumberPicker npYear;
    private NumberPicker npMonth;
    private NumberPicker npDay;
    private Calendar min;
    private Calendar max;

    public TimeSelector(Context context, ResultHandler handler, String start, String end) {
        this.context = context;
        this.handler = handler;
        this.start = start;
        this.end = end;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTVSelect(String text, int color) {
        selectText = text;
        selectColor = color;
    }

    /** Only year-month-day selection is offered. */
    public void setMode(MODE mode) {
    }

    public void setFormatYMDH() {
        // The picked calendar has its time fields cleared, so the hour in this format always
        // prints as 00.
        formatOut = "yyyy-MM-dd HH";
    }

    public void setFormatOut(String format) {
        formatOut = format;
    }

    public void setIsLoop(boolean isLoop) {
        this.isLoop = isLoop;
    }

    public void setIsAfterNow(boolean isAfterNow) {
        this.isAfterNow = isAfterNow;
    }

    /** Starts the wheels 20 years before the end instead of at the end. */
    public void setBirthdayMode(boolean birthdayMode) {
        this.birthdayMode = birthdayMode;
    }

    public void show() {
        SimpleDateFormat in = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        min = Calendar.getInstance();
        max = Calendar.getInstance();
        try {
            // Text that does not match the pattern reports "error" and returns before any dialog
            // is built, leaving the wheels unset.
            min.setTime(in.parse(start));
            Date endDate = in.parse(end);
            // With isAfterNow false, an end later than the current moment is pulled back to now,
            // so no future date can be picked.
            if (!isAfterNow && endDate.after(new Date())) {
                endDate = new Date();
            }
            max.setTime(endDate);
        } catch (ParseException | NullPointerException e) {
            handler.handle("error");
            return;
        }
        // A start after the end also reports "error" instead of showing wheels.
        if (min.after(max)) {
            handler.handle("error");
            return;
        }
        // The initial date always lies within [min, max]. It is max, or in birthday mode max minus
        // 20 years, raised to min if that falls before the start; for example, a range of only 5
        // years starts the wheels at min.
        Calendar initial = (Calendar) max.clone();
        if (birthdayMode) {
            initial.add(Calendar.YEAR, -20);
            if (initial.before(min)) {
                initial = (Calendar) min.clone();
            }
        }

        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);

        FrameLayout bar = new FrameLayout(context);
        int pad = DipUtil.dip2px(15);
        TextView tvCancel = barText("取消", 0xFF999999, pad);
        tvCancel.setOnClickListener(v -> dialog.dismiss());
        bar.addView(tvCancel, new FrameLayout.LayoutParams(-2, -1, Gravity.START));
        TextView tvTitle = barText(title, 0xFF333333, pad);
        bar.addView(tvTitle, new FrameLayout.LayoutParams(-2, -1, Gravity.CENTER));
        TextView tvSelect = barText(selectText, selectColor, pad);
        tvSelect.setOnClickListener(v -> {
            Calendar c = Calendar.getInstance();
            // Clearing first zeroes the time fields, so only the wheels' year, month and day reach
            // the output. The month wheel is 1-based while Calendar months are 0-based, hence the
            // -1.
            c.clear();
            c.set(npYear.getValue(), npMonth.getValue() - 1, npDay.getValue());
            handler.handle(new SimpleDateFormat(formatOut, Locale.CHINA).format(c.getTime()));
            dialog.dismiss();
        });
        bar.addView(tvSelect, new FrameLayout.LayoutParams(-2, -1, Gravity.END));
        root.addView(bar, new LinearLayout.LayoutParams(-1, DipUtil.dip2px(45)));

        LinearLayout wheels = new LinearLayout(context);
        npYear = picker(wheels);
        npMonth = picker(wheels);
        npDay = picker(wheels);
        root.addView(wheels, -1, -2);
        // The year range and value must be set before updateMonths, which reads the year. The
        // month value must be set after updateMonths widens the month range, or setValue would be
        // clamped to the picker's previous range; the same holds for days.
        npYear.setMinValue(min.get(Calendar.YEAR));
        npYear.setMaxValue(max.get(Calendar.YEAR));
        npYear.setValue(initial.get(Calendar.YEAR));
        npYear.setWrapSelectorWheel(isLoop);
        updateMonths();
        npMonth.setValue(initial.get(Calendar.MONTH) + 1);
        updateDays();
        npDay.setValue(initial.get(Calendar.DAY_OF_MONTH));
        // A new year can change both the allowed months and the month's length, so months are
        // refreshed before days.
        npYear.setOnValueChangedListener((p, o, n) -> {
            updateMonths();
            updateDays();
        });
        npMonth.setOnValueChangedListener((p, o, n) -> updateDays());

        dialog.setContentView(root);
        Window window = dialog.getWindow();
        // The transparent window background, bottom gravity and full width make the dialog sit as
        // a sheet along the screen's bottom edge.
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }

    private TextView barText(String text, int color, int pad) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextColor(color);
        tv.setTextSize(16);
        tv.setGravity(Gravity.CENTER);
        tv.setPadding(pad, 0, pad, 0);
        return tv;
    }

    private NumberPicker picker(LinearLayout parent) {
        NumberPicker np = new NumberPicker(context);
        // Blocking descendant focus keeps the wheel's number field from taking focus and opening
        // the keyboard, so values change only by scrolling.
        np.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        parent.addView(np, new LinearLayout.LayoutParams(0, -2, 1));
        return np;
    }

    private void updateMonths() {
        int year = npYear.getValue();
        // Months start at min's month only in min's year and end at max's month only in max's
        // year. For example, a range from March of one year to June of the next gives 3 to 12,
        // then 1 to 6.
        int from = year == min.get(Calendar.YEAR) ? min.get(Calendar.MONTH) + 1 : 1;
        int to = year == max.get(Calendar.YEAR) ? max.get(Calendar.MONTH) + 1 : 12;
        setRange(npMonth, from, to);
    }

    private void updateDays() {
        Calendar c = Calendar.getInstance();
        c.clear();
        // The calendar is set to the first of the chosen month so that getActualMaximum gives that
        // month's length, such as 29 for February of a leap year.
        c.set(npYear.getValue(), npMonth.getValue() - 1, 1);
        boolean minMonth = c.get(Calendar.YEAR) == min.get(Calendar.YEAR) && c.get(Calendar.MONTH) == min.get(Calendar.MONTH);
        boolean maxMonth = c.get(Calendar.YEAR) == max.get(Calendar.YEAR) && c.get(Calendar.MONTH) == max.get(Calendar.MONTH);
        setRange(npDay, minMonth ? min.get(Calendar.DAY_OF_MONTH) : 1,
                maxMonth ? max.get(Calendar.DAY_OF_MONTH) : c.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    private void setRange(NumberPicker np, int from, int to) {
        // The value is read before the range changes so the earlier choice survives when it still
        // fits. For example, day 31 moving to a 30-day month becomes 30, and day 2 in a range
        // starting at 5 becomes 5.
        int value = np.getValue();
        np.setMinValue(from);
        np.setMaxValue(to);
        np.setValue(Math.max(from, Math.min(to, value)));
        np.setWrapSelectorWheel(isLoop);
    }
}
