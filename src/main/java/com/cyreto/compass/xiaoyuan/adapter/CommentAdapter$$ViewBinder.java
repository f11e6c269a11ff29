/*
 * Connects the twelve view fields that CommentAdapter uses to draw a comment row. bind first finds
 * each id in the source as a required view; ButterKnife fails with the quoted field name when an
 * id is absent. It then casts the view to the field's declared type. The image fields take
 * HttpImageView or ImageView, the containers LinearLayout, and the reply list RecyclerView. unbind
 * clears every field to null in the same order, so the adapter stops referring to the views after
 * unbinding.
 */
package com.cyreto.compass.xiaoyuan.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyreto.compass.xiaoyuan.R;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;

public class CommentAdapter$$ViewBinder<T extends CommentAdapter> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivImage, "field 'ivImage'");
    target.ivImage = (HttpImageView) finder.castView(view, R.id.ivImage, "field 'ivImage'");
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = (TextView) finder.castView(view, R.id.tvName, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
    target.tvTime = (TextView) finder.castView(view, R.id.tvTime, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.ivTop, "field 'ivTop'");
    target.ivTop = (ImageView) finder.castView(view, R.id.ivTop, "field 'ivTop'");
    view = finder.findRequiredView(source, R.id.tvContent, "field 'tvContent'");
    target.tvContent = (TextView) finder.castView(view, R.id.tvContent, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.ivSex, "field 'ivSex'");
    target.ivSex = (ImageView) finder.castView(view, R.id.ivSex, "field 'ivSex'");
    // Only the reply RecyclerView itself is bound here. CommentAdapter.convert gives it a
    // non-scrolling layout manager and a CommentChildAdapter for each item that has sub-replies.
    view = finder.findRequiredView(source, R.id.rvRecycler, "field 'rvRecycler'");
    target.rvRecycler = (RecyclerView) finder.castView(view, R.id.rvRecycler, "field 'rvRecycler'");
    view = finder.findRequiredView(source, R.id.tvAll, "field 'tvAll'");
    target.tvAll = (TextView) finder.castView(view, R.id.tvAll, "field 'tvAll'");
    view = finder.findRequiredView(source, R.id.llCommentChild, "field 'llCommentChild'");
    target.llCommentChild = (LinearLayout) finder.castView(view, R.id.llCommentChild, "field 'llCommentChild'");
    view = finder.findRequiredView(source, R.id.tvZan, "field 'tvZan'");
    target.tvZan = (TextView) finder.castView(view, R.id.tvZan, "field 'tvZan'");
    view = finder.findRequiredView(source, R.id.llZan, "field 'llZan'");
    target.llZan = (LinearLayout) finder.castView(view, R.id.llZan, "field 'llZan'");
    view = finder.findRequiredView(source, R.id.ivZan, "field 'ivZan'");
    target.ivZan = (ImageView) finder.castView(view, R.id.ivZan, "field 'ivZan'");
  }

  /**
   * Clearing the fields means any later convert call made before bind runs again would hit null
   * views. bind must therefore precede use.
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
    target.tvZan = null;
    target.llZan = null;
    target.ivZan = null;
  }
}
