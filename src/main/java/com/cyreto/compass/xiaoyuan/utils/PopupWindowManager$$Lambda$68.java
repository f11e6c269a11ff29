/*
 * Turns a click on an Android view into a call on PopupWindowManager. The factory captures the
 * manager, a click listener and three string arrays, and onClick passes them to
 * _lambda$showPopTermAdd$81, in capture order, with the clicked view last. Nothing runs until the
 * framework delivers a click.
 */
package com.cyreto.compass.xiaoyuan.utils;

import android.view.View;

import java.lang.invoke.LambdaForm$Hidden;

final class PopupWindowManager$$Lambda$68 implements View.OnClickListener {
    private final PopupWindowManager arg$1;
    private final PopupWindowManager.OnPopupWindowClickListener arg$2;
    /**
     * The three arrays are held by reference, so changes the caller makes to their contents before
     * the click are what the manager receives.
     */
    private final String[] arg$3;
    private final String[] arg$4;
    private final String[] arg$5;

    private PopupWindowManager$$Lambda$68(PopupWindowManager popupWindowManager, PopupWindowManager.OnPopupWindowClickListener onPopupWindowClickListener, String[] strings, String[] strings2, String[] strings3) {
        this.arg$1 = popupWindowManager;
        this.arg$2 = onPopupWindowClickListener;
        this.arg$3 = strings;
        this.arg$4 = strings2;
        this.arg$5 = strings3;
    }

    private static View.OnClickListener get$Lambda(PopupWindowManager popupWindowManager, PopupWindowManager.OnPopupWindowClickListener onPopupWindowClickListener, String[] strings, String[] strings2, String[] strings3) {
        return new PopupWindowManager$$Lambda$68(popupWindowManager, onPopupWindowClickListener, strings, strings2, strings3);
    }

    /**
     * The five arguments map in order onto arg$1 to arg$5. The three arrays share a type, so
     * swapping them still compiles but routes each array to the wrong parameter of the target.
     */
    public static View.OnClickListener lambdaFactory$(PopupWindowManager popupWindowManager, PopupWindowManager.OnPopupWindowClickListener onPopupWindowClickListener, String[] strings, String[] strings2, String[] strings3) {
        return new PopupWindowManager$$Lambda$68(popupWindowManager, onPopupWindowClickListener, strings, strings2, strings3);
    }

    @Override
    @LambdaForm$Hidden
    public void onClick(View view) {
        // The manager is the receiver, not an argument. The listener comes first, then the arrays
        // as arg$3, arg$4 and arg$5, then the view.
        this.arg$1._lambda$showPopTermAdd$81(this.arg$2, this.arg$3, this.arg$4, this.arg$5, view);
    }
}
