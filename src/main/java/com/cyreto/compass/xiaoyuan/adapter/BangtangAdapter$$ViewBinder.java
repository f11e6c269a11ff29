/*
 * Looks up six required views in the source by id (the avatar, status, name, signature, follow
 * icon and sex icon) and casts each onto the matching field of the BangtangAdapter target. Each
 * lookup fails if its view is missing. Unbind sets all six fields back to null so the target holds
 * no view references after release. The order of the lookups does not matter, because each one
 * writes only its own field.
 */
package com.cyreto.compass.xiaoyuan.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyreto.compass.xiaoyuan.R;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;

public class BangtangAdapter$$ViewBinder<T extends BangtangAdapter> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    // One local holds each found view in turn before it is cast and stored.
    View view;
    view = finder.findRequiredView(source, R.id.ivImage, "field 'ivImage'");
    target.ivImage = finder.castView(view, R.id.ivImage, "field 'ivImage'");
    view = finder.findRequiredView(source, R.id.tvStatus, "field 'tvStatus'");
    target.tvStatus = finder.castView(view, R.id.tvStatus, "field 'tvStatus'");
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tvSign, "field 'tvSign'");
    target.tvSign = finder.castView(view, R.id.tvSign, "field 'tvSign'");
    view = finder.findRequiredView(source, R.id.ivFocus, "field 'ivFocus'");
    target.ivFocus = finder.castView(view, R.id.ivFocus, "field 'ivFocus'");
    view = finder.findRequiredView(source, R.id.ivSex, "field 'ivSex'");
    target.ivSex = finder.castView(view, R.id.ivSex, "field 'ivSex'");
  }

  /**
   * This must clear the same six fields that bind sets, or stale views stay referenced.
   */
  @Override
  public void unbind(T target) {
    target.ivImage = null;
    target.tvStatus = null;
    target.tvName = null;
    target.tvSign = null;
    target.ivFocus = null;
    target.ivSex = null;
  }
}
