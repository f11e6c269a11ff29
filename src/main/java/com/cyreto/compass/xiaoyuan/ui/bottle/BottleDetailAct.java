/*
 * Shows one drift bottle in detail: its owner's profile, a match score, tips, and either a content
 * post with questions or a member layout. It also holds a comment list and an input box for
 * comments and replies. loadDataFromServer fetches the bottle, stores it in bean, and rebuilds the
 * tabs and visibility on each success; onViewClicked reads that bean, so clicks before the first
 * response are ignored. Reply state lives in static fields of CommentListFrag and is used by
 * ivSend and by onLayoutChange, which clears it when the keyboard closes on an empty box. Refresh
 * events with flag 274 reload the data.
 */
package com.cyreto.compass.xiaoyuan.ui.bottle;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.ctetin.expandabletextviewlibrary.app.LinkType;
import com.cyreto.compass.xiaoyuan.R;
import com.cyreto.compass.xiaoyuan.adapter.BoQuestionAdapter;
import com.cyreto.compass.xiaoyuan.adapter.TipsAdapter;
import com.cyreto.compass.xiaoyuan.adapter.ViewPageAdapter;
import com.cyreto.compass.xiaoyuan.base.BaseAppActivity;
import com.cyreto.compass.xiaoyuan.bean.BottleBean;
import com.cyreto.compass.xiaoyuan.bean.QuestionBean;
import com.cyreto.compass.xiaoyuan.event.EventRefresh;
import com.cyreto.compass.xiaoyuan.huanxin.ui.ChatAct;
import com.cyreto.compass.xiaoyuan.ui.common.WebViewAct;
import com.cyreto.compass.xiaoyuan.ui.home.state.CommentListFrag;
import com.cyreto.compass.xiaoyuan.ui.home.state.JubaoAct;
import com.cyreto.compass.xiaoyuan.utils.AppUtils;
import com.cyreto.compass.xiaoyuan.utils.PopupWindowManager;
import com.cyreto.compass.xiaoyuan.view.nine.NineImageLayout;
import com.cyreto.compass.znzlibray.eventbus.EventManager;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;
import com.cyreto.compass.znzlibray.utils.ZnzLog;
import com.cyreto.compass.znzlibray.views.CoordinatorLayoutWithLoading;
import com.cyreto.compass.znzlibray.views.ZnzRemind;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;
import com.cyreto.compass.znzlibray.views.ios.ActionSheetDialog.UIAlertDialog;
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
 * 漂流瓶详情页面
 * 提供用户在瓶子上的看到的所有交互视图
 */
