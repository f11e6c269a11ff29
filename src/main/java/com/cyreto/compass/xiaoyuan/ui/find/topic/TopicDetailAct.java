/*
 * Shows one school's topic feed: a header with a banner carousel, a horizontal admin row, the
 * latest notice and three sort tabs, followed by a list of posts. initializeVariate picks the
 * school id and title, initializeView builds the header and wires its clicks, and
 * loadDataFromServer fires four separate requests that each fill one header part. The post list is
 * fetched through requestCustomeRefreshObservable using the order and isWonderful fields the tabs
 * set, and its results are appended in onRefreshSuccess. Event-bus messages can restart the feed,
 * rerun the header requests or just redraw the list.
 */
package com.cyreto.compass.xiaoyuan.ui.find.topic;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.ctetin.expandabletextviewlibrary.app.LinkType;
import com.cyreto.compass.xiaoyuan.R;
import com.cyreto.compass.xiaoyuan.adapter.PeopleAdminAdapter;
import com.cyreto.compass.xiaoyuan.adapter.StateAdapter;
import com.cyreto.compass.xiaoyuan.base.BaseAppListActivity;
import com.cyreto.compass.xiaoyuan.bean.BannerBean;
import com.cyreto.compass.xiaoyuan.bean.NoticeBean;
import com.cyreto.compass.xiaoyuan.bean.StateBean;
import com.cyreto.compass.xiaoyuan.bean.UserBean;
import com.cyreto.compass.xiaoyuan.event.EventRefresh;
import com.cyreto.compass.xiaoyuan.ui.common.WebViewAct;
import com.cyreto.compass.xiaoyuan.ui.find.community.notice.NoticeListAct;
import com.cyreto.compass.xiaoyuan.ui.publish.PublishCommonAct;
import com.cyreto.compass.znzlibray.eventbus.EventManager;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;

/**
 * desc   : 话题详情
 */
public class TopicDetailAct extends BaseAppListActivity {

