package com.cyreto.compass.xiaoyuan.ui.home.search;

import com.alibaba.fastjson.JSON;
import com.cyreto.compass.xiaoyuan.adapter.QuestionAdapter;
import com.cyreto.compass.xiaoyuan.bean.StateBean;

import okhttp3.ResponseBody;

import rx.Observable;

/**
 * 搜索结果-子曰.
 */
public class QuestionSearchListFrag extends SearchListFrag<StateBean> {
    public static QuestionSearchListFrag newInstance(String from, String[] values) {
        return withArgs(new QuestionSearchListFrag(), from, values);
    }

    @Override
    protected void initializeView() {
        adapter = new QuestionAdapter(dataList);
        rvRefresh.setAdapter(adapter);
    }

    @Override
    protected Observable<ResponseBody> requestCustomeRefreshObservable() {
        params.put("type", "3");
        params.put("keywords", keyword);
        return apiService.requestDongtaiList(params);
    }

    @Override
    protected void onRefreshSuccess(String response) {
        dataList.addAll(JSON.parseArray(response, StateBean.class));
        adapter.notifyDataSetChanged();
    }
}
