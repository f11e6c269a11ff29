/*
 * ViewGroup that turns a list of ZnzTagBean into rounded TextViews and lays them out left to
 * right, wrapping to a new row when the next tag won't fit. setDataList rebuilds the children in
 * list order, so child i stands for dataList.get(i); refreshStyles and the click handler rely on
 * this. Taps do nothing until setClick(true). When selection is shown, the tapped bean becomes the
 * only selected one and all backgrounds are redrawn before the listener is told.
 */
package com.cyreto.compass.znzlibray.views;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyreto.compass.znzlibray.bean.ZnzTagBean;
import com.cyreto.compass.znzlibray.utils.DipUtil;

import java.util.List;

/**
 * Tags laid out in wrapping rows. When clickable, a tap reports the tag and, if selection is
 * shown, makes it the selected one.
 */
public class ZnzTagView extends ViewGroup {
    /**
     * Space between tags both across and down, in pixels.
     */
    private final int gap = DipUtil.dip2px(10);
    private List<ZnzTagBean> dataList;
    private boolean click;
    /**
     * Read when styles are drawn, so a change takes effect at the next setDataList or tap.
     */
    private boolean showSelect = true;
    private OnTagClickListener onTagClickListener;

    public ZnzTagView(Context context) {
        super(context);
    }

    public ZnzTagView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setClick(boolean click) {
        this.click = click;
    }

    public void setShowSelect(boolean showSelect) {
        this.showSelect = showSelect;
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        onTagClickListener = listener;
    }

    public void clearAll() {
        // Removes the tag views only; dataList is kept.
        removeAllViews();
    }

    public void setDataList(List<ZnzTagBean> dataList) {
        this.dataList = dataList;
        removeAllViews();
        int padH = DipUtil.dip2px(12);
        int padV = DipUtil.dip2px(5);
        for (ZnzTagBean bean : dataList) {
            TextView tv = new TextView(getContext());
            tv.setText(bean.getKeyword());
            tv.setTextSize(13);
            tv.setPadding(padH, padV, padH, padV);
            // click and showSelect are read at tap time, not when the tag is built. The listener
            // still hears taps when showSelect is false.
            tv.setOnClickListener(v -> {
                if (!click) {
                    return;
                }
                if (showSelect) {
                    for (ZnzTagBean b : this.dataList) {
                        // Compared by identity, so exactly the tapped bean stays selected even if
                        // two beans share a keyword.
                        b.setSelect(b == bean);
                    }
                    refreshStyles();
                }
                if (onTagClickListener != null) {
                    onTagClickListener.onTagClick(bean);
                }
            });
            addView(tv);
        }
        refreshStyles();
    }

    private void refreshStyles() {
        for (int i = 0; i < getChildCount(); i++) {
            // Each tag gets a fresh drawable: blue with white text when selected, light grey with
            // grey text otherwise. With showSelect off, every tag looks unselected.
            boolean selected = showSelect && dataList.get(i).isSelect();
            GradientDrawable bg = new GradientDrawable();
            bg.setCornerRadius(DipUtil.dip2px(14));
            bg.setColor(selected ? 0xFF2F8CFA : 0xFFF2F2F2);
            TextView tv = (TextView) getChildAt(i);
            tv.setBackground(bg);
            tv.setTextColor(selected ? 0xFFFFFFFF : 0xFF666666);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int y = 0;
        int rowHeight = 0;
        int widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.AT_MOST),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            // A tag that would pass maxWidth starts a new row, except at the start of a row, so no
            // row is left empty. Example with a 10px gap, 300px width and tags 120, 120 and 80
            // wide: x goes 130, then 260, then 260+80>300 wraps the third, and widest ends at 250.
            if (x > 0 && x + child.getMeasuredWidth() > maxWidth) {
                x = 0;
                y += rowHeight + gap;
                rowHeight = 0;
            }
            x += child.getMeasuredWidth() + gap;
            // x - gap is the right edge of the tag just placed, so the trailing gap isn't counted.
            widest = Math.max(widest, x - gap);
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        // The height is the top of the last row plus that row's height.
        setMeasuredDimension(resolveSize(widest + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(y + rowHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxWidth = r - l - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int y = 0;
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Must repeat onMeasure's wrapping rule exactly, with the width actually given;
            // otherwise tags land outside the rows whose height was measured.
            if (x > 0 && x + child.getMeasuredWidth() > maxWidth) {
                x = 0;
                y += rowHeight + gap;
                rowHeight = 0;
            }
            child.layout(getPaddingLeft() + x, getPaddingTop() + y, getPaddingLeft() + x + child.getMeasuredWidth(),
                    getPaddingTop() + y + child.getMeasuredHeight());
            x += child.getMeasuredWidth() + gap;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
    }

    public interface OnTagClickListener {
        void onTagClick(ZnzTagBean tagBean);
    }
}
