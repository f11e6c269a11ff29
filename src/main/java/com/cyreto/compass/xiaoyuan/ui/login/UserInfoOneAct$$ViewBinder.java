/*
 * Wires the first profile form's views onto UserInfoOneAct. Each field is looked up as a required
 * view in the source, cast to the field's type and assigned. The school chooser, submit button,
 * school row and both sex rows also get a click listener that forwards the clicked view to
 * onViewClicked, which tells them apart by id. unbind nulls every bound field but does not remove
 * the listeners from the views.
 */
package com.cyreto.compass.xiaoyuan.ui.login;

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

public class UserInfoOneAct$$ViewBinder<T extends com.cyreto.compass.xiaoyuan.ui.login.UserInfoOneAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with the given description when the id is missing from the source,
    // so every one of these ids must exist in the layout.
    view = finder.findRequiredView(source, R.id.znzToolBar, "field 'znzToolBar'");
    target.znzToolBar = finder.castView(view, R.id.znzToolBar, "field 'znzToolBar'");
    view = finder.findRequiredView(source, R.id.lineNav, "field 'lineNav'");
    // lineNav is declared as a plain View, so it is assigned without a cast.
    target.lineNav = view;
    view = finder.findRequiredView(source, R.id.znzRemind, "field 'znzRemind'");
    target.znzRemind = finder.castView(view, R.id.znzRemind, "field 'znzRemind'");
    view = finder.findRequiredView(source, R.id.llNetworkStatus, "field 'llNetworkStatus'");
    target.llNetworkStatus = finder.castView(view, R.id.llNetworkStatus, "field 'llNetworkStatus'");
    view = finder.findRequiredView(source, R.id.tvChooseSchool, "field 'tvChooseSchool' and method 'onViewClicked'");
    target.tvChooseSchool = finder.castView(view, R.id.tvChooseSchool, "field 'tvChooseSchool'");
    // DebouncingOnClickListener drops a click while an earlier debounced click is still pending,
    // so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = finder.castView(view, R.id.tvSubmit, "field 'tvSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // tvSchool gets no listener; the school picker opens from llSchool and writes its choice here.
    view = finder.findRequiredView(source, R.id.tvSchool, "field 'tvSchool'");
    target.tvSchool = finder.castView(view, R.id.tvSchool, "field 'tvSchool'");
    view = finder.findRequiredView(source, R.id.llSchool, "field 'llSchool' and method 'onViewClicked'");
    target.llSchool = finder.castView(view, R.id.llSchool, "field 'llSchool'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // The nickname field and the sex images and check marks are bound without listeners;
    // onViewClicked reads or updates them.
    view = finder.findRequiredView(source, R.id.etNickName, "field 'etNickName'");
    target.etNickName = finder.castView(view, R.id.etNickName, "field 'etNickName'");
    view = finder.findRequiredView(source, R.id.ivBoy, "field 'ivBoy'");
    target.ivBoy = finder.castView(view, R.id.ivBoy, "field 'ivBoy'");
    view = finder.findRequiredView(source, R.id.ivCheck1, "field 'ivCheck1'");
    target.ivCheck1 = finder.castView(view, R.id.ivCheck1, "field 'ivCheck1'");
    view = finder.findRequiredView(source, R.id.ivGirl, "field 'ivGirl'");
    target.ivGirl = finder.castView(view, R.id.ivGirl, "field 'ivGirl'");
    view = finder.findRequiredView(source, R.id.ivCheck2, "field 'ivCheck2'");
    target.ivCheck2 = finder.castView(view, R.id.ivCheck2, "field 'ivCheck2'");
    view = finder.findRequiredView(source, R.id.llBoy, "field 'llBoy' and method 'onViewClicked'");
    target.llBoy = finder.castView(view, R.id.llBoy, "field 'llBoy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llGirl, "field 'llGirl' and method 'onViewClicked'");
    target.llGirl = finder.castView(view, R.id.llGirl, "field 'llGirl'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clearing every field lets the activity drop its view references; any of these fields used
    // after unbind is null.
    target.znzToolBar = null;
    target.lineNav = null;
    target.znzRemind = null;
    target.llNetworkStatus = null;
    target.tvChooseSchool = null;
    target.tvSubmit = null;
    target.tvSchool = null;
    target.llSchool = null;
    target.etNickName = null;
    target.ivBoy = null;
    target.ivCheck1 = null;
    target.ivGirl = null;
    target.ivCheck2 = null;
    target.llBoy = null;
    target.llGirl = null;
  }
}
