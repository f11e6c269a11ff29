/*
 * Connects a View click to _lambda$showPublish$4 on a PopupWindowManager. The manager and a
 * caller-supplied OnPopupWindowClickListener are fixed through lambdaFactory$, and both are handed
 * on with the clicked view.
 */
package com.cyreto.compass.xiaoyuan.utils;

import android.view.View;

import java.lang.invoke.LambdaForm$Hidden;

final /* synthetic */ class PopupWindowManager$$Lambda$5 implements View.OnClickListener {
    private final PopupWindowManager arg$1;
    /**
     * Stored exactly as given. A null callback is forwarded unchanged, so any null handling is
     * left to _lambda$showPublish$4.
     */
    private final PopupWindowManager.OnPopupWindowClickListener arg$2;

    private PopupWindowManager$$Lambda$5(PopupWindowManager popupWindowManager, PopupWindowManager.OnPopupWindowClickListener onPopupWindowClickListener) {
        this.arg$1 = popupWindowManager;
        this.arg$2 = onPopupWindowClickListener;
    }

    private static View.OnClickListener get$Lambda(PopupWindowManager popupWindowManager, PopupWindowManager.OnPopupWindowClickListener onPopupWindowClickListener) {
        return new PopupWindowManager$$Lambda$5(popupWindowManager, onPopupWindowClickListener);
    }

    public static View.OnClickListener lambdaFactory$(PopupWindowManager popupWindowManager, PopupWindowManager.OnPopupWindowClickListener onPopupWindowClickListener) {
        return new PopupWindowManager$$Lambda$5(popupWindowManager, onPopupWindowClickListener);
    }

    @Override
    @LambdaForm$Hidden
    public void onClick(View view) {
        // The callback is passed before the view, matching the target method's parameter order.
        this.arg$1._lambda$showPublish$4(this.arg$2, view);
    }
}
