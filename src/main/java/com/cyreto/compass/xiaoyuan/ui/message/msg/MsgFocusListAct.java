/*
 * Shows follow notifications as a list with no toolbar action: the base class refreshes through
 * requestMsgFocusList, onRefreshSuccess parses the response as UserBean items appended to
 * dataList, and MsgFoucsAdapter draws them.
 */
package com.cyreto.compass.xiaoyuan.ui.message.msg;

import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.cyreto.compass.xiaoyuan.R;
import com.cyreto.compass.xiaoyuan.adapter.MsgFoucsAdapter;
import com.cyreto.compass.xiaoyuan.base.BaseAppListActivity;
import com.cyreto.compass.xiaoyuan.bean.UserBean;

import okhttp3.ResponseBody;

import rx.Observable;

public class MsgFocusListAct extends BaseAppListActivity {

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_list,1};
    }

    @Override
    protected void initializeVariate() {
    }

    @Override
    protected void initializeNavigation() {
        setTitleName("关注通知");
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return null;
    }

    @Override
    protected void initializeView() {
        adapter = new MsgFoucsAdapter(dataList);
        rvRefresh.setAdapter(adapter);
    }

    /**
     * Empty, as this screen fetches nothing beyond the list.
     */
    @Override
    protected void loadDataFromServer() {

    }

    @Override
    protected Observable<ResponseBody> requestCustomeRefreshObservable() {
        return apiService.requestMsgFocusList(params);
    }

    @Override
    protected void onRefreshFail(String errMsg) {

    }

    @Override
    protected void onRefreshSuccess(String responseObject) {
        // Appends to dataList rather than replacing it, then redraws all rows.
        dataList.addAll(JSON.parseArray(responseObject, UserBean.class));
        adapter.notifyDataSetChanged();
    }
}
