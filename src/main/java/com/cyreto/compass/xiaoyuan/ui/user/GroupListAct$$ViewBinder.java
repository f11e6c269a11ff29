/*
 * Wires GroupListAct's layout views into its fields and its click handling. bind looks up each id
 * in source through the finder, casts the view to the field's declared type and stores it on the
 * target. It also attaches a debouncing click listener to llCreate, llJoin and llFocus, and each
 * listener forwards to target.onViewClicked. unbind nulls the same nineteen fields, so the two
 * methods must change together when a field is added or removed.
 */
package com.cyreto.compass.xiaoyuan.ui.user;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyreto.compass.xiaoyuan.R;
import com.cyreto.compass.xiaoyuan.view.IndexBar;
import com.cyreto.compass.xiaoyuan.view.SideBar;
import com.cyreto.compass.znzlibray.views.ZnzRemind;
import com.cyreto.compass.znzlibray.views.ZnzToolBar;

public class GroupListAct$$ViewBinder<T extends GroupListAct> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required: findRequiredView fails with the quoted description if the id is
   * absent from source. A layout missing any of these ids stops binding at that lookup, and fields
   * assigned before it stay set.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivJianTou1, "field 'ivJianTou1'");
    target.ivJianTou1 = finder.castView(view, R.id.ivJianTou1, "field 'ivJianTou1'");
    // The description names both the field and the method because this view also gets a click
    // listener. The same view reference is reused for setOnClickListener after the cast.
    view = finder.findRequiredView(source, R.id.llCreate, "field 'llCreate' and method 'onViewClicked'");
    target.llCreate = finder.castView(view, R.id.llCreate, "field 'llCreate'");
    // DebouncingOnClickListener suppresses a rapid repeat click before doClick runs. onViewClicked
    // adds its own isFastClick check on top and tells the three views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rvCreateList, "field 'rvCreateList'");
    target.rvCreateList = finder.castView(view, R.id.rvCreateList, "field 'rvCreateList'");
    // The id ending in 1 feeds indexBar, the bar that GroupListAct fills from its header map;
    // share_add_contact_sidebar without the suffix goes to indexBarCreate.
    view = finder.findRequiredView(source, R.id.share_add_contact_sidebar1, "field 'indexBar'");
    target.indexBar = finder.castView(view, R.id.share_add_contact_sidebar1, "field 'indexBar'");
    view = finder.findRequiredView(source, R.id.ivJianTou2, "field 'ivJianTou2'");
    target.ivJianTou2 = finder.castView(view, R.id.ivJianTou2, "field 'ivJianTou2'");
    view = finder.findRequiredView(source, R.id.llJoin, "field 'llJoin' and method 'onViewClicked'");
    target.llJoin = finder.castView(view, R.id.llJoin, "field 'llJoin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rvJoinList, "field 'rvJoinList'");
    target.rvJoinList = finder.castView(view, R.id.rvJoinList, "field 'rvJoinList'");
    view = finder.findRequiredView(source, R.id.share_add_contact_sidebar, "field 'indexBarCreate'");
    target.indexBarCreate = finder.castView(view, R.id.share_add_contact_sidebar, "field 'indexBarCreate'");
    view = finder.findRequiredView(source, R.id.rlJoinList, "field 'rlJoinList'");
    target.rlJoinList = finder.castView(view, R.id.rlJoinList, "field 'rlJoinList'");
    view = finder.findRequiredView(source, R.id.znzToolBar, "field 'znzToolBar'");
    target.znzToolBar = finder.castView(view, R.id.znzToolBar, "field 'znzToolBar'");
    // lineNav is declared as a plain View, so it is stored without a cast.
    view = finder.findRequiredView(source, R.id.lineNav, "field 'lineNav'");
    target.lineNav = view;
    view = finder.findRequiredView(source, R.id.znzRemind, "field 'znzRemind'");
    target.znzRemind = finder.castView(view, R.id.znzRemind, "field 'znzRemind'");
    view = finder.findRequiredView(source, R.id.llNetworkStatus, "field 'llNetworkStatus'");
    target.llNetworkStatus = finder.castView(view, R.id.llNetworkStatus, "field 'llNetworkStatus'");
    view = finder.findRequiredView(source, R.id.tvNum, "field 'tvNum'");
    target.tvNum = finder.castView(view, R.id.tvNum, "field 'tvNum'");
    view = finder.findRequiredView(source, R.id.tvTitle1, "field 'tvTitle1'");
    target.tvTitle1 = finder.castView(view, R.id.tvTitle1, "field 'tvTitle1'");
    view = finder.findRequiredView(source, R.id.tvTitle2, "field 'tvTitle2'");
    target.tvTitle2 = finder.castView(view, R.id.tvTitle2, "field 'tvTitle2'");
    view = finder.findRequiredView(source, R.id.sidebar, "field 'sidebar'");
    target.sidebar = finder.castView(view, R.id.sidebar, "field 'sidebar'");
    view = finder.findRequiredView(source, R.id.llNo, "field 'llNo'");
    target.llNo = finder.castView(view, R.id.llNo, "field 'llNo'");
    view = finder.findRequiredView(source, R.id.llFocus, "field 'llFocus' and method 'onViewClicked'");
    target.llFocus = finder.castView(view, R.id.llFocus, "field 'llFocus'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears only the field references; the click listeners set in bind stay on their views and
   * still hold target.
   */
  @Override public void unbind(T target) {
    target.ivJianTou1 = null;
    target.llCreate = null;
    target.rvCreateList = null;
    target.indexBar = null;
    target.ivJianTou2 = null;
    target.llJoin = null;
    target.rvJoinList = null;
    target.indexBarCreate = null;
    target.rlJoinList = null;
    target.znzToolBar = null;
    target.lineNav = null;
    target.znzRemind = null;
    target.llNetworkStatus = null;
    target.tvNum = null;
    target.tvTitle1 = null;
    target.tvTitle2 = null;
    target.sidebar = null;
    target.llNo = null;
    target.llFocus = null;
  }
}
