/*
 * Lists the current user's tags so one can be picked. Rows come from requestTagsMineList with the
 * inherited params and are appended as TagsBean items. A tap posts an EventRefresh carrying the
 * tapped tag, then closes the screen. The toolbar's right-hand text opens AddTagsAct. Because the
 * screen listens for events for its whole lifetime, a 513 flag reloads the list, so a newly added
 * tag appears without reopening.
 */
package com.cyreto.compass.xiaoyuan.ui.publish;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.cyreto.compass.xiaoyuan.R;
import com.cyreto.compass.xiaoyuan.adapter.TagsAdapter;
import com.cyreto.compass.xiaoyuan.base.BaseAppListActivity;
import com.cyreto.compass.xiaoyuan.bean.TagsBean;
import com.cyreto.compass.xiaoyuan.event.EventRefresh;
import com.cyreto.compass.znzlibray.eventbus.EventManager;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseQuickAdapter;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;

/**
 * 选择标签: my tags; a tap hands the tag to the publish screen as flag 258 and closes.
 */
public class MineTagListAct extends BaseAppListActivity<TagsBean> {

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_list, 1};
    }

    @Override
    protected void initializeVariate() {
    }

    @Override
    protected void initializeNavigation() {
        setTitleName("选择标签");
        // Shown when the list is empty, inviting the user to add a tag.
        setNoDataDes("还没有标签，添加一个吧~");
        znzToolBar.setNavRightText("添加");
        znzToolBar.setOnNavRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoActivity(AddTagsAct.class);
            }
        });
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return null;
    }

    @Override
    protected void initializeView() {
        adapter = new TagsAdapter(dataList);
        rvRefresh.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tag object itself travels in the event, and finish follows at once, so the
                // picker closes on the first tap.
                EventBus.getDefault().post(new EventRefresh<>(258, dataList.get(position)));
                finish();
            }
        });
    }

    @Override
    protected void loadDataFromServer() {
    }

    @Override
    protected Observable<ResponseBody> requestCustomeRefreshObservable() {
        return apiService.requestTagsMineList(params);
    }

    @Override
    protected void onRefreshSuccess(String response) {
        // Parsed as a JSON array of TagsBean and appended to the rows already held.
        dataList.addAll(JSON.parseArray(response, TagsBean.class));
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onRefreshFail(String error) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered after super.onCreate and unregistered in onDestroy, so onMessageEvent
        // receives events only while the activity exists.
        EventManager.register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventManager.unregister(this);
    }

    /**
     * AddTagsAct posts 513 after a tag is added.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventRefresh event) {
        // Other flags are ignored, including the 258 that this screen posts itself before
        // finishing.
        if (event.getFlag() == 513) {
            resetRefresh();
        }
    }
}
