/*
 * Turns a View click into PopupWindowManager._lambda$showPopQuestionMenuMine$47. The call passes
 * the Context and StateBean captured at construction, in that order, followed by the clicked view.
 */
package com.cyreto.compass.xiaoyuan.utils;

import android.content.Context;
import android.view.View;

import com.cyreto.compass.xiaoyuan.bean.StateBean;

final class ShowPopQuestionMenuMine47Listener implements View.OnClickListener {
    private final PopupWindowManager arg$1;
    /**
     * The Context and the StateBean below are held for the listener's whole life, so the bean seen
     * at click time is the same object that was passed in, not a later lookup.
     */
    private final Context arg$2;
    private final StateBean arg$3;

    private ShowPopQuestionMenuMine47Listener(PopupWindowManager popupWindowManager, Context context, StateBean stateBean) {
        this.arg$1 = popupWindowManager;
        this.arg$2 = context;
        this.arg$3 = stateBean;
    }

    private static View.OnClickListener get$Lambda(PopupWindowManager popupWindowManager, Context context, StateBean stateBean) {
        return new ShowPopQuestionMenuMine47Listener(popupWindowManager, context, stateBean);
    }

    /**
     * Parameter order matches the target's first two arguments: context, then bean. Each call
     * makes a new instance, and no argument is checked for null.
     */
    public static View.OnClickListener lambdaFactory$(PopupWindowManager popupWindowManager, Context context, StateBean stateBean) {
        return new ShowPopQuestionMenuMine47Listener(popupWindowManager, context, stateBean);
    }

    @Override
    public void onClick(View view) {
        this.arg$1._lambda$showPopQuestionMenuMine$47(this.arg$2, this.arg$3, view);
    }
}
