/*
 * Resolves the avatar, sex icon and name views of a search-result row by required id in source and
 * stores them in SearchMsgAdapter's fields, so a layout lacking any of them fails at bind; unbind
 * nulls all three.
 */
package com.cyreto.compass.xiaoyuan.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.cyreto.compass.xiaoyuan.R;

public class SearchMsgAdapter$$ViewBinder<T extends com.cyreto.compass.xiaoyuan.adapter.SearchMsgAdapter> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivImage, "field 'ivImage'");
    target.ivImage = finder.castView(view, R.id.ivImage, "field 'ivImage'");
    view = finder.findRequiredView(source, R.id.ivSex, "field 'ivSex'");
    target.ivSex = finder.castView(view, R.id.ivSex, "field 'ivSex'");
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
  }

  @Override
  public void unbind(T target) {
    target.ivImage = null;
    target.ivSex = null;
    target.tvName = null;
  }
}
