/*
 * Binds the settings screen's views into a QunSettingAct instance and undoes that binding. bind
 * looks up each required view in the source, casts it to the field's type and stores it on the
 * target; six views also get a click listener that forwards to target.onViewClicked, which tells
 * them apart by view id. unbind clears the stored fields so the activity no longer holds its
 * views. bind must run before the activity reads any of these fields, and unbind only after it is
 * done with them.
 */
package com.cyreto.compass.xiaoyuan.huanxin.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyreto.compass.xiaoyuan.R;
import com.cyreto.compass.znzlibray.views.ZnzRemind;
import com.cyreto.compass.znzlibray.views.ZnzToolBar;

public class QunSettingAct$$ViewBinder<T extends QunSettingAct> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description when the id is absent from the
        // layout, so a layout that drops any of these ids breaks binding at once instead of
        // leaving a null field.
        view = (View) finder.findRequiredView(source, R.id.znzToolBar, "field 'znzToolBar'");
        // castView checks the found view against the field's declared type and reports the same
        // description on a mismatch.
        target.znzToolBar = (ZnzToolBar) finder.castView(view, R.id.znzToolBar, "field 'znzToolBar'");
        view = (View) finder.findRequiredView(source, R.id.lineNav, "field 'lineNav'");
        // lineNav is declared as a plain View, so the found view is stored without a cast.
        target.lineNav = view;
        view = (View) finder.findRequiredView(source, R.id.znzRemind, "field 'znzRemind'");
        target.znzRemind = (ZnzRemind) finder.castView(view, R.id.znzRemind, "field 'znzRemind'");
        view = (View) finder.findRequiredView(source, R.id.llNetworkStatus, "field 'llNetworkStatus'");
        target.llNetworkStatus = (LinearLayout) finder.castView(view, R.id.llNetworkStatus, "field 'llNetworkStatus'");
        view = (View) finder.findRequiredView(source, R.id.rvRecycler, "field 'rvRecycler'");
        target.rvRecycler = (RecyclerView) finder.castView(view, R.id.rvRecycler, "field 'rvRecycler'");
        view = (View) finder.findRequiredView(source, R.id.tvUserName, "field 'tvUserName'");
        target.tvUserName = (TextView) finder.castView(view, R.id.tvUserName, "field 'tvUserName'");
        view = (View) finder.findRequiredView(source, R.id.tvGroupName, "field 'tvGroupName'");
        target.tvGroupName = (TextView) finder.castView(view, R.id.tvGroupName, "field 'tvGroupName'");
        // The description names both the field and the method, because this one view feeds both
        // and either would fail if the id were missing.
        view = (View) finder.findRequiredView(source, R.id.llGroupName, "field 'llGroupName' and method 'onViewClicked'");
        target.llGroupName = (LinearLayout) finder.castView(view, R.id.llGroupName, "field 'llGroupName'");
        // The debouncing listener filters rapid repeat clicks before doClick runs, and every click
        // handler here hands the clicked view to the one onViewClicked method.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ivCB1, "field 'ivCB1' and method 'onViewClicked'");
        target.ivCB1 = (ImageView) finder.castView(view, R.id.ivCB1, "field 'ivCB1'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.llJubao, "field 'llJubao' and method 'onViewClicked'");
        target.llJubao = (LinearLayout) finder.castView(view, R.id.llJubao, "field 'llJubao'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tvClear, "field 'tvClear' and method 'onViewClicked'");
        target.tvClear = (TextView) finder.castView(view, R.id.tvClear, "field 'tvClear'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tvExit, "field 'tvExit' and method 'onViewClicked'");
        target.tvExit = (TextView) finder.castView(view, R.id.tvExit, "field 'tvExit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ivArrow, "field 'ivArrow'");
        target.ivArrow = (ImageView) finder.castView(view, R.id.ivArrow, "field 'ivArrow'");
        // llMian is looked up only to attach the listener; no field holds it, so unbind has
        // nothing of it to clear.
        view = (View) finder.findRequiredView(source, R.id.llMian, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.znzToolBar = null;
        target.lineNav = null;
        target.znzRemind = null;
        target.llNetworkStatus = null;
        target.rvRecycler = null;
        target.tvUserName = null;
        target.tvGroupName = null;
        target.llGroupName = null;
        target.ivCB1 = null;
        target.llJubao = null;
        target.tvClear = null;
        target.tvExit = null;
        target.ivArrow = null;
    }
}
