/*
 * Binds the seven view fields of NoticeDetailAct from a layout source and clears them again. Each
 * view is looked up by resource id through the ButterKnife Finder and cast to the type of its
 * field. The quoted field name goes into the error ButterKnife reports when a required id is
 * missing from the layout.
 */
package com.cyreto.compass.xiaoyuan.ui.find.community.notice;

import android.view.View;

import butterknife.ButterKnife;

import com.cyreto.compass.xiaoyuan.R;

public class NoticeDetailAct$$ViewBinder<T extends NoticeDetailAct> implements ButterKnife.ViewBinder<T> {
  /**
   * Binds in field order. A required view that is absent stops binding at that field, so the later
   * fields are never assigned.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.znzToolBar, "field 'znzToolBar'");
    target.znzToolBar = finder.castView(view, R.id.znzToolBar, "field 'znzToolBar'");
    view = finder.findRequiredView(source, R.id.lineNav, "field 'lineNav'");
    // lineNav is declared as a plain View, so it is stored without a cast.
    target.lineNav = view;
    view = finder.findRequiredView(source, R.id.znzRemind, "field 'znzRemind'");
    target.znzRemind = finder.castView(view, R.id.znzRemind, "field 'znzRemind'");
    view = finder.findRequiredView(source, R.id.llNetworkStatus, "field 'llNetworkStatus'");
    target.llNetworkStatus = finder.castView(view, R.id.llNetworkStatus, "field 'llNetworkStatus'");
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tvTime, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tvContent, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tvContent, "field 'tvContent'");
  }

  /**
   * Nulls every field bound above so the activity no longer holds references to its views.
   */
  @Override public void unbind(T target) {
    target.znzToolBar = null;
    target.lineNav = null;
    target.znzRemind = null;
    target.llNetworkStatus = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.tvContent = null;
  }
}
