/*
 * Binds the add-tag screen's six views from layout IDs into AddTagsAct's package-visible fields,
 * and clears them again. `bind` fills each field in turn and `unbind` sets all six back to null,
 * so the screen's code must not touch these fields before `bind` or after `unbind`.
 */
package com.cyreto.compass.xiaoyuan.ui.publish;

import android.view.View;

import butterknife.ButterKnife;

import com.cyreto.compass.xiaoyuan.R;

public class AddTagsAct$$ViewBinder<T extends com.cyreto.compass.xiaoyuan.ui.publish.AddTagsAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.znzToolBar, "field 'znzToolBar'");
    target.znzToolBar = finder.castView(view, R.id.znzToolBar, "field 'znzToolBar'");
    view = finder.findRequiredView(source, R.id.lineNav, "field 'lineNav'");
    // `lineNav` is declared as a plain View, so the found view is stored without a cast.
    target.lineNav = view;
    view = finder.findRequiredView(source, R.id.znzRemind, "field 'znzRemind'");
    target.znzRemind = finder.castView(view, R.id.znzRemind, "field 'znzRemind'");
    view = finder.findRequiredView(source, R.id.llNetworkStatus, "field 'llNetworkStatus'");
    target.llNetworkStatus = finder.castView(view, R.id.llNetworkStatus, "field 'llNetworkStatus'");
    view = finder.findRequiredView(source, R.id.tagView, "field 'tagView'");
    target.tagView = finder.castView(view, R.id.tagView, "field 'tagView'");
    view = finder.findRequiredView(source, R.id.etTag, "field 'etTag'");
    target.etTag = finder.castView(view, R.id.etTag, "field 'etTag'");
  }

  @Override
  public void unbind(T target) {
    target.znzToolBar = null;
    target.lineNav = null;
    target.znzRemind = null;
    target.llNetworkStatus = null;
    target.tagView = null;
    target.etTag = null;
  }
}
