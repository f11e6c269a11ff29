/*
 * Connects ProtocolCommonAct's tvContent field to the R.id.tvContent view, and clears it again on
 * unbind.
 */
package com.cyreto.compass.xiaoyuan.ui.common;

import android.view.View;

import butterknife.ButterKnife;

import com.cyreto.compass.xiaoyuan.R;

public class ProtocolCommonAct$$ViewBinder<T extends ProtocolCommonAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A required lookup: if the layout has no such id, binding fails at once instead of leaving a
    // null field.
    view = finder.findRequiredView(source, R.id.tvContent, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tvContent, "field 'tvContent'");
  }

  @Override
  public void unbind(T target) {
    target.tvContent = null;
  }
}
