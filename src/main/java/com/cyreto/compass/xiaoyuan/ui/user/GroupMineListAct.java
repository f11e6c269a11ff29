/*
 * Shows the circles or group chats of the user id stored as USER_ID, with the kind picked by the
 * screen title. The list is sorted by first-letter pinyin and has floating section headers and a
 * letter side bar for jumping. loadDataFromServer fills joinList. setFirstChar sorts it and
 * records in mHeaderList the position where each letter section starts. The item decoration and
 * the side bar listener both read that shared map. Touching a letter shows a popup hint that a
 * one-second timer hides, and a refresh event with flag 265 reloads the whole list.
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
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.xiaoyuan.R;
import com.cyreto.compass.xiaoyuan.adapter.CommunityAdapter;
import com.cyreto.compass.xiaoyuan.base.BaseAppActivity;
import com.cyreto.compass.xiaoyuan.bean.CommunityBean;
import com.cyreto.compass.xiaoyuan.event.EventRefresh;
import com.cyreto.compass.xiaoyuan.utils.CommunityComparator;
import com.cyreto.compass.xiaoyuan.view.FloatingBarItemDecoration;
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
 * 我的圈子、群聊列表
 */
public class GroupMineListAct extends BaseAppActivity {

    @Bind(R.id.lineNav)
    View lineNav;
    @Bind(R.id.znzToolBar)
    ZnzToolBar znzToolBar;
    @Bind(R.id.znzRemind)
    ZnzRemind znzRemind;
    @Bind(R.id.llNetworkStatus)
    LinearLayout llNetworkStatus;
    @Bind(R.id.rvRecycler)
    RecyclerView rvJoinList;
    @Bind(R.id.sidebar)
    SideBar sidebar;
    @Bind(R.id.llNo)
    LinearLayout llNo;

