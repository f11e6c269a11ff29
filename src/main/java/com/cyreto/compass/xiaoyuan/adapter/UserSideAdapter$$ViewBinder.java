/*
 * Attaches the six row views of UserSideAdapter to its fields. bind finds each id in the given
 * source, casts the view to the field's declared type and assigns it on the target adapter. unbind
 * sets the same six fields back to null. This list must match the @Bind fields declared in
 * UserSideAdapter.
 */
package com.cyreto.compass.xiaoyuan.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.cyreto.compass.xiaoyuan.R;

public class UserSideAdapter$$ViewBinder<T extends UserSideAdapter> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error that quotes the field description when an id is absent,
    // so the item_lv_friend layout must contain every id here.
    view = finder.findRequiredView(source, R.id.ivImage, "field 'ivImage'");
    target.ivImage = finder.castView(view, R.id.ivImage, "field 'ivImage'");
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tvSchoolName, "field 'tvSchoolName'");
    target.tvSchoolName = finder.castView(view, R.id.tvSchoolName, "field 'tvSchoolName'");
    view = finder.findRequiredView(source, R.id.tvSign, "field 'tvSign'");
    target.tvSign = finder.castView(view, R.id.tvSign, "field 'tvSign'");
    view = finder.findRequiredView(source, R.id.ivFocus, "field 'ivFocus'");
    target.ivFocus = finder.castView(view, R.id.ivFocus, "field 'ivFocus'");
    view = finder.findRequiredView(source, R.id.ivSex, "field 'ivSex'");
    target.ivSex = finder.castView(view, R.id.ivSex, "field 'ivSex'");
  }

  @Override
  public void unbind(T target) {
    target.ivImage = null;
    target.tvName = null;
    target.tvSchoolName = null;
    target.tvSign = null;
    target.ivFocus = null;
    target.ivSex = null;
  }
}
