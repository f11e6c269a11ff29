/*
 * Shows another user's profile page. initializeView sets up two fragment tabs scoped to the viewed
 * user `id` and loads an animated bottle image. loadDataFromServer sends two independent requests:
 * one for the user's details, which fills the header, counters, badges and follow label and stores
 * the parsed UserBean in `bean`, and one for a short circle list shown horizontally. The follow,
 * chat, avatar, share and bottle actions in onViewClicked need `bean`, so they do nothing until
 * the first details response arrives. Follow changes, the navigation popup and an EventBus refresh
 * event all re-run loadDataFromServer, which rebuilds the view state from the new response.
 */
package com.cyreto.compass.xiaoyuan.ui.user;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.gyf.barlibrary.ImmersionBar;
import com.cyreto.compass.umeng.share.ShareBean;
import com.cyreto.compass.xiaoyuan.R;
import com.cyreto.compass.xiaoyuan.adapter.CircleHorAdapter;
import com.cyreto.compass.xiaoyuan.adapter.ViewPageAdapter;
import com.cyreto.compass.xiaoyuan.base.BaseAppActivity;
import com.cyreto.compass.xiaoyuan.bean.BottleBean;
import com.cyreto.compass.xiaoyuan.bean.CommunityBean;
import com.cyreto.compass.xiaoyuan.bean.UserBean;
import com.cyreto.compass.xiaoyuan.event.EventRefresh;
import com.cyreto.compass.xiaoyuan.huanxin.ui.ChatAct;
import com.cyreto.compass.xiaoyuan.ui.bottle.BottleDetailAct;
import com.cyreto.compass.xiaoyuan.ui.home.qusetion.QuestionTabFrag;
import com.cyreto.compass.xiaoyuan.ui.mine.DongTaiListFrag;
import com.cyreto.compass.xiaoyuan.utils.PopupWindowManager;
import com.cyreto.compass.xiaoyuan.view.InterestView;
import com.cyreto.compass.xiaoyuan.view.LeanTextView;
import com.cyreto.compass.znzlibray.eventbus.EventManager;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;
import com.cyreto.compass.znzlibray.views.CoordinatorLayoutWithLoading;
import com.cyreto.compass.znzlibray.views.ZnzRemind;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;
import com.cyreto.compass.znzlibray.views.znztablayout.ZnzTabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jsoup.helper.StringUtil;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * 其他人信息详情Act
 */

public class OtherPeopleDetailAct extends BaseAppActivity {
    @Bind(R.id.commonTabLayout)
    ZnzTabLayout commonTabLayout;
    @Bind(R.id.commonViewPager)
    ViewPager commonViewPager;
    @Bind(R.id.znzRemind)
    ZnzRemind znzRemind;
    @Bind(R.id.llNetworkStatus)
    LinearLayout llNetworkStatus;
    @Bind(R.id.llFocus)
    LinearLayout llFocus;
    @Bind(R.id.llFans)
    LinearLayout llFans;
    @Bind(R.id.llFangWenLiang)
    LinearLayout llFangWenLiang;
    @Bind(R.id.llBangBangTang)
    LinearLayout llBangBangTang;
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
    @Bind(R.id.znzCoordinator)
    CoordinatorLayoutWithLoading znzCoordinator;
    @Bind(R.id.ivHeader)
    HttpImageView ivHeader;
    @Bind(R.id.tvName)
    TextView tvName;
    @Bind(R.id.tvDes)
    TextView tvDes;
    @Bind(R.id.tvFocus)
    TextView tvFocus;
    @Bind(R.id.tvFans)
    TextView tvFans;
    @Bind(R.id.tvViewCount)
    TextView tvViewCount;
    @Bind(R.id.tvBangBangTang)
    TextView tvBangBangTang;
    @Bind(R.id.tvSchool)
    TextView tvSchool;
    @Bind(R.id.rvRecycler)
    RecyclerView rvRecycler;
    @Bind(R.id.llCircle)
    LinearLayout llCircle;
    @Bind(R.id.ivChat)
    ImageView ivChat;
    @Bind(R.id.ivQuestion)
    ImageView ivQuestion;
    @Bind(R.id.llOption)
    LinearLayout llOption;
    @Bind(R.id.ivImage)
    HttpImageView ivImage;//背景
    @Bind(R.id.tvEmotion)
    TextView tvEmotion;
    @Bind(R.id.tvConstellation)
    TextView tvConstellation;
    @Bind(R.id.tvAddress)
    TextView tvAddress;
    @Bind(R.id.tvPerfect)
    TextView tvPerfect;
    @Bind(R.id.ivApprove)
    ImageView ivApprove;
    @Bind(R.id.ivSex)
    ImageView ivSex;
    @Bind(R.id.llOptin1)
    LinearLayout llOptin1;
    @Bind(R.id.llOptin2)
    LinearLayout llOptin2;
    @Bind(R.id.tvFocusOption)
    TextView tvFocusOption;
    @Bind(R.id.ivShare)
    ImageView ivShare;
    /**
     * Made visible by the details callback, whose null check on it also tells whether the views
     * are still bound.
     */
    @Bind(R.id.llMenu)
    LinearLayout llMenu;
    @Bind(R.id.tvScore)
    TextView tvScore;
    @Bind(R.id.llScore)
    LinearLayout llScore;
    @Bind(R.id.ivLevel)
    ImageView ivLevel;
    @Bind(R.id.tvLevel)
    LeanTextView tvLevel;
    @Bind(R.id.ivBottle)
    HttpImageView ivBottle;
    @Bind(R.id.tagView)
    InterestView tagView;
    @Bind(R.id.llInterest)
    LinearLayout llInterest;

