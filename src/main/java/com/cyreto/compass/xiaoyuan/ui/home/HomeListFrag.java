/*
 * Shows one tab of the home feed of StateBean posts, picked by the "from" argument, with a header
 * above the list that holds two banners, a horizontal row of followed users and a horizontal row
 * of hot circles. newInstance stores "from", initializeVariate reads it back, and initializeView
 * builds the header and shows or hides its sections for that tab, so "from" must be set before the
 * view is built. loadDataFromServer sends separate requests for banners, schools, followed users
 * and hot circles, and each one fills its own list and view. Feed pages come through
 * requestCustomeRefreshObservable; onRefreshSuccess either appends the parsed page or, when
 * isOupeng is set, ignores it and runs its own recommend requests, which merge with a cache of up
 * to 40 posts. EventBus events, received from onCreate to onDestroy, can refresh, redraw, scroll
 * to top or patch comment counts.
 */
package com.cyreto.compass.xiaoyuan.ui.home;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.ctetin.expandabletextviewlibrary.app.LinkType;
import com.cyreto.compass.xiaoyuan.R;
import com.cyreto.compass.xiaoyuan.adapter.HotCommunityAdapter;
import com.cyreto.compass.xiaoyuan.adapter.PeopleHomeAdapter;
import com.cyreto.compass.xiaoyuan.adapter.StateAdapter;
import com.cyreto.compass.xiaoyuan.base.BaseAppListFragment;
import com.cyreto.compass.xiaoyuan.bean.BannerBean;
import com.cyreto.compass.xiaoyuan.bean.CommunityBean;
import com.cyreto.compass.xiaoyuan.bean.SchoolBean;
import com.cyreto.compass.xiaoyuan.bean.StateBean;
import com.cyreto.compass.xiaoyuan.bean.UserBean;
import com.cyreto.compass.xiaoyuan.bean.VoteBean;
import com.cyreto.compass.xiaoyuan.event.EventRefresh;
import com.cyreto.compass.xiaoyuan.ui.common.WebViewAct;
import com.cyreto.compass.xiaoyuan.ui.find.circle.FindCircleAct;
import com.cyreto.compass.xiaoyuan.ui.user.UserListAct;
import com.cyreto.compass.znzlibray.eventbus.EventManager;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * 首页列表帖子
 */
public class HomeListFrag extends BaseAppListFragment<StateBean> {
    /**
     * Bound in onCreateView by HomeListFrag$$ViewBinder, which assigns this field directly, so it
     * cannot be private. After a recommend refresh it shows how many new posts arrived, then hides
     * again 2 seconds later.
     */
    @Bind(R.id.tvRecommend)
    TextView tvRecommend;
    /**
     * Inflated once in initializeView and added to the adapter as a header, so it scrolls with the
     * feed; every header widget below is looked up inside it, not in the fragment root.
     */
    private View header;
    private BGABanner banner;
    private LinearLayout llMessageBg;
    /**
     * Shown only on the "推荐" tab; onRefreshSuccess hides it again after a recommend load once an
     * earlier load has already succeeded.
     */
    LinearLayout llCircle;
    private LinearLayout llFriend;
    private LinearLayout llMessage;
    private LinearLayout llMorePeople;
    private TextView tvMessage;
    private BGABanner bannerNew;

    private LinearLayout llFindNew;

    /**
     * Backs banner and holds type "1" banners; each successful response replaces its contents.
     */
    private List<BannerBean> bannerBeanList = new ArrayList<>();
    /**
     * Backs bannerNew and holds type "4" banners; it is shown only on the "最新" tab.
     */
    private List<BannerBean> bannerBeanNewList = new ArrayList<>();
    /**
     * After the school request succeeds it holds a "全部学校" entry with id "-1" first, then the
     * schools from the server.
     */
    private List<SchoolBean> schoolBeanList = new ArrayList<>();
    /**
     * Only the llMessage tap reads it, and only its first entry, which is opened in VoteAct; when
     * the list is empty the tap does nothing.
     */
    private List<VoteBean> voteBeanList = new ArrayList<>();
    /**
     * Sent as the "order" parameter on every feed refresh.
     */
    private String order = "1";
    /**
     * Feed filter by school; it is left out of the request when blank or "-1", the id of the
     * "全部学校" entry.
     */
    private String schoolId;

