/*
 * Binds TabHomeActivity's six annotated text views to their fields and routes clicks on five of
 * them, all except tvMsgCount, to the activity's onViewClicked. bind looks up each view in the
 * source by id, casts it to the field's type and stores it on the target. unbind clears the same
 * six fields so the activity no longer refers to its views.
 */
package com.cyreto.compass.xiaoyuan.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyreto.compass.xiaoyuan.R;

public class TabHomeActivity$$ViewBinder<T extends TabHomeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is missing from the layout, so
    // every one of these views must exist.
    view = finder.findRequiredView(source, R.id.tvHome, "field 'tvHome' and method 'onViewClicked'");
    target.tvHome = finder.castView(view, R.id.tvHome, "field 'tvHome'");
    // The listener forwards the clicked view p0, not the local variable, so reassigning view
    // afterwards does not affect it. DebouncingOnClickListener ignores a repeated click that
    // arrives before the previous one has been processed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvFind, "field 'tvFind' and method 'onViewClicked'");
    target.tvFind = finder.castView(view, R.id.tvFind, "field 'tvFind'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvPublish, "field 'tvPublish' and method 'onViewClicked'");
    target.tvPublish = finder.castView(view, R.id.tvPublish, "field 'tvPublish'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvMsg, "field 'tvMsg' and method 'onViewClicked'");
    target.tvMsg = finder.castView(view, R.id.tvMsg, "field 'tvMsg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvMsgCount is looked up and stored but gets no click listener; TabHomeActivity only writes
    // the unread badge into it.
    view = finder.findRequiredView(source, R.id.tvMsgCount, "field 'tvMsgCount'");
    target.tvMsgCount = finder.castView(view, R.id.tvMsgCount, "field 'tvMsgCount'");
    view = finder.findRequiredView(source, R.id.tvMine, "field 'tvMine' and method 'onViewClicked'");
    target.tvMine = finder.castView(view, R.id.tvMine, "field 'tvMine'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Sets each bound field back to null, so the activity stops referring to the views after
    // unbinding.
    target.tvHome = null;
    target.tvFind = null;
    target.tvPublish = null;
    target.tvMsg = null;
    target.tvMsgCount = null;
    target.tvMine = null;
  }
}
