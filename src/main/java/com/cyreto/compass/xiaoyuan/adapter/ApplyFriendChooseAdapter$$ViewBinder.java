/*
 * Binds the adapter's ivImage field to the view with id ivImage in the given source, failing if
 * that view is absent, and unbind clears the field again.
 */
package com.cyreto.compass.xiaoyuan.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.cyreto.compass.xiaoyuan.R;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;

public class ApplyFriendChooseAdapter$$ViewBinder<T extends ApplyFriendChooseAdapter> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivImage, "field 'ivImage'");
    target.ivImage = finder.castView(view, R.id.ivImage, "field 'ivImage'");
  }

  @Override
  public void unbind(T target) {
    target.ivImage = null;
  }
}
