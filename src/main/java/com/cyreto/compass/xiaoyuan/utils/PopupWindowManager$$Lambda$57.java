/*
 * Forwards a click to _lambda$showPopZhuanrangCode$70 on the stored PopupWindowManager, together
 * with the EditText supplied at construction and the clicked view.
 */
package com.cyreto.compass.xiaoyuan.utils;

import android.view.View;
import android.widget.EditText;

import java.lang.invoke.LambdaForm$Hidden;

final /* synthetic */ class PopupWindowManager$$Lambda$57 implements View.OnClickListener {
    private final PopupWindowManager arg$1;
    /**
     * Read at click time through this reference, so whatever the user has typed by then is what
     * the target method can see.
     */
    private final EditText arg$2;

    private PopupWindowManager$$Lambda$57(PopupWindowManager popupWindowManager, EditText editText) {
        this.arg$1 = popupWindowManager;
        this.arg$2 = editText;
    }

    private static View.OnClickListener get$Lambda(PopupWindowManager popupWindowManager, EditText editText) {
        return new PopupWindowManager$$Lambda$57(popupWindowManager, editText);
    }

    public static View.OnClickListener lambdaFactory$(PopupWindowManager popupWindowManager, EditText editText) {
        return new PopupWindowManager$$Lambda$57(popupWindowManager, editText);
    }

    @Override
    @LambdaForm$Hidden
    public void onClick(View view) {
        this.arg$1._lambda$showPopZhuanrangCode$70(this.arg$2, view);
    }
}
