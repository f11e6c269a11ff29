/*
 * Lists drifting bottles in a pull-to-refresh list whose paging and request flow live in
 * BaseAppListActivity; this class only chooses which server list to ask for and how to show it.
 * The "from" extra is read once into isMine, which then picks the title, the request and, through
 * setFrom, how BottleAdapter draws each item. Each page's JSON is appended to dataList, and an
 * EventRefresh with flag 534 restarts the list from the top.
 */
package com.cyreto.compass.xiaoyuan.ui.bottle;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.cyreto.compass.xiaoyuan.R;
import com.cyreto.compass.xiaoyuan.adapter.BottleAdapter;
import com.cyreto.compass.xiaoyuan.base.BaseAppListActivity;
import com.cyreto.compass.xiaoyuan.bean.BottleBean;
import com.cyreto.compass.xiaoyuan.event.EventRefresh;
import com.cyreto.compass.znzlibray.eventbus.EventManager;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;

/**
 * Bottles: from "我的" the bottles I threw, from "捞取记录" the bottles I fished.
 */
public class BottleListAct extends BaseAppListActivity<BottleBean> {

    /**
     * True only when "from" is exactly "我的"; any other value, null included, shows the fished
     * history instead.
     */
    private boolean isMine;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_list, 1};
    }

    @Override
    protected void initializeVariate() {
        isMine = "我的".equals(from);
    }

    @Override
    protected void initializeNavigation() {
        setTitleName(isMine ? "我的漂流瓶" : "捞取记录");
        setNoDataDes("还没有漂流瓶哦～");
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return null;
    }

    @Override
    protected void initializeView() {
        adapter = new BottleAdapter(dataList);
        adapter.setFrom(from);
        rvRefresh.setAdapter(adapter);
    }

    @Override
    protected void loadDataFromServer() {

    }

    @Override
    protected Observable<ResponseBody> requestCustomeRefreshObservable() {
        // Both endpoints get the same shared params map; only the endpoint differs between the two
        // modes.
        return isMine ? apiService.requestBottleMineList(params) : apiService.requestBottleHisList(params);
    }

    @Override
    protected void onRefreshSuccess(String response) {
        // Appends rather than replaces, so each further page adds below what is already shown.
        dataList.addAll(JSON.parseArray(response, BottleBean.class));
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onRefreshFail(String error) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered after super.onCreate and dropped again in onDestroy, so 534 events only reach
        // a live screen.
        EventManager.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventManager.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventRefresh event) {
        // Any other flag is ignored.
        if (event.getFlag() == 534) {
            resetRefresh();
        }
    }
}
