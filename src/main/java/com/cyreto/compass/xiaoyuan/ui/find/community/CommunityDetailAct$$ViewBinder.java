/*
 * Binds the views of CommunityDetailAct's layout into the activity's fields and sends their clicks
 * to one handler. bind looks up each view id in source through the Finder, casts the view to the
 * field's type and stores it on target. For the clickable ids it also installs a
 * DebouncingOnClickListener that forwards to target.onViewClicked, which then picks the action
 * from the view id. unbind later clears the same fields. bind must run before any of these fields
 * is read, and one local view variable is reused for every lookup.
 */
package com.cyreto.compass.xiaoyuan.ui.find.community;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyreto.compass.xiaoyuan.R;

/**
 * T is bounded by CommunityDetailAct so the binder can write that class's package-visible fields
 * directly. The same binder also serves any subclass.
 */
public class CommunityDetailAct$$ViewBinder<T extends com.cyreto.compass.xiaoyuan.ui.find.community.CommunityDetailAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from source rather than handing back null. Its
    // last argument is the description used in that failure, naming the field and, for clickable
    // views, the bound method too.
    view = finder.findRequiredView(source, R.id.znzRemind, "field 'znzRemind'");
    // castView converts the found view to the field's declared type, here ZnzRemind. A layout
    // whose view type does not match is therefore reported while binding, not at the first use of
    // the field.
    target.znzRemind = finder.castView(view, R.id.znzRemind, "field 'znzRemind'");
    view = finder.findRequiredView(source, R.id.llNetworkStatus, "field 'llNetworkStatus'");
    target.llNetworkStatus = finder.castView(view, R.id.llNetworkStatus, "field 'llNetworkStatus'");
    // ivImage is both stored in a field and made clickable, which is why its description names the
    // field and onViewClicked together.
    view = finder.findRequiredView(source, R.id.ivImage, "field 'ivImage' and method 'onViewClicked'");
    target.ivImage = finder.castView(view, R.id.ivImage, "field 'ivImage'");
    // The debouncing listener ignores clicks that arrive just after one it has handled. The
    // activity's own isFastClick check is a second guard on top of this.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view. onViewClicked switches on its id, so every listener in this
        // method can forward to the same target method.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tvSchoolName, "field 'tvSchoolName'");
    target.tvSchoolName = finder.castView(view, R.id.tvSchoolName, "field 'tvSchoolName'");
    view = finder.findRequiredView(source, R.id.tvType, "field 'tvType'");
    target.tvType = finder.castView(view, R.id.tvType, "field 'tvType'");
    view = finder.findRequiredView(source, R.id.tvIntroduce, "field 'tvIntroduce'");
    target.tvIntroduce = finder.castView(view, R.id.tvIntroduce, "field 'tvIntroduce'");
    view = finder.findRequiredView(source, R.id.tvNum, "field 'tvNum'");
    target.tvNum = finder.castView(view, R.id.tvNum, "field 'tvNum'");
    // llMember follows the same pattern: the view is stored and its clicks go to onViewClicked
    // with llMember as the argument.
    view = finder.findRequiredView(source, R.id.llMember, "field 'llMember' and method 'onViewClicked'");
    target.llMember = finder.castView(view, R.id.llMember, "field 'llMember'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rvMemberList, "field 'rvMemberList'");
    target.rvMemberList = finder.castView(view, R.id.rvMemberList, "field 'rvMemberList'");
    // The three menu views tvMenu1 to tvMenu3 each get their own listener. The activity tells them
    // apart only by view id.
    view = finder.findRequiredView(source, R.id.tvMenu1, "field 'tvMenu1' and method 'onViewClicked'");
    target.tvMenu1 = finder.castView(view, R.id.tvMenu1, "field 'tvMenu1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvMenu2, "field 'tvMenu2' and method 'onViewClicked'");
    target.tvMenu2 = finder.castView(view, R.id.tvMenu2, "field 'tvMenu2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvMenu3, "field 'tvMenu3' and method 'onViewClicked'");
    target.tvMenu3 = finder.castView(view, R.id.tvMenu3, "field 'tvMenu3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivNavLeft, "field 'ivNavLeft'");
    target.ivNavLeft = finder.castView(view, R.id.ivNavLeft, "field 'ivNavLeft'");
    // The click listener is attached to the llNavLeft container, not to ivNavLeft inside it, so
    // taps anywhere in that row reach onViewClicked.
    view = finder.findRequiredView(source, R.id.llNavLeft, "field 'llNavLeft' and method 'onViewClicked'");
    target.llNavLeft = finder.castView(view, R.id.llNavLeft, "field 'llNavLeft'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.navTitle, "field 'navTitle'");
    target.navTitle = finder.castView(view, R.id.navTitle, "field 'navTitle'");
    view = finder.findRequiredView(source, R.id.ivNavRight, "field 'ivNavRight'");
    target.ivNavRight = finder.castView(view, R.id.ivNavRight, "field 'ivNavRight'");
    // As on the left side, the llNavRight container carries the click while ivNavRight is only
    // stored.
    view = finder.findRequiredView(source, R.id.llNavRight, "field 'llNavRight' and method 'onViewClicked'");
    target.llNavRight = finder.castView(view, R.id.llNavRight, "field 'llNavRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // toolbar, collapsBarLayout and appBarLayout are bound as fields only. The activity later
    // reads appBarLayout's layout params to lock dragging of the header.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.collapsBarLayout, "field 'collapsBarLayout'");
    target.collapsBarLayout = finder.castView(view, R.id.collapsBarLayout, "field 'collapsBarLayout'");
    view = finder.findRequiredView(source, R.id.appBarLayout, "field 'appBarLayout'");
    target.appBarLayout = finder.castView(view, R.id.appBarLayout, "field 'appBarLayout'");
    view = finder.findRequiredView(source, R.id.rvCommonRefresh, "field 'rvCommonRefresh'");
    target.rvCommonRefresh = finder.castView(view, R.id.rvCommonRefresh, "field 'rvCommonRefresh'");
    view = finder.findRequiredView(source, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.znzCoordinator, "field 'znzCoordinator'");
    target.znzCoordinator = finder.castView(view, R.id.znzCoordinator, "field 'znzCoordinator'");
    view = finder.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = finder.castView(view, R.id.tvSubmit, "field 'tvSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llBottom, "field 'llBottom'");
    target.llBottom = finder.castView(view, R.id.llBottom, "field 'llBottom'");
    view = finder.findRequiredView(source, R.id.llMiddle, "field 'llMiddle'");
    target.llMiddle = finder.castView(view, R.id.llMiddle, "field 'llMiddle'");
    view = finder.findRequiredView(source, R.id.ivChat, "field 'ivChat' and method 'onViewClicked'");
    target.ivChat = finder.castView(view, R.id.ivChat, "field 'ivChat'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivQuestion, "field 'ivQuestion' and method 'onViewClicked'");
    target.ivQuestion = finder.castView(view, R.id.ivQuestion, "field 'ivQuestion'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llOption, "field 'llOption'");
    target.llOption = finder.castView(view, R.id.llOption, "field 'llOption'");
    view = finder.findRequiredView(source, R.id.ivEdit, "field 'ivEdit'");
    target.ivEdit = finder.castView(view, R.id.ivEdit, "field 'ivEdit'");
    view = finder.findRequiredView(source, R.id.llEdit, "field 'llEdit' and method 'onViewClicked'");
    target.llEdit = finder.castView(view, R.id.llEdit, "field 'llEdit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llOptin1 and llOptin2 have no field on the target, only a click listener, so unbind has
    // nothing to clear for them.
    view = finder.findRequiredView(source, R.id.llOptin1, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llOptin2, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * unbind nulls each field that bind assigned, in the same order. It does not remove the click
   * listeners, which still point at target.
   */
  @Override
  public void unbind(T target) {
    target.znzRemind = null;
    target.llNetworkStatus = null;
    target.ivImage = null;
    target.tvName = null;
    target.tvSchoolName = null;
    target.tvType = null;
    target.tvIntroduce = null;
    target.tvNum = null;
    target.llMember = null;
    target.rvMemberList = null;
    target.tvMenu1 = null;
    target.tvMenu2 = null;
    target.tvMenu3 = null;
    target.ivNavLeft = null;
    target.llNavLeft = null;
    target.navTitle = null;
    target.ivNavRight = null;
    target.llNavRight = null;
    target.toolbar = null;
    target.collapsBarLayout = null;
    target.appBarLayout = null;
    target.rvCommonRefresh = null;
    target.mSwipeRefreshLayout = null;
    target.znzCoordinator = null;
    target.tvSubmit = null;
    target.llBottom = null;
    target.llMiddle = null;
    target.ivChat = null;
    target.ivQuestion = null;
    target.llOption = null;
    target.ivEdit = null;
    target.llEdit = null;
  }
}
