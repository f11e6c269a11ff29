/*
 * Attaches WebViewAct's webView field to the R.id.webView view on bind, and nulls it on unbind.
 */
package com.cyreto.compass.xiaoyuan.ui.common;

import android.view.View;

import butterknife.ButterKnife;

import com.cyreto.compass.xiaoyuan.R;

public class WebViewAct$$ViewBinder<T extends WebViewAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A required lookup: binding fails outright if the layout lacks this id.
    view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
    target.webView = finder.castView(view, R.id.webView, "field 'webView'");
  }

  @Override
  public void unbind(T target) {
    target.webView = null;
  }
}
