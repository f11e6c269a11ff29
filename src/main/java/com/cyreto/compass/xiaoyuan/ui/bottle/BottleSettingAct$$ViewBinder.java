/*
 * Connects BottleSettingAct's annotated fields and click handler to the inflated layout. bind
 * looks up each required view by id from source, casts it to the field's declared type and stores
 * it on target, and unbind later sets those same twelve fields back to null. The submit text view
 * and all six checkboxes share one click route into target.onViewClicked, which tells them apart
 * by view id. bind must run before the activity touches any of these fields, and after unbind
 * every one of them reads null.
 */
package com.cyreto.compass.xiaoyuan.ui.bottle;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyreto.compass.xiaoyuan.R;
import com.cyreto.compass.znzlibray.views.ZnzRemind;
import com.cyreto.compass.znzlibray.views.ZnzToolBar;

/**
 * Generic over T so the same binder serves subclasses of BottleSettingAct as well. The fields it
 * writes must stay non-private in the activity for these direct assignments to compile.
 */
public class BottleSettingAct$$ViewBinder<T extends BottleSettingAct> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, naming the quoted field, when the id is absent from source.
    // castView does the same when the found view is not of the expected type, so a layout mismatch
    // fails at bind time instead of as a later null.
    view = finder.findRequiredView(source, R.id.znzToolBar, "field 'znzToolBar'");
    target.znzToolBar = (ZnzToolBar) finder.castView(view, R.id.znzToolBar, "field 'znzToolBar'");
    view = finder.findRequiredView(source, R.id.lineNav, "field 'lineNav'");
    // lineNav is declared as a plain View, so no cast is needed.
    target.lineNav = view;
    view = finder.findRequiredView(source, R.id.znzRemind, "field 'znzRemind'");
    target.znzRemind = (ZnzRemind) finder.castView(view, R.id.znzRemind, "field 'znzRemind'");
    view = finder.findRequiredView(source, R.id.llNetworkStatus, "field 'llNetworkStatus'");
    target.llNetworkStatus = (LinearLayout) finder.castView(view, R.id.llNetworkStatus, "field 'llNetworkStatus'");
    view = finder.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = (TextView) finder.castView(view, R.id.tvSubmit, "field 'tvSubmit'");
    // The listener is attached to the same view just stored in tvSubmit. DebouncingOnClickListener
    // ignores a click that arrives right after another one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rvRecycler, "field 'rvRecycler'");
    target.rvRecycler = (RecyclerView) finder.castView(view, R.id.rvRecycler, "field 'rvRecycler'");
    // Each checkbox below repeats the same pattern: store the field, then route its clicks to the
    // shared handler, which sets the checked state of the whole group.
    view = finder.findRequiredView(source, R.id.cb11, "field 'cb11' and method 'onViewClicked'");
    target.cb11 = (CheckBox) finder.castView(view, R.id.cb11, "field 'cb11'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cb12, "field 'cb12' and method 'onViewClicked'");
    target.cb12 = (CheckBox) finder.castView(view, R.id.cb12, "field 'cb12'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cb13, "field 'cb13' and method 'onViewClicked'");
    target.cb13 = (CheckBox) finder.castView(view, R.id.cb13, "field 'cb13'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cb21, "field 'cb21' and method 'onViewClicked'");
    target.cb21 = (CheckBox) finder.castView(view, R.id.cb21, "field 'cb21'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cb22, "field 'cb22' and method 'onViewClicked'");
    target.cb22 = (CheckBox) finder.castView(view, R.id.cb22, "field 'cb22'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cb23, "field 'cb23' and method 'onViewClicked'");
    target.cb23 = (CheckBox) finder.castView(view, R.id.cb23, "field 'cb23'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears every field that bind assigned, so the activity no longer holds references to these
   * views.
   */
  @Override public void unbind(T target) {
    target.znzToolBar = null;
    target.lineNav = null;
    target.znzRemind = null;
    target.llNetworkStatus = null;
    target.tvSubmit = null;
    target.rvRecycler = null;
    target.cb11 = null;
    target.cb12 = null;
    target.cb13 = null;
    target.cb21 = null;
    target.cb22 = null;
    target.cb23 = null;
  }
}
