/*
 * Relays each click to _lambda$showPopCard$5 on the PopupWindowManager stored at construction,
 * passing along the clicked view.
 */
package com.cyreto.compass.xiaoyuan.utils;

import android.view.View;

import java.lang.invoke.LambdaForm$Hidden;

final /* synthetic */ class PopupWindowManager$$Lambda$6 implements View.OnClickListener {
    private final PopupWindowManager arg$1;

    private PopupWindowManager$$Lambda$6(PopupWindowManager popupWindowManager) {
        this.arg$1 = popupWindowManager;
    }

    private static View.OnClickListener get$Lambda(PopupWindowManager popupWindowManager) {
        return new PopupWindowManager$$Lambda$6(popupWindowManager);
    }

    public static View.OnClickListener lambdaFactory$(PopupWindowManager popupWindowManager) {
        // Creates a new listener per call. A null manager is accepted here and throws a
        // NullPointerException only once clicked.
        return new PopupWindowManager$$Lambda$6(popupWindowManager);
    }

    @Override
    @LambdaForm$Hidden
    public void onClick(View view) {
        this.arg$1._lambda$showPopCard$5(view);
    }
}
