/*
 * Turns a click on a View into a call to PopupWindowManager._lambda$showPopPublishDongTaiState$53.
 * The call passes the OnPopupWindowClickListener captured when this listener was built, followed
 * by the clicked view.
 */
package com.cyreto.compass.xiaoyuan.utils;

import android.view.View;

final class ShowPopPublishDongTaiState53Listener implements View.OnClickListener {
    private final PopupWindowManager arg$1;
    /**
     * Callback handed to the manager unchanged on every click. It is final, so changing it means
     * building a new listener.
     */
    private final PopupWindowManager.OnPopupWindowClickListener arg$2;

    private ShowPopPublishDongTaiState53Listener(PopupWindowManager popupWindowManager, PopupWindowManager.OnPopupWindowClickListener onPopupWindowClickListener) {
        this.arg$1 = popupWindowManager;
        this.arg$2 = onPopupWindowClickListener;
    }

    private static View.OnClickListener get$Lambda(PopupWindowManager popupWindowManager, PopupWindowManager.OnPopupWindowClickListener onPopupWindowClickListener) {
        return new ShowPopPublishDongTaiState53Listener(popupWindowManager, onPopupWindowClickListener);
    }

    /**
     * Public way to build the listener. Each call returns a new instance, and neither argument is
     * checked for null, so a null manager only shows up as a NullPointerException at click time.
     */
    public static View.OnClickListener lambdaFactory$(PopupWindowManager popupWindowManager, PopupWindowManager.OnPopupWindowClickListener onPopupWindowClickListener) {
        return new ShowPopPublishDongTaiState53Listener(popupWindowManager, onPopupWindowClickListener);
    }

    @Override
    public void onClick(View view) {
        this.arg$1._lambda$showPopPublishDongTaiState$53(this.arg$2, view);
    }
}
