/*
 * Binds the six view fields of PublishNoticeAct from a layout source and clears them again. Each
 * view is found by its resource id through the ButterKnife Finder and cast to the declared field
 * type. The quoted field name goes into the error ButterKnife reports when the layout lacks that
 * id.
 */
package com.cyreto.compass.xiaoyuan.ui.find.community.notice;

import android.view.View;

import butterknife.ButterKnife;

import com.cyreto.compass.xiaoyuan.R;

public class PublishNoticeAct$$ViewBinder<T extends PublishNoticeAct> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.znzToolBar, "field 'znzToolBar'");
    target.znzToolBar = finder.castView(view, R.id.znzToolBar, "field 'znzToolBar'");
    view = finder.findRequiredView(source, R.id.lineNav, "field 'lineNav'");
    // lineNav is a plain View, so no cast is needed.
    target.lineNav = view;
    view = finder.findRequiredView(source, R.id.znzRemind, "field 'znzRemind'");
    target.znzRemind = finder.castView(view, R.id.znzRemind, "field 'znzRemind'");
    view = finder.findRequiredView(source, R.id.llNetworkStatus, "field 'llNetworkStatus'");
    target.llNetworkStatus = finder.castView(view, R.id.llNetworkStatus, "field 'llNetworkStatus'");
    view = finder.findRequiredView(source, R.id.etTitle, "field 'etTitle'");
    target.etTitle = finder.castView(view, R.id.etTitle, "field 'etTitle'");
    view = finder.findRequiredView(source, R.id.etContent1, "field 'etContent1'");
    // The cast here targets EditTextWithLimit, so the layout must use that widget for etContent1.
    target.etContent1 = finder.castView(view, R.id.etContent1, "field 'etContent1'");
  }

  /**
   * Releases every view reference set in bind.
   */
  @Override public void unbind(T target) {
    target.znzToolBar = null;
    target.lineNav = null;
    target.znzRemind = null;
    target.llNetworkStatus = null;
    target.etTitle = null;
    target.etContent1 = null;
  }
}
