/*
 * Looks up the history row's value text and delete icon by required id in source and assigns them
 * to SearchHistoryAdapter's fields; bind fails on a layout missing either id, and unbind clears
 * both.
 */
package com.cyreto.compass.xiaoyuan.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.cyreto.compass.xiaoyuan.R;

public class SearchHistoryAdapter$$ViewBinder<T extends com.cyreto.compass.xiaoyuan.adapter.SearchHistoryAdapter> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvValue, "field 'tvValue'");
    target.tvValue = finder.castView(view, R.id.tvValue, "field 'tvValue'");
    view = finder.findRequiredView(source, R.id.ivDelete, "field 'ivDelete'");
    target.ivDelete = finder.castView(view, R.id.ivDelete, "field 'ivDelete'");
  }

  @Override
  public void unbind(T target) {
    target.tvValue = null;
    target.ivDelete = null;
  }
}
