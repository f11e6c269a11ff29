package com.cyreto.compass.xiaoyuan.ui.home.search;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.cyreto.compass.xiaoyuan.R;
import com.cyreto.compass.xiaoyuan.adapter.SchoolAdapter;
import com.cyreto.compass.xiaoyuan.base.BaseAppListFragment;
import com.cyreto.compass.xiaoyuan.bean.SchoolBean;
import com.cyreto.compass.xiaoyuan.event.EventRefresh;
import com.cyreto.compass.xiaoyuan.ui.home.state.StateListAct;
import com.cyreto.compass.znzlibray.eventbus.EventManager;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseQuickAdapter;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;

/**
 * 搜索结果-学校: values[0] is the keyword; a new search arrives as flag 520.
 */
public class SchoolSearchListFrag extends BaseAppListFragment<SchoolBean> {
    private String keyword;

    public static SchoolSearchListFrag newInstance(String from, String[] values) {
        Bundle args = new Bundle();
        args.putString("from", from);
        args.putStringArray("values", values);
        SchoolSearchListFrag fragment = new SchoolSearchListFrag();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.common_list_layout};
    }

    @Override
    protected void initializeVariate() {
        if (getArguments() != null) {
            from = getArguments().getString("from");
            keyword = getArguments().getStringArray("values")[0];
        }
    }

    @Override
    protected void initializeNavigation() {
        setNoDataDes("没有相关信息");
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return null;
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
    protected void loadDataFromServer() {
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventRefresh event) {
        if (event.getFlag() == 520) {
            keyword = event.getValue();
            resetRefresh();
        }
    }
}
