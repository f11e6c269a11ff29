package com.cyreto.compass.znzlibray.views.znztablayout;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.util.AttributeSet;

/**
 * The app's tab strip; its Tab and OnTabSelectedListener are TabLayout's.
 */
public class ZnzTabLayout extends TabLayout {

    public ZnzTabLayout(Context context) {
        super(context);
    }

    public ZnzTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
