/*
 * Finds the required ivImage view in the source, casts it and assigns it to the splash activity's
 * field; unbind clears it again.
 */
package com.cyreto.compass.xiaoyuan.ui.login;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.cyreto.compass.xiaoyuan.R;

public class SplashAct$$ViewBinder<T extends com.cyreto.compass.xiaoyuan.ui.login.SplashAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivImage, "field 'ivImage'");
    target.ivImage = finder.castView(view, R.id.ivImage, "field 'ivImage'");
  }

  @Override
  public void unbind(T target) {
    // Releases the view reference held by the activity.
    target.ivImage = null;
  }
}
