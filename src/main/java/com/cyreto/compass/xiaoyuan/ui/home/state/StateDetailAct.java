/*
 * Shows the detail screen for one post. loadDataFromServer fetches the post by id, parses it into
 * bean, and fills the header views, visibility flags and a tab pager whose shape depends on the
 * post type. Clicks go through onViewClicked. The follow, llBangBangTang, comment-send and ivBala
 * actions each send a request, then update bean and the views in place and post EventRefresh
 * events on EventBus instead of reloading. An incoming EventRefresh with flag 274 triggers a full
 * reload. The static etComment and CommentListFrag's static reply fields are shared state: sending
 * reads the reply target, and onLayoutChange clears it when the keyboard closes over an empty
 * input.
 */
package com.cyreto.compass.xiaoyuan.ui.home.state;

import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.ctetin.expandabletextviewlibrary.app.LinkType;
import com.cyreto.compass.umeng.share.ShareBean;
import com.cyreto.compass.xiaoyuan.R;
import com.cyreto.compass.xiaoyuan.adapter.ViewPageAdapter;
import com.cyreto.compass.xiaoyuan.base.BaseAppActivity;
import com.cyreto.compass.xiaoyuan.bean.StateBean;
import com.cyreto.compass.xiaoyuan.event.EventRefresh;
import com.cyreto.compass.xiaoyuan.ui.common.WebViewAct;
import com.cyreto.compass.xiaoyuan.ui.find.circle.CommunityDetailAct2;
import com.cyreto.compass.xiaoyuan.ui.find.topic.TopicDetailAct;
import com.cyreto.compass.xiaoyuan.utils.AppUtils;
import com.cyreto.compass.xiaoyuan.utils.PopupWindowManager;
import com.cyreto.compass.xiaoyuan.view.nine.NineImageLayout;
import com.cyreto.compass.znzlibray.eventbus.EventManager;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.utils.TimeUtils;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;
import com.cyreto.compass.znzlibray.utils.ZnzLog;
import com.cyreto.compass.znzlibray.views.CoordinatorLayoutWithLoading;
import com.cyreto.compass.znzlibray.views.ZnzRemind;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;
import com.cyreto.compass.znzlibray.views.znztablayout.ZnzTabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jsoup.helper.StringUtil;

/**
 * Implements OnLayoutChangeListener so it can watch its own root coordinator and infer whether the
 * soft keyboard is open.
 */
