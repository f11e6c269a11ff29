/*
 * Forwards a click to _lambda$showPopAnswer$73 on a PopupWindowManager, supplying the
 * OnPopupWindowClickListener and EditText bound at construction, then the clicked view.
 */
package com.cyreto.compass.xiaoyuan.utils;

import android.view.View;
import android.widget.EditText;

import java.lang.invoke.LambdaForm$Hidden;

final /* synthetic */ class PopupWindowManager$$Lambda$60 implements View.OnClickListener {
    private final PopupWindowManager arg$1;
    private final PopupWindowManager.OnPopupWindowClickListener arg$2;
    /**
     * Kept as a live reference. Text entered after the listener is built is still visible to the
     * target method at click time.
     */
    private final EditText arg$3;

    private PopupWindowManager$$Lambda$60(PopupWindowManager popupWindowManager, PopupWindowManager.OnPopupWindowClickListener onPopupWindowClickListener, EditText editText) {
        this.arg$1 = popupWindowManager;
        this.arg$2 = onPopupWindowClickListener;
        this.arg$3 = editText;
    }

    private static View.OnClickListener get$Lambda(PopupWindowManager popupWindowManager, PopupWindowManager.OnPopupWindowClickListener onPopupWindowClickListener, EditText editText) {
        return new PopupWindowManager$$Lambda$60(popupWindowManager, onPopupWindowClickListener, editText);
    }

    public static View.OnClickListener lambdaFactory$(PopupWindowManager popupWindowManager, PopupWindowManager.OnPopupWindowClickListener onPopupWindowClickListener, EditText editText) {
        // Each call creates a distinct listener. The callback and EditText are stored as given,
        // without null checks.
        return new PopupWindowManager$$Lambda$60(popupWindowManager, onPopupWindowClickListener, editText);
    }

    @Override
    @LambdaForm$Hidden
    public void onClick(View view) {
        this.arg$1._lambda$showPopAnswer$73(this.arg$2, this.arg$3, view);
    }
}
