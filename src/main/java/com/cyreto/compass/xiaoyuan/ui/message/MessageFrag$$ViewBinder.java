package com.cyreto.compass.xiaoyuan.ui.message;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyreto.compass.xiaoyuan.R;

public class MessageFrag$$ViewBinder<T extends MessageFrag> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.llMsg, "field 'llMsg'");
    target.llMsg = finder.castView(view, R.id.llMsg, "field 'llMsg'");
    view = finder.findRequiredView(source, R.id.flMsgContainer, "field 'flMsgContainer'");
    target.flMsgContainer = finder.castView(view, R.id.flMsgContainer, "field 'flMsgContainer'");
    view = finder.findRequiredView(source, R.id.tvFocusCount, "field 'tvFocusCount'");
    target.tvFocusCount = finder.castView(view, R.id.tvFocusCount, "field 'tvFocusCount'");
    view = finder.findRequiredView(source, R.id.tvStateCount, "field 'tvStateCount'");
    target.tvStateCount = finder.castView(view, R.id.tvStateCount, "field 'tvStateCount'");
    view = finder.findRequiredView(source, R.id.tvCircleCount, "field 'tvCircleCount'");
    target.tvCircleCount = finder.castView(view, R.id.tvCircleCount, "field 'tvCircleCount'");
    view = finder.findRequiredView(source, R.id.tvSystemCount, "field 'tvSystemCount'");
    target.tvSystemCount = finder.castView(view, R.id.tvSystemCount, "field 'tvSystemCount'");
    view = finder.findRequiredView(source, R.id.rbMsg, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rbChat, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rbFriend, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llFocus, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llState, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llCircle, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llSystem, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.llMsg = null;
    target.flMsgContainer = null;
    target.tvFocusCount = null;
    target.tvStateCount = null;
    target.tvCircleCount = null;
    target.tvSystemCount = null;
  }
}
