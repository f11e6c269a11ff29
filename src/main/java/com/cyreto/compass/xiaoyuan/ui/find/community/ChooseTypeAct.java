/*
 * Shows a list of DictBean entries fetched from the server with type 1 and returns the one the
 * user taps. requestCustomeRefreshObservable builds the request. onRefreshSuccess parses the
 * returned JSON array into dataList, which CircleTypeAdapter displays. A tap posts the entry's
 * value and id on the default EventBus and closes the screen. This works like ChooseSchoolAct but
 * uses a different flag.
 */
package com.cyreto.compass.xiaoyuan.ui.find.community;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.cyreto.compass.xiaoyuan.R;
import com.cyreto.compass.xiaoyuan.adapter.CircleTypeAdapter;
import com.cyreto.compass.xiaoyuan.base.BaseAppListActivity;
import com.cyreto.compass.xiaoyuan.bean.DictBean;
import com.cyreto.compass.xiaoyuan.event.EventRefresh;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseQuickAdapter;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;

public class ChooseTypeAct extends BaseAppListActivity<DictBean> {
    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_choose_school, 1};
    }

    @Override
    protected void initializeVariate() {

    }

    @Override
    protected void initializeNavigation() {
        setTitleName("选择类型");
    }


    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return null;
    }

    @Override
    protected void initializeView() {
        // Built over dataList, so a click position matches an index into that list.
        adapter = new CircleTypeAdapter(dataList);
        rvRefresh.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // 262: chosen type (value, id)
                EventBus.getDefault().post(new EventRefresh<>(262, new String[]{dataList.get(position).getValue(), dataList.get(position).getId()}));
                finish();
            }
        });
    }

    @Override
    protected void loadDataFromServer() {

    }

    @Override
    protected Observable<ResponseBody> requestCustomeRefreshObservable() {
        // Sets type to 1 on the shared params just before each request, so every refresh asks for
        // the same kind of list.
        params.put("type", "1");
        return apiService.requestSystemList(params);
    }

    @Override
    protected void onRefreshSuccess(String object) {
        // Items are appended to dataList, and notifyDataSetChanged makes the adapter redraw them.
        dataList.addAll(JSON.parseArray(object, DictBean.class));
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onRefreshFail(String error) {

    }
}
