/*
 * Click listener that captures a PopupWindowManager, a UserBean and a click listener. On each
 * click it calls the manager's _lambda$null$64 with the bean, the listener and the clicked view.
 * The bean is held by reference, so its contents at click time, not at creation, are what the
 * target sees.
 */
package com.cyreto.compass.xiaoyuan.utils;

import android.view.View;

import com.cyreto.compass.xiaoyuan.bean.UserBean;

import java.lang.invoke.LambdaForm$Hidden;

final class PopupWindowManager$$Lambda$78 implements View.OnClickListener {
    private final PopupWindowManager arg$1;
    private final UserBean arg$2;
    private final PopupWindowManager.OnPopupWindowClickListener arg$3;

    private PopupWindowManager$$Lambda$78(PopupWindowManager popupWindowManager, UserBean userBean, PopupWindowManager.OnPopupWindowClickListener onPopupWindowClickListener) {
        this.arg$1 = popupWindowManager;
        this.arg$2 = userBean;
        this.arg$3 = onPopupWindowClickListener;
    }

    private static View.OnClickListener get$Lambda(PopupWindowManager popupWindowManager, UserBean userBean, PopupWindowManager.OnPopupWindowClickListener onPopupWindowClickListener) {
        return new PopupWindowManager$$Lambda$78(popupWindowManager, userBean, onPopupWindowClickListener);
    }

    /**
     * Arguments fill arg$1 to arg$3 in order, and none is checked for null here.
     */
    public static View.OnClickListener lambdaFactory$(PopupWindowManager popupWindowManager, UserBean userBean, PopupWindowManager.OnPopupWindowClickListener onPopupWindowClickListener) {
        return new PopupWindowManager$$Lambda$78(popupWindowManager, userBean, onPopupWindowClickListener);
    }

    @Override
    @LambdaForm$Hidden
    public void onClick(View view) {
        // The bean goes before the listener, and the view is last.
        this.arg$1._lambda$null$64(this.arg$2, this.arg$3, view);
    }
}