    /**
     * Filled by the generated view binder's bind and set back to null in its unbind, so these two
     * are usable only between those calls.
     */
    @Bind(R.id.ivJia)
    ImageView ivJia;
    @Bind(R.id.llOption)
    LinearLayout llOption;
    /**
     * Inflated once in initializeView and added as the adapter's header; every view field below
     * except ivJia and llOption is looked up inside it.
     */
    private View header;
    private BGABanner banner;
    private LinearLayout llGonggao;
    private TextView tvGonggao;
    private RecyclerView rvPeople;
    private PeopleAdminAdapter peopleHomeAdapter;
    private LinearLayout llSearchCircle;
    /**
     * Taken from the intent or the stored temp value and may be blank; the banner request sends a
     * blank value as "0", while the other requests send it unchanged.
     */
    private String schoolId;
    private String title;
    private TextView tvZuiXin, tvPingLun, tvReDu, tvNoAdmin, tvMore;
    private LinearLayout llAdmin;
    /**
     * Sort value sent with each feed refresh; its default matches what the first tab sets.
     * isWonderful starts null, which counts as blank, so it is not sent until the third tab is
     * picked.
     */
    private String order = "1";
    private String isWonderful;
    /**
     * Owned by this activity and shared with PeopleAdminAdapter, so the admin reply refills it in
     * place instead of replacing it; bannerBeanList is refilled the same way before being handed
     * to the banner.
     */
    private List<UserBean> peopleList = new ArrayList<>();
    /**
     * Becomes true only when the school detail reply has isGl "1" and is never set back to false;
     * a notice tap before that reply passes false as canPublish.
     */
    private boolean isAdmin;
    private List<BannerBean> bannerBeanList = new ArrayList<>();

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_topic_detail, 1};
    }

    @Override
    protected void initializeVariate() {
        // An explicit schoolId extra takes priority over the stored one; with neither,
        // readTempData's result is used as it is.
        if (getIntent().hasExtra("schoolId")) {
            schoolId = getIntent().getStringExtra("schoolId");
        } else {
            schoolId = mDataManager.readTempData("SCHOOLID");
        }
        if (getIntent().hasExtra("title")) {
            title = getIntent().getStringExtra("title");
        } else {
            title = "校友之家";
        }
    }

    @Override
    protected void initializeNavigation() {
        setTitleName(title);
        setNoDataDes("还没有人发布话题，发布一条试试吧~");
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return null;
    }

    @Override
    protected void initializeView() {
        // The publish option shows only when the viewed school equals the one stored under
        // SCHOOLID, so it is hidden when another school's feed is open; schoolId must be non-null
        // by this point.
        if (schoolId.equals(mDataManager.readTempData("SCHOOLID"))) {
            mDataManager.setViewVisibility(llOption, true);
        } else {
            mDataManager.setViewVisibility(llOption, false);
        }
        // Inflated without a parent because addHeaderView below attaches it to the feed list.
        header = LayoutInflater.from(context).inflate(R.layout.header_topic_detail, null);
        // The feed adapter wraps the inherited dataList, so onRefreshSuccess only has to append to
        // that list and notify.
        adapter = new StateAdapter(dataList);
        ((StateAdapter) adapter).setFrom("school");
        rvRefresh.setAdapter(adapter);
        adapter.addHeaderView(header);


        banner = bindViewById(header, R.id.banner);
        llGonggao = bindViewById(header, R.id.llGonggao);
        tvGonggao = bindViewById(header, R.id.tvGonggao);
        rvPeople = bindViewById(header, R.id.rvPeople);
        tvNoAdmin = bindViewById(header, R.id.tvNoAdmin);
        tvMore = bindViewById(header, R.id.tvMore);
        llAdmin = bindViewById(header, R.id.llAdmin);
        // Toggles the admin block, and the label changes in the same branch so it always matches
        // the block's new state.
        tvMore.setOnClickListener(v -> {
            if (llAdmin.getVisibility() == View.VISIBLE) {
                mDataManager.setViewVisibility(llAdmin, false);
                tvMore.setText("查看");
            } else {
                mDataManager.setViewVisibility(llAdmin, true);
                tvMore.setText("收起");
            }
        });
        // Horizontal row with vertical scrolling turned off, so it does not take vertical drags
        // from the outer feed.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvPeople.setLayoutManager(linearLayoutManager);
        peopleHomeAdapter = new PeopleAdminAdapter(peopleList);
        rvPeople.setAdapter(peopleHomeAdapter);

        tvZuiXin = bindViewById(header, R.id.tvZuiXin);
        tvPingLun = bindViewById(header, R.id.tvPingLun);
        tvReDu = bindViewById(header, R.id.tvReDu);
        llSearchCircle = bindViewById(header, R.id.llSearchCircle);
        // The search and notice screens receive the school id under the key id, not schoolId.
        llSearchCircle.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("id", schoolId);
            gotoActivity(TopicSearchListAct.class, bundle);
        });
        llGonggao.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("id", schoolId);
            bundle.putString("from", "school");
            bundle.putBoolean("canPublish", isAdmin);
            gotoActivity(NoticeListAct.class, bundle);
        });
        // Each tab handler highlights itself in green at 18sp bold, resets the other two to gray
        // at 16sp normal, stores its sort values and restarts the feed. Example: tapping the third
        // tab sets order "3" and isWonderful "2", so the next request carries both; tapping the
        // first tab afterwards sets order "1" and a blank isWonderful, which removes that key.
        tvZuiXin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvZuiXin.setTextColor(mDataManager.getColor(R.color.green));
                tvPingLun.setTextColor(mDataManager.getColor(R.color.text_gray_light));
                tvReDu.setTextColor(mDataManager.getColor(R.color.text_gray_light));

                tvZuiXin.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                tvPingLun.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                tvReDu.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);

                tvZuiXin.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tvPingLun.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvReDu.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                // order and isWonderful are set before resetRefresh so that any request built
                // afterwards reads the new values.
                order = "1";
                isWonderful = "";
                resetRefresh();
            }
        });
        tvPingLun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvZuiXin.setTextColor(mDataManager.getColor(R.color.text_gray_light));
                tvPingLun.setTextColor(mDataManager.getColor(R.color.green));
                tvReDu.setTextColor(mDataManager.getColor(R.color.text_gray_light));

                tvZuiXin.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                tvPingLun.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                tvReDu.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);

                tvZuiXin.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvPingLun.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tvReDu.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                // Second tab: order "4" with no isWonderful filter.
                order = "4";
                isWonderful = "";
                resetRefresh();
            }
        });
        tvReDu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvZuiXin.setTextColor(mDataManager.getColor(R.color.text_gray_light));
                tvPingLun.setTextColor(mDataManager.getColor(R.color.text_gray_light));
                tvReDu.setTextColor(mDataManager.getColor(R.color.green));

                tvZuiXin.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                tvPingLun.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                tvReDu.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);

                tvZuiXin.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvPingLun.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvReDu.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                order = "3";
                isWonderful = "2";
                resetRefresh();
            }
        });
    }

    @Override
    protected void loadDataFromServer() {
        // The four requests below are issued back to back without waiting on each other. Each
        // listener updates only its own part of the header, and the school detail reply also sets
        // the feed adapter's admin flag.
        Map<String, String> params = new HashMap();
        // Banner query asks for up to 100 items on page 1; a blank schoolId is sent as "0".
        params.put("page", "1");
        params.put("limit", "100");
        params.put("hLabelId", "0");
        params.put("type", "2");
        if (!ZStringUtil.isBlank(schoolId)) {
            params.put("schoolId", schoolId);
        } else {
            params.put("schoolId", "0");
        }
        mModel.request(apiService.requestBannerList(params), new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject responseOriginal) {
                super.onSuccess(responseOriginal);
                // Cleared before refilling because this method runs again on a reload event, which
                // would otherwise stack duplicate banners.
                bannerBeanList.clear();
                bannerBeanList.addAll(JSON.parseArray(responseOriginal.getString("object"), BannerBean.class));
                // The item layout and list are handed to the banner first; setAdapter then fills
                // each page's views from its BannerBean.
                banner.setData(R.layout.banner_common, bannerBeanList, null);
                banner.setAdapter(new BGABanner.Adapter<FrameLayout, BannerBean>() {

                    @Override
                    public void fillBannerItem(BGABanner banner, FrameLayout container, BannerBean bean, int position) {
                        HttpImageView ivImage = (HttpImageView) container.findViewById(R.id.ivImage);
                        ivImage.loadRectImage(bean.getLogoImg());
                        FrameLayout flContainer = (FrameLayout) container.findViewById(R.id.flContainer);
                        // Only banners whose type is "1" show the overlay, and it is hidden again
                        // when such a banner has no spaceInfo, so that item shows as a plain
                        // image.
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
                                // Sex "1" picks one icon; any other value, blank included, picks
                                // the other.
                                if (!ZStringUtil.isBlank(stateBean.getSex()) && stateBean.getSex().equals("1")) {
                                    ivSex.setImageResource(R.mipmap.znv);
                                } else {
                                    ivSex.setImageResource(R.mipmap.znan);
                                }
                                ivHeader.loadRoundImage(stateBean.getHeadPortraitImg());
                                mDataManager.setValueToView(tvName, stateBean.getNickName());
                                tvContent.setContent(stateBean.getContent());
                                // Only links of LINK_TYPE open the web view, with the link as url
                                // and an empty title; other link types are ignored.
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
                                // Only the first attached file is previewed; with no files the
                                // image view is hidden.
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
                        appUtils.doBannerClick(activity, banner, bean);
                    }
                });
                // The carousel is visible only when the reply had at least one banner.
                if (bannerBeanList.isEmpty()) {
                    mDataManager.setViewVisibility(banner, false);
                } else {
                    mDataManager.setViewVisibility(banner, true);
                }
            }

            @Override
            public void onFail(String error) {
                super.onFail(error);
            }
        });
        Map<String, String> paramsPeo = new HashMap();
        // Admins are queried by businessId with the raw schoolId, up to 100 on page 1.
        paramsPeo.put("businessId", schoolId);
        paramsPeo.put("type", "1");
        paramsPeo.put("page", "1");
        paramsPeo.put("limit", "100");
        mModel.request(apiService.requestAdminList(paramsPeo), new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject responseOriginal) {
                super.onSuccess(responseOriginal);
                peopleList.clear();
                peopleList.addAll(JSON.parseArray(responseOriginal.getString("object"), UserBean.class));
                // The adapter reads peopleList directly, so notifying after the in-place refill is
                // enough. An empty reply swaps the row for the no-admin text.
                peopleHomeAdapter.notifyDataSetChanged();
                if (peopleList.isEmpty()) {
                    mDataManager.setViewVisibility(rvPeople, false);
                    mDataManager.setViewVisibility(tvNoAdmin, true);
                } else {
                    mDataManager.setViewVisibility(rvPeople, true);
                    mDataManager.setViewVisibility(tvNoAdmin, false);
                }
            }

            @Override
            public void onFail(String error) {
                super.onFail(error);
            }
        });
        Map<String, String> paramsGong = new HashMap();
        paramsGong.put("schoolId", schoolId);
        paramsGong.put("page", "1");
        // Up to 10 notices are fetched but only the first one's name is shown; an empty reply
        // shows fixed placeholder text, and the notice row is made visible in both cases.
        paramsGong.put("limit", "10");
        mModel.request(apiService.requestNoticeList(paramsGong), new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject responseOriginal) {
                super.onSuccess(responseOriginal);
                List<NoticeBean> noticeBeanList = JSON.parseArray(responseOriginal.getString("object"), NoticeBean.class);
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
        Map<String, String> paramsSchool = new HashMap();
        paramsSchool.put("schoolId", schoolId);
        mModel.request(apiService.requestSchoolDetail(paramsSchool), new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject responseOriginal) {
                super.onSuccess(responseOriginal);
                // isGl is read from the parsed object field, and only the exact value "1" marks
                // the user as admin, both for the feed adapter and for the notice screen's
                // canPublish.
                JSONObject object = JSON.parseObject(responseOriginal.getString("object"));
                String isGl = object.getString("isGl");
                if (!ZStringUtil.isBlank(isGl) && isGl.equals("1")) {
                    ((StateAdapter) adapter).setAdmin(true);
                    isAdmin = true;
                }
            }

            @Override
            public void onFail(String error) {
                super.onFail(error);
            }
        });
    }

    @Override
    protected Observable<ResponseBody> requestCustomeRefreshObservable() {
        // order and type are written on every refresh. schoolId and isWonderful are put only when
        // they are non-blank; a blank isWonderful drops the one a former tab put.
        params.put("order", order);
        params.remove("isWonderful");
        params.put("type", "2");
        if (!ZStringUtil.isBlank(schoolId)) {
            params.put("schoolId", schoolId);
        }
        if (!ZStringUtil.isBlank(isWonderful)) {
            params.put("isWonderful", isWonderful);
        }
        return apiService.requestDongtaiList(params);
    }

    @Override
    protected void onRefreshSuccess(String response) {
        // Parsed posts are appended to dataList without clearing it, then the whole adapter is
        // notified.
        dataList.addAll(JSON.parseArray(response, StateBean.class));
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onRefreshFail(String error) {

    }

    /**
     * Registration here and removal in onDestroy are paired so the event bus stops delivering to
     * this activity once it is destroyed.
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
     * Delivered on the main thread, which the view and adapter calls need. Flag 257 restarts the
     * feed, 275 reruns the four header requests, and 274 only redraws the current posts; any other
     * flag is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventRefresh event) {
        if (event.getFlag() == 257) {
            resetRefresh();
        }
        if (event.getFlag() == 275) {
            loadDataFromServer();
        }
        if (event.getFlag() == 274) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Reached through the binder's debounced listener on llOption; passes the school id and a
     * fixed from label to the publish screen.
     */
    @OnClick(R.id.llOption)
    public void onViewClicked() {
        Bundle bundle = new Bundle();
        bundle.putString("schoolId", schoolId);
        bundle.putString("from", "话题");
        gotoActivity(PublishCommonAct.class, bundle);
    }
}
