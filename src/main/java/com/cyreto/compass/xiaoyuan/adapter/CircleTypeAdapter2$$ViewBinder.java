/*
 * Connects the three view fields of CircleTypeAdapter2 to views in a layout source. bind looks up
 * each id as a required view and casts it to the field's type. unbind sets the same fields back to
 * null so the target no longer holds those views.
 */
package com.cyreto.compass.xiaoyuan.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyreto.compass.xiaoyuan.R;

public class CircleTypeAdapter2$$ViewBinder<T extends CircleTypeAdapter2> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.checkView, "field 'checkView'");
    target.checkView = view;
    view = finder.findRequiredView(source, R.id.llContainer, "field 'llContainer'");
    target.llContainer = finder.castView(view, R.id.llContainer, "field 'llContainer'");
  }

  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.checkView = null;
    target.llContainer = null;
  }
}
