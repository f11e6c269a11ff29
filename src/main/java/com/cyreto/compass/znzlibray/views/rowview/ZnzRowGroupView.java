/*
 * Builds a vertical list of setting rows from description objects and keeps each row's value text
 * reachable by tag. notifyDataChanged discards the existing rows and calls addRow once per
 * description; addRow builds the row in code and returns its value view. Each description and its
 * value view are stored at the same index of two parallel lists. getDataByTag reads values from
 * the descriptions, which editable rows keep current through a text watcher, while setDataByTag
 * writes to both the description and its view.
 */
package com.cyreto.compass.znzlibray.views.rowview;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.cyreto.compass.znzlibray.utils.DipUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical group of setting rows built from {@link ZnzRowDescription}s.
 */
public class ZnzRowGroupView extends LinearLayout {
    /**
     * Holds the caller's description objects themselves, so text typed into a row changes the
     * caller's objects too; index i here matches index i of valueViews.
     */
    private final List<ZnzRowDescription> rows = new ArrayList<>();
    private final List<TextView> valueViews = new ArrayList<>();

    public ZnzRowGroupView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public ZnzRowGroupView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /**
     * Clearing the views and both lists first keeps the two lists the same length as the child
     * rows; an empty list leaves the group with no rows.
     */
    public void notifyDataChanged(List<ZnzRowDescription> list) {
        removeAllViews();
        rows.clear();
        valueViews.clear();
        for (ZnzRowDescription d : list) {
            rows.add(d);
            valueViews.add(addRow(d));
        }
    }

    /**
     * Returns the value of the first row whose tag matches, or null when none does. tag must not
     * be null; rows with a null tag simply never match. Hidden rows still count.
     */
    public String getDataByTag(String tag) {
        for (ZnzRowDescription d : rows) {
            if (tag.equals(d.tag)) {
                return d.value;
            }
        }
        return null;
    }

    /**
     * Unlike the getter, this updates every row with the tag, not just the first. For an editable
     * row, setText fires its watcher, which writes the same value back into the description.
     */
    public void setDataByTag(String tag, String value) {
        for (int i = 0; i < rows.size(); i++) {
            if (tag.equals(rows.get(i).tag)) {
                rows.get(i).value = value;
                valueViews.get(i).setText(value);
            }
        }
    }

    private TextView addRow(final ZnzRowDescription d) {
        Context context = getContext();
        int pad = DipUtil.dip2px(15);
        // rowMode 4 stacks the title above a full-width edit box of at least three lines, with
        // padding on all sides; other modes put everything on one vertically centred horizontal
        // line.
        boolean multiLine = d.rowMode == 4;
        LinearLayout line = new LinearLayout(context);
        line.setOrientation(multiLine ? VERTICAL : HORIZONTAL);
        line.setGravity(multiLine ? Gravity.NO_GRAVITY : Gravity.CENTER_VERTICAL);
        line.setPadding(pad, multiLine ? pad : 0, pad, multiLine ? pad : 0);
        // A rowHeight of zero or less falls back to a 50dp minimum.
        line.setMinimumHeight(d.rowHeight > 0 ? d.rowHeight : DipUtil.dip2px(50));
        line.setOnClickListener(d.onClickListener);

        if (d.iconResId != 0) {
            ImageView icon = new ImageView(context);
            icon.setImageResource(d.iconResId);
            LayoutParams lp = new LayoutParams(DipUtil.dip2px(30), DipUtil.dip2px(30));
            lp.rightMargin = DipUtil.dip2px(10);
            line.addView(icon, lp);
        }
        TextView tvTitle = new TextView(context);
        tvTitle.setText(d.title);
        tvTitle.setTextSize(15);
        // A titleColor of 0 keeps the theme's color.
        if (d.titleColor != 0) {
            tvTitle.setTextColor(d.titleColor);
        }
        line.addView(tvTitle);

        TextView tvValue;
        // Both rowMode 2 and the multi-line mode edit in place; every other mode shows a read-only
        // value.
        if (d.rowMode == 2 || multiLine) {
            EditText et = new EditText(context);
            et.setBackground(null);
            if (multiLine) {
                et.setGravity(Gravity.TOP);
                et.setMinLines(3);
            } else {
                et.setSingleLine(true);
                et.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
            }
            // A limitLength of 0 or less leaves the length unlimited.
            if (d.limitLength > 0) {
                et.setFilters(new InputFilter[]{new InputFilter.LengthFilter(d.limitLength)});
            }
            et.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Typing writes straight into the description, which is how getDataByTag sees
                    // edits without reading the view.
                    d.value = s.toString();
                }
            });
            tvValue = et;
        } else {
            tvValue = new TextView(context);
            tvValue.setGravity(Gravity.END);
        }
        tvValue.setTextSize(14);
        tvValue.setTextColor(d.valueColor);
        tvValue.setHint(d.hint);
        tvValue.setText(d.value);
        // Zero width with weight 1 gives the value all the space left between the title and any
        // switch or arrow, so it sits right-aligned at the row's end.
        line.addView(tvValue, multiLine ? new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                : new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        tvValue.setPadding(DipUtil.dip2px(10), 0, 0, 0);

        if (d.enableSwitch) {
            Switch sw = new Switch(context);
            sw.setChecked(d.isSwitchChecked);
            line.addView(sw);
        }
        if (d.enableArraw) {
            TextView arrow = new TextView(context);
            arrow.setText("›");
            arrow.setTextSize(20);
            arrow.setTextColor(0xFFBBBBBB);
            arrow.setPadding(DipUtil.dip2px(8), 0, 0, 0);
            line.addView(arrow);
        }

        LinearLayout row = new LinearLayout(context);
        row.setOrientation(VERTICAL);
        row.setBackgroundColor(0xFFFFFFFF);
        row.addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        View divider = new View(context);
        divider.setBackgroundColor(0xFFEEEEEE);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, 1);
        // The one-pixel divider runs edge to edge when enableLongLine is set; otherwise it is
        // indented by the 15dp row padding.
        lp.leftMargin = d.enableLongLine ? 0 : pad;
        row.addView(divider, lp);
        // A hidden row stays in both lists, so its value can still be read and set by tag.
        row.setVisibility(d.enableHide ? GONE : VISIBLE);
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return tvValue;
    }
}
