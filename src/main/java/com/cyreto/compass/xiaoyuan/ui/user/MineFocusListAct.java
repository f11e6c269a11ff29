/*
 * Shows a list of users whose kind is picked from the screen title, using the refresh flow of
 * BaseAppListActivity. requestCustomeRefreshObservable adds a type code and a user id to the
 * shared params and returns the request. onRefreshSuccess parses the returned data into dataList
 * and redraws the list. A refresh event with flag 519 restarts the refresh through resetRefresh.
 */
package com.cyreto.compass.xiaoyuan.ui.user;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.cyreto.compass.xiaoyuan.R;
import com.cyreto.compass.xiaoyuan.adapter.UserAdapter;
import com.cyreto.compass.xiaoyuan.base.BaseAppListActivity;
import com.cyreto.compass.xiaoyuan.bean.UserBean;
import com.cyreto.compass.xiaoyuan.event.EventRefresh;
import com.cyreto.compass.znzlibray.eventbus.EventManager;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jsoup.helper.StringUtil;

import rx.Observable;

/**
 * 我的关注、粉丝、访客等用户列表
 */
public class MineFocusListAct extends BaseAppListActivity<UserBean> {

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
    protected RecyclerView.LayoutManager getLayoutManager() {
        return null;
    }

    @Override
    protected void initializeView() {
        // The adapter wraps the inherited dataList, so rows that onRefreshSuccess adds appear once
        // the adapter is notified.
        adapter = new UserAdapter(dataList);
        rvRefresh.setAdapter(adapter);
    }

    @Override
    protected void loadDataFromServer() {

    }

    @Override
    protected Observable<ResponseBody> requestCustomeRefreshObservable() {
        // The long and short form of each title map to the same type code, and a blank or unlisted
        // title adds no type. E.g. from equal to 我的粉丝 or to 粉丝 puts type 4.
        if (!StringUtil.isBlank(from)) {
            switch (from) {
                case "我的关注":
                case "关注":
                    params.put("type", "1");
                    break;
                case "我的访客":
                case "访客":
                    params.put("type", "2");
                    break;
                case "我收到的棒棒糖":
                case "棒棒糖":
                    params.put("type", "3");
                    break;
                case "我的粉丝":
                case "粉丝":
                    params.put("type", "4");
                    break;
                case "我的校友":
                    params.put("type", "6");
                    break;
                default:
                    break;
            }
        }
        // The user whose list is requested is taken from id_2.
        params.put("userId", id_2);
        return apiService.requestMineFocusList(params);

    }

    @Override
    protected void onRefreshSuccess(String data) {
        // The data string is parsed as a JSON array of UserBean and appended to dataList.
        dataList.addAll(JSON.parseArray(data, UserBean.class));
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onRefreshFail(String message) {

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
        switch (event.getFlag()) {
            // Only flag 519 restarts the refresh; other flags are ignored.
            case 519:
                resetRefresh();
                break;
            default:
                break;
        }
    }
}
