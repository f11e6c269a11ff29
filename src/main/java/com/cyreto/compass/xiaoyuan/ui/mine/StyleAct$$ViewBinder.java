/*
 * Butter Knife binder for StyleAct: bind finds the view with id rvStyle in the source and casts it
 * into the rvStyle field, and unbind clears that field to null.
 */
package com.cyreto.compass.xiaoyuan.ui.mine;

import android.view.View;

import butterknife.ButterKnife;

import com.cyreto.compass.xiaoyuan.R;

public class StyleAct$$ViewBinder<T extends StyleAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rvStyle, "field 'rvStyle'");
    target.rvStyle = finder.castView(view, R.id.rvStyle, "field 'rvStyle'");
  }

  @Override
  public void unbind(T target) {
    target.rvStyle = null;
  }
}
