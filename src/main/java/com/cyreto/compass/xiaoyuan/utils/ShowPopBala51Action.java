/*
 * Adapts a PopupWindowManager to rx's Action0, so that running the action calls that manager's
 * _lambda$showPopBala$51 with no arguments.
 */
package com.cyreto.compass.xiaoyuan.utils;

import rx.functions.Action0;

final class ShowPopBala51Action implements Action0 {
    private final PopupWindowManager arg$1;

    private ShowPopBala51Action(PopupWindowManager popupWindowManager) {
        this.arg$1 = popupWindowManager;
    }

    private static Action0 get$Lambda(PopupWindowManager popupWindowManager) {
        return new ShowPopBala51Action(popupWindowManager);
    }

    /**
     * Each call builds a new wrapper. A null manager is not rejected here and only fails, with a
     * NullPointerException, when call runs.
     */
    public static Action0 lambdaFactory$(PopupWindowManager popupWindowManager) {
        return new ShowPopBala51Action(popupWindowManager);
    }

    @Override
    public void call() {
        this.arg$1._lambda$showPopBala$51();
    }
}
