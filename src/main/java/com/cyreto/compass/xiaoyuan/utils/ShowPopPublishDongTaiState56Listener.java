/*
 * Turns a View click into a call to PopupWindowManager._lambda$showPopPublishDongTaiState$56,
 * passing only the clicked view, because this listener captures nothing but the manager.
 */
package com.cyreto.compass.xiaoyuan.utils;

import android.view.View;

final class ShowPopPublishDongTaiState56Listener implements View.OnClickListener {
    private final PopupWindowManager arg$1;

    private ShowPopPublishDongTaiState56Listener(PopupWindowManager popupWindowManager) {
        this.arg$1 = popupWindowManager;
    }

    private static View.OnClickListener get$Lambda(PopupWindowManager popupWindowManager) {
        return new ShowPopPublishDongTaiState56Listener(popupWindowManager);
    }

    /**
     * Each call builds a new instance. A null manager is accepted here and fails with a
     * NullPointerException only when a click arrives.
     */
    public static View.OnClickListener lambdaFactory$(PopupWindowManager popupWindowManager) {
        return new ShowPopPublishDongTaiState56Listener(popupWindowManager);
    }

    @Override
    public void onClick(View view) {
        this.arg$1._lambda$showPopPublishDongTaiState$56(view);
    }
}
