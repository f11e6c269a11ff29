/*
 * Links a click to _lambda$showPopQuestionAdd$68 on a PopupWindowManager. It hands over the
 * OnPopupWindowClickListener and EditText fixed at construction, along with the clicked view.
 */
package com.cyreto.compass.xiaoyuan.utils;

import android.view.View;
import android.widget.EditText;

import java.lang.invoke.LambdaForm$Hidden;

final /* synthetic */ class PopupWindowManager$$Lambda$55 implements View.OnClickListener {
    private final PopupWindowManager arg$1;
    private final PopupWindowManager.OnPopupWindowClickListener arg$2;
    /**
     * The EditText is held by reference, so the target method sees its text as it stands at click
     * time, not as it was when the listener was created.
     */
    private final EditText arg$3;

    private PopupWindowManager$$Lambda$55(PopupWindowManager popupWindowManager, PopupWindowManager.OnPopupWindowClickListener onPopupWindowClickListener, EditText editText) {
        this.arg$1 = popupWindowManager;
        this.arg$2 = onPopupWindowClickListener;
        this.arg$3 = editText;
    }

    private static View.OnClickListener get$Lambda(PopupWindowManager popupWindowManager, PopupWindowManager.OnPopupWindowClickListener onPopupWindowClickListener, EditText editText) {
        return new PopupWindowManager$$Lambda$55(popupWindowManager, onPopupWindowClickListener, editText);
    }

    public static View.OnClickListener lambdaFactory$(PopupWindowManager popupWindowManager, PopupWindowManager.OnPopupWindowClickListener onPopupWindowClickListener, EditText editText) {
        // A new listener per call. Building two with identical arguments yields two distinct
        // objects.
        return new PopupWindowManager$$Lambda$55(popupWindowManager, onPopupWindowClickListener, editText);
    }

    @Override
    @LambdaForm$Hidden
    public void onClick(View view) {
        this.arg$1._lambda$showPopQuestionAdd$68(this.arg$2, this.arg$3, view);
    }
}
