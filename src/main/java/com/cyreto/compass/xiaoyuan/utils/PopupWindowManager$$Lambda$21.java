/*
 * Click listener that keeps a PopupWindowManager, a Context and a StateBean fixed from
 * construction. A click forwards the context, the bean and the view to _lambda$showPopStateMenu$23
 * on the manager.
 */
package com.cyreto.compass.xiaoyuan.utils;

import android.content.Context;
import android.view.View;

import com.cyreto.compass.xiaoyuan.bean.StateBean;

import java.lang.invoke.LambdaForm$Hidden;

final class PopupWindowManager$$Lambda$21 implements android.view.View.OnClickListener {
    private final PopupWindowManager arg$1;
    private final Context arg$2;
    private final StateBean arg$3;

    private PopupWindowManager$$Lambda$21(PopupWindowManager popupWindowManager, Context context, StateBean stateBean) {
        this.arg$1 = popupWindowManager;
        this.arg$2 = context;
        this.arg$3 = stateBean;
    }

    private static View.OnClickListener get$Lambda(PopupWindowManager popupWindowManager, Context context,
            StateBean stateBean) {
        return new PopupWindowManager$$Lambda$21(popupWindowManager, context, stateBean);
    }

    public static View.OnClickListener lambdaFactory$(PopupWindowManager popupWindowManager, Context context,
            StateBean stateBean) {
        return new PopupWindowManager$$Lambda$21(popupWindowManager, context, stateBean);
    }

    @Override
    @LambdaForm$Hidden
    public void onClick(View view) {
        // The context is passed before the bean, the reverse of the $$Lambda$20, $$Lambda$23 and
        // $$Lambda$24 listeners, so the two types cannot be swapped between these targets.
        this.arg$1._lambda$showPopStateMenu$23(this.arg$2, this.arg$3, view);
    }
}
