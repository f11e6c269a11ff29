package com.cyreto.compass.xiaoyuan.ui.home.search;

import com.alibaba.fastjson.JSON;
import com.cyreto.compass.xiaoyuan.adapter.CommunityAdapter;
import com.cyreto.compass.xiaoyuan.bean.CommunityBean;

import okhttp3.ResponseBody;

import rx.Observable;

/**
 * 搜索结果-圈子.
 */
public class CircleSearchListFrag extends SearchListFrag<CommunityBean> {
    public static CircleSearchListFrag newInstance(String from, String[] values) {
        return withArgs(new CircleSearchListFrag(), from, values);
    }

    @Override
    protected void initializeView() {
        adapter = new CommunityAdapter(dataList);
        rvRefresh.setAdapter(adapter);
    }

    @Override
    protected Observable<ResponseBody> requestCustomeRefreshObservable() {
        params.put("keywords", keyword);
        params.put("isHot", "3");
        params.put("type", "1");
        return apiService.requestCircleList(params);
    }

    @Override
    protected void onRefreshSuccess(String response) {
        dataList.addAll(JSON.parseArray(response, CommunityBean.class));
        adapter.notifyDataSetChanged();
    }
}
