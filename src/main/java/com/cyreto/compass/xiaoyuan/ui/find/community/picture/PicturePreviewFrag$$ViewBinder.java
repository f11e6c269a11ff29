/*
 * Binds PicturePreviewFrag's ivImage and tvContent fields to their views by id, and clears both on
 * unbind.
 */
package com.cyreto.compass.xiaoyuan.ui.find.community.picture;

import android.view.View;

import butterknife.ButterKnife;

import com.cyreto.compass.xiaoyuan.R;

public class PicturePreviewFrag$$ViewBinder<T extends PicturePreviewFrag> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so a layout without either id fails binding at once instead of
    // leaving a null field.
    view = finder.findRequiredView(source, R.id.ivImage, "field 'ivImage'");
    target.ivImage = finder.castView(view, R.id.ivImage, "field 'ivImage'");
    view = finder.findRequiredView(source, R.id.tvContent, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tvContent, "field 'tvContent'");
  }

  @Override public void unbind(T target) {
    target.ivImage = null;
    target.tvContent = null;
  }
}
