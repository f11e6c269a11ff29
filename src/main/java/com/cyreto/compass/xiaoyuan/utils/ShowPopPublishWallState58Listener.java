/*
 * Turns a click on a View into a call to PopupWindowManager._lambda$showPopPublishWallState$58.
 * The call passes the OnPopupWindowClickListener fixed at construction, followed by the clicked
 * view.
 */
package com.cyreto.compass.xiaoyuan.utils;

import android.view.View;

final class ShowPopPublishWallState58Listener implements View.OnClickListener {
    private final PopupWindowManager arg$1;
    /**
     * Callback forwarded to the manager as is on each click. It is final, so a different callback
     * needs a new listener.
     */
    private final PopupWindowManager.OnPopupWindowClickListener arg$2;

    private ShowPopPublishWallState58Listener(PopupWindowManager popupWindowManager, PopupWindowManager.OnPopupWindowClickListener onPopupWindowClickListener) {
        this.arg$1 = popupWindowManager;
        this.arg$2 = onPopupWindowClickListener;
    }

    private static View.OnClickListener get$Lambda(PopupWindowManager popupWindowManager, PopupWindowManager.OnPopupWindowClickListener onPopupWindowClickListener) {
        return new ShowPopPublishWallState58Listener(popupWindowManager, onPopupWindowClickListener);
    }

    /**
     * Public way to build the listener. Every call yields a fresh instance, and nothing is checked
     * for null, so a null manager fails only when a click arrives.
     */
    public static View.OnClickListener lambdaFactory$(PopupWindowManager popupWindowManager, PopupWindowManager.OnPopupWindowClickListener onPopupWindowClickListener) {
        return new ShowPopPublishWallState58Listener(popupWindowManager, onPopupWindowClickListener);
    }

    @Override
    public void onClick(View view) {
        this.arg$1._lambda$showPopPublishWallState$58(this.arg$2, view);
    }
}
