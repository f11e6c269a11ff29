/*
 * Looks up nine views of a UserSelectListAct by resource id, casts each to its field's type and
 * stores it in the matching field. unbind later sets the same nine fields back to null. bind has
 * to run before the activity touches any of those fields.
 */
package com.cyreto.compass.xiaoyuan.ui.user;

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

public class UserSelectListAct$$ViewBinder<T extends com.cyreto.compass.xiaoyuan.ui.user.UserSelectListAct> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails when an id is absent from source, and castView fails when the view is
   * not of the expected type. The quoted text names the field in that failure. lineNav is kept as
   * a plain View, so it needs no cast. Some field names differ from their ids, such as indexBar
   * for share_add_contact_sidebar.
   */
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.znzToolBar, "field 'znzToolBar'");
    target.znzToolBar = (ZnzToolBar) finder.castView(view, R.id.znzToolBar, "field 'znzToolBar'");
    view = (View) finder.findRequiredView(source, R.id.lineNav, "field 'line'");
    target.line = view;
    view = (View) finder.findRequiredView(source, R.id.znzRemind, "field 'znzRemind'");
    target.znzRemind = (ZnzRemind) finder.castView(view, R.id.znzRemind, "field 'znzRemind'");
    view = (View) finder.findRequiredView(source, R.id.llNetworkStatus, "field 'llNetworkStatus'");
    target.llNetworkStatus = (LinearLayout) finder.castView(view, R.id.llNetworkStatus, "field 'llNetworkStatus'");
    view = (View) finder.findRequiredView(source, R.id.share_add_contact_sidebar, "field 'indexBar'");
    target.indexBar = (IndexBar) finder.castView(view, R.id.share_add_contact_sidebar, "field 'indexBar'");
    view = (View) finder.findRequiredView(source, R.id.rvChooseList, "field 'rvChooseList'");
    target.rvChooseList = (RecyclerView) finder.castView(view, R.id.rvChooseList, "field 'rvChooseList'");
    view = (View) finder.findRequiredView(source, R.id.rvMemberList, "field 'rvMemberList'");
    target.rvMemberList = (RecyclerView) finder.castView(view, R.id.rvMemberList, "field 'rvMemberList'");
    view = (View) finder.findRequiredView(source, R.id.sidebar, "field 'sidebar'");
    target.sidebar = (SideBar) finder.castView(view, R.id.sidebar, "field 'sidebar'");
    view = (View) finder.findRequiredView(source, R.id.etContent, "field 'etContent'");
    target.etContent = (EditTextWithDel) finder.castView(view, R.id.etContent, "field 'etContent'");
  }

  /**
   * Drops every reference that bind set. After this call each of the nine fields is null and must
   * not be used until bind runs again.
   */
  @Override
  public void unbind(T target) {
    target.znzToolBar = null;
    target.line = null;
    target.znzRemind = null;
    target.llNetworkStatus = null;
    target.indexBar = null;
    target.rvChooseList = null;
    target.rvMemberList = null;
    target.sidebar = null;
    target.etContent = null;
  }
}
