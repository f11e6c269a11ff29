/*
 * Fills the five view fields of a CircleImageAdapter from a row view by id and clears them again.
 * bind looks each view up in source as a required view and casts it to the field's type, so a
 * missing id or a wrong view type fails with the quoted field name in its message. unbind sets
 * every field back to null.
 */
package com.cyreto.compass.xiaoyuan.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyreto.compass.xiaoyuan.R;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;

public class CircleImageAdapter$$ViewBinder<T extends com.cyreto.compass.xiaoyuan.adapter.CircleImageAdapter> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for each lookup; the typed value lives only in the target field.
    View view;
    view = finder.findRequiredView(source, R.id.ivImage, "field 'ivImage'");
    target.ivImage = finder.castView(view, R.id.ivImage, "field 'ivImage'");
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tvNum, "field 'tvNum'");
    target.tvNum = finder.castView(view, R.id.tvNum, "field 'tvNum'");
    view = finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tvTime, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.rvRecycler, "field 'rvRecycler'");
    target.rvRecycler = finder.castView(view, R.id.rvRecycler, "field 'rvRecycler'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the adapter's references to the row's views.
    target.ivImage = null;
    target.tvName = null;
    target.tvNum = null;
    target.tvTime = null;
    target.rvRecycler = null;
  }
}
