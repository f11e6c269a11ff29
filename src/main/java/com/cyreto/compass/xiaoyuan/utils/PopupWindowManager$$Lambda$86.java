/*
 * Adapts a click into a call on a PopupWindowManager. It holds that manager and a StateBean, both
 * given at construction, and each click on the view it is attached to calls the manager's
 * _lambda$null$27 with the bean and the clicked view.
 */
package com.cyreto.compass.xiaoyuan.utils;

import android.view.View;

import com.cyreto.compass.xiaoyuan.bean.StateBean;

import java.lang.invoke.LambdaForm$Hidden;

final class PopupWindowManager$$Lambda$86 implements View.OnClickListener {
    private final PopupWindowManager arg$1;
    private final StateBean arg$2;

    private PopupWindowManager$$Lambda$86(PopupWindowManager manager, StateBean bean) {
        this.arg$1 = manager;
        this.arg$2 = bean;
    }

    private static View.OnClickListener get$Lambda(PopupWindowManager manager, StateBean bean) {
        return new PopupWindowManager$$Lambda$86(manager, bean);
    }

    public static View.OnClickListener lambdaFactory$(PopupWindowManager popupWindowManager, StateBean stateBean) {
        return new PopupWindowManager$$Lambda$86(popupWindowManager, stateBean);
    }

    @LambdaForm$Hidden
    public void onClick(View view) {
        // The bean passed is always the same StateBean reference captured at construction; it is
        // not looked up again at click time.
        this.arg$1._lambda$null$27(this.arg$2, view);
    }
}
