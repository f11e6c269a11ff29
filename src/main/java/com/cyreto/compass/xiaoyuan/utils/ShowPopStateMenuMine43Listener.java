/*
 * Turns a View click into PopupWindowManager._lambda$showPopStateMenuMine$43. The call passes the
 * captured Context, then the captured StateBean, then the clicked view.
 */
package com.cyreto.compass.xiaoyuan.utils;

import android.content.Context;
import android.view.View;

import com.cyreto.compass.xiaoyuan.bean.StateBean;

final class ShowPopStateMenuMine43Listener implements View.OnClickListener {
    private final PopupWindowManager arg$1;
    /**
     * Here the Context comes before the bean, the reverse of the listeners for 35 and 38. Both are
     * fixed for the listener's life.
     */
    private final Context arg$2;
    private final StateBean arg$3;

    private ShowPopStateMenuMine43Listener(PopupWindowManager popupWindowManager, Context context, StateBean stateBean) {
        this.arg$1 = popupWindowManager;
        this.arg$2 = context;
        this.arg$3 = stateBean;
    }

    private static View.OnClickListener get$Lambda(PopupWindowManager popupWindowManager, Context context, StateBean stateBean) {
        return new ShowPopStateMenuMine43Listener(popupWindowManager, context, stateBean);
    }

    /**
     * Parameter order is context, then bean, to match the target. Each call makes a new instance,
     * and no argument is checked for null.
     */
    public static View.OnClickListener lambdaFactory$(PopupWindowManager popupWindowManager, Context context, StateBean stateBean) {
        return new ShowPopStateMenuMine43Listener(popupWindowManager, context, stateBean);
    }

    @Override
    public void onClick(View view) {
        this.arg$1._lambda$showPopStateMenuMine$43(this.arg$2, this.arg$3, view);
    }
}
