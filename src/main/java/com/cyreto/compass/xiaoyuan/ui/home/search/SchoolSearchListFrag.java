package com.cyreto.compass.xiaoyuan.ui.home.search;

import android.os.Bundle;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.cyreto.compass.xiaoyuan.adapter.SchoolAdapter;
import com.cyreto.compass.xiaoyuan.bean.SchoolBean;
import com.cyreto.compass.xiaoyuan.ui.home.state.StateListAct;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseQuickAdapter;

import okhttp3.ResponseBody;

import rx.Observable;

/**
 * 搜索结果-学校.
 */
public class SchoolSearchListFrag extends SearchListFrag<SchoolBean> {
    public static SchoolSearchListFrag newInstance(String from, String[] values) {
        return withArgs(new SchoolSearchListFrag(), from, values);
    }

    @Override
    protected void initializeView() {
        adapter = new SchoolAdapter(dataList);
        rvRefresh.setAdapter(adapter);
        // A school opens its posts, as the school name on a post does.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                SchoolBean bean = dataList.get(position);
                Bundle bundle = new Bundle();
                bundle.putString("from", "学校动态");
                bundle.putStringArray("values", new String[]{bean.getSchoolName(), bean.getId()});
                gotoActivity(StateListAct.class, bundle);
            }
        });
    }

    @Override
    protected Observable<ResponseBody> requestCustomeRefreshObservable() {
        params.put("keywords", keyword);
        return apiService.requestSchoolList(params);
    }

    @Override
    protected void onRefreshSuccess(String response) {
        dataList.addAll(JSON.parseArray(response, SchoolBean.class));
        adapter.notifyDataSetChanged();
    }
}
