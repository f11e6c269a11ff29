/*
 * Binds a PopupWindowManager, an OnPopupWindowClickListener and four String arrays when built
 * through lambdaFactory$. On click it hands the callback, the arrays (in constructor order) and
 * the clicked view to _lambda$showAddress$78.
 */
package com.cyreto.compass.xiaoyuan.utils;

import android.view.View;

import java.lang.invoke.LambdaForm$Hidden;

final /* synthetic */ class PopupWindowManager$$Lambda$65 implements View.OnClickListener {
    private final PopupWindowManager arg$1;
    private final PopupWindowManager.OnPopupWindowClickListener arg$2;
    private final String[] arg$3;
    private final String[] arg$4;
    private final String[] arg$5;
    /**
     * The four arrays are kept by reference, so writes into their elements after construction,
     * e.g. setting arg$3[0], are seen by the target method when the click fires. They share one
     * type, so passing strArr and strArr2 in swapped order compiles and silently exchanges their
     * roles.
     */
    private final String[] arg$6;

    private PopupWindowManager$$Lambda$65(PopupWindowManager popupWindowManager, PopupWindowManager.OnPopupWindowClickListener onPopupWindowClickListener, String[] strArr, String[] strArr2, String[] strArr3, String[] strArr4) {
        this.arg$1 = popupWindowManager;
        this.arg$2 = onPopupWindowClickListener;
        this.arg$3 = strArr;
        this.arg$4 = strArr2;
        this.arg$5 = strArr3;
        this.arg$6 = strArr4;
    }

    private static View.OnClickListener get$Lambda(PopupWindowManager popupWindowManager, PopupWindowManager.OnPopupWindowClickListener onPopupWindowClickListener, String[] strArr, String[] strArr2, String[] strArr3, String[] strArr4) {
        return new PopupWindowManager$$Lambda$65(popupWindowManager, onPopupWindowClickListener, strArr, strArr2, strArr3, strArr4);
    }

    public static View.OnClickListener lambdaFactory$(PopupWindowManager popupWindowManager, PopupWindowManager.OnPopupWindowClickListener onPopupWindowClickListener, String[] strArr, String[] strArr2, String[] strArr3, String[] strArr4) {
        return new PopupWindowManager$$Lambda$65(popupWindowManager, onPopupWindowClickListener, strArr, strArr2, strArr3, strArr4);
    }

    @Override
    @LambdaForm$Hidden
    public void onClick(View view) {
        // Array order at this call must match the constructor order: arg$3 through arg$6 come from
        // strArr through strArr4.
        this.arg$1._lambda$showAddress$78(this.arg$2, this.arg$3, this.arg$4, this.arg$5, this.arg$6, view);
    }
}
