/*
 * EditText that caps its length and, on each draw, paints a "count/limit" counter in its bottom
 * right corner, e.g. "12/200".
 */
package com.cyreto.compass.znzlibray.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.widget.EditText;

import com.cyreto.compass.znzlibray.utils.DipUtil;

/**
 * EditText limited to android:maxLength characters (200 when not set), showing "count/limit" in
 * its bottom right corner.
 */
public class EditTextWithLimit extends EditText {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int limit;

    public EditTextWithLimit(Context context) {
        this(context, null);
    }

    public EditTextWithLimit(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Reads android:maxLength from the XML attributes, 200 when absent. setFilters replaces
        // the filter list, so this length filter is the only one.
        limit = attrs == null ? 200
                : attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "maxLength", 200);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(limit)});
        paint.setColor(0xFF999999);
        paint.setTextSize(DipUtil.dip2px(12));
        paint.setTextAlign(Paint.Align.RIGHT);
        // 18dp of extra bottom padding leaves room for the counter below the text.
        setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), getPaddingBottom() + DipUtil.dip2px(18));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Adding the scroll offsets keeps the counter fixed in the visible corner when the text
        // scrolls. Right alignment ends it at the right padding, and its baseline sits 6dp above
        // the bottom.
        canvas.drawText(length() + "/" + limit, getScrollX() + getWidth() - getPaddingRight(),
                getScrollY() + getHeight() - DipUtil.dip2px(6), paint);
    }
}
