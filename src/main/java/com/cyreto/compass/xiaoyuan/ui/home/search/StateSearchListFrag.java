package com.cyreto.compass.xiaoyuan.ui.home.search;

import com.alibaba.fastjson.JSON;
import com.cyreto.compass.xiaoyuan.adapter.StateAdapter;
import com.cyreto.compass.xiaoyuan.bean.StateBean;

import okhttp3.ResponseBody;

import rx.Observable;

/**
 * 搜索结果-话题/动态.
 */
public class StateSearchListFrag extends SearchListFrag<StateBean> {
    public static StateSearchListFrag newInstance(String from, String[] values) {
        return withArgs(new StateSearchListFrag(), from, values);
    }

    @Override
    protected void initializeView() {
        adapter = new StateAdapter(dataList);
        rvRefresh.setAdapter(adapter);
    }

    @Override
    protected Observable<ResponseBody> requestCustomeRefreshObservable() {
        // 话题 are posts of type 2, 动态 of type 1.
        params.put("type", "话题".equals(from) ? "2" : "1");
        params.put("keywords", keyword);
        return apiService.requestDongtaiList(params);
    }

    @Override
    protected void onRefreshSuccess(String response) {
        dataList.addAll(JSON.parseArray(response, StateBean.class));
        adapter.notifyDataSetChanged();
    }
}
