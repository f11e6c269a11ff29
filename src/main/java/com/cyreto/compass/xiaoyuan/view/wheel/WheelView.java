/*
 * Draws the adapter's texts around a centre slot and turns vertical drags into item changes. The
 * scroll state is currentItem plus a pixel offset that a drag keeps within half an item. onDraw
 * places each row at its slot minus the offset. onTouchEvent adds the finger's travel to the
 * offset and moves currentItem through setCurrentItem whenever the offset passes half an item.
 * Listeners hear every change made through setCurrentItem, from a drag or from a direct call, but
 * not the clamp done in setViewAdapter.
 */
package com.cyreto.compass.xiaoyuan.view.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.cyreto.compass.xiaoyuan.R;
import com.cyreto.compass.xiaoyuan.view.wheel.adapter.ArrayWheelAdapter;
import com.cyreto.compass.znzlibray.utils.DipUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical picker showing five items with the current one in the middle between two lines.
 * Dragging moves the items; the current item follows the row that crosses the middle and snaps
 * there on release.
 */
public class WheelView extends View {
    private static final int VISIBLE_ITEMS = 5;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();
    private final int textColor;
    private final int currentColor;
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private ArrayWheelAdapter<?> viewAdapter;
    private int currentItem;
    /**
     * Pixels by which the rows are shifted up from their slots; positive while dragging upward,
     * and reset to 0 on release, on a new adapter and when an item is set.
     */
    private float offset;
    private float lastY;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textColor = ContextCompat.getColor(context, R.color.text_gray_light);
        currentColor = ContextCompat.getColor(context, R.color.text_color);
        linePaint.setColor(ContextCompat.getColor(context, R.color.table_side));
        linePaint.setStrokeWidth(DipUtil.dip2px(1));
        textPaint.setTextSize(DipUtil.dip2px(16));
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setViewAdapter(ArrayWheelAdapter<?> adapter) {
        viewAdapter = adapter;
        // Keeps the current item inside a shorter list; an empty adapter gives 0.
        if (adapter != null && currentItem >= adapter.getItemsCount()) {
            currentItem = Math.max(0, adapter.getItemsCount() - 1);
        }
        offset = 0;
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        if (viewAdapter == null || viewAdapter.getItemsCount() == 0) {
            return;
        }
        // Out-of-range indices are clamped to the ends: for example, 12 with 10 items becomes 9.
        index = Math.max(0, Math.min(viewAdapter.getItemsCount() - 1, index));
        offset = 0;
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            for (OnWheelChangedListener listener : changingListeners) {
                listener.onChanged(this, old, currentItem);
            }
        }
        invalidate();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    private int getItemHeight() {
        // Each of the five slots gets a fifth of the height; onMeasure asks for 36 dp per slot
        // when the parent leaves it free.
        return getHeight() / VISIBLE_ITEMS;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(DipUtil.dip2px(36) * VISIBLE_ITEMS, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int itemHeight = getItemHeight();
        float centerY = getHeight() / 2f;
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, linePaint);
        if (viewAdapter == null) {
            return;
        }
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Rows run from -3 to 3, one more than the visible half on each side, so that a row
        // scrolling in at an edge is drawn too.
        int half = VISIBLE_ITEMS / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = currentItem + i;
            if (index < 0 || index >= viewAdapter.getItemsCount()) {
                continue;
            }
            float y = centerY + i * itemHeight - offset;
            textPaint.setColor(i == 0 ? currentColor : textColor);
            // Subtracting the mean of the font's top and bottom centres the glyphs on y, instead
            // of putting the baseline there.
            canvas.drawText(viewAdapter.getItemText(index), getWidth() / 2f, y - (fm.bottom + fm.top) / 2, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (viewAdapter == null || viewAdapter.getItemsCount() == 0) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Keeps a scrolling parent from taking over the vertical drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                offset += lastY - event.getY();
                lastY = event.getY();
                int itemHeight = getItemHeight();
                int target = currentItem;
                // Example: with an item height of 100, an offset of 130 moves one item down the
                // list and leaves an offset of 30; both loops stop at the first and last items.
                while (offset > itemHeight / 2f && target < viewAdapter.getItemsCount() - 1) {
                    offset -= itemHeight;
                    target++;
                }
                while (offset < -itemHeight / 2f && target > 0) {
                    offset += itemHeight;
                    target--;
                }
                // Past either end the wheel stops at the end item.
                offset = Math.max(-itemHeight / 2f, Math.min(itemHeight / 2f, offset));
                // setCurrentItem resets the offset to zero, so the value is saved and then put
                // back to keep the row under the finger.
                float kept = offset;
                setCurrentItem(target);
                offset = kept;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Release snaps to the current item, since the offset is already within half an
                // item of it.
                offset = 0;
                break;
        }
        invalidate();
        return true;
    }
}
