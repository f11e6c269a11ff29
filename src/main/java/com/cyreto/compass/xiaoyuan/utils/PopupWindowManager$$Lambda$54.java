/*
 * Hands every click to _lambda$showPopQuestionAdd$67 on the PopupWindowManager given at
 * construction, passing only the clicked view.
 */
package com.cyreto.compass.xiaoyuan.utils;

import android.view.View;

import java.lang.invoke.LambdaForm$Hidden;

final /* synthetic */ class PopupWindowManager$$Lambda$54 implements View.OnClickListener {
    private final PopupWindowManager arg$1;

    private PopupWindowManager$$Lambda$54(PopupWindowManager popupWindowManager) {
        this.arg$1 = popupWindowManager;
    }

    private static View.OnClickListener get$Lambda(PopupWindowManager popupWindowManager) {
        // Builds the same listener as lambdaFactory$, but because it is private, only code inside
        // this class can call it.
        return new PopupWindowManager$$Lambda$54(popupWindowManager);
    }

    public static View.OnClickListener lambdaFactory$(PopupWindowManager popupWindowManager) {
        return new PopupWindowManager$$Lambda$54(popupWindowManager);
    }

    @Override
    @LambdaForm$Hidden
    public void onClick(View view) {
        this.arg$1._lambda$showPopQuestionAdd$67(view);
    }
}
