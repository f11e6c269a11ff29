/*
 * Shows two circle lists on one page: circles the user created or joined, and circles the user
 * follows. Each load clears both lists and fires three independent requests, one per isHot value.
 * Their replies can arrive in any order, and each is merged into the list it belongs to. A
 * generation counter, shared by the load and every reply, makes replies from an older load drop
 * out. An EventRefresh with flag 265 or 273 starts a new load.
 */
package com.cyreto.compass.xiaoyuan.ui.find.circle;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.xiaoyuan.R;
import com.cyreto.compass.xiaoyuan.adapter.CommunityAdapter;
import com.cyreto.compass.xiaoyuan.base.BaseAppActivity;
import com.cyreto.compass.xiaoyuan.bean.CommunityBean;
import com.cyreto.compass.xiaoyuan.event.EventRefresh;
import com.cyreto.compass.xiaoyuan.ui.find.community.CommunitySearchListAct;
import com.cyreto.compass.znzlibray.eventbus.EventManager;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 圈子: my circles (created, then joined) and the circles I follow, with search and 发现新圈子.
 */
public class CommunityHomeAct extends BaseAppActivity {

    @Bind(R.id.rvMine)
    RecyclerView rvMine;
    @Bind(R.id.rvFocus)
    RecyclerView rvFocus;

    private List<CommunityBean> mineList = new ArrayList<>();
    private List<CommunityBean> focusList = new ArrayList<>();
    private CommunityAdapter mineAdapter;
    private CommunityAdapter focusAdapter;
    /**
     * Incremented by each loadDataFromServer; a reply is applied only while this still equals the
     * value that was current when its request was sent.
     */
    private int loadGeneration;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_community_home, 1};
    }

    @Override
    protected void initializeVariate() {
    }

    @Override
    protected void initializeNavigation() {
        setTitleName("圈子");
        znzToolBar.setNavRightText("发现");
        znzToolBar.setOnNavRightClickListener(v -> gotoActivity(FindCircleAct.class));
    }

    @Override
    protected void initializeView() {
        mineAdapter = new CommunityAdapter(mineList);
        mineAdapter.setFrom("我的圈子");
        focusAdapter = new CommunityAdapter(focusList);
        focusAdapter.setFrom("我关注的圈子");
        // Both lists have nested scrolling turned off, so neither acts as a nested scrolling child
        // of the layout around it.
        rvMine.setLayoutManager(new LinearLayoutManager(activity));
        rvMine.setNestedScrollingEnabled(false);
        rvMine.setAdapter(mineAdapter);
        rvFocus.setLayoutManager(new LinearLayoutManager(activity));
        rvFocus.setNestedScrollingEnabled(false);
        rvFocus.setAdapter(focusAdapter);
    }

    @Override
    protected void loadDataFromServer() {
        // Incrementing before the clear invalidates every reply still pending from an earlier
        // load. Example: load 1 is still waiting on "1" when a 265 event starts load 2; the late
        // load-1 reply carries generation 1, finds loadGeneration at 2 and returns, so joined
        // circles are not added twice.
        loadGeneration++;
        mineList.clear();
        focusList.clear();
        // Clearing and notifying first empties both lists on screen while the new replies are
        // pending.
        mineAdapter.notifyDataSetChanged();
        focusAdapter.notifyDataSetChanged();
        // isHot: "5" created, "1" joined, "9" followed (as in GroupListAct / GroupMineListAct)
        requestCircleList("5", mineList, mineAdapter);
        requestCircleList("1", mineList, mineAdapter);
        requestCircleList("9", focusList, focusAdapter);
    }

    /**
     * Requests circles of one kind for the stored USER_ID and adds them to the given list through
     * its adapter. Only page 1 with limit 100 is asked for, so each kind contributes at most that
     * one page.
     */
    private void requestCircleList(String isHot, final List<CommunityBean> list, final CommunityAdapter listAdapter) {
        // Captured when the request is sent, so the reply can tell whether a newer load has
        // started since.
        final int generation = loadGeneration;
        Map<String, String> params = new HashMap<>();
        params.put("userId", mDataManager.readTempData("USER_ID"));
        params.put("type", "1");
        params.put("isHot", isHot);
        params.put("page", "1");
        params.put("limit", "100");
        mModel.request(apiService.requestCircleList(params), new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject responseOriginal) {
                super.onSuccess(responseOriginal);
                if (generation != loadGeneration) {
                    return;
                }
                List<CommunityBean> items = JSON.parseArray(responseOriginal.getString("object"), CommunityBean.class);
                // Created circles go to the front whatever order the replies arrive in. If joined
                // [B, C] arrives first and created [A] second, the list is [A, B, C]; the reverse
                // order gives the same list.
                if ("5".equals(isHot)) {
                    list.addAll(0, items);
                } else {
                    list.addAll(items);
                }
                listAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventManager.register(this);
    }

    @OnClick(R.id.llSearchCircle)
    public void onViewClicked() {
        gotoActivity(CommunitySearchListAct.class);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventManager.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventRefresh event) {
        // Any other flag is ignored.
        switch (event.getFlag()) {
            case 265:
            case 273:
                loadDataFromServer();
                break;
        }
    }
}
