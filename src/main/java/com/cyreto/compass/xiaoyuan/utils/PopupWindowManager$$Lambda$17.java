/*
 * Click listener tying one PopupWindowManager to one ShareBean, both captured at construction.
 * Each click calls _lambda$showPopShare$16 with the bean and then the clicked view.
 */
package com.cyreto.compass.xiaoyuan.utils;

import android.view.View;

import com.cyreto.compass.umeng.share.ShareBean;

import java.lang.invoke.LambdaForm$Hidden;

final class PopupWindowManager$$Lambda$17 implements android.view.View.OnClickListener {
    private final PopupWindowManager arg$1;
    private final ShareBean arg$2;

    private PopupWindowManager$$Lambda$17(PopupWindowManager popupWindowManager, ShareBean shareBean) {
        this.arg$1 = popupWindowManager;
        this.arg$2 = shareBean;
    }

    private static View.OnClickListener get$Lambda(PopupWindowManager popupWindowManager, ShareBean shareBean) {
        return new PopupWindowManager$$Lambda$17(popupWindowManager, shareBean);
    }

    public static View.OnClickListener lambdaFactory$(PopupWindowManager popupWindowManager, ShareBean shareBean) {
        return new PopupWindowManager$$Lambda$17(popupWindowManager, shareBean);
    }

    @Override
    @LambdaForm$Hidden
    public void onClick(View view) {
        // A null manager is not caught when the listener is built; it surfaces as a
        // NullPointerException here at click time.
        this.arg$1._lambda$showPopShare$16(this.arg$2, view);
    }
}