public class StateDetailAct extends BaseAppActivity implements View.OnLayoutChangeListener {
    @Bind(R.id.ivImage)
    HttpImageView ivImage;
    @Bind(R.id.nineGird)
    NineImageLayout nineGird;
    @Bind(R.id.commonTabLayout)
    ZnzTabLayout commonTabLayout;
    @Bind(R.id.commonViewPager)
    ViewPager commonViewPager;
    @Bind(R.id.znzRemind)
    ZnzRemind znzRemind;
    @Bind(R.id.llNetworkStatus)
    LinearLayout llNetworkStatus;
    @Bind(R.id.ivMore)
    ImageView ivMore;
    @Bind(R.id.collapsBarLayout)
    CollapsingToolbarLayout collapsBarLayout;
    @Bind(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @Bind(R.id.znzCoordinator)
    CoordinatorLayoutWithLoading znzCoordinator;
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
    @Bind(R.id.tvName)
    TextView tvName;
    @Bind(R.id.tvSchoolName)
    TextView tvSchoolName;
    @Bind(R.id.tvTime)
    TextView tvTime;
    @Bind(R.id.ivFocus)
    ImageView ivFocus;
    @Bind(R.id.tvContent)
    ExpandableTextView tvContent;
    @Bind(R.id.ivBangBangTang)
    ImageView ivBangBangTang;
    @Bind(R.id.tvBangBangTang)
    TextView tvBangBangTang;
    @Bind(R.id.llBangBangTang)
    LinearLayout llBangBangTang;
    @Bind(R.id.tvComment)
    TextView tvComment;
    @Bind(R.id.llComment)
    LinearLayout llComment;
    @Bind(R.id.tvClick)
    TextView tvClick;
    @Bind(R.id.llClick)
    LinearLayout llClick;
    @Bind(R.id.tvTag)
    TextView tvTag;
    @Bind(R.id.ivSex)
    ImageView ivSex;
    @Bind(R.id.ivApprove)
    ImageView ivApprove;
    @Bind(R.id.ivSend)
    ImageView ivSend;
    @Bind(R.id.llBottom)
    LinearLayout llBottom;
    @Bind(R.id.llUserInfo)
    LinearLayout llUserInfo;
    @Bind(R.id.tvTime2)
    TextView tvTime2;
    @Bind(R.id.tvComment2)
    TextView tvComment2;
    @Bind(R.id.llQuestion)
    LinearLayout llQuestion;
    @Bind(R.id.llState)
    LinearLayout llState;
    @Bind(R.id.ivOpen)
    ImageView ivOpen;
    @Bind(R.id.tvJing)
    TextView tvJing;
    @Bind(R.id.ivLevel)
    ImageView ivLevel;
    @Bind(R.id.tvLevel)
    TextView tvLevel;
    @Bind(R.id.tvRecommend)
    TextView tvRecommend;
    @Bind(R.id.ivBala)
    ImageView ivBala;

    /**
     * Null until the first successful load. Every click branch, the tag listener and the
     * school-name listener read it at the moment they run, so they always act on the latest loaded
     * post.
     */
    StateBean bean;
    /**
     * Set after the first successful load. It keeps later reloads from showing the loading
     * indicator again.
     */
    boolean isLoaded;
    /**
     * Reassigned in initializeView and onResume, so it refers to the input box of the most recently
     * shown detail screen. Cleared when that screen is destroyed.
     */
    public static EditText etComment;
    /**
     * Tab labels handed to ViewPageAdapter. Each index must match fragmentList, and the click
     * handlers later rewrite labels by index (0 or 1).
     */
    List<String> tabNames = new ArrayList<>();
    List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Read from the intent once. It is copied into bean on every load and decides whether
     * tvRecommend is updated.
     */
    boolean isAdmin;


    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_state_detail, 1};
    }

    /**
     * Records the display height in pixels and derives the threshold that onLayoutChange compares
     * layout changes against.
     */
    @Override
    protected void initializeVariate() {
        //获取屏幕高度
        screenHeight = activity.getWindowManager().getDefaultDisplay().getHeight();
        // For example, a 1920-pixel screen gives keyHeight 640. The layout bottom must then move
        // by more than 640 pixels in a single change to count as the keyboard opening or closing.
        keyHeight = screenHeight / 3;//弹起高度为屏幕高度的1/3

        // When the extra is absent, isAdmin keeps its default of false.
        if (getIntent().hasExtra("isAdmin")) {
            isAdmin = getIntent().getBooleanExtra("isAdmin", false);
        }
    }

    @Override
    protected void initializeNavigation() {
        // Keeps the collapsing bar from drawing a title of its own. The expanded title color is
        // set twice; the last call, TRANSPARENT, is the one in effect.
        collapsBarLayout.setTitle("");
        collapsBarLayout.setCollapsedTitleTextColor(mDataManager.getColor(R.color.white));
        collapsBarLayout.setExpandedTitleColor(mDataManager.getColor(R.color.white));
        collapsBarLayout.setExpandedTitleColor(Color.TRANSPARENT);

        appBarLayout.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
            if (Math.abs(verticalOffset) >= Math.abs(appBarLayout.getTotalScrollRange())) {
            }
        });
        // The left navigation area closes this screen.
        llNavLeft.setOnClickListener(v -> finish());
    }

    @Override
    protected void initializeView() {
        // etComment must be set before the load's success handler runs, because that handler calls
        // setHint on it directly.
        etComment = (EditText) findViewById(R.id.etComment);
        // A reply chosen on an earlier screen ends with it; the keyboard closing ends one here.
        CommentListFrag.isReply = false;
        // Layout changes of the root coordinator drive the keyboard detection in onLayoutChange.
        znzCoordinator.addOnLayoutChangeListener(this);
        commonTabLayout.addOnTabSelectedListener(new ZnzTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(ZnzTabLayout.Tab tab) {
                // The bottom input bar hides while the tab labelled with the llBangBangTang-count
                // prefix is selected, and shows on any other tab. Only the start of the label is
                // compared, so a label with any count appended, such as the prefix followed by "
                // 12", still matches.
                if (tab.getText().toString().startsWith("棒棒糖")) {
                    mDataManager.setViewVisibility(llBottom, false);
                } else {
                    mDataManager.setViewVisibility(llBottom, true);
                }
            }

            @Override
            public void onTabUnselected(ZnzTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(ZnzTabLayout.Tab tab) {

            }
        });
    }

    @Override
    protected void loadDataFromServer() {
        // The loading indicator appears only until the first load succeeds. Reloads triggered by
        // flag 274 refresh without it.
        if (!isLoaded) {
            showLoding();
        }
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        mModel.request(apiService.requestDongTaiDetail(params), new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject responseOriginal) {
                super.onSuccess(responseOriginal);
                hideLoding();

                // The post is parsed from the response's "object" string and replaces any previous
                // bean.
                bean = JSON.parseObject(responseOriginal.getString("object"), StateBean.class);
                // The admin flag comes from the intent, not from the server, so it has to be
                // reapplied to each freshly parsed bean.
                bean.setAdmin(isAdmin);
                isLoaded = true;
                tabNames.clear();
                if (bean.getType().equals("3")) {//3表示提问  2表示圈子
                    // A blank count shows as 0. For example, commentNum "5" gives a label ending
                    // in " 5", while null or blank gives " 0".
                    if (!ZStringUtil.isBlank(bean.getCommentNum())) {
                        tabNames.add("回答 " + bean.getCommentNum());
                    } else {
                        tabNames.add("回答 0");
                    }
                    // For question posts the fragment list is rebuilt from scratch, so every
                    // reload creates a new CommentListFrag.
                    fragmentList.clear();
                    fragmentList.add(CommentListFrag.newInstance(id, bean.getUserId(), bean.getType()));
                    commonViewPager.setAdapter(new ViewPageAdapter(getSupportFragmentManager(), tabNames, fragmentList));
                    commonTabLayout.setupWithViewPager(commonViewPager);
                    // Setting the limit to the fragment count keeps every page alive, so switching
                    // tabs does not recreate the list fragments.
                    commonViewPager.setOffscreenPageLimit(fragmentList.size());
                    //提问类型,没有棒棒糖
                    mDataManager.setViewVisibility(llUserInfo, false);
                    mDataManager.setViewVisibility(llState, false);
                    mDataManager.setViewVisibility(llQuestion, true);
                    etComment.setHint("添加回答");
                } else {


                    if (tabNames.size() != 2) {
                        tabNames.clear();
                        // Tab 0 carries the llBangBangTang count and tab 1 the comment count. The
                        // click handlers rewrite the labels using these same indices.
                        if (!ZStringUtil.isBlank(bean.getBbtNum())) {
                            tabNames.add("棒棒糖 " + bean.getBbtNum());
                        } else {
                            tabNames.add("棒棒糖 0");
                        }
                        if (!ZStringUtil.isBlank(bean.getCommentNum())) {
                            tabNames.add("评论 " + bean.getCommentNum());
                        } else {
                            tabNames.add("评论 0");
                        }
                    } else {
                        if (!ZStringUtil.isBlank(bean.getBbtNum())) {
                            tabNames.set(0, "棒棒糖 " + bean.getBbtNum());
                        } else {
                            tabNames.set(0, "棒棒糖 0");
                        }
                        if (!ZStringUtil.isBlank(bean.getCommentNum())) {
                            tabNames.set(1, "评论 " + bean.getCommentNum());
                        } else {
                            tabNames.set(1, "评论 0");
                        }
                    }
                    // Fragments are created only on the first load of a non-question post. Once
                    // the list holds two, later reloads reuse them and only the adapter is
                    // rebuilt.
                    if (fragmentList.size() != 2) {
                        fragmentList.add(BangtangListFrag.newInstance(id, bean.getType()));
                        fragmentList.add(CommentListFrag.newInstance(id, bean.getUserId(), bean.getType()));
                    }
                    commonViewPager.setAdapter(new ViewPageAdapter(getSupportFragmentManager(), tabNames, fragmentList));
                    commonTabLayout.setupWithViewPager(commonViewPager);
                    commonViewPager.setOffscreenPageLimit(fragmentList.size());
                    // Non-question posts open on the comment tab at index 1. llBottom is then
                    // shown explicitly just below.
                    commonViewPager.setCurrentItem(1);
                    commonTabLayout.getTabAt(1).select();
                    //非提问类型,有棒棒糖
                    mDataManager.setViewVisibility(llBottom, true);
                    mDataManager.setViewVisibility(llUserInfo, true);
                    mDataManager.setViewVisibility(llState, true);
                    mDataManager.setViewVisibility(llQuestion, false);
                    etComment.setHint("添加评论");
                }

                // isBaLa "2" selects the yibala icon. A blank or any other value shows balayixia.
                if (!ZStringUtil.isBlank(bean.getIsBaLa()) && bean.getIsBaLa().equals("2"))
                    ivBala.setImageResource(R.mipmap.yibala);
                else
                    ivBala.setImageResource(R.mipmap.balayixia);

                // On the viewer's own post, the follow button and ivBala are hidden and ivOpen
                // shows the post's visibility setting. On anyone else's post, ivFocus and ivBala
                // are shown and ivOpen is hidden.
                if (mDataManager.readTempData("USER_ID").equals(bean.getUserId())) {
                    mDataManager.setViewVisibility(ivFocus, false);
                    mDataManager.setViewVisibility(ivBala, false);
                    if (!ZStringUtil.isBlank(bean.getOpen())) {
                        switch (bean.getOpen()) {
                            case "0"://公开
                                mDataManager.setViewVisibility(ivOpen, false);
                                break;
                            case "1"://好友
                                mDataManager.setViewVisibility(ivOpen, true);

                                ivOpen.setImageResource(R.mipmap.openhaoyou);
                                break;
                            case "3"://自己
                                mDataManager.setViewVisibility(ivOpen, true);
                                ivOpen.setImageResource(R.mipmap.opensimi);
                                break;
                            case "4"://匿名
                                mDataManager.setViewVisibility(ivOpen, false);
                                break;
                            default:
                                mDataManager.setViewVisibility(ivOpen, false);
                                break;
                        }
                    } else {
                        mDataManager.setViewVisibility(ivOpen, false);
                    }
                } else {
                    mDataManager.setViewVisibility(ivFocus, true);
                    mDataManager.setViewVisibility(ivBala, true);
                    mDataManager.setViewVisibility(ivOpen, false);
                }
                // In this and the following flag checks, a blank value takes the else branch, the
                // same as any unexpected value.
                if (!ZStringUtil.isBlank(bean.getSex()) && bean.getSex().equals("1")) {
                    ivSex.setImageResource(R.mipmap.znv);
                } else {
                    ivSex.setImageResource(R.mipmap.znan);
                }
                if (!ZStringUtil.isBlank(bean.getIsWonderful()) && bean.getIsWonderful().equals("2")) {
                    mDataManager.setViewVisibility(tvJing, true);
                } else {
                    mDataManager.setViewVisibility(tvJing, false);
                }
                // tvRecommend is only updated for admins. For other viewers it keeps whatever
                // visibility it already has.
                if (isAdmin) {
                    if (!ZStringUtil.isBlank(bean.getIsPool()) && bean.getIsPool().equals("2")) {
                        mDataManager.setViewVisibility(tvRecommend, true);
                    } else {
                        mDataManager.setViewVisibility(tvRecommend, false);
                    }
                }
                if (!ZStringUtil.isBlank(bean.getShowSch()) && bean.getShowSch().equals("1")) {
                    mDataManager.setViewVisibility(tvSchoolName, true);
                } else {
                    mDataManager.setViewVisibility(tvSchoolName, false);
                }
                ivImage.loadRoundImage(bean.getHeadPortraitImg());
                mDataManager.setValueToView(tvName, bean.getNickName());
                mDataManager.setValueToView(tvComment, bean.getCommentNum());
                mDataManager.setValueToView(tvComment2, bean.getCommentNum());
                mDataManager.setValueToView(tvBangBangTang, bean.getBbtNum());
                mDataManager.setValueToView(tvClick, bean.getClickNum());
                tvContent.setContent(bean.getContent());
                // Only links of LINK_TYPE open WebViewAct, passing the link text as the url and an
                // empty title. Other link kinds are ignored.
                tvContent.setLinkClickListener(new ExpandableTextView.OnLinkClickListener() {

                    @Override
                    public void onLinkClickListener(LinkType type, String content, String selfContent) {
                        if (type.equals(LinkType.LINK_TYPE)) {
                            Bundle bundle = new Bundle();
                            bundle.putString("url", content);
                            bundle.putString("title", "");
                            gotoActivity(WebViewAct.class, bundle);
                        }
                    }
                });
                if (!ZStringUtil.isBlank(bean.getContent())) {
                    mDataManager.setViewVisibility(tvContent, true);
                } else {
                    mDataManager.setViewVisibility(tvContent, false);
                }
                // Type "5" hides both level views and leaves ivApprove as it was. Other types fill
                // the level views through AppUtils and show ivApprove only when authStatus is "2".
                if (bean.getType().equals("5")) {
                    mDataManager.setViewVisibility(ivLevel, false);
                    mDataManager.setViewVisibility(tvLevel, false);
                } else {
                    mDataManager.setViewVisibility(ivLevel, true);
                    mDataManager.setViewVisibility(tvLevel, true);
                    appUtils.setUserLevelState(ivLevel, tvLevel, bean);
                    if (!ZStringUtil.isBlank(bean.getAuthStatus()) && bean.getAuthStatus().equals("2")) {
                        mDataManager.setViewVisibility(ivApprove, true);
                    } else {
                        mDataManager.setViewVisibility(ivApprove, false);
                    }
                }

                // The school name is wrapped in '#' on both sides. Its click opens StateListAct
                // with the school name and school id as the values array.
                mDataManager.setValueToView(tvSchoolName, "#" + bean.getSchoolName() + "#");
                tvSchoolName.setOnClickListener(v -> {
                    Bundle bundle = new Bundle();
                    bundle.putString("from", "学校动态");
                    bundle.putStringArray("values", new String[]{bean.getSchoolName(), bean.getSchoolId()});
                    gotoActivity(StateListAct.class, bundle);
                });
                // Both time labels show the same relative time, computed from createTime when the
                // load completes. They are not refreshed afterwards.
                mDataManager.setValueToView(tvTime, TimeUtils.getFriendlyTimeSpanByNow(bean.getCreateTime()));
                mDataManager.setValueToView(tvTime2, TimeUtils.getFriendlyTimeSpanByNow(bean.getCreateTime()));

                // The image grid is filled only when the file list is non-empty. An empty list
                // leaves the grid as it was.
                if (!bean.getFileList().isEmpty()) {
                    nineGird.setList(bean.getFileList());
                }


                if (bean.getType().equals("3")) {//3表示提问  2表示圈子
                    mDataManager.setViewVisibility(tvTag, false);
                } else {
                    // Type "2" gets a fixed tag that opens TopicDetailAct. Every other type
                    // reaches default, because the cases listed with it add no separate handling.
                    switch (bean.getType()) {
                        case "2":
                            mDataManager.setViewVisibility(tvTag, true);
                            mDataManager.setValueToView(tvTag, "#校友之家#");
                            tvTag.setOnClickListener(v -> gotoActivity(TopicDetailAct.class));
                            break;
                        case "4":
                        case "1":
                        case "3":
                        default:
                            // With a blank label, or with a non-blank label id, the tag opens
                            // StateListAct filtered by label and label id. A non-blank label with
                            // a blank id opens CommunityDetailAct2 by circleId instead. In both
                            // branches the tag is shown only when the label is non-blank.
                            if (ZStringUtil.isBlank(bean.getdLabel()) || !ZStringUtil.isBlank(bean.getdLabelId())) {
                                mDataManager.setValueToView(tvTag, "#" + bean.getdLabel() + "#");
                                tvTag.setOnClickListener(v -> {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("from", "动态组");
                                    bundle.putStringArray("values", new String[]{bean.getdLabel(), bean.getdLabelId()});
                                    gotoActivity(StateListAct.class, bundle);
                                });
                                if (!ZStringUtil.isBlank(bean.getdLabel())) {
                                    mDataManager.setViewVisibility(tvTag, true);
                                } else {
                                    mDataManager.setViewVisibility(tvTag, false);
                                }
                            } else {
                                mDataManager.setValueToView(tvTag, "#" + bean.getdLabel() + "#");
                                tvTag.setOnClickListener(v -> {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("id", bean.getCircleId());
                                    gotoActivity(CommunityDetailAct2.class, bundle);
                                });
                                if (!ZStringUtil.isBlank(bean.getdLabel())) {
                                    mDataManager.setViewVisibility(tvTag, true);
                                } else {
                                    mDataManager.setViewVisibility(tvTag, false);
                                }
                            }
                            break;
                    }
                }

                // A blank or unknown follow state leaves ivFocus with whatever icon it already
                // has.
                if (!ZStringUtil.isBlank(bean.getIsfollow())) {
                    switch (bean.getIsfollow()) {
                        case "0"://未关注
                            ivFocus.setImageResource(R.mipmap.jiaguanzhu);
                            break;
                        case "1"://已关注
                            ivFocus.setImageResource(R.mipmap.yiguanzhu);
                            break;
                        case "2"://互关
                            ivFocus.setImageResource(R.mipmap.huguan);
                            break;
                        default:
                            break;
                    }
                }
                // isBbt "1" shows the bangbangtang icon and green count text; anything else shows
                // the gray variant. The click handler uses the same flag to choose between the add
                // and cancel requests.
                if (!ZStringUtil.isBlank(bean.getIsBbt()) && bean.getIsBbt().equals("1")) {
                    ivBangBangTang.setImageResource(R.mipmap.bangbangtang);
                    tvBangBangTang.setTextColor(mDataManager.getColor(R.color.green));
                } else {
                    ivBangBangTang.setImageResource(R.mipmap.bangbangtang2);
                    tvBangBangTang.setTextColor(mDataManager.getColor(R.color.text_gray_light));
                }
            }

            @Override
            public void onFail(String error) {
                super.onFail(error);
            }
        });
    }

    /**
     * Every branch reads bean, which is set only after a successful load. Clicks arrive through
     * the binder's debouncing listeners and pass a second fast-click check here.
     */
    @OnClick({R.id.ivImage, R.id.ivFocus, R.id.llBangBangTang, R.id.llComment, R.id.llClick, R.id.ivSend, R.id.ivMore, R.id.ivBala})
    public void onViewClicked(View view) {
        if (mDataManager.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.ivImage:
                // A blank open value is treated as not anonymous, so the author's profile still
                // opens.
                if (ZStringUtil.isBlank(bean.getOpen()) || !bean.getOpen().equals("4")) {// 4:匿名
                    AppUtils.getInstance(activity).gotoUserDetail(bean.getUserId());
                }
                break;
            case R.id.ivFocus:
//                0是未关注
//                1是已关注
//                2是互关
                if (ZStringUtil.isBlank(bean.getIsfollow())) {
                    return;
                }
                Map<String, String> params = new HashMap<>();
                switch (bean.getIsfollow()) {
                    case "0":
                        params.put("toUserId", bean.getUserId());
                        mModel.request(apiService.requestFocus(params), new ZnzHttpListener() {
                            @Override
                            public void onSuccess(JSONObject responseOriginal) {
                                super.onSuccess(responseOriginal);
                                ivFocus.setImageResource(R.mipmap.yiguanzhu);
                                mDataManager.showToast("关注成功");
                                // After a follow, the new state is taken from isGz in the
                                // listener's responseObject, unlike the cancel path, which writes
                                // "0" locally.
                                bean.setIsfollow(responseObject.getString("isGz"));
                                EventBus.getDefault().post(new EventRefresh<>(257));
                            }

                            @Override
                            public void onFail(String error) {
                                super.onFail(error);
                            }
                        });
                        break;
                    case "1":
                    case "2":
                        params.put("toUserId", bean.getUserId());
                        mModel.request(apiService.requestCancelFocus(params), new ZnzHttpListener() {
                            @Override
                            public void onSuccess(JSONObject responseOriginal) {
                                super.onSuccess(responseOriginal);
                                ivFocus.setImageResource(R.mipmap.jiaguanzhu);
                                mDataManager.showToast("取消关注");
                                bean.setIsfollow("0");
                                EventBus.getDefault().post(new EventRefresh<>(257));
                            }

                            @Override
                            public void onFail(String error) {
                                super.onFail(error);
                            }
                        });
                        break;
                    default:
                        break;
                }
                break;
            case R.id.llBangBangTang:
                // A blank or non-"1" isBbt sends an add request. "1" sends a cancel request, which
                // also passes the post type.
                if (ZStringUtil.isBlank(bean.getIsBbt()) || !bean.getIsBbt().equals("1")) {
                    Map<String, String> params2 = new HashMap<>();
                    params2.put("businessId", bean.getId());
                    mModel.request(apiService.requestBangBangTang(params2), new ZnzHttpListener() {
                        @Override
                        public void onSuccess(JSONObject responseOriginal) {
                            super.onSuccess(responseOriginal);

                            ivBangBangTang.setImageResource(R.mipmap.bangbangtang);
                            tvBangBangTang.setTextColor(mDataManager.getColor(R.color.green));
                            EventBus.getDefault().post(new EventRefresh<>(257));
                            EventBus.getDefault().post(new EventRefresh<>(518));
                            // The flag and count are changed locally instead of reloading the
                            // post. Tab 0 is relabelled only for non-question posts, since a
                            // question post's tab 0 holds answers.
                            bean.setIsBbt("1");
                            bean.setBbtNum(ZStringUtil.getNumUP(bean.getBbtNum()));
                            mDataManager.setValueToView(tvBangBangTang, bean.getBbtNum());
                            if (!bean.getType().equals("3"))
                                commonTabLayout.getTabAt(0).setText("棒棒糖 " + bean.getBbtNum());
                        }

                        @Override
                        public void onFail(String error) {
                            super.onFail(error);
                        }
                    });
                } else {
                    Map<String, String> params2 = new HashMap<>();
                    params2.put("businessId", bean.getId());
                    params2.put("type", bean.getType());
                    mModel.request(apiService.requestCancelBangBangTang(params2), new ZnzHttpListener() {
                        @Override
                        public void onSuccess(JSONObject responseOriginal) {
                            super.onSuccess(responseOriginal);

                            ivBangBangTang.setImageResource(R.mipmap.bangbangtang2);
                            tvBangBangTang.setTextColor(mDataManager.getColor(R.color.text_gray_light));
                            EventBus.getDefault().post(new EventRefresh<>(518));
                            EventBus.getDefault().post(new EventRefresh<>(257));
                            bean.setIsBbt("0");
                            bean.setBbtNum(ZStringUtil.getNumDown(bean.getBbtNum()));
                            mDataManager.setValueToView(tvBangBangTang, bean.getBbtNum());
                            if (!bean.getType().equals("3"))
                                commonTabLayout.getTabAt(0).setText("棒棒糖 " + bean.getBbtNum());
                        }

                        @Override
                        public void onFail(String error) {
                            super.onFail(error);
                        }
                    });
                }
                break;
            case R.id.ivSend:
                // A blank input only shows a toast; nothing is sent.
                if (ZStringUtil.isBlank(mDataManager.getValueFromView(etComment))) {
                    mDataManager.showToast("请输入评论内容");
                } else {
                    Map<String, String> params2 = new HashMap<>();
                    params2.put("type", bean.getType());
                    params2.put("businessId", id);
                    params2.put("fromUserId", mDataManager.readTempData("USER_ID"));
                    // When CommentListFrag has marked a reply, the recipient, parent id and target
                    // comment id come from its static fields and commentType is "2". Otherwise a
                    // top-level comment (type "1") is addressed to the post's author.
                    params2.put("toUserId", CommentListFrag.isReply ? CommentListFrag.toUserId : bean.getUserId());//被回复人id
                    if (CommentListFrag.isReply) {
                        params2.put("commentType", "2");
                        params2.put("parentId", CommentListFrag.parentId);
                        params2.put("toCommentId", CommentListFrag.toCommentId);
                    } else {
                        params2.put("commentType", "1");
                    }
                    params2.put("content", mDataManager.getValueFromView(etComment));

                    mModel.request(apiService.requestCommentAdd(params2), new ZnzHttpListener() {
                        @Override
                        public void onSuccess(JSONObject responseOriginal) {
                            super.onSuccess(responseOriginal);
                            if (CommentListFrag.isReply) {
                                mDataManager.showToast("回复成功");
                                etComment.setText("");
                                // If the keyboard is already down, no close will be detected
                                // later, so the reply target and hint are reset here. If it is
                                // still up, the close that follows toggleOffInputSoft finds the
                                // now-empty box, and onLayoutChange clears isReply.
                                if (!isKeyboardOn) {
                                    CommentListFrag.isReply = false;
                                    etComment.setHint(bean.getType().equals("3") ? "添加回答" : "添加评论");
                                }
                            } else {
                                mDataManager.showToast("评论成功");
                                etComment.setText("");
                            }

                            mDataManager.toggleOffInputSoft(etComment);
                            EventBus.getDefault().post(new EventRefresh<>(518, "comment"));
                            // The comment count is changed locally and the updated bean is posted
                            // with flag 533. The relabelled tab is 0 (answers) for questions and 1
                            // (comments) otherwise, matching the tabs built on load.
                            bean.setCommentNum(ZStringUtil.getNumUP(bean.getCommentNum()));
                            EventBus.getDefault().post(new EventRefresh<>(533, bean));
                            mDataManager.setValueToView(tvComment, bean.getCommentNum());
                            mDataManager.setValueToView(tvComment2, bean.getCommentNum());
                            if (bean.getType().equals("3"))
                                commonTabLayout.getTabAt(0).setText("回答 " + bean.getCommentNum());
                            else
                                commonTabLayout.getTabAt(1).setText("评论 " + bean.getCommentNum());
                        }

                        @Override
                        public void onFail(String error) {
                            super.onFail(error);
                        }
                    });
                }
                break;
            case R.id.ivBala:
                // The request names the post's author. ivBala is hidden on the viewer's own posts,
                // so this branch is reached from other users' posts.
                Map<String, String> paramsb = new HashMap<>();
                paramsb.put("userId", bean.getUserId());
                mModel.request(apiService.requestBala(paramsb), new ZnzHttpListener() {
                    @Override
                    public void onSuccess(JSONObject responseOriginal) {
                        super.onSuccess(responseOriginal);

                        PopupWindowManager.getInstance(activity).showPopBala(ivBala, null);

                        bean.setIsBaLa("2");
                        ivBala.setImageResource(R.mipmap.yibala);
                        EventBus.getDefault().post(new EventRefresh<>(257));
                    }

                    @Override
                    public void onFail(String error) {
                        super.onFail(error);
                    }
                });
                break;
            case R.id.ivMore:
                // Own posts get the owner menu and other posts the regular menu. Both callbacks
                // ignore type and values and open the same share popup.
                if (mDataManager.isMine(bean.getUserId())) {
                    PopupWindowManager.getInstance(activity).
                            showPopStateMenuMine(ivMore, activity, bean, new PopupWindowManager.OnPopupWindowClickListener() {
                                @Override
                                public void onPopupWindowClick(String type, String[] values) {
                                    // The share data carries the whole bean as JSON, a page
                                    // address built from the post id, and the post content as the
                                    // description.
                                    ShareBean shareBean = new ShareBean();
                                    shareBean.setShareJson(JSON.toJSONString(bean));
                                    shareBean.setType("动态");
                                    shareBean.setHasZhannei(true);
                                    shareBean.setUrl("http://app.example/share/trendsDetail.html?id=" + bean.getId());
                                    shareBean.setDescription(bean.getContent());
                                    PopupWindowManager.getInstance(activity).showPopShare(ivMore, shareBean, activity, null);
                                }
                            });
                } else {
                    PopupWindowManager.getInstance(activity).
                            showPopStateMenu(ivMore, activity, bean, new PopupWindowManager.OnPopupWindowClickListener() {
                                @Override
                                public void onPopupWindowClick(String type, String[] values) {
                                    ShareBean shareBean = new ShareBean();
                                    shareBean.setShareJson(JSON.toJSONString(bean));
                                    shareBean.setType("动态");
                                    shareBean.setHasZhannei(true);
                                    shareBean.setUrl("http://app.example/share/trendsDetail.html?id=" + bean.getId());
                                    shareBean.setDescription(bean.getContent());
                                    PopupWindowManager.getInstance(activity).showPopShare(ivMore, shareBean, activity, null);
                                }
                            });
                }
                break;
            default:
                break;
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here and unregistration in onDestroy limit onMessageEvent to the activity's
        // lifetime.
        EventManager.register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-pointing the static on resume makes it refer to this screen's input again after
        // another detail screen was shown on top of it.
        etComment = (EditText) findViewById(R.id.etComment);
    }

    @Override
    public void onDestroy() {
        // The static is cleared only when it still refers to this screen, so destroying an older
        // screen does not wipe the reference held for the one now shown.
        if (etComment == findViewById(R.id.etComment)) {
            etComment = null;
        }
        super.onDestroy();
        EventManager.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventRefresh event) {
        // Flag 274 reloads the post. Because isLoaded is already true, no loading indicator is
        // shown.
        if (event.getFlag() == 274) {
            loadDataFromServer();
        }
    }

    /**
     * Written only by onLayoutChange, and read after a successful send.
     */
    private boolean isKeyboardOn; //软键盘是否弹起了。
    private int screenHeight = 0; //屏幕高度
    private int keyHeight = 0; //软件盘弹起后所占高度阀值

    /**
     * Compares the coordinator's new bottom with its old one. A shrink larger than keyHeight
     * counts as the keyboard opening; a growth larger than keyHeight counts as it closing. Changes
     * where either bottom is 0, as on a first layout, are ignored. With keyHeight 640, bottom
     * going from 1800 to 1000 (a shrink of 800) sets isKeyboardOn, and going from 1000 back to
     * 1800 clears it.
     */
    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        //现在认为只要控件将Activity向上推的高度超过了1/3屏幕高，就认为软键盘弹起
        if (oldBottom != 0 && bottom != 0 && (oldBottom - bottom > keyHeight)) {
            //超过屏幕三分之一则表示弹出了输入法
            ZnzLog.e("监听到软键盘---->弹起....");
            isKeyboardOn = true;
        } else if (oldBottom != 0 && bottom != 0 && (bottom - oldBottom > keyHeight)) {
            //超过屏幕三分之一则表示关闭了输入法
            ZnzLog.e("监听到软键盘---->关闭....");
            isKeyboardOn = false;
            // If text is left in the box, the reply target is kept, so a later send still goes out
            // as a reply.
            if (!StringUtil.isBlank(mDataManager.getValueFromView(etComment)))
                return;
            // With an empty box, closing the keyboard abandons the reply and empties the input.
            CommentListFrag.isReply = false;
            etComment.setText("");
        }
    }
}
