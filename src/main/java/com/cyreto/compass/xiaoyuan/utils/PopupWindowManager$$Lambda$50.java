/*
 * Relays every click to _lambda$showPopPeopleMenu$61 on the PopupWindowManager bound at
 * construction, with the clicked view as the only argument.
 */
package com.cyreto.compass.xiaoyuan.utils;

import android.view.View;

import java.lang.invoke.LambdaForm$Hidden;

final /* synthetic */ class PopupWindowManager$$Lambda$50 implements View.OnClickListener {
    private final PopupWindowManager arg$1;

    private PopupWindowManager$$Lambda$50(PopupWindowManager popupWindowManager) {
        this.arg$1 = popupWindowManager;
    }

    private static View.OnClickListener get$Lambda(PopupWindowManager popupWindowManager) {
        return new PopupWindowManager$$Lambda$50(popupWindowManager);
    }

    public static View.OnClickListener lambdaFactory$(PopupWindowManager popupWindowManager) {
        // Each call creates a separate listener. Two listeners built from the same manager are
        // distinct objects that both call into that one manager.
        return new PopupWindowManager$$Lambda$50(popupWindowManager);
    }

    @Override
    @LambdaForm$Hidden
    public void onClick(View view) {
        this.arg$1._lambda$showPopPeopleMenu$61(view);
    }
}
