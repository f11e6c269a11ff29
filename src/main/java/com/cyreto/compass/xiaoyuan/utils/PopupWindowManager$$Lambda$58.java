/*
 * Carries a PopupWindowManager, an OnPopupWindowClickListener and two EditText fields into
 * _lambda$showPopZhuanrangCode$71 when the view is clicked. They are passed in constructor order,
 * followed by the clicked view.
 */
package com.cyreto.compass.xiaoyuan.utils;

import android.view.View;
import android.widget.EditText;

import java.lang.invoke.LambdaForm$Hidden;

final /* synthetic */ class PopupWindowManager$$Lambda$58 implements View.OnClickListener {
    private final PopupWindowManager arg$1;
    private final PopupWindowManager.OnPopupWindowClickListener arg$2;
    /**
     * arg$3 holds the first EditText argument (editText) and arg$4 the second (editText2). Both
     * share one type, so swapping them at a lambdaFactory$ call compiles and silently exchanges
     * their roles in the target method.
     */
    private final EditText arg$3;
    private final EditText arg$4;

    private PopupWindowManager$$Lambda$58(PopupWindowManager popupWindowManager, PopupWindowManager.OnPopupWindowClickListener onPopupWindowClickListener, EditText editText, EditText editText2) {
        this.arg$1 = popupWindowManager;
        this.arg$2 = onPopupWindowClickListener;
        this.arg$3 = editText;
        this.arg$4 = editText2;
    }

    private static View.OnClickListener get$Lambda(PopupWindowManager popupWindowManager, PopupWindowManager.OnPopupWindowClickListener onPopupWindowClickListener, EditText editText, EditText editText2) {
        return new PopupWindowManager$$Lambda$58(popupWindowManager, onPopupWindowClickListener, editText, editText2);
    }

    public static View.OnClickListener lambdaFactory$(PopupWindowManager popupWindowManager, PopupWindowManager.OnPopupWindowClickListener onPopupWindowClickListener, EditText editText, EditText editText2) {
        return new PopupWindowManager$$Lambda$58(popupWindowManager, onPopupWindowClickListener, editText, editText2);
    }

    @Override
    @LambdaForm$Hidden
    public void onClick(View view) {
        // Both EditText references are read at click time, so their current contents are what the
        // target method receives access to.
        this.arg$1._lambda$showPopZhuanrangCode$71(this.arg$2, this.arg$3, this.arg$4, view);
    }
}
