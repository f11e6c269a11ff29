/*
 * Looks up ivImage, tvTitle and tvCb by id in the source view, casts each to its field type on the
 * StyleAdapter target, and fails with the quoted field text if one is absent. unbind nulls the
 * three fields so the adapter no longer holds those views.
 */
package com.cyreto.compass.xiaoyuan.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyreto.compass.xiaoyuan.R;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;

public class StyleAdapter$$ViewBinder<T extends StyleAdapter> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivImage, "field 'ivImage'");
    target.ivImage = finder.castView(view, R.id.ivImage, "field 'ivImage'");
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tvCb, "field 'tvCb'");
    target.tvCb = finder.castView(view, R.id.tvCb, "field 'tvCb'");
  }

  @Override
  public void unbind(T target) {
    target.ivImage = null;
    target.tvTitle = null;
    target.tvCb = null;
  }
}
