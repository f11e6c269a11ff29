/*
 * Shows a list of schools fetched from the server and returns the one the user taps. The request
 * comes from requestCustomeRefreshObservable. onRefreshSuccess parses the JSON array text into
 * dataList, which SchoolAdapter displays. A tap posts the school's name and id on the default
 * EventBus and closes the screen, so any screen subscribed to that flag receives the choice.
 */
package com.cyreto.compass.xiaoyuan.ui.find.community;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.cyreto.compass.xiaoyuan.R;
import com.cyreto.compass.xiaoyuan.adapter.SchoolAdapter;
import com.cyreto.compass.xiaoyuan.base.BaseAppListActivity;
import com.cyreto.compass.xiaoyuan.bean.SchoolBean;
import com.cyreto.compass.xiaoyuan.event.EventRefresh;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseQuickAdapter;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;

public class ChooseSchoolAct extends BaseAppListActivity<SchoolBean> {


    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_choose_school, 1};
    }

    @Override
    protected void initializeVariate() {

    }

    @Override
    protected void initializeNavigation() {
        setTitleName(from);
    }

    @Override
    protected void initializeView() {
        // The adapter wraps dataList itself, so the position in the click callback indexes
        // straight into dataList.
        adapter = new SchoolAdapter(dataList);
        rvRefresh.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // 261: chosen school (name, id)
                EventBus.getDefault().post(new EventRefresh<>(261, new String[]{dataList.get(position).getSchoolName(), dataList.get(position).getId()}));
                // Closes the picker only after the choice has been posted.
                finish();
            }
        });
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return null;
    }

    @Override
    protected void loadDataFromServer() {

    }

    @Override
    protected Observable<ResponseBody> requestCustomeRefreshObservable() {
        return apiService.requestSchoolList(params);
    }

    @Override
    protected void onRefreshSuccess(String object) {
        // Parsed items are appended to what dataList already holds, not swapped in, and notifying
        // the adapter afterwards redraws the list.
        dataList.addAll(JSON.parseArray(object, SchoolBean.class));
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onRefreshFail(String error) {

    }
}
