package com.cyreto.compass.znzlibray.utils;

import android.view.View;

/**
 * Looks up a child view with the caller's type.
 */
public class ViewHolder {

    @SuppressWarnings("unchecked")
    public static <T extends View> T init(View view, int id) {
        return (T) view.findViewById(id);
    }
}
