/*
 * Connects a FriendListFrag instance to its inflated layout. bind looks up each view by resource
 * id and casts it into the matching fragment field, and it routes clicks on four views to the
 * fragment's single onViewClicked method. unbind clears those fields again. bind needs a layout
 * that contains every listed id, and unbind is the counterpart that lets the fragment drop its
 * view references.
 */
package com.cyreto.compass.xiaoyuan.ui.message;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyreto.compass.xiaoyuan.R;
import com.cyreto.compass.xiaoyuan.view.IndexBar;
import com.cyreto.compass.xiaoyuan.view.SideBar;

public class FriendListFrag$$ViewBinder<T extends FriendListFrag> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.rvCommunityList, "field 'rvCommunityList'");
        target.rvCommunityList = (RecyclerView) finder.castView(view, R.id.rvCommunityList, "field 'rvCommunityList'");
        view = finder.findRequiredView(source, R.id.share_add_contact_sidebar, "field 'indexBar'");
        target.indexBar = (IndexBar) finder.castView(view, R.id.share_add_contact_sidebar, "field 'indexBar'");
        // One lookup serves both the field and the click listener, so the description names both.
        view = finder.findRequiredView(source, R.id.llMorePeople, "field 'llMorePeople' and method 'onViewClicked'");
        target.llMorePeople = (LinearLayout) finder.castView(view, R.id.llMorePeople, "field 'llMorePeople'");
        // Clicks pass through a debouncing listener before they reach onViewClicked, and
        // onViewClicked applies its own fast-click check as well.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rvPeople, "field 'rvPeople'");
        target.rvPeople = (RecyclerView) finder.castView(view, R.id.rvPeople, "field 'rvPeople'");
        view = finder.findRequiredView(source, R.id.llFriend, "field 'llFriend'");
        target.llFriend = (LinearLayout) finder.castView(view, R.id.llFriend, "field 'llFriend'");
        view = finder.findRequiredView(source, R.id.tvCount, "field 'tvCount'");
        target.tvCount = (TextView) finder.castView(view, R.id.tvCount, "field 'tvCount'");
        view = finder.findRequiredView(source, R.id.sidebar, "field 'sidebar'");
        target.sidebar = (SideBar) finder.castView(view, R.id.sidebar, "field 'sidebar'");
        view = finder.findRequiredView(source, R.id.tvNoFriend, "field 'tvNoFriend'");
        target.tvNoFriend = (TextView) finder.castView(view, R.id.tvNoFriend, "field 'tvNoFriend'");
        view = finder.findRequiredView(source, R.id.llMore, "field 'llMore'");
        target.llMore = (LinearLayout) finder.castView(view, R.id.llMore, "field 'llMore'");
        view = finder.findRequiredView(source, R.id.ivAdd, "field 'ivAdd' and method 'onViewClicked'");
        target.ivAdd = (ImageView) finder.castView(view, R.id.ivAdd, "field 'ivAdd'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tvGroupChat and tvMyCircle are looked up only to attach listeners. They get no fragment
        // field, so unbind has nothing to clear for them.
        view = finder.findRequiredView(source, R.id.tvGroupChat, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tvMyCircle, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.rvCommunityList = null;
        target.indexBar = null;
        target.llMorePeople = null;
        target.rvPeople = null;
        target.llFriend = null;
        target.tvCount = null;
        target.sidebar = null;
        target.tvNoFriend = null;
        target.llMore = null;
        target.ivAdd = null;
    }
}
