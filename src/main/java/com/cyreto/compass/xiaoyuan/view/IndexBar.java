/*
 * Draws the letter list in equal cells with the block centred vertically, and maps a touch's y
 * coordinate back to a cell using the same cell height and top offset. mChoose holds the
 * highlighted cell, or -1 when none is highlighted. A press highlights its cell and greys the
 * background, and release or cancel resets both. setNavigators swaps the list and clears the
 * highlight.
 */
package com.cyreto.compass.xiaoyuan.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.cyreto.compass.xiaoyuan.R;
import com.cyreto.compass.znzlibray.utils.DipUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical bar of letters, centred in its height. Touching it reports the letter under the
 * finger: start on press, a change whenever the letter changes, end on release.
 */
public class IndexBar extends View {
    private final int mMaxCellHeight = DipUtil.dip2px(18);
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mTextColor;
    private final int mSelectColor;
    /**
     * Holds the caller's list itself rather than a copy, so the caller's later changes take effect
     * on the next draw or touch.
     */
    private List<String> mNavigators = new ArrayList<>();
    private int mChoose = -1;
    private OnTouchingLetterChangeListener mListener;

    public IndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTextColor = ContextCompat.getColor(context, R.color.text_gray);
        mSelectColor = ContextCompat.getColor(context, R.color.blue);
        mPaint.setTextSize(DipUtil.dip2px(12));
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setNavigators(List<String> navigators) {
        mNavigators = navigators;
        mChoose = -1;
        invalidate();
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangeListener listener) {
        mListener = listener;
    }

    private int getCellHeight() {
        // The view height is split evenly and capped at mMaxCellHeight. With a 600 px view, 26
        // letters and a cap of 36 px, min(600 / 26, 36) = min(23, 36) = 23. An empty list gives 0.
        return mNavigators.isEmpty() ? 0 : Math.min(getHeight() / mNavigators.size(), mMaxCellHeight);
    }

    private int getTopOffset() {
        // Half the unused height centres the letters: (600 - 23 * 26) / 2 = 1 in the example
        // above.
        return (getHeight() - getCellHeight() * mNavigators.size()) / 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int cell = getCellHeight();
        int top = getTopOffset();
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        for (int i = 0; i < mNavigators.size(); i++) {
            mPaint.setColor(i == mChoose ? mSelectColor : mTextColor);
            // fm.top is negative, so (cell - bottom - top) / 2 puts the baseline where the glyphs
            // are centred in the cell.
            float baseline = top + cell * i + (cell - fm.bottom - fm.top) / 2;
            canvas.drawText(mNavigators.get(i), getWidth() / 2f, baseline, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // An empty list handles no touch, which also avoids reading from an empty list below.
        if (mNavigators.isEmpty()) {
            return false;
        }
        // In the example, y = 100 gives (100 - 1) / 23 = 4.3, which truncates to cell 4. Touches
        // above or below the letters are clamped to the first or last cell.
        int index = (int) ((event.getY() - getTopOffset()) / getCellHeight());
        index = Math.max(0, Math.min(mNavigators.size() - 1, index));
        String letter = mNavigators.get(index);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Stops the parent from taking over the gesture, for example to scroll, while the
                // finger drags along the bar.
                getParent().requestDisallowInterceptTouchEvent(true);
                setBackgroundColor(ContextCompat.getColor(getContext(), R.color.background_gray));
                mChoose = index;
                if (mListener != null) {
                    mListener.onTouchingStart(letter);
                    mListener.onTouchingLetterChanged(letter);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (index != mChoose) {
                    mChoose = index;
                    if (mListener != null) {
                        mListener.onTouchingLetterChanged(letter);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setBackgroundColor(0);
                mChoose = -1;
                if (mListener != null) {
                    // The letter reported on release is the one under the finger at that moment,
                    // clamped like the others.
                    mListener.onTouchingEnd(letter);
                }
                break;
        }
        invalidate();
        return true;
    }

    public interface OnTouchingLetterChangeListener {
        void onTouchingLetterChanged(String s);

        void onTouchingStart(String s);

        void onTouchingEnd(String s);
    }
}
