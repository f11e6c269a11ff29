/*
 * Connects the member-list screen's fields to its layout views through ButterKnife. bind looks up
 * each required view by id in the given source, casts it to the field's type and stores it; unbind
 * sets the same eight fields back to null. bind must run before any of these fields is used.
 */
package com.cyreto.compass.xiaoyuan.ui.find.circle;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.cyreto.compass.xiaoyuan.R;
import com.cyreto.compass.xiaoyuan.view.IndexBar;
import com.cyreto.compass.xiaoyuan.view.SideBar;
import com.cyreto.compass.znzlibray.views.EditTextWithDel;
import com.cyreto.compass.znzlibray.views.ZnzRemind;
import com.cyreto.compass.znzlibray.views.ZnzToolBar;

public class CommunityMemberListAct$$ViewBinder<T extends CommunityMemberListAct> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView fails with an error naming the quoted field when the layout has no view
        // with this id, so a missing id stops binding at that point.
        View znzToolBar = (View) finder.findRequiredView(source, R.id.znzToolBar, "field 'znzToolBar'");
        target.znzToolBar = (ZnzToolBar) finder.castView(znzToolBar, R.id.znzToolBar, "field 'znzToolBar'");
        View lineNav = (View) finder.findRequiredView(source, R.id.lineNav, "field 'lineNav'");
        // lineNav is declared as a plain View, so it is stored without a cast.
        target.lineNav = lineNav;
        View znzRemind = (View) finder.findRequiredView(source, R.id.znzRemind, "field 'znzRemind'");
        target.znzRemind = (ZnzRemind) finder.castView(znzRemind, R.id.znzRemind, "field 'znzRemind'");
        View llNetworkStatus = (View) finder.findRequiredView(source, R.id.llNetworkStatus, "field 'llNetworkStatus'");
        target.llNetworkStatus = (LinearLayout) finder.castView(llNetworkStatus, R.id.llNetworkStatus, "field 'llNetworkStatus'");
        View etContent = (View) finder.findRequiredView(source, R.id.etContent, "field 'etContent'");
        target.etContent = (EditTextWithDel) finder.castView(etContent, R.id.etContent, "field 'etContent'");
        // The field is named rvRefresh but is bound to the rvRecycler id, so renaming that layout
        // id means changing both this lookup and the @Bind on the field.
        View rvRefresh = (View) finder.findRequiredView(source, R.id.rvRecycler, "field 'rvRefresh'");
        target.rvRefresh = (RecyclerView) finder.castView(rvRefresh, R.id.rvRecycler, "field 'rvRefresh'");
        // The index bar and the side bar are two separate views, taken from two different ids.
        View indexBar = (View) finder.findRequiredView(source, R.id.share_add_contact_sidebar, "field 'indexBar'");
        target.indexBar = (IndexBar) finder.castView(indexBar, R.id.share_add_contact_sidebar, "field 'indexBar'");
        View sidebar = (View) finder.findRequiredView(source, R.id.sidebar, "field 'sidebar'");
        target.sidebar = (SideBar) finder.castView(sidebar, R.id.sidebar, "field 'sidebar'");
    }

    @Override
    public void unbind(T target) {
        // Clearing every bound field drops the views, so any code that runs after unbind sees null
        // here.
        target.znzToolBar = null;
        target.lineNav = null;
        target.znzRemind = null;
        target.llNetworkStatus = null;
        target.etContent = null;
        target.rvRefresh = null;
        target.indexBar = null;
        target.sidebar = null;
    }
}
