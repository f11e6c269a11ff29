package com.cyreto.compass.xiaoyuan.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cyreto.compass.xiaoyuan.R;
import com.cyreto.compass.znzlibray.utils.DipUtil;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Draws a letter bar above each row whose position is a key of the header map, and keeps the bar
 * of the topmost group floating at the top of the list. The map is read on every draw, so callers
 * refill the same map.
 */
public class FloatingBarItemDecoration extends RecyclerView.ItemDecoration {
    private final LinkedHashMap<Integer, String> mHeaderList;
    private final int mTitleHeight = DipUtil.dip2px(24);
    private final int mTextLeft = DipUtil.dip2px(16);
    private final Paint mBackgroundPaint = new Paint();
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public FloatingBarItemDecoration(Context context, LinkedHashMap<Integer, String> headerList) {
        mHeaderList = headerList;
        mBackgroundPaint.setColor(ContextCompat.getColor(context, R.color.background_gray));
        mTextPaint.setColor(ContextCompat.getColor(context, R.color.text_gray));
        mTextPaint.setTextSize(DipUtil.dip2px(14));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        outRect.set(0, mHeaderList.containsKey(position) ? mTitleHeight : 0, 0, 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            String title = mHeaderList.get(parent.getChildAdapterPosition(child));
            if (title != null) {
                int bottom = child.getTop() - ((RecyclerView.LayoutParams) child.getLayoutParams()).topMargin;
                drawTitle(c, parent, bottom - mTitleHeight, title);
            }
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (parent.getChildCount() == 0) {
            return;
        }
        View first = parent.getChildAt(0);
        int position = parent.getChildAdapterPosition(first);
        // The floating title is that of the last header at or above the first visible row.
        String title = null;
        int titlePosition = -1;
        for (Map.Entry<Integer, String> entry : mHeaderList.entrySet()) {
            if (entry.getKey() <= position && entry.getKey() > titlePosition) {
                titlePosition = entry.getKey();
                title = entry.getValue();
            }
        }
        if (title == null) {
            return;
        }
        int top = parent.getPaddingTop();
        // The next group's bar pushes the floating one up as it arrives.
        if (mHeaderList.containsKey(position + 1) && first.getBottom() < top + mTitleHeight) {
            top = first.getBottom() - mTitleHeight;
        }
        drawTitle(c, parent, top, title);
    }

    private void drawTitle(Canvas c, RecyclerView parent, int top, String title) {
        c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + mTitleHeight, mBackgroundPaint);
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        float baseline = top + (mTitleHeight - fm.bottom - fm.top) / 2;
        c.drawText(title, parent.getPaddingLeft() + mTextLeft, baseline, mTextPaint);
    }
}
