/*
 * Shows one circle's detail page: a collapsing header with the circle's images, text, member tiles
 * and latest notice, and below it a feed of posts with three sort tabs. loadDataFromServer fetches
 * the circle detail into bean, fills the header, decides which panels the viewer's role sees, then
 * fetches the notice. The feed is requested through requestCustomeRefreshObservable, which reads
 * the order and isWonderful fields the tabs set. onViewClicked reads bean to pick targets and
 * permissions. Follow, leave and dissolve actions call loadDataFromServer again or post EventBus
 * refresh events, which this activity subscribes to between onCreate and onDestroy.
 */
package com.cyreto.compass.xiaoyuan.ui.find.circle;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.hyphenate.chat.EMClient;
import com.cyreto.compass.umeng.share.ShareBean;
import com.cyreto.compass.xiaoyuan.R;
import com.cyreto.compass.xiaoyuan.adapter.CommunityMemberAdapter;
import com.cyreto.compass.xiaoyuan.adapter.StateAdapter;
import com.cyreto.compass.xiaoyuan.base.BaseAppListActivity;
import com.cyreto.compass.xiaoyuan.bean.CommunityBean;
import com.cyreto.compass.xiaoyuan.bean.NoticeBean;
import com.cyreto.compass.xiaoyuan.bean.StateBean;
import com.cyreto.compass.xiaoyuan.bean.UserBean;
import com.cyreto.compass.xiaoyuan.event.EventRefresh;
import com.cyreto.compass.xiaoyuan.huanxin.ui.ChatAct;
import com.cyreto.compass.xiaoyuan.ui.find.community.file.FileListAct;
import com.cyreto.compass.xiaoyuan.ui.find.community.notice.NoticeListAct;
import com.cyreto.compass.xiaoyuan.ui.find.community.picture.PictureListAct;
import com.cyreto.compass.xiaoyuan.ui.home.state.JubaoAct;
import com.cyreto.compass.xiaoyuan.ui.publish.PublishCommonAct;
import com.cyreto.compass.xiaoyuan.ui.user.UserSelectListAct;
import com.cyreto.compass.xiaoyuan.utils.AppUtils;
import com.cyreto.compass.xiaoyuan.utils.PopupWindowManager;
import com.cyreto.compass.znzlibray.eventbus.EventManager;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;
import com.cyreto.compass.znzlibray.views.CoordinatorLayoutWithLoading;
import com.cyreto.compass.znzlibray.views.ZnzRemind;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;
import com.cyreto.compass.znzlibray.views.ios.ActionSheetDialog.OnSheetItemClickListener;
import com.cyreto.compass.znzlibray.views.ios.ActionSheetDialog.UIActionSheetDialog;
import com.cyreto.compass.znzlibray.views.ios.ActionSheetDialog.UIAlertDialog;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jsoup.helper.StringUtil;

import rx.Observable;

/**
 * 圈子详情
 */

