/*
 * Click listener that holds a PopupWindowManager, a StateBean and a Context, all fixed at
 * construction. On each click it calls _lambda$showPopStateMenu$29 with the bean, the context and
 * the clicked view.
 */
package com.cyreto.compass.xiaoyuan.utils;

import android.content.Context;
import android.view.View;

import com.cyreto.compass.xiaoyuan.bean.StateBean;

import java.lang.invoke.LambdaForm$Hidden;

final class PopupWindowManager$$Lambda$24 implements android.view.View.OnClickListener {
    private final PopupWindowManager arg$1;
    private final StateBean arg$2;
    private final Context arg$3;

    private PopupWindowManager$$Lambda$24(PopupWindowManager popupWindowManager, StateBean stateBean,
            Context context) {
        this.arg$1 = popupWindowManager;
        this.arg$2 = stateBean;
        this.arg$3 = context;
    }

    private static View.OnClickListener get$Lambda(PopupWindowManager popupWindowManager, StateBean stateBean,
            Context context) {
        return new PopupWindowManager$$Lambda$24(popupWindowManager, stateBean, context);
    }

    public static View.OnClickListener lambdaFactory$(PopupWindowManager popupWindowManager, StateBean stateBean,
            Context context) {
        return new PopupWindowManager$$Lambda$24(popupWindowManager, stateBean, context);
    }

    @Override
    @LambdaForm$Hidden
    public void onClick(View view) {
        // Holding the Context keeps that object reachable for as long as this listener stays
        // attached to a view.
        this.arg$1._lambda$showPopStateMenu$29(this.arg$2, this.arg$3, view);
    }
}
