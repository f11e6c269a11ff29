/*
 * Fills the seven view fields of JubaoAct from its inflated layout and later clears them. When
 * JubaoAct.onCreate calls ButterKnife.bind(this), bind looks up each field's view through the
 * finder by resource id, casts it to the field's declared type and assigns it. unbind sets the
 * same fields back to null so the activity stops referring to the views.
 */
package com.cyreto.compass.xiaoyuan.ui.home.state;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.cyreto.compass.xiaoyuan.R;
import com.cyreto.compass.znzlibray.views.EditTextWithLimit;
import com.cyreto.compass.znzlibray.views.ZnzRemind;
import com.cyreto.compass.znzlibray.views.ZnzToolBar;
import com.cyreto.compass.znzlibray.views.uploadimage.UploadImageLayout;

public class JubaoAct$$ViewBinder<T extends com.cyreto.compass.xiaoyuan.ui.home.state.JubaoAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so a layout without this id fails here with the quoted field name
    // in the message. The ids must therefore stay in step with the @Bind annotations in JubaoAct.
    view = finder.findRequiredView(source, R.id.znzToolBar, "field 'znzToolBar'");
    target.znzToolBar = (ZnzToolBar) finder.castView(view, R.id.znzToolBar, "field 'znzToolBar'");
    view = finder.findRequiredView(source, R.id.lineNav, "field 'lineNav'");
    // lineNav is declared as a plain View, so it is assigned without a cast.
    target.lineNav = view;
    view = finder.findRequiredView(source, R.id.znzRemind, "field 'znzRemind'");
    target.znzRemind = (ZnzRemind) finder.castView(view, R.id.znzRemind, "field 'znzRemind'");
    view = finder.findRequiredView(source, R.id.llNetworkStatus, "field 'llNetworkStatus'");
    target.llNetworkStatus = (LinearLayout) finder.castView(view, R.id.llNetworkStatus, "field 'llNetworkStatus'");
    view = finder.findRequiredView(source, R.id.rvRecycler, "field 'rvRecycler'");
    target.rvRecycler = (RecyclerView) finder.castView(view, R.id.rvRecycler, "field 'rvRecycler'");
    view = finder.findRequiredView(source, R.id.etContent, "field 'etContent'");
    target.etContent = (EditTextWithLimit) finder.castView(view, R.id.etContent, "field 'etContent'");
    view = finder.findRequiredView(source, R.id.uploadImageLayout, "field 'uploadImageLayout'");
    target.uploadImageLayout = (UploadImageLayout) finder.castView(view, R.id.uploadImageLayout, "field 'uploadImageLayout'");
  }

  @Override
  public void unbind(T target) {
    // Clears the fields in the same order bind filled them; after this the activity's view fields
    // are null until bind runs again.
    target.znzToolBar = null;
    target.lineNav = null;
    target.znzRemind = null;
    target.llNetworkStatus = null;
    target.rvRecycler = null;
    target.etContent = null;
    target.uploadImageLayout = null;
  }
}
