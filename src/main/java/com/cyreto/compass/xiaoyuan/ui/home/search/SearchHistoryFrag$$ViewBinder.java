/*
 * Binds the search history fragment's views to SearchHistoryFrag by id. bind finds each required
 * view, casts it and stores it in its field; unbind nulls the six fields again. Only ivDelete gets
 * a click listener, and it calls the no-argument onViewClicked, which opens the clear-history
 * dialog.
 */
package com.cyreto.compass.xiaoyuan.ui.home.search;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyreto.compass.xiaoyuan.R;
import com.cyreto.compass.znzlibray.views.ZnzTagView;

public class SearchHistoryFrag$$ViewBinder<T extends SearchHistoryFrag> implements  ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.llSearchHistory, "field 'llSearchHistory'");
    target.llSearchHistory = finder.castView(view, R.id.llSearchHistory, "field 'llSearchHistory'");
    view = finder.findRequiredView(source, R.id.rvRecycler, "field 'rvRecycler'");
    target.rvRecycler = finder.castView(view, R.id.rvRecycler, "field 'rvRecycler'");
    view = finder.findRequiredView(source, R.id.tagHistory, "field 'tagHistory'");
    target.tagHistory = finder.castView(view, R.id.tagHistory, "field 'tagHistory'");
    view = finder.findRequiredView(source, R.id.tagHot, "field 'tagHot'");
    target.tagHot = finder.castView(view, R.id.tagHot, "field 'tagHot'");
    // Taps on the delete icon are debounced in the same way as the activity's buttons, so taps
    // that land together make one onViewClicked call.
    view = finder.findRequiredView(source, R.id.ivDelete, "field 'ivDelete' and method 'onViewClicked'");
    target.ivDelete = finder.castView(view, R.id.ivDelete, "field 'ivDelete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tvNoHistory, "field 'tvNoHistory'");
    target.tvNoHistory = finder.castView(view, R.id.tvNoHistory, "field 'tvNoHistory'");
  }

  /**
   * Reached through ButterKnife.unbind in the fragment's onDestroyView. After that the fields stay
   * null until onCreateView binds a new view tree.
   */
  @Override public void unbind(T target) {
    target.llSearchHistory = null;
    target.rvRecycler = null;
    target.tagHistory = null;
    target.tagHot = null;
    target.ivDelete = null;
    target.tvNoHistory = null;
  }
}
