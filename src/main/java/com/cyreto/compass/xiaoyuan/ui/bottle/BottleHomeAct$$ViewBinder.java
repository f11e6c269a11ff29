/*
 * Wires the BottleHomeAct layout to the activity. bind looks up twelve views by id in source,
 * casts each to its field's type and stores it on the target. Six of them also get a click
 * listener that forwards to target.onViewClicked. unbind clears the same twelve fields, so bind
 * must run once the layout exists, and unbind only once the views are no longer used.
 */
package com.cyreto.compass.xiaoyuan.ui.bottle;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyreto.compass.xiaoyuan.R;

import pl.droidsonroids.gif.GifImageView;

/**
 * Generic over T so the binder also serves subclasses of BottleHomeAct; the target's fields are
 * package-visible, which is why they are assigned directly.
 */
public class BottleHomeAct$$ViewBinder<T extends com.cyreto.compass.xiaoyuan.ui.bottle.BottleHomeAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent, so a layout
    // without llBack stops binding here instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.llBack, "field 'llBack' and method 'onViewClicked'");
    // castView checks the view against the field's type and names the field if they do not match.
    target.llBack = (LinearLayout) finder.castView(view, R.id.llBack, "field 'llBack'");
    // The debouncing listener drops repeated clicks that arrive in quick succession; all six
    // listeners call the same target.onViewClicked, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvSetting, "field 'tvSetting' and method 'onViewClicked'");
    target.tvSetting = (TextView) finder.castView(view, R.id.tvSetting, "field 'tvSetting'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views bound without a method get no listener: tvFocusOption, llMenu, ivImage, ivImageLao and
    // the two count labels are only read or updated by the activity.
    view = finder.findRequiredView(source, R.id.tvFocusOption, "field 'tvFocusOption'");
    target.tvFocusOption = (TextView) finder.castView(view, R.id.tvFocusOption, "field 'tvFocusOption'");
    view = finder.findRequiredView(source, R.id.llOptin1, "field 'llOptin1' and method 'onViewClicked'");
    target.llOptin1 = (LinearLayout) finder.castView(view, R.id.llOptin1, "field 'llOptin1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llOptin2, "field 'llOptin2' and method 'onViewClicked'");
    target.llOptin2 = (LinearLayout) finder.castView(view, R.id.llOptin2, "field 'llOptin2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llMenu, "field 'llMenu'");
    target.llMenu = (LinearLayout) finder.castView(view, R.id.llMenu, "field 'llMenu'");
    view = finder.findRequiredView(source, R.id.ivImage, "field 'ivImage'");
    target.ivImage = (ImageView) finder.castView(view, R.id.ivImage, "field 'ivImage'");
    view = finder.findRequiredView(source, R.id.ivImageLao, "field 'ivImageLao'");
    // ivImageLao must be a GifImageView in the layout, since the activity plays GIF drawables on
    // it.
    target.ivImageLao = (GifImageView) finder.castView(view, R.id.ivImageLao, "field 'ivImageLao'");
    view = finder.findRequiredView(source, R.id.tvHis, "field 'tvHis' and method 'onViewClicked'");
    target.tvHis = (TextView) finder.castView(view, R.id.tvHis, "field 'tvHis'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivShudong, "field 'ivShudong' and method 'onViewClicked'");
    target.ivShudong = (ImageView) finder.castView(view, R.id.ivShudong, "field 'ivShudong'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvCountLao, "field 'tvCountLao'");
    target.tvCountLao = (TextView) finder.castView(view, R.id.tvCountLao, "field 'tvCountLao'");
    view = finder.findRequiredView(source, R.id.tvCountRen, "field 'tvCountRen'");
    target.tvCountRen = (TextView) finder.castView(view, R.id.tvCountRen, "field 'tvCountRen'");
  }

  @Override
  public void unbind(T target) {
    target.llBack = null;
    target.tvSetting = null;
    target.tvFocusOption = null;
    target.llOptin1 = null;
    target.llOptin2 = null;
    target.llMenu = null;
    target.ivImage = null;
    target.ivImageLao = null;
    target.tvHis = null;
    target.ivShudong = null;
    target.tvCountLao = null;
    target.tvCountRen = null;
  }
}
