/*
 * Turns a click on a View into a call to PopupWindowManager._lambda$showPublish$3. The call passes
 * the OnPopupWindowClickListener captured at construction, followed by the clicked view.
 */
package com.cyreto.compass.xiaoyuan.utils;

import android.view.View;

final class ShowPublish3Listener implements View.OnClickListener {
    private final PopupWindowManager arg$1;
    /**
     * Callback given to the manager unchanged on each click. It is final, so a different one
     * requires a new listener.
     */
    private final PopupWindowManager.OnPopupWindowClickListener arg$2;

    private ShowPublish3Listener(PopupWindowManager popupWindowManager, PopupWindowManager.OnPopupWindowClickListener onPopupWindowClickListener) {
        this.arg$1 = popupWindowManager;
        this.arg$2 = onPopupWindowClickListener;
    }

    private static View.OnClickListener get$Lambda(PopupWindowManager popupWindowManager, PopupWindowManager.OnPopupWindowClickListener onPopupWindowClickListener) {
        return new ShowPublish3Listener(popupWindowManager, onPopupWindowClickListener);
    }

    /**
     * Public way to build the listener. Each call returns a new instance, and a null manager is
     * only detected, as a NullPointerException, on click.
     */
    public static View.OnClickListener lambdaFactory$(PopupWindowManager popupWindowManager, PopupWindowManager.OnPopupWindowClickListener onPopupWindowClickListener) {
        return new ShowPublish3Listener(popupWindowManager, onPopupWindowClickListener);
    }

    @Override
    public void onClick(View view) {
        this.arg$1._lambda$showPublish$3(this.arg$2, view);
    }
}
