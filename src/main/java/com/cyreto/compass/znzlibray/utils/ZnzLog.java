package com.cyreto.compass.znzlibray.utils;

import android.util.Log;

/**
 * Logging under one tag.
 */
public class ZnzLog {

    public static void e(String msg) {
        Log.e("ZnzLog", String.valueOf(msg));
    }
}
