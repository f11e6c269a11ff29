/*
 * Wires the views of the second sign-up screen into its activity for ButterKnife. bind looks up
 * each view in the source by resource id, casts it to the type of the matching activity field and
 * stores it there. It also attaches click forwarding to seven of the views, and every forwarded
 * click reaches the activity's single onViewClicked(View), which branches on the clicked view's
 * id. unbind clears the same eighteen fields, so the activity stops holding references into the
 * view tree.
 */
package com.cyreto.compass.xiaoyuan.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyreto.compass.xiaoyuan.R;
import com.cyreto.compass.znzlibray.views.ZnzRemind;
import com.cyreto.compass.znzlibray.views.ZnzToolBar;

public class UserInfoTwoAct$$ViewBinder<T extends com.cyreto.compass.xiaoyuan.ui.login.UserInfoTwoAct> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, so a layout lacking one of these ids fails here with the
   * quoted description naming the field, plus the method where a listener is attached, instead of
   * leaving a null field. castView then checks the found view against the field's type.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.znzToolBar, "field 'znzToolBar'");
    target.znzToolBar = (ZnzToolBar) finder.castView(view, R.id.znzToolBar, "field 'znzToolBar'");
    view = finder.findRequiredView(source, R.id.lineNav, "field 'lineNav'");
    // lineNav is declared as a plain View in the activity, so it is stored without a cast.
    target.lineNav = view;
    view = finder.findRequiredView(source, R.id.znzRemind, "field 'znzRemind'");
    target.znzRemind = (ZnzRemind) finder.castView(view, R.id.znzRemind, "field 'znzRemind'");
    view = finder.findRequiredView(source, R.id.llNetworkStatus, "field 'llNetworkStatus'");
    target.llNetworkStatus = (LinearLayout) finder.castView(view, R.id.llNetworkStatus, "field 'llNetworkStatus'");
    view = finder.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = (TextView) finder.castView(view, R.id.tvSubmit, "field 'tvSubmit'");
    // A debouncing listener drops a repeat click that arrives before it has re-enabled itself,
    // damping double taps. doClick hands over the clicked view so onViewClicked can tell the
    // sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvPass, "field 'tvPass' and method 'onViewClicked'");
    target.tvPass = (TextView) finder.castView(view, R.id.tvPass, "field 'tvPass'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvGrade, "field 'tvGrade'");
    target.tvGrade = (TextView) finder.castView(view, R.id.tvGrade, "field 'tvGrade'");
    // llGrade, not tvGrade, carries the listener; the TextView only shows the picked value.
    view = finder.findRequiredView(source, R.id.llGrade, "field 'llGrade' and method 'onViewClicked'");
    target.llGrade = (LinearLayout) finder.castView(view, R.id.llGrade, "field 'llGrade'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.etFaculty, "field 'etFaculty'");
    target.etFaculty = (EditText) finder.castView(view, R.id.etFaculty, "field 'etFaculty'");
    view = finder.findRequiredView(source, R.id.etClasses, "field 'etClasses'");
    target.etClasses = (EditText) finder.castView(view, R.id.etClasses, "field 'etClasses'");
    view = finder.findRequiredView(source, R.id.tvBirthday, "field 'tvBirthday'");
    target.tvBirthday = (TextView) finder.castView(view, R.id.tvBirthday, "field 'tvBirthday'");
    view = finder.findRequiredView(source, R.id.llBirthday, "field 'llBirthday' and method 'onViewClicked'");
    target.llBirthday = (LinearLayout) finder.castView(view, R.id.llBirthday, "field 'llBirthday'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvCity, "field 'tvCity'");
    target.tvCity = (TextView) finder.castView(view, R.id.tvCity, "field 'tvCity'");
    view = finder.findRequiredView(source, R.id.llCity, "field 'llCity' and method 'onViewClicked'");
    target.llCity = (LinearLayout) finder.castView(view, R.id.llCity, "field 'llCity'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvEmotion, "field 'tvEmotion'");
    target.tvEmotion = (TextView) finder.castView(view, R.id.tvEmotion, "field 'tvEmotion'");
    view = finder.findRequiredView(source, R.id.llEmotion, "field 'llEmotion' and method 'onViewClicked'");
    target.llEmotion = (LinearLayout) finder.castView(view, R.id.llEmotion, "field 'llEmotion'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvInterest, "field 'tvInterest'");
    target.tvInterest = (TextView) finder.castView(view, R.id.tvInterest, "field 'tvInterest'");
    // llInterest forwards to onViewClicked like the others, but that method's switch has no case
    // for its id, so a tap there only builds a parameter map that is never sent.
    view = finder.findRequiredView(source, R.id.llInterest, "field 'llInterest' and method 'onViewClicked'");
    target.llInterest = (LinearLayout) finder.castView(view, R.id.llInterest, "field 'llInterest'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls exactly the eighteen fields assigned in bind, in the same order.
   */
  @Override
  public void unbind(T target) {
    target.znzToolBar = null;
    target.lineNav = null;
    target.znzRemind = null;
    target.llNetworkStatus = null;
    target.tvSubmit = null;
    target.tvPass = null;
    target.tvGrade = null;
    target.llGrade = null;
    target.etFaculty = null;
    target.etClasses = null;
    target.tvBirthday = null;
    target.llBirthday = null;
    target.tvCity = null;
    target.llCity = null;
    target.tvEmotion = null;
    target.llEmotion = null;
    target.tvInterest = null;
    target.llInterest = null;
  }
}
