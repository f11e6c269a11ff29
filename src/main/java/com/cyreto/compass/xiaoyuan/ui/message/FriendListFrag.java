/*
 * Shows the user's contacts as a letter-sectioned list, with a horizontal row of suggested people
 * above it. loadDataFromServer sends two independent requests. The first fills dataList, sorts it
 * and records in mHeaderList the position where each letter group starts; that map drives the
 * floating section headers, the indexBar navigators and the sidebar's jump-to-letter scrolling.
 * The second fills peopleList for rvPeople, and that section is shown only when from is "我的校友".
 * Both letter widgets share one reusable popup that shows the current letter, and the from field
 * chooses the request type, the adapter constructor and whether an EventRefresh closes the screen.
 */
package com.cyreto.compass.xiaoyuan.ui.message;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.umeng.share.ShareBean;
import com.cyreto.compass.xiaoyuan.R;
import com.cyreto.compass.xiaoyuan.adapter.PeopleHomeAdapter;
import com.cyreto.compass.xiaoyuan.adapter.UserSideAdapter;
import com.cyreto.compass.xiaoyuan.base.BaseAppFragment;
import com.cyreto.compass.xiaoyuan.bean.UserBean;
import com.cyreto.compass.xiaoyuan.event.EventRefresh;
import com.cyreto.compass.xiaoyuan.ui.user.GroupListAct;
import com.cyreto.compass.xiaoyuan.ui.user.UserListAct;
import com.cyreto.compass.xiaoyuan.ui.user.UserSearchAct;
import com.cyreto.compass.xiaoyuan.utils.UserComparator;
import com.cyreto.compass.xiaoyuan.view.FloatingBarItemDecoration;
import com.cyreto.compass.xiaoyuan.view.IndexBar;
import com.cyreto.compass.xiaoyuan.view.SideBar;
import com.cyreto.compass.znzlibray.eventbus.EventManager;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;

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

public class FriendListFrag extends BaseAppFragment {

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
    @Bind(R.id.ivAdd)
    ImageView ivAdd;

    /**
     * Maps a list position to the label of the letter group that starts there. Headers are added
     * while walking the sorted list, so insertion order is ascending position order.
     */
    private LinkedHashMap<Integer, String> mHeaderList = new LinkedHashMap<>();
    private UserSideAdapter adapter;
    private List<UserBean> dataList = new ArrayList<>();
    private List<UserBean> peopleList = new ArrayList<>();
    private PeopleHomeAdapter peopleHomeAdapter;

