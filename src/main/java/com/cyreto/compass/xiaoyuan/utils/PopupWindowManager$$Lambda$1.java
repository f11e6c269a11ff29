/*
 * Adapts a key listener to one PopupWindowManager: each key event on the attached view goes
 * unchanged to that manager's _lambda$initPopupWindow$0, and its boolean becomes this listener's
 * answer.
 */
package com.cyreto.compass.xiaoyuan.utils;

import android.view.KeyEvent;
import android.view.View;

import java.lang.invoke.LambdaForm$Hidden;

final class PopupWindowManager$$Lambda$1 implements android.view.View.OnKeyListener {
    private final PopupWindowManager arg$1;

    private PopupWindowManager$$Lambda$1(PopupWindowManager popupWindowManager) {
        this.arg$1 = popupWindowManager;
    }

    private static View.OnKeyListener get$Lambda(PopupWindowManager popupWindowManager) {
        return new PopupWindowManager$$Lambda$1(popupWindowManager);
    }

    public static View.OnKeyListener lambdaFactory$(PopupWindowManager popupWindowManager) {
        return new PopupWindowManager$$Lambda$1(popupWindowManager);
    }

    @Override
    @LambdaForm$Hidden
    public boolean onKey(View view, int i, KeyEvent keyEvent) {
        // A true result tells Android the key was consumed, so the view's own key handling is
        // skipped.
        return this.arg$1._lambda$initPopupWindow$0(view, i, keyEvent);
    }
}
