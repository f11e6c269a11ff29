/*
 * Attaches the six row views of UserSelectAdapter to its fields. bind finds each id in the given
 * source, casts the view to the field's declared type and assigns it on the target. unbind clears
 * the same six fields to null. The ids and field names must match the @Bind declarations in
 * UserSelectAdapter.
 */
package com.cyreto.compass.xiaoyuan.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.cyreto.compass.xiaoyuan.R;

public class UserSelectAdapter$$ViewBinder<T extends UserSelectAdapter> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView fail with an error naming the quoted field, so the row
    // layout must contain every id listed here.
    view = finder.findRequiredView(source, R.id.ivChoose, "field 'ivChoose'");
    target.ivChoose = finder.castView(view, R.id.ivChoose, "field 'ivChoose'");
    view = finder.findRequiredView(source, R.id.ivImage, "field 'ivImage'");
    target.ivImage = finder.castView(view, R.id.ivImage, "field 'ivImage'");
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tvStatus, "field 'tvStatus'");
    target.tvStatus = finder.castView(view, R.id.tvStatus, "field 'tvStatus'");
    view = finder.findRequiredView(source, R.id.tvSign, "field 'tvSign'");
    target.tvSign = finder.castView(view, R.id.tvSign, "field 'tvSign'");
    view = finder.findRequiredView(source, R.id.ivSex, "field 'ivSex'");
    target.ivSex = finder.castView(view, R.id.ivSex, "field 'ivSex'");
  }

  @Override
  public void unbind(T target) {
    target.ivChoose = null;
    target.ivImage = null;
    target.tvName = null;
    target.tvStatus = null;
    target.tvSign = null;
    target.ivSex = null;
  }
}
