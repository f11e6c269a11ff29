/*
 * Shows the albums of the circle id_2 in a two-column grid. Pages come through
 * BaseAppListActivity. Each page is merged so that exactly one PictureBean, with only circleId
 * set, sits at the end of dataList for PictureAdapter to draw as the add tile. An EventRefresh
 * with flag 263 restarts the list.
 */
package com.cyreto.compass.xiaoyuan.ui.find.community.picture;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.cyreto.compass.xiaoyuan.R;
import com.cyreto.compass.xiaoyuan.adapter.PictureAdapter;
import com.cyreto.compass.xiaoyuan.base.BaseAppListActivity;
import com.cyreto.compass.xiaoyuan.bean.PictureBean;
import com.cyreto.compass.xiaoyuan.event.EventRefresh;
import com.cyreto.compass.znzlibray.eventbus.EventManager;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;

/**
 * Albums of the circle id_2 in two columns; PictureAdapter opens them and takes the last entry as
 * the "add album" tile.
 */
public class PictureListAct extends BaseAppListActivity<PictureBean> {

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_list, 1};
    }

    @Override
    protected void initializeVariate() {

    }

    @Override
    protected void initializeNavigation() {
        setTitleName("相册");
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        // Two columns; the add tile takes one cell like any album.
        return new GridLayoutManager(activity, 2);
    }

    @Override
    protected void initializeView() {
        adapter = new PictureAdapter(dataList);
        rvRefresh.setAdapter(adapter);
    }

    @Override
    protected void loadDataFromServer() {

    }

    @Override
    protected Observable<ResponseBody> requestCustomeRefreshObservable() {
        params.put("circleId", id_2);
        return apiService.requestPictureList(params);
    }

    @Override
    protected void onRefreshSuccess(String response) {
        // the add tile stays last: drop the previous page's one before appending
        if (!dataList.isEmpty()) {
            // The last entry is taken to be the tile appended by the previous call. With an empty
            // list, as on a first page, nothing is removed. Example: [a, b, c, +] plus a page [d,
            // e] becomes [a, b, c, d, e, +].
            dataList.remove(dataList.size() - 1);
        }
        dataList.addAll(JSON.parseArray(response, PictureBean.class));
        // The tile is appended even when the page is empty, so after any success the list holds at
        // least this one entry.
        PictureBean addBean = new PictureBean();
        // Only circleId is set; every other field keeps its default, which is what separates the
        // tile from real albums.
        addBean.setCircleId(id_2);
        dataList.add(addBean);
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
        if (event.getFlag() == 263) {
            // Any other flag is ignored.
            resetRefresh();
        }
    }
}
