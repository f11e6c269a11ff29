/*
 * Binds CommunityDetailAct2's view fields to views looked up by resource id, and sends clicks on
 * the interactive ones to its onViewClicked method. bind finds each view through the ButterKnife
 * Finder, casts it to the field's type and stores it on the target. For clickable views it also
 * attaches a debouncing listener that passes the clicked view on. unbind clears the same fields,
 * so the activity must not use them after it runs. The sort tabs tvZuiXin, tvPingLun and tvReDu
 * are only stored here; the activity attaches its own listeners to them in initializeView.
 */
package com.cyreto.compass.xiaoyuan.ui.find.circle;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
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
import com.cyreto.compass.znzlibray.views.CoordinatorLayoutWithLoading;
import com.cyreto.compass.znzlibray.views.ZnzRemind;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;

/**
 * The type bound lets one binder serve CommunityDetailAct2 or any subclass of it. Every field
 * written here is declared without an access modifier on the activity, which is why this class has
 * to sit in the same package.
 */
public class CommunityDetailAct2$$ViewBinder<T extends com.cyreto.compass.xiaoyuan.ui.find.circle.CommunityDetailAct2> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup. Each setOnClickListener acts on whatever view was
        // found just before it, so a lookup and its listener must stay together when lines are
        // moved or reordered.
        View view;
        // findRequiredView raises an error naming the quoted field if the layout has no view with
        // this id. castView does the same if the view is not a ZnzRemind. A layout change that
        // removes or retypes a view therefore fails at bind time instead of leaving a null field.
        view = finder.findRequiredView(source, R.id.znzRemind, "field 'znzRemind'");
        target.znzRemind = (ZnzRemind) finder.castView(view, R.id.znzRemind, "field 'znzRemind'");
        view = finder.findRequiredView(source, R.id.llNetworkStatus, "field 'llNetworkStatus'");
        target.llNetworkStatus = (LinearLayout) finder.castView(view, R.id.llNetworkStatus, "field 'llNetworkStatus'");
        // The description names the click method as well as the field, so a lookup failure here is
        // reported against both uses of the view.
        view = finder.findRequiredView(source, R.id.ivImage, "field 'ivImage' and method 'onViewClicked'");
        target.ivImage = (HttpImageView) finder.castView(view, R.id.ivImage, "field 'ivImage'");
        // DebouncingOnClickListener drops further clicks on any such listener until the main
        // thread has processed the first one, and only then calls doClick. The activity adds its
        // own isFastClick check on top of this.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed through so onViewClicked can branch on its id. Every
                // listener in this method calls that same handler.
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
        target.tvName = (TextView) finder.castView(view, R.id.tvName, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.tvSchoolName, "field 'tvSchoolName'");
        target.tvSchoolName = (TextView) finder.castView(view, R.id.tvSchoolName, "field 'tvSchoolName'");
        view = finder.findRequiredView(source, R.id.tvType, "field 'tvType'");
        target.tvType = (TextView) finder.castView(view, R.id.tvType, "field 'tvType'");
        view = finder.findRequiredView(source, R.id.tvIntroduce, "field 'tvIntroduce'");
        target.tvIntroduce = (ExpandableTextView) finder.castView(view, R.id.tvIntroduce, "field 'tvIntroduce'");
        view = finder.findRequiredView(source, R.id.tvNum, "field 'tvNum'");
        target.tvNum = (TextView) finder.castView(view, R.id.tvNum, "field 'tvNum'");
        // Clicks are wired on the llMember row. The rvMemberList grid gets its item clicks from
        // the adapter listener the activity sets in initializeView, not from this binder.
        view = finder.findRequiredView(source, R.id.llMember, "field 'llMember' and method 'onViewClicked'");
        target.llMember = (LinearLayout) finder.castView(view, R.id.llMember, "field 'llMember'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The grid is only stored here; the activity gives it a five-column layout manager and its
        // adapter.
        view = finder.findRequiredView(source, R.id.rvMemberList, "field 'rvMemberList'");
        target.rvMemberList = (RecyclerView) finder.castView(view, R.id.rvMemberList, "field 'rvMemberList'");
        view = finder.findRequiredView(source, R.id.tvMenu1, "field 'tvMenu1' and method 'onViewClicked'");
        target.tvMenu1 = (TextView) finder.castView(view, R.id.tvMenu1, "field 'tvMenu1'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tvMenu2, "field 'tvMenu2' and method 'onViewClicked'");
        target.tvMenu2 = (TextView) finder.castView(view, R.id.tvMenu2, "field 'tvMenu2'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tvMenu3, "field 'tvMenu3' and method 'onViewClicked'");
        target.tvMenu3 = (TextView) finder.castView(view, R.id.tvMenu3, "field 'tvMenu3'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Only the llNavLeft container gets a click listener; the ivNavLeft icon is bound without
        // one.
        view = finder.findRequiredView(source, R.id.ivNavLeft, "field 'ivNavLeft'");
        target.ivNavLeft = (ImageView) finder.castView(view, R.id.ivNavLeft, "field 'ivNavLeft'");
        view = finder.findRequiredView(source, R.id.llNavLeft, "field 'llNavLeft' and method 'onViewClicked'");
        target.llNavLeft = (LinearLayout) finder.castView(view, R.id.llNavLeft, "field 'llNavLeft'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // navTitle and ivNavRight are stored without listeners. Taps on the right side are handled
        // through llNavRight.
        view = finder.findRequiredView(source, R.id.navTitle, "field 'navTitle'");
        target.navTitle = (TextView) finder.castView(view, R.id.navTitle, "field 'navTitle'");
        view = finder.findRequiredView(source, R.id.ivNavRight, "field 'ivNavRight'");
        target.ivNavRight = (ImageView) finder.castView(view, R.id.ivNavRight, "field 'ivNavRight'");
        // llNavRight clicks open the role-dependent action sheet in the activity. That handler
        // returns early until the circle detail has loaded.
        view = finder.findRequiredView(source, R.id.llNavRight, "field 'llNavRight' and method 'onViewClicked'");
        target.llNavRight = (LinearLayout) finder.castView(view, R.id.llNavRight, "field 'llNavRight'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These containers are bound without listeners. The activity reads appBarLayout's layout
        // params to install or clear a drag callback that locks the header for users outside the
        // circle.
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.collapsBarLayout, "field 'collapsBarLayout'");
        target.collapsBarLayout = (CollapsingToolbarLayout) finder.castView(view, R.id.collapsBarLayout, "field 'collapsBarLayout'");
        view = finder.findRequiredView(source, R.id.appBarLayout, "field 'appBarLayout'");
        target.appBarLayout = (AppBarLayout) finder.castView(view, R.id.appBarLayout, "field 'appBarLayout'");
        view = finder.findRequiredView(source, R.id.rvCommonRefresh, "field 'rvCommonRefresh'");
        target.rvCommonRefresh = (RecyclerView) finder.castView(view, R.id.rvCommonRefresh, "field 'rvCommonRefresh'");
        view = finder.findRequiredView(source, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'");
        target.mSwipeRefreshLayout = (SwipeRefreshLayout) finder.castView(view, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'");
        view = finder.findRequiredView(source, R.id.znzCoordinator, "field 'znzCoordinator'");
        target.znzCoordinator = (CoordinatorLayoutWithLoading) finder.castView(view, R.id.znzCoordinator, "field 'znzCoordinator'");
        // tvSubmit, llBottom and llMiddle get no click wiring here. The activity switches
        // llBottom's visibility by role after each header load.
        view = finder.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit'");
        target.tvSubmit = (TextView) finder.castView(view, R.id.tvSubmit, "field 'tvSubmit'");
        view = finder.findRequiredView(source, R.id.llBottom, "field 'llBottom'");
        target.llBottom = (LinearLayout) finder.castView(view, R.id.llBottom, "field 'llBottom'");
        view = finder.findRequiredView(source, R.id.llMiddle, "field 'llMiddle'");
        target.llMiddle = (LinearLayout) finder.castView(view, R.id.llMiddle, "field 'llMiddle'");
        // ivChat and llOptin2 share one branch in onViewClicked; both open the circle's group
        // chat.
        view = finder.findRequiredView(source, R.id.ivChat, "field 'ivChat' and method 'onViewClicked'");
        target.ivChat = (ImageView) finder.castView(view, R.id.ivChat, "field 'ivChat'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ivQuestion, "field 'ivQuestion' and method 'onViewClicked'");
        target.ivQuestion = (ImageView) finder.castView(view, R.id.ivQuestion, "field 'ivQuestion'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.llOption, "field 'llOption'");
        target.llOption = (LinearLayout) finder.castView(view, R.id.llOption, "field 'llOption'");
        // ivEdit gets no listener through this binder. Taps are wired on llEdit, which
        // onViewClicked handles together with ivImage.
        view = finder.findRequiredView(source, R.id.ivEdit, "field 'ivEdit'");
        target.ivEdit = (ImageView) finder.castView(view, R.id.ivEdit, "field 'ivEdit'");
        view = finder.findRequiredView(source, R.id.llEdit, "field 'llEdit' and method 'onViewClicked'");
        target.llEdit = (LinearLayout) finder.castView(view, R.id.llEdit, "field 'llEdit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ivHeader, "field 'ivHeader'");
        target.ivHeader = (HttpImageView) finder.castView(view, R.id.ivHeader, "field 'ivHeader'");
        // The three sort tabs are only stored. Their styling and the feed parameters they set come
        // from listeners the activity installs itself.
        view = finder.findRequiredView(source, R.id.tvZuiXin, "field 'tvZuiXin'");
        target.tvZuiXin = (TextView) finder.castView(view, R.id.tvZuiXin, "field 'tvZuiXin'");
        view = finder.findRequiredView(source, R.id.tvPingLun, "field 'tvPingLun'");
        target.tvPingLun = (TextView) finder.castView(view, R.id.tvPingLun, "field 'tvPingLun'");
        view = finder.findRequiredView(source, R.id.tvReDu, "field 'tvReDu'");
        target.tvReDu = (TextView) finder.castView(view, R.id.tvReDu, "field 'tvReDu'");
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
        // tvJoin keeps its listener even after the activity disables it following a successful
        // application. A disabled view does not deliver clicks, so the handler is not reached in
        // that state.
        view = finder.findRequiredView(source, R.id.tvJoin, "field 'tvJoin' and method 'onViewClicked'");
        target.tvJoin = (TextView) finder.castView(view, R.id.tvJoin, "field 'tvJoin'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tvFocus, "field 'tvFocus' and method 'onViewClicked'");
        target.tvFocus = (TextView) finder.castView(view, R.id.tvFocus, "field 'tvFocus'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // llJoinOption is stored without a listener; the activity shows or hides it by role, and
        // its join and follow buttons are wired individually.
        view = finder.findRequiredView(source, R.id.llJoinOption, "field 'llJoinOption'");
        target.llJoinOption = (LinearLayout) finder.castView(view, R.id.llJoinOption, "field 'llJoinOption'");
        view = finder.findRequiredView(source, R.id.tvGonggao, "field 'tvGonggao'");
        target.tvGonggao = (TextView) finder.castView(view, R.id.tvGonggao, "field 'tvGonggao'");
        view = finder.findRequiredView(source, R.id.llGonggao, "field 'llGonggao' and method 'onViewClicked'");
        target.llGonggao = (LinearLayout) finder.castView(view, R.id.llGonggao, "field 'llGonggao'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.llSchoolName, "field 'llSchoolName'");
        target.llSchoolName = (LinearLayout) finder.castView(view, R.id.llSchoolName, "field 'llSchoolName'");
        view = finder.findRequiredView(source, R.id.llSearchCircle, "field 'llSearchCircle' and method 'onViewClicked'");
        target.llSearchCircle = (LinearLayout) finder.castView(view, R.id.llSearchCircle, "field 'llSearchCircle'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tvPeopleCount is the last field bound. unbind lists the same fields, and a field added
        // here also needs clearing there.
        view = finder.findRequiredView(source, R.id.tvPeopleCount, "field 'tvPeopleCount'");
        target.tvPeopleCount = (TextView) finder.castView(view, R.id.tvPeopleCount, "field 'tvPeopleCount'");
    }

    /**
     * Only the fields are set to null. The click listeners attached in bind stay on the view
     * objects and keep a reference to the target.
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
        target.ivHeader = null;
        target.tvZuiXin = null;
        target.tvPingLun = null;
        target.tvReDu = null;
        target.llOptin1 = null;
        target.llOptin2 = null;
        target.tvJoin = null;
        target.tvFocus = null;
        target.llJoinOption = null;
        target.tvGonggao = null;
        target.llGonggao = null;
        target.llSchoolName = null;
        target.llSearchCircle = null;
        target.tvPeopleCount = null;
    }
}
