/*
 * Fills QuestionAdapter's eighteen view fields from a view hierarchy and clears them again. bind
 * asks the finder for each required view by its R.id inside source, casts it to the field's
 * declared type and stores it on the target. unbind sets the same fields back to null. bind has to
 * run before QuestionAdapter.convert reads these fields, and after unbind any use of them meets
 * null.
 */
package com.cyreto.compass.xiaoyuan.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyreto.compass.xiaoyuan.R;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;

/**
 * The type parameter accepts QuestionAdapter or any subclass of it, so the same binder also fills
 * the inherited fields of a subclass instance.
 */
public class QuestionAdapter$$ViewBinder<T extends QuestionAdapter> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local View is reused for every lookup. Each value is consumed by the castView call right
    // after it, so nothing carries over from one field to the next.
    View view;
    // findRequiredView fails, rather than returning null, when source has no view with this id,
    // and the quoted string names the field in that failure. castView then checks the found view
    // against TextView, using the same description if the type does not match.
    view = (View) finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = (View) finder.findRequiredView(source, R.id.tvAnswer, "field 'tvAnswer'");
    target.tvAnswer = (TextView) finder.castView(view, R.id.tvAnswer, "field 'tvAnswer'");
    view = (View) finder.findRequiredView(source, R.id.ivBangBangTang, "field 'ivBangBangTang'");
    target.ivBangBangTang = (ImageView) finder.castView(view, R.id.ivBangBangTang, "field 'ivBangBangTang'");
    view = (View) finder.findRequiredView(source, R.id.tvBangBangTang, "field 'tvBangBangTang'");
    target.tvBangBangTang = (TextView) finder.castView(view, R.id.tvBangBangTang, "field 'tvBangBangTang'");
    view = (View) finder.findRequiredView(source, R.id.llBangBangTang, "field 'llBangBangTang'");
    target.llBangBangTang = (LinearLayout) finder.castView(view, R.id.llBangBangTang, "field 'llBangBangTang'");
    view = (View) finder.findRequiredView(source, R.id.tvCommentCount, "field 'tvCommentCount'");
    target.tvCommentCount = (TextView) finder.castView(view, R.id.tvCommentCount, "field 'tvCommentCount'");
    view = (View) finder.findRequiredView(source, R.id.llComment, "field 'llComment'");
    target.llComment = (LinearLayout) finder.castView(view, R.id.llComment, "field 'llComment'");
    // ivImage is cast to the library's HttpImageView rather than a plain ImageView, so the layout
    // must use that class for this id or the cast fails.
    view = (View) finder.findRequiredView(source, R.id.ivImage, "field 'ivImage'");
    target.ivImage = (HttpImageView) finder.castView(view, R.id.ivImage, "field 'ivImage'");
    view = (View) finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = (TextView) finder.castView(view, R.id.tvName, "field 'tvName'");
    view = (View) finder.findRequiredView(source, R.id.tvSchoolName, "field 'tvSchoolName'");
    target.tvSchoolName = (TextView) finder.castView(view, R.id.tvSchoolName, "field 'tvSchoolName'");
    view = (View) finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
    target.tvTime = (TextView) finder.castView(view, R.id.tvTime, "field 'tvTime'");
    view = (View) finder.findRequiredView(source, R.id.ivFocus, "field 'ivFocus'");
    target.ivFocus = (ImageView) finder.castView(view, R.id.ivFocus, "field 'ivFocus'");
    view = (View) finder.findRequiredView(source, R.id.ivMore, "field 'ivMore'");
    target.ivMore = (ImageView) finder.castView(view, R.id.ivMore, "field 'ivMore'");
    view = (View) finder.findRequiredView(source, R.id.ivSex, "field 'ivSex'");
    target.ivSex = (ImageView) finder.castView(view, R.id.ivSex, "field 'ivSex'");
    view = (View) finder.findRequiredView(source, R.id.ivApprove, "field 'ivApprove'");
    target.ivApprove = (ImageView) finder.castView(view, R.id.ivApprove, "field 'ivApprove'");
    view = (View) finder.findRequiredView(source, R.id.ivTop, "field 'ivTop'");
    target.ivTop = (ImageView) finder.castView(view, R.id.ivTop, "field 'ivTop'");
    view = (View) finder.findRequiredView(source, R.id.ivNumImage, "field 'ivNumImage'");
    target.ivNumImage = (ImageView) finder.castView(view, R.id.ivNumImage, "field 'ivNumImage'");
    view = (View) finder.findRequiredView(source, R.id.tvNum, "field 'tvNum'");
    target.tvNum = (TextView) finder.castView(view, R.id.tvNum, "field 'tvNum'");
  }

  /**
   * Clears the fields in the same order bind set them. It needs only the target and does no
   * lookups in any view hierarchy.
   */
  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.tvAnswer = null;
    target.ivBangBangTang = null;
    target.tvBangBangTang = null;
    target.llBangBangTang = null;
    target.tvCommentCount = null;
    target.llComment = null;
    target.ivImage = null;
    target.tvName = null;
    target.tvSchoolName = null;
    target.tvTime = null;
    target.ivFocus = null;
    target.ivMore = null;
    target.ivSex = null;
    target.ivApprove = null;
    target.ivTop = null;
    target.ivNumImage = null;
    target.tvNum = null;
  }
}
