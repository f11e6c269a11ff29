/*
 * Binds the search screen's views to SearchCommonAct. bind looks up each required view by id,
 * casts it to the field's type and stores it on the target; unbind sets the same seven fields back
 * to null. The back layout llNavLeft and the submit text tvSubmit both send taps to the single
 * onViewClicked(View), which tells them apart by view id.
 */
package com.cyreto.compass.xiaoyuan.ui.home.search;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyreto.compass.xiaoyuan.R;
import com.cyreto.compass.znzlibray.views.EditTextWithDel;
import com.cyreto.compass.znzlibray.views.ZnzRemind;

public class SearchCommonAct$$ViewBinder<T extends SearchCommonAct> implements  ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws instead of returning null when the id is missing from the inflated
    // layout. The description string is used only in that error message.
    view = finder.findRequiredView(source, R.id.llNavLeft, "field 'llNavLeft' and method 'onViewClicked'");
    target.llNavLeft = finder.castView(view, R.id.llNavLeft, "field 'llNavLeft'");
    // DebouncingOnClickListener ignores taps that arrive while an earlier one is still being
    // delivered, so taps on back or submit that land together end in one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.etSerach, "field 'etSerach'");
    target.etSerach = finder.castView(view, R.id.etSerach, "field 'etSerach'");
    view = finder.findRequiredView(source, R.id.llSearch, "field 'llSearch'");
    target.llSearch = finder.castView(view, R.id.llSearch, "field 'llSearch'");
    view = finder.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = finder.castView(view, R.id.tvSubmit, "field 'tvSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.znzRemind, "field 'znzRemind'");
    target.znzRemind = finder.castView(view, R.id.znzRemind, "field 'znzRemind'");
    view = finder.findRequiredView(source, R.id.llNetworkStatus, "field 'llNetworkStatus'");
    target.llNetworkStatus = finder.castView(view, R.id.llNetworkStatus, "field 'llNetworkStatus'");
    view = finder.findRequiredView(source, R.id.container, "field 'container'");
    target.container = finder.castView(view, R.id.container, "field 'container'");
  }

  /**
   * Clearing every bound field here means the activity no longer refers to these views once it is
   * unbound.
   */
  @Override public void unbind(T target) {
    target.llNavLeft = null;
    target.etSerach = null;
    target.llSearch = null;
    target.tvSubmit = null;
    target.znzRemind = null;
    target.llNetworkStatus = null;
    target.container = null;
  }
}
