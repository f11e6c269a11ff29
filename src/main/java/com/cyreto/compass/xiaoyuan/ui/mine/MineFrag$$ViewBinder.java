/*
 * Wires MineFrag's fields and click handling to the views of a layout that has already been
 * inflated. bind looks up each view id under source, casts the view to the field's declared type
 * and stores it on the target. For the views that react to taps, it also installs a listener that
 * forwards the tapped view to target.onViewClicked, which then branches on the view id. unbind is
 * the counterpart and clears the same fields, so it only makes sense after bind, once the views
 * are no longer to be used.
 */
package com.cyreto.compass.xiaoyuan.ui.mine;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyreto.compass.xiaoyuan.R;

/**
 * T is bounded by MineFrag so its fields and onViewClicked can be reached directly. Those fields
 * must therefore not be private in MineFrag, since this class assigns them from outside.
 */
public class MineFrag$$ViewBinder<T extends com.cyreto.compass.xiaoyuan.ui.mine.MineFrag> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each listener is attached to the view just found
    // before the next lookup overwrites view.
    View view;
    view = finder.findRequiredView(source, R.id.commonTabLayout, "field 'commonTabLayout'");
    // castView checks the view against the field's type, so a layout that puts a different widget
    // class under commonTabLayout fails here rather than at first use.
    target.commonTabLayout = finder.castView(view, R.id.commonTabLayout, "field 'commonTabLayout'");
    view = finder.findRequiredView(source, R.id.commonViewPager, "field 'commonViewPager'");
    target.commonViewPager = finder.castView(view, R.id.commonViewPager, "field 'commonViewPager'");
    view = finder.findRequiredView(source, R.id.znzRemind, "field 'znzRemind'");
    target.znzRemind = finder.castView(view, R.id.znzRemind, "field 'znzRemind'");
    view = finder.findRequiredView(source, R.id.llNetworkStatus, "field 'llNetworkStatus'");
    target.llNetworkStatus = finder.castView(view, R.id.llNetworkStatus, "field 'llNetworkStatus'");
    // The description names both the field and onViewClicked because this view is used twice, as a
    // field and as a click source, so the error for a missing id points to both.
    view = finder.findRequiredView(source, R.id.llFocus, "field 'llFocus' and method 'onViewClicked'");
    target.llFocus = finder.castView(view, R.id.llFocus, "field 'llFocus'");
    // ButterKnife's DebouncingOnClickListener keeps one switch shared by every instance. After a
    // click it turns off and is turned back on by a runnable posted to the view, so a second tap
    // on this or any other bound view before that runnable runs never reaches doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is declared final so the anonymous listener can capture it; the listener keeps
        // referring to this fragment for as long as the view holds the listener.
        target.onViewClicked(p0);
      }
    });
    // llFans, like llFocus above and the two rows after it, leads to the same list screen in
    // MineFrag; only the from label put into the bundle differs.
    view = finder.findRequiredView(source, R.id.llFans, "field 'llFans' and method 'onViewClicked'");
    target.llFans = finder.castView(view, R.id.llFans, "field 'llFans'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llFangWenLiang, "field 'llFangWenLiang' and method 'onViewClicked'");
    target.llFangWenLiang = finder.castView(view, R.id.llFangWenLiang, "field 'llFangWenLiang'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llBangBangTang, "field 'llBangBangTang' and method 'onViewClicked'");
    target.llBangBangTang = finder.castView(view, R.id.llBangBangTang, "field 'llBangBangTang'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.collapsBarLayout, "field 'collapsBarLayout'");
    target.collapsBarLayout = finder.castView(view, R.id.collapsBarLayout, "field 'collapsBarLayout'");
    view = finder.findRequiredView(source, R.id.appBarLayout, "field 'appBarLayout'");
    target.appBarLayout = finder.castView(view, R.id.appBarLayout, "field 'appBarLayout'");
    view = finder.findRequiredView(source, R.id.znzCoordinator, "field 'znzCoordinator'");
    target.znzCoordinator = finder.castView(view, R.id.znzCoordinator, "field 'znzCoordinator'");
    // Every listener forwards to the single onViewClicked, which dispatches on getId(), so a new
    // tappable view needs a new case there as well as a listener here.
    view = finder.findRequiredView(source, R.id.ivHeader, "field 'ivHeader' and method 'onViewClicked'");
    target.ivHeader = finder.castView(view, R.id.ivHeader, "field 'ivHeader'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The text views from tvName to tvSchool are display targets filled from the profile response
    // in MineFrag.requestInfo; none of them takes taps.
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tvDes, "field 'tvDes'");
    target.tvDes = finder.castView(view, R.id.tvDes, "field 'tvDes'");
    view = finder.findRequiredView(source, R.id.tvFocus, "field 'tvFocus'");
    target.tvFocus = finder.castView(view, R.id.tvFocus, "field 'tvFocus'");
    view = finder.findRequiredView(source, R.id.tvFans, "field 'tvFans'");
    target.tvFans = finder.castView(view, R.id.tvFans, "field 'tvFans'");
    view = finder.findRequiredView(source, R.id.tvViewCount, "field 'tvViewCount'");
    target.tvViewCount = finder.castView(view, R.id.tvViewCount, "field 'tvViewCount'");
    view = finder.findRequiredView(source, R.id.tvBangBangTang, "field 'tvBangBangTang'");
    target.tvBangBangTang = finder.castView(view, R.id.tvBangBangTang, "field 'tvBangBangTang'");
    view = finder.findRequiredView(source, R.id.tvSchool, "field 'tvSchool'");
    target.tvSchool = finder.castView(view, R.id.tvSchool, "field 'tvSchool'");
    view = finder.findRequiredView(source, R.id.tvQuestion, "field 'tvQuestion' and method 'onViewClicked'");
    target.tvQuestion = finder.castView(view, R.id.tvQuestion, "field 'tvQuestion'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llAnswer, "field 'llAnswer' and method 'onViewClicked'");
    target.llAnswer = finder.castView(view, R.id.llAnswer, "field 'llAnswer'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llQuestion, "field 'llQuestion'");
    target.llQuestion = finder.castView(view, R.id.llQuestion, "field 'llQuestion'");
    // tvEmotion, tvConstellation and tvAddress are only made visible by MineFrag once their
    // profile value is non-blank; binding itself does not touch visibility.
    view = finder.findRequiredView(source, R.id.tvEmotion, "field 'tvEmotion'");
    target.tvEmotion = finder.castView(view, R.id.tvEmotion, "field 'tvEmotion'");
    view = finder.findRequiredView(source, R.id.tvConstellation, "field 'tvConstellation'");
    target.tvConstellation = finder.castView(view, R.id.tvConstellation, "field 'tvConstellation'");
    view = finder.findRequiredView(source, R.id.tvAddress, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tvAddress, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.ivImage, "field 'ivImage'");
    target.ivImage = finder.castView(view, R.id.ivImage, "field 'ivImage'");
    view = finder.findRequiredView(source, R.id.tvBackgroud, "field 'tvBackgroud' and method 'onViewClicked'");
    target.tvBackgroud = finder.castView(view, R.id.tvBackgroud, "field 'tvBackgroud'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivShare, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = finder.castView(view, R.id.ivShare, "field 'ivShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivNavRight, "field 'ivNavRight' and method 'onViewClicked'");
    target.ivNavRight = finder.castView(view, R.id.ivNavRight, "field 'ivNavRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivNavRight2, "field 'ivNavRight2' and method 'onViewClicked'");
    target.ivNavRight2 = finder.castView(view, R.id.ivNavRight2, "field 'ivNavRight2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llNavRight gets no listener, unlike ivNavRight and ivNavRight2 just above, which
    // onViewClicked routes to two different screens.
    view = finder.findRequiredView(source, R.id.llNavRight, "field 'llNavRight'");
    target.llNavRight = finder.castView(view, R.id.llNavRight, "field 'llNavRight'");
    // llApprove stays a plain field; the approval badge that MineFrag shows or hides is ivApprove,
    // bound a few lookups later.
    view = finder.findRequiredView(source, R.id.llApprove, "field 'llApprove'");
    target.llApprove = finder.castView(view, R.id.llApprove, "field 'llApprove'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tvPerfect, "field 'tvPerfect'");
    target.tvPerfect = finder.castView(view, R.id.tvPerfect, "field 'tvPerfect'");
    view = finder.findRequiredView(source, R.id.ivApprove, "field 'ivApprove'");
    target.ivApprove = finder.castView(view, R.id.ivApprove, "field 'ivApprove'");
    view = finder.findRequiredView(source, R.id.ivSex, "field 'ivSex'");
    target.ivSex = finder.castView(view, R.id.ivSex, "field 'ivSex'");
    view = finder.findRequiredView(source, R.id.ivEdit, "field 'ivEdit' and method 'onViewClicked'");
    target.ivEdit = finder.castView(view, R.id.ivEdit, "field 'ivEdit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ivNavLeft is bound without a listener; backing out goes through llBack below instead, which
    // onViewClicked turns into finish().
    view = finder.findRequiredView(source, R.id.ivNavLeft, "field 'ivNavLeft'");
    target.ivNavLeft = finder.castView(view, R.id.ivNavLeft, "field 'ivNavLeft'");
    view = finder.findRequiredView(source, R.id.llBack, "field 'llBack' and method 'onViewClicked'");
    target.llBack = finder.castView(view, R.id.llBack, "field 'llBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tvScore, "field 'tvScore'");
    target.tvScore = finder.castView(view, R.id.tvScore, "field 'tvScore'");
    view = finder.findRequiredView(source, R.id.llScore, "field 'llScore' and method 'onViewClicked'");
    target.llScore = finder.castView(view, R.id.llScore, "field 'llScore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvSign is also a text target: MineFrag writes the sign-in state into it and sends a sign-in
    // request when it is tapped.
    view = finder.findRequiredView(source, R.id.tvSign, "field 'tvSign' and method 'onViewClicked'");
    target.tvSign = finder.castView(view, R.id.tvSign, "field 'tvSign'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivLevel, "field 'ivLevel'");
    target.ivLevel = finder.castView(view, R.id.ivLevel, "field 'ivLevel'");
    view = finder.findRequiredView(source, R.id.tvLevel, "field 'tvLevel'");
    target.tvLevel = finder.castView(view, R.id.tvLevel, "field 'tvLevel'");
    view = finder.findRequiredView(source, R.id.ivBottle, "field 'ivBottle' and method 'onViewClicked'");
    target.ivBottle = finder.castView(view, R.id.ivBottle, "field 'ivBottle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivEditInterest, "field 'ivEditInterest' and method 'onViewClicked'");
    target.ivEditInterest = finder.castView(view, R.id.ivEditInterest, "field 'ivEditInterest'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tagView's declared type in MineFrag is InterestView, so castView here requires the layout to
    // use that widget class under this id.
    view = finder.findRequiredView(source, R.id.tagView, "field 'tagView'");
    target.tagView = finder.castView(view, R.id.tagView, "field 'tagView'");
    view = finder.findRequiredView(source, R.id.llInterest, "field 'llInterest'");
    target.llInterest = finder.castView(view, R.id.llInterest, "field 'llInterest'");
  }

  /**
   * Sets every field that bind assigned back to null so the fragment stops holding the old view
   * tree. The click listeners set in bind stay on the views. MineFrag reaches this through
   * ButterKnife.unbind in onDestroyView, after its own super call.
   */
  @Override
  public void unbind(T target) {
    target.commonTabLayout = null;
    target.commonViewPager = null;
    target.znzRemind = null;
    target.llNetworkStatus = null;
    target.llFocus = null;
    target.llFans = null;
    target.llFangWenLiang = null;
    target.llBangBangTang = null;
    target.collapsBarLayout = null;
    target.appBarLayout = null;
    target.znzCoordinator = null;
    target.ivHeader = null;
    target.tvName = null;
    target.tvDes = null;
    target.tvFocus = null;
    target.tvFans = null;
    target.tvViewCount = null;
    target.tvBangBangTang = null;
    target.tvSchool = null;
    target.tvQuestion = null;
    target.llAnswer = null;
    target.llQuestion = null;
    target.tvEmotion = null;
    target.tvConstellation = null;
    target.tvAddress = null;
    target.ivImage = null;
    target.tvBackgroud = null;
    target.ivShare = null;
    target.ivNavRight = null;
    target.ivNavRight2 = null;
    target.llNavRight = null;
    target.llApprove = null;
    target.toolbar = null;
    target.tvPerfect = null;
    target.ivApprove = null;
    target.ivSex = null;
    target.ivEdit = null;
    target.ivNavLeft = null;
    target.llBack = null;
    target.tvScore = null;
    target.llScore = null;
    target.tvSign = null;
    target.ivLevel = null;
    target.tvLevel = null;
    target.ivBottle = null;
    target.ivEditInterest = null;
    target.tagView = null;
    target.llInterest = null;
  }
}
