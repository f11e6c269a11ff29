/*
 * Connects FindCircleAct's annotated fields to the views of its inflated layout and sends clicks
 * back to it. bind finds each of the ten views by resource id, casts it to the field's type and
 * stores it on the target. Five of those views (llSearchCircle and rb1 to rb4) also get a click
 * listener that calls target.onViewClicked with the clicked view. unbind clears the same ten
 * fields, so bind has to have run first for the fields to hold views.
 */
package com.cyreto.compass.xiaoyuan.ui.find.circle;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyreto.compass.xiaoyuan.R;
import com.cyreto.compass.znzlibray.views.ZnzRemind;
import com.cyreto.compass.znzlibray.views.ZnzToolBar;

public class FindCircleAct$$ViewBinder<T extends FindCircleAct> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws an exception that includes the description string if source has no
   * view with that id, and castView throws if the view is not of the field's type. So every id
   * here must exist in the layout with the matching widget class, or binding fails right away.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.znzToolBar, "field 'znzToolBar'");
    target.znzToolBar = (ZnzToolBar) finder.castView(view, R.id.znzToolBar, "field 'znzToolBar'");
    view = (View) finder.findRequiredView(source, R.id.lineNav, "field 'lineNav'");
    // lineNav is declared as a plain View, so it is assigned without a castView step.
    target.lineNav = view;
    view = (View) finder.findRequiredView(source, R.id.znzRemind, "field 'znzRemind'");
    target.znzRemind = (ZnzRemind) finder.castView(view, R.id.znzRemind, "field 'znzRemind'");
    view = (View) finder.findRequiredView(source, R.id.llNetworkStatus, "field 'llNetworkStatus'");
    target.llNetworkStatus = (LinearLayout) finder.castView(view, R.id.llNetworkStatus, "field 'llNetworkStatus'");
    view = (View) finder.findRequiredView(source, R.id.llSearchCircle, "field 'llSearchCircle' and method 'onViewClicked'");
    target.llSearchCircle = (LinearLayout) finder.castView(view, R.id.llSearchCircle, "field 'llSearchCircle'");
    // DebouncingOnClickListener filters out rapid repeat clicks before it calls doClick. Each of
    // the five listeners passes the clicked view, which onViewClicked uses to switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.rvLeft, "field 'rvLeft'");
    target.rvLeft = (RecyclerView) finder.castView(view, R.id.rvLeft, "field 'rvLeft'");
    view = (View) finder.findRequiredView(source, R.id.rb1, "field 'rb1' and method 'onViewClicked'");
    target.rb1 = (RadioButton) finder.castView(view, R.id.rb1, "field 'rb1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.rb2, "field 'rb2' and method 'onViewClicked'");
    target.rb2 = (RadioButton) finder.castView(view, R.id.rb2, "field 'rb2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.rb3, "field 'rb3' and method 'onViewClicked'");
    target.rb3 = (RadioButton) finder.castView(view, R.id.rb3, "field 'rb3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.rb4, "field 'rb4' and method 'onViewClicked'");
    target.rb4 = (RadioButton) finder.castView(view, R.id.rb4, "field 'rb4'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls the same ten fields that bind set, dropping the activity's references to the views. The
   * click listeners set in bind are not removed here and stay on the views.
   */
  @Override
  public void unbind(T target) {
    target.znzToolBar = null;
    target.lineNav = null;
    target.znzRemind = null;
    target.llNetworkStatus = null;
    target.llSearchCircle = null;
    target.rvLeft = null;
    target.rb1 = null;
    target.rb2 = null;
    target.rb3 = null;
    target.rb4 = null;
  }
}
