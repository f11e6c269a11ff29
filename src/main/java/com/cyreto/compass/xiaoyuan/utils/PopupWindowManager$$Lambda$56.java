/*
 * Passes each click to _lambda$showPopZhuanrangCode$69 on the PopupWindowManager captured at
 * construction, with the clicked view as the argument.
 */
package com.cyreto.compass.xiaoyuan.utils;

import android.view.View;

import java.lang.invoke.LambdaForm$Hidden;

final /* synthetic */ class PopupWindowManager$$Lambda$56 implements View.OnClickListener {
    private final PopupWindowManager arg$1;

    private PopupWindowManager$$Lambda$56(PopupWindowManager popupWindowManager) {
        this.arg$1 = popupWindowManager;
    }

    private static View.OnClickListener get$Lambda(PopupWindowManager popupWindowManager) {
        return new PopupWindowManager$$Lambda$56(popupWindowManager);
    }

    public static View.OnClickListener lambdaFactory$(PopupWindowManager popupWindowManager) {
        // Returns a new listener each time. Nothing is validated here, so a null manager surfaces
        // only when a click occurs.
        return new PopupWindowManager$$Lambda$56(popupWindowManager);
    }

    @Override
    @LambdaForm$Hidden
    public void onClick(View view) {
        this.arg$1._lambda$showPopZhuanrangCode$69(view);
    }
}
