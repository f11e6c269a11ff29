/*
 * Binds the views of ChooseSchoolAct's layout to its fields and routes clicks on the school and
 * grade rows to its click handler. bind looks up each id on source, casts the view to the field's
 * declared type and stores it on target. llSchool and llGrade also get a debouncing listener that
 * forwards to target.onViewClicked. unbind sets the same ten fields back to null, so the activity
 * must not touch them after that.
 */
package com.cyreto.compass.xiaoyuan.ui.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyreto.compass.xiaoyuan.R;
import com.cyreto.compass.znzlibray.views.ZnzRemind;
import com.cyreto.compass.znzlibray.views.ZnzToolBar;

public class ChooseSchoolAct$$ViewBinder<T extends ChooseSchoolAct> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails if the id is absent from the layout, and the quoted text names
        // the field in that error, so a layout change that drops an id fails here rather than
        // later on a null field.
        view = finder.findRequiredView(source, R.id.znzToolBar, "field 'znzToolBar'");
        target.znzToolBar = finder.castView(view, R.id.znzToolBar, "field 'znzToolBar'");
        view = finder.findRequiredView(source, R.id.lineNav, "field 'lineNav'");
        // lineNav is declared as a plain View, so it needs no cast.
        target.lineNav = view;
        view = finder.findRequiredView(source, R.id.znzRemind, "field 'znzRemind'");
        target.znzRemind = finder.castView(view, R.id.znzRemind, "field 'znzRemind'");
        view = finder.findRequiredView(source, R.id.llNetworkStatus, "field 'llNetworkStatus'");
        target.llNetworkStatus = finder.castView(view, R.id.llNetworkStatus, "field 'llNetworkStatus'");
        view = finder.findRequiredView(source, R.id.tvSchoolName, "field 'tvSchoolName'");
        target.tvSchoolName = finder.castView(view, R.id.tvSchoolName, "field 'tvSchoolName'");
        view = finder.findRequiredView(source, R.id.llSchool, "field 'llSchool' and method 'onViewClicked'");
        target.llSchool = finder.castView(view, R.id.llSchool, "field 'llSchool'");
        // The debouncing listener drops rapid repeat taps before they reach onViewClicked, which
        // then tells the two rows apart by the clicked view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tvGrade, "field 'tvGrade'");
        target.tvGrade = finder.castView(view, R.id.tvGrade, "field 'tvGrade'");
        view = finder.findRequiredView(source, R.id.llGrade, "field 'llGrade' and method 'onViewClicked'");
        target.llGrade = finder.castView(view, R.id.llGrade, "field 'llGrade'");
        // The grade row forwards to the same handler as the school row, so every new clickable row
        // must also get a case in onViewClicked's switch.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.etFaculty, "field 'etFaculty'");
        target.etFaculty = finder.castView(view, R.id.etFaculty, "field 'etFaculty'");
        view = finder.findRequiredView(source, R.id.etClasses, "field 'etClasses'");
        target.etClasses = finder.castView(view, R.id.etClasses, "field 'etClasses'");
    }

    @Override
    public void unbind(T target) {
        // Only the field references are cleared; the click listeners set in bind stay attached to
        // the views.
        target.znzToolBar = null;
        target.lineNav = null;
        target.znzRemind = null;
        target.llNetworkStatus = null;
        target.tvSchoolName = null;
        target.llSchool = null;
        target.tvGrade = null;
        target.llGrade = null;
        target.etFaculty = null;
        target.etClasses = null;
    }
}
