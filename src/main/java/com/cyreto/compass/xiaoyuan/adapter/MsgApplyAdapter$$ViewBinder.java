/*
 * Fills the nine view fields of a MsgApplyAdapter from a view tree and clears them again. bind
 * looks up each id in source through the ButterKnife Finder and casts the found view to the
 * field's type. unbind sets the same nine fields back to null, so the two methods must name the
 * same fields.
 */
package com.cyreto.compass.xiaoyuan.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyreto.compass.xiaoyuan.R;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;

public class MsgApplyAdapter$$ViewBinder<T extends MsgApplyAdapter> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, naming the field, when source holds no view with this id, so every
    // id listed here must exist in the bound view tree.
    view = finder.findRequiredView(source, R.id.ivImage, "field 'ivImage'");
    target.ivImage = finder.castView(view, R.id.ivImage, "field 'ivImage'");
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tvType, "field 'tvType'");
    target.tvType = finder.castView(view, R.id.tvType, "field 'tvType'");
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tvTime, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tvReject, "field 'tvReject'");
    target.tvReject = finder.castView(view, R.id.tvReject, "field 'tvReject'");
    view = finder.findRequiredView(source, R.id.tvAgree, "field 'tvAgree'");
    target.tvAgree = finder.castView(view, R.id.tvAgree, "field 'tvAgree'");
    view = finder.findRequiredView(source, R.id.tvStatus, "field 'tvStatus'");
    target.tvStatus = finder.castView(view, R.id.tvStatus, "field 'tvStatus'");
    view = finder.findRequiredView(source, R.id.ivSex, "field 'ivSex'");
    target.ivSex = finder.castView(view, R.id.ivSex, "field 'ivSex'");
  }

  /**
   * After this call every field is null, so convert must not run on the target again until bind
   * has been called.
   */
  @Override
  public void unbind(T target) {
    target.ivImage = null;
    target.tvName = null;
    target.tvType = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.tvReject = null;
    target.tvAgree = null;
    target.tvStatus = null;
    target.ivSex = null;
  }
}
