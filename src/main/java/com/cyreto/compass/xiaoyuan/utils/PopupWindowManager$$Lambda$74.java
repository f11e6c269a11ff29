/*
 * Click listener that holds a PopupWindowManager plus eight more values: three WheelViews, three
 * string arrays, a raw List and a click listener. On each click it passes all eight, in capture
 * order and followed by the clicked view, to the manager's _lambda$showPopLesson$87. Every value
 * is captured once at creation and kept by reference, so the objects used at click time are the
 * ones given to the factory.
 */
package com.cyreto.compass.xiaoyuan.utils;

import android.view.View;

import com.cyreto.compass.xiaoyuan.view.wheel.WheelView;

import java.lang.invoke.LambdaForm$Hidden;
import java.util.List;

final class PopupWindowManager$$Lambda$74 implements View.OnClickListener {
    private final PopupWindowManager arg$1;
    private final WheelView arg$2;
    private final WheelView arg$3;
    private final WheelView arg$4;
    private final String[] arg$5;
    private final String[] arg$6;
    private final String[] arg$7;
    /**
     * Raw List, so no element type is checked at this point.
     */
    private final List arg$8;
    private final PopupWindowManager.OnPopupWindowClickListener arg$9;

    private PopupWindowManager$$Lambda$74(PopupWindowManager popupWindowManager, WheelView wheelView, WheelView wheelView2, WheelView wheelView3, String[] strings, String[] strings2, String[] strings3, List list, PopupWindowManager.OnPopupWindowClickListener onPopupWindowClickListener) {
        this.arg$1 = popupWindowManager;
        this.arg$2 = wheelView;
        this.arg$3 = wheelView2;
        this.arg$4 = wheelView3;
        this.arg$5 = strings;
        this.arg$6 = strings2;
        this.arg$7 = strings3;
        this.arg$8 = list;
        this.arg$9 = onPopupWindowClickListener;
    }

    private static View.OnClickListener get$Lambda(PopupWindowManager popupWindowManager, WheelView wheelView, WheelView wheelView2, WheelView wheelView3, String[] strings, String[] strings2, String[] strings3, List list, PopupWindowManager.OnPopupWindowClickListener onPopupWindowClickListener) {
        return new PopupWindowManager$$Lambda$74(popupWindowManager, wheelView, wheelView2, wheelView3, strings, strings2, strings3, list, onPopupWindowClickListener);
    }

    /**
     * Parameters are positional, and the wheels and the arrays each come in groups of three of the
     * same type. Reordering them compiles but sends each value to the wrong parameter of the
     * target.
     */
    public static View.OnClickListener lambdaFactory$(PopupWindowManager popupWindowManager, WheelView wheelView, WheelView wheelView2, WheelView wheelView3, String[] strings, String[] strings2, String[] strings3, List list, PopupWindowManager.OnPopupWindowClickListener onPopupWindowClickListener) {
        return new PopupWindowManager$$Lambda$74(popupWindowManager, wheelView, wheelView2, wheelView3, strings, strings2, strings3, list, onPopupWindowClickListener);
    }

    @Override
    @LambdaForm$Hidden
    public void onClick(View view) {
        // The listener goes after the list, matching its place in the factory, and the clicked
        // view comes last.
        this.arg$1._lambda$showPopLesson$87(this.arg$2, this.arg$3, this.arg$4, this.arg$5, this.arg$6, this.arg$7, this.arg$8, this.arg$9, view);
    }
}
