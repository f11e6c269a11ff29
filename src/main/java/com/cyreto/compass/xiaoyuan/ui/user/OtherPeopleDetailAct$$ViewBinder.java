/*
 * Connects an OtherPeopleDetailAct instance to the views of its inflated layout. bind looks up
 * each required view by resource id, casts it to the target field's declared type and stores it.
 * For twelve of those views it also attaches a debounced click listener that forwards to the
 * activity's single onViewClicked handler. unbind reverses only the field side, setting every
 * reference it assigned back to null, so the target's fields hold views only between a bind and
 * the following unbind.
 */
package com.cyreto.compass.xiaoyuan.ui.user;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyreto.compass.xiaoyuan.R;

/**
 * Generic over T so the same binder also serves subclasses of the activity; it writes the fields
 * directly, so they cannot be private in the activity.
 */
public class OtherPeopleDetailAct$$ViewBinder<T extends OtherPeopleDetailAct> implements ButterKnife.ViewBinder<T> {
  /**
   * `source` is what the finder searches for the views; `target` is final because every anonymous
   * listener below captures it.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each setOnClickListener call has to come right
    // after the find of its own view and before the next reassignment.
    View view;
    // findRequiredView throws when the id is absent from the layout, and the quoted text only
    // names the field in that error; because bind stops at the first failure, every field after
    // the missing one stays unset.
    view = finder.findRequiredView(source, R.id.commonTabLayout, "field 'commonTabLayout'");
    // castView converts the found view to the field's declared type, here ZnzTabLayout, and
    // reports a type mismatch using the same description.
    target.commonTabLayout = finder.castView(view, R.id.commonTabLayout, "field 'commonTabLayout'");
    view = finder.findRequiredView(source, R.id.commonViewPager, "field 'commonViewPager'");
    target.commonViewPager = finder.castView(view, R.id.commonViewPager, "field 'commonViewPager'");
    view = finder.findRequiredView(source, R.id.znzRemind, "field 'znzRemind'");
    target.znzRemind = finder.castView(view, R.id.znzRemind, "field 'znzRemind'");
    view = finder.findRequiredView(source, R.id.llNetworkStatus, "field 'llNetworkStatus'");
    target.llNetworkStatus = finder.castView(view, R.id.llNetworkStatus, "field 'llNetworkStatus'");
    // For views that also carry a click handler, the description names both the field and
    // onViewClicked, so a missing view is reported for both uses.
    view = finder.findRequiredView(source, R.id.llFocus, "field 'llFocus' and method 'onViewClicked'");
    target.llFocus = finder.castView(view, R.id.llFocus, "field 'llFocus'");
    // DebouncingOnClickListener drops a click that arrives before the previous one's re-enable has
    // been posted back to the main thread, so a double tap reaches the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view itself; onViewClicked tells callers apart by view.getId(), which
        // is why every listener in this method can share the same body.
        target.onViewClicked(p0);
      }
    });
    // Same field-plus-listener pattern as llFocus. The four counter rows llFocus, llFans,
    // llFangWenLiang and llBangBangTang all end up in one shared branch of onViewClicked.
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
    // The navigation bar views get no listener here; the activity attaches its own click listeners
    // to llNavLeft and llNavRight in code.
    view = finder.findRequiredView(source, R.id.ivNavLeft, "field 'ivNavLeft'");
    target.ivNavLeft = finder.castView(view, R.id.ivNavLeft, "field 'ivNavLeft'");
    view = finder.findRequiredView(source, R.id.llNavLeft, "field 'llNavLeft'");
    target.llNavLeft = finder.castView(view, R.id.llNavLeft, "field 'llNavLeft'");
    view = finder.findRequiredView(source, R.id.navTitle, "field 'navTitle'");
    target.navTitle = finder.castView(view, R.id.navTitle, "field 'navTitle'");
    view = finder.findRequiredView(source, R.id.ivNavRight, "field 'ivNavRight'");
    target.ivNavRight = finder.castView(view, R.id.ivNavRight, "field 'ivNavRight'");
    view = finder.findRequiredView(source, R.id.llNavRight, "field 'llNavRight'");
    target.llNavRight = finder.castView(view, R.id.llNavRight, "field 'llNavRight'");
    // toolbar, collapsBarLayout and appBarLayout work together in the activity's scroll-offset
    // listener, which recolors the toolbar.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.collapsBarLayout, "field 'collapsBarLayout'");
    target.collapsBarLayout = finder.castView(view, R.id.collapsBarLayout, "field 'collapsBarLayout'");
    view = finder.findRequiredView(source, R.id.appBarLayout, "field 'appBarLayout'");
    target.appBarLayout = finder.castView(view, R.id.appBarLayout, "field 'appBarLayout'");
    view = finder.findRequiredView(source, R.id.znzCoordinator, "field 'znzCoordinator'");
    target.znzCoordinator = finder.castView(view, R.id.znzCoordinator, "field 'znzCoordinator'");
    // ivHeader is the only image in the header group with a handler; the activity uses that click
    // to preview the avatar.
    view = finder.findRequiredView(source, R.id.ivHeader, "field 'ivHeader' and method 'onViewClicked'");
    target.ivHeader = finder.castView(view, R.id.ivHeader, "field 'ivHeader'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    view = finder.findRequiredView(source, R.id.rvRecycler, "field 'rvRecycler'");
    target.rvRecycler = finder.castView(view, R.id.rvRecycler, "field 'rvRecycler'");
    // llCircle is both clickable here and shown or hidden by the activity, depending on whether
    // the circle list came back empty.
    view = finder.findRequiredView(source, R.id.llCircle, "field 'llCircle' and method 'onViewClicked'");
    target.llCircle = finder.castView(view, R.id.llCircle, "field 'llCircle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ivChat, "field 'ivChat' and method 'onViewClicked'");
    target.ivChat = finder.castView(view, R.id.ivChat, "field 'ivChat'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ivQuestion only opens a popup; the question request itself is sent from that popup's
    // callback in the activity.
    view = finder.findRequiredView(source, R.id.ivQuestion, "field 'ivQuestion' and method 'onViewClicked'");
    target.ivQuestion = finder.castView(view, R.id.ivQuestion, "field 'ivQuestion'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llOption has no handler of its own; the activity toggles its visibility, while llOptin1 and
    // llOptin2 below carry the clicks.
    view = finder.findRequiredView(source, R.id.llOption, "field 'llOption'");
    target.llOption = finder.castView(view, R.id.llOption, "field 'llOption'");
    view = finder.findRequiredView(source, R.id.ivImage, "field 'ivImage'");
    target.ivImage = finder.castView(view, R.id.ivImage, "field 'ivImage'");
    view = finder.findRequiredView(source, R.id.tvEmotion, "field 'tvEmotion'");
    target.tvEmotion = finder.castView(view, R.id.tvEmotion, "field 'tvEmotion'");
    view = finder.findRequiredView(source, R.id.tvConstellation, "field 'tvConstellation'");
    target.tvConstellation = finder.castView(view, R.id.tvConstellation, "field 'tvConstellation'");
    view = finder.findRequiredView(source, R.id.tvAddress, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tvAddress, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.tvPerfect, "field 'tvPerfect'");
    target.tvPerfect = finder.castView(view, R.id.tvPerfect, "field 'tvPerfect'");
    view = finder.findRequiredView(source, R.id.ivApprove, "field 'ivApprove'");
    target.ivApprove = finder.castView(view, R.id.ivApprove, "field 'ivApprove'");
    view = finder.findRequiredView(source, R.id.ivSex, "field 'ivSex'");
    target.ivSex = finder.castView(view, R.id.ivSex, "field 'ivSex'");
    // llOptin1 drives follow and unfollow in the activity, and llOptin2 shares the chat branch
    // with ivChat.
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
    view = finder.findRequiredView(source, R.id.tvFocusOption, "field 'tvFocusOption'");
    target.tvFocusOption = finder.castView(view, R.id.tvFocusOption, "field 'tvFocusOption'");
    view = finder.findRequiredView(source, R.id.ivShare, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = finder.castView(view, R.id.ivShare, "field 'ivShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.llMenu, "field 'llMenu'");
    target.llMenu = finder.castView(view, R.id.llMenu, "field 'llMenu'");
    view = finder.findRequiredView(source, R.id.tvScore, "field 'tvScore'");
    target.tvScore = finder.castView(view, R.id.tvScore, "field 'tvScore'");
    view = finder.findRequiredView(source, R.id.llScore, "field 'llScore'");
    target.llScore = finder.castView(view, R.id.llScore, "field 'llScore'");
    view = finder.findRequiredView(source, R.id.ivLevel, "field 'ivLevel'");
    target.ivLevel = finder.castView(view, R.id.ivLevel, "field 'ivLevel'");
    view = finder.findRequiredView(source, R.id.tvLevel, "field 'tvLevel'");
    target.tvLevel = finder.castView(view, R.id.tvLevel, "field 'tvLevel'");
    // ivBottle receives an animated image from the activity and also this click listener.
    view = finder.findRequiredView(source, R.id.ivBottle, "field 'ivBottle' and method 'onViewClicked'");
    target.ivBottle = finder.castView(view, R.id.ivBottle, "field 'ivBottle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tagView's declared type is InterestView, so the cast fails at bind time if the layout uses a
    // different view class.
    view = finder.findRequiredView(source, R.id.tagView, "field 'tagView'");
    target.tagView = finder.castView(view, R.id.tagView, "field 'tagView'");
    view = finder.findRequiredView(source, R.id.llInterest, "field 'llInterest'");
    target.llInterest = finder.castView(view, R.id.llInterest, "field 'llInterest'");
  }

  /**
   * Clears exactly the fields set in bind, in the same order. It does no lookups, so it needs no
   * finder and cannot fail on a missing view.
   */
  @Override
  public void unbind(T target) {
    // Once this runs, activity code reading these fields sees null; the activity's asynchronous
    // callbacks check llMenu and toolbar for null before touching views.
    target.commonTabLayout = null;
    target.commonViewPager = null;
    target.znzRemind = null;
    target.llNetworkStatus = null;
    target.llFocus = null;
    target.llFans = null;
    target.llFangWenLiang = null;
    target.llBangBangTang = null;
    target.ivNavLeft = null;
    target.llNavLeft = null;
    target.navTitle = null;
    target.ivNavRight = null;
    target.llNavRight = null;
    target.toolbar = null;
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
    target.rvRecycler = null;
    target.llCircle = null;
    target.ivChat = null;
    target.ivQuestion = null;
    target.llOption = null;
    target.ivImage = null;
    target.tvEmotion = null;
    target.tvConstellation = null;
    target.tvAddress = null;
    target.tvPerfect = null;
    target.ivApprove = null;
    target.ivSex = null;
    target.llOptin1 = null;
    target.llOptin2 = null;
    target.tvFocusOption = null;
    target.ivShare = null;
    target.llMenu = null;
    target.tvScore = null;
    target.llScore = null;
    target.ivLevel = null;
    target.tvLevel = null;
    target.ivBottle = null;
    target.tagView = null;
    target.llInterest = null;
  }
}
