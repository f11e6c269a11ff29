/*
 * Fills JubaoAdapter's three view fields from a row. Each id is found and cast to the field's
 * declared type, and a missing id throws an error naming the field. unbind sets all three fields
 * back to null.
 */
package com.cyreto.compass.xiaoyuan.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyreto.compass.xiaoyuan.R;

public class JubaoAdapter$$ViewBinder<T extends JubaoAdapter> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.cb, "field 'cb'");
    target.cb = finder.castView(view, R.id.cb, "field 'cb'");
    // ivImage is cast to a plain ImageView here, matching its field type in JubaoAdapter.
    view = finder.findRequiredView(source, R.id.ivImage, "field 'ivImage'");
    target.ivImage = finder.castView(view, R.id.ivImage, "field 'ivImage'");
  }

  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.cb = null;
    target.ivImage = null;
  }
}
