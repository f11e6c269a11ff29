/*
 * Shows the current user's profile page. It has a collapsing header filled from the user-info
 * response, a "子曰" row driven by the first entry of a list request, a sign-in button, and two tabs
 * for the user's posts and questions. Views are bound in onCreateView and released in
 * onDestroyView. loadDataFromServer refetches everything on resume, on each hidden-state change
 * and on refresh events. The loaded UserBean and the first list item are kept in fields that the
 * click handler later reads, and a counter shared by requestInfo and the sign-state callback drops
 * answers from loads that a newer one has superseded.
 */
package com.cyreto.compass.xiaoyuan.ui.mine;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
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
import com.cyreto.compass.xiaoyuan.adapter.ViewPageAdapter;
import com.cyreto.compass.xiaoyuan.base.BaseCoordinatorFrag;
import com.cyreto.compass.xiaoyuan.bean.ChatUserBean;
import com.cyreto.compass.xiaoyuan.bean.StateBean;
import com.cyreto.compass.xiaoyuan.bean.UserBean;
import com.cyreto.compass.xiaoyuan.db.DbManagerChatUser;
import com.cyreto.compass.xiaoyuan.event.EventRefresh;
import com.cyreto.compass.xiaoyuan.ui.bottle.BottleListAct;
import com.cyreto.compass.xiaoyuan.ui.home.qusetion.QuestionTabFrag;
import com.cyreto.compass.xiaoyuan.ui.home.state.StateDetailAct;
import com.cyreto.compass.xiaoyuan.ui.login.InterestAct;
import com.cyreto.compass.xiaoyuan.ui.mine.setting.SettingAct;
import com.cyreto.compass.xiaoyuan.ui.user.MineFocusListAct;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jsoup.helper.StringUtil;

/**
 * 功能描述：我
 */
public class MineFrag extends BaseCoordinatorFrag {
    @Bind(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @Bind(R.id.tvSchool)
    TextView tvSchool;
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
    @Bind(R.id.llQuestion)
    LinearLayout llQuestion;

    /**
     * Parallel lists: the tab title at index i belongs to the page fragment at index i, so both
     * must grow together.
     */
    private List<String> tabNames = new ArrayList<>();
    private List<Fragment> fragmentList = new ArrayList<>();
    @Bind(R.id.commonTabLayout)
    ZnzTabLayout commonTabLayout;
    @Bind(R.id.commonViewPager)
    ViewPager commonViewPager;
    @Bind(R.id.znzRemind)
    ZnzRemind znzRemind;
    @Bind(R.id.llNetworkStatus)
    LinearLayout llNetworkStatus;
    @Bind(R.id.tvQuestion)
    TextView tvQuestion;
    @Bind(R.id.tvEmotion)
    TextView tvEmotion;
    @Bind(R.id.tvConstellation)
    TextView tvConstellation;
    @Bind(R.id.tvAddress)
    TextView tvAddress;
    @Bind(R.id.llFocus)
    LinearLayout llFocus;
    @Bind(R.id.llFans)
    LinearLayout llFans;
    @Bind(R.id.llFangWenLiang)
    LinearLayout llFangWenLiang;
    @Bind(R.id.llBangBangTang)
    LinearLayout llBangBangTang;
    @Bind(R.id.collapsBarLayout)
    CollapsingToolbarLayout collapsBarLayout;
    @Bind(R.id.znzCoordinator)
    CoordinatorLayoutWithLoading znzCoordinator;
    @Bind(R.id.ivHeader)
    HttpImageView ivHeader;
    @Bind(R.id.tvName)
    TextView tvName;
    @Bind(R.id.ivImage)
    HttpImageView ivImage;
    @Bind(R.id.tvBackgroud)
    TextView tvBackgroud;
    @Bind(R.id.ivShare)
    ImageView ivShare;
    @Bind(R.id.ivNavRight)
    ImageView ivNavRight;
    @Bind(R.id.ivNavRight2)
    ImageView ivNavRight2;
    @Bind(R.id.llNavRight)
    LinearLayout llNavRight;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Last profile parsed in requestInfo; null until the first accepted response, which is why the
     * header-preview and share taps check it first.
     */
    private UserBean bean;
    /**
     * First item of the latest list response from loadDataFromServer; the question tap and the
     * answer popup read its id and user id.
     */
    private StateBean questionBean;
    /** Counts the profile loads: an older one's answer arriving last would show an out-of-date profile or sign-in state. */
    private int infoRequests;
    @Bind(R.id.ivApprove)
    ImageView ivApprove;
    @Bind(R.id.llApprove)
    LinearLayout llApprove;
    @Bind(R.id.llAnswer)
    LinearLayout llAnswer;
    @Bind(R.id.tvPerfect)
    TextView tvPerfect;
    @Bind(R.id.ivSex)
    ImageView ivSex;
    @Bind(R.id.ivEdit)
    ImageView ivEdit;
    @Bind(R.id.ivNavLeft)
    ImageView ivNavLeft;
    @Bind(R.id.llBack)
    LinearLayout llBack;
    @Bind(R.id.tvScore)
    TextView tvScore;
    @Bind(R.id.llScore)
    LinearLayout llScore;
    @Bind(R.id.tvSign)
    TextView tvSign;
    @Bind(R.id.ivLevel)
    ImageView ivLevel;
    @Bind(R.id.tvLevel)
    LeanTextView tvLevel;
    @Bind(R.id.ivBottle)
    HttpImageView ivBottle;
    @Bind(R.id.ivEditInterest)
    ImageView ivEditInterest;
    @Bind(R.id.tagView)
    InterestView tagView;
    @Bind(R.id.llInterest)
    LinearLayout llInterest;

    /**
     * The from value later decides whether the back row is shown: "user" shows it, anything else
     * hides it.
     */
    public static MineFrag newInstance(String from) {
        Bundle args = new Bundle();
        args.putString("from", from);
        MineFrag fragment = new MineFrag();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.frag_mine};
    }

