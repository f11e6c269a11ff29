/*
 * Connects a NoteAddAct instance to its layout. bind looks up each required view by id in source
 * through the Finder and casts it into the matching field of target. For six of them (ivImage,
 * ivVideo, tvSubmit, llNavLeft, tvShare, tvSave) it also installs a debouncing click listener that
 * passes the clicked view to target.onViewClicked. unbind sets all fifteen fields back to null, so
 * bind must run before any code reads them.
 */
package com.cyreto.compass.xiaoyuan.ui.find.note;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyreto.compass.xiaoyuan.R;

/**
 * T is bounded to NoteAddAct so the binder can assign its package-private view fields and call
 * onViewClicked directly, which works because both classes share one package.
 */
public class NoteAddAct$$ViewBinder<T extends com.cyreto.compass.xiaoyuan.ui.find.note.NoteAddAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One reused local: each lookup overwrites it, and each click listener is attached to the view
    // just found, before the next lookup replaces it.
    View view;
    // findRequiredView fails instead of returning null when the id is missing from source. The
    // string is the description used in that failure message.
    view = finder.findRequiredView(source, R.id.rvVideo, "field 'rvVideo'");
    target.rvVideo = finder.castView(view, R.id.rvVideo, "field 'rvVideo'");
    view = finder.findRequiredView(source, R.id.rvImage, "field 'rvImage'");
    target.rvImage = finder.castView(view, R.id.rvImage, "field 'rvImage'");
    // The description names both the field and the method because this view also gets a click
    // listener just below.
    view = finder.findRequiredView(source, R.id.ivImage, "field 'ivImage' and method 'onViewClicked'");
    target.ivImage = finder.castView(view, R.id.ivImage, "field 'ivImage'");
    // DebouncingOnClickListener ignores a repeat click that arrives too soon after a previous one.
    // onViewClicked then applies its own isFastClick check as a second guard.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivVideo, "field 'ivVideo' and method 'onViewClicked'");
    target.ivVideo = finder.castView(view, R.id.ivVideo, "field 'ivVideo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = finder.castView(view, R.id.tvSubmit, "field 'tvSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.etContent, "field 'etContent'");
    target.etContent = finder.castView(view, R.id.etContent, "field 'etContent'");
    view = finder.findRequiredView(source, R.id.ivNavLeft, "field 'ivNavLeft'");
    target.ivNavLeft = finder.castView(view, R.id.ivNavLeft, "field 'ivNavLeft'");
    view = finder.findRequiredView(source, R.id.llNavLeft, "field 'llNavLeft' and method 'onViewClicked'");
    target.llNavLeft = finder.castView(view, R.id.llNavLeft, "field 'llNavLeft'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.navTitle, "field 'navTitle'");
    target.navTitle = finder.castView(view, R.id.navTitle, "field 'navTitle'");
    view = finder.findRequiredView(source, R.id.tvShare, "field 'tvShare' and method 'onViewClicked'");
    target.tvShare = finder.castView(view, R.id.tvShare, "field 'tvShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvSave, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = finder.castView(view, R.id.tvSave, "field 'tvSave'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llNavRight, "field 'llNavRight'");
    target.llNavRight = finder.castView(view, R.id.llNavRight, "field 'llNavRight'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.znzRemind, "field 'znzRemind'");
    target.znzRemind = finder.castView(view, R.id.znzRemind, "field 'znzRemind'");
    view = finder.findRequiredView(source, R.id.llNetworkStatus, "field 'llNetworkStatus'");
    target.llNetworkStatus = finder.castView(view, R.id.llNetworkStatus, "field 'llNetworkStatus'");
  }

  /**
   * Clears exactly the fields bind assigned. The click listeners set on the views are left in
   * place.
   */
  @Override
  public void unbind(T target) {
    target.rvVideo = null;
    target.rvImage = null;
    target.ivImage = null;
    target.ivVideo = null;
    target.tvSubmit = null;
    target.etContent = null;
    target.ivNavLeft = null;
    target.llNavLeft = null;
    target.navTitle = null;
    target.tvShare = null;
    target.tvSave = null;
    target.llNavRight = null;
    target.toolbar = null;
    target.znzRemind = null;
    target.llNetworkStatus = null;
  }
}
