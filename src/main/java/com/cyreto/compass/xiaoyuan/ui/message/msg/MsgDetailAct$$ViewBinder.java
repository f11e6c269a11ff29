/*
 * Butter Knife binder for MsgDetailAct: bind finds tvTitle and tvContent by id in the given source
 * and casts each into the activity's field of that name, and unbind sets both fields back to null.
 */
package com.cyreto.compass.xiaoyuan.ui.message.msg;

import android.view.View;

import butterknife.ButterKnife;

import com.cyreto.compass.xiaoyuan.R;

public class MsgDetailAct$$ViewBinder<T extends MsgDetailAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text names the field in the error findRequiredView raises when the layout has no
    // view with this id.
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tvContent, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tvContent, "field 'tvContent'");
  }

  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.tvContent = null;
  }
}
