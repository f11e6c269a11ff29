/*
 * Connects a hot-community cell's avatar, name, subtitle and container layout to a
 * HotCommunityAdapter. bind finds each id in the source and casts it to the field's declared type.
 * unbind sets all four fields back to null.
 */
package com.cyreto.compass.xiaoyuan.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyreto.compass.xiaoyuan.R;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;

public class HotCommunityAdapter$$ViewBinder<T extends HotCommunityAdapter> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivImage, "field 'ivImage'");
    target.ivImage = finder.castView(view, R.id.ivImage, "field 'ivImage'");
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tvSchoolName, "field 'tvSchoolName'");
    target.tvSchoolName = finder.castView(view, R.id.tvSchoolName, "field 'tvSchoolName'");
    // llContainer is required as well because convert resizes it on every bind; a missing id
    // throws here, naming the field.
    view = finder.findRequiredView(source, R.id.llContainer, "field 'llContainer'");
    target.llContainer = finder.castView(view, R.id.llContainer, "field 'llContainer'");
  }

  @Override public void unbind(T target) {
    target.ivImage = null;
    target.tvName = null;
    target.tvSchoolName = null;
    target.llContainer = null;
  }
}
