/*
 * Forwards every click on the view it is attached to, to _lambda$showPopQuestionMenu$60 on the
 * PopupWindowManager stored at construction, passing the clicked view through unchanged.
 */
package com.cyreto.compass.xiaoyuan.utils;

import android.view.View;

import java.lang.invoke.LambdaForm$Hidden;

final /* synthetic */ class PopupWindowManager$$Lambda$49 implements View.OnClickListener {
    private final PopupWindowManager arg$1;

    private PopupWindowManager$$Lambda$49(PopupWindowManager popupWindowManager) {
        this.arg$1 = popupWindowManager;
    }

    private static View.OnClickListener get$Lambda(PopupWindowManager popupWindowManager) {
        return new PopupWindowManager$$Lambda$49(popupWindowManager);
    }

    /**
     * Builds a fresh listener bound to the given manager. A null manager is accepted here and
     * fails only at click time, with a NullPointerException.
     */
    public static View.OnClickListener lambdaFactory$(PopupWindowManager popupWindowManager) {
        return new PopupWindowManager$$Lambda$49(popupWindowManager);
    }

    @Override
    @LambdaForm$Hidden
    public void onClick(View view) {
        this.arg$1._lambda$showPopQuestionMenu$60(view);
    }
}
