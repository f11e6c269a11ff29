/*
 * Turns a View click into PopupWindowManager._lambda$showPopStateMenuMine$40, passing the
 * StateBean captured at construction and then the clicked view.
 */
package com.cyreto.compass.xiaoyuan.utils;

import android.view.View;

import com.cyreto.compass.xiaoyuan.bean.StateBean;

final class ShowPopStateMenuMine40Listener implements View.OnClickListener {
    private final PopupWindowManager arg$1;
    /**
     * Bean fixed when the listener is built and handed to the manager on every click. It is not
     * looked up again.
     */
    private final StateBean arg$2;

    private ShowPopStateMenuMine40Listener(PopupWindowManager popupWindowManager, StateBean stateBean) {
        this.arg$1 = popupWindowManager;
        this.arg$2 = stateBean;
    }

    private static View.OnClickListener get$Lambda(PopupWindowManager popupWindowManager, StateBean stateBean) {
        return new ShowPopStateMenuMine40Listener(popupWindowManager, stateBean);
    }

    /**
     * Each call returns a new listener. A null manager or bean is accepted here and surfaces only
     * when the click is handled.
     */
    public static View.OnClickListener lambdaFactory$(PopupWindowManager popupWindowManager, StateBean stateBean) {
        return new ShowPopStateMenuMine40Listener(popupWindowManager, stateBean);
    }

    @Override
    public void onClick(View view) {
        this.arg$1._lambda$showPopStateMenuMine$40(this.arg$2, view);
    }
}
