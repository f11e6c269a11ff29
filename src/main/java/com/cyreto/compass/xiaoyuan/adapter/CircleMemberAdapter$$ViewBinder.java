/*
 * Fills the six view fields of a CircleMemberAdapter from a row view by id and clears them on
 * unbind. bind looks each view up in source as a required view and casts it to the field's type,
 * so a missing id or a mismatched type fails with the quoted field name in its message. unbind
 * sets all six fields back to null.
 */
package com.cyreto.compass.xiaoyuan.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyreto.compass.xiaoyuan.R;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;

public class CircleMemberAdapter$$ViewBinder<T extends com.cyreto.compass.xiaoyuan.adapter.CircleMemberAdapter> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; only the target fields keep the views.
    View view;
    view = finder.findRequiredView(source, R.id.ivImage, "field 'ivImage'");
    target.ivImage = finder.castView(view, R.id.ivImage, "field 'ivImage'");
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tvStatus, "field 'tvStatus'");
    target.tvStatus = finder.castView(view, R.id.tvStatus, "field 'tvStatus'");
    view = finder.findRequiredView(source, R.id.tvSign, "field 'tvSign'");
    target.tvSign = finder.castView(view, R.id.tvSign, "field 'tvSign'");
    view = finder.findRequiredView(source, R.id.ivFocus, "field 'ivFocus'");
    target.ivFocus = finder.castView(view, R.id.ivFocus, "field 'ivFocus'");
    view = finder.findRequiredView(source, R.id.ivSex, "field 'ivSex'");
    target.ivSex = finder.castView(view, R.id.ivSex, "field 'ivSex'");
  }

  @Override
  public void unbind(T target) {
    // Nulling each field drops the adapter's hold on the row's views.
    target.ivImage = null;
    target.tvName = null;
    target.tvStatus = null;
    target.tvSign = null;
    target.ivFocus = null;
    target.ivSex = null;
  }
}
