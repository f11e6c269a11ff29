/*
 * Connects StateDetailAct's view fields to the views of its layout and wires the clickable ones to
 * the activity's single click handler. bind looks up each id in source through the finder, casts
 * the view to the field's declared type and stores it on target. For eight of the ids it also
 * installs a debouncing listener that forwards the clicked view to target.onViewClicked, which
 * then dispatches on the view id. unbind sets the same fields back to null. bind must run after
 * the layout has been set on source, and the activity's view fields hold views only between bind
 * and unbind.
 */
package com.cyreto.compass.xiaoyuan.ui.home.state;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.view.ViewPager;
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
 * The type parameter lets one binder serve StateDetailAct and any subclass of it, because every
 * field and the click handler are reached through T.
 */
public class StateDetailAct$$ViewBinder<T extends StateDetailAct> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup. Each pair of statements finds the view, then casts
        // and assigns it. A listener block follows only when that view also triggers
        // onViewClicked.
        View view;
        // findRequiredView throws, with this description in its message, when the id is not in the
        // layout. Every id bound here must therefore exist in the activity's layout. For ids that
        // also get a listener, the description names the method as well as the field.
        view = (View) finder.findRequiredView(source, R.id.ivImage, "field 'ivImage' and method 'onViewClicked'");
        // castView checks the found view against the field type. A layout that uses another widget
        // class for this id fails here, during binding, rather than later inside the activity.
        target.ivImage = (HttpImageView) finder.castView(view, R.id.ivImage, "field 'ivImage'");
        // DebouncingOnClickListener suppresses rapid repeat clicks. onViewClicked adds its own
        // isFastClick check on top of this.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // target is declared final so the anonymous listener can capture it. The handler
                // receives the clicked view and switches on its id, so these eight listeners
                // differ only in the view they are attached to.
                target.onViewClicked(p0);
            }
        });
        // Views bound without a listener are only assigned. Their clicks, where there are any, are
        // set up in the activity itself, as with tvSchoolName, tvTag and llNavLeft.
        view = (View) finder.findRequiredView(source, R.id.nineGird, "field 'nineGird'");
        target.nineGird = (NineImageLayout) finder.castView(view, R.id.nineGird, "field 'nineGird'");
        view = (View) finder.findRequiredView(source, R.id.commonTabLayout, "field 'commonTabLayout'");
        target.commonTabLayout = (ZnzTabLayout) finder.castView(view, R.id.commonTabLayout, "field 'commonTabLayout'");
        view = (View) finder.findRequiredView(source, R.id.commonViewPager, "field 'commonViewPager'");
        target.commonViewPager = (ViewPager) finder.castView(view, R.id.commonViewPager, "field 'commonViewPager'");
        view = (View) finder.findRequiredView(source, R.id.znzRemind, "field 'znzRemind'");
        target.znzRemind = (ZnzRemind) finder.castView(view, R.id.znzRemind, "field 'znzRemind'");
        view = (View) finder.findRequiredView(source, R.id.llNetworkStatus, "field 'llNetworkStatus'");
        target.llNetworkStatus = (LinearLayout) finder.castView(view, R.id.llNetworkStatus, "field 'llNetworkStatus'");
        view = (View) finder.findRequiredView(source, R.id.ivMore, "field 'ivMore' and method 'onViewClicked'");
        target.ivMore = (ImageView) finder.castView(view, R.id.ivMore, "field 'ivMore'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The collapsing layout, app bar, coordinator and navigation views are bound like the
        // rest. The activity attaches its title settings, layout-change listener and back handler
        // to them during its own initialization.
        view = (View) finder.findRequiredView(source, R.id.collapsBarLayout, "field 'collapsBarLayout'");
        target.collapsBarLayout = (CollapsingToolbarLayout) finder.castView(view, R.id.collapsBarLayout, "field 'collapsBarLayout'");
        view = (View) finder.findRequiredView(source, R.id.appBarLayout, "field 'appBarLayout'");
        target.appBarLayout = (AppBarLayout) finder.castView(view, R.id.appBarLayout, "field 'appBarLayout'");
        view = (View) finder.findRequiredView(source, R.id.znzCoordinator, "field 'znzCoordinator'");
        target.znzCoordinator = (CoordinatorLayoutWithLoading) finder.castView(view, R.id.znzCoordinator, "field 'znzCoordinator'");
        view = (View) finder.findRequiredView(source, R.id.ivNavLeft, "field 'ivNavLeft'");
        target.ivNavLeft = (ImageView) finder.castView(view, R.id.ivNavLeft, "field 'ivNavLeft'");
        view = (View) finder.findRequiredView(source, R.id.llNavLeft, "field 'llNavLeft'");
        target.llNavLeft = (LinearLayout) finder.castView(view, R.id.llNavLeft, "field 'llNavLeft'");
        view = (View) finder.findRequiredView(source, R.id.navTitle, "field 'navTitle'");
        target.navTitle = (TextView) finder.castView(view, R.id.navTitle, "field 'navTitle'");
        view = (View) finder.findRequiredView(source, R.id.ivNavRight, "field 'ivNavRight'");
        target.ivNavRight = (ImageView) finder.castView(view, R.id.ivNavRight, "field 'ivNavRight'");
        view = (View) finder.findRequiredView(source, R.id.llNavRight, "field 'llNavRight'");
        target.llNavRight = (LinearLayout) finder.castView(view, R.id.llNavRight, "field 'llNavRight'");
        view = (View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = (View) finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
        target.tvName = (TextView) finder.castView(view, R.id.tvName, "field 'tvName'");
        view = (View) finder.findRequiredView(source, R.id.tvSchoolName, "field 'tvSchoolName'");
        target.tvSchoolName = (TextView) finder.castView(view, R.id.tvSchoolName, "field 'tvSchoolName'");
        view = (View) finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
        target.tvTime = (TextView) finder.castView(view, R.id.tvTime, "field 'tvTime'");
        view = (View) finder.findRequiredView(source, R.id.ivFocus, "field 'ivFocus' and method 'onViewClicked'");
        target.ivFocus = (ImageView) finder.castView(view, R.id.ivFocus, "field 'ivFocus'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tvContent, "field 'tvContent'");
        target.tvContent = (ExpandableTextView) finder.castView(view, R.id.tvContent, "field 'tvContent'");
        view = (View) finder.findRequiredView(source, R.id.ivBangBangTang, "field 'ivBangBangTang'");
        target.ivBangBangTang = (ImageView) finder.castView(view, R.id.ivBangBangTang, "field 'ivBangBangTang'");
        view = (View) finder.findRequiredView(source, R.id.tvBangBangTang, "field 'tvBangBangTang'");
        target.tvBangBangTang = (TextView) finder.castView(view, R.id.tvBangBangTang, "field 'tvBangBangTang'");
        view = (View) finder.findRequiredView(source, R.id.llBangBangTang, "field 'llBangBangTang' and method 'onViewClicked'");
        target.llBangBangTang = (LinearLayout) finder.castView(view, R.id.llBangBangTang, "field 'llBangBangTang'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tvComment, "field 'tvComment'");
        target.tvComment = (TextView) finder.castView(view, R.id.tvComment, "field 'tvComment'");
        view = (View) finder.findRequiredView(source, R.id.llComment, "field 'llComment' and method 'onViewClicked'");
        target.llComment = (LinearLayout) finder.castView(view, R.id.llComment, "field 'llComment'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tvClick, "field 'tvClick'");
        target.tvClick = (TextView) finder.castView(view, R.id.tvClick, "field 'tvClick'");
        view = (View) finder.findRequiredView(source, R.id.llClick, "field 'llClick' and method 'onViewClicked'");
        target.llClick = (LinearLayout) finder.castView(view, R.id.llClick, "field 'llClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tvTag, "field 'tvTag'");
        target.tvTag = (TextView) finder.castView(view, R.id.tvTag, "field 'tvTag'");
        view = (View) finder.findRequiredView(source, R.id.ivSex, "field 'ivSex'");
        target.ivSex = (ImageView) finder.castView(view, R.id.ivSex, "field 'ivSex'");
        view = (View) finder.findRequiredView(source, R.id.ivApprove, "field 'ivApprove'");
        target.ivApprove = (ImageView) finder.castView(view, R.id.ivApprove, "field 'ivApprove'");
        // ivSend's click is what submits the text in the comment box. Without this listener the
        // input bar could not send.
        view = (View) finder.findRequiredView(source, R.id.ivSend, "field 'ivSend' and method 'onViewClicked'");
        target.ivSend = (ImageView) finder.castView(view, R.id.ivSend, "field 'ivSend'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.llBottom, "field 'llBottom'");
        target.llBottom = (LinearLayout) finder.castView(view, R.id.llBottom, "field 'llBottom'");
        view = (View) finder.findRequiredView(source, R.id.llUserInfo, "field 'llUserInfo'");
        target.llUserInfo = (LinearLayout) finder.castView(view, R.id.llUserInfo, "field 'llUserInfo'");
        // tvTime2 and tvComment2 mirror tvTime and tvComment. The activity writes the same values
        // into both pairs.
        view = (View) finder.findRequiredView(source, R.id.tvTime2, "field 'tvTime2'");
        target.tvTime2 = (TextView) finder.castView(view, R.id.tvTime2, "field 'tvTime2'");
        view = (View) finder.findRequiredView(source, R.id.tvComment2, "field 'tvComment2'");
        target.tvComment2 = (TextView) finder.castView(view, R.id.tvComment2, "field 'tvComment2'");
        view = (View) finder.findRequiredView(source, R.id.llQuestion, "field 'llQuestion'");
        target.llQuestion = (LinearLayout) finder.castView(view, R.id.llQuestion, "field 'llQuestion'");
        view = (View) finder.findRequiredView(source, R.id.llState, "field 'llState'");
        target.llState = (LinearLayout) finder.castView(view, R.id.llState, "field 'llState'");
        view = (View) finder.findRequiredView(source, R.id.ivOpen, "field 'ivOpen'");
        target.ivOpen = (ImageView) finder.castView(view, R.id.ivOpen, "field 'ivOpen'");
        view = (View) finder.findRequiredView(source, R.id.tvJing, "field 'tvJing'");
        target.tvJing = (TextView) finder.castView(view, R.id.tvJing, "field 'tvJing'");
        view = (View) finder.findRequiredView(source, R.id.ivLevel, "field 'ivLevel'");
        target.ivLevel = (ImageView) finder.castView(view, R.id.ivLevel, "field 'ivLevel'");
        view = (View) finder.findRequiredView(source, R.id.tvLevel, "field 'tvLevel'");
        target.tvLevel = (TextView) finder.castView(view, R.id.tvLevel, "field 'tvLevel'");
        view = (View) finder.findRequiredView(source, R.id.tvRecommend, "field 'tvRecommend'");
        target.tvRecommend = (TextView) finder.castView(view, R.id.tvRecommend, "field 'tvRecommend'");
        // ivBala is the last view bound. Adding a field to the activity needs a matching lookup
        // here and a matching reset in unbind.
        view = (View) finder.findRequiredView(source, R.id.ivBala, "field 'ivBala' and method 'onViewClicked'");
        target.ivBala = (ImageView) finder.castView(view, R.id.ivBala, "field 'ivBala'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Sets each field that bind assigned back to null. The click listeners are not removed here;
     * they stay on the views.
     */
    @Override
    public void unbind(T target) {
        // Any callback that reaches the activity after this runs finds these fields null. One
        // example is a late network response from loadDataFromServer.
        target.ivImage = null;
        target.nineGird = null;
        target.commonTabLayout = null;
        target.commonViewPager = null;
        target.znzRemind = null;
        target.llNetworkStatus = null;
        target.ivMore = null;
        target.collapsBarLayout = null;
        target.appBarLayout = null;
        target.znzCoordinator = null;
        target.ivNavLeft = null;
        target.llNavLeft = null;
        target.navTitle = null;
        target.ivNavRight = null;
        target.llNavRight = null;
        target.toolbar = null;
        target.tvName = null;
        target.tvSchoolName = null;
        target.tvTime = null;
        target.ivFocus = null;
        target.tvContent = null;
        target.ivBangBangTang = null;
        target.tvBangBangTang = null;
        target.llBangBangTang = null;
        target.tvComment = null;
        target.llComment = null;
        target.tvClick = null;
        target.llClick = null;
        target.tvTag = null;
        target.ivSex = null;
        target.ivApprove = null;
        target.ivSend = null;
        target.llBottom = null;
        target.llUserInfo = null;
        target.tvTime2 = null;
        target.tvComment2 = null;
        target.llQuestion = null;
        target.llState = null;
        target.ivOpen = null;
        target.tvJing = null;
        target.ivLevel = null;
        target.tvLevel = null;
        target.tvRecommend = null;
        target.ivBala = null;
    }
}
