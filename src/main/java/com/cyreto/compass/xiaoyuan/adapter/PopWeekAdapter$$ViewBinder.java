/*
 * Binds the checkbox of a weekday popup row into PopWeekAdapter.cb and fails if the layout lacks
 * that id. unbind sets the field back to null.
 */
package com.cyreto.compass.xiaoyuan.adapter;

import android.view.View;
import android.widget.CheckBox;

import butterknife.ButterKnife;

import com.cyreto.compass.xiaoyuan.R;

public class PopWeekAdapter$$ViewBinder<T extends PopWeekAdapter> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cb, "field 'cb'");
    target.cb = finder.castView(view, R.id.cb, "field 'cb'");
  }

  @Override
  public void unbind(T target) {
    target.cb = null;
  }
}
