/*
 * Paged score list built on the shared list base. The list request is requestScoreList with the
 * inherited params. onRefreshSuccess parses the response text into ScoreBean rows, which
 * ScoreAdapter shows, and request failures are ignored.
 */
package com.cyreto.compass.xiaoyuan.ui.mine;

import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.cyreto.compass.xiaoyuan.R;
import com.cyreto.compass.xiaoyuan.adapter.ScoreAdapter;
import com.cyreto.compass.xiaoyuan.base.BaseAppListActivity;
import com.cyreto.compass.xiaoyuan.bean.ScoreBean;

import okhttp3.ResponseBody;

import rx.Observable;

/**
 * 积分记录: how the activity score was earned or spent.
 */
public class ScoreHistoryAct extends BaseAppListActivity<ScoreBean> {

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_list, 1};
    }

    @Override
    protected void initializeVariate() {
    }

    @Override
    protected void initializeNavigation() {
        setTitleName("积分记录");
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return null;
    }

    @Override
    protected void initializeView() {
        // The adapter wraps the inherited dataList itself, so rows appended to that list appear
        // once notifyDataSetChanged runs.
        adapter = new ScoreAdapter(dataList);
        rvRefresh.setAdapter(adapter);
    }

    @Override
    protected void loadDataFromServer() {
    }

    @Override
    protected Observable<ResponseBody> requestCustomeRefreshObservable() {
        return apiService.requestScoreList(params);
    }

    @Override
    protected void onRefreshSuccess(String response) {
        // The response is read as a JSON array of ScoreBean, and its items are appended after the
        // rows already held rather than replacing them.
        dataList.addAll(JSON.parseArray(response, ScoreBean.class));
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onRefreshFail(String error) {
    }
}