    /**
     * Filled in initializeView in the same order as fragmentList, with one title per fragment;
     * both lists go to ViewPageAdapter together.
     */
    private List<String> tabNames = new ArrayList<>();
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Null until the first successful details response and replaced by every later one; each click
     * branch that reads it checks for null first.
     */
    private UserBean bean;
    /**
     * Becomes true on the first successful details response, after which reloads skip showLoding
     * and the page does not flash a loader after a follow change or refresh event.
     */
    private boolean isloaded;
    /**
     * Pending 500 ms popup timer, started only when `from` is bala; kept so onDestroy can cancel
     * it if the screen closes first.
     */
    private Subscription balaSubscription;


    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_people, 1};
    }

    @Override
    protected void initializeVariate() {

    }

    /**
     * Sets up the collapsing header: a blank title, a toolbar that turns opaque only when fully
     * collapsed, a back button and an options popup.
     */
    @Override
    protected void initializeNavigation() {
        // A single space keeps the collapsing title non-empty while showing no visible text.
        collapsBarLayout.setTitle(" ");
        collapsBarLayout.setCollapsedTitleTextColor(mDataManager.getColor(R.color.white));
        collapsBarLayout.setExpandedTitleColor(mDataManager.getColor(R.color.white));
        // This call replaces the white expanded color set just above, so the title is invisible
        // while expanded and white only when collapsed.
        collapsBarLayout.setExpandedTitleColor(Color.TRANSPARENT);

        // verticalOffset runs from 0 when fully expanded down to minus the total scroll range.
        // With a range of 300, an offset of -300 gives the nav background color, while -150 keeps
        // the toolbar transparent.
        appBarLayout.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
            // toolbar is checked because the binder's unbind sets it to null, and offset callbacks
            // can still arrive after that.
            if (toolbar != null) {
                if (Math.abs(verticalOffset) >= Math.abs(appBarLayout.getTotalScrollRange()))
                    toolbar.setBackgroundColor(mDataManager.getColor(R.color
                            .nav_backgroud));
                else toolbar.setBackgroundColor(mDataManager.getColor(R.color.trans));
            }

        });

        llNavLeft.setOnClickListener(v -> finish());

        // `bean` is passed as it is at click time, so it may still be null before the first
        // details response; any choice made in the popup triggers a full reload.
        llNavRight.setOnClickListener(v -> PopupWindowManager.getInstance(activity).showPopPeopleMenu(llNavRight, activity,
                bean, new PopupWindowManager.OnPopupWindowClickListener() {
                    @Override
                    public void onPopupWindowClick(String type, String[] values) {
                        loadDataFromServer();
                    }
                }));
    }

    @Override
    protected void initializeView() {
        tabNames.add("好友动态");
        tabNames.add("好友子曰");
        // Both tabs filter by this user's `id`.
        fragmentList.add(DongTaiListFrag.newInstance("他人", new String[]{id}));
        fragmentList.add(QuestionTabFrag.newInstance("他人", new String[]{id}));
        commonViewPager.setAdapter(new ViewPageAdapter(getSupportFragmentManager(), tabNames, fragmentList));
        commonTabLayout.setupWithViewPager(commonViewPager);
        // Keeping as many offscreen pages as there are fragments (two) means neither tab's
        // fragment is torn down when the user swipes between them.
        commonViewPager.setOffscreenPageLimit(fragmentList.size());

        // Makes the status bar transparent over the collapsing header and asks for dark status bar
        // icons.
        ImmersionBar.with(this).transparentStatusBar().keyboardEnable(true).statusBarDarkFont(true, 0.2f).init();

        // Loads a bundled drawable into ivBottle; the listener exists only to change the loop
        // count when the resource decodes as a GIF.
        Glide.with(this).load(R.drawable.chuanmeizi).listener(new RequestListener() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
                // Returning false lets Glide continue with its default failure handling.
                return false;
            }

            @Override
            public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                // Only GIF results get the loop count; any other drawable type passes through
                // unchanged.
                if (resource instanceof GifDrawable) {
                    ((GifDrawable) resource).setLoopCount(9999);
                }
                // Returning false here lets Glide still set the resource into ivBottle itself.
                return false;
            }
        }).into(ivBottle);
        // The popup appears only when the page was opened with from equal to bala; the blank check
        // runs before equals.
        if (!ZStringUtil.isBlank(from) && from.equals("bala")) {
            // Observable.timer emits once after 500 ms and then completes, so the popup is shown
            // from doOnCompleted on the main thread; subscribe() with no callbacks only starts the
            // timer.
            balaSubscription = Observable.timer(500, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnCompleted(() -> PopupWindowManager.getInstance(activity).showPopBala(
                            ivBottle, new PopupWindowManager.OnPopupWindowClickListener() {
                                @Override
                                public void onPopupWindowClick(String type, String[] values) {

                                }
                            }
                    )).subscribe();
        }
    }

    /**
     * Reloads the whole page. Both requests are sent back to back without waiting for each other,
     * so their callbacks may finish in either order, and each one updates only its own views.
     */
    @Override
    protected void loadDataFromServer() {
        // Only the first load shows the loader; hideLoding is called only in the details success
        // callback.
        if (!isloaded) showLoding();
        appUtils.EMExist(activity, mModel, apiService);
        Map<String, String> params = new HashMap<>();
        // The inherited `id` selects the viewed user for both requests.
        params.put("userId", id);
        mModel.request(apiService.requestUserInfo(params), new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject responseOriginal) {
                super.onSuccess(responseOriginal);
                // The loader is hidden even when the view check below finds the views already
                // unbound.
                hideLoding();
                // llMenu becomes null once unbind has run, so a response that arrives after the
                // screen is gone skips every view update; isloaded and bean also change only
                // inside this branch.
                if (llMenu != null) {
                    mDataManager.setViewVisibility(llMenu, true);
                    isloaded = true;
                    // The response's object field is parsed into a fresh UserBean that replaces
                    // the previous one, so popups and click handlers opened later see this
                    // reload's values.
                    bean = JSON.parseObject(responseOriginal.getString("object"), UserBean.class);
                    mDataManager.setValueToView(tvName, bean.getNickName());
                    mDataManager.setValueToView(tvFans, bean.getFansNum(), "0");
                    mDataManager.setValueToView(tvFocus, bean.getGzNum(), "0");
                    mDataManager.setValueToView(tvViewCount, bean.getFwNum(), "0");
                    mDataManager.setValueToView(tvScore, bean.getActivityNum(), "0");
                    mDataManager.setValueToView(tvBangBangTang, bean.getBbtNum(), "0");
                    // tvDes is filled here and again below when the motto is non-blank; whether it
                    // is visible is decided further down.
                    mDataManager.setValueToView(tvDes, bean.getMotto());
                    ivHeader.loadRoundImage(bean.getHeadPortraitImg());
                    appUtils.setUserLevelXie(ivLevel, tvLevel, bean,false);
                    // Only a sex value of 1 selects znv; a blank value or any other value falls
                    // back to znan.
                    if (!ZStringUtil.isBlank(bean.getSex()) && bean.getSex().equals("1")) {
                        ivSex.setImageResource(R.mipmap.znv);
                    } else {
                        ivSex.setImageResource(R.mipmap.znan);
                    }
                    if (!ZStringUtil.isBlank(bean.getMotto())) {
                        mDataManager.setValueToView(tvDes, bean.getMotto());
                        mDataManager.setViewVisibility(tvDes, true);
                    } else {
                        mDataManager.setViewVisibility(tvDes, false);
                    }

                    // The approval badge appears only for authStatus 2 and is hidden otherwise, so
                    // a reload can hide it again.
                    if (!ZStringUtil.isBlank(bean.getAuthStatus()) && bean.getAuthStatus().equals("2")) {
                        mDataManager.setViewVisibility(ivApprove, true);
                    } else {
                        mDataManager.setViewVisibility(ivApprove, false);
                    }
                    // When the background URL is blank, nothing is loaded and ivImage keeps
                    // whatever it showed before.
                    if (!ZStringUtil.isBlank(bean.getBackGroundImg())) {
                        ivImage.loadRectImage(bean.getBackGroundImg());
                    }
                    // The school name counts only when showSch is 1, and grade, faculty and class
                    // count only when showGrade is 1; blank parts are skipped. Example: school A,
                    // grade G, blank faculty and class C with both flags 1 give "A G C" after the
                    // prefix, and with both flags 0 the line is hidden.
                    StringBuilder schoolBuilder = new StringBuilder();
                    if (!ZStringUtil.isBlank(bean.getShowSch()) && bean.getShowSch().equals("1")) {
                        if (!ZStringUtil.isBlank(bean.getSchoolName())) {
                            schoolBuilder.append(bean.getSchoolName() + " ");
                        }
                    }
                    if (!ZStringUtil.isBlank(bean.getShowGrade()) && bean.getShowGrade().equals("1")) {
                        if (!ZStringUtil.isBlank(bean.getGrade())) {
                            schoolBuilder.append(bean.getGrade() + " ");
                        }
                        if (!ZStringUtil.isBlank(bean.getFaculty())) {
                            schoolBuilder.append(bean.getFaculty() + " ");
                        }
                        if (!ZStringUtil.isBlank(bean.getClasses())) {
                            schoolBuilder.append(bean.getClasses());
                        }
                    }
                    // Every appended part is non-blank, so a blank builder means neither flag let
                    // anything through.
                    if (!ZStringUtil.isBlank(schoolBuilder.toString())) {
                        mDataManager.setValueToView(tvSchool, "Ta的学校：" + schoolBuilder.toString());
                        mDataManager.setViewVisibility(tvSchool, true);
                    } else {
                        mDataManager.setViewVisibility(tvSchool, false);
                    }
                    if (mDataManager.isMine(bean.getUserId())) {
                        mDataManager.setViewVisibility(llOption, false);
                    } else {
                        mDataManager.setViewVisibility(llOption, true);
                    }
                    // Emotion, constellation and address are only switched on here and never off,
                    // so after a reload that returns blanks they keep their earlier text and
                    // visibility.
                    if (!StringUtil.isBlank(bean.getEmotion())) {
                        mDataManager.setViewVisibility(tvEmotion, true);
                        mDataManager.setValueToView(tvEmotion, bean.getEmotion());
                    }
                    if (!StringUtil.isBlank(bean.getConstellation())) {
                        mDataManager.setViewVisibility(tvConstellation, true);
                        mDataManager.setValueToView(tvConstellation, bean.getConstellation());
                    }
                    // Province and city are joined with no separator; with only a city, the text
                    // is just the city.
                    StringBuilder addressBuilder = new StringBuilder();
                    if (!ZStringUtil.isBlank(bean.getProvinceName())) {
                        addressBuilder.append("" + bean.getProvinceName());
                    }
                    if (!ZStringUtil.isBlank(bean.getCityName())) {
                        addressBuilder.append("" + bean.getCityName());
                    }
                    if (!StringUtil.isBlank(addressBuilder.toString())) {
                        mDataManager.setViewVisibility(tvAddress, true);
                        mDataManager.setValueToView(tvAddress, addressBuilder.toString());
                    }
                    // Completeness is shown with a percent sign appended, and shows 0% when the
                    // value is blank.
                    if (!StringUtil.isBlank(bean.getPerfect())) {
                        mDataManager.setValueToView(tvPerfect, bean.getPerfect() + "%");
                    } else {
                        mDataManager.setValueToView(tvPerfect, "0%");
                    }
                    // States 0, 1 and 2 each pick a label. A non-blank value outside these leaves
                    // the previous label in place, while a blank one sets the same label as state
                    // 0.
                    if (!ZStringUtil.isBlank(bean.getIsGz())) {
                        switch (bean.getIsGz()) {
                            case "0":
                                tvFocusOption.setText("关注");
                                break;
                            case "1":
                                tvFocusOption.setText("已关注");
                                break;
                            case "2":
                                tvFocusOption.setText("互关");
                                break;
                        }
                    } else tvFocusOption.setText("关注");

                    // Only a null label list hides the interest row; an empty list still shows it,
                    // with no tags.
                    if (bean.getLabels() != null) {
                        mDataManager.setViewVisibility(llInterest, true);
                        tagView.setDataList(bean.getLabels());
                    }
                    else{
                        mDataManager.setViewVisibility(llInterest, false);
                    }
                }
            }

            @Override
            public void onFail(String error) {
                super.onFail(error);
            }
        });
        // Requests page 1 of this user's circle entries with a limit of 3; the isHot and type
        // values are sent exactly as written.
        Map<String, String> params2 = new HashMap<>();
        params2.put("userId", id);
        params2.put("page", "1");
        params2.put("limit", "3");
        params2.put("isHot", "6");
        params2.put("type", "1");
        mModel.request(apiService.requestCircleList(params2), new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject responseOriginal) {
                super.onSuccess(responseOriginal);
                List<CommunityBean> dataList = JSONArray.parseArray(responseOriginal.getString("object"), CommunityBean.class);
                // A new adapter and a horizontal layout manager are created on every reload,
                // replacing the previous list entirely.
                CircleHorAdapter circleHorAdapter = new CircleHorAdapter(dataList);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                rvRecycler.setLayoutManager(linearLayoutManager);
                rvRecycler.setAdapter(circleHorAdapter);

                // The circle row is shown only when at least one entry came back.
                mDataManager.setViewVisibility(llCircle, !dataList.isEmpty());
            }

            @Override
            public void onFail(String error) {
                super.onFail(error);
            }
        });
    }

    /**
     * Single handler for every clickable view the binder wires up, branching on the view id. Each
     * branch that reads bean returns without effect while bean is null.
     */
    @OnClick({R.id.llBangBangTang, R.id.ivHeader, R.id.ivShare, R.id.ivBottle,
            R.id.llFans, R.id.llFocus, R.id.llCircle,R.id.ivChat, R.id.ivQuestion, R.id.llFangWenLiang,
            R.id.llOptin1, R.id.llOptin2})
    public void onViewClicked(View view) {
        // A second rapid-click guard on top of the binder's debouncing; when isFastClick is true,
        // the click is dropped entirely.
        if (mDataManager.isFastClick()) {
            return;
        }
        // Created up front and shared by the branches; branches that neither navigate nor send a
        // request leave them empty.
        Bundle bundle = new Bundle();
        Map<String, String> params = new HashMap<>();
        switch (view.getId()) {
            // Follow toggle: state 0 sends a follow request, states 1 and 2 send an unfollow, and
            // a blank or unknown state sends nothing.
            case R.id.llOptin1:
                if (bean != null) {
                    if (!ZStringUtil.isBlank(bean.getIsGz())) {
                        switch (bean.getIsGz()) {
                            case "0":
                                params.put("toUserId", bean.getUserId());
                                mModel.request(apiService.requestFocus(params), new ZnzHttpListener() {
                                    @Override
                                    public void onSuccess(JSONObject responseOriginal) {
                                        super.onSuccess(responseOriginal);
                                        // The new state is read from the listener's
                                        // responseObject, so the label can move to state 1 or 2
                                        // depending on the server's answer.
                                        bean.setIsGz(responseObject.getString("isGz"));
                                        mDataManager.showToast("关注成功");
                                        if (!ZStringUtil.isBlank(bean.getIsGz())) {
                                            switch (bean.getIsGz()) {
                                                case "0":
                                                    tvFocusOption.setText("关注");
                                                    break;
                                                case "1":
                                                    tvFocusOption.setText("已关注");
                                                    break;
                                                case "2":
                                                    tvFocusOption.setText("互关");
                                                    break;
                                            }
                                        } else tvFocusOption.setText("关注");
                                        // A full reload follows, which refreshes counts such as
                                        // fans and sets the label again from the server's data.
                                        loadDataFromServer();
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
                                        // Unfollowing sets state 0 locally right away, before the
                                        // reload brings the server's value.
                                        bean.setIsGz("0");
                                        mDataManager.showToast("取消关注");
                                        if (!ZStringUtil.isBlank(bean.getIsGz())) {
                                            switch (bean.getIsGz()) {
                                                case "0":
                                                    tvFocusOption.setText("关注");
                                                    break;
                                                case "1":
                                                    tvFocusOption.setText("已关注");
                                                    break;
                                                case "2":
                                                    tvFocusOption.setText("互关");
                                                    break;
                                            }
                                        } else tvFocusOption.setText("关注");
                                        loadDataFromServer();
                                    }

                                    @Override
                                    public void onFail(String error) {
                                        super.onFail(error);
                                    }
                                });
                                break;
                        }
                    }
                }
                break;
            // ivChat and llOptin2 share this branch. Chat opens only when the follow state is 2;
            // any other state shows a toast instead.
            case R.id.llOptin2:
            case R.id.ivChat:
                if (bean != null) {
                    if (!ZStringUtil.isBlank(bean.getIsGz()) && bean.getIsGz().equals("2")) {
                        // ChatAct receives the peer's id, nickname and avatar URL in the bundle.
                        bundle.putString("id", bean.getUserId());
                        bundle.putString("from", "single"); // 一对一聊天
                        bundle.putString("name", bean.getNickName());
                        bundle.putString("headImg", bean.getHeadPortraitImg());
                        gotoActivity(ChatAct.class, bundle);
                    } else {
                        mDataManager.showToast("互关后才可以私聊");
                    }
                }
                break;
            // Opens the question popup; the request is sent from its callback, using the text the
            // popup returns in values[0].
            case R.id.ivQuestion:
                PopupWindowManager.getInstance(activity).showPopQuestionAdd(ivQuestion, new PopupWindowManager.OnPopupWindowClickListener() {
                    @Override
                    public void onPopupWindowClick(String type, String[] values) {
                        // A separate Object-valued map, shadowing the outer params, carries the
                        // question.
                        Map<String, Object> params = new HashMap<>();
                        params.put("content", values[0]);
                        params.put("type", "3");
                        params.put("toUserId", id);
                        mModel.request(apiService.requestStatePublish(params), new ZnzHttpListener() {
                            @Override
                            public void onSuccess(JSONObject responseOriginal) {
                                super.onSuccess(responseOriginal);
                                mDataManager.showToast("提问成功");
                                // Other subscribers interpret flag 514; this activity reacts only
                                // to 264 in onMessageEvent.
                                EventBus.getDefault().post(new EventRefresh<>(514));
                            }

                            @Override
                            public void onFail(String error) {
                                super.onFail(error);
                            }
                        });
                    }
                });
                break;
            // The avatar preview opens only when a URL exists, and ivHeader is passed along with
            // that URL.
            case R.id.ivHeader:
                if (bean != null && !ZStringUtil.isBlank(bean.getHeadPortraitImg())) {
                    mDataManager.showImagePreviewSingle(activity, bean.getHeadPortraitImg(), ivHeader);
                }
                break;
            case R.id.ivShare:
                if (bean == null) {
                    break;
                }
                // The share card carries the whole UserBean as JSON, the nickname as its
                // description and a page link keyed by the viewed user's id.
                ShareBean shareBean = new ShareBean();
                shareBean.setShareJson(JSON.toJSONString(bean));
                shareBean.setType("卡片");
                shareBean.setHasZhannei(true);
                shareBean.setUrl("http://share.example/h5/user.html?userId=" + bean.getUserId());
                shareBean.setDescription(bean.getNickName());
                PopupWindowManager.getInstance(activity).showPopShare(ivShare, shareBean, activity, new PopupWindowManager.OnPopupWindowClickListener() {
                    @Override
                    public void onPopupWindowClick(String type, String[] values) {
                    }
                });
                break;
            case R.id.llFocus:
            case R.id.llFans:
            case R.id.llFangWenLiang:
            case R.id.llBangBangTang:
                // The four counter rows open the same list screen, and only the from value
                // differs.
                if (view.getId() == R.id.llFocus) {
                    bundle.putString("from", "关注");
                } else if (view.getId() == R.id.llFans) {
                    bundle.putString("from", "粉丝");
                } else if (view.getId() == R.id.llFangWenLiang) {
                    bundle.putString("from", "访客");
                } else {
                    bundle.putString("from", "棒棒糖");
                }
                // `id` is the viewed user's id, so the list shows this person's relations rather
                // than the signed-in user's.
                bundle.putString("id", id);
                gotoActivity(MineFocusListAct.class, bundle);
                break;
            case R.id.llCircle:
                bundle.putString("id", id);
                gotoActivity(OtherCircleListAct.class, bundle);
                break;
            // Asks the server for this user's bottle. The trailing 2 is passed to mModel.request
            // exactly as written.
            case R.id.ivBottle:
                if (bean == null) {
                    break;
                }
                params.put("userId", bean.getUserId());
                mModel.request(apiService.requestPiaoLaoUser(params), new ZnzHttpListener() {
                    @Override
                    public void onSuccess(JSONObject responseOriginal) {
                        super.onSuccess(responseOriginal);
                        // This local BottleBean shadows the field bean, so the profile's UserBean
                        // is left untouched here.
                        BottleBean bean = JSON.parseObject(responseOriginal.getString("object"), BottleBean.class);
                        // Type 1 shows a toast and type 2 opens the bottle's detail; a blank type
                        // or any other value does nothing.
                        if (!ZStringUtil.isBlank(bean.getType())) {
                            switch (bean.getType()) {
                                case "1":
                                    mDataManager.showToast("Ta还没发布漂流船");
                                    break;
                                case "2":
                                    Bundle bundle = new Bundle();
                                    bundle.putString("id", bean.getId());
                                    // The owner's userId is taken from the bottle's nested user
                                    // info rather than from the profile.
                                    bundle.putString("userId", bean.getUserInfo().getUserId());
                                    gotoActivity(BottleDetailAct.class, bundle);
                                    break;
                            }
                        }
                    }

                    @Override
                    public void onFail(String error) {
                        super.onFail(error);
                    }
                }, 2);
                break;
        }
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lets onMessageEvent receive refresh events until onDestroy unregisters it.
        EventManager.register(this);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventManager.unregister(this);
        // Cancels the popup timer if it has not fired yet, so the popup is never shown for a
        // destroyed activity.
        if (balaSubscription != null && !balaSubscription.isUnsubscribed()) {
            balaSubscription.unsubscribe();
        }
    }
    /**
     * Runs on the main thread; only flag 264 triggers a full reload, and every other flag is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventRefresh event) {
        if (event.getFlag() == 264) {
            loadDataFromServer();
        }
    }
}
