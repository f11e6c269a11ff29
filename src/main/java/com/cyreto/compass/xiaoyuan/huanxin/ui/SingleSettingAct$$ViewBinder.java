/*
 * Connects each view field of SingleSettingAct to the view with the matching id in the source. It
 * also sends the clicks of seven of those views to the activity's single onViewClicked handler,
 * each through a debouncing listener. bind must run before the activity touches any of these
 * fields. unbind later sets every field back to null.
 */
package com.cyreto.compass.xiaoyuan.huanxin.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyreto.compass.xiaoyuan.R;

public class SingleSettingAct$$ViewBinder<T extends com.cyreto.compass.xiaoyuan.huanxin.ui.SingleSettingAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description if the id is absent from the source, so
    // every field here must exist in the layout.
    view = finder.findRequiredView(source, R.id.znzToolBar, "field 'znzToolBar'");
    // castView converts the found view to the field's declared type, and the description names the
    // field if the cast fails.
    target.znzToolBar = finder.castView(view, R.id.znzToolBar, "field 'znzToolBar'");
    view = finder.findRequiredView(source, R.id.lineNav, "field 'lineNav'");
    // lineNav is declared as a plain View, so the found view is assigned without a cast.
    target.lineNav = view;
    view = finder.findRequiredView(source, R.id.znzRemind, "field 'znzRemind'");
    target.znzRemind = finder.castView(view, R.id.znzRemind, "field 'znzRemind'");
    view = finder.findRequiredView(source, R.id.llNetworkStatus, "field 'llNetworkStatus'");
    target.llNetworkStatus = finder.castView(view, R.id.llNetworkStatus, "field 'llNetworkStatus'");
    view = finder.findRequiredView(source, R.id.rvRecycler, "field 'rvRecycler'");
    target.rvRecycler = finder.castView(view, R.id.rvRecycler, "field 'rvRecycler'");
    view = finder.findRequiredView(source, R.id.ivCB1, "field 'ivCB1' and method 'onViewClicked'");
    target.ivCB1 = finder.castView(view, R.id.ivCB1, "field 'ivCB1'");
    // The debouncing listener suppresses rapid repeat clicks before calling doClick, so a double
    // tap normally reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven listeners forward to the same method, which tells the clicked view apart by
        // its id, so adding a clickable view needs both a listener here and a case in
        // onViewClicked.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llJubao, "field 'llJubao' and method 'onViewClicked'");
    target.llJubao = finder.castView(view, R.id.llJubao, "field 'llJubao'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvClear, "field 'tvClear' and method 'onViewClicked'");
    target.tvClear = finder.castView(view, R.id.tvClear, "field 'tvClear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvExit, "field 'tvExit' and method 'onViewClicked'");
    target.tvExit = finder.castView(view, R.id.tvExit, "field 'tvExit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llMian, "field 'llMian' and method 'onViewClicked'");
    target.llMian = finder.castView(view, R.id.llMian, "field 'llMian'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvBlack gets no listener: the blacklist click is bound on llBlack, and tvBlack only has its
    // text set by the activity.
    view = finder.findRequiredView(source, R.id.tvBlack, "field 'tvBlack'");
    target.tvBlack = finder.castView(view, R.id.tvBlack, "field 'tvBlack'");
    view = finder.findRequiredView(source, R.id.llBlack, "field 'llBlack' and method 'onViewClicked'");
    target.llBlack = finder.castView(view, R.id.llBlack, "field 'llBlack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llBeizhu, "field 'llBeizhu' and method 'onViewClicked'");
    target.llBeizhu = finder.castView(view, R.id.llBeizhu, "field 'llBeizhu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared here; the click listeners stay attached to the views and keep
    // their reference to target.
    target.znzToolBar = null;
    target.lineNav = null;
    target.znzRemind = null;
    target.llNetworkStatus = null;
    target.rvRecycler = null;
    target.ivCB1 = null;
    target.llJubao = null;
    target.tvClear = null;
    target.tvExit = null;
    target.llMian = null;
    target.tvBlack = null;
    target.llBlack = null;
    target.llBeizhu = null;
  }
}
