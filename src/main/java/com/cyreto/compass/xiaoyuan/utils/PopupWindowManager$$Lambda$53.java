/*
 * Binds a PopupWindowManager, a UserBean, an Activity and an OnPopupWindowClickListener when built
 * through lambdaFactory$. On click it passes the last three, plus the clicked view, to
 * _lambda$showPopPeopleMenu$66 in that order. The listener does nothing beyond this forwarding, so
 * all behaviour lives in the manager's method.
 */
package com.cyreto.compass.xiaoyuan.utils;

import android.app.Activity;
import android.view.View;

import com.cyreto.compass.xiaoyuan.bean.UserBean;

import java.lang.invoke.LambdaForm$Hidden;

final /* synthetic */ class PopupWindowManager$$Lambda$53 implements View.OnClickListener {
    private final PopupWindowManager arg$1;
    private final UserBean arg$2;
    /**
     * This field keeps the Activity reachable for as long as the listener is referenced, for
     * example by a view inside a popup.
     */
    private final Activity arg$3;
    private final PopupWindowManager.OnPopupWindowClickListener arg$4;

    private PopupWindowManager$$Lambda$53(PopupWindowManager popupWindowManager, UserBean userBean, Activity activity, PopupWindowManager.OnPopupWindowClickListener onPopupWindowClickListener) {
        this.arg$1 = popupWindowManager;
        this.arg$2 = userBean;
        this.arg$3 = activity;
        this.arg$4 = onPopupWindowClickListener;
    }

    private static View.OnClickListener get$Lambda(PopupWindowManager popupWindowManager, UserBean userBean, Activity activity, PopupWindowManager.OnPopupWindowClickListener onPopupWindowClickListener) {
        return new PopupWindowManager$$Lambda$53(popupWindowManager, userBean, activity, onPopupWindowClickListener);
    }

    public static View.OnClickListener lambdaFactory$(PopupWindowManager popupWindowManager, UserBean userBean, Activity activity, PopupWindowManager.OnPopupWindowClickListener onPopupWindowClickListener) {
        return new PopupWindowManager$$Lambda$53(popupWindowManager, userBean, activity, onPopupWindowClickListener);
    }

    @Override
    @LambdaForm$Hidden
    public void onClick(View view) {
        // Null user, activity or callback values reach the target method unchanged. Only a null
        // manager fails here, with a NullPointerException.
        this.arg$1._lambda$showPopPeopleMenu$66(this.arg$2, this.arg$3, this.arg$4, view);
    }
}
