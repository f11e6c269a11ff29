/*
 * Fixes the parent index bar's entries to the 26 capital letters plus "#". It offers a one-method
 * listener, which is wrapped in the parent's three-method listener so that only letter changes are
 * forwarded.
 */
package com.cyreto.compass.xiaoyuan.view;

import android.content.Context;
import android.util.AttributeSet;

import java.util.Arrays;

/**
 * The fixed A-Z and # letter bar; it reports only the letter changes.
 */
public class SideBar extends IndexBar {

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNavigators(Arrays.asList("A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N",
                "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"));
    }

    public void setOnTouchingLetterChangedListener(final OnTouchingLetterChangedListener listener) {
        // Touch start and touch end are dropped here; each letter change goes straight to the
        // given listener.
        setOnTouchingLetterChangedListener(new OnTouchingLetterChangeListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                listener.onTouchingLetterChanged(s);
            }

            @Override
            public void onTouchingStart(String s) {
            }

            @Override
            public void onTouchingEnd(String s) {
            }
        });
    }

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }
}
