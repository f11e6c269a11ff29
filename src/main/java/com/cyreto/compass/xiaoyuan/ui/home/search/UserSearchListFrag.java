package com.cyreto.compass.xiaoyuan.ui.home.search;

import com.alibaba.fastjson.JSON;
import com.cyreto.compass.xiaoyuan.adapter.SearchMsgAdapter;
import com.cyreto.compass.xiaoyuan.bean.UserBean;

import okhttp3.ResponseBody;

import rx.Observable;

/**
 * 搜索结果-用户.
 */
public class UserSearchListFrag extends SearchListFrag<UserBean> {
    public static UserSearchListFrag newInstance(String from, String[] values) {
        return withArgs(new UserSearchListFrag(), from, values);
    }

    @Override
    protected void initializeView() {
        adapter = new SearchMsgAdapter(dataList);
        adapter.setFrom("user");
        rvRefresh.setAdapter(adapter);
    }

    @Override
    protected Observable<ResponseBody> requestCustomeRefreshObservable() {
        params.put("type", "user");
        params.put("keywords", keyword);
        return apiService.requestSearchMessage(params);
    }

    @Override
    protected void onRefreshSuccess(String response) {
        dataList.addAll(JSON.parseArray(response, UserBean.class));
        adapter.notifyDataSetChanged();
    }
}
