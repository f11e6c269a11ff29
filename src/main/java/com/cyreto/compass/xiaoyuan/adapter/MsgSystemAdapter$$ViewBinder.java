/*
 * Connects the four view fields of a MsgSystemAdapter to views under source and clears them on
 * unbind. bind looks up llMsg, tvTime, tvContent and llMore by id, failing with the quoted field
 * name when one is absent, and casts each to its field type. unbind nulls the same four fields.
 */
package com.cyreto.compass.xiaoyuan.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyreto.compass.xiaoyuan.R;

public class MsgSystemAdapter$$ViewBinder<T extends com.cyreto.compass.xiaoyuan.adapter.MsgSystemAdapter> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.llMsg, "field 'llMsg'");
    target.llMsg = finder.castView(view, R.id.llMsg, "field 'llMsg'");
    view = finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tvTime, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tvContent, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tvContent, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.llMore, "field 'llMore'");
    target.llMore = finder.castView(view, R.id.llMore, "field 'llMore'");
  }

  @Override
  public void unbind(T target) {
    target.llMsg = null;
    target.tvTime = null;
    target.tvContent = null;
    target.llMore = null;
  }
}
