/*
 * Copies views out of an inflated layout into the matching fields of a StateAdapter, and later
 * clears those fields again. bind looks up each id through the ButterKnife Finder and casts the
 * result to the field's declared type. unbind sets the same fields to null. Both methods cover the
 * same set of fields in the same order, so a field added to or removed from one must change in the
 * other too. The adapter's row code reads these fields, so bind has to have run before any row is
 * drawn.
 */
package com.cyreto.compass.xiaoyuan.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.cyreto.compass.xiaoyuan.R;
import com.cyreto.compass.xiaoyuan.view.nine.NineImageLayout;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;

/**
 * Generic over T so the same binder serves StateAdapter or any subclass of it; it assigns the
 * target's fields directly, which works because the adapter declares them without an access
 * modifier in this same package.
 */
public class StateAdapter$$ViewBinder<T extends com.cyreto.compass.xiaoyuan.adapter.StateAdapter> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from source, and the quoted field text is what
    // appears in that error, so a layout missing any of these ids stops binding at that id.
    view = finder.findRequiredView(source, R.id.nineGird, "field 'nineGird'");
    target.nineGird = (NineImageLayout) finder.castView(view, R.id.nineGird, "field 'nineGird'");
    view = finder.findRequiredView(source, R.id.ivImage, "field 'ivImage'");
    target.ivImage = (HttpImageView) finder.castView(view, R.id.ivImage, "field 'ivImage'");
    view = finder.findRequiredView(source, R.id.ivMore, "field 'ivMore'");
    target.ivMore = (ImageView) finder.castView(view, R.id.ivMore, "field 'ivMore'");
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = (TextView) finder.castView(view, R.id.tvName, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.ivFocus, "field 'ivFocus'");
    target.ivFocus = (ImageView) finder.castView(view, R.id.ivFocus, "field 'ivFocus'");
    view = finder.findRequiredView(source, R.id.tvContent, "field 'tvContent'");
    // castView checks the found view against ExpandableTextView, so the layout must declare that
    // exact widget class under this id or binding fails here.
    target.tvContent = (ExpandableTextView) finder.castView(view, R.id.tvContent, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.tvBangBangTang, "field 'tvBangBangTang'");
    target.tvBangBangTang = (TextView) finder.castView(view, R.id.tvBangBangTang, "field 'tvBangBangTang'");
    view = finder.findRequiredView(source, R.id.tvCommentCount, "field 'tvCommentCount'");
    target.tvCommentCount = (TextView) finder.castView(view, R.id.tvCommentCount, "field 'tvCommentCount'");
    view = finder.findRequiredView(source, R.id.tvClick, "field 'tvClick'");
    target.tvClick = (TextView) finder.castView(view, R.id.tvClick, "field 'tvClick'");
    view = finder.findRequiredView(source, R.id.tvSchoolName, "field 'tvSchoolName'");
    target.tvSchoolName = (TextView) finder.castView(view, R.id.tvSchoolName, "field 'tvSchoolName'");
    view = finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
    target.tvTime = (TextView) finder.castView(view, R.id.tvTime, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.llBangBangTang, "field 'llBangBangTang'");
    // The three LinearLayout containers are bound as plain layouts; the adapter attaches its click
    // handlers to them rather than to the text and icons inside.
    target.llBangBangTang = (LinearLayout) finder.castView(view, R.id.llBangBangTang, "field 'llBangBangTang'");
    view = finder.findRequiredView(source, R.id.llComment, "field 'llComment'");
    target.llComment = (LinearLayout) finder.castView(view, R.id.llComment, "field 'llComment'");
    view = finder.findRequiredView(source, R.id.llClick, "field 'llClick'");
    target.llClick = (LinearLayout) finder.castView(view, R.id.llClick, "field 'llClick'");
    view = finder.findRequiredView(source, R.id.ivBangBangTang, "field 'ivBangBangTang'");
    target.ivBangBangTang = (ImageView) finder.castView(view, R.id.ivBangBangTang, "field 'ivBangBangTang'");
    view = finder.findRequiredView(source, R.id.tvTag, "field 'tvTag'");
    target.tvTag = (TextView) finder.castView(view, R.id.tvTag, "field 'tvTag'");
    view = finder.findRequiredView(source, R.id.tvComment, "field 'tvComment'");
    target.tvComment = (TextView) finder.castView(view, R.id.tvComment, "field 'tvComment'");
    view = finder.findRequiredView(source, R.id.tvOption, "field 'tvOption'");
    target.tvOption = (TextView) finder.castView(view, R.id.tvOption, "field 'tvOption'");
    view = finder.findRequiredView(source, R.id.llCommentGo, "field 'llCommentGo'");
    target.llCommentGo = (LinearLayout) finder.castView(view, R.id.llCommentGo, "field 'llCommentGo'");
    view = finder.findRequiredView(source, R.id.ivSex, "field 'ivSex'");
    target.ivSex = (ImageView) finder.castView(view, R.id.ivSex, "field 'ivSex'");
    view = finder.findRequiredView(source, R.id.ivApprove, "field 'ivApprove'");
    target.ivApprove = (ImageView) finder.castView(view, R.id.ivApprove, "field 'ivApprove'");
    view = finder.findRequiredView(source, R.id.ivTop, "field 'ivTop'");
    target.ivTop = (ImageView) finder.castView(view, R.id.ivTop, "field 'ivTop'");
    view = finder.findRequiredView(source, R.id.ivOpen, "field 'ivOpen'");
    target.ivOpen = (ImageView) finder.castView(view, R.id.ivOpen, "field 'ivOpen'");
    view = finder.findRequiredView(source, R.id.tvJing, "field 'tvJing'");
    target.tvJing = (TextView) finder.castView(view, R.id.tvJing, "field 'tvJing'");
    view = finder.findRequiredView(source, R.id.ivLevel, "field 'ivLevel'");
    target.ivLevel = (ImageView) finder.castView(view, R.id.ivLevel, "field 'ivLevel'");
    view = finder.findRequiredView(source, R.id.tvLevel, "field 'tvLevel'");
    target.tvLevel = (TextView) finder.castView(view, R.id.tvLevel, "field 'tvLevel'");
    view = finder.findRequiredView(source, R.id.tvRecommend, "field 'tvRecommend'");
    target.tvRecommend = (TextView) finder.castView(view, R.id.tvRecommend, "field 'tvRecommend'");
    view = finder.findRequiredView(source, R.id.ivBala, "field 'ivBala'");
    target.ivBala = (ImageView) finder.castView(view, R.id.ivBala, "field 'ivBala'");
  }

  @Override
  public void unbind(T target) {
    target.nineGird = null;
    target.ivImage = null;
    target.ivMore = null;
    target.tvName = null;
    target.ivFocus = null;
    target.tvContent = null;
    target.tvBangBangTang = null;
    target.tvCommentCount = null;
    target.tvClick = null;
    target.tvSchoolName = null;
    target.tvTime = null;
    target.llBangBangTang = null;
    target.llComment = null;
    target.llClick = null;
    target.ivBangBangTang = null;
    target.tvTag = null;
    target.tvComment = null;
    target.tvOption = null;
    target.llCommentGo = null;
    target.ivSex = null;
    target.ivApprove = null;
    target.ivTop = null;
    target.ivOpen = null;
    target.tvJing = null;
    target.ivLevel = null;
    target.tvLevel = null;
    target.tvRecommend = null;
    target.ivBala = null;
  }
}
