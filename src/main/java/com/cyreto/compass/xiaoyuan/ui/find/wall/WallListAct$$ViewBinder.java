/*
 * Connects WallListAct's view fields to views in the inflated layout and attaches the click
 * handler for the publish option. bind looks up each view by id from source, casts it to the
 * field's type and stores it on the target. unbind clears the same fields afterwards.
 */
package com.cyreto.compass.xiaoyuan.ui.find.wall;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyreto.compass.xiaoyuan.R;

public class WallListAct$$ViewBinder<T extends WallListAct> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the given description when the id is not found, so the
        // layout must contain every id bound here.
        view = finder.findRequiredView(source, R.id.znzToolBar, "field 'znzToolBar'");
        target.znzToolBar = finder.castView(view, R.id.znzToolBar, "field 'znzToolBar'");
        view = finder.findRequiredView(source, R.id.lineNav, "field 'lineNav'");
        // lineNav is declared as a plain View, so it is stored without a cast.
        target.lineNav = view;
        view = finder.findRequiredView(source, R.id.znzRemind, "field 'znzRemind'");
        target.znzRemind = finder.castView(view, R.id.znzRemind, "field 'znzRemind'");
        view = finder.findRequiredView(source, R.id.llNetworkStatus, "field 'llNetworkStatus'");
        target.llNetworkStatus = finder.castView(view, R.id.llNetworkStatus, "field 'llNetworkStatus'");
        view = finder.findRequiredView(source, R.id.llSearchCircle, "field 'llSearchCircle'");
        target.llSearchCircle = finder.castView(view, R.id.llSearchCircle, "field 'llSearchCircle'");
        view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
        target.banner = finder.castView(view, R.id.banner, "field 'banner'");
        view = finder.findRequiredView(source, R.id.wall, "field 'wall'");
        target.wall = finder.castView(view, R.id.wall, "field 'wall'");
        // The description names both the field and the method because the same view is stored and
        // also gets the click listener.
        view = finder.findRequiredView(source, R.id.llOption, "field 'llOption' and method 'onViewClicked'");
        target.llOption = finder.castView(view, R.id.llOption, "field 'llOption'");
        // The debouncing listener suppresses rapid repeated clicks before forwarding to the
        // activity's onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        view = finder.findRequiredView(source, R.id.etSearchWall, "field 'etSearchWall'");
        target.etSearchWall = finder.castView(view, R.id.etSearchWall, "field 'etSearchWall'");
        view = finder.findRequiredView(source, R.id.tvNoWall, "field 'tvNoWall'");
        target.tvNoWall = finder.castView(view, R.id.tvNoWall, "field 'tvNoWall'");
    }

    @Override
    public void unbind(T target) {
        // Nulls the same ten fields that bind sets; the click listener set on llOption is not
        // removed here.
        target.znzToolBar = null;
        target.lineNav = null;
        target.znzRemind = null;
        target.llNetworkStatus = null;
        target.llSearchCircle = null;
        target.banner = null;
        target.wall = null;
        target.llOption = null;
        target.etSearchWall = null;
        target.tvNoWall = null;
    }
}
