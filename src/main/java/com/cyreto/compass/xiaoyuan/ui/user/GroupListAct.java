/*
 * Shows the user's circles or group chats, depending on from: joined items appear in a
 * letter-grouped RecyclerView, and a count of joined plus created items appears in tvNum.
 * loadDataFromServer requests the joined items and, on success, the created ones. setFirstChar
 * sorts the joined list and rebuilds mHeaderList, the position-to-letter map shared by the
 * floating item decoration and the index bar. Touching a letter on indexBar or sidebar shows a
 * popup hint and scrolls to that letter's first position. An EventRefresh with flag 265 repeats
 * the load.
 */
package com.cyreto.compass.xiaoyuan.ui.user;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.xiaoyuan.R;
import com.cyreto.compass.xiaoyuan.adapter.CommunityAdapter;
import com.cyreto.compass.xiaoyuan.base.BaseAppActivity;
import com.cyreto.compass.xiaoyuan.bean.CommunityBean;
import com.cyreto.compass.xiaoyuan.event.EventRefresh;
import com.cyreto.compass.xiaoyuan.utils.CommunityComparator;
import com.cyreto.compass.xiaoyuan.view.FloatingBarItemDecoration;
import com.cyreto.compass.xiaoyuan.view.IndexBar;
import com.cyreto.compass.xiaoyuan.view.SideBar;
import com.cyreto.compass.znzlibray.eventbus.EventManager;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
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

/**
 * 我的群聊/我的圈子
 */
public class GroupListAct extends BaseAppActivity {

    @Bind(R.id.ivJianTou1)
    ImageView ivJianTou1;
    @Bind(R.id.llCreate)
    LinearLayout llCreate;
    @Bind(R.id.rvCreateList)
    RecyclerView rvCreateList;
    @Bind(R.id.share_add_contact_sidebar1)
    IndexBar indexBar;
    @Bind(R.id.ivJianTou2)
    ImageView ivJianTou2;
    @Bind(R.id.llJoin)
    LinearLayout llJoin;
    @Bind(R.id.rvJoinList)
    RecyclerView rvJoinList;
    @Bind(R.id.share_add_contact_sidebar)
    IndexBar indexBarCreate;
    @Bind(R.id.rlJoinList)
    RelativeLayout rlJoinList;
    @Bind(R.id.znzToolBar)
    ZnzToolBar znzToolBar;
    @Bind(R.id.lineNav)
    View lineNav;
    @Bind(R.id.znzRemind)
    ZnzRemind znzRemind;
    @Bind(R.id.llNetworkStatus)
    LinearLayout llNetworkStatus;
    @Bind(R.id.tvNum)
    TextView tvNum;
    @Bind(R.id.tvTitle1)
    TextView tvTitle1;
    @Bind(R.id.tvTitle2)
    TextView tvTitle2;
    @Bind(R.id.sidebar)
    SideBar sidebar;
    @Bind(R.id.llNo)
    LinearLayout llNo;
    @Bind(R.id.llFocus)
    LinearLayout llFocus;

    private View mLetterHintView;
    /**
     * Pending auto-hide for the letter popup; it is cancelled and replaced on every show.
     */
    private Subscription mLetterHintTimer;
    private PopupWindow mOperationInfoDialog;

