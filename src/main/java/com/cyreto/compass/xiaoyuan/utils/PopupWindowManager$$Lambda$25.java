/*
 * Click listener that binds a PopupWindowManager to a caller-supplied OnPopupWindowClickListener.
 * Each click calls _lambda$showPopStateMenu$30 with that callback and the clicked view, so the
 * manager can pass the click on to the caller.
 */
package com.cyreto.compass.xiaoyuan.utils;

import android.view.View;

import java.lang.invoke.LambdaForm$Hidden;

final class PopupWindowManager$$Lambda$25 implements android.view.View.OnClickListener {
    private final PopupWindowManager arg$1;
    private final PopupWindowManager.OnPopupWindowClickListener arg$2;

    private PopupWindowManager$$Lambda$25(PopupWindowManager popupWindowManager, PopupWindowManager.OnPopupWindowClickListener onPopupWindowClickListener) {
        this.arg$1 = popupWindowManager;
        this.arg$2 = onPopupWindowClickListener;
    }

    private static View.OnClickListener get$Lambda(PopupWindowManager popupWindowManager, PopupWindowManager.OnPopupWindowClickListener onPopupWindowClickListener) {
        return new PopupWindowManager$$Lambda$25(popupWindowManager, onPopupWindowClickListener);
    }

    public static View.OnClickListener lambdaFactory$(PopupWindowManager popupWindowManager, PopupWindowManager.OnPopupWindowClickListener onPopupWindowClickListener) {
        return new PopupWindowManager$$Lambda$25(popupWindowManager, onPopupWindowClickListener);
    }

    @Override
    @LambdaForm$Hidden
    public void onClick(View view) {
        // The callback is captured at construction, so replacing the caller's listener later does
        // not affect clicks routed through this instance.
        this.arg$1._lambda$showPopStateMenu$30(this.arg$2, view);
    }
}
