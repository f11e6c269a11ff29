/*
 * Links a click to _lambda$showPopPublishLink$75 on a PopupWindowManager. It passes the
 * OnPopupWindowClickListener and EditTextWithDel fixed at construction, then the clicked view.
 */
package com.cyreto.compass.xiaoyuan.utils;

import android.view.View;

import com.cyreto.compass.znzlibray.views.EditTextWithDel;

import java.lang.invoke.LambdaForm$Hidden;

final /* synthetic */ class PopupWindowManager$$Lambda$62 implements View.OnClickListener {
    private final PopupWindowManager arg$1;
    private final PopupWindowManager.OnPopupWindowClickListener arg$2;
    /**
     * Declared as EditTextWithDel rather than plain EditText, so lambdaFactory$ accepts only that
     * view type, and the target method receives it with that declared type.
     */
    private final EditTextWithDel arg$3;

    private PopupWindowManager$$Lambda$62(PopupWindowManager popupWindowManager, PopupWindowManager.OnPopupWindowClickListener onPopupWindowClickListener, EditTextWithDel editTextWithDel) {
        this.arg$1 = popupWindowManager;
        this.arg$2 = onPopupWindowClickListener;
        this.arg$3 = editTextWithDel;
    }

    private static View.OnClickListener get$Lambda(PopupWindowManager popupWindowManager, PopupWindowManager.OnPopupWindowClickListener onPopupWindowClickListener, EditTextWithDel editTextWithDel) {
        return new PopupWindowManager$$Lambda$62(popupWindowManager, onPopupWindowClickListener, editTextWithDel);
    }

    public static View.OnClickListener lambdaFactory$(PopupWindowManager popupWindowManager, PopupWindowManager.OnPopupWindowClickListener onPopupWindowClickListener, EditTextWithDel editTextWithDel) {
        return new PopupWindowManager$$Lambda$62(popupWindowManager, onPopupWindowClickListener, editTextWithDel);
    }

    @Override
    @LambdaForm$Hidden
    public void onClick(View view) {
        // The input view is read through its reference when the click happens, so its current
        // content is what the target method works with.
        this.arg$1._lambda$showPopPublishLink$75(this.arg$2, this.arg$3, view);
    }
}
