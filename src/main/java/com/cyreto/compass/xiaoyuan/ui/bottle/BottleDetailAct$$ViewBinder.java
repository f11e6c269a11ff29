/*
 * Connects the bottle detail screen's fields to the views in its layout and routes its clickable
 * views to one click handler. bind walks the fields in a fixed sequence. For each one it looks the
 * view up by id as a required view, casts it to the field's type and assigns it into the target.
 * For seven of them it also attaches a debouncing listener that forwards to the target's
 * onViewClicked. unbind sets all the same fields back to null, so it belongs after bind, and the
 * target has no view references until bind runs again.
 */
package com.cyreto.compass.xiaoyuan.ui.bottle;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.cyreto.compass.xiaoyuan.R;
import com.cyreto.compass.xiaoyuan.view.nine.NineImageLayout;
import com.cyreto.compass.znzlibray.views.CoordinatorLayoutWithLoading;
import com.cyreto.compass.znzlibray.views.ZnzRemind;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;
import com.cyreto.compass.znzlibray.views.znztablayout.ZnzTabLayout;

/**
 * The type bound lets this binder serve BottleDetailAct or any subclass of it. It writes the
 * target's fields directly, so those fields must stay non-private and this class must stay in the
 * same package.
 */
public class BottleDetailAct$$ViewBinder<T extends BottleDetailAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local holds each looked-up view just long enough to cast it and, where needed, attach a
    // click listener, then is reused for the next id.
    View view;
    // A required lookup fails with an exception if the id is not present in the inflated layout,
    // and the quoted text names the field in that error. A layout edit that drops an id therefore
    // breaks binding here rather than leaving a null field.
    view = finder.findRequiredView(source, R.id.znzRemind, "field 'znzRemind'");
    // The cast checks the found view against ZnzRemind and fails with the same field text if the
    // layout declares another class. A field's type and its XML tag must change together.
    target.znzRemind = (ZnzRemind) finder.castView(view, R.id.znzRemind, "field 'znzRemind'");
    view = finder.findRequiredView(source, R.id.llNetworkStatus, "field 'llNetworkStatus'");
    target.llNetworkStatus = (LinearLayout) finder.castView(view, R.id.llNetworkStatus, "field 'llNetworkStatus'");
    // The description names both the field and onViewClicked because this one view feeds both; the
    // text only appears in the failure message.
    view = finder.findRequiredView(source, R.id.ivImage, "field 'ivImage' and method 'onViewClicked'");
    target.ivImage = (HttpImageView) finder.castView(view, R.id.ivImage, "field 'ivImage'");
    // Every clickable view gets its own listener instance, but each one calls the same
    // onViewClicked, which tells the views apart by id. The debouncing base class drops any
    // further click on any debounced view until a re-enable step it posts to the main thread has
    // run. This applies on top of the activity's own fast-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivSex, "field 'ivSex'");
    target.ivSex = (ImageView) finder.castView(view, R.id.ivSex, "field 'ivSex'");
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = (TextView) finder.castView(view, R.id.tvName, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.ivApprove, "field 'ivApprove'");
    target.ivApprove = (ImageView) finder.castView(view, R.id.ivApprove, "field 'ivApprove'");
    view = finder.findRequiredView(source, R.id.ivLevel, "field 'ivLevel'");
    target.ivLevel = (ImageView) finder.castView(view, R.id.ivLevel, "field 'ivLevel'");
    view = finder.findRequiredView(source, R.id.tvLevel, "field 'tvLevel'");
    target.tvLevel = (TextView) finder.castView(view, R.id.tvLevel, "field 'tvLevel'");
    view = finder.findRequiredView(source, R.id.tvSchoolName, "field 'tvSchoolName'");
    target.tvSchoolName = (TextView) finder.castView(view, R.id.tvSchoolName, "field 'tvSchoolName'");
    view = finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
    target.tvTime = (TextView) finder.castView(view, R.id.tvTime, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.ivFocus, "field 'ivFocus' and method 'onViewClicked'");
    target.ivFocus = (ImageView) finder.castView(view, R.id.ivFocus, "field 'ivFocus'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivOpen, "field 'ivOpen'");
    target.ivOpen = (ImageView) finder.castView(view, R.id.ivOpen, "field 'ivOpen'");
    view = finder.findRequiredView(source, R.id.llUserInfo, "field 'llUserInfo'");
    target.llUserInfo = (LinearLayout) finder.castView(view, R.id.llUserInfo, "field 'llUserInfo'");
    view = finder.findRequiredView(source, R.id.tvTag, "field 'tvTag'");
    target.tvTag = (TextView) finder.castView(view, R.id.tvTag, "field 'tvTag'");
    view = finder.findRequiredView(source, R.id.tvContent, "field 'tvContent'");
    // tvContent must be the library's ExpandableTextView in the layout, since the activity calls
    // its setContent and link-listener methods.
    target.tvContent = (ExpandableTextView) finder.castView(view, R.id.tvContent, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.nineGird, "field 'nineGird'");
    target.nineGird = (NineImageLayout) finder.castView(view, R.id.nineGird, "field 'nineGird'");
    view = finder.findRequiredView(source, R.id.rvQues, "field 'rvQues'");
    target.rvQues = (RecyclerView) finder.castView(view, R.id.rvQues, "field 'rvQues'");
    view = finder.findRequiredView(source, R.id.ivNavLeft, "field 'ivNavLeft'");
    target.ivNavLeft = (ImageView) finder.castView(view, R.id.ivNavLeft, "field 'ivNavLeft'");
    view = finder.findRequiredView(source, R.id.llNavLeft, "field 'llNavLeft'");
    target.llNavLeft = (LinearLayout) finder.castView(view, R.id.llNavLeft, "field 'llNavLeft'");
    view = finder.findRequiredView(source, R.id.navTitle, "field 'navTitle'");
    target.navTitle = (TextView) finder.castView(view, R.id.navTitle, "field 'navTitle'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.collapsBarLayout, "field 'collapsBarLayout'");
    target.collapsBarLayout = (CollapsingToolbarLayout) finder.castView(view, R.id.collapsBarLayout, "field 'collapsBarLayout'");
    view = finder.findRequiredView(source, R.id.appBarLayout, "field 'appBarLayout'");
    target.appBarLayout = (AppBarLayout) finder.castView(view, R.id.appBarLayout, "field 'appBarLayout'");
    view = finder.findRequiredView(source, R.id.znzCoordinator, "field 'znzCoordinator'");
    target.znzCoordinator = (CoordinatorLayoutWithLoading) finder.castView(view, R.id.znzCoordinator, "field 'znzCoordinator'");
    // ivSend is the only path that submits the text typed into the comment box; that box is not
    // bound here and is found by id in the activity.
    view = finder.findRequiredView(source, R.id.ivSend, "field 'ivSend' and method 'onViewClicked'");
    target.ivSend = (ImageView) finder.castView(view, R.id.ivSend, "field 'ivSend'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llBottom, "field 'llBottom'");
    target.llBottom = (LinearLayout) finder.castView(view, R.id.llBottom, "field 'llBottom'");
    view = finder.findRequiredView(source, R.id.commonTabLayout, "field 'commonTabLayout'");
    target.commonTabLayout = (ZnzTabLayout) finder.castView(view, R.id.commonTabLayout, "field 'commonTabLayout'");
    view = finder.findRequiredView(source, R.id.commonViewPager, "field 'commonViewPager'");
    target.commonViewPager = (ViewPager) finder.castView(view, R.id.commonViewPager, "field 'commonViewPager'");
    view = finder.findRequiredView(source, R.id.rvTips, "field 'rvTips'");
    target.rvTips = (RecyclerView) finder.castView(view, R.id.rvTips, "field 'rvTips'");
    view = finder.findRequiredView(source, R.id.tvFocusOption, "field 'tvFocusOption'");
    target.tvFocusOption = (TextView) finder.castView(view, R.id.tvFocusOption, "field 'tvFocusOption'");
    // llOptin1 leads to the chat screen; its sibling llOptin2 below is bound as a field only and
    // gets no listener.
    view = finder.findRequiredView(source, R.id.llOptin1, "field 'llOptin1' and method 'onViewClicked'");
    target.llOptin1 = (LinearLayout) finder.castView(view, R.id.llOptin1, "field 'llOptin1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llOptin2, "field 'llOptin2'");
    target.llOptin2 = (LinearLayout) finder.castView(view, R.id.llOptin2, "field 'llOptin2'");
    view = finder.findRequiredView(source, R.id.llMenu, "field 'llMenu'");
    target.llMenu = (LinearLayout) finder.castView(view, R.id.llMenu, "field 'llMenu'");
    // ivBala's click leads to a request whose success shows a popup anchored on this same view.
    view = finder.findRequiredView(source, R.id.ivBala, "field 'ivBala' and method 'onViewClicked'");
    target.ivBala = (ImageView) finder.castView(view, R.id.ivBala, "field 'ivBala'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llQuestionSubmit, "field 'llQuestionSubmit' and method 'onViewClicked'");
    target.llQuestionSubmit = (LinearLayout) finder.castView(view, R.id.llQuestionSubmit, "field 'llQuestionSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvTousu, "field 'tvTousu' and method 'onViewClicked'");
    target.tvTousu = (TextView) finder.castView(view, R.id.tvTousu, "field 'tvTousu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llDelete gets no listener here. The activity attaches its own after the bottle data loads,
    // and only when the bottle belongs to the current user.
    view = finder.findRequiredView(source, R.id.llDelete, "field 'llDelete'");
    target.llDelete = (LinearLayout) finder.castView(view, R.id.llDelete, "field 'llDelete'");
    view = finder.findRequiredView(source, R.id.llTag, "field 'llTag'");
    target.llTag = (LinearLayout) finder.castView(view, R.id.llTag, "field 'llTag'");
    view = finder.findRequiredView(source, R.id.llContent, "field 'llContent'");
    target.llContent = (LinearLayout) finder.castView(view, R.id.llContent, "field 'llContent'");
    view = finder.findRequiredView(source, R.id.llTypeContent, "field 'llTypeContent'");
    target.llTypeContent = (LinearLayout) finder.castView(view, R.id.llTypeContent, "field 'llTypeContent'");
    view = finder.findRequiredView(source, R.id.llTypeUser, "field 'llTypeUser'");
    target.llTypeUser = (LinearLayout) finder.castView(view, R.id.llTypeUser, "field 'llTypeUser'");
  }

  /**
   * Clears the same fields that bind set, in the same sequence. Code that touches these fields
   * after unbind finds them null, and each field added to bind needs a matching line here.
   */
  @Override
  public void unbind(T target) {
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
    target.ivOpen = null;
    target.llUserInfo = null;
    target.tvTag = null;
    target.tvContent = null;
    target.nineGird = null;
    target.rvQues = null;
    target.ivNavLeft = null;
    target.llNavLeft = null;
    target.navTitle = null;
    target.toolbar = null;
    target.collapsBarLayout = null;
    target.appBarLayout = null;
    target.znzCoordinator = null;
    target.ivSend = null;
    target.llBottom = null;
    target.commonTabLayout = null;
    target.commonViewPager = null;
    target.rvTips = null;
    target.tvFocusOption = null;
    target.llOptin1 = null;
    target.llOptin2 = null;
    target.llMenu = null;
    target.ivBala = null;
    target.llQuestionSubmit = null;
    target.tvTousu = null;
    target.llDelete = null;
    target.llTag = null;
    target.llContent = null;
    target.llTypeContent = null;
    target.llTypeUser = null;
  }
}
