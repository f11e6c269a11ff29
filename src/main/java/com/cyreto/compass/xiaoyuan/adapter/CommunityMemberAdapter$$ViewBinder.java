/*
 * Wires the three views of a member cell into a CommunityMemberAdapter and releases them again:
 * bind looks up each id in the source and casts the result to the field's declared type, and
 * unbind sets the same three fields back to null.
 */
package com.cyreto.compass.xiaoyuan.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyreto.compass.xiaoyuan.R;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;

public class CommunityMemberAdapter$$ViewBinder<T extends CommunityMemberAdapter> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an error quoting the field name if the id is absent, so a layout
    // without ivImage stops binding here instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.ivImage, "field 'ivImage'");
    target.ivImage = finder.castView(view, R.id.ivImage, "field 'ivImage'");
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.ivType, "field 'ivType'");
    target.ivType = finder.castView(view, R.id.ivType, "field 'ivType'");
  }

  @Override public void unbind(T target) {
    target.ivImage = null;
    target.tvName = null;
    target.ivType = null;
  }
}
