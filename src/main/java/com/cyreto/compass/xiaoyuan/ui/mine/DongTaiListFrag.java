/*
 * Shows a user's tags in a two-column grid, either the signed-in user's ("我的") or another user's
 * ("他人"), whose id is values[0]. newInstance stores from and values in the arguments, and
 * initializeVariate reads them back. On refresh the request is built in
 * requestCustomeRefreshObservable, and onRefreshSuccess fills dataList, stamps each tag with the
 * owner's id and, for "我的", adds an "add" entry at the end. EventBus flags 513 and 257 start a new
 * refresh, and 274 redraws the list.
 */
package com.cyreto.compass.xiaoyuan.ui.mine;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.cyreto.compass.xiaoyuan.R;
import com.cyreto.compass.xiaoyuan.adapter.StateMineAdapter;
import com.cyreto.compass.xiaoyuan.base.BaseAppListFragment;
import com.cyreto.compass.xiaoyuan.bean.TagsBean;
import com.cyreto.compass.xiaoyuan.event.EventRefresh;
import com.cyreto.compass.znzlibray.eventbus.EventManager;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;

public class DongTaiListFrag extends BaseAppListFragment<TagsBean> {

    private String from;
    private String[] values;

    public static DongTaiListFrag newInstance(String from, String[] values) {

        Bundle args = new Bundle();
        args.putString("from", from);
        args.putStringArray("values", values);
        DongTaiListFrag fragment = new DongTaiListFrag();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.act_dongtai_list};
    }

    @Override
    protected void initializeVariate() {
        if (getArguments() != null) {
            from = getArguments().getString("from");
            values = getArguments().getStringArray("values");
        }
    }

    @Override
    protected void initializeNavigation() {

    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        // Returns null because initializeView sets its own grid manager on rvRefresh.
        return null;
    }

    @Override
    protected void initializeView() {
        // GridLayoutManager extends LinearLayoutManager, so it fits this variable; 2 is the column
        // count.
        LinearLayoutManager linearLayoutManager = new GridLayoutManager(context, 2);
        adapter = new StateMineAdapter(dataList);
        rvRefresh.setLayoutManager(linearLayoutManager);
        rvRefresh.setAdapter(adapter);
        ((StateMineAdapter) adapter).setFrom(from);
    }

    @Override
    protected void loadDataFromServer() {

    }

    @Override
    protected Observable<ResponseBody> requestCustomeRefreshObservable() {
        // Only "他人" adds userId to params; for any other value the request carries no userId.
        if (from.equals("他人")) {
            params.put("userId", values[0]);
        }
        return apiService.requestTagsMineList(params);
    }

    @Override
    protected void onRefreshSuccess(String decodeResult) {
        dataList.addAll(JSON.parseArray(decodeResult, TagsBean.class));
        // Every item in dataList is stamped, including ones already there, with values[0] for "他人"
        // or the stored USER_ID otherwise.
        for (TagsBean tagsBean : dataList) {
            if (from.equals("他人")) {
                tagsBean.setUserId(values[0]);
            } else {
                tagsBean.setUserId(mDataManager.readTempData("USER_ID"));
            }
        }
        // "add" is appended only when the last item is not already "add", so a repeated success
        // does not stack entries: [a, b] becomes [a, b, add], and an empty list becomes [add].
        if (!ZStringUtil.isBlank(from) && from.equals("我的")) {
            if (!dataList.isEmpty()) {
                if (!dataList.get(dataList.size() - 1).getLabelName().equals("add")) {
                    TagsBean tagsBean = new TagsBean();
                    tagsBean.setLabelName("add");
                    dataList.add(tagsBean);
                }
            } else {
                TagsBean tagsBean = new TagsBean();
                tagsBean.setLabelName("add");
                dataList.add(tagsBean);
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onRefreshFail(String errorString) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here and unregistering in onDestroy ties event delivery to the fragment's
        // lifetime, so onMessageEvent runs on the main thread only while it exists.
        EventManager.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventManager.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventRefresh event) {
        // Flags 513 and 257 both restart loading, while 274 only redraws the items already loaded.
        if (event.getFlag() == 513) {
            resetRefresh();
        }
        if (event.getFlag() == 257) {
            resetRefresh();
        }
        if (event.getFlag() == 274) {
            adapter.notifyDataSetChanged();
        }
    }
}
