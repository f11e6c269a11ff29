/*
 * Turns a View click into PopupWindowManager._lambda$showPopStateMenuMine$35. The call passes the
 * captured StateBean, then the captured Context, then the clicked view.
 */
package com.cyreto.compass.xiaoyuan.utils;

import android.content.Context;
import android.view.View;

import com.cyreto.compass.xiaoyuan.bean.StateBean;

final class ShowPopStateMenuMine35Listener implements View.OnClickListener {
    private final PopupWindowManager arg$1;
    /**
     * The bean and the Context below are fixed at construction, and the bean is passed before the
     * Context, unlike the listeners that take the Context first.
     */
    private final StateBean arg$2;
    private final Context arg$3;

    private ShowPopStateMenuMine35Listener(PopupWindowManager popupWindowManager, StateBean stateBean, Context context) {
        this.arg$1 = popupWindowManager;
        this.arg$2 = stateBean;
        this.arg$3 = context;
    }

    private static View.OnClickListener get$Lambda(PopupWindowManager popupWindowManager, StateBean stateBean, Context context) {
        return new ShowPopStateMenuMine35Listener(popupWindowManager, stateBean, context);
    }

    /**
     * Parameter order is bean, then context, to match the target. Each call makes a new instance,
     * and nothing is checked for null.
     */
    public static View.OnClickListener lambdaFactory$(PopupWindowManager popupWindowManager, StateBean stateBean, Context context) {
        return new ShowPopStateMenuMine35Listener(popupWindowManager, stateBean, context);
    }

    @Override
    public void onClick(View view) {
        this.arg$1._lambda$showPopStateMenuMine$35(this.arg$2, this.arg$3, view);
    }
}
