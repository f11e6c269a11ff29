/*
 * Click listener with a PopupWindowManager, a ShareManager, an Activity and a ShareBean captured
 * once and never reassigned. A click hands the three extras and the view to
 * _lambda$showPopShare$12.
 */
package com.cyreto.compass.xiaoyuan.utils;

import android.app.Activity;
import android.view.View;

import com.cyreto.compass.umeng.share.ShareBean;
import com.cyreto.compass.umeng.share.ShareManager;

import java.lang.invoke.LambdaForm$Hidden;

final class PopupWindowManager$$Lambda$13 implements android.view.View.OnClickListener {
    private final PopupWindowManager arg$1;
    private final Activity arg$2;
    private final ShareBean arg$3;
    private final ShareManager arg$4;

    /**
     * Parameters arrive as (manager, shareManager, activity, shareBean) but are stored as arg$1,
     * arg$4, arg$2, arg$3.
     */
    private PopupWindowManager$$Lambda$13(PopupWindowManager popupWindowManager, ShareManager shareManager,
            Activity activity, ShareBean shareBean) {
        this.arg$1 = popupWindowManager;
        this.arg$4 = shareManager;
        this.arg$2 = activity;
        this.arg$3 = shareBean;
    }

    private static View.OnClickListener get$Lambda(PopupWindowManager popupWindowManager, ShareManager shareManager,
            Activity activity, ShareBean shareBean) {
        return new PopupWindowManager$$Lambda$13(popupWindowManager, shareManager, activity, shareBean);
    }

    public static View.OnClickListener lambdaFactory$(PopupWindowManager popupWindowManager, ShareManager shareManager,
            Activity activity, ShareBean shareBean) {
        return new PopupWindowManager$$Lambda$13(popupWindowManager, shareManager, activity, shareBean);
    }

    @Override
    @LambdaForm$Hidden
    public void onClick(View view) {
        // The arg$4, arg$2, arg$3 order puts the arguments back as (shareManager, activity,
        // shareBean) before the view.
        this.arg$1._lambda$showPopShare$12(this.arg$4, this.arg$2, this.arg$3, view);
    }
}
