/*
 * Connects BottleAnswerAct's view fields and its click handler to the views of the current layout;
 * ButterKnife.bind finds this class by the $$ViewBinder suffix on the target's class name. bind
 * looks up each of the 25 ids in source, casts the view to its field's type and stores it on the
 * target. Seven of those views also get a listener that hands the click to target.onViewClicked,
 * which tells them apart by id. unbind sets the same 25 fields back to null, so it pairs with an
 * earlier bind on the same target.
 */
package com.cyreto.compass.xiaoyuan.ui.bottle;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyreto.compass.xiaoyuan.R;

/**
 * Generic over T, so the binder also serves subclasses of BottleAnswerAct; because it writes the
 * fields directly, they must not be private.
 */
public class BottleAnswerAct$$ViewBinder<T extends com.cyreto.compass.xiaoyuan.ui.bottle.BottleAnswerAct> implements ButterKnife.ViewBinder<T> {
  /**
   * finder hides whether source is an activity, a view or a dialog; findRequiredView throws with
   * the quoted description when an id is absent, so a layout lacking any of these ids fails here
   * rather than leaving a null field behind.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup and each lookup overwrites it, so a listener has to be
    // attached right after its own lookup, before the next assignment.
    View view;
    view = finder.findRequiredView(source, R.id.znzToolBar, "field 'znzToolBar'");
    target.znzToolBar = finder.castView(view, R.id.znzToolBar, "field 'znzToolBar'");
    view = finder.findRequiredView(source, R.id.lineNav, "field 'lineNav'");
    // lineNav is declared as a plain View, so the found view is stored without castView.
    target.lineNav = view;
    view = finder.findRequiredView(source, R.id.znzRemind, "field 'znzRemind'");
    target.znzRemind = finder.castView(view, R.id.znzRemind, "field 'znzRemind'");
    view = finder.findRequiredView(source, R.id.llNetworkStatus, "field 'llNetworkStatus'");
    target.llNetworkStatus = finder.castView(view, R.id.llNetworkStatus, "field 'llNetworkStatus'");
    // The description names both the field and the handler, so an error for a missing ivImage
    // reports both uses of the id.
    view = finder.findRequiredView(source, R.id.ivImage, "field 'ivImage' and method 'onViewClicked'");
    target.ivImage = finder.castView(view, R.id.ivImage, "field 'ivImage'");
    // The anonymous listener captures the final target and passes on the clicked view;
    // DebouncingOnClickListener drops clicks that arrive too quickly after one it has just
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivSex, "field 'ivSex'");
    target.ivSex = finder.castView(view, R.id.ivSex, "field 'ivSex'");
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName' and method 'onViewClicked'");
    target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
    // Same forwarding as for ivImage; all seven clickable views share one handler, which does
    // nothing while the activity's bean is still null.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivApprove, "field 'ivApprove'");
    target.ivApprove = finder.castView(view, R.id.ivApprove, "field 'ivApprove'");
    view = finder.findRequiredView(source, R.id.ivLevel, "field 'ivLevel'");
    target.ivLevel = finder.castView(view, R.id.ivLevel, "field 'ivLevel'");
    view = finder.findRequiredView(source, R.id.tvLevel, "field 'tvLevel'");
    target.tvLevel = finder.castView(view, R.id.tvLevel, "field 'tvLevel'");
    view = finder.findRequiredView(source, R.id.tvSchoolName, "field 'tvSchoolName' and method 'onViewClicked'");
    target.tvSchoolName = finder.castView(view, R.id.tvSchoolName, "field 'tvSchoolName'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tvTime, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.ivFocus, "field 'ivFocus' and method 'onViewClicked'");
    target.ivFocus = finder.castView(view, R.id.ivFocus, "field 'ivFocus'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivBala, "field 'ivBala' and method 'onViewClicked'");
    target.ivBala = finder.castView(view, R.id.ivBala, "field 'ivBala'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivOpen, "field 'ivOpen'");
    target.ivOpen = finder.castView(view, R.id.ivOpen, "field 'ivOpen'");
    view = finder.findRequiredView(source, R.id.llUserInfo, "field 'llUserInfo'");
    target.llUserInfo = finder.castView(view, R.id.llUserInfo, "field 'llUserInfo'");
    view = finder.findRequiredView(source, R.id.tvTag, "field 'tvTag'");
    target.tvTag = finder.castView(view, R.id.tvTag, "field 'tvTag'");
    view = finder.findRequiredView(source, R.id.llTag, "field 'llTag'");
    target.llTag = finder.castView(view, R.id.llTag, "field 'llTag'");
    // Both RecyclerViews are only bound here; their layout managers and adapters are set once the
    // detail response arrives in loadDataFromServer.
    view = finder.findRequiredView(source, R.id.rvTips, "field 'rvTips'");
    target.rvTips = finder.castView(view, R.id.rvTips, "field 'rvTips'");
    view = finder.findRequiredView(source, R.id.rvRecycler, "field 'rvRecycler'");
    target.rvRecycler = finder.castView(view, R.id.rvRecycler, "field 'rvRecycler'");
    // The option rows keep these listeners even after the activity disables them; a disabled View
    // does not deliver clicks, so setEnabled(false) is what blocks further submits.
    view = finder.findRequiredView(source, R.id.llOptin1, "field 'llOptin1' and method 'onViewClicked'");
    target.llOptin1 = finder.castView(view, R.id.llOptin1, "field 'llOptin1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llOptin2, "field 'llOptin2' and method 'onViewClicked'");
    target.llOptin2 = finder.castView(view, R.id.llOptin2, "field 'llOptin2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llMenu, "field 'llMenu'");
    target.llMenu = finder.castView(view, R.id.llMenu, "field 'llMenu'");
    view = finder.findRequiredView(source, R.id.tvOption1, "field 'tvOption1'");
    target.tvOption1 = finder.castView(view, R.id.tvOption1, "field 'tvOption1'");
    view = finder.findRequiredView(source, R.id.tvOption2, "field 'tvOption2'");
    target.tvOption2 = finder.castView(view, R.id.tvOption2, "field 'tvOption2'");
  }

  /**
   * Clears every field that bind set, so the activity no longer holds its views; the click
   * listeners stay attached to the views themselves, and code that reads these fields after this
   * sees null.
   */
  @Override
  public void unbind(T target) {
    target.znzToolBar = null;
    target.lineNav = null;
    target.znzRemind = null;
    target.llNetworkStatus = null;
    target.ivImage = null;
    target.ivSex = null;
    target.tvName = null;
    target.ivApprove = null;
    target.ivLevel = null;
    target.tvLevel = null;
    target.tvSchoolName = null;
    target.tvTime = null;
    target.ivFocus = null;
    target.ivBala = null;
    target.ivOpen = null;
    target.llUserInfo = null;
    target.tvTag = null;
    target.llTag = null;
    target.rvTips = null;
    target.rvRecycler = null;
    target.llOptin1 = null;
    target.llOptin2 = null;
    target.llMenu = null;
    target.tvOption1 = null;
    target.tvOption2 = null;
  }
}
