/*
 * Shows a list of posts whose query depends on a from label and a values array passed as fragment
 * arguments by newInstance. requestCustomeRefreshObservable puts label-specific filters into the
 * inherited params map and returns the list request. onRefreshSuccess appends the parsed StateBean
 * items to dataList and redraws. Between onCreate and onDestroy the fragment is registered on
 * EventBus, so refresh events from other screens can reload the list, redraw it or update comment
 * counts.
 */
package com.cyreto.compass.xiaoyuan.ui.home.state;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.cyreto.compass.xiaoyuan.R;
import com.cyreto.compass.xiaoyuan.adapter.StateAdapter;
import com.cyreto.compass.xiaoyuan.base.BaseAppListFragment;
import com.cyreto.compass.xiaoyuan.bean.StateBean;
import com.cyreto.compass.xiaoyuan.event.EventRefresh;
import com.cyreto.compass.znzlibray.eventbus.EventManager;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;

/**
 * 动态列表界面
 *
 */

public class StateListFrag extends BaseAppListFragment<StateBean> {
    private String[] values;

    /**
     * Packs from and values into the fragment's arguments, which Android restores when the
     * fragment is recreated. initializeVariate reads them back.
     */
    public static StateListFrag newInstance(String from, String[] values) {
        Bundle args = new Bundle();
        args.putString("from", from);
        args.putStringArray("values", values);
        StateListFrag fragment = new StateListFrag();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.frag_state_list};
    }

    @Override
    protected void initializeVariate() {
        // Without arguments both fields keep their prior values.
        if (getArguments() != null) {
            from = getArguments().getString("from");
            values = getArguments().getStringArray("values");
        }
    }

    @Override
    protected void initializeNavigation() {
        // Labels containing 话题 get a different empty-list message. from must be non-null by this
        // point, because contains is called on it.
        if (from.contains("话题")) {
            setNoDataDes("没有相关信息");
        } else {
            setNoDataDes("还没有人发布动态，发布一条试试吧~");
        }
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return null;
    }

    @Override
    protected void initializeView() {
        // The adapter shares dataList, so code that changes the list only needs to notify the
        // adapter afterwards.
        adapter = new StateAdapter(dataList);
        rvRefresh.setAdapter(adapter);
    }

    @Override
    protected void loadDataFromServer() {
    }

    @Override
    protected Observable<ResponseBody> requestCustomeRefreshObservable() {
        // 学校动态 and 动态组 request type 1 by the school or tag id in values[1]; 动态组 is narrowed to the
        // user in values[2] when that element exists. The two 话题 labels request type 2 for the
        // logged-in user or for the id in values[0]. A blank or unlisted label adds no filters.
        if (!ZStringUtil.isBlank(from)) {
            switch (from) {
                //学校动态
                case "学校动态":
                    params.put("type", "1");
                    params.put("schoolId", values[1]);
                    break;
                //动态组
                case "动态组":
                    params.put("type", "1");
                    params.put("dlabelId", values[1]);
                    if (values.length == 3) {
                        params.put("userId", values[2]);
                    }
                    break;
                //我的话题
                case "我的话题":
                    params.put("type", "2");
                    params.put("userId", mDataManager.readTempData("USER_ID"));
                    break;
                //好友话题
                case "好友话题":
                    params.put("type", "2");
                    params.put("userId", values[0]);
                    break;
            }
        }
        return apiService.requestDongtaiList(params);
    }

    @Override
    protected void onRefreshSuccess(String response) {
        // Items are appended rather than replacing the list, and the response must parse as a JSON
        // array of StateBean.
        dataList.addAll(JSON.parseArray(response, StateBean.class));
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
     * EventBus接收事件消息
     *
     * @param event 事件消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventRefresh event) {
        // Flag 257, which JubaoAct posts after a report, calls resetRefresh. Flag 274 only
        // redraws. Flag 533 carries a StateBean, and its comment count is copied onto every listed
        // item with the same id.
        switch (event.getFlag()) {
            case 257:
                resetRefresh();
                break;
            case 274:
                adapter.notifyDataSetChanged();
                break;
            case 533:
                StateBean stateBean = (StateBean) event.getBean();
                for (StateBean bean : dataList) {
                    if (bean.getId().equals(stateBean.getId())) {
                        bean.setCommentNum(stateBean.getCommentNum());
                    }
                }
                adapter.notifyDataSetChanged();
                break;
        }
    }
}