    @Override
    protected void initializeVariate() {
        // Arguments are absent when the fragment was not created through newInstance; from is then
        // left as it was.
        if (getArguments() != null) {
            from = getArguments().getString("from");
        }
    }

    @Override
    protected void initializeNavigation() {
        super.initializeNavigation();
    }

    @Override
    protected void initializeView() {
        // Titles and pages are added in the same order: "动态" with the posts list and "子曰" with the
        // question tabs, both opened with "我的".
        tabNames.add("动态");
        tabNames.add("子曰");
        fragmentList.add(DongTaiListFrag.newInstance("我的", null));
        fragmentList.add(QuestionTabFrag.newInstance("我的", null));
        commonViewPager.setAdapter(new ViewPageAdapter(getChildFragmentManager(), tabNames, fragmentList));
        commonTabLayout.setupWithViewPager(commonViewPager);
        // A limit equal to the page count, 2 here, keeps both pages alive, so switching tabs
        // recreates neither list.
        commonViewPager.setOffscreenPageLimit(fragmentList.size());

        // Blank is tested first so equals is never called on a null from; e.g. from "user" shows
        // llBack, while null, "" or any other text hides it.
        if (!ZStringUtil.isBlank(from) && from.equals("user")) {
            mDataManager.setViewVisibility(llBack,true);
        } else {
            mDataManager.setViewVisibility(llBack,false);
        }

        ImmersionBar.with(this)
                .transparentStatusBar() //透明状态栏
                .keyboardEnable(true)
                .statusBarDarkFont(true, 0.2f)
                .init();

        // Loads a drawable resource into ivBottle. When it decodes as a GIF, the listener raises
        // its loop count to 9999. Both callbacks return false, so Glide still applies the result,
        // or its own failure handling, to the view.
        Glide.with(this)
                .load(R.drawable.chuanmeizi)
                .listener(new RequestListener() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                        if (resource instanceof GifDrawable) {
                            GifDrawable gifDrawable = (GifDrawable) resource;
                            gifDrawable.setLoopCount(9999);
                        }
                        return false;
                    }
                })
                .into(ivBottle);
    }

    /**
     * Three independent requests run per call: profile, list and sign state. requestInfo runs
     * first so infoRequests already holds this pass's number when load captures it. E.g. if pass 1
     * sets it to 1 and pass 2 sets it to 2 before pass 1's sign-state answer arrives, that answer
     * sees 1 != 2 and is dropped.
     */
    @Override
    protected void loadDataFromServer() {
        requestInfo();
        final int load = infoRequests;
        // Only the first item of the returned page is used; the rest of the list is parsed and
        // discarded.
        Map<String, String> params = new HashMap<>();
        params.put("limit", "10");
        params.put("page", "1");
        params.put("type", "3");
        params.put("bigType", "2");
        mModel.request(apiService.requestDongtaiList(params), new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject responseOriginal) {
                super.onSuccess(responseOriginal);
                List<StateBean> stateBeanList = JSONArray.parseArray(responseOriginal.getString("object"), StateBean.class);
                // The row is hidden for an empty list, and for a non-empty one when the first
                // item's isComment is "2". The text and questionBean are still updated in that
                // case, so later taps use the new item.
                if (!stateBeanList.isEmpty()) {
                    mDataManager.setViewVisibility(llQuestion, true);
                    questionBean = stateBeanList.get(0);
                    tvQuestion.setText("子曰：" + stateBeanList.get(0).getContent());
                    if (!ZStringUtil.isBlank(questionBean.getIsComment()) && questionBean.getIsComment().equals("2")) {
                        mDataManager.setViewVisibility(llQuestion, false);
                    } else {
                        mDataManager.setViewVisibility(llQuestion, true);
                    }
                } else {
                    mDataManager.setViewVisibility(llQuestion, false);
                }

            }

            @Override
            public void onFail(String error) {
                super.onFail(error);
            }
        });

        Map<String, String> paramsSign = new HashMap<>();
        mModel.request(apiService.requestSignState(paramsSign), new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject responseOriginal) {
                super.onSuccess(responseOriginal);
                if (load != infoRequests) {
                    return;
                }
                // Any non-blank object counts as signed in; a blank or missing one shows the
                // sign-in label.
                if (!ZStringUtil.isBlank(responseOriginal.getString("object"))) {
                    mDataManager.setValueToView(tvSign, "已签到");
                } else {
                    mDataManager.setValueToView(tvSign, "签到");
                }
            }

            @Override
            public void onFail(String error) {
                super.onFail(error);
            }
        });
    }

    /**
     * Each call takes the next number from infoRequests, starting at 1 on the first call. The
     * callback applies the response only if no later call has taken a number since. Applying it
     * parses the profile, saves it through appUtils, fills the header views and records the user
     * in the chat-user database.
     */
    private void requestInfo() {
        final int request = ++infoRequests;
        Map<String, String> params = new HashMap<>();
        mModel.request(apiService.requestUserInfo(params), new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject responseOriginal) {
                super.onSuccess(responseOriginal);
                if (request != infoRequests) {
                    return;
                }
                bean = JSON.parseObject(responseOriginal.getString("object"), UserBean.class);
                appUtils.saveUserData(bean);
                mDataManager.setValueToView(tvName, bean.getNickName());
                mDataManager.setValueToView(tvFans, bean.getFansNum(), "0");
                mDataManager.setValueToView(tvFocus, bean.getGzNum(), "0");
                mDataManager.setValueToView(tvViewCount, bean.getFwNum(), "0");
                mDataManager.setValueToView(tvScore, bean.getActivityNum(), "0");
                mDataManager.setValueToView(tvBangBangTang, bean.getBbtNum(), "0");
                // A blank motto hides tvDes rather than leaving old text visible.
                if (!ZStringUtil.isBlank(bean.getMotto())) {
                    mDataManager.setValueToView(tvDes, bean.getMotto());
                    mDataManager.setViewVisibility(tvDes,true);
                }else {
                    mDataManager.setViewVisibility(tvDes,false);
                }

                ivHeader.loadRoundImage(bean.getHeadPortraitImg());
                appUtils.setUserLevelXie(ivLevel, tvLevel, bean, false);

                // Without a background URL the image view is not touched, so whatever it showed
                // before stays.
                if (!ZStringUtil.isBlank(bean.getBackGroundImg())) {
                    ivImage.loadRectImage(bean.getBackGroundImg());
                }

                // Sex "1" picks the znv icon; every other value, blank included, picks znan.
                if (!ZStringUtil.isBlank(bean.getSex()) && bean.getSex().equals("1")) {
                    ivSex.setImageResource(R.mipmap.znv);
                } else {
                    ivSex.setImageResource(R.mipmap.znan);
                }

                // Joins the present parts with a space after each part except classes. E.g. school
                // "A", grade blank, faculty "C", classes "D" gives "A C D", while a blank classes
                // leaves a trailing space. With all parts blank, only the "我的学校：" prefix is shown.
                StringBuilder sb = new StringBuilder();
                if (!ZStringUtil.isBlank(bean.getSchoolName())) {
                    sb.append(bean.getSchoolName() + " ");
                }
                if (!ZStringUtil.isBlank(bean.getGrade())) {
                    sb.append(bean.getGrade() + " ");
                }
                if (!ZStringUtil.isBlank(bean.getFaculty())) {
                    sb.append(bean.getFaculty() + " ");
                }
                if (!ZStringUtil.isBlank(bean.getClasses())) {
                    sb.append(bean.getClasses());
                }
                mDataManager.setValueToView(tvSchool, "我的学校：" + sb.toString());
                // These three views are only ever made visible here; a blank value leaves the
                // view's visibility and text as they were.
                if (!StringUtil.isBlank(bean.getEmotion())) {
                    mDataManager.setViewVisibility(tvEmotion, true);
                    mDataManager.setValueToView(tvEmotion, bean.getEmotion());
                }
                if (!StringUtil.isBlank(bean.getConstellation())) {
                    mDataManager.setViewVisibility(tvConstellation, true);
                    mDataManager.setValueToView(tvConstellation, bean.getConstellation());
                }
                // Province and city are joined with no separator, e.g. "P" and "C" give "PC", and
                // the view is shown only if at least one is non-blank.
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
                // The approval badge is shown only for authStatus "2" and hidden for every other
                // value.
                if (!ZStringUtil.isBlank(bean.getAuthStatus()) && bean.getAuthStatus().equals("2")) {
                    mDataManager.setViewVisibility(ivApprove, true);
                } else {
                    mDataManager.setViewVisibility(ivApprove, false);
                }

                // The completion figure gets a percent sign, e.g. "80" becomes "80%"; blank shows
                // "0%".
                if(!StringUtil.isBlank(bean.getPerfect())){
                    mDataManager.setValueToView(tvPerfect,bean.getPerfect()+"%");
                }else {
                    mDataManager.setValueToView(tvPerfect,"0%");
                }

                // A null label list leaves the tags already shown in tagView.
                if(bean.getLabels()!=null){
                    tagView.setDataList(bean.getLabels());
                }

                // Mirrors the profile into the local chat-user store as a "single" entry keyed by
                // user id. Nickname and head image are set only when non-blank, so blank values
                // are not copied into the entry.
                ChatUserBean chatUserBean = new ChatUserBean();
                chatUserBean.setId(bean.getUserId());
                if (!ZStringUtil.isBlank(bean.getNickName())) {
                    chatUserBean.setNickName(bean.getNickName());
                }
                if (!ZStringUtil.isBlank(bean.getHeadPortraitImg())) {
                    chatUserBean.setHeadImg(bean.getHeadPortraitImg());
                }
                chatUserBean.setType("single");

                DbManagerChatUser.getInstance(activity).addSingleToDB(chatUserBean);
            }

            @Override
            public void onFail(String error) {
                super.onFail(error);
            }
        }, 3);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    /**
     * Fields are nulled after the base cleanup; from here until the next onCreateView they no
     * longer point at views.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Registration is paired with onCreate and onDestroy rather than with the view, so it outlives
     * each onDestroyView.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventManager.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventManager.unregister(this);
    }

    /**
     * Flags 259 and 518 both trigger a full reload. 518 is the flag this class posts after a reply
     * is added, and any other flag is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventRefresh event) {
        switch (event.getFlag()) {
            case 259:
                loadDataFromServer();
                break;

            case 518:
                loadDataFromServer();
                break;
        }
    }

    /**
     * Each tap must pass isFastClick before dispatch. One Bundle is created per tap and filled
     * only by the branches that open a screen with extras.
     */
    @OnClick({R.id.ivEditInterest, R.id.tvSign, R.id.llScore, R.id.ivEdit, R.id.llBack, R.id.tvQuestion, R.id.llAnswer, R.id.ivShare, R.id.ivNavRight2, R.id.llFans, R.id.llBangBangTang, R.id.llFangWenLiang, R.id.ivHeader, R.id.llFocus, R.id.tvBackgroud, R.id.ivBottle, R.id.ivNavRight})
    public void onViewClicked(View view) {
        if (!mDataManager.isFastClick()) {
            Bundle bundle = new Bundle();
            switch (view.getId()) {
                case R.id.llBack:
                    finish();
                    break;

                case R.id.ivNavRight:
                    gotoActivity(UserInfoEditAct.class);
                    break;

                // The preview needs a loaded profile with a head image; otherwise the tap does
                // nothing.
                case R.id.ivHeader:
                    if (bean != null && !ZStringUtil.isBlank(bean.getHeadPortraitImg())) {
                        mDataManager.showImagePreviewSingle(activity, bean.getHeadPortraitImg(), ivHeader);
                    }
                    break;

                // The four counter rows open the same list screen: the from label picks which
                // list, and id is the value read from temp data under "USER_ID".
                case R.id.llFocus:
                    bundle.putString("from", "我的关注");
                    bundle.putString("id", mDataManager.readTempData("USER_ID"));
                    gotoActivity(MineFocusListAct.class, bundle);
                    break;

                // Sharing waits for a loaded profile. The whole bean is serialized as the share
                // JSON, its user id goes into the share URL, and the popup's click callback does
                // nothing here.
                case R.id.ivShare:
                    if (bean == null) {
                        break;
                    }
                    ShareBean shareBean=new ShareBean();
                    shareBean.setShareJson(JSON.toJSONString(bean));
                    shareBean.setType("卡片");
                    shareBean.setHasZhannei(true);
                    shareBean.setUrl("http://api.example/h5/user.html?userId="+bean.getUserId()+"&isone=1");
                    shareBean.setDescription(bean.getNickName());
                    PopupWindowManager.getInstance(activity).showPopShare(ivShare, shareBean, activity, new PopupWindowManager.OnPopupWindowClickListener() {
                        @Override
                        public void onPopupWindowClick(String type1, String[] values) {
                        }
                    });
                    break;

                case R.id.llFans:
                    bundle.putString("from", "我的粉丝");
                    bundle.putString("id", mDataManager.readTempData("USER_ID"));
                    gotoActivity(MineFocusListAct.class, bundle);
                    break;

                case R.id.llFangWenLiang:
                    bundle.putString("from", "我的访客");
                    bundle.putString("id", mDataManager.readTempData("USER_ID"));
                    gotoActivity(MineFocusListAct.class, bundle);
                    break;

                case R.id.llBangBangTang:
                    bundle.putString("id", mDataManager.readTempData("USER_ID"));
                    bundle.putString("from", "我收到的棒棒糖");
                    gotoActivity(MineFocusListAct.class, bundle);
                    break;

                // After a successful sign-in, the score popup is shown and the page reloads, which
                // starts a new profile request and so refreshes the sign label with the new pass's
                // state.
                case R.id.tvSign:
                    mModel.request(apiService.requestSign(new HashMap<>()), new ZnzHttpListener() {
                        @Override
                        public void onSuccess(JSONObject responseOriginal) {
                            super.onSuccess(responseOriginal);
                            PopupWindowManager.getInstance(activity).showPopScore(tvSign, null);
                            loadDataFromServer();
                        }
                    }, 2);
                    break;

                case R.id.llScore:
                    gotoActivity(ScoreHistoryAct.class);
                    break;

                case R.id.ivBottle:
                    bundle.putString("from", "我的");
                    gotoActivity(BottleListAct.class, bundle);
                    break;

                case R.id.tvBackgroud:
                    gotoActivity(StyleAct.class);
                    break;

                // The answer row and the edit icon both open the reply popup, anchored at llAnswer
                // either way. values[0] is the reply text, sent as a comment on questionBean from
                // the id stored under "USER_ID" to questionBean's user. On success the handler
                // toasts and posts EventRefresh(518).
                case R.id.llAnswer:
                case R.id.ivEdit:
                    PopupWindowManager.getInstance(activity).showPopAnswer(llAnswer, new PopupWindowManager.OnPopupWindowClickListener() {
                        @Override
                        public void onPopupWindowClick(String type, String[] values) {
                            Map<String, String> requestMap = new HashMap<>();
                            requestMap.put("type", "3");
                            requestMap.put("businessId", questionBean.getId());
                            requestMap.put("fromUserId", mDataManager.readTempData("USER_ID"));
                            requestMap.put("toUserId", questionBean.getUserId());
                            requestMap.put("commentType", "1");
                            requestMap.put("content", values[0]);
                            mModel.request(apiService.requestCommentAdd(requestMap), new ZnzHttpListener() {
                                @Override
                                public void onSuccess(JSONObject responseOriginal) {
                                    super.onSuccess(responseOriginal);
                                    mDataManager.showToast("回复成功");
                                    EventBus.getDefault().post(new EventRefresh(518));
                                }
                            });
                        }
                    });
                    break;

                // Opens the detail screen for the question last loaded into questionBean.
                case R.id.tvQuestion:
                    bundle.putString("id", questionBean.getId());
                    gotoActivity(StateDetailAct.class, bundle);
                    break;

                case R.id.ivNavRight2:
                    gotoActivity(SettingAct.class);
                    break;

                case R.id.ivEditInterest:
                    bundle.putString("from", "编辑");
                    gotoActivity(InterestAct.class, bundle);
                    break;
            }
        }
    }


    /**
     * Every resume refetches all three requests, superseding any profile load still in flight.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadDataFromServer();
    }

    /**
     * Reloads on both hiding and showing, since hidden is not consulted.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        loadDataFromServer();
    }

}
