/*
 * Binds UploadPictureAct's layout. bind resolves and casts each required view onto the target's
 * fields and wires the album chooser row to the activity's onViewClicked. unbind nulls those eight
 * fields.
 */
package com.cyreto.compass.xiaoyuan.ui.find.community.picture;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyreto.compass.xiaoyuan.R;

public class UploadPictureAct$$ViewBinder<T extends UploadPictureAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    target.znzToolBar = finder.castView(finder.findRequiredView(source, R.id.znzToolBar, "field 'znzToolBar'"), R.id.znzToolBar, "field 'znzToolBar'");
    target.lineNav = finder.findRequiredView(source, R.id.lineNav, "field 'lineNav'");
    target.znzRemind = finder.castView(finder.findRequiredView(source, R.id.znzRemind, "field 'znzRemind'"), R.id.znzRemind, "field 'znzRemind'");
    target.llNetworkStatus = finder.castView(finder.findRequiredView(source, R.id.llNetworkStatus, "field 'llNetworkStatus'"), R.id.llNetworkStatus, "field 'llNetworkStatus'");
    target.etContent1 = finder.castView(finder.findRequiredView(source, R.id.etContent1, "field 'etContent1'"), R.id.etContent1, "field 'etContent1'");
    target.tvName = finder.castView(finder.findRequiredView(source, R.id.tvName, "field 'tvName'"), R.id.tvName, "field 'tvName'");
    // One lookup serves both the llChoose field and its click listener, which is why the
    // description names both uses for the missing-view error.
    View viewChoose = finder.findRequiredView(source, R.id.llChoose, "field 'llChoose' and method 'onViewClicked'");
    target.llChoose = finder.castView(viewChoose, R.id.llChoose, "field 'llChoose'");
    // The debouncing listener ignores clicks that arrive before the previous one has been
    // released, so a quick double tap opens the album sheet only once.
    viewChoose.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked();
      }
    });
    target.uploadImage = finder.castView(finder.findRequiredView(source, R.id.uploadImage, "field 'uploadImage'"), R.id.uploadImage, "field 'uploadImage'");
  }

  @Override
  public void unbind(T target) {
    target.znzToolBar = null;
    target.lineNav = null;
    target.znzRemind = null;
    target.llNetworkStatus = null;
    target.etContent1 = null;
    target.tvName = null;
    target.llChoose = null;
    // After unbind the activity's view fields are null, so code running later must not touch them.
    target.uploadImage = null;
  }
}
