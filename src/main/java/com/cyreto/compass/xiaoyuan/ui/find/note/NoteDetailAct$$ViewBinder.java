/*
 * Finds each view of a NoteDetailAct by resource id in source and stores it in the matching field,
 * then routes clicks on tvSubmit to the target's onViewClicked. unbind nulls every field that bind
 * set. The views must already be present in source when bind runs, since each lookup is required.
 */
package com.cyreto.compass.xiaoyuan.ui.find.note;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyreto.compass.xiaoyuan.R;
import com.cyreto.compass.znzlibray.views.ZnzRemind;
import com.cyreto.compass.znzlibray.views.ZnzToolBar;

public class NoteDetailAct$$ViewBinder<T extends com.cyreto.compass.xiaoyuan.ui.find.note.NoteDetailAct> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is missing, and the string names the field in that error;
    // castView then casts to the field's type.
    view = finder.findRequiredView(source, R.id.znzToolBar, "field 'znzToolBar'");
    target.znzToolBar = finder.castView(view, R.id.znzToolBar, "field 'znzToolBar'");
    view = finder.findRequiredView(source, R.id.lineNav, "field 'lineNav'");
    // lineNav is declared as a plain View, so the found view is stored without a cast.
    target.lineNav = view;
    view = finder.findRequiredView(source, R.id.znzRemind, "field 'znzRemind'");
    target.znzRemind = finder.castView(view, R.id.znzRemind, "field 'znzRemind'");
    view = finder.findRequiredView(source, R.id.llNetworkStatus, "field 'llNetworkStatus'");
    target.llNetworkStatus = finder.castView(view, R.id.llNetworkStatus, "field 'llNetworkStatus'");
    view = finder.findRequiredView(source, R.id.tvContent, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tvContent, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.rvVideo, "field 'rvVideo'");
    target.rvVideo = finder.castView(view, R.id.rvVideo, "field 'rvVideo'");
    view = finder.findRequiredView(source, R.id.rvImage, "field 'rvImage'");
    target.rvImage = finder.castView(view, R.id.rvImage, "field 'rvImage'");
    // The description names both the field and the click method because this one lookup serves
    // both bindings.
    view = finder.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = finder.castView(view, R.id.tvSubmit, "field 'tvSubmit'");
    // The debouncing listener drops a click that arrives while an earlier click is still being
    // handled, before forwarding to onViewClicked.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // The click listener attached to tvSubmit is not removed here; only the field references are
    // cleared.
    target.znzToolBar = null;
    target.lineNav = null;
    target.znzRemind = null;
    target.llNetworkStatus = null;
    target.tvContent = null;
    target.rvVideo = null;
    target.rvImage = null;
    target.tvSubmit = null;
  }
}