public class CommunityDetailAct2 extends BaseAppListActivity {
    /**
     * Backs the five-column member grid. The header load refills it with the first five members.
     */
    private List<UserBean> memberList = new ArrayList<>();
    @Bind(R.id.znzRemind)
    ZnzRemind znzRemind;
    @Bind(R.id.llNetworkStatus)
    LinearLayout llNetworkStatus;
    @Bind(R.id.ivImage)
    HttpImageView ivImage;
    @Bind(R.id.tvName)
    TextView tvName;
    @Bind(R.id.tvSchoolName)
    TextView tvSchoolName;
    @Bind(R.id.tvType)
    TextView tvType;
    @Bind(R.id.tvIntroduce)
    ExpandableTextView tvIntroduce;
    @Bind(R.id.tvNum)
    TextView tvNum;
    @Bind(R.id.llMember)
    LinearLayout llMember;
    @Bind(R.id.rvMemberList)
    RecyclerView rvMemberList;
    @Bind(R.id.tvMenu1)
    TextView tvMenu1;
    @Bind(R.id.tvMenu2)
    TextView tvMenu2;
    @Bind(R.id.tvMenu3)
    TextView tvMenu3;
    @Bind(R.id.ivNavLeft)
    ImageView ivNavLeft;
    @Bind(R.id.llNavLeft)
    LinearLayout llNavLeft;
    @Bind(R.id.navTitle)
    TextView navTitle;
    @Bind(R.id.ivNavRight)
    ImageView ivNavRight;
    @Bind(R.id.llNavRight)
    LinearLayout llNavRight;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.collapsBarLayout)
    CollapsingToolbarLayout collapsBarLayout;
    @Bind(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @Bind(R.id.rvCommonRefresh)
    RecyclerView rvCommonRefresh;
    @Bind(R.id.mSwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @Bind(R.id.znzCoordinator)
    CoordinatorLayoutWithLoading znzCoordinator;
    @Bind(R.id.tvSubmit)
    TextView tvSubmit;
    @Bind(R.id.llBottom)
    LinearLayout llBottom;
    @Bind(R.id.llMiddle)
    LinearLayout llMiddle;
    @Bind(R.id.ivChat)
    ImageView ivChat;
    @Bind(R.id.ivQuestion)
    ImageView ivQuestion;
    @Bind(R.id.llOption)
    LinearLayout llOption;
    @Bind(R.id.ivEdit)
    ImageView ivEdit;
    @Bind(R.id.llEdit)
    LinearLayout llEdit;
    @Bind(R.id.ivHeader)
    HttpImageView ivHeader;
    @Bind(R.id.tvZuiXin)
    TextView tvZuiXin;
    @Bind(R.id.tvPingLun)
    TextView tvPingLun;
    @Bind(R.id.tvReDu)
    TextView tvReDu;
    @Bind(R.id.llOptin1)
    LinearLayout llOptin1;
    @Bind(R.id.llOptin2)
    LinearLayout llOptin2;
    @Bind(R.id.tvJoin)
    TextView tvJoin;
    @Bind(R.id.tvFocus)
    TextView tvFocus;
    @Bind(R.id.llJoinOption)
    LinearLayout llJoinOption;
    @Bind(R.id.tvGonggao)
    TextView tvGonggao;
    @Bind(R.id.llGonggao)
    LinearLayout llGonggao;
    @Bind(R.id.llSchoolName)
    LinearLayout llSchoolName;
    @Bind(R.id.llSearchCircle)
    LinearLayout llSearchCircle;
    @Bind(R.id.tvPeopleCount)
    TextView tvPeopleCount;
    /**
     * Adapter for the member grid. It is built over memberList, so the header load changes that
     * list in place and then notifies this adapter.
     */
    private CommunityMemberAdapter communityMemberAdapter;
    /**
     * The last circle detail parsed by the header load; null until that request first succeeds.
     * The ivImage/llEdit, llNavRight, tvMenu1 and llGonggao click paths check it for null before
     * using it.
     */
    CommunityBean bean;

    /**
     * Feed filter, sent as isWonderful when not blank. The third sort tab sets it to "2" and the
     * other two tabs clear it.
     */
    private String isWonderful;
    /**
     * Feed sort, sent as order when not blank. "1" is the newest tab and also the starting value,
     * "4" is the comment-heat tab, and the third tab clears it.
     */
    private String order = "1";

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_community_detail2};
    }

    @Override
    protected void initializeVariate() {
    }

    @Override
    protected void initializeNavigation() {
        // Text the base list shows when the feed comes back empty.
        setNoDataDes("还没有人发布动态，发布一条试试吧~");
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return null;
    }

    @Override
    protected void initializeView() {
        // The feed adapter is built over the inherited dataList, which onRefreshSuccess appends
        // to.
        adapter = new StateAdapter(dataList);
        rvRefresh.setAdapter(adapter);

        communityMemberAdapter = new CommunityMemberAdapter(memberList);
        // Five columns match the header load, which fills at most five tiles: 3 users plus two
        // action tiles for the creator, or up to 4 users plus one add tile for anyone else. The
        // layout manager also refuses vertical scrolling, so the grid does not scroll by itself.
        rvMemberList.setLayoutManager(new GridLayoutManager(activity, 5) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rvMemberList.setAdapter(communityMemberAdapter);
        communityMemberAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes memberList directly because the adapter was built over that
                // same list, so both stay in step after each notifyDataSetChanged.
                UserBean bean = memberList.get(position);
                // The "add" and "delete" entries are action tiles, not users: they have no userId.
                // Both open UserSelectListAct for this circle, and the "from" text selects the mode.
                if (bean.getUserId() == null && "add".equals(bean.getNickName())) {
                    // The add tile opens the friend picker for this circle by id. The delete tile
                    // opens the same screen with a different from value.
                    Bundle bundle = new Bundle();
                    bundle.putString("from", "选择好友");
                    bundle.putString("id", id_2);
                    gotoActivity(UserSelectListAct.class, bundle);
                } else if (bean.getUserId() == null && "delete".equals(bean.getNickName())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("from", "删除群成员");
                    bundle.putString("id", id_2);
                    gotoActivity(UserSelectListAct.class, bundle);
                } else {
                    // Any other tile is treated as a real member, including one whose nickname
                    // happens to be "add" or "delete", because those checks also require a null
                    // userId.
                    AppUtils.getInstance(activity).gotoUserDetail(bean.getUserId());
                }
            }
        });

        // Each sort tab restyles all three tabs: the selected one becomes green, 18sp and bold,
        // the others gray, 16sp and normal. It then sets order and isWonderful before calling
        // resetRefresh, so the three listeners must be edited together.
        tvZuiXin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //1:最新 4:评论热度 点赞热度:
                tvZuiXin.setTextColor(mDataManager.getColor(R.color.green));
                tvPingLun.setTextColor(mDataManager.getColor(R.color.text_gray_light));
                tvReDu.setTextColor(mDataManager.getColor(R.color.text_gray_light));

                tvZuiXin.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                tvPingLun.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                tvReDu.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);

                tvZuiXin.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tvPingLun.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvReDu.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

                // Newest: order "1" with isWonderful cleared, so the next feed request carries
                // order=1 only.
                order = "1";
                isWonderful = "";
                resetRefresh();
            }
        });
        tvPingLun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //1:最新 4:评论热度 点赞热度:
                tvZuiXin.setTextColor(mDataManager.getColor(R.color.text_gray_light));
                tvPingLun.setTextColor(mDataManager.getColor(R.color.green));
                tvReDu.setTextColor(mDataManager.getColor(R.color.text_gray_light));

                tvZuiXin.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                tvPingLun.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                tvReDu.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);

                tvZuiXin.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvPingLun.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tvReDu.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                // Comment heat: order "4" with isWonderful cleared, so the request carries order=4
                // only.
                order = "4";
                isWonderful = "";
                resetRefresh();
            }
        });
        tvReDu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //1:最新 4:评论热度 点赞热度:
                tvZuiXin.setTextColor(mDataManager.getColor(R.color.text_gray_light));
                tvPingLun.setTextColor(mDataManager.getColor(R.color.text_gray_light));
                tvReDu.setTextColor(mDataManager.getColor(R.color.green));

                tvZuiXin.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                tvPingLun.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                tvReDu.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);

                tvZuiXin.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvPingLun.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvReDu.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                // Third tab: order cleared and isWonderful "2", so the request carries
                // isWonderful=2 and no order key.
                order = "";
                isWonderful = "2";
                resetRefresh();
            }
        });
    }

    @Override
    protected void loadDataFromServer() {
        appUtils.EMExist(activity, mModel, apiService);
        // 加载circle头部信息
        Map<String, String> params = new HashMap<>();
        // id_2 identifies the circle. Every request and launch in this activity uses it, except
        // sharing and reporting, which use bean.getId().
        params.put("id", id_2);
        mModel.request(apiService.requestCircleDetail(params), new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject responseOriginal) {
                super.onSuccess(responseOriginal);
                // The detail is kept in bean for the click handlers, and every later step in this
                // callback reads from it. This method also runs again after a follow toggle and on
                // event 265, so each step below overwrites the state left by an earlier load.
                bean = JSON.parseObject(responseOriginal.getString("object"), CommunityBean.class);
                // 成员
                mDataManager.setValueToView(tvNum, "共" + bean.getUsers().size() + "人");
                tvIntroduce.setContent(bean.getCircleContent());
                // 头部图像基本信息
                mDataManager.setValueToView(tvName, bean.getCircleName());
                mDataManager.setValueToView(tvType, bean.getCircleTypeName());
                // 顶部图片
                if (!ZStringUtil.isBlank(bean.getCircleTopImg())) {
                    ivImage.loadHttpImage(bean.getCircleTopImg());
                } else {
                    ivImage.loadHttpImage(bean.getCircleHeadImg());
                }
                // 头像
                ivHeader.loadRoundImage(bean.getCircleHeadImg());
                // The list is cleared before refilling so repeated header loads do not stack
                // tiles.
                memberList.clear();
                // The creator gets the add and delete tiles after 3 members, a member the add tile after 4.
                if ("1".equals(bean.getIsCreater())) {
                    // Example: a creator whose circle has 10 users sees users 1–3, then add, then
                    // delete. With 2 users they see both users plus the two action tiles. Math.min
                    // keeps subList in range for short lists.
                    memberList.addAll(bean.getUsers().subList(0, Math.min(3, bean.getUsers().size())));
                    UserBean beanAdd = new UserBean();
                    beanAdd.setNickName("add");
                    memberList.add(beanAdd);
                    UserBean beanDelete = new UserBean();
                    beanDelete.setNickName("delete");
                    memberList.add(beanDelete);
                } else {
                    // A non-creator sees up to 4 users. The add tile follows only when isJiaRu is
                    // "2", so an outsider of a circle with 10 users sees exactly 4 member tiles
                    // and no action tile.
                    memberList.addAll(bean.getUsers().subList(0, Math.min(4, bean.getUsers().size())));
                    if ("2".equals(bean.getIsJiaRu())) {
                        UserBean beanAdd = new UserBean();
                        beanAdd.setNickName("add");
                        memberList.add(beanAdd);
                    }
                }
                communityMemberAdapter.notifyDataSetChanged();

                // The follower count comes from perCount, separate from the member count shown
                // above.
                mDataManager.setValueToView(tvPeopleCount, "关注量：" + bean.getPerCount() + "人");
                // 根据门槛显示不同
                if (!ZStringUtil.isBlank(bean.getSubType())) {
                    // subType decides the line under the name. "2" forces it visible with the
                    // province name and "3" hides it. "1", any other value or a blank subType show
                    // the school name, and only when that name is not blank.
                    switch (bean.getSubType()) {
                        case "1":
                        default:
                            mDataManager.setValueToView(tvSchoolName, bean.getSchoolName());
                            // 有校名显示与否
                            mDataManager.setViewVisibility(llSchoolName, !ZStringUtil.isBlank(bean.getSchoolName()));
                            break;
                        case "2": // 省份
                            mDataManager.setViewVisibility(llSchoolName, true);
                            tvSchoolName.setText(bean.getProvinceName());
                            break;
                        case "3":
                            mDataManager.setViewVisibility(llSchoolName, false);
                            break;
                    }
                } else {
                    mDataManager.setValueToView(tvSchoolName, bean.getSchoolName());
                    // 有校名显示与否
                    mDataManager.setViewVisibility(llSchoolName, !ZStringUtil.isBlank(bean.getSchoolName()));
                }


                ((StateAdapter) adapter).setIsCreater(bean.getIsCreater());

                // 是否关注
                if (!ZStringUtil.isBlank(bean.getIsGz()) && bean.getIsGz().equals("2")) {
                    tvFocus.setText("已关注");
                } else {
                    tvFocus.setText("+关注");
                }

                // 申请加入
                // 已申请 2
                if (!ZStringUtil.isBlank(bean.getIsSq()) && bean.getIsSq().equals("2")) {
                    // An earlier application (isSq "2") greys out and disables the join button.
                    // The tvJoin click handler puts the button into the same state after applying,
                    // so both places must match.
                    tvJoin.setText("已申请");
                    tvJoin.setBackgroundResource(R.drawable.bg_round_gray_4);
                    tvJoin.setTextColor(mDataManager.getColor(R.color.text_gray));
                    tvJoin.setEnabled(false);
                } else {
                    tvJoin.setText("申请加入");
                    tvJoin.setBackgroundResource(R.drawable.bg_round_green_4);
                    tvJoin.setTextColor(mDataManager.getColor(R.color.white));
                    tvJoin.setEnabled(true);
                }

                // llEdit is made visible for every role. onViewClicked then ignores its taps
                // unless isCreater is "1".
                mDataManager.setViewVisibility(llEdit, true);

                // Visibility by role. A creator ("1") gets the edit icon, bottom bar and options,
                // with no join panel. For others, when the circle is open (isOpen "2") the follow
                // button is hidden: a joined member (isJiaRu "2") sees bottom bar and options, and
                // a non-member sees only the join panel with the header locked. When the circle is
                // not open, a member sees bottom bar and options; a follower who has not joined
                // sees the join panel and bottom bar, with the feed reloaded; anyone else sees
                // only the join panel with the header locked.
                // A lock left by an earlier load is lifted first; the branches below lock again.
                ((AppBarLayout.Behavior) ((CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams()).getBehavior()).setDragCallback(null);
                if (!ZStringUtil.isBlank(bean.getIsCreater()) && bean.getIsCreater().equals("1")) { // 群主
                    mDataManager.setViewVisibility(ivEdit, true);
                    mDataManager.setViewVisibility(llJoinOption, false);
                    mDataManager.setViewVisibility(llBottom, true);
                    mDataManager.setViewVisibility(llOption, true);
                } else {
                    // 开放 2
                    if (!ZStringUtil.isBlank(bean.getIsOpen()) && bean.getIsOpen().equals("2")) {
                        // 已加入/开放加入
                        if (!ZStringUtil.isBlank(bean.getIsJiaRu()) && bean.getIsJiaRu().equals("2")) {
                            mDataManager.setViewVisibility(llJoinOption, false);
                            mDataManager.setViewVisibility(llBottom, true);
                            mDataManager.setViewVisibility(llOption, true);
                        } else {
                            mDataManager.setViewVisibility(llJoinOption, true);
                            mDataManager.setViewVisibility(llBottom, false);
                            mDataManager.setViewVisibility(llOption, false);
                            // 禁止拖动头部
                            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
                            AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) params.getBehavior();
                            // canDrag returning false blocks drag gestures on the app bar, so this
                            // viewer cannot expand or collapse the header by dragging it.
                            behavior.setDragCallback(new AppBarLayout.Behavior.DragCallback() {
                                @Override
                                public boolean canDrag(@NonNull AppBarLayout appBarLayout) {
                                    return false;
                                }
                            });
                        }
                        // The follow button is hidden for every non-creator of an open circle,
                        // joined or not.
                        mDataManager.setViewVisibility(tvFocus, false);
                    } else {
                        if (!ZStringUtil.isBlank(bean.getIsJiaRu()) && bean.getIsJiaRu().equals("2")) {
                            mDataManager.setViewVisibility(llJoinOption, false);
                            mDataManager.setViewVisibility(llBottom, true);
                            mDataManager.setViewVisibility(llOption, true);
                        } else {
                            if (!ZStringUtil.isBlank(bean.getIsGz()) && bean.getIsGz().equals("2")) {
                                mDataManager.setViewVisibility(llJoinOption, true);
                                mDataManager.setViewVisibility(llBottom, true);
                                mDataManager.setViewVisibility(llOption, false);
                                // This is the one branch in which the header load itself triggers
                                // a feed reload.
                                resetRefresh();
                            } else {
                                mDataManager.setViewVisibility(llJoinOption, true);
                                mDataManager.setViewVisibility(llBottom, false);
                                mDataManager.setViewVisibility(llOption, false);
                                // 禁止拖动头部
                                CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
                                AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) params.getBehavior();
                                behavior.setDragCallback(new AppBarLayout.Behavior.DragCallback() {
                                    @Override
                                    public boolean canDrag(@NonNull AppBarLayout appBarLayout) {
                                        return false;
                                    }
                                });
                            }
                        }
                    }
                }

                // 加载公告
                Map<String, String> params = new HashMap<>();
                // The notice request runs only after the detail succeeds. It asks for the first
                // page of 10, and only the first entry's name is shown.
                params.put("circleId", id_2);
                params.put("page", "1");
                params.put("limit", "10");
                mModel.request(apiService.requestNoticeList(params), new ZnzHttpListener() {
                    @Override
                    public void onSuccess(JSONObject responseOriginal) {
                        super.onSuccess(responseOriginal);
                        List<NoticeBean> noticeBeanList = JSON.parseArray(responseOriginal.getString("object"), NoticeBean.class);
                        // The notice row is shown whether or not a notice exists; an empty list
                        // shows a placeholder text instead.
                        mDataManager.setViewVisibility(llGonggao, true);
                        if (!noticeBeanList.isEmpty()) {
                            tvGonggao.setText(noticeBeanList.get(0).getNoticeName());
                        } else {
                            tvGonggao.setText("暂无公告");
                        }
                    }

                    @Override
                    public void onFail(String error) {
                        super.onFail(error);
                    }
                });

            }

            @Override
            public void onFail(String error) {
                super.onFail(error);
            }
        }, 3);
    }

    @Override
    protected Observable<ResponseBody> requestCustomeRefreshObservable() {
        // params is not declared here, so it can still hold keys from an earlier request. Removing
        // both sort keys first stops a previous tab's value from carrying over. For example,
        // switching from newest to the third tab would otherwise send order=1 together with
        // isWonderful=2.
        params.remove("order");
        params.remove("isWonderful");
        if (!ZStringUtil.isBlank(order)) {
            params.put("order", order);
        }
        if (!ZStringUtil.isBlank(isWonderful)) {
            params.put("isWonderful", isWonderful);
        }
        params.put("circleId", id_2);
        // circleId and type are put on every feed request, and type is fixed at "4" for this
        // screen.
        params.put("type", "4");
        return apiService.requestDongtaiList(params);
    }

    @Override
    protected void onRefreshSuccess(String response) {
        // The parsed page is appended to dataList; nothing in this method clears the list.
        dataList.addAll(JSON.parseArray(response, StateBean.class));
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onRefreshFail(String error) {

    }

    @OnClick({R.id.ivImage, R.id.llMember, R.id.tvMenu1, R.id.tvMenu2, R.id.tvMenu3, R.id.ivChat,
            R.id.ivQuestion, R.id.llNavRight, R.id.llOptin1, R.id.llOptin2, R.id.llNavLeft,
            R.id.tvJoin, R.id.tvFocus, R.id.llGonggao, R.id.llEdit, R.id.llSearchCircle})
    public void onViewClicked(View view) {
        // This is a second guard against double taps, on top of the binder's debouncing. A
        // rejected tap returns before any request or navigation.
        if (mDataManager.isFastClick()) return;// 防止重复提交
        Map<String, String> params = new HashMap<>();
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            // The banner image and llEdit both open CommunityAddAct with the current bean, and
            // only for the creator. Anyone else's tap, or a tap before the detail loads, does
            // nothing.
            case R.id.ivImage:
            case R.id.llEdit:
                if (bean == null || ZStringUtil.isBlank(bean.getIsCreater())) return;
                if (bean.getIsCreater().equals("1")) {
                    bundle.putSerializable("bean", bean);
                    gotoActivity(CommunityAddAct.class, bundle);
                }
                break;
            // llOptin1 and ivQuestion launch the same publish screen with the same circleId and
            // from extras.
            case R.id.llOptin1:
                bundle.putString("circleId", id_2);
                bundle.putString("from", "圈子");
                gotoActivity(PublishCommonAct.class, bundle);
                break;
            case R.id.ivChat:
            case R.id.llOptin2:
                // Chat needs the group id from the detail. Without one, a toast is shown and
                // nothing opens.
                if (StringUtil.isBlank(bean.getHxGroupId())) {
                    mDataManager.showToast("圈子数据异常");
                    return;
                }
                bundle.putString("id", bean.getHxGroupId());
                bundle.putString("circleId", id_2);
                bundle.putString("hasRight", "false");
                bundle.putString("from", "group");
                bundle.putString("name", bean.getCircleName());
                bundle.putString("headImg", bean.getCircleHeadImg());
                gotoActivity(ChatAct.class, bundle);
                break;
            case R.id.ivQuestion:
                bundle.putString("circleId", id_2);
                bundle.putString("from", "圈子");
                gotoActivity(PublishCommonAct.class, bundle);
                break;
            case R.id.llNavLeft:
                onBackPressed();
                break;
            case R.id.llNavRight:
                // Nothing happens before the detail has loaded. A blank isCreater only shows a
                // toast asking the user to join first.
                if (bean == null) return;
                if (ZStringUtil.isBlank(bean.getIsCreater())) {
                    mDataManager.showToast("请先加入圈子");
                    return;
                }
                // The sheet always starts with share and nickname. isCreater "0" adds report,
                // members and leave; "1" adds member management, transfer and dissolve; "2" adds
                // report and member management. Any other value leaves just the first two entries.
                final List<String> items = new ArrayList<>();
                items.add("分享");
                items.add("我的圈子昵称");
                switch (bean.getIsCreater()) {
                    case "0": // 不是群主
                        items.add("举报");
                        items.add("圈子成员");
                        items.add("退出圈子");
                        break;
                    case "1": // 是群主
                        items.add("成员管理");
                        items.add("圈子转让");
                        items.add("解散圈子");
                        break;
                    case "2": // 是管理员
                        items.add("举报");
                        items.add("成员管理");
                        break;
                }
                new UIActionSheetDialog(activity).builder()
                        .addSheetItemList(items, null, new OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                // The chosen entry is matched by its label text. Each label added
                                // above must equal one of these case strings exactly, or the tap
                                // does nothing.
                                switch (items.get(which)) {
                                    case "分享":
                                        ShareBean shareBean = new ShareBean();
                                        // The share payload carries the whole detail serialized to
                                        // JSON, plus a link and title built from bean.
                                        shareBean.setShareJson(JSON.toJSONString(bean));
                                        shareBean.setType("圈子");
                                        shareBean.setHasZhannei(true);
                                        shareBean.setUrl("http://api.share.example/h5/ringIndex.html?id=" + bean.getId());
                                        shareBean.setTitle(bean.getCircleName());
                                        shareBean.setDescription(bean.getCircleContent());
                                        PopupWindowManager.getInstance(activity).showPopShare(llNavRight, shareBean, activity, new PopupWindowManager.OnPopupWindowClickListener()
                                        {
                                            @Override
                                            public void onPopupWindowClick(String type, String[] values) {

                                            }
                                        });
                                        break;
                                    case "举报":
                                        // The report screen gets bean.getId() rather than id_2,
                                        // and is opened through mDataManager instead of this
                                        // activity's gotoActivity.
                                        bundle.putString("from", "圈子");
                                        bundle.putString("id", bean.getId());
                                        mDataManager.gotoActivity(JubaoAct.class, bundle);
                                        break;
                                    case "我的圈子昵称":
                                        bundle.putString("id", id_2);
                                        gotoActivity(CircleRemarkSettingAct.class, bundle);
                                        break;
                                    case "圈子成员":
                                        bundle.putString("id", id_2);
                                        gotoActivity(CommunityMemberListAct.class, bundle);
                                        break;
                                    case "圈子转让":
                                        // Transfer and member management both open
                                        // CommunityMemberListAct and are told apart by the from
                                        // extra. Member management also passes the viewer's
                                        // isCreater value.
                                        bundle.putString("id", id_2);
                                        bundle.putString("from", "圈子转让");
                                        gotoActivity(CommunityMemberListAct.class, bundle);
                                        break;
                                    case "成员管理":
                                        bundle.putString("id", id_2);
                                        bundle.putString("from", "成员管理");
                                        bundle.putString("isCreater", bean.getIsCreater());
                                        gotoActivity(CommunityMemberListAct.class, bundle);
                                        break;
                                    case "退出圈子":
                                        new UIAlertDialog(activity).builder()
                                                .setMsg("您是否确定退出该圈子？")
                                                .setNegativeButton("取消", null)
                                                .setPositiveButton("确定", new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        // Leaving removes the current user from the circle
                                                        // by sending the stored USER_ID as userIds.
                                                        Map<String, String> params = new HashMap<>();
                                                        params.put("circleId", id_2);
                                                        params.put("userIds", mDataManager.readTempData("USER_ID"));
                                                        mModel.request(apiService.requestCircleMemberDelete(params), new ZnzHttpListener() {
                                                            @Override
                                                            public void onSuccess(JSONObject responseOriginal) {
                                                                super.onSuccess(responseOriginal);
                                                                mDataManager.showToast("退出成功");
                                                                // Leaving the chat group runs on a separate thread.
                                                                // Both outcomes go back through runOnUiThread before
                                                                // posting the EventBus events or showing the failure
                                                                // toast.
                                                                new Thread(new Runnable() {
                                                                    public void run() {
                                                                        try {
                                                                            EMClient.getInstance().groupManager().leaveGroup(bean.getHxGroupId());
                                                                            runOnUiThread(new Runnable() {
                                                                                public void run() {
                                                                                    EventBus.getDefault().post(new EventRefresh<>(770));
                                                                                    EventBus.getDefault().post(new EventRefresh<>(265));
                                                                                }
                                                                            });
                                                                        } catch (Exception e) {
                                                                            runOnUiThread(new Runnable() {
                                                                                public void run() {
                                                                                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.Exit_the_group_chat_failure) + " " + e.getMessage(), Toast.LENGTH_LONG).show();
                                                                                }
                                                                            });
                                                                        }
                                                                    }
                                                                }).start();
                                                                // finish() does not wait for that thread. The screen
                                                                // closes as soon as the server confirms the removal,
                                                                // even if leaving the chat group fails afterwards.
                                                                finish();
                                                            }

                                                            @Override
                                                            public void onFail(String error) {
                                                                super.onFail(error);
                                                            }
                                                        }, 2);
                                                    }
                                                }).show();
                                        break;
                                    case "解散圈子":
                                        new UIAlertDialog(activity).builder()
                                                .setMsg("您是否确定解散该圈子")
                                                .setNegativeButton("取消", null)
                                                .setPositiveButton("确定", new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        Map<String, String> params = new HashMap<>();
                                                        // Dissolving sends the circle id under id, not
                                                        // circleId. On success it posts event 265, as
                                                        // leaving does, and closes the screen.
                                                        params.put("id", id_2);
                                                        mModel.request(apiService.requestCircleDelete(params), new ZnzHttpListener() {
                                                            @Override
                                                            public void onSuccess(JSONObject responseOriginal) {
                                                                super.onSuccess(responseOriginal);
                                                                mDataManager.showToast("解散成功");
                                                                EventBus.getDefault().post(new EventRefresh<>(265));
                                                                finish();
                                                            }

                                                            @Override
                                                            public void onFail(String error) {
                                                                super.onFail(error);
                                                            }
                                                        }, 2);
                                                    }
                                                }).show();

                                        break;
                                }
                            }
                        }).show();
                break;
            case R.id.llSearchCircle:
                bundle.putString("circleId", id_2);
                gotoActivity(CircleStateSearchListAct.class, bundle);
                break;
            case R.id.tvFocus:
                // The follow state is toggled from bean.isGz: type "2" when currently followed,
                // "1" otherwise. On success, bean and the label are updated at once, then the
                // header is reloaded so the role-based panels match the new state, and event 273
                // is posted.
                if (!ZStringUtil.isBlank(bean.getIsGz()) && bean.getIsGz().equals("2")) {
                    params.put("id", id_2);
                    params.put("type", "2");
                    mModel.request(apiService.requestCircleFocus(params), new ZnzHttpListener() {
                        @Override
                        public void onSuccess(JSONObject responseOriginal) {
                            super.onSuccess(responseOriginal);
                            mDataManager.showToast("已取消关注");
                            bean.setIsGz("1");
                            tvFocus.setText("+关注");
                            loadDataFromServer();
                            EventBus.getDefault().post(new EventRefresh<>(273));
                        }

                        @Override
                        public void onFail(String error) {
                            super.onFail(error);
                        }
                    }, 2);
                } else {
                    params.put("id", id_2);
                    params.put("type", "1");
                    mModel.request(apiService.requestCircleFocus(params), new ZnzHttpListener() {
                        @Override
                        public void onSuccess(JSONObject responseOriginal) {
                            super.onSuccess(responseOriginal);
                            mDataManager.showToast("已关注");
                            bean.setIsGz("2");
                            tvFocus.setText("已关注");
                            loadDataFromServer();
                            EventBus.getDefault().post(new EventRefresh<>(273));
                        }

                        @Override
                        public void onFail(String error) {
                            super.onFail(error);
                        }
                    }, 2);
                }
                break;
            case R.id.tvMenu1:
                bundle.putString("id", id_2);
                bundle.putString("from", "circle");
                // Only the creator gets canPublish on the notice list. llGonggao below opens the
                // same screen with the same extras.
                if (bean != null && !ZStringUtil.isBlank(bean.getIsCreater()) && bean.getIsCreater().equals("1")) {
                    bundle.putBoolean("canPublish", true);
                }
                gotoActivity(NoticeListAct.class, bundle);
                break;
            case R.id.tvMenu2:
                bundle.putString("id", id_2);
                gotoActivity(PictureListAct.class, bundle);
                break;
            case R.id.tvMenu3:
                bundle.putString("id", id_2);
                gotoActivity(FileListAct.class, bundle);
                break;
            case R.id.tvJoin:
                params.put("circleId", id_2);
                params.put("type", "1");
                // Joining sends an application with type "1". On success only this button and
                // bean.isSq change; there is no header reload.
                mModel.request(apiService.requestCircleApply(params), new ZnzHttpListener() {
                    @Override
                    public void onSuccess(JSONObject responseOriginal) {
                        super.onSuccess(responseOriginal);
                        mDataManager.showToast("已提交申请");
                        tvJoin.setText("已申请");
                        tvJoin.setBackgroundResource(R.drawable.bg_round_gray_4);
                        tvJoin.setTextColor(mDataManager.getColor(R.color.text_gray));
                        tvJoin.setEnabled(false);
                        bean.setIsSq("2");
                    }

                    @Override
                    public void onFail(String error) {
                        super.onFail(error);
                    }
                }, 2);
                break;
            case R.id.llGonggao:
                bundle.putString("id", id_2);
                bundle.putString("from", "circle");
                if (bean != null && !ZStringUtil.isBlank(bean.getIsCreater()) && bean.getIsCreater().equals("1")) {
                    bundle.putBoolean("canPublish", true);
                }
                gotoActivity(NoticeListAct.class, bundle);
                break;
            case R.id.llMember:
                // The member row opens the plain member list with no from extra, unlike the
                // transfer and member-management entries in the sheet.
                bundle.putString("id", id_2);
                gotoActivity(CommunityMemberListAct.class, bundle);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering after super.onCreate and unregistering in onDestroy ties the subscription to
        // this activity's lifetime, so onMessageEvent is not called after the screen is destroyed.
        EventManager.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventManager.unregister(this);
    }

    /**
     * Events arrive on the main thread, so each branch can update views directly. The flags are
     * checked independently: 257 restarts the feed, 274 only redraws the current feed items
     * without a request, and 265 reloads the header and notice.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventRefresh event) {
        // 刷新列表
        if (event.getFlag() == 257) {
            resetRefresh();
        }
        // 刷新列表
        if (event.getFlag() == 274) {
            adapter.notifyDataSetChanged();
        }
        // 刷新头部
        if (event.getFlag() == 265) {
            loadDataFromServer();
        }
    }
}
