/*
 * Click listener bound to one PopupWindowManager; each click forwards the clicked view to
 * _lambda$showPopStateMenu$31.
 */
package com.cyreto.compass.xiaoyuan.utils;

import android.view.View;

import java.lang.invoke.LambdaForm$Hidden;

final class PopupWindowManager$$Lambda$26 implements android.view.View.OnClickListener {
    private final PopupWindowManager arg$1;

    private PopupWindowManager$$Lambda$26(PopupWindowManager popupWindowManager) {
        this.arg$1 = popupWindowManager;
    }

    private static View.OnClickListener get$Lambda(PopupWindowManager popupWindowManager) {
        return new PopupWindowManager$$Lambda$26(popupWindowManager);
    }

    /**
     * A new listener is made on every call, so listeners made for the same manager are separate,
     * unequal objects.
     */
    public static View.OnClickListener lambdaFactory$(PopupWindowManager popupWindowManager) {
        return new PopupWindowManager$$Lambda$26(popupWindowManager);
    }

    @Override
    @LambdaForm$Hidden
    public void onClick(View view) {
        this.arg$1._lambda$showPopStateMenu$31(view);
    }
}
