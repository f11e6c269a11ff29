/*
 * Shows the system notification list. requestCustomeRefreshObservable supplies the request from
 * apiService with the shared params, and onRefreshSuccess parses the JSON array into SysMsgBean
 * items, appends them to dataList and refreshes the adapter that initializeView built over that
 * same list.
 */
package com.cyreto.compass.xiaoyuan.ui.message.msg;

import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.cyreto.compass.xiaoyuan.R;
import com.cyreto.compass.xiaoyuan.adapter.MsgSystemAdapter;
import com.cyreto.compass.xiaoyuan.base.BaseAppListActivity;
import com.cyreto.compass.xiaoyuan.bean.SysMsgBean;

import okhttp3.ResponseBody;

import rx.Observable;

/**
 * 系统消息
 */
public class MsgSystemListAct extends BaseAppListActivity {

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_list, 1};
    }

    @Override
    protected void initializeVariate() {

    }

    @Override
    protected void initializeNavigation() {
        setTitleName("系统通知");
    }



    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return null;
    }

    @Override
    protected void initializeView() {
        // The adapter wraps the same dataList that onRefreshSuccess fills, so notifyDataSetChanged
        // there is enough to show new items.
        adapter = new MsgSystemAdapter(dataList);
        rvRefresh.setAdapter(adapter);

    }

    @Override
    protected void loadDataFromServer() {

    }

    @Override
    protected Observable<ResponseBody> requestCustomeRefreshObservable() {
        return apiService.requestSysMsgList(params);
    }

    @Override
    protected void onRefreshSuccess(String str) {
        // Items are appended, not replaced, so entries already in dataList stay; str must be a
        // JSON array of SysMsgBean objects.
        dataList.addAll(JSON.parseArray(str, SysMsgBean.class));
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onRefreshFail(String error) {
    }

}
