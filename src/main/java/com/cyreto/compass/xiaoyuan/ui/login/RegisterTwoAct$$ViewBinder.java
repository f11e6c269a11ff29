/*
 * Wires the seven views of the second registration screen into RegisterTwoAct's fields and
 * attaches the submit button's click handler. ButterKnife.bind in RegisterTwoAct.onCreate reaches
 * bind, which looks up each id in the source, checks its type and assigns it. unbind clears the
 * same seven fields.
 */
package com.cyreto.compass.xiaoyuan.ui.login;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyreto.compass.xiaoyuan.R;
import com.cyreto.compass.znzlibray.views.EditTextWithDel;
import com.cyreto.compass.znzlibray.views.ZnzRemind;
import com.cyreto.compass.znzlibray.views.ZnzToolBar;

public class RegisterTwoAct$$ViewBinder<T extends RegisterTwoAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.znzToolBar, "field 'znzToolBar'");
    target.znzToolBar = (ZnzToolBar) finder.castView(view, R.id.znzToolBar, "field 'znzToolBar'");
    view = finder.findRequiredView(source, R.id.lineNav, "field 'lineNav'");
    target.lineNav = view;
    view = finder.findRequiredView(source, R.id.znzRemind, "field 'znzRemind'");
    target.znzRemind = (ZnzRemind) finder.castView(view, R.id.znzRemind, "field 'znzRemind'");
    view = finder.findRequiredView(source, R.id.llNetworkStatus, "field 'llNetworkStatus'");
    target.llNetworkStatus = (LinearLayout) finder.castView(view, R.id.llNetworkStatus, "field 'llNetworkStatus'");
    // Each lookup fails with its description string if act_register_two lacks the id. castView
    // fails if the view is not of the field's type.
    view = finder.findRequiredView(source, R.id.etPwdSure, "field 'etPwdSure'");
    target.etPwdSure = (EditTextWithDel) finder.castView(view, R.id.etPwdSure, "field 'etPwdSure'");
    view = finder.findRequiredView(source, R.id.etPwd, "field 'etPwd'");
    target.etPwd = (EditTextWithDel) finder.castView(view, R.id.etPwd, "field 'etPwd'");
    view = finder.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = (TextView) finder.castView(view, R.id.tvSubmit, "field 'tvSubmit'");
    // Only tvSubmit gets a listener. The debouncing wrapper ignores a second tap that comes before
    // the first has been handled, so one tap submits once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulls every field set in bind, so the activity holds no view references afterwards.
    target.znzToolBar = null;
    target.lineNav = null;
    target.znzRemind = null;
    target.llNetworkStatus = null;
    target.etPwdSure = null;
    target.etPwd = null;
    target.tvSubmit = null;
  }
}
