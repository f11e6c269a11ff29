/*
 * Binds CommunityHomeAct's two lists, rvMine and rvFocus, to their views and routes clicks on
 * llSearchCircle to onViewClicked. Unbind clears only the two list fields.
 */
package com.cyreto.compass.xiaoyuan.ui.find.circle;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyreto.compass.xiaoyuan.R;

public class CommunityHomeAct$$ViewBinder<T extends CommunityHomeAct> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rvMine, "field 'rvMine'");
    target.rvMine = finder.castView(view, R.id.rvMine, "field 'rvMine'");
    view = finder.findRequiredView(source, R.id.rvFocus, "field 'rvFocus'");
    target.rvFocus = finder.castView(view, R.id.rvFocus, "field 'rvFocus'");
    view = finder.findRequiredView(source, R.id.llSearchCircle, "method 'onViewClicked'");
    // DebouncingOnClickListener drops a click that follows too closely after an earlier one, so a
    // fast double tap opens search only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override public void unbind(T target) {
    target.rvMine = null;
    target.rvFocus = null;
  }
}