    /**
     * mLetterHintView and mOperationInfoDialog are created together on the first letter hint and
     * reused for every later one.
     */
    private View mLetterHintView;
    /**
     * Kept so that a newer hint can cancel the hide still pending from an earlier one.
     */
    private Subscription mLetterHintTimer;
    private PopupWindow mOperationInfoDialog;
    private ShareBean shareBean;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{
                R.layout.frag_friend_list
        };
    }

    @Override
    protected void initializeVariate() {
    }

    @Override
    protected void initializeNavigation() {
        // Overwrites any earlier value of from. After this runs, the first request uses type "5"
        // and the "我的校友" section stays hidden unless from is changed again.
        from = "我的好友";
        mDataManager.setViewVisibility(tvCount, true);
    }

    @Override
    protected void initializeView() {
        // "站内分享" mode builds the adapter with shareBean, and every other mode uses the plain
        // constructor.
        if (!ZStringUtil.isBlank(from) && from.equals("站内分享")) {
            adapter = new UserSideAdapter(dataList, shareBean);
        } else {
            adapter = new UserSideAdapter(dataList);
        }
        adapter.setFrom(from);
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        rvCommunityList.setLayoutManager(linearLayoutManager);
        // The decoration gets the same mHeaderList instance that addHeaderToList fills once the
        // server data arrives.
        rvCommunityList.addItemDecoration(new FloatingBarItemDecoration(activity, mHeaderList));
        rvCommunityList.setAdapter(adapter);
        // The indexBar only shows and hides the hint. Scrolling on a letter change is done by the
        // sidebar listener below.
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
                showLetterHintDialog(s);
                // Walks the headers in ascending position and scrolls to the first one whose label
                // equals s exactly, putting it at the top with zero offset. A letter with no group
                // only shows the hint.
                for (Integer individualHeaderPosition : mHeaderList.keySet()) {
                    if (mHeaderList.get(individualHeaderPosition).equals(s)) {
                        linearLayoutManager.scrollToPositionWithOffset(individualHeaderPosition, 0);
                        break;
                    }
                }
            }
        });
        // Horizontal strip of suggested people, with vertical scrolling switched off.
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(activity) {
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
        // Both requests go to the same endpoint and run independently. Either can finish first,
        // and each writes only its own list.
        Map<String, String> params = new HashMap<>();
        params.put("userId", mDataManager.readTempData("USER_ID"));
        // from selects the type: "可能认识的人" gives 7, "我的校友" gives 6, and "我的好友" and "站内分享" both give
        // 5. A blank or unlisted from sends no type.
        if (!StringUtil.isBlank(from)) {
            switch (from) {
                case "可能认识的人":
                    params.put("type", "7");
                    break;
                case "我的校友":
                    params.put("type", "6");
                    break;
                case "我的好友":
                    params.put("type", "5");
                    break;
                case "站内分享":
                    params.put("type", "5");
                    break;
            }
        }
        // Only page 1 with a limit of 300 is requested, and no further pages are loaded.
        params.put("page", "1");
        params.put("limit", "300");
        mModel.request(apiService.requestMineFocusList(params), new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject responseOriginal) {
                super.onSuccess(responseOriginal);
                // Each successful load replaces dataList rather than appending to it.
                dataList.clear();
                dataList.addAll(JSON.parseArray(responseOriginal.getString("object"), UserBean.class));
                // The count is the raw size of the response, so 12 returned users give "共有12个好友".
                tvCount.setText("共有" + dataList.size() + "个好友");
                // A blank fpinyin becomes "#". This gives every user a non-null group key for
                // sorting and for the header comparison.
                for (UserBean o : dataList) {
                    if (ZStringUtil.isBlank(o.getFpinyin()))
                        o.setFpinyin("#");
                }
                // The sort must come before the header scan, because headers mark the positions
                // where adjacent keys change.
                Collections.sort(dataList, new UserComparator());
                if (!dataList.isEmpty()) {
                    // If the sorted keys are A, a, B, #, the scan records {0: A, 2: B, 3: #}. The
                    // comparison ignores case, so "A" and "a" share one group.
                    addHeaderToList(0, dataList.get(0).getFpinyin());
                    if (dataList.size() > 1) {
                        for (int i = 1; i < dataList.size(); i++) {
                            if (!dataList.get(i - 1).getFpinyin().equalsIgnoreCase(dataList.get(i).getFpinyin()))
                                addHeaderToList(i, dataList.get(i).getFpinyin());
                        }
                    }
                } else {
                    // An empty response shows the no-data state and adds no headers.
                    showNoData();
                }
                // The navigators are the header labels in position order.
                if (!mHeaderList.isEmpty())
                    indexBar.setNavigators(new ArrayList<>(mHeaderList.values()));
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(String error) {
                super.onFail(error);
            }
        });
        Map<String, String> params2 = new HashMap<>();
        // The second request always asks for type "7" with a limit of 100, whatever from holds.
        params2.put("userId", mDataManager.readTempData("USER_ID"));
        params2.put("type", "7");
        params2.put("page", "1");
        params2.put("limit", "100");
        mModel.request(apiService.requestMineFocusList(params2), new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject responseOriginal) {
                super.onSuccess(responseOriginal);
                peopleList.clear();
                peopleList.addAll(JSON.parseArray(responseOriginal.getString("object"), UserBean.class));
                // The suggested-people section appears only in "我的校友" mode. An empty result hides
                // the strip and llMore and shows tvNoFriend instead.
                if (from.equals("我的校友")) {
                    mDataManager.setViewVisibility(llFriend, true);
                    if (peopleList.isEmpty()) {
                        mDataManager.setViewVisibility(rvPeople, false);
                        mDataManager.setViewVisibility(tvNoFriend, true);
                        mDataManager.setViewVisibility(llMore, false);
                    } else {
                        mDataManager.setViewVisibility(rvPeople, true);
                        mDataManager.setViewVisibility(tvNoFriend, false);
                        mDataManager.setViewVisibility(llMore, true);
                    }
                } else {
                    mDataManager.setViewVisibility(llFriend, false);
                }
                peopleHomeAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(String error) {
                super.onFail(error);
            }
        });
    }

    /**
     * A second put for the same position replaces the earlier label.
     */
    private void addHeaderToList(int header, String headerLabel) {
        this.mHeaderList.put(header, headerLabel);
    }

    private void showLetterHintDialog(String letter) {
        // The popup is built once, wraps its content and is created non-focusable.
        if (mOperationInfoDialog == null) {
            mLetterHintView = getLayoutInflater().inflate(R.layout.contact_dialog_letter_hint, null);
            mOperationInfoDialog = new PopupWindow(mLetterHintView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
            mOperationInfoDialog.setOutsideTouchable(true);
        }
        TextView tvLetter = (TextView) mLetterHintView.findViewById(R.id.dialog_letter_hint_textview);
        tvLetter.setText(letter);
        // Showing the popup is posted to the decor view's queue, so showAtLocation runs on the UI
        // thread after the pending work there rather than inside the touch callback.
        activity.getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                mOperationInfoDialog.showAtLocation(activity.getWindow().getDecorView().<View>findViewById(android.R.id.content), Gravity.CENTER, 0, 0);
            }
        });
        // hide the letter hint again one second after the latest letter
        if (mLetterHintTimer != null) {
            // Cancelling the previous timer keeps one popup up during rapid letter changes, so an
            // older timer can't close it early.
            mLetterHintTimer.unsubscribe();
        }
        mLetterHintTimer = Observable.timer(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnCompleted(new Action0() {
                    @Override
                    public void call() {
                        hideLetterHintDialog();
                    }
                }).subscribe();
    }

    private void hideLetterHintDialog() {
        // Dismisses the popup built by showLetterHintDialog. It is called both by the timer and by
        // the indexBar's touch end.
        mOperationInfoDialog.dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment stays registered from onCreate to onDestroy, so events also arrive between
        // onDestroyView and onDestroy.
        EventManager.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventManager.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventRefresh event) {
        // Flag 529 (a card shared to a friend) closes the screen when it is the share picker.
        if (event.getFlag() == 529 && "站内分享".equals(from)) {
            finish();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding sets the @Bind fields and click listeners on this view, and the unbind in
        // onDestroyView nulls those fields again.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.llMorePeople, R.id.ivAdd, R.id.tvGroupChat, R.id.tvMyCircle})
    public void onViewClicked(View view) {
        // This fast-click check runs on top of the listener's debouncing, and a rejected click
        // does nothing.
        if (mDataManager.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.llMorePeople:
                Bundle bundle = new Bundle();
                bundle.putString("from", "可能认识的人");
                // UserListAct with from "可能认识的人" requests type "7".
                gotoActivity(UserListAct.class, bundle);
                break;
            case R.id.ivAdd:
                gotoActivity(UserSearchAct.class);
                break;
            case R.id.tvGroupChat:
            case R.id.tvMyCircle:
                Bundle group = new Bundle();
                // The two group entries open the same activity and differ only in the from string
                // they pass.
                group.putString("from", view.getId() == R.id.tvGroupChat ? "我的群聊" : "我的圈子");
                gotoActivity(GroupListAct.class, group);
                break;
        }
    }
}
