/*
 * Click listener that holds one PopupWindowManager and, on each click, calls its
 * _lambda$showPopPricy$88 with the clicked view.
 */
package com.cyreto.compass.xiaoyuan.utils;

import android.view.View;

import java.lang.invoke.LambdaForm$Hidden;

final class PopupWindowManager$$Lambda$75 implements View.OnClickListener {
    private final PopupWindowManager arg$1;

    private PopupWindowManager$$Lambda$75(PopupWindowManager popupWindowManager) {
        this.arg$1 = popupWindowManager;
    }

    private static View.OnClickListener get$Lambda(PopupWindowManager popupWindowManager) {
        return new PopupWindowManager$$Lambda$75(popupWindowManager);
    }

    /**
     * The manager is stored without a null check, so a null here only fails later, as a
     * NullPointerException inside onClick.
     */
    public static View.OnClickListener lambdaFactory$(PopupWindowManager popupWindowManager) {
        return new PopupWindowManager$$Lambda$75(popupWindowManager);
    }

    @Override
    @LambdaForm$Hidden
    public void onClick(View view) {
        this.arg$1._lambda$showPopPricy$88(view);
    }
}
