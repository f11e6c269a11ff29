/*
 * Turns a click on a View into a call to PopupWindowManager._lambda$showPopQuestionMenuMine$48.
 * The call passes the OnPopupWindowClickListener captured at construction, followed by the clicked
 * view.
 */
package com.cyreto.compass.xiaoyuan.utils;

import android.view.View;

final class ShowPopQuestionMenuMine48Listener implements View.OnClickListener {
    private final PopupWindowManager arg$1;
    /**
     * Callback passed through untouched on every click. Being final, it cannot be replaced on an
     * existing listener.
     */
    private final PopupWindowManager.OnPopupWindowClickListener arg$2;

    private ShowPopQuestionMenuMine48Listener(PopupWindowManager popupWindowManager, PopupWindowManager.OnPopupWindowClickListener onPopupWindowClickListener) {
        this.arg$1 = popupWindowManager;
        this.arg$2 = onPopupWindowClickListener;
    }

    private static View.OnClickListener get$Lambda(PopupWindowManager popupWindowManager, PopupWindowManager.OnPopupWindowClickListener onPopupWindowClickListener) {
        return new ShowPopQuestionMenuMine48Listener(popupWindowManager, onPopupWindowClickListener);
    }

    /**
     * Public way to build the listener. Each call returns a new instance, and a null manager is
     * only noticed, as a NullPointerException, when clicked.
     */
    public static View.OnClickListener lambdaFactory$(PopupWindowManager popupWindowManager, PopupWindowManager.OnPopupWindowClickListener onPopupWindowClickListener) {
        return new ShowPopQuestionMenuMine48Listener(popupWindowManager, onPopupWindowClickListener);
    }

    @Override
    public void onClick(View view) {
        this.arg$1._lambda$showPopQuestionMenuMine$48(this.arg$2, view);
    }
}
