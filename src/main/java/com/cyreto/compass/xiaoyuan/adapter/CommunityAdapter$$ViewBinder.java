/*
 * Finds the five views of a community row by id in source, stores them on the community adapter,
 * and clears the same five fields on unbind. findRequiredView throws with the quoted field text if
 * an id is missing, so bind fails at once rather than leaving a field null.
 */
package com.cyreto.compass.xiaoyuan.adapter;

import android.view.View;

import com.cyreto.compass.xiaoyuan.R;

public class CommunityAdapter$$ViewBinder<T extends com.cyreto.compass.xiaoyuan.adapter.CommunityAdapter> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivImage, "field 'ivImage'");
    target.ivImage = finder.castView(view, R.id.ivImage, "field 'ivImage'");
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tvSchoolName, "field 'tvSchoolName'");
    target.tvSchoolName = finder.castView(view, R.id.tvSchoolName, "field 'tvSchoolName'");
    view = finder.findRequiredView(source, R.id.ivFocus, "field 'ivFocus'");
    target.ivFocus = finder.castView(view, R.id.ivFocus, "field 'ivFocus'");
    view = finder.findRequiredView(source, R.id.viewRight, "field 'viewRight'");
    // viewRight is declared as a plain View, so the found view is stored without castView.
    target.viewRight = view;
  }

  @Override public void unbind(T target) {
    target.ivImage = null;
    target.tvName = null;
    target.tvSchoolName = null;
    target.ivFocus = null;
    target.viewRight = null;
  }
}
