/*
 * Click listener that captures a PopupWindowManager and a StateBean. On each click it calls the
 * manager's _lambda$null$34 with that bean and the clicked view. The bean is held by reference, so
 * its contents at click time are what the target receives.
 */
package com.cyreto.compass.xiaoyuan.utils;

import android.view.View;

import com.cyreto.compass.xiaoyuan.bean.StateBean;

import java.lang.invoke.LambdaForm$Hidden;

final class PopupWindowManager$$Lambda$85 implements View.OnClickListener {
    private final PopupWindowManager arg$1;
    private final StateBean arg$2;

    private PopupWindowManager$$Lambda$85(PopupWindowManager popupWindowManager, StateBean stateBean) {
        this.arg$1 = popupWindowManager;
        this.arg$2 = stateBean;
    }

    private static View.OnClickListener get$Lambda(PopupWindowManager popupWindowManager, StateBean stateBean) {
        return new PopupWindowManager$$Lambda$85(popupWindowManager, stateBean);
    }

    /**
     * Both arguments are stored without null checks, and a null manager makes onClick throw
     * NullPointerException.
     */
    public static View.OnClickListener lambdaFactory$(PopupWindowManager popupWindowManager, StateBean stateBean) {
        return new PopupWindowManager$$Lambda$85(popupWindowManager, stateBean);
    }

    @Override
    @LambdaForm$Hidden
    public void onClick(View view) {
        this.arg$1._lambda$null$34(this.arg$2, view);
    }
}
