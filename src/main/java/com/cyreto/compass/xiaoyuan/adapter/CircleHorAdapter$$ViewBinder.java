/*
 * Connects CircleHorAdapter's single ivImage field to the HttpImageView with that id under a
 * source. unbind sets it back to null.
 */
package com.cyreto.compass.xiaoyuan.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.cyreto.compass.xiaoyuan.R;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;

public class CircleHorAdapter$$ViewBinder<T extends CircleHorAdapter> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivImage, "field 'ivImage'");
    target.ivImage = finder.castView(view, R.id.ivImage, "field 'ivImage'");
  }

  @Override public void unbind(T target) {
    target.ivImage = null;
  }
}
