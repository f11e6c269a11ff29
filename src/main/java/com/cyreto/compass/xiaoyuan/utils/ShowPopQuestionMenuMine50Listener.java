/*
 * Turns a View click into PopupWindowManager._lambda$showPopQuestionMenuMine$50, passing only the
 * clicked view, because this listener holds nothing but the manager.
 */
package com.cyreto.compass.xiaoyuan.utils;

import android.view.View;

final class ShowPopQuestionMenuMine50Listener implements View.OnClickListener {
    private final PopupWindowManager arg$1;

    private ShowPopQuestionMenuMine50Listener(PopupWindowManager popupWindowManager) {
        this.arg$1 = popupWindowManager;
    }

    private static View.OnClickListener get$Lambda(PopupWindowManager popupWindowManager) {
        return new ShowPopQuestionMenuMine50Listener(popupWindowManager);
    }

    /**
     * Each call builds a new instance. A null manager is not rejected here and fails with a
     * NullPointerException on the first click.
     */
    public static View.OnClickListener lambdaFactory$(PopupWindowManager popupWindowManager) {
        return new ShowPopQuestionMenuMine50Listener(popupWindowManager);
    }

    @Override
    public void onClick(View view) {
        this.arg$1._lambda$showPopQuestionMenuMine$50(view);
    }
}