    /**
     * Maps an adapter position to the header letter that starts there, kept in ascending position
     * order by insertion. The same instance is handed to FloatingBarItemDecoration, so it is
     * cleared and refilled, never replaced.
     */
    private LinkedHashMap<Integer, String> mHeaderList = new LinkedHashMap<>();
    private CommunityAdapter joinAdapter;
    /**
     * joinList is the adapter's backing list and is edited in place before notifyDataSetChanged;
     * createList feeds only the total in tvNum.
     */
    private List<CommunityBean> joinList = new ArrayList<>();
    private List<CommunityBean> createList = new ArrayList<>();

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_group_list, 1};
    }

    @Override
    protected void initializeVariate() {

    }

    @Override
    protected void initializeNavigation() {
        // Only the "我的群聊" screen gets a right toolbar button; it opens UserSelectListAct and
        // passes that same label as from.
        setTitleName(from);
        if (from.equals("我的群聊")){
            znzToolBar.setNavRightImg(R.mipmap.add_friend);
            znzToolBar.setOnNavRightClickListener(v -> {
                Bundle bundle = new Bundle();
                bundle.putString("from","我的群聊");
                gotoActivity(UserSelectListAct.class,bundle);
            });
        }
    }

    @Override
    protected void initializeView() {
        // The section labels and llFocus visibility depend on from; a blank or unmatched value
        // leaves the layout's own titles and visibility.
        if (!StringUtil.isBlank(from)){
            switch (from){
                case "我的圈子":
                    mDataManager.setValueToView(tvTitle1, "我创建的圈子");
                    mDataManager.setValueToView(tvTitle2, "我加入的圈子");
                    mDataManager.setViewVisibility(llFocus, true);
                    break;
                case "我的群聊":
                    mDataManager.setValueToView(tvTitle1, "我创建的群");
                    mDataManager.setValueToView(tvTitle2, "我加入的群");
                    mDataManager.setViewVisibility(llFocus, false);
                    break;
            }
        }
        joinAdapter = new CommunityAdapter(joinList);
        joinAdapter.setFrom(from);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        rvJoinList.setLayoutManager(linearLayoutManager);
        // The decoration reads mHeaderList directly, so headers added later by setFirstChar appear
        // without re-adding it.
        rvJoinList.addItemDecoration(new FloatingBarItemDecoration(activity, mHeaderList));
        rvJoinList.setAdapter(joinAdapter);

        indexBar.setOnTouchingLetterChangedListener(new IndexBar.OnTouchingLetterChangeListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                showLetterHintDialog(s);
                // Walks the headers in position order and scrolls to the first whose letter equals
                // s exactly. For example, headers {0:A, 2:B, 3:C} and s = "C" put position 3 at
                // the top, while a letter with no header only shows the hint.
                for (Integer position : mHeaderList.keySet()) {
                    if (mHeaderList.get(position).equals(s)) {
                        linearLayoutManager.scrollToPositionWithOffset(position, 0);
                        break;
                    }
                }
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

        // sidebar reports only letter changes, so its hint is closed by the one-second timer
        // alone.
        sidebar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                showLetterHintDialog(s);
                for (Integer position : mHeaderList.keySet()) {
                    if (mHeaderList.get(position).equals(s)) {
                        linearLayoutManager.scrollToPositionWithOffset(position, 0);
                        break;
                    }
                }
            }
        });
    }

    @Override
    protected void loadDataFromServer() {
        // Both requests ask for page 1 with limit 100 and differ only in isHot. type is "1" for
        // circles and "2" for group chats, and is omitted for any other from.
        Map<String, String> params = new HashMap<>();
        params.put("userId", mDataManager.readTempData("USER_ID"));
        params.put("isHot","1");
        params.put("page","1");
        params.put("limit","100");
        if (!StringUtil.isBlank(from)) {
            switch (from) {
                case "我的圈子":
                    params.put("type","1");
                    break;
                case "我的群聊":
                    params.put("type","2");
                    break;
            }
        }
        mModel.request(apiService.requestCircleList(params), new ZnzHttpListener() {

            @Override
            public void onSuccess(JSONObject responseOriginal) {
                super.onSuccess(responseOriginal);
                joinList.clear();
                // The joined items come from the response's object array and replace the previous
                // contents.
                joinList.addAll(JSON.parseArray(responseOriginal.getString("object"), CommunityBean.class));
                // setFirstChar rebuilds headers and notifies the adapter. An empty result also
                // shows llNo.
                setFirstChar();
                if (!joinList.isEmpty()) {
                    mDataManager.setViewVisibility(llNo, false);
                } else {
                    mDataManager.setViewVisibility(llNo, true);
                }

                // The created-items request is issued only after the joined list succeeds, so
                // joinList is complete when the total is computed. If the first request fails,
                // createList and tvNum are not updated.
                Map<String, String> params = new HashMap<>();
                params.put("userId", mDataManager.readTempData("USER_ID"));
                params.put("isHot","5");
                params.put("page","1");
                params.put("limit","100");
                if (!StringUtil.isBlank(from)) {
                    switch (from) {
                        case "我的圈子":
                            params.put("type","1");
                            break;
                        case "我的群聊":
                            params.put("type","2");
                            break;
                    }
                }
                mModel.request(apiService.requestCircleList(params), new ZnzHttpListener() {

                    @Override
                    public void onSuccess(JSONObject responseOriginal) {
                        super.onSuccess(responseOriginal);
                        createList.clear();
                        createList.addAll(JSON.parseArray(responseOriginal.getString("object"), CommunityBean.class));
                        if (!StringUtil.isBlank(from)) {
                            switch (from) {
                                case "我的圈子":
                                    // For example, 3 joined and 2 created circles give "共5个圈子".
                                    mDataManager.setValueToView(tvNum,"共" + (joinList.size() + createList.size()) + "个圈子");
                                    break;
                                case "我的群聊":
                                    mDataManager.setValueToView(tvNum,"共" + (joinList.size() + createList.size()) + "个群聊");
                                    break;
                            }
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
                // Failures are left to the base listener's handling, and the lists keep their
                // previous contents.
                super.onFail(error);
            }
        });
    }

    /**
     * Add header to the inserted position of the list
     */
    private void addHeaderToList(int index, String header) {
        mHeaderList.put(index, header);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        EventManager.register(this);
    }

    /**
     * Display the touched index letter in a popup
     *
     * @param s letter
     */
    private void showLetterHintDialog(String s) {
        // The popup and its view are built once and reused; later calls only change the text.
        if (mOperationInfoDialog == null) {
            mLetterHintView = getLayoutInflater().inflate(R.layout.contact_dialog_letter_hint, null);
            mOperationInfoDialog = new PopupWindow(mLetterHintView,
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
            mOperationInfoDialog.setOutsideTouchable(true);
        }
        ((TextView) mLetterHintView.findViewById(R.id.dialog_letter_hint_textview)).setText(s);
        // showAtLocation is posted to the decor view, so it runs on the UI thread after the
        // current touch callback, centered over the content view.
        activity.getWindow().getDecorView().post(() -> mOperationInfoDialog.showAtLocation(activity.getWindow()
                .getDecorView().<View>findViewById(android.R.id.content), Gravity.CENTER, 0, 0));
        // Each call restarts the one-second timer that dismisses the popup, so only the latest
        // letter's timer hides it.
        if (mLetterHintTimer != null) {
            mLetterHintTimer.unsubscribe();
        }
        // timer emits once after one second and completes; doOnCompleted then hides the popup on
        // the main thread.
        mLetterHintTimer = Observable.timer(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                .doOnCompleted(this::hideLetterHintDialog)
                .subscribe();
    }

    private void hideLetterHintDialog() {
        // Relies on showLetterHintDialog having already created the popup.
        mOperationInfoDialog.dismiss();
    }

    private void setFirstChar(){

        // Sorting must come first: headers go where the first letter changes between neighbours,
        // so letters are grouped only as far as the comparator keeps equal letters adjacent.
        Collections.sort(joinList,new CommunityComparator());
        // drop headers from a previous load before rebuilding them
        mHeaderList.clear();

        // Position 0 always gets a header, and each later position gets one when its fpinyin
        // differs from the previous item's, ignoring case. For fpinyin A, a, B, C, C this yields
        // {0:A, 2:B, 3:C}, and an empty list leaves the map empty.
        if (!joinList.isEmpty()) {
            addHeaderToList(0, joinList.get(0).getFpinyin());
            if (joinList.size() > 1) {
                for (int i = 1; i < joinList.size(); i++) {
                    if (!joinList.get(i-1).getFpinyin().equalsIgnoreCase(joinList.get(i).getFpinyin())) {
                        addHeaderToList(i, joinList.get(i).getFpinyin());
                    }
                }
            }
        }
        // indexBar shows the header letters in list order, so its letters match the positions the
        // touch listener scrolls to.
        indexBar.setNavigators(new ArrayList<>(mHeaderList.values()));
        joinAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.llCreate, R.id.llJoin, R.id.llFocus})
    public void onViewClicked(View view) {
        // A fast repeat click is dropped before any navigation.
        if (mDataManager.isFastClick()){
            return;
        }
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.llCreate:
                // llCreate passes the current from to GroupMineListAct; llFocus, shown only for
                // circles, passes "我关注的圈子" instead.
                bundle.putString("from",from);
                gotoActivity(GroupMineListAct.class,bundle);
                break;
            case R.id.llFocus:
                bundle.putString("from","我关注的圈子");
                gotoActivity(GroupMineListAct.class,bundle);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so a destroyed activity stops receiving
        // refresh events.
        EventManager.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventRefresh event) {
        // Delivered on the main thread. Only flag 265 reloads both lists; any other flag is
        // ignored.
        switch (event.getFlag()) {
            case 265:
                loadDataFromServer();
                break;
        }
    }
}
