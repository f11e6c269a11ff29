/*
 * Shows a list of users fetched from the server, grouped under letter headers, with two letter
 * bars for jumping and a horizontal strip of suggested people. The inherited from value picks the
 * title, the request type and the adapter variant. initializeView builds both lists and their
 * adapters; loadDataFromServer then fills dataList and peopleList and records group starts in
 * mHeaderList, which the floating header decoration, the IndexBar and the SideBar all read.
 * Touching a bar pops up a letter hint that a one-second timer dismisses, and an EventRefresh with
 * flag 529 closes the screen.
 */
package com.cyreto.compass.xiaoyuan.ui.user;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.umeng.share.ShareBean;
import com.cyreto.compass.xiaoyuan.R;
import com.cyreto.compass.xiaoyuan.adapter.PeopleHomeAdapter;
import com.cyreto.compass.xiaoyuan.adapter.UserSideAdapter;
import com.cyreto.compass.xiaoyuan.base.BaseAppActivity;
import com.cyreto.compass.xiaoyuan.bean.UserBean;
import com.cyreto.compass.xiaoyuan.event.EventRefresh;
import com.cyreto.compass.xiaoyuan.utils.UserComparator;
import com.cyreto.compass.xiaoyuan.view.FloatingBarItemDecoration;
import com.cyreto.compass.xiaoyuan.view.IndexBar;
import com.cyreto.compass.xiaoyuan.view.SideBar;
import com.cyreto.compass.znzlibray.eventbus.EventManager;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;
import com.cyreto.compass.znzlibray.views.ZnzRemind;
import com.cyreto.compass.znzlibray.views.ZnzToolBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jsoup.helper.StringUtil;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;

public class UserListAct extends BaseAppActivity {