    /**
     * Puts "from" into the arguments; the tab values this class tells apart are "推荐", "已关注", "朋友"
     * and "最新".
     */
    public static HomeListFrag newInstance(String from) {

        Bundle args = new Bundle();
        args.putString("from", from);
        HomeListFrag fragment = new HomeListFrag();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.frag_home2};
    }

    @Override
    protected void initializeVariate() {
        // With no arguments, "from" is not assigned here, yet initializeView and
        // requestCustomeRefreshObservable switch on it, and switching on a null String throws.
        if (getArguments() != null) {
            from = getArguments().getString("from");
        }
    }

    @Override
    protected void initializeNavigation() {
        // Text shown when the feed has no posts.
        setNoDataDes("还没有人发布动态，发布一条试试吧~");
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return null;
    }

    @Override
    protected void initializeView() {
        // Inflated with no parent; it gets its place in the list through addHeaderView below.
        header = View.inflate(activity, R.layout.header_home, null);
        // The adapter wraps dataList itself, so every later change to dataList here must be
        // followed by notifyDataSetChanged to show.
        adapter = new StateAdapter(dataList);
        rvRefresh.setAdapter(adapter);
        adapter.addHeaderView(header);

        llCircle = bindViewById(header, R.id.llCircle);
        rvHot = bindViewById(header, R.id.rvHot);
        llRecommend = bindViewById(header, R.id.llRecommend);
        llFriend = bindViewById(header, R.id.llFriend);
        rvPeople = bindViewById(header, R.id.rvPeople);
        bannerNew = bindViewById(header, R.id.bannerNew);
        llMessage = bindViewById(header, R.id.llMessage);
        tvMessage = bindViewById(header, R.id.tvMessage);
        llMorePeople = bindViewById(header, R.id.llMorePeople);

        llFindNew = bindViewById(header, R.id.llFindNew);

        // Opens UserListAct with "from" set to "可能认识的人".
        llMorePeople.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("from", "可能认识的人");
            gotoActivity(UserListAct.class, bundle);
        });

        // The isEmpty check keeps get(0) from throwing when no vote has been loaded.
        llMessage.setOnClickListener(v -> {
            if (!voteBeanList.isEmpty()) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("bean", voteBeanList.get(0));
                gotoActivity(VoteAct.class, bundle);
            }
        });
        banner = bindViewById(header, R.id.banner);
        llMessageBg = bindViewById(header, R.id.llMessageBg);
        // Layout for the followed-users row: horizontal, with canScrollVertically overridden to
        // report false.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvPeople.setLayoutManager(linearLayoutManager);
        // Wraps peopleList, which the follow request in loadDataFromServer refills.
        peopleHomeAdapter = new PeopleHomeAdapter(peopleList);
        rvPeople.setAdapter(peopleHomeAdapter);


        // Only "推荐" shows llRecommend and llCircle and calls setOupeng(true); the other three
        // known tabs hide both; any other value leaves them as the layout sets them.
        switch (from) {
            case "推荐":
                mDataManager.setViewVisibility(llRecommend, true);
                mDataManager.setViewVisibility(llCircle, true);
                setOupeng(true);
                break;
            case "已关注":
                mDataManager.setViewVisibility(llRecommend, false);
                mDataManager.setViewVisibility(llCircle, false);
                break;
            case "朋友":
                mDataManager.setViewVisibility(llRecommend, false);
                mDataManager.setViewVisibility(llCircle, false);
                break;
            case "最新":
                mDataManager.setViewVisibility(llRecommend, false);
                mDataManager.setViewVisibility(llCircle, false);
                break;
        }

        // Layout for the hot-circle row: horizontal, reporting no vertical scroll and allowing
        // horizontal scroll.
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return true;
            }
        };
        linearLayoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        // Wraps hotList, which the hot-circle request refills.
        hotCommunityAdapter = new HotCommunityAdapter(hotList);
        rvHot.setLayoutManager(linearLayoutManager1);
        rvHot.setAdapter(hotCommunityAdapter);

        // Opens FindCircleAct.
        llFindNew.setOnClickListener(v -> {
            gotoActivity(FindCircleAct.class);
        });
    }

    @Override
    protected void loadDataFromServer() {
        // Sends both banner requests, then three more separate requests; their callbacks may
        // arrive in any order, and each one changes only its own list and views.
        requestBanner();
        //请求学校列表
        Map<String, String> params1 = new HashMap<>();
        // One page of up to 100 schools.
        params1.put("page", "1");
        params1.put("limit", "100");
        mModel.request(apiService.requestSchoolList(params1), new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject responseOriginal) {
                super.onSuccess(responseOriginal);
                schoolBeanList.clear();
                // The list is cleared first, so repeated loads do not pile up entries; the "全部学校"
                // entry gets id "-1", which requestCustomeRefreshObservable treats as "no school
                // filter".
                SchoolBean bean = new SchoolBean();
                bean.setSchoolName("全部学校");
                bean.setId("-1");
                schoolBeanList.add(bean);
                schoolBeanList.addAll(JSON.parseArray(responseOriginal.getString("object"), SchoolBean.class));
            }

            @Override
            public void onFail(String error) {
                super.onFail(error);
            }
        });

        //请求关注的人
        Map<String, String> paramsPeo = new HashMap<>();
        // Followed users of the user id stored under USER_ID in temp data: type "7", first page,
        // up to 100.
        paramsPeo.put("userId", mDataManager.readTempData("USER_ID"));
        paramsPeo.put("type", "7");
        paramsPeo.put("page", "1");
        paramsPeo.put("limit", "100");
        mModel.request(apiService.requestMineFocusList(paramsPeo), new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject responseOriginal) {
                super.onSuccess(responseOriginal);
                peopleList.clear();
                peopleList.addAll(JSON.parseArray(responseOriginal.getString("object"), UserBean.class));
                peopleHomeAdapter.notifyDataSetChanged();
                // llFriend shows only on the "已关注" tab and only when at least one user came back;
                // for example, 0 users hides it, and every other tab always hides it.
                if (from.equals("已关注")) {
                    mDataManager.setViewVisibility(llFriend, !peopleList.isEmpty() ? true : false);
                } else {
                    mDataManager.setViewVisibility(llFriend, false);
                }
            }

            @Override
            public void onFail(String error) {
                super.onFail(error);
            }
        });

        //获取热圈
        Map<String, String> paramshot = new HashMap<>();
        // Hot circles: isHot "2", type "1", first page, up to 20.
        paramshot.put("isHot", "2");
        paramshot.put("page", "1");
        paramshot.put("limit", "20");
        paramshot.put("type", "1");
        mModel.request(apiService.requestCircleList(paramshot), new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject responseOriginal) {
                super.onSuccess(responseOriginal);
                hotList.clear();
                hotList.addAll(JSON.parseArray(responseOriginal.getString("object"), CommunityBean.class));
                hotCommunityAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(String error) {
                super.onFail(error);
            }
        });
    }

    /**
     * Sends two requests to the banner endpoint: type "1" fills banner and type "4" fills
     * bannerNew. Both send the school id read from SCHOOLID in temp data, or "0" when it is blank.
     */
    private void requestBanner() {
        //获取Banner图
        Map<String, String> params = new HashMap<>();
        params.put("page", "1");
        params.put("limit", "100");
        params.put("type", "1");
        // For example, a blank or missing SCHOOLID sends schoolId "0"; "12" sends "12".
        if (!ZStringUtil.isBlank(mDataManager.readTempData("SCHOOLID"))) {
            params.put("schoolId", mDataManager.readTempData("SCHOOLID"));
        } else {
            params.put("schoolId", "0");
        }

        mModel.request(apiService.requestBannerList(params), new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject responseOriginal) {
                super.onSuccess(responseOriginal);
                bannerBeanList.clear();
                bannerBeanList.addAll(JSON.parseArray(responseOriginal.getString("object"), BannerBean.class));
                // Gives banner its item layout and the new list; fillBannerItem then fills each
                // page from its BannerBean.
                banner.setData(R.layout.banner_common, bannerBeanList, null);
                banner.setAdapter(new BGABanner.Adapter<FrameLayout, BannerBean>() {
                    @Override
                    public void fillBannerItem(BGABanner banner, FrameLayout container, BannerBean bean, int position) {
                        HttpImageView ivImage = (HttpImageView) container.findViewById(R.id.ivImage);
                        ivImage.loadRectImage(bean.getLogoImg());
                        FrameLayout flContainer = (FrameLayout) container.findViewById(R.id.flContainer);
                        // A blank type or any type other than "1" hides the overlay.
                        if (!ZStringUtil.isBlank(bean.getType()) && bean.getType().equals("1")) {
                            mDataManager.setViewVisibility(flContainer, true);
                            StateBean stateBean = bean.getSpaceInfo();
                            if (stateBean == null) {
                                mDataManager.setViewVisibility(flContainer, false);
                            } else {
                                ExpandableTextView tvContent = (ExpandableTextView) container.findViewById(R.id.tvContent);
                                TextView tvName = (TextView) container.findViewById(R.id.tvName);
                                HttpImageView ivState = (HttpImageView) container.findViewById(R.id.ivState);
                                HttpImageView ivHeader = (HttpImageView) container.findViewById(R.id.ivHeader);
                                ImageView ivSex = (ImageView) container.findViewById(R.id.ivSex);
                                // Sex "1" uses the znv icon; any other value, blank included, uses
                                // znan.
                                if (!ZStringUtil.isBlank(stateBean.getSex()) && stateBean.getSex().equals("1")) {
                                    ivSex.setImageResource(R.mipmap.znv);
                                } else {
                                    ivSex.setImageResource(R.mipmap.znan);
                                }
                                ivHeader.loadRoundImage(stateBean.getHeadPortraitImg());
                                mDataManager.setValueToView(tvName, stateBean.getNickName());
                                tvContent.setContent(stateBean.getContent());
                                tvContent.setLinkClickListener(new ExpandableTextView.OnLinkClickListener() {
                                    @Override
                                    public void onLinkClickListener(LinkType type, String content, String selfContent) {
                                        // Only LINK_TYPE links open WebViewAct, with the link as
                                        // url and an empty title; other link types do nothing.
                                        if (type.equals(LinkType.LINK_TYPE)) {
                                            Bundle bundle = new Bundle();
                                            bundle.putString("url", content);
                                            bundle.putString("title", "");
                                            gotoActivity(WebViewAct.class, bundle);
                                        }
                                    }
                                });
                                // Calls isEmpty on getFileList, so the list must be non-null. The
                                // first file's path is loaded as an image with corner radius 6; an
                                // empty list hides ivState.
                                if (!stateBean.getFileList().isEmpty()) {
                                    mDataManager.setViewVisibility(ivState, true);
                                    ivState.loadRoundImage(stateBean.getFileList().get(0).getPath(), 6);
                                } else {
                                    mDataManager.setViewVisibility(ivState, false);
                                }
                            }
                        } else {
                            mDataManager.setViewVisibility(flContainer, false);
                        }

                    }
                });
                banner.setDelegate(new BGABanner.Delegate<FrameLayout, BannerBean>() {

                    @Override
                    public void onBannerItemClick(BGABanner banner, FrameLayout container, BannerBean bean, int position) {
                        // Click handling for every banner item is left to appUtils.doBannerClick.
                        appUtils.doBannerClick(activity, banner, bean);
                    }
                });
                // banner shows only on the "推荐" tab and only when the response had at least one
                // item.
                if (from.equals("推荐")) {
                    if (bannerBeanList.isEmpty()) {
                        mDataManager.setViewVisibility(banner, false);
                    } else {
                        mDataManager.setViewVisibility(banner, true);
                    }
                } else {
                    mDataManager.setViewVisibility(banner, false);
                }

            }

            @Override
            public void onFail(String error) {
                super.onFail(error);
            }
        });

        //获取最新页的Banner图
        Map<String, String> paramsN = new HashMap<>();
        // Same parameters as the first request except type "4".
        paramsN.put("page", "1");
        paramsN.put("limit", "100");
        paramsN.put("type", "4");
        if (!ZStringUtil.isBlank(mDataManager.readTempData("SCHOOLID"))) {
            paramsN.put("schoolId", mDataManager.readTempData("SCHOOLID"));
        } else {
            paramsN.put("schoolId", "0");
        }

        mModel.request(apiService.requestBannerList(paramsN), new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject responseOriginal) {
                super.onSuccess(responseOriginal);
                bannerBeanNewList.clear();
                bannerBeanNewList.addAll(JSON.parseArray(responseOriginal.getString("object"), BannerBean.class));
                bannerNew.setData(R.layout.banner_common, bannerBeanNewList, null);
                // Fills each bannerNew page by the same rules as the banner adapter above: the
                // logo always, and the post overlay only for type "1" with a non-null space info
                // post.
                bannerNew.setAdapter(new BGABanner.Adapter<FrameLayout, BannerBean>() {
                    @Override
                    public void fillBannerItem(BGABanner banner, FrameLayout container, BannerBean bean, int position) {
                        HttpImageView ivImage = (HttpImageView) container.findViewById(R.id.ivImage);
                        ivImage.loadRectImage(bean.getLogoImg());
                        FrameLayout flContainer = (FrameLayout) container.findViewById(R.id.flContainer);
                        if (!ZStringUtil.isBlank(bean.getType()) && bean.getType().equals("1")) {
                            mDataManager.setViewVisibility(flContainer, true);
                            StateBean stateBean = bean.getSpaceInfo();
                            if (stateBean == null) {
                                mDataManager.setViewVisibility(flContainer, false);
                            } else {
                                ExpandableTextView tvContent = (ExpandableTextView) container.findViewById(R.id.tvContent);
                                TextView tvName = (TextView) container.findViewById(R.id.tvName);
                                HttpImageView ivState = (HttpImageView) container.findViewById(R.id.ivState);
                                HttpImageView ivHeader = (HttpImageView) container.findViewById(R.id.ivHeader);
                                ImageView ivSex = (ImageView) container.findViewById(R.id.ivSex);
                                if (!ZStringUtil.isBlank(stateBean.getSex()) && stateBean.getSex().equals("1")) {
                                    ivSex.setImageResource(R.mipmap.znv);
                                } else {
                                    ivSex.setImageResource(R.mipmap.znan);
                                }
                                ivHeader.loadRoundImage(stateBean.getHeadPortraitImg());
                                mDataManager.setValueToView(tvName, stateBean.getNickName());
                                tvContent.setContent(stateBean.getContent());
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
                                if (!stateBean.getFileList().isEmpty()) {
                                    mDataManager.setViewVisibility(ivState, true);
                                    ivState.loadRoundImage(stateBean.getFileList().get(0).getPath(), 6);
                                } else {
                                    mDataManager.setViewVisibility(ivState, false);
                                }
                            }
                        } else {
                            mDataManager.setViewVisibility(flContainer, false);
                        }

                    }
                });
                bannerNew.setDelegate(new BGABanner.Delegate<FrameLayout, BannerBean>() {

                    @Override
                    public void onBannerItemClick(BGABanner banner, FrameLayout container, BannerBean bean, int position) {
                        appUtils.doBannerClick(activity, banner, bean);
                    }
                });
                // bannerNew shows only on the "最新" tab and only when the response had at least one
                // item.
                if (from.equals("最新")) {
                    if (bannerBeanNewList.isEmpty()) {
                        mDataManager.setViewVisibility(bannerNew, false);
                    } else {
                        mDataManager.setViewVisibility(bannerNew, true);
                    }
                } else {
                    mDataManager.setViewVisibility(bannerNew, false);
                }

            }

            @Override
            public void onFail(String error) {
                super.onFail(error);
            }
        });
    }

    /**
     * Header section shown only on the "推荐" tab.
     */
    private LinearLayout llRecommend;
    /**
     * Followed users shown in rvPeople; cleared and refilled by each follow response.
     */
    private List<UserBean> peopleList = new ArrayList<>();
    private RecyclerView rvPeople;
    private PeopleHomeAdapter peopleHomeAdapter;

    /**
     * true until the first refresh of the recommend list runs.
     */
    private boolean isRecommendFrist = true;

    private HotCommunityAdapter hotCommunityAdapter;
    /**
     * Hot circles shown in rvHot; cleared and refilled by each hot-circle response.
     */
    private List<CommunityBean> hotList = new ArrayList<>();
    private RecyclerView rvHot;

    /**
     * 自定义刷新的Observable
     */
    @Override
    protected Observable<ResponseBody> requestCustomeRefreshObservable() {
        // Writes into the params map used for the refresh request, then picks the endpoint by tab.
        params.put("order", order);
        // For example, schoolId null, "" or "-1" sends no schoolId key, while "12" sends schoolId
        // "12".
        if (!ZStringUtil.isBlank(schoolId) && !schoolId.equals("-1")) {
            params.put("schoolId", schoolId);
        }
        // "推荐" uses the recommend endpoint. "已关注" adds level "1" and "朋友" adds level "2" to the
        // post list endpoint. "最新" and any other value use the post list with no level set here.
        switch (from) {
            case "推荐":
                return apiService.requestRecommendList(params);
            case "已关注":
                params.put("level", "1");
                return apiService.requestDongtaiList(params);
            case "朋友":
                params.put("level", "2");
                return apiService.requestDongtaiList(params);
            case "最新":
                return apiService.requestDongtaiList(params);
            default:
                return apiService.requestDongtaiList(params);
        }
    }

    @Override
    protected void onRefreshSuccess(String response) {
        // In this mode the response argument is not used; the data comes from the recommend
        // requests below, which send an empty parameter map.
        if (isOupeng) {
            // Values other than 1 go to the load-more branch at the end.
            if (currentAction == 1) {
                // On the first refresh only, a non-empty cache under STATE_JSON is shown with no
                // network call. isRecommendFrist turns false as that refresh runs, whichever branch
                // it takes, so later refreshes request (the first load saves the cache).
                if (isRecommendFrist) {
                    isRecommendFrist = false;
                    // Reads the cache that the recommend callbacks save under STATE_JSON.
                    List<StateBean> cacheList = mDataManager.readDataList("STATE_JSON", StateBean.class);
                    if (!cacheList.isEmpty()) {
                        dataList.addAll(cacheList);
                        // The cache now shows, so a later request does not append it again.
                        isLoadSuccess = true;
                        adapter.notifyDataSetChanged();
                        // The spinner is stopped now and again 400 ms later on the main thread.
                        mSwipeRefreshLayout.setRefreshing(false);
                        // Load more stays on, so scrolling to the end fetches more recommended
                        // posts through the load-more branch.
                        adapter.setEnableLoadMore(true);
                        adapter.loadMoreComplete();
                        Observable.timer(400, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                                .doOnCompleted(() -> {
                                            mSwipeRefreshLayout.setRefreshing(false);
                                        }
                                )
                                .subscribe();
                    } else {
                        // With no cache to show, the first refresh fetches recommendations at
                        // once.
                        Map<String, String> paramsR = new HashMap<>();
                        mModel.request(apiService.requestRecommendList(paramsR), new ZnzHttpListener() {
                            @Override
                            public void onSuccess(JSONObject responseOriginal) {
                                super.onSuccess(responseOriginal);
                                List<StateBean> temp = JSON.parseArray(responseOriginal.getString("object"), StateBean.class);
                                // The empty state is shown only when the response and the list are
                                // both empty; load more is then turned off and marked as ended.
                                if (temp.isEmpty() && dataList.isEmpty()) {
                                    handleNoData();
                                    mSwipeRefreshLayout.setRefreshing(false);
                                    adapter.setEnableLoadMore(false);
                                    adapter.loadMoreEnd(true);
                                    adapter.loadMoreComplete();
                                } else {
                                    // The count is only the new posts; for example, 5 new posts
                                    // shown above 30 cached ones reads 5.
                                    tvRecommend.setText("成功为您推荐了" + temp.size() + "条新动态");
                                    mDataManager.setViewVisibility(tvRecommend, true);
                                    // New posts are put at index 0, so they show above everything
                                    // already listed.
                                    dataList.addAll(0, temp);
                                    // Until a load has succeeded, the cache is added after the new
                                    // posts; for example, 5 new plus 30 cached gives 35 rows.
                                    if (!isLoadSuccess) {
                                        List<StateBean> cacheList = mDataManager.readDataList("STATE_JSON", StateBean.class);
                                        dataList.addAll(cacheList);
                                    }
                                    adapter.notifyDataSetChanged();
                                    mSwipeRefreshLayout.setRefreshing(false);
                                    adapter.setEnableLoadMore(true);
                                    adapter.loadMoreComplete();
                                    // The cache keeps at most the first 40 rows; for example, 55
                                    // rows saves rows 0 to 39, while 35 rows saves all 35.
                                    if (dataList.size() > 40) {
                                        List<StateBean> tempList = new ArrayList<>();
                                        for (int i = 0; i < 40; i++) {
                                            tempList.add(dataList.get(i));
                                        }
                                        mDataManager.saveTempData("STATE_JSON", tempList);
                                    } else {
                                        mDataManager.saveTempData("STATE_JSON", dataList);
                                    }
                                    // Checked before isLoadSuccess is set to true below, so
                                    // llCircle is hidden only when an earlier load had already
                                    // succeeded.
                                    if (isLoadSuccess) mDataManager.setViewVisibility(llCircle, false);

                                    // Hides the count banner 2 seconds later on the main thread.
                                    Observable.timer(2, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                                            .doOnCompleted(() -> mDataManager.setViewVisibility(tvRecommend, false)).subscribe();
                                    isLoadSuccess = true;
                                }
                            }

                            @Override
                            public void onFail(String error) {
                                super.onFail(error);
                            }
                        });
                    }
                } else {
                    // This branch runs when isRecommendFrist is false, i.e. after the first
                    // refresh. It follows the same merge-and-cache rules as the request above.
                    Map<String, String> paramsR = new HashMap<>();
                    mModel.request(apiService.requestRecommendList(paramsR), new ZnzHttpListener() {
                        @Override
                        public void onSuccess(JSONObject responseOriginal) {
                            super.onSuccess(responseOriginal);
                            List<StateBean> temp = JSON.parseArray(responseOriginal.getString("object"), StateBean.class);
                            if (temp.isEmpty() && dataList.isEmpty()) {
                                handleNoData();
                                mSwipeRefreshLayout.setRefreshing(false);
                                adapter.setEnableLoadMore(false);
                                adapter.loadMoreEnd(true);
                                adapter.loadMoreComplete();
                            } else {
                                tvRecommend.setText("成功为您推荐了" + temp.size() + "条新动态");
                                mDataManager.setViewVisibility(tvRecommend, true);
                                // As on the first refresh, later refreshes put new posts on top of
                                // those already listed rather than replacing them.
                                dataList.addAll(0, temp);
                                if (!isLoadSuccess) {
                                    List<StateBean> cacheList = mDataManager.readDataList("STATE_JSON", StateBean.class);
                                    dataList.addAll(cacheList);
                                }
                                adapter.notifyDataSetChanged();
                                mSwipeRefreshLayout.setRefreshing(false);
                                adapter.setEnableLoadMore(true);
                                adapter.loadMoreComplete();
                                // The same 40-row cap applies, so only the top of the list is
                                // cached.
                                if (dataList.size() > 40) {
                                    List<StateBean> tempList = new ArrayList<>();
                                    for (int i = 0; i < 40; i++) {
                                        tempList.add(dataList.get(i));
                                    }
                                    mDataManager.saveTempData("STATE_JSON", tempList);
                                } else {
                                    mDataManager.saveTempData("STATE_JSON", dataList);
                                }
                                if (isLoadSuccess) mDataManager.setViewVisibility(llCircle, false);
                                Observable.timer(2, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                                        .doOnCompleted(() -> mDataManager.setViewVisibility(tvRecommend, false)).subscribe();
                                isLoadSuccess = true;
                            }
                        }

                        @Override
                        public void onFail(String error) {
                            super.onFail(error);
                        }
                    });
                }
            } else { //加载更多
                // Load more also asks the recommend endpoint with an empty map, but appends the
                // result at the end instead of putting it on top.
                Map<String, String> paramsR = new HashMap<>();
                mModel.request(apiService.requestRecommendList(paramsR), new ZnzHttpListener() {
                    @Override
                    public void onSuccess(JSONObject responseOriginal) {
                        super.onSuccess(responseOriginal);
                        List<StateBean> temp = JSON.parseArray(responseOriginal.getString("object"), StateBean.class);
                        dataList.addAll(temp);
                        adapter.notifyDataSetChanged();
                        // The cache is rewritten from the whole list, so once the list passes 40
                        // rows, appended pages never reach it.
                        if (dataList.size() > 40) {
                            List<StateBean> tempList = new ArrayList<>();
                            for (int i = 0; i < 40; i++) {
                                tempList.add(dataList.get(i));
                            }
                            mDataManager.saveTempData("STATE_JSON", tempList);
                        } else {
                            mDataManager.saveTempData("STATE_JSON", dataList);
                        }
                        // An empty page ends load more; a non-empty page keeps it on for the next
                        // scroll.
                        if (!temp.isEmpty()) {
                            adapter.setEnableLoadMore(true);
                            adapter.loadMoreComplete();
                        } else {
                            adapter.setEnableLoadMore(false);
                            adapter.loadMoreEnd(true);
                            adapter.loadMoreComplete();
                        }
                    }

                    @Override
                    public void onFail(String error) {
                        super.onFail(error);
                        // On failure only the load-more indicator is completed; whether load more
                        // is enabled is left as it was.
                        adapter.loadMoreComplete();
                    }
                });
            }
        } else {
            // Modes other than isOupeng parse the response as a StateBean array and append it to
            // dataList without clearing it here.
            dataList.addAll(JSON.parseArray(response, StateBean.class));
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onRefreshFail(String error) {
    }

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
     * EventBus事件回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventRefresh event) {
        switch (event.getFlag()) {
            // Resets the refresh only when isOupeng is false; in isOupeng mode this flag is
            // ignored.
            case 257:
                if (!isOupeng)
                    resetRefresh();
                break;
            case 274:
                // Redraws the list from dataList as it stands.
                adapter.notifyDataSetChanged();
                break;
            case 532:
                gotoTop();
                break;
            case 533:
                // Copies the event's comment count into every listed post with the same id; each
                // listed post's getId must be non-null for equals to be called.
                StateBean bean = (StateBean) event.getBean();
                for (StateBean stateBean : dataList) {
                    if (stateBean.getId().equals(bean.getId())) {
                        stateBean.setCommentNum(bean.getCommentNum());
                    }
                }
                adapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class builds the root view first, and ButterKnife then binds tvRecommend inside
        // it.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets tvRecommend back to null through HomeListFrag$$ViewBinder.
        ButterKnife.unbind(this);
    }
}
