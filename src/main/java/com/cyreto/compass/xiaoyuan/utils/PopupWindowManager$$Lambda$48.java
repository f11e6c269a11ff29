/*
 * Turns a View click into a call on a PopupWindowManager: the listener keeps the manager it was
 * built with and, on every click, calls its _lambda$showPopPublishWallState$59 with the clicked
 * view.
 */
package com.cyreto.compass.xiaoyuan.utils;

import android.view.View;

import java.lang.invoke.LambdaForm$Hidden;

final /* synthetic */ class PopupWindowManager$$Lambda$48 implements View.OnClickListener {
    private final PopupWindowManager arg$1;

    private PopupWindowManager$$Lambda$48(PopupWindowManager popupWindowManager) {
        this.arg$1 = popupWindowManager;
    }

    private static View.OnClickListener get$Lambda(PopupWindowManager popupWindowManager) {
        return new PopupWindowManager$$Lambda$48(popupWindowManager);
    }

    public static View.OnClickListener lambdaFactory$(PopupWindowManager popupWindowManager) {
        // Every call returns a new listener, so no instance is cached or shared between callers.
        return new PopupWindowManager$$Lambda$48(popupWindowManager);
    }

    @Override
    @LambdaForm$Hidden
    public void onClick(View view) {
        this.arg$1._lambda$showPopPublishWallState$59(view);
    }
}
