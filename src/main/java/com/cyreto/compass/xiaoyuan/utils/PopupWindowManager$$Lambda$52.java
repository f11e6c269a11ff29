/*
 * Sends a click to _lambda$showPopPeopleMenu$63 on the stored PopupWindowManager, passing the
 * UserBean fixed at construction before the clicked view.
 */
package com.cyreto.compass.xiaoyuan.utils;

import android.view.View;

import com.cyreto.compass.xiaoyuan.bean.UserBean;

import java.lang.invoke.LambdaForm$Hidden;

final /* synthetic */ class PopupWindowManager$$Lambda$52 implements View.OnClickListener {
    private final PopupWindowManager arg$1;
    /**
     * Held by reference in a final field. The listener stays tied to this one UserBean object,
     * while that object's contents may still change before a click.
     */
    private final UserBean arg$2;

    private PopupWindowManager$$Lambda$52(PopupWindowManager popupWindowManager, UserBean userBean) {
        this.arg$1 = popupWindowManager;
        this.arg$2 = userBean;
    }

    private static View.OnClickListener get$Lambda(PopupWindowManager popupWindowManager, UserBean userBean) {
        return new PopupWindowManager$$Lambda$52(popupWindowManager, userBean);
    }

    public static View.OnClickListener lambdaFactory$(PopupWindowManager popupWindowManager, UserBean userBean) {
        return new PopupWindowManager$$Lambda$52(popupWindowManager, userBean);
    }

    @Override
    @LambdaForm$Hidden
    public void onClick(View view) {
        this.arg$1._lambda$showPopPeopleMenu$63(this.arg$2, view);
    }
}
