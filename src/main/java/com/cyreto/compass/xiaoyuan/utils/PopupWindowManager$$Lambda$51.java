/*
 * Forwards a click to _lambda$showPopPeopleMenu$62 on a PopupWindowManager, together with the
 * UserBean supplied at construction. The same manager method can therefore act on whichever user
 * this listener was built for.
 */
package com.cyreto.compass.xiaoyuan.utils;

import android.view.View;

import com.cyreto.compass.xiaoyuan.bean.UserBean;

import java.lang.invoke.LambdaForm$Hidden;

final /* synthetic */ class PopupWindowManager$$Lambda$51 implements View.OnClickListener {
    private final PopupWindowManager arg$1;
    /**
     * Only the reference is held, not a copy, so changes made to this UserBean after construction
     * are visible when the click fires.
     */
    private final UserBean arg$2;

    private PopupWindowManager$$Lambda$51(PopupWindowManager popupWindowManager, UserBean userBean) {
        this.arg$1 = popupWindowManager;
        this.arg$2 = userBean;
    }

    private static View.OnClickListener get$Lambda(PopupWindowManager popupWindowManager, UserBean userBean) {
        return new PopupWindowManager$$Lambda$51(popupWindowManager, userBean);
    }

    public static View.OnClickListener lambdaFactory$(PopupWindowManager popupWindowManager, UserBean userBean) {
        return new PopupWindowManager$$Lambda$51(popupWindowManager, userBean);
    }

    @Override
    @LambdaForm$Hidden
    public void onClick(View view) {
        this.arg$1._lambda$showPopPeopleMenu$62(this.arg$2, view);
    }
}