    @Bind(R.id.lineNav)
    View line;
    @Bind(R.id.znzToolBar)
    ZnzToolBar znzToolBar;
    @Bind(R.id.znzRemind)
    ZnzRemind znzRemind;
    @Bind(R.id.llNetworkStatus)
    LinearLayout llNetworkStatus;
    @Bind(R.id.rvCommunityList)
    RecyclerView rvCommunityList;
    @Bind(R.id.share_add_contact_sidebar)
    IndexBar indexBar;
    @Bind(R.id.llMorePeople)
    LinearLayout llMorePeople;
    @Bind(R.id.rvPeople)
    RecyclerView rvPeople;
    @Bind(R.id.llFriend)
    LinearLayout llFriend;
    @Bind(R.id.tvCount)
    TextView tvCount;
    @Bind(R.id.sidebar)
    SideBar sidebar;
    @Bind(R.id.tvNoFriend)
    TextView tvNoFriend;
    @Bind(R.id.llMore)
    LinearLayout llMore;
    private UserSideAdapter adapter;
    /**
     * Maps the adapter position of each group's first user to that group's letter. LinkedHashMap
     * keeps insertion order, so one pass of onSuccess leaves the keys in ascending position order.
     * The same instance is handed to FloatingBarItemDecoration.
     */
    private LinkedHashMap<Integer, String> mHeaderList = new LinkedHashMap<>();
    private PopupWindow mOperationInfoDialog;
    private View mLetterHintView;
    /**
     * Holds the pending auto-hide timer so that the next hint can cancel it.
     */
    private Subscription mLetterHintTimer;
    private PeopleHomeAdapter peopleHomeAdapter;
    private List<UserBean> dataList = new ArrayList<>();
    private List<UserBean> peopleList = new ArrayList<>();
    private ShareBean shareBean;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_mine_community_list, 1};
    }

    @Override
    protected void initializeVariate() {
        // shareBean stays null when the intent carries no "shareBean" extra.
        if (getIntent().hasExtra("shareBean")) {
            shareBean = (ShareBean) getIntent().getSerializableExtra("shareBean");
        }
    }

    @Override
    protected void initializeNavigation() {
        if (!StringUtil.isBlank(from)) {
            setTitleName(from);
            // For "可能认识的人" the title is first set to from and then replaced with "通讯录好友".
            if (from.equals("可能认识的人")) {
                setTitleName("通讯录好友");
            }
            // Only "我的好友" gets the right nav button, which opens UserSearchAct, and shows the
            // tvCount text.
            if (from.equals("我的好友")) {
                znzToolBar.setNavRightImg(R.mipmap.add_friend);
                znzToolBar.setOnNavRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        gotoActivity(UserSearchAct.class);
                    }
                });
                mDataManager.setViewVisibility(tvCount, true);
            }
        }
    }

    @Override
    protected void initializeView() {
        // The "站内分享" adapter receives shareBean, which may be null if the extra was absent.
        if (!ZStringUtil.isBlank(from) && from.equals("站内分享")) {
            adapter = new UserSideAdapter(dataList, shareBean);
        } else {
            adapter = new UserSideAdapter(dataList);
        }
        adapter.setFrom(from);
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        rvCommunityList.setLayoutManager(linearLayoutManager);
        // The decoration holds the same map instance, so headers added later in onSuccess reach it
        // on the redraw after notifyDataSetChanged.
        rvCommunityList.addItemDecoration(new FloatingBarItemDecoration(activity, mHeaderList));
        rvCommunityList.setAdapter(adapter);
        // The IndexBar shows the hint when a touch starts and hides it when the touch ends. Letter
        // changes in between leave the hint text unchanged.
        indexBar.setOnTouchingLetterChangedListener(new IndexBar.OnTouchingLetterChangeListener() {
            @Override
            public void onTouchingLetterChanged(String s) {

            }

            @Override
            public void onTouchingStart(String s) {
                showLetterHintDialog(s);
            }

            @Override
            public void onTouchingEnd(String s) {
                hideLetterHintDialog();
            }
        });

        sidebar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {

            @Override
            public void onTouchingLetterChanged(String s) {
                //该字母首次出现的位置
                showLetterHintDialog(s);
                // Scans the headers in position order for the touched letter. Example: with
                // {0:"A", 2:"B", 5:"#"}, touching "B" puts position 2 at the top with offset 0. A
                // letter with no group scrolls nothing, but the hint still shows.
                for (Integer position : mHeaderList.keySet()) {
                    if (mHeaderList.get(position).equals(s)) {
                        linearLayoutManager.scrollToPositionWithOffset(position, 0);
                        break;
                    }
                }
            }
        });
        // A horizontal strip for suggested people; vertical scrolling is turned off.
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(activity){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        linearLayoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvPeople.setLayoutManager(linearLayoutManager2);
        peopleHomeAdapter = new PeopleHomeAdapter(peopleList);
        rvPeople.setAdapter(peopleHomeAdapter);
    }

    @Override
    protected void loadDataFromServer() {
        Map<String, String> params = new HashMap<>();
        params.put("userId", mDataManager.readTempData("USER_ID"));
        if (!StringUtil.isBlank(from)) {
            // "我的校友" sends type 6, "可能认识的人" sends 7, and "我的好友" and "站内分享" send 5. A blank or
            // other from value sends no type at all.
            switch (from) {
                case "我的校友":
                    params.put("type", "6");
                    break;
                case "可能认识的人":
                    params.put("type", "7");
                    break;
                case "我的好友":
                case "站内分享":
                    params.put("type", "5");
                    break;
            }
        }
        params.put("page", "1");
        // Only page 1, with up to 300 users, is ever requested.
        params.put("limit", "300");
        mModel.request(apiService.requestMineFocusList(params), new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject responseOriginal) {
                super.onSuccess(responseOriginal);
                dataList.clear();
                // The response's "object" field is parsed as a UserBean array and replaces the
                // previous contents.
                dataList.addAll(JSON.parseArray(responseOriginal.getString("object"), UserBean.class));
                // The count uses the full list size, taken before any grouping.
                tvCount.setText("共有"+dataList.size()+"个好友");

                for (UserBean userBean : dataList) {
                    // Blank keys become "#" so that every user has a key to sort and group on, and
                    // the equalsIgnoreCase comparison below never sees a blank key.
                    if (ZStringUtil.isBlank(userBean.getFpinyin())) {
                        userBean.setFpinyin("#");
                    }
                }
                // Grouping below relies on UserComparator placing users with equal keys next to
                // each other.
                Collections.sort(dataList, new UserComparator());
                if (!dataList.isEmpty()) {
                    // A new header starts wherever a key differs, ignoring case, from the previous
                    // user's key. Example: the sorted keys A, a, B, B, # give {0:"A", 2:"B",
                    // 4:"#"}. The "a" at position 1 starts no group, and each header keeps the key
                    // of its group's first user.
                    addHeaderToList(0, dataList.get(0).getFpinyin());
                    if (dataList.size() > 1) {
                        for (int i = 1; i < dataList.size(); i++) {
                            if (!dataList.get(i - 1).getFpinyin().equalsIgnoreCase(dataList.get(i).getFpinyin())) {
                                addHeaderToList(i, dataList.get(i).getFpinyin());
                            }
                        }
                    }
                } else {
                    showNoData();
                }
                // The letters are passed in position order. When no headers exist the call is
                // skipped, and the IndexBar keeps whatever navigators it had.
                if (!mHeaderList.isEmpty()) {
                    indexBar.setNavigators(new ArrayList<>(mHeaderList.values()));
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(String error) {
                super.onFail(error);
            }
        });

        // This second request always uses type 7, page 1 and up to 100 users, whatever from is.
        // Both requests are sent back to back, and each callback touches only its own list and
        // views, so they may finish in either order.
        Map<String, String> paramsPeo = new HashMap<>();
        paramsPeo.put("userId", mDataManager.readTempData("USER_ID"));
        paramsPeo.put("type", "7");
        paramsPeo.put("page", "1");
        paramsPeo.put("limit", "100");
        mModel.request(apiService.requestMineFocusList(paramsPeo), new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject responseOriginal) {
                super.onSuccess(responseOriginal);
                peopleList.clear();
                peopleList.addAll(JSON.parseArray(responseOriginal.getString("object"),UserBean.class));
                // Only "我的校友" shows the llFriend section. An empty result hides the strip and
                // llMore and shows tvNoFriend instead.
                if ("我的校友".equals(from)) {
                    mDataManager.setViewVisibility(llFriend,true);
                    if (peopleList.isEmpty()) {
                        mDataManager.setViewVisibility(rvPeople,false);
                        mDataManager.setViewVisibility(tvNoFriend,true);
                        mDataManager.setViewVisibility(llMore,false);
                    } else {
                        mDataManager.setViewVisibility(rvPeople,true);
                        mDataManager.setViewVisibility(tvNoFriend,false);
                        mDataManager.setViewVisibility(llMore,true);
                    }
                } else {
                    mDataManager.setViewVisibility(llFriend,false);
                }
                peopleHomeAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(String error) {
                super.onFail(error);
            }
        });
    }

    private void addHeaderToList(int i, String initial) {
        mHeaderList.put(i, initial);
    }

    private void showLetterHintDialog(String s) {
        // The popup and its view are built on the first call and reused afterwards; only the
        // letter text changes on each call.
        if (mOperationInfoDialog == null) {
            mLetterHintView = getLayoutInflater().inflate(R.layout.contact_dialog_letter_hint, null);
            mOperationInfoDialog = new PopupWindow(mLetterHintView, ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, false);
            mOperationInfoDialog.setOutsideTouchable(true);
        }
        ((TextView) mLetterHintView.findViewById(R.id.dialog_letter_hint_textview)).setText(s);
        // Posting to the decor view defers the show to a later main-thread pass; the popup is then
        // centered over the content view.
        activity.getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                mOperationInfoDialog.showAtLocation(activity.getWindow().getDecorView().<View>findViewById(android.R.id.content), Gravity.CENTER,
                        0, 0);
            }
        });
        // This hides the hint one second after the latest call, whether or not the touch has
        // ended.
        if (mLetterHintTimer != null) {
            mLetterHintTimer.unsubscribe();
        }
        // timer emits once after one second and then completes. doOnCompleted runs the hide on the
        // main thread, and subscribe takes no action because only the completion matters.
        mLetterHintTimer = Observable
                .timer(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnCompleted(new Action0() {
                    @Override
                    public void call() {
                        hideLetterHintDialog();
                    }
                })
                .subscribe();
    }

    private void hideLetterHintDialog() {
        // Dismisses the shared popup. Both an IndexBar touch end and the timer call this method.
        mOperationInfoDialog.dismiss();
    }

    @OnClick(R.id.llMorePeople)
    public void onViewClicked() {
        // Repeated fast clicks are ignored; otherwise another UserListAct opens with from set to
        // "可能认识的人".
        if(!mDataManager.isFastClick()){
            Bundle bundle = new Bundle();
            bundle.putString("from", "可能认识的人");
            gotoActivity(UserListAct.class,bundle);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here and unregistering in onDestroy limits event delivery to this activity's
        // lifetime.
        EventManager.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventManager.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventRefresh eventRefresh) {
        // The handler runs on the main thread. Only flag 529 is handled, and it finishes the
        // activity; other flags are ignored.
        switch (eventRefresh.getFlag()) {
            case 529:
                finish();
                break;
        }
    }
}
