/*
 * Connects UserListAct's view fields to the views found by resource id in a layout source, and
 * releases them again. bind looks up each required view through the Finder, casts it to the
 * field's type and stores it on the target. It also gives the llMorePeople view a click listener
 * that forwards to the target's onViewClicked. unbind nulls the same thirteen fields that bind
 * assigned.
 */
package com.cyreto.compass.xiaoyuan.ui.user;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyreto.compass.xiaoyuan.R;
import com.cyreto.compass.xiaoyuan.view.IndexBar;
import com.cyreto.compass.xiaoyuan.view.SideBar;
import com.cyreto.compass.znzlibray.views.ZnzRemind;
import com.cyreto.compass.znzlibray.views.ZnzToolBar;

public class UserListAct$$ViewBinder<T extends UserListAct> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView raises an error when the id is missing from the source, and the
        // description string names the field in that error, so a layout that lacks any of these
        // ids fails at bind time.
        view = finder.findRequiredView(source, R.id.znzToolBar, "field 'znzToolBar'");
        target.znzToolBar = finder.castView(view, R.id.znzToolBar, "field 'znzToolBar'");
        view = finder.findRequiredView(source, R.id.lineNav, "field 'line'");
        // The line field is a plain View, so it is stored without a castView step.
        target.line = view;
        view = finder.findRequiredView(source, R.id.znzRemind, "field 'znzRemind'");
        target.znzRemind = finder.castView(view, R.id.znzRemind, "field 'znzRemind'");
        view = finder.findRequiredView(source, R.id.llNetworkStatus, "field 'llNetworkStatus'");
        target.llNetworkStatus = finder.castView(view, R.id.llNetworkStatus, "field 'llNetworkStatus'");
        view = finder.findRequiredView(source, R.id.rvCommunityList, "field 'rvCommunityList'");
        target.rvCommunityList = finder.castView(view, R.id.rvCommunityList, "field 'rvCommunityList'");
        view = finder.findRequiredView(source, R.id.share_add_contact_sidebar, "field 'indexBar'");
        target.indexBar = finder.castView(view, R.id.share_add_contact_sidebar, "field 'indexBar'");
        view = finder.findRequiredView(source, R.id.llMorePeople, "field 'llMorePeople' and method 'onViewClicked'");
        target.llMorePeople = finder.castView(view, R.id.llMorePeople, "field 'llMorePeople'");
        // ButterKnife's DebouncingOnClickListener ignores further clicks until it re-enables
        // itself on the main thread, so a quick double tap calls onViewClicked once. The listener
        // is set before the view variable is reused below.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.onViewClicked();
            }
        });
        view = finder.findRequiredView(source, R.id.rvPeople, "field 'rvPeople'");
        target.rvPeople = finder.castView(view, R.id.rvPeople, "field 'rvPeople'");
        view = finder.findRequiredView(source, R.id.llFriend, "field 'llFriend'");
        target.llFriend = finder.castView(view, R.id.llFriend, "field 'llFriend'");
        view = finder.findRequiredView(source, R.id.tvCount, "field 'tvCount'");
        target.tvCount = finder.castView(view, R.id.tvCount, "field 'tvCount'");
        view = finder.findRequiredView(source, R.id.sidebar, "field 'sidebar'");
        target.sidebar = finder.castView(view, R.id.sidebar, "field 'sidebar'");
        view = finder.findRequiredView(source, R.id.tvNoFriend, "field 'tvNoFriend'");
        target.tvNoFriend = finder.castView(view, R.id.tvNoFriend, "field 'tvNoFriend'");
        view = finder.findRequiredView(source, R.id.llMore, "field 'llMore'");
        target.llMore = finder.castView(view, R.id.llMore, "field 'llMore'");
    }

    @Override
    public void unbind(T target) {
        // Nulls every field that bind set so the target no longer holds the views; the fields must
        // not be used again until bind runs again.
        target.znzToolBar = null;
        target.line = null;
        target.znzRemind = null;
        target.llNetworkStatus = null;
        target.rvCommunityList = null;
        target.indexBar = null;
        target.llMorePeople = null;
        target.rvPeople = null;
        target.llFriend = null;
        target.tvCount = null;
        target.sidebar = null;
        target.tvNoFriend = null;
        target.llMore = null;
    }
}