public class BottleDetailAct extends BaseAppActivity implements View.OnLayoutChangeListener {
    /**
     * Each bound field is package-private so the binder in this package can assign it. Every id
     * must exist in act_bottle_detail, or binding fails when the screen opens.
     */
    @Bind(R.id.znzRemind)
    ZnzRemind znzRemind;
    @Bind(R.id.llNetworkStatus)
    LinearLayout llNetworkStatus;
    @Bind(R.id.ivImage)
    HttpImageView ivImage;
    @Bind(R.id.ivSex)
    ImageView ivSex;
    @Bind(R.id.tvName)
    TextView tvName;
    @Bind(R.id.ivApprove)
    ImageView ivApprove;
    @Bind(R.id.ivLevel)
    ImageView ivLevel;
    @Bind(R.id.tvLevel)
    TextView tvLevel;
    @Bind(R.id.tvSchoolName)
    TextView tvSchoolName;
    @Bind(R.id.tvTime)
    TextView tvTime;
    @Bind(R.id.ivFocus)
    ImageView ivFocus;
    @Bind(R.id.ivOpen)
    ImageView ivOpen;
    @Bind(R.id.llUserInfo)
    LinearLayout llUserInfo;
    @Bind(R.id.tvTag)
    TextView tvTag;
    /**
     * Holds the post text; links in it open WebViewAct once the listener set during loading is
     * attached.
     */
    @Bind(R.id.tvContent)
    ExpandableTextView tvContent;
    @Bind(R.id.nineGird)
    NineImageLayout nineGird;
    /**
     * The adapter receives the bean's own question list, and llQuestionSubmit later reads
     * answerInfo from that same list.
     */
    @Bind(R.id.rvQues)
    RecyclerView rvQues;
    @Bind(R.id.ivNavLeft)
    ImageView ivNavLeft;
    @Bind(R.id.llNavLeft)
    LinearLayout llNavLeft;
    @Bind(R.id.navTitle)
    TextView navTitle;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.collapsBarLayout)
    CollapsingToolbarLayout collapsBarLayout;
    @Bind(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @Bind(R.id.znzCoordinator)
    CoordinatorLayoutWithLoading znzCoordinator;
    @Bind(R.id.ivSend)
    ImageView ivSend;
    @Bind(R.id.llBottom)
    LinearLayout llBottom;
    @Bind(R.id.commonTabLayout)
    ZnzTabLayout commonTabLayout;
    @Bind(R.id.commonViewPager)
    ViewPager commonViewPager;
    /**
     * Shows the bottle's tips, with a new adapter set on every load; it is hidden on one's own
     * bottle.
     */
    @Bind(R.id.rvTips)
    RecyclerView rvTips;
    @Bind(R.id.tvFocusOption)
    TextView tvFocusOption;
    @Bind(R.id.llOptin1)
    LinearLayout llOptin1;
    @Bind(R.id.llOptin2)
    LinearLayout llOptin2;
    @Bind(R.id.llMenu)
    LinearLayout llMenu;
    @Bind(R.id.ivBala)
    ImageView ivBala;
    @Bind(R.id.llQuestionSubmit)
    LinearLayout llQuestionSubmit;
    @Bind(R.id.tvTousu)
    TextView tvTousu;
    /**
     * Shown, with its confirm-and-delete listener, only on the owner's bottle.
     */
    @Bind(R.id.llDelete)
    LinearLayout llDelete;
    @Bind(R.id.llTag)
    LinearLayout llTag;
    @Bind(R.id.llContent)
    LinearLayout llContent;
    /**
     * llTypeContent and llTypeUser are alternatives: each load shows exactly one of them, picked
     * by the bottle type.
     */
    @Bind(R.id.llTypeContent)
    LinearLayout llTypeContent;
    @Bind(R.id.llTypeUser)
    LinearLayout llTypeUser;
    /**
     * Static, so code outside this activity can reach it. It is looked up by hand in
     * initializeView and onResume, so it refers to the input box of the most recently shown
     * bottle screen. Cleared when that screen is destroyed.
     */
    public static EditText etCommentBottle;

    /**
     * Read from the userId intent extra if present, otherwise left null, and sent as-is in the
     * detail request.
     */
    private String userId;
    /**
     * Null until the first successful detail response and replaced on each reload; the click
     * handler returns early while it is null.
     */
    BottleBean bean;

    /**
     * Set after the first success, so later reloads, such as those from refresh events, skip the
     * loading overlay.
     */
    boolean isLoaded;

    /**
     * Recreated on a load only for content-type bottles whose question list is not null.
     */
    BoQuestionAdapter questionAdapter;
    TipsAdapter tipsAdapter;

    /**
     * tabNames and fragmentList are parallel lists handed to the pager adapter. Both are cleared
     * and refilled on every successful load, so tabs do not pile up across reloads.
     */
    List<String> tabNames = new ArrayList<>();
    List<Fragment> fragmentList = new ArrayList<>();

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_bottle_detail, 1};
    }

    @Override
    protected void initializeVariate() {
        // keyHeight is the change in layout height treated as the keyboard opening or closing. On
        // a 1920-pixel screen it is 640, so only a change of more than 640 pixels counts.
        screenHeight = activity.getWindowManager().getDefaultDisplay().getHeight();//获取屏幕高度
        keyHeight = screenHeight / 3;//弹起高度为屏幕高度的1/3
        if (getIntent().hasExtra("userId")) {
            userId = getIntent().getStringExtra("userId");
        }
    }

    @Override
    protected void initializeNavigation() {
        collapsBarLayout.setTitle("");
        collapsBarLayout.setCollapsedTitleTextColor(mDataManager.getColor(R.color.white));
        collapsBarLayout.setExpandedTitleColor(mDataManager.getColor(R.color.white));
        collapsBarLayout.setExpandedTitleColor(0);
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (Math.abs(verticalOffset) >= Math.abs(appBarLayout.getTotalScrollRange())) {
                }
            }
        });

        llNavLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initializeView() {
        etCommentBottle = (EditText) findViewById(R.id.etCommentBottle);
        // A reply chosen on an earlier screen ends with it; the keyboard closing ends one here.
        CommentListFrag.isReply = false;
        // Watching the content root's layout changes is how the screen learns of the soft
        // keyboard; see onLayoutChange.
        findViewById(android.R.id.content).addOnLayoutChangeListener(this);

        commonTabLayout.addOnTabSelectedListener(new ZnzTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(ZnzTabLayout.Tab tab) {
                // The bottom input bar is hidden for a tab whose title starts with 棒棒糖 and shown
                // for any other tab.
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
        if (!isLoaded) {
            showLoding();
        }
        Map<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("id", id_2);
        // Every view is filled in the callback below, so nothing on screen reflects the bottle
        // until it runs.
        mModel.request(apiService.requestBottleDetail(params), new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject responseOriginal) {
                super.onSuccess(responseOriginal);
                hideLoding();
                // The bottle comes from the response's object field; the steps below read its
                // userInfo throughout.
                bean = JSON.parseObject(responseOriginal.getString("object"), BottleBean.class);
                isLoaded = true;

                tabNames.clear();
                // The single tab starts labelled with a zero count, and the comment list fragment
                // for this bottle is its only page.
                tabNames.add("回答 0");

                fragmentList.clear();
                // Type "6" matches the type ivSend posts with when adding a comment.
                fragmentList.add(CommentListFrag.newInstance(id_2, bean.getUserInfo().getUserId(), "6"));

                // A new adapter is set on every load, replacing the pages, and setupWithViewPager
                // then rebuilds the tabs from it.
                commonViewPager.setAdapter(new ViewPageAdapter(getSupportFragmentManager(), tabNames, fragmentList));
                commonTabLayout.setupWithViewPager(commonViewPager);
                // The offscreen limit equals the page count, here 1, so every page stays alive
                // when switching tabs.
                commonViewPager.setOffscreenPageLimit(fragmentList.size());

                // Any earlier hint on the shared box is replaced with the default comment prompt
                // on each load.
                etCommentBottle.setHint("添加评论");

                // When the signed-in user owns the bottle, the follow, bala, report, tips, tag and
                // chat controls are hidden; otherwise they are shown.
                if (mDataManager.readTempData("USER_ID").equals(bean.getUserInfo().getUserId())) {
                    mDataManager.setViewVisibility(ivFocus, false);
                    mDataManager.setViewVisibility(ivBala, false);
                    mDataManager.setViewVisibility(tvTousu, false);
                    mDataManager.setViewVisibility(rvTips, false);
                    mDataManager.setViewVisibility(llTag, false);
                    mDataManager.setViewVisibility(llOptin1, false);

                } else {
                    mDataManager.setViewVisibility(ivFocus, true);
                    mDataManager.setViewVisibility(ivBala, true);
                    mDataManager.setViewVisibility(tvTousu, true);
                    mDataManager.setViewVisibility(ivOpen, false);
                    mDataManager.setViewVisibility(rvTips, true);

                    mDataManager.setViewVisibility(llTag, true);
                    mDataManager.setViewVisibility(llOptin1, true);
                }

                // A sex value of "1" selects znv; a blank or any other value selects znan.
                if (ZStringUtil.isBlank(bean.getUserInfo().getSex()) || !bean.getUserInfo().getSex().equals("1")) {
                    ivSex.setImageResource(R.mipmap.znan);
                } else {
                    ivSex.setImageResource(R.mipmap.znv);
                }
                mDataManager.setValueToView(tvSchoolName, bean.getUserInfo().getSchoolName());
                // The school name is always written, but it is shown only when showSch is "1".
                if (ZStringUtil.isBlank(bean.getUserInfo().getShowSch()) || !bean.getUserInfo().getShowSch().equals("1")) {
                    mDataManager.setViewVisibility(tvSchoolName, false);
                } else {
                    mDataManager.setViewVisibility(tvSchoolName, true);
                }
                ivImage.loadRoundImage(bean.getUserInfo().getHeadPortraitImg());
                mDataManager.setValueToView(tvName, bean.getUserInfo().getNickName());
                // isBaLa "2" shows the yibala image and anything else shows balayixia. The ivBala
                // click sets the same value locally after a successful request.
                if (ZStringUtil.isBlank(bean.getUserInfo().getIsBaLa()) || !bean.getUserInfo().getIsBaLa().equals("2")) {
                    ivBala.setImageResource(R.mipmap.balayixia);
                } else {
                    ivBala.setImageResource(R.mipmap.yibala);
                }

                // isGz values "0", "1" and "2" each pick a follow image; a blank or other value
                // leaves whatever image the view already had.
                if (!ZStringUtil.isBlank(bean.getUserInfo().getIsGz())) {
                    switch (bean.getUserInfo().getIsGz()) {
                        case "0":
                            ivFocus.setImageResource(R.mipmap.jiaguanzhu);
                            break;
                        case "1":
                            ivFocus.setImageResource(R.mipmap.yiguanzhu);
                            break;
                        case "2":
                            ivFocus.setImageResource(R.mipmap.huguan);
                            break;
                    }
                }

                // A score of 85 shows 匹配度85%; with no score the tag is hidden.
                if (bean.getScore() != null) {
                    mDataManager.setViewVisibility(tvTag, true);
                    tvTag.setText("匹配度" + bean.getScore() + "%");
                } else {
                    mDataManager.setViewVisibility(tvTag, false);
                }

                // A fresh TipsAdapter and layout manager are set on each load, replacing the
                // previous list rather than updating it.
                tipsAdapter = new TipsAdapter(bean.getTipsList());
                rvTips.setLayoutManager(new LinearLayoutManager(activity));
                rvTips.setAdapter(tipsAdapter);

                // Type "2" shows the content layout with its post, images and questions; any other
                // or blank type shows the member layout instead.
                if (!ZStringUtil.isBlank(bean.getType()) && bean.getType().equals("2")) {//内容型
                    mDataManager.setViewVisibility(llTypeContent, true);
                    mDataManager.setViewVisibility(llTypeUser, false);
                    if (bean.getSpaceInfo() != null) {
                        mDataManager.setViewVisibility(llContent, true);
                        // The content and link listener are set even when the text is blank;
                        // visibility alone then hides the view.
                        tvContent.setContent(bean.getSpaceInfo().getContent());
                        tvContent.setLinkClickListener(new ExpandableTextView.OnLinkClickListener() {
                            @Override
                            public void onLinkClickListener(LinkType type, String content, String selfContent) {
                                // Only LINK_TYPE links are handled, and other link types do
                                // nothing. The URL is passed to WebViewAct with an empty title.
                                if (type.equals(LinkType.LINK_TYPE)) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("url", content);
                                    bundle.putString("title", "");
                                    gotoActivity(WebViewAct.class, bundle);
                                }
                            }
                        });
                        if (!ZStringUtil.isBlank(bean.getSpaceInfo().getContent())) {
                            mDataManager.setViewVisibility(tvContent, true);
                        } else {
                            mDataManager.setViewVisibility(tvContent, false);
                        }
                        // The image grid is filled only when there are files, so an empty list
                        // leaves the grid as it was.
                        if (!bean.getSpaceInfo().getFileList().isEmpty()) {
                            nineGird.setList(bean.getSpaceInfo().getFileList());
                        }
                    } else {
                        mDataManager.setViewVisibility(llContent, false);
                    }

                    if (bean.getQuestions() != null) {
                        questionAdapter = new BoQuestionAdapter(bean.getQuestions());
                        if (mDataManager.isMine(bean.getUserInfo().getUserId())) {
                            questionAdapter.setFrom("我的");
                        }
                        rvQues.setLayoutManager(new LinearLayoutManager(activity));
                        rvQues.setAdapter(questionAdapter);

                        // The submit button shows only on someone else's bottle that has at least
                        // one question; the owner, or an empty question list, hides it.
                        if (mDataManager.readTempData("USER_ID").equals(bean.getUserInfo().getUserId())) {
                            mDataManager.setViewVisibility(llQuestionSubmit, false);
                        } else {
                            if (bean.getQuestions().isEmpty()) {
                                mDataManager.setViewVisibility(llQuestionSubmit, false);
                            } else {
                                mDataManager.setViewVisibility(llQuestionSubmit, true);
                            }
                        }
                    } else {
                        mDataManager.setViewVisibility(llQuestionSubmit, false);
                    }
                } else {//成员型
                    mDataManager.setViewVisibility(llTypeContent, false);
                    mDataManager.setViewVisibility(llTypeUser, true);
                }
                // Delete is offered only to the owner and asks for confirmation first. After the
                // server confirms, the screen closes and a refresh event with flag 534 is posted.
                if (mDataManager.isMine(bean.getUserInfo().getUserId())) {
                    mDataManager.setViewVisibility(llDelete, true);
                    llDelete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            new UIAlertDialog(activity).builder().setMsg("是否确定删除该漂流瓶?")
                                    .setNegativeButton("取消", null)
                                    .setPositiveButton("确定", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Map<String, String> params = new HashMap<>();
                                            params.put("id", bean.getId());
                                            mModel.request(apiService.requestBottleDelete(params), new ZnzHttpListener() {
                                                @Override
                                                public void onSuccess(JSONObject responseOriginal) {
                                                    super.onSuccess(responseOriginal);
                                                    mDataManager.showToast("删除成功");
                                                    finish();
                                                    // finish does not stop this method, so the refresh
                                                    // event is still posted after the close is
                                                    // requested.
                                                    EventBus.getDefault().post(new EventRefresh(534));
                                                }

                                                @Override
                                                public void onFail(String error) {
                                                    super.onFail(error);
                                                }
                                            }, 2);
                                        }
                                    }).show();
                        }
                    });
                } else {
                    mDataManager.setViewVisibility(llDelete, false);
                }
            }

            @Override
            public void onFail(String error) {
                super.onFail(error);
            }
        });
    }

    @OnClick({R.id.ivImage, R.id.ivFocus, R.id.ivSend, R.id.ivBala, R.id.llOptin1, R.id.llQuestionSubmit, R.id.tvTousu})
    public void onViewClicked(View view) {
        // The shared fast-click check drops rapid repeats, and a null bean means the detail has
        // not loaded yet.
        if(mDataManager.isFastClick()){
            return;
        }
        if (bean == null) {
            return;
        }
        // Each branch fills only the container it needs.
        Map<String, String> params = new HashMap<>();
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.ivImage:
                // The avatar opens the owner's profile through AppUtils.
                AppUtils.getInstance(activity).gotoUserDetail(bean.getUserInfo().getUserId());
                break;
            case R.id.ivFocus: {
                // A tap follows when isGz is "0" and unfollows when it is "1" or "2"; a blank or
                // unknown value makes the tap do nothing.
                if (!ZStringUtil.isBlank(bean.getUserInfo().getIsGz())) {
                    switch (bean.getUserInfo().getIsGz()) {
                        case "0"://未关注
                            params.put("toUserId", bean.getUserInfo().getUserId());
                            mModel.request(apiService.requestFocus(params), new ZnzHttpListener() {
                                @Override
                                public void onSuccess(JSONObject responseOriginal) {
                                    super.onSuccess(responseOriginal);
                                    ivFocus.setImageResource(R.mipmap.yiguanzhu);
                                    mDataManager.showToast("关注成功");
                                    bean.getUserInfo().setIsGz(responseObject.getString("isGz"));
                                    EventBus.getDefault().post(new EventRefresh(257));
                                }

                                @Override
                                public void onFail(String error) {
                                    super.onFail(error);
                                }
                            });
                            break;
                        case "1"://已关注
                        case "2"://互相关注
                            params.put("toUserId", bean.getUserInfo().getUserId());
                            mModel.request(apiService.requestCancelFocus(params), new ZnzHttpListener() {
                                @Override
                                public void onSuccess(JSONObject responseOriginal) {
                                    super.onSuccess(responseOriginal);
                                    ivFocus.setImageResource(R.mipmap.jiaguanzhu);
                                    mDataManager.showToast("取消关注");
                                    // Setting isGz to "0" locally makes the next tap take the
                                    // follow branch without a reload.
                                    bean.getUserInfo().setIsGz("0");
                                    EventBus.getDefault().post(new EventRefresh(257));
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
            case R.id.ivBala: {
                params.put("userId", bean.getUserInfo().getUserId());
                mModel.request(apiService.requestBala(params), new ZnzHttpListener() {
                    @Override
                    public void onSuccess(JSONObject responseOriginal) {
                        super.onSuccess(responseOriginal);
                        PopupWindowManager.getInstance(activity).showPopBala(ivBala, null);
                        // Updating isBaLa and the image locally keeps the screen matching the
                        // server without reloading.
                        bean.getUserInfo().setIsBaLa("2");
                        ivBala.setImageResource(R.mipmap.yibala);
                        EventBus.getDefault().post(new EventRefresh(534));
                    }

                    @Override
                    public void onFail(String error) {
                        super.onFail(error);
                    }
                });
            }
            break;
            case R.id.llOptin1: {
                if (bean.getUserInfo() != null) {
                    // The chat screen gets the owner's id, nickname and avatar, with from set to
                    // single; nothing happens if userInfo is null.
                    bundle.putString("id", bean.getUserInfo().getUserId());
                    bundle.putString("from", "single");
                    bundle.putString("name", bean.getUserInfo().getNickName());
                    bundle.putString("headImg", bean.getUserInfo().getHeadPortraitImg());
                    gotoActivity(ChatAct.class, bundle);
                }
            }
            break;
            case R.id.tvTousu:
                // Reporting one's own bottle is refused before any screen opens.
                if (mDataManager.isMine(bean.getUserInfo().getUserId())) {
                    mDataManager.showToast("不能举报自己");
                    return;
                }
                // The report screen is told the source is 漂流瓶 and is given the bottle id.
                bundle.putString("from", "漂流瓶");
                bundle.putString("id", bean.getId());
                mDataManager.gotoActivity(JubaoAct.class, bundle);
                break;
            case R.id.llQuestionSubmit: {
                // Only questions whose answerInfo is not blank are sent. With three questions and
                // one answered, one item goes out; with none answered, the method stops here with
                // a prompt.
                List<QuestionBean> temp = bean.getQuestions();
                List<QuestionBean> ansList = new ArrayList<>();
                for (QuestionBean questionBean : temp) {
                    if (!ZStringUtil.isBlank(questionBean.getAnswerInfo())) {
                        ansList.add(questionBean);
                    }
                }
                if (ansList.isEmpty()) {
                    mDataManager.showToast("请输入至少一个回答");
                    return;
                }
                // Because this runs before serialising, each JSON item carries both id and
                // questionId with the same value.
                for (QuestionBean questionBean : ansList) {
                    questionBean.setQuestionId(questionBean.getId());
                }
                // Round-tripping through a JSON string turns the bean list into the fastjson
                // JSONArray that requestBottleAnswer takes.
                JSONArray ques = JSONArray.parseArray(JSON.toJSONString(ansList));

                mModel.request(apiService.requestBottleAnswer(ques), new ZnzHttpListener() {
                    @Override
                    public void onSuccess(JSONObject responseOriginal) {
                        super.onSuccess(responseOriginal);
                        mDataManager.showToast("回答成功");
                    }

                    @Override
                    public void onFail(String error) {
                        super.onFail(error);
                    }
                }, 2);
            }
            break;
            case R.id.ivSend: {
                // A blank box stops here with a prompt and sends nothing.
                if (ZStringUtil.isBlank(mDataManager.getValueFromView(etCommentBottle))) {
                    mDataManager.showToast("请输入评论内容");
                    return;
                }
                // Type "6" and businessId identify this bottle for the comment, matching the
                // arguments the comment list was built with.
                params.put("type", "6");
                params.put("businessId", id_2);
                params.put("fromUserId", mDataManager.readTempData("USER_ID"));
                params.put("toUserId", CommentListFrag.isReply ? CommentListFrag.toUserId : bean.getUserInfo().getUserId());
                // Reply state comes from static fields on CommentListFrag. A reply sends
                // commentType "2" with parentId and toCommentId; a top-level comment sends "1" and
                // omits them. A top-level comment goes to the bottle's owner.
                if (CommentListFrag.isReply) {
                    params.put("commentType", "2");
                    params.put("parentId", CommentListFrag.parentId);
                    params.put("toCommentId", CommentListFrag.toCommentId);
                } else {
                    params.put("commentType", "1");
                }
                params.put("content", mDataManager.getValueFromView(etCommentBottle));

                mModel.request(apiService.requestCommentAdd(params), new ZnzHttpListener() {
                    @Override
                    public void onSuccess(JSONObject responseOriginal) {
                        super.onSuccess(responseOriginal);
                        if (CommentListFrag.isReply) {
                            mDataManager.showToast("回复成功");
                            etCommentBottle.setText("");
                            // After a reply the box is cleared. If the keyboard is already down,
                            // reply state and hint are reset here. Otherwise the
                            // toggleOffInputSoft call below closes the keyboard, and
                            // onLayoutChange finds the now empty box and resets reply state there.
                            if (!isKeyboardOn) {
                                CommentListFrag.isReply = false;
                                etCommentBottle.setHint("添加评论");
                            }
                        } else {
                            mDataManager.showToast("评论成功");
                            etCommentBottle.setText("");
                        }
                        mDataManager.toggleOffInputSoft(etCommentBottle);
                        // Flag 518 with "comment" is posted after each successful send, whether
                        // reply or comment.
                        EventBus.getDefault().post(new EventRefresh(518, "comment"));
                    }
                });
            }
            break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here is matched by unregister in onDestroy; onMessageEvent receives events
        // only between the two.
        EventManager.register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Coming back to this screen takes the static back from any other bottle screen that
        // claimed it in the meantime.
        etCommentBottle = (EditText) findViewById(R.id.etCommentBottle);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventManager.unregister(this);
        // The static is cleared only when it still points at this screen's box, so destroying an
        // older screen leaves a newer screen's reference in place.
        if (etCommentBottle != null && etCommentBottle == findViewById(R.id.etCommentBottle)) {
            etCommentBottle = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventRefresh event) {
        // Only flag 274 triggers a reload; because isLoaded is already set, it refreshes without
        // the loading overlay.
        if (event.getFlag() == 274) {
            loadDataFromServer();
        }
    }

    /**
     * Written only by onLayoutChange and read after a reply succeeds, to decide where reply state
     * gets reset.
     */
    private boolean isKeyboardOn;
    private int screenHeight = 0;//屏幕高度
    private int keyHeight = 0; //软件盘弹起后所占高度阀值

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // A zero bottom is skipped so a first layout pass is not taken as a keyboard change. With
        // keyHeight 640, a bottom dropping from 1920 to 1100 (a change of 820) marks the keyboard
        // on. Rising back by more than 640 marks it off, and smaller changes do nothing.
        if (oldBottom != 0 && bottom != 0 && (oldBottom - bottom) > keyHeight) {
            ZnzLog.e("监听到软键盘---->弹起....");
            isKeyboardOn = true;
        } else if (oldBottom != 0 && bottom != 0 && (bottom - oldBottom) > keyHeight) {
            ZnzLog.e("监听到软键盘---->关闭....");
            isKeyboardOn = false;
            // Closing the keyboard on an empty box ends any pending reply, so the next send is a
            // top-level comment; text left in the box keeps the reply active.
            if (StringUtil.isBlank(mDataManager.getValueFromView(etCommentBottle))) {
                CommentListFrag.isReply = false;
                etCommentBottle.setText("");
            }
        }
    }
}
