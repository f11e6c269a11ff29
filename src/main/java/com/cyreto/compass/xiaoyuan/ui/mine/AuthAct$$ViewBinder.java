/*
 * Looks up AuthAct's views by id from source and stores them in its fields. It also routes clicks
 * on the two image frames and on tvView to target.onViewClicked through debouncing listeners. bind
 * must run before the activity touches those fields. unbind clears the ten field references but
 * leaves the click listeners set on the views.
 */
package com.cyreto.compass.xiaoyuan.ui.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyreto.compass.xiaoyuan.R;

public class AuthAct$$ViewBinder<T extends com.cyreto.compass.xiaoyuan.ui.mine.AuthAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, with the quoted description, when the id is not in the layout;
    // castView then converts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.znzToolBar, "field 'znzToolBar'");
    target.znzToolBar = finder.castView(view, R.id.znzToolBar, "field 'znzToolBar'");
    view = finder.findRequiredView(source, R.id.lineNav, "field 'lineNav'");
    // lineNav is declared as a plain View, so it is stored without a cast.
    target.lineNav = view;
    view = finder.findRequiredView(source, R.id.znzRemind, "field 'znzRemind'");
    target.znzRemind = finder.castView(view, R.id.znzRemind, "field 'znzRemind'");
    view = finder.findRequiredView(source, R.id.llNetworkStatus, "field 'llNetworkStatus'");
    target.llNetworkStatus = finder.castView(view, R.id.llNetworkStatus, "field 'llNetworkStatus'");
    view = finder.findRequiredView(source, R.id.tagView, "field 'tagView'");
    target.tagView = finder.castView(view, R.id.tagView, "field 'tagView'");
    view = finder.findRequiredView(source, R.id.commonRowGroup, "field 'commonRowGroup'");
    target.commonRowGroup = finder.castView(view, R.id.commonRowGroup, "field 'commonRowGroup'");
    view = finder.findRequiredView(source, R.id.ivImage1, "field 'ivImage1'");
    target.ivImage1 = finder.castView(view, R.id.ivImage1, "field 'ivImage1'");
    // This one view both fills flImage1 and gets a click listener, which is why the description
    // names both the field and the method.
    view = finder.findRequiredView(source, R.id.flImage1, "field 'flImage1' and method 'onViewClicked'");
    target.flImage1 = finder.castView(view, R.id.flImage1, "field 'flImage1'");
    // DebouncingOnClickListener drops a click that quickly follows another, so a burst of taps
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivImage2, "field 'ivImage2'");
    target.ivImage2 = finder.castView(view, R.id.ivImage2, "field 'ivImage2'");
    view = finder.findRequiredView(source, R.id.flImage2, "field 'flImage2' and method 'onViewClicked'");
    target.flImage2 = finder.castView(view, R.id.flImage2, "field 'flImage2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvView has no field, so it is only looked up to attach the listener, and unbind has nothing
    // to clear for it.
    view = finder.findRequiredView(source, R.id.tvView, "method 'onViewClicked'");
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
    target.tagView = null;
    target.commonRowGroup = null;
    target.ivImage1 = null;
    target.flImage1 = null;
    target.ivImage2 = null;
    target.flImage2 = null;
  }
}
