/*
 * Connects the four views of a picture list row to the matching fields of a PictureAdapter. bind
 * looks up each id in the source view, casts it to the field's type and stores it. unbind clears
 * the same four fields so the adapter no longer holds those views.
 */
package com.cyreto.compass.xiaoyuan.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyreto.compass.xiaoyuan.R;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;

public class PictureAdapter$$ViewBinder<T extends PictureAdapter> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView stops with an error naming the field if the id is missing, so the row
    // layout must contain all four ids.
    view = finder.findRequiredView(source, R.id.ivImage, "field 'ivImage'");
    target.ivImage = finder.castView(view, R.id.ivImage, "field 'ivImage'");
    view = finder.findRequiredView(source, R.id.fl, "field 'fl'");
    target.fl = finder.castView(view, R.id.fl, "field 'fl'");
    view = finder.findRequiredView(source, R.id.tvAdd, "field 'tvAdd'");
    target.tvAdd = finder.castView(view, R.id.tvAdd, "field 'tvAdd'");
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
  }

  @Override
  public void unbind(T target) {
    // Fields are cleared in the same set that bind filled; a field added to one method has to be
    // added to the other.
    target.ivImage = null;
    target.fl = null;
    target.tvAdd = null;
    target.tvTitle = null;
  }
}
