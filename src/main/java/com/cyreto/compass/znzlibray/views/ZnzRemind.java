package com.cyreto.compass.znzlibray.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Reminder line that screens place in their layouts.
 */
public class ZnzRemind extends TextView {

    public ZnzRemind(Context context) {
        super(context);
    }

    public ZnzRemind(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
