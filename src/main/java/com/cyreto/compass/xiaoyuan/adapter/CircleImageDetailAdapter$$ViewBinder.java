package com.cyreto.compass.xiaoyuan.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.cyreto.compass.xiaoyuan.R;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;

/**
 * Binds the tile's image and delete button. Both ids are required, so a missing view fails at bind
 * time.
 */
public class CircleImageDetailAdapter$$ViewBinder<T extends com.cyreto.compass.xiaoyuan.adapter.CircleImageDetailAdapter> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivImage, "field 'ivImage'");
    target.ivImage = finder.castView(view, R.id.ivImage, "field 'ivImage'");
    view = finder.findRequiredView(source, R.id.ivDelete, "field 'ivDelete'");
    target.ivDelete = finder.castView(view, R.id.ivDelete, "field 'ivDelete'");
  }

  /**
   * Clears both fields so the adapter no longer holds the tile views.
   */
  @Override
  public void unbind(T target) {
    target.ivImage = null;
    target.ivDelete = null;
  }
}
