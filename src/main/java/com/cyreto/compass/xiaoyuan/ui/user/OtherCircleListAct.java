/*
 * Pages through one user's circles. Each list request fills the inherited params with the
 * inherited id plus fixed isHot and type values, then calls requestCircleList. The JSON array
 * response is appended as CommunityBean rows, which CommunityAdapter shows.
 */
package com.cyreto.compass.xiaoyuan.ui.user;

import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.cyreto.compass.xiaoyuan.R;
import com.cyreto.compass.xiaoyuan.adapter.CommunityAdapter;
import com.cyreto.compass.xiaoyuan.base.BaseAppListActivity;
import com.cyreto.compass.xiaoyuan.bean.CommunityBean;

import okhttp3.ResponseBody;

import rx.Observable;

/**
 * TA的圈子: all circles of the user "id", the query of the profile's circle row, paged.
 */
public class OtherCircleListAct extends BaseAppListActivity<CommunityBean> {

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_list, 1};
    }

    @Override
    protected void initializeVariate() {
    }

    @Override
    protected void initializeNavigation() {
        setTitleName("TA的圈子");
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return null;
    }

    @Override
    protected void initializeView() {
        adapter = new CommunityAdapter(dataList);
        rvRefresh.setAdapter(adapter);
    }

    @Override
    protected void loadDataFromServer() {
    }

    @Override
    protected Observable<ResponseBody> requestCustomeRefreshObservable() {
        // put replaces earlier values for the same key, so rebuilding the query on every request
        // does not pile up entries.
        params.put("userId", id);
        params.put("isHot", "6");
        params.put("type", "1");
        return apiService.requestCircleList(params);
    }

    @Override
    protected void onRefreshSuccess(String response) {
        // Rows are appended to those already held, and a failed request leaves the list as it is.
        dataList.addAll(JSON.parseArray(response, CommunityBean.class));
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onRefreshFail(String error) {
    }
}
