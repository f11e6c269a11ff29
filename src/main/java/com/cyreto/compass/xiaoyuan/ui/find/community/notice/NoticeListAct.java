/*
 * Lists the notices of one circle or one school, id_2 being that circle's or school's id. The
 * "from" extra decides which of the two it is, and the "canPublish" extra decides whether a 发布
 * button appears. Both are read once and handed on to the publish and detail screens. Paging runs
 * in BaseAppListActivity, and an EventRefresh with flag 263 restarts the list.
 */
package com.cyreto.compass.xiaoyuan.ui.find.community.notice;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.cyreto.compass.xiaoyuan.R;
import com.cyreto.compass.xiaoyuan.adapter.NoticeAdapter;
import com.cyreto.compass.xiaoyuan.base.BaseAppListActivity;
import com.cyreto.compass.xiaoyuan.bean.NoticeBean;
import com.cyreto.compass.xiaoyuan.event.EventRefresh;
import com.cyreto.compass.znzlibray.eventbus.EventManager;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseQuickAdapter;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;

/**
 * Notices of a circle (from "circle") or of a school (from "school"); "canPublish" adds 发布.
 */
public class NoticeListAct extends BaseAppListActivity<NoticeBean> {

    /**
     * Taken from the "canPublish" extra, and false when the extra is absent.
     */
    private boolean canPublish;
    /**
     * True only when "from" is "school"; any other value, null included, is treated as a circle.
     */
    private boolean isSchool;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_list, 1};
    }

    @Override
    protected void initializeVariate() {
        canPublish = getIntent().getBooleanExtra("canPublish", false);
        isSchool = "school".equals(from);
    }

    @Override
    protected void initializeNavigation() {
        setTitleName("公告");
        setNoDataDes("暂无公告");
        if (canPublish) {
            znzToolBar.setNavRightText("发布");
            // The publish screen gets the same id and a normalised from, so anything other than
            // "school" reaches it as "circle".
            znzToolBar.setOnNavRightClickListener(v -> {
                Bundle bundle = new Bundle();
                bundle.putString("id", id_2);
                bundle.putString("from", isSchool ? "school" : "circle");
                gotoActivity(PublishNoticeAct.class, bundle);
            });
        }
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return null;
    }

    @Override
    protected void initializeView() {
        adapter = new NoticeAdapter(dataList);
        rvRefresh.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // position indexes dataList directly, the same list the adapter was built on.
                bundle.putString("id", dataList.get(position).getId());
                // The detail screen is handed the same canPublish flag this list was opened with.
                bundle.putBoolean("canPublish", canPublish);
                gotoActivity(NoticeDetailAct.class, bundle);
            }
        });
    }

    @Override
    protected void loadDataFromServer() {

    }

    @Override
    protected Observable<ResponseBody> requestCustomeRefreshObservable() {
        // isSchool does not change within the screen, so params only ever holds one of the two
        // keys, and repeated calls overwrite it.
        params.put(isSchool ? "schoolId" : "circleId", id_2);
        return apiService.requestNoticeList(params);
    }

    @Override
    protected void onRefreshSuccess(String response) {
        // Appends each page below the ones already shown.
        dataList.addAll(JSON.parseArray(response, NoticeBean.class));
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onRefreshFail(String error) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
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
        // PictureListAct listens for the same flag, so one post of 263 restarts both lists while
        // both are registered.
        if (event.getFlag() == 263) {
            resetRefresh();
        }
    }
}
