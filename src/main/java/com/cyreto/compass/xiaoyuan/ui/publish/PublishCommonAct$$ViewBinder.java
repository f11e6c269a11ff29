/*
 * Wires the publish screen's views to the fields and click handler of a PublishCommonAct. bind
 * looks up each required view in source by id, casts it to the field's type and stores it on
 * target. It also gives the five clickable views (tvType, tvStatus, llPic, llVideo, llLink) a
 * debouncing listener that forwards to target.onViewClicked. unbind nulls the same fifteen fields
 * so the target no longer holds views after teardown. bind must run before the target reads any of
 * these fields.
 */
package com.cyreto.compass.xiaoyuan.ui.publish;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyreto.compass.xiaoyuan.R;

public class PublishCommonAct$$ViewBinder<T extends PublishCommonAct> implements ButterKnife.ViewBinder<T> {
  /**
   * The third argument to findRequiredView names the field, and the method where one is bound, for
   * the error the finder raises when the id is absent from source.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.znzToolBar, "field 'znzToolBar'");
    target.znzToolBar = finder.castView(view, R.id.znzToolBar, "field 'znzToolBar'");
    view = finder.findRequiredView(source, R.id.lineNav, "field 'lineNav'");
    // lineNav is declared as a plain View, so it is stored without a castView call.
    target.lineNav = view;
    view = finder.findRequiredView(source, R.id.znzRemind, "field 'znzRemind'");
    target.znzRemind = finder.castView(view, R.id.znzRemind, "field 'znzRemind'");
    view = finder.findRequiredView(source, R.id.llNetworkStatus, "field 'llNetworkStatus'");
    target.llNetworkStatus = finder.castView(view, R.id.llNetworkStatus, "field 'llNetworkStatus'");
    // The same looked-up view both fills the field and receives the listener, so field and handler
    // always refer to one instance.
    view = finder.findRequiredView(source, R.id.tvType, "field 'tvType' and method 'onViewClicked'");
    target.tvType = finder.castView(view, R.id.tvType, "field 'tvType'");
    // DebouncingOnClickListener filters rapid repeat clicks before doClick runs; onViewClicked
    // adds its own isFastClick check on top.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // All five listeners call the one onViewClicked, which tells them apart by view id.
    view = finder.findRequiredView(source, R.id.tvStatus, "field 'tvStatus' and method 'onViewClicked'");
    target.tvStatus = finder.castView(view, R.id.tvStatus, "field 'tvStatus'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.etContent, "field 'etContent'");
    target.etContent = finder.castView(view, R.id.etContent, "field 'etContent'");
    view = finder.findRequiredView(source, R.id.uploadImageLayout, "field 'uploadImageLayout'");
    target.uploadImageLayout = finder.castView(view, R.id.uploadImageLayout, "field 'uploadImageLayout'");
    view = finder.findRequiredView(source, R.id.llMode1, "field 'llMode1'");
    target.llMode1 = finder.castView(view, R.id.llMode1, "field 'llMode1'");
    view = finder.findRequiredView(source, R.id.llMode2, "field 'llMode2'");
    target.llMode2 = finder.castView(view, R.id.llMode2, "field 'llMode2'");
    view = finder.findRequiredView(source, R.id.ivImage, "field 'ivImage'");
    target.ivImage = finder.castView(view, R.id.ivImage, "field 'ivImage'");
    view = finder.findRequiredView(source, R.id.llPic, "field 'llPic' and method 'onViewClicked'");
    target.llPic = finder.castView(view, R.id.llPic, "field 'llPic'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.llVideo, "field 'llVideo' and method 'onViewClicked'");
    target.llVideo = finder.castView(view, R.id.llVideo, "field 'llVideo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.llLink, "field 'llLink' and method 'onViewClicked'");
    target.llLink = finder.castView(view, R.id.llLink, "field 'llLink'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // tvSubmit gets no listener; publishing starts from the toolbar's right action instead.
    view = finder.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit'");
    target.tvSubmit = finder.castView(view, R.id.tvSubmit, "field 'tvSubmit'");
  }

  /**
   * Only the field references are cleared here; the click listeners stay attached to the views
   * themselves.
   */
  @Override public void unbind(T target) {
    target.znzToolBar = null;
    target.lineNav = null;
    target.znzRemind = null;
    target.llNetworkStatus = null;
    target.tvType = null;
    target.tvStatus = null;
    target.etContent = null;
    target.uploadImageLayout = null;
    target.llMode1 = null;
    target.llMode2 = null;
    target.ivImage = null;
    target.llPic = null;
    target.llVideo = null;
    target.llLink = null;
    target.tvSubmit = null;
  }
}
