/*
 * Looks up each of the eight row views a RankingListAdapter row needs inside source and stores
 * them in the adapter's matching fields, and unbind clears the same eight fields. bind must run
 * before convert reads these fields. Every lookup is required, so a layout missing any of these
 * ids fails at bind time rather than leaving a null field.
 */
package com.cyreto.compass.xiaoyuan.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.cyreto.compass.xiaoyuan.R;

public class RankingListAdapter$$ViewBinder<T extends com.cyreto.compass.xiaoyuan.adapter.RankingListAdapter> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup: each view is found by id, then cast to the declared
    // type of the field it fills, and the quoted field name labels any failure.
    View view;
    view = finder.findRequiredView(source, R.id.ivNumImage, "field 'ivNumImage'");
    target.ivNumImage = finder.castView(view, R.id.ivNumImage, "field 'ivNumImage'");
    view = finder.findRequiredView(source, R.id.tvNum, "field 'tvNum'");
    target.tvNum = finder.castView(view, R.id.tvNum, "field 'tvNum'");
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tvBbtNum, "field 'tvBbtNum'");
    target.tvBbtNum = finder.castView(view, R.id.tvBbtNum, "field 'tvBbtNum'");
    view = finder.findRequiredView(source, R.id.ivFocus, "field 'ivFocus'");
    target.ivFocus = finder.castView(view, R.id.ivFocus, "field 'ivFocus'");
    view = finder.findRequiredView(source, R.id.tvSchoolName, "field 'tvSchoolName'");
    target.tvSchoolName = finder.castView(view, R.id.tvSchoolName, "field 'tvSchoolName'");
    view = finder.findRequiredView(source, R.id.ivImage, "field 'ivImage'");
    target.ivImage = finder.castView(view, R.id.ivImage, "field 'ivImage'");
    view = finder.findRequiredView(source, R.id.ivSex, "field 'ivSex'");
    target.ivSex = finder.castView(view, R.id.ivSex, "field 'ivSex'");
  }

  @Override
  public void unbind(T target) {
    target.ivNumImage = null;
    target.tvNum = null;
    target.tvName = null;
    target.tvBbtNum = null;
    target.ivFocus = null;
    target.tvSchoolName = null;
    target.ivImage = null;
    target.ivSex = null;
  }
}
