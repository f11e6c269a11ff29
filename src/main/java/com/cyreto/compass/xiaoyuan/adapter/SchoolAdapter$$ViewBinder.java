/*
 * Finds the required tvTitle view in source and stores it in SchoolAdapter's field, failing if the
 * layout lacks that id; unbind nulls the field again.
 */
package com.cyreto.compass.xiaoyuan.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.cyreto.compass.xiaoyuan.R;

public class SchoolAdapter$$ViewBinder<T extends com.cyreto.compass.xiaoyuan.adapter.SchoolAdapter> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
  }

  @Override
  public void unbind(T target) {
    target.tvTitle = null;
  }
}
