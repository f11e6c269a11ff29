/*
 * Builds the title bar in code as a FrameLayout holding three TextViews placed by gravity: back at
 * the start, the title in the centre and the right control at the end. The right control starts
 * hidden, and setNavRight, setNavRightText and setNavRightImg show it. Its click behaviour comes
 * only from setOnNavRightClickListener.
 */
package com.cyreto.compass.znzlibray.views;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.cyreto.compass.znzlibray.utils.DipUtil;

/**
 * Title bar: a back control on the left (it presses back on its activity), a centred title and an
 * optional right control with text and/or an icon.
 */
public class ZnzToolBar extends FrameLayout {
    private TextView tvNavLeft;
    private TextView tvNavTitle;
    private TextView tvNavRight;

    public ZnzToolBar(Context context) {
        super(context);
        init(context);
    }

    public ZnzToolBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setMinimumHeight(DipUtil.dip2px(48));
        // Runs after super has applied the XML attributes, so a background set in the layout is
        // kept and white is only a fallback.
        if (getBackground() == null) {
            setBackgroundColor(0xFFFFFFFF);
        }
        int pad = DipUtil.dip2px(15);
        tvNavLeft = new TextView(context);
        tvNavLeft.setText("返回");
        tvNavLeft.setTextColor(0xFF333333);
        tvNavLeft.setTextSize(15);
        tvNavLeft.setGravity(Gravity.CENTER_VERTICAL);
        tvNavLeft.setPadding(pad, 0, pad, 0);
        tvNavLeft.setOnClickListener(v -> {
            // When the bar's context is not an Activity, the tap does nothing.
            if (getContext() instanceof Activity) {
                ((Activity) getContext()).onBackPressed();
            }
        });
        addView(tvNavLeft, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.START));

        tvNavTitle = new TextView(context);
        tvNavTitle.setTextColor(0xFF333333);
        tvNavTitle.setTextSize(18);
        tvNavTitle.setSingleLine(true);
        tvNavTitle.setGravity(Gravity.CENTER);
        // Centred across the whole bar's width, independent of the side controls, and kept to one
        // line.
        addView(tvNavTitle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));

        tvNavRight = new TextView(context);
        tvNavRight.setTextColor(0xFF333333);
        tvNavRight.setTextSize(15);
        tvNavRight.setGravity(Gravity.CENTER_VERTICAL);
        tvNavRight.setPadding(pad, 0, pad, 0);
        tvNavRight.setCompoundDrawablePadding(DipUtil.dip2px(4));
        // Hidden until one of the setNavRight methods is called; none of them hides it again.
        tvNavRight.setVisibility(GONE);
        addView(tvNavRight, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END));
    }

    public void setTitle(String title) {
        tvNavTitle.setText(title);
    }

    public void setNavLeftGone() {
        tvNavLeft.setVisibility(GONE);
    }

    public void setOnNavRightClickListener(View.OnClickListener listener) {
        tvNavRight.setOnClickListener(listener);
    }

    public void setNavRightText(String text) {
        setNavRight(text, 0);
    }

    public void setNavRightImg(int resId) {
        setNavRight(null, resId);
    }

    /** Text with an icon after it; an empty text or a zero icon shows only the other. */
    public void setNavRight(String text, int resId) {
        tvNavRight.setText(text);
        // The icon goes to the right of the text. resId 0 clears it, and null text leaves only the
        // icon.
        tvNavRight.setCompoundDrawablesWithIntrinsicBounds(0, 0, resId, 0);
        tvNavRight.setVisibility(VISIBLE);
    }

    public View getNavRight() {
        // Exposes the view for callers that need more than these setters.
        return tvNavRight;
    }
}
