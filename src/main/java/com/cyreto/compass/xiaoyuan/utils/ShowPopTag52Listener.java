/*
 * Turns a View click into PopupWindowManager._lambda$showPopTag$52, passing only the clicked view
 * to the captured manager.
 */
package com.cyreto.compass.xiaoyuan.utils;

import android.view.View;

final class ShowPopTag52Listener implements View.OnClickListener {
    private final PopupWindowManager arg$1;

    private ShowPopTag52Listener(PopupWindowManager popupWindowManager) {
        this.arg$1 = popupWindowManager;
    }

    private static View.OnClickListener get$Lambda(PopupWindowManager popupWindowManager) {
        return new ShowPopTag52Listener(popupWindowManager);
    }

    /**
     * Each call builds a new instance. A null manager is not rejected here and fails only when
     * clicked.
     */
    public static View.OnClickListener lambdaFactory$(PopupWindowManager popupWindowManager) {
        return new ShowPopTag52Listener(popupWindowManager);
    }

    @Override
    public void onClick(View view) {
        this.arg$1._lambda$showPopTag$52(view);
    }
}
