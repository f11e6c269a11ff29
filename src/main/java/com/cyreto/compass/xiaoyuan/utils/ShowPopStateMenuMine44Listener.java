/*
 * Turns a View click into PopupWindowManager._lambda$showPopStateMenuMine$44, passing only the
 * clicked view.
 */
package com.cyreto.compass.xiaoyuan.utils;

import android.view.View;

final class ShowPopStateMenuMine44Listener implements View.OnClickListener {
    private final PopupWindowManager arg$1;

    private ShowPopStateMenuMine44Listener(PopupWindowManager popupWindowManager) {
        this.arg$1 = popupWindowManager;
    }

    private static View.OnClickListener get$Lambda(PopupWindowManager popupWindowManager) {
        return new ShowPopStateMenuMine44Listener(popupWindowManager);
    }

    /**
     * Each call builds a new instance. A null manager fails with a NullPointerException only once
     * a click is delivered.
     */
    public static View.OnClickListener lambdaFactory$(PopupWindowManager popupWindowManager) {
        return new ShowPopStateMenuMine44Listener(popupWindowManager);
    }

    @Override
    public void onClick(View view) {
        this.arg$1._lambda$showPopStateMenuMine$44(view);
    }
}