    private CommunityAdapter joinAdapter;
    /**
     * Popup that shows the touched letter; it is created on first use in showLetterHintDialog
     * together with mLetterHintView and reused after that.
     */
    private PopupWindow mOperationInfoDialog;
    private View mLetterHintView;
    /**
     * Pending hide timer, kept so that a newer letter can cancel the older timer.
     */
    private Subscription mLetterHintTimer;
    // 悬浮栏标题，键为所在位置
    private LinkedHashMap<Integer, String> mHeaderList = new LinkedHashMap<>();
    /**
     * Backing list shared with joinAdapter; it is cleared and refilled in place, so the adapter
     * always sees the same list object.
     */
    private List<CommunityBean> joinList = new ArrayList<>();


    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_group_mine_list, 1};
    }

    @Override
    protected void initializeVariate() {
    }

    @Override
    protected void initializeNavigation() {
        setTitleName(from);
    }

    @Override
    protected void initializeView() {
        joinAdapter = new CommunityAdapter(joinList);
        joinAdapter.setFrom(from);
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        rvJoinList.setLayoutManager(linearLayoutManager);
        // The decoration receives the same mHeaderList instance, so headers that setFirstChar
        // rebuilds are drawn once the adapter is notified.
        rvJoinList.addItemDecoration(new FloatingBarItemDecoration(activity, mHeaderList));
        rvJoinList.setAdapter(joinAdapter);
        sidebar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {

                showLetterHintDialog(s);

                // LinkedHashMap iterates in insertion order, which is ascending position, so the
                // first section whose title equals the letter wins; if none match, the list does
                // not scroll. E.g. headers {0:A, 3:B, 7:D} and letter D put position 7 at the top.
                for (int pos : mHeaderList.keySet()) {
                    if (mHeaderList.get(pos).equals(s)) {
                        linearLayoutManager.scrollToPositionWithOffset(pos, 0);
                        break;
                    }
                }
            }
        });


    }

    @Override
    protected void loadDataFromServer() {
        Map<String, String> params = new HashMap<>();
        // Requests page 1 with a limit of 100, so only that first page of entries is ever loaded.
        params.put("userId", mDataManager.readTempData("USER_ID"));
        params.put("page", "1");
        params.put("limit", "100");
        // The title selects the type and isHot pair; a blank or unlisted title sends neither
        // parameter.
        if (!StringUtil.isBlank(from)) {
            switch (from) {
                case "我的圈子":
                    params.put("type", "1");
                    params.put("isHot", "5");
                    break;
                case "我关注的圈子":
                    params.put("type", "1");
                    params.put("isHot", "9");
                    break;
                case "我的群聊":
                    params.put("type", "2");
                    params.put("isHot", "5");
                    break;
                default:
                    break;
            }
        }
        mModel.request(apiService.requestCircleList(params), new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject responseOriginal) {
                super.onSuccess(responseOriginal);
                // Both collections are emptied before parsing so a reload replaces the list
                // instead of appending, and old header positions cannot point at wrong rows.
                joinList.clear();
                mHeaderList.clear();
                joinList.addAll(JSON.parseArray(responseOriginal.getString("object"), CommunityBean.class));
                // setFirstChar rebuilds headers and notifies the adapter, also for an empty result.
                setFirstChar();
                if (!joinList.isEmpty()) {
                    mDataManager.setViewVisibility(llNo, false);
                } else {
                    mDataManager.setViewVisibility(llNo, true);
                }
            }

            @Override
            public void onFail(String error) {
                super.onFail(error);
            }

        });
    }

    private void addHeaderToList(int position, String title) {
        mHeaderList.put(position, title);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Registers for EventRefresh posts; onDestroy unregisters again.
        EventManager.register(this);
    }

    /**
     * 显示字母对话框
     */
    private void showLetterHintDialog(String letter) {
        // The popup and its view are built once; later calls only change the letter text.
        if (mOperationInfoDialog == null) {
            mLetterHintView = getLayoutInflater().inflate(R.layout.contact_dialog_letter_hint, null);
            mOperationInfoDialog = new PopupWindow(mLetterHintView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
            mOperationInfoDialog.setOutsideTouchable(true);
        }
        TextView letterHintTextView = (TextView) mLetterHintView.findViewById(R.id.dialog_letter_hint_textview);
        letterHintTextView.setText(letter);
        // Posting to the decor view defers showAtLocation to a later pass of the main thread; the
        // popup is centred on the content view.
        activity.getWindow().getDecorView().post(() -> mOperationInfoDialog.showAtLocation(activity.getWindow().getDecorView().<View>findViewById(android.R.id.content), Gravity.CENTER, 0, 0));
        // Every letter change restarts the one-second timer, so only the latest letter's timer
        // hides the popup.
        if (mLetterHintTimer != null) {
            mLetterHintTimer.unsubscribe();
        }
        // The timer emits once after one second and then completes; the completion, moved to the
        // main thread, dismisses the popup.
        mLetterHintTimer = Observable.timer(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnCompleted(() -> hideLetterHintDialog())
                .subscribe();
    }

    /**
     * The popup exists here, because only showLetterHintDialog starts the timer that calls this,
     * after creating the popup.
     */
    private void hideLetterHintDialog() {
        mOperationInfoDialog.dismiss();
    }


    /**
     * 设置首字母
     */
    private void setFirstChar() {
        // Sorting must come first, because section headers are found by comparing each entry with
        // its neighbour; CommunityComparator defines the order.
        Collections.sort(joinList, new CommunityComparator());
        // With an empty list no headers are added, but the adapter is still notified so that old
        // rows disappear.
        if (!joinList.isEmpty()) {
            //设置悬浮栏
            addHeaderToList(0, joinList.get(0).getFpinyin());
            if (joinList.size() > 1) {
                // The comparison ignores case, so 'a' after 'A' stays in the same section. E.g.
                // first letters A, A, B, C, C give headers {0:A, 2:B, 3:C}.
                for (int i = 1; i < joinList.size(); i++) {
                    // 与前一条首字母不同时添加悬浮栏标题
                    if (!joinList.get(i - 1).getFpinyin().equalsIgnoreCase(joinList.get(i).getFpinyin())) {
                        addHeaderToList(i, joinList.get(i).getFpinyin());
                    }
                }
            }
        }

        //排序完数据更新Adapter，重绘所有view
        joinAdapter.notifyDataSetChanged();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventManager.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventRefresh event) {
        // Only flag 265 triggers a reload; other flags are ignored.
        switch (event.getFlag()) {
            case 265:
                loadDataFromServer();
                break;
            default:
                break;
        }
    }
}
