/*
 * Attaches the activity's layout views to its fields. bind looks up each required view by resource
 * ID in the given source, casts it to the field's declared type and stores it on the target. It
 * also wires three of the views to the target's shared click handler. unbind clears the same
 * eleven fields, so it belongs after bind and leaves the target holding no view references.
 */
package com.cyreto.compass.xiaoyuan.ui.publish;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyreto.compass.xiaoyuan.R;
import com.cyreto.compass.znzlibray.views.ZnzRemind;
import com.cyreto.compass.znzlibray.views.ZnzToolBar;
import com.cyreto.compass.znzlibray.views.uploadimage.UploadImageLayout;

/**
 * The type is generic over the activity, so subclasses of PublishStateAct get the same field
 * assignments.
 */
public class PublishStateAct$$ViewBinder<T extends PublishStateAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails on a missing ID instead of returning null, and the description string
    // names the field in that failure. So every field set here is non-null once bind returns.
    view = finder.findRequiredView(source, R.id.znzToolBar, "field 'znzToolBar'");
    target.znzToolBar = (ZnzToolBar) finder.castView(view, R.id.znzToolBar, "field 'znzToolBar'");
    view = finder.findRequiredView(source, R.id.lineNav, "field 'lineNav'");
    // lineNav is declared as a plain View, so it is stored without a cast.
    target.lineNav = view;
    view = finder.findRequiredView(source, R.id.znzRemind, "field 'znzRemind'");
    target.znzRemind = (ZnzRemind) finder.castView(view, R.id.znzRemind, "field 'znzRemind'");
    view = finder.findRequiredView(source, R.id.llNetworkStatus, "field 'llNetworkStatus'");
    target.llNetworkStatus = (LinearLayout) finder.castView(view, R.id.llNetworkStatus, "field 'llNetworkStatus'");
    view = finder.findRequiredView(source, R.id.tvType, "field 'tvType' and method 'onViewClicked'");
    target.tvType = (TextView) finder.castView(view, R.id.tvType, "field 'tvType'");
    // The debounced listener forwards the tapped view to onViewClicked, which switches on its ID.
    // tvStatus and ivVideo get the same forwarding below.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvStatus, "field 'tvStatus' and method 'onViewClicked'");
    target.tvStatus = (TextView) finder.castView(view, R.id.tvStatus, "field 'tvStatus'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.etContent, "field 'etContent'");
    target.etContent = (EditText) finder.castView(view, R.id.etContent, "field 'etContent'");
    view = finder.findRequiredView(source, R.id.uploadImageLayout, "field 'uploadImageLayout'");
    target.uploadImageLayout = (UploadImageLayout) finder.castView(view, R.id.uploadImageLayout, "field 'uploadImageLayout'");
    view = finder.findRequiredView(source, R.id.ivVideo, "field 'ivVideo' and method 'onViewClicked'");
    target.ivVideo = (ImageView) finder.castView(view, R.id.ivVideo, "field 'ivVideo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llMode1, "field 'llMode1'");
    target.llMode1 = (LinearLayout) finder.castView(view, R.id.llMode1, "field 'llMode1'");
    view = finder.findRequiredView(source, R.id.llMode2, "field 'llMode2'");
    target.llMode2 = (LinearLayout) finder.castView(view, R.id.llMode2, "field 'llMode2'");
  }

  /**
   * Clears exactly the eleven fields assigned in bind, in the same order.
   */
  @Override
  public void unbind(T target) {
    target.znzToolBar = null;
    target.lineNav = null;
    target.znzRemind = null;
    target.llNetworkStatus = null;
    target.tvType = null;
    target.tvStatus = null;
    target.etContent = null;
    target.uploadImageLayout = null;
    target.ivVideo = null;
    target.llMode1 = null;
    target.llMode2 = null;
  }
}
