/*
 * Connects the nineteen view fields of a BottleAdapter to views looked up by id under a source
 * object, and later clears them. bind handles each field in two steps. findRequiredView first
 * locates the view for an id. castView then stores it in the field of the matching type. A missing
 * or wrongly typed view stops binding at that field, and the description string names the field.
 * unbind sets the same nineteen fields back to null. Because the type parameter is bounded by
 * BottleAdapter, the binder also accepts subclasses.
 */
package com.cyreto.compass.xiaoyuan.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.cyreto.compass.xiaoyuan.R;
import com.cyreto.compass.xiaoyuan.view.nine.NineImageLayout;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;

public class BottleAdapter$$ViewBinder<T extends BottleAdapter> implements ButterKnife.ViewBinder<T> {
  /**
   * One local variable is reused for every lookup and only holds a view until castView has stored
   * it. The steps run in field order, so a failure partway through leaves the earlier fields
   * assigned and the later ones untouched.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // ivImage is cast to HttpImageView. The adapter later calls loadRoundImage on it, so the
    // layout view must really be of that type.
    view = finder.findRequiredView(source, R.id.ivImage, "field 'ivImage'");
    target.ivImage = finder.castView(view, R.id.ivImage, "field 'ivImage'");
    view = finder.findRequiredView(source, R.id.ivSex, "field 'ivSex'");
    target.ivSex = finder.castView(view, R.id.ivSex, "field 'ivSex'");
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.ivApprove, "field 'ivApprove'");
    target.ivApprove = finder.castView(view, R.id.ivApprove, "field 'ivApprove'");
    view = finder.findRequiredView(source, R.id.ivLevel, "field 'ivLevel'");
    target.ivLevel = finder.castView(view, R.id.ivLevel, "field 'ivLevel'");
    view = finder.findRequiredView(source, R.id.tvLevel, "field 'tvLevel'");
    target.tvLevel = finder.castView(view, R.id.tvLevel, "field 'tvLevel'");
    view = finder.findRequiredView(source, R.id.tvSchoolName, "field 'tvSchoolName'");
    target.tvSchoolName = finder.castView(view, R.id.tvSchoolName, "field 'tvSchoolName'");
    view = finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tvTime, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.ivFocus, "field 'ivFocus'");
    target.ivFocus = finder.castView(view, R.id.ivFocus, "field 'ivFocus'");
    view = finder.findRequiredView(source, R.id.ivBala, "field 'ivBala'");
    target.ivBala = finder.castView(view, R.id.ivBala, "field 'ivBala'");
    view = finder.findRequiredView(source, R.id.ivOpen, "field 'ivOpen'");
    target.ivOpen = finder.castView(view, R.id.ivOpen, "field 'ivOpen'");
    view = finder.findRequiredView(source, R.id.llUserInfo, "field 'llUserInfo'");
    target.llUserInfo = finder.castView(view, R.id.llUserInfo, "field 'llUserInfo'");
    view = finder.findRequiredView(source, R.id.tvContent, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tvContent, "field 'tvContent'");
    // nineGird must be a NineImageLayout because convert hands it the space file list through
    // setList.
    view = finder.findRequiredView(source, R.id.nineGird, "field 'nineGird'");
    target.nineGird = finder.castView(view, R.id.nineGird, "field 'nineGird'");
    // rvQues and rvTips are both RecyclerViews. convert gives each a fresh layout manager and
    // adapter on every bind.
    view = finder.findRequiredView(source, R.id.rvQues, "field 'rvQues'");
    target.rvQues = finder.castView(view, R.id.rvQues, "field 'rvQues'");
    view = finder.findRequiredView(source, R.id.tvTag, "field 'tvTag'");
    target.tvTag = finder.castView(view, R.id.tvTag, "field 'tvTag'");
    view = finder.findRequiredView(source, R.id.rvTips, "field 'rvTips'");
    target.rvTips = finder.castView(view, R.id.rvTips, "field 'rvTips'");
    view = finder.findRequiredView(source, R.id.llTop, "field 'llTop'");
    target.llTop = finder.castView(view, R.id.llTop, "field 'llTop'");
    view = finder.findRequiredView(source, R.id.llContent, "field 'llContent'");
    target.llContent = finder.castView(view, R.id.llContent, "field 'llContent'");
  }

  /**
   * This must clear every field that bind assigns. A field added to bind but not cleared here
   * would keep its view referenced after unbinding.
   */
  @Override public void unbind(T target) {
    target.ivImage = null;
    target.ivSex = null;
    target.tvName = null;
    target.ivApprove = null;
    target.ivLevel = null;
    target.tvLevel = null;
    target.tvSchoolName = null;
    target.tvTime = null;
    target.ivFocus = null;
    target.ivBala = null;
    target.ivOpen = null;
    target.llUserInfo = null;
    target.tvContent = null;
    target.nineGird = null;
    target.rvQues = null;
    target.tvTag = null;
    target.rvTips = null;
    target.llTop = null;
    target.llContent = null;
  }
}
