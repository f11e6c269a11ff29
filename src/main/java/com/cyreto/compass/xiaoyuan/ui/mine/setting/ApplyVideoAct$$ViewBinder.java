/*
 * Butter Knife binder for ApplyVideoAct: bind casts the etContent view into its field and makes a
 * tap on tvSubmit call onViewClicked, and unbind clears only the field.
 */
package com.cyreto.compass.xiaoyuan.ui.mine.setting;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyreto.compass.xiaoyuan.R;

public class ApplyVideoAct$$ViewBinder<T extends ApplyVideoAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.etContent, "field 'etContent'");
    target.etContent = finder.castView(view, R.id.etContent, "field 'etContent'");
    view = finder.findRequiredView(source, R.id.tvSubmit, "method 'onViewClicked'");
    // DebouncingOnClickListener drops taps that arrive in quick succession, which limits repeat
    // submissions from a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.etContent = null;
  }
}
