/*
 * Looks up each view the comment adapter declares by its resource id in source and assigns it to
 * the matching field of target, and clears those fields again on unbind. bind must run before the
 * adapter's convert reads the fields. After unbind every field is null, so a convert that runs
 * before the next bind would hit null views. Both methods cover the same twelve fields, so no view
 * stays referenced once unbind has run.
 */
package com.cyreto.compass.xiaoyuan.adapter;

import android.view.View;

import com.cyreto.compass.xiaoyuan.R;

public class CommentDetailAdapter$$ViewBinder<T extends com.cyreto.compass.xiaoyuan.adapter.CommentDetailAdapter> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * Each id goes through findRequiredView, which throws with the quoted field text if source has
   * no such view. It then goes through castView, which converts the view to the field's declared
   * type and reports the same text on a type mismatch. The lookups follow layout order rather than
   * field declaration order, which does not change the result.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivImage, "field 'ivImage'");
    target.ivImage = finder.castView(view, R.id.ivImage, "field 'ivImage'");
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tvTime, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.ivTop, "field 'ivTop'");
    target.ivTop = finder.castView(view, R.id.ivTop, "field 'ivTop'");
    view = finder.findRequiredView(source, R.id.tvContent, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tvContent, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.ivSex, "field 'ivSex'");
    target.ivSex = finder.castView(view, R.id.ivSex, "field 'ivSex'");
    view = finder.findRequiredView(source, R.id.rvRecycler, "field 'rvRecycler'");
    target.rvRecycler = finder.castView(view, R.id.rvRecycler, "field 'rvRecycler'");
    view = finder.findRequiredView(source, R.id.tvAll, "field 'tvAll'");
    target.tvAll = finder.castView(view, R.id.tvAll, "field 'tvAll'");
    view = finder.findRequiredView(source, R.id.llCommentChild, "field 'llCommentChild'");
    target.llCommentChild = finder.castView(view, R.id.llCommentChild, "field 'llCommentChild'");
    view = finder.findRequiredView(source, R.id.ivZan, "field 'ivZan'");
    target.ivZan = finder.castView(view, R.id.ivZan, "field 'ivZan'");
    view = finder.findRequiredView(source, R.id.tvZan, "field 'tvZan'");
    target.tvZan = finder.castView(view, R.id.tvZan, "field 'tvZan'");
    view = finder.findRequiredView(source, R.id.llZan, "field 'llZan'");
    target.llZan = finder.castView(view, R.id.llZan, "field 'llZan'");
  }

  /**
   * Nulls every field that bind set, so the adapter holds no views after unbinding; source is not
   * touched.
   */
  @Override public void unbind(T target) {
    target.ivImage = null;
    target.tvName = null;
    target.tvTime = null;
    target.ivTop = null;
    target.tvContent = null;
    target.ivSex = null;
    target.rvRecycler = null;
    target.tvAll = null;
    target.llCommentChild = null;
    target.ivZan = null;
    target.tvZan = null;
    target.llZan = null;
  }
}
