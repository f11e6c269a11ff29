/*
 * Connects rvRecycler, llContainer and tvTime of a NoteAdapter to views under source by id, and
 * nulls them again on unbind. findRequiredView fails with the quoted field name when an id is
 * absent. castView converts each view to its field type, RecyclerView for rvRecycler.
 */
package com.cyreto.compass.xiaoyuan.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyreto.compass.xiaoyuan.R;

public class NoteAdapter$$ViewBinder<T extends com.cyreto.compass.xiaoyuan.adapter.NoteAdapter> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rvRecycler, "field 'rvRecycler'");
    target.rvRecycler = finder.castView(view, R.id.rvRecycler, "field 'rvRecycler'");
    view = finder.findRequiredView(source, R.id.llContainer, "field 'llContainer'");
    target.llContainer = finder.castView(view, R.id.llContainer, "field 'llContainer'");
    view = finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tvTime, "field 'tvTime'");
  }

  @Override
  public void unbind(T target) {
    target.rvRecycler = null;
    target.llContainer = null;
    target.tvTime = null;
  }
}
