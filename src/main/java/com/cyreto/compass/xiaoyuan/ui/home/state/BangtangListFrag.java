package com.cyreto.compass.xiaoyuan.ui.home.state;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.cyreto.compass.xiaoyuan.R;
import com.cyreto.compass.xiaoyuan.adapter.BangtangAdapter;
import com.cyreto.compass.xiaoyuan.base.BaseAppListFragment;
import com.cyreto.compass.xiaoyuan.bean.UserBean;
import com.cyreto.compass.xiaoyuan.event.EventRefresh;
import com.cyreto.compass.znzlibray.eventbus.EventManager;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;

/**
 * 首页-动态-棒棒糖列表: who gave the post a lollipop.
 */
public class BangtangListFrag extends BaseAppListFragment<UserBean> {

    /**
     * from is the post's business type, sent as "type" like the comment list.
     */
    public static BangtangListFrag newInstance(String id, String from) {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putString("from", from);
        BangtangListFrag fragment = new BangtangListFrag();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.common_list_layout};
    }

    @Override
    protected void initializeVariate() {
        if (getArguments() != null) {
            id = getArguments().getString("id");
            from = getArguments().getString("from");
        }
    }

    @Override
    protected void initializeNavigation() {
        setNoDataDes("还没有人送棒棒糖，送一个试试吧~");
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return null;
    }

    @Override
    protected void initializeView() {
        adapter = new BangtangAdapter(dataList);
        rvRefresh.setAdapter(adapter);
    }

    @Override
    protected void loadDataFromServer() {
    }

    @Override
    protected Observable<ResponseBody> requestCustomeRefreshObservable() {
        params.put("businessId", id);
        params.put("type", from);
        return apiService.requestBbtList(params);
    }

    @Override
    protected void onRefreshSuccess(String response) {
        dataList.addAll(JSON.parseArray(response, UserBean.class));
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onRefreshFail(String error) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventManager.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventManager.unregister(this);
    }

    /**
     * StateDetailAct posts 518 after giving or taking back a lollipop, and 518 "comment" for comments.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventRefresh event) {
        if (event.getFlag() == 518 && !"comment".equals(event.getValue())) {
            resetRefresh();
        }
    }
}
