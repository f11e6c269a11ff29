/*
 * Adapts a click into a call on a PopupWindowManager. It holds only the manager, and each click on
 * the view it is attached to calls the manager's _lambda$showPopSchool$8 with the clicked view.
 */
package com.cyreto.compass.xiaoyuan.utils;

import android.view.View;

import java.lang.invoke.LambdaForm$Hidden;

final class PopupWindowManager$$Lambda$9 implements View.OnClickListener {
    private final PopupWindowManager arg$1;

    private PopupWindowManager$$Lambda$9(PopupWindowManager manager) {
        this.arg$1 = manager;
    }

    private static View.OnClickListener get$Lambda(PopupWindowManager manager) {
        return new PopupWindowManager$$Lambda$9(manager);
    }

    /**
     * Each call builds a new listener; two calls for the same manager give two distinct objects.
     */
    public static View.OnClickListener lambdaFactory$(PopupWindowManager popupWindowManager) {
        return new PopupWindowManager$$Lambda$9(popupWindowManager);
    }

    @LambdaForm$Hidden
    public void onClick(View view) {
        this.arg$1._lambda$showPopSchool$8(view);
    }
}
