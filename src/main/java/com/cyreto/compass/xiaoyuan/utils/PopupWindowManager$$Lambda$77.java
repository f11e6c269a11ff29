/*
 * Click listener that captures a PopupWindowManager and one of its OnPopupWindowClickListener
 * objects. On each click it calls the manager's _lambda$showPopPricy$90 with that listener and the
 * clicked view.
 */
package com.cyreto.compass.xiaoyuan.utils;

import android.view.View;

import java.lang.invoke.LambdaForm$Hidden;

final class PopupWindowManager$$Lambda$77 implements View.OnClickListener {
    private final PopupWindowManager arg$1;
    private final PopupWindowManager.OnPopupWindowClickListener arg$2;

    private PopupWindowManager$$Lambda$77(PopupWindowManager popupWindowManager, PopupWindowManager.OnPopupWindowClickListener onPopupWindowClickListener) {
        this.arg$1 = popupWindowManager;
        this.arg$2 = onPopupWindowClickListener;
    }

    private static View.OnClickListener get$Lambda(PopupWindowManager popupWindowManager, PopupWindowManager.OnPopupWindowClickListener onPopupWindowClickListener) {
        return new PopupWindowManager$$Lambda$77(popupWindowManager, onPopupWindowClickListener);
    }

    /**
     * Both references are stored as given, without null checks. The same listener object reaches
     * the target on every click.
     */
    public static View.OnClickListener lambdaFactory$(PopupWindowManager popupWindowManager, PopupWindowManager.OnPopupWindowClickListener onPopupWindowClickListener) {
        return new PopupWindowManager$$Lambda$77(popupWindowManager, onPopupWindowClickListener);
    }

    @Override
    @LambdaForm$Hidden
    public void onClick(View view) {
        // The listener is passed first and the view last, matching the target's parameter order.
        this.arg$1._lambda$showPopPricy$90(this.arg$2, view);
    }
}
