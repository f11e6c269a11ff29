/*
 * Click listener pairing one PopupWindowManager with one StateBean, both set at construction; each
 * click calls _lambda$showPopStateMenu$24 with the bean and the clicked view.
 */
package com.cyreto.compass.xiaoyuan.utils;

import android.view.View;

import com.cyreto.compass.xiaoyuan.bean.StateBean;

import java.lang.invoke.LambdaForm$Hidden;

final class PopupWindowManager$$Lambda$22 implements android.view.View.OnClickListener {
    private final PopupWindowManager arg$1;
    private final StateBean arg$2;

    private PopupWindowManager$$Lambda$22(PopupWindowManager popupWindowManager, StateBean stateBean) {
        this.arg$1 = popupWindowManager;
        this.arg$2 = stateBean;
    }

    private static View.OnClickListener get$Lambda(PopupWindowManager popupWindowManager, StateBean stateBean) {
        return new PopupWindowManager$$Lambda$22(popupWindowManager, stateBean);
    }

    public static View.OnClickListener lambdaFactory$(PopupWindowManager popupWindowManager, StateBean stateBean) {
        return new PopupWindowManager$$Lambda$22(popupWindowManager, stateBean);
    }

    @Override
    @LambdaForm$Hidden
    public void onClick(View view) {
        // No null check is made when the listener is built, so a null manager only fails here, at
        // click time.
        this.arg$1._lambda$showPopStateMenu$24(this.arg$2, view);
    }
}
