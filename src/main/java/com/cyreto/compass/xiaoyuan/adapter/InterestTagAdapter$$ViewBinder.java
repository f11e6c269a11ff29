/*
 * Looks up tvTitle by id in the source, casts it to TextView and stores it on the
 * InterestTagAdapter; unbind sets it back to null. A missing id throws, naming the field.
 */
package com.cyreto.compass.xiaoyuan.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyreto.compass.xiaoyuan.R;

public class InterestTagAdapter$$ViewBinder<T extends InterestTagAdapter> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
  }

  @Override public void unbind(T target) {
    target.tvTitle = null;
  }
}
