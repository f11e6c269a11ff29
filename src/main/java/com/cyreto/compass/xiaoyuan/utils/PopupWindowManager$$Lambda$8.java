/*
 * Click listener that captures a PopupWindowManager, a click listener and a raw List. On each
 * click it calls the manager's _lambda$showWeek$7 with the listener, the list and the clicked
 * view. The list is kept by reference, so elements added or removed before the click are what the
 * target receives.
 */
package com.cyreto.compass.xiaoyuan.utils;

import android.view.View;

import java.lang.invoke.LambdaForm$Hidden;
import java.util.List;

final class PopupWindowManager$$Lambda$8 implements View.OnClickListener {
    private final PopupWindowManager arg$1;
    private final PopupWindowManager.OnPopupWindowClickListener arg$2;
    /**
     * Raw List, so no element type is checked at this point.
     */
    private final List arg$3;

    private PopupWindowManager$$Lambda$8(PopupWindowManager popupWindowManager, PopupWindowManager.OnPopupWindowClickListener onPopupWindowClickListener, List list) {
        this.arg$1 = popupWindowManager;
        this.arg$2 = onPopupWindowClickListener;
        this.arg$3 = list;
    }

    private static View.OnClickListener get$Lambda(PopupWindowManager popupWindowManager, PopupWindowManager.OnPopupWindowClickListener onPopupWindowClickListener, List list) {
        return new PopupWindowManager$$Lambda$8(popupWindowManager, onPopupWindowClickListener, list);
    }

    /**
     * Arguments fill arg$1 to arg$3 in order, and none is checked for null.
     */
    public static View.OnClickListener lambdaFactory$(PopupWindowManager popupWindowManager, PopupWindowManager.OnPopupWindowClickListener onPopupWindowClickListener, List list) {
        return new PopupWindowManager$$Lambda$8(popupWindowManager, onPopupWindowClickListener, list);
    }

    @Override
    @LambdaForm$Hidden
    public void onClick(View view) {
        this.arg$1._lambda$showWeek$7(this.arg$2, this.arg$3, view);
    }
}
