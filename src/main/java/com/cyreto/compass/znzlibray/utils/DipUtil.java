package com.cyreto.compass.znzlibray.utils;

import com.cyreto.compass.znzlibray.ZnzApplication;

/**
 * Converts dp to pixels with the screen density.
 */
public class DipUtil {

    public static int dip2px(float dp) {
        float density = ZnzApplication.getContext().getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }
}
