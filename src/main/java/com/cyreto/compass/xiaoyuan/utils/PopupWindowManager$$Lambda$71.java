/*
 * Click listener that captures a PopupWindowManager, a WheelView, a click listener and a string
 * array. On each click it passes the last three, followed by the clicked view, to the manager's
 * _lambda$showPopWeekCurrent$84. The same WheelView object given at creation is handed over at
 * click time, so whatever it holds by then is what the target receives.
 */
package com.cyreto.compass.xiaoyuan.utils;

import android.view.View;

import com.cyreto.compass.xiaoyuan.view.wheel.WheelView;

import java.lang.invoke.LambdaForm$Hidden;

final class PopupWindowManager$$Lambda$71 implements View.OnClickListener {
    private final PopupWindowManager arg$1;
    private final WheelView arg$2;
    private final PopupWindowManager.OnPopupWindowClickListener arg$3;
    private final String[] arg$4;

    private PopupWindowManager$$Lambda$71(PopupWindowManager popupWindowManager, WheelView wheelView, PopupWindowManager.OnPopupWindowClickListener onPopupWindowClickListener, String[] strings) {
        this.arg$1 = popupWindowManager;
        this.arg$2 = wheelView;
        this.arg$3 = onPopupWindowClickListener;
        this.arg$4 = strings;
    }

    private static View.OnClickListener get$Lambda(PopupWindowManager popupWindowManager, WheelView wheelView, PopupWindowManager.OnPopupWindowClickListener onPopupWindowClickListener, String[] strings) {
        return new PopupWindowManager$$Lambda$71(popupWindowManager, wheelView, onPopupWindowClickListener, strings);
    }

    /**
     * Arguments are positional and must come in this order: manager, wheel, listener, array. They
     * fill arg$1 to arg$4.
     */
    public static View.OnClickListener lambdaFactory$(PopupWindowManager popupWindowManager, WheelView wheelView, PopupWindowManager.OnPopupWindowClickListener onPopupWindowClickListener, String[] strings) {
        return new PopupWindowManager$$Lambda$71(popupWindowManager, wheelView, onPopupWindowClickListener, strings);
    }

    @Override
    @LambdaForm$Hidden
    public void onClick(View view) {
        // Only arg$2 to arg$4 and the view are passed; arg$1 is the object the call is made on.
        this.arg$1._lambda$showPopWeekCurrent$84(this.arg$2, this.arg$3, this.arg$4, view);
    }
}
