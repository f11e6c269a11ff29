/*
 * Wires the eight view fields of a MsgStateAdapter to views of one item layout and clears them
 * again. bind looks up each id under source and stores the view, cast to the field's type, in the
 * matching field. unbind sets the same eight fields back to null so the adapter no longer holds
 * those views.
 */
package com.cyreto.compass.xiaoyuan.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyreto.compass.xiaoyuan.R;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;

public class MsgStateAdapter$$ViewBinder<T extends com.cyreto.compass.xiaoyuan.adapter.MsgStateAdapter> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is not under
    // source, so each of these ids has to exist in the item layout. castView then converts the
    // view to the field's declared type, here HttpImageView for ivImage.
    view = finder.findRequiredView(source, R.id.ivImage, "field 'ivImage'");
    target.ivImage = finder.castView(view, R.id.ivImage, "field 'ivImage'");
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tvContent, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tvContent, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tvTime, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.ivImage1, "field 'ivImage1'");
    target.ivImage1 = finder.castView(view, R.id.ivImage1, "field 'ivImage1'");
    view = finder.findRequiredView(source, R.id.tvType, "field 'tvType'");
    target.tvType = finder.castView(view, R.id.tvType, "field 'tvType'");
    view = finder.findRequiredView(source, R.id.tvStateContent, "field 'tvStateContent'");
    target.tvStateContent = finder.castView(view, R.id.tvStateContent, "field 'tvStateContent'");
    view = finder.findRequiredView(source, R.id.ivSex, "field 'ivSex'");
    target.ivSex = finder.castView(view, R.id.ivSex, "field 'ivSex'");
  }

  @Override
  public void unbind(T target) {
    // Nulls exactly the fields that bind sets, so a field added to bind needs a matching line
    // here.
    target.ivImage = null;
    target.tvName = null;
    target.tvContent = null;
    target.tvTime = null;
    target.ivImage1 = null;
    target.tvType = null;
    target.tvStateContent = null;
    target.ivSex = null;
  }
}
