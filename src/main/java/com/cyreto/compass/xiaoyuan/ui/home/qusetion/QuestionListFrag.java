/*
 * A fragment that shows one page of question or post items in a RecyclerView, configured by the
 * "from" and "values" arguments read in initializeVariate. The base list fragment asks
 * requestCustomeRefreshObservable for the request, then hands the response text to
 * onRefreshSuccess, which parses it into StateBean rows. The value of "from" picks both the
 * adapter and the API call, so the two switches must stay in step. The fragment is registered on
 * the event bus for its whole life and resets its list when an EventRefresh with flag 514 or 257
 * arrives.
 */
package com.cyreto.compass.xiaoyuan.ui.home.qusetion;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.cyreto.compass.xiaoyuan.R;
import com.cyreto.compass.xiaoyuan.adapter.QuestionAdapter;
import com.cyreto.compass.xiaoyuan.adapter.QuestionPeopleAdapter;
import com.cyreto.compass.xiaoyuan.base.BaseAppListFragment;
import com.cyreto.compass.xiaoyuan.bean.StateBean;
import com.cyreto.compass.xiaoyuan.event.EventRefresh;
import com.cyreto.compass.znzlibray.eventbus.EventManager;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;

/**
 * 描述：问题Tab内列表fragment
 */

public class QuestionListFrag extends BaseAppListFragment {
    /**
     * 来源
     */
    private String from;
    /**
     * Request values whose meaning depends on "from": for "我的" it is {type}, for "他人" it is {type,
     * userId}, and for "子曰" it is {sort label}.
     */
    private String[] values;

    /**
     * Puts both arguments in a Bundle so they are restored with the fragment and read back in
     * initializeVariate.
     */
    public static QuestionListFrag newInstance(String from, String[] values) {
        Bundle args = new Bundle();
        args.putString("from", from);
        args.putStringArray("values", values);
        QuestionListFrag fragment = new QuestionListFrag();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.common_list_layout};
    }

    @Override
    protected void initializeVariate() {
        // If there are no arguments, from stays null, and the switches on it in initializeView and
        // requestCustomeRefreshObservable would throw a NullPointerException.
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
        return null;
    }

    @Override
    protected void initializeView() {
        // Adapter choice: "我的" and "他人" share QuestionPeopleAdapter and are told which one they
        // are, "子曰" uses QuestionAdapter, and any other value sets no adapter.
        switch (from) {
            case "我的":
            case "他人":
                adapter = new QuestionPeopleAdapter(dataList);
                ((QuestionPeopleAdapter) adapter).setFrom(from);
                rvRefresh.setAdapter(adapter);
                break;
            case "子曰":
                adapter = new QuestionAdapter(dataList);
                rvRefresh.setAdapter(adapter);
                break;
            default:
                break;

        }
    }

    @Override
    protected void loadDataFromServer() {

    }

    @Override
    protected Observable<ResponseBody> requestCustomeRefreshObservable() {
        // Entries are added to the shared params map, so a key set here overwrites the value for
        // that key.
        params.put("bigType", "2");
        Observable<ResponseBody> observable;
        switch (from) {
            case "我的":
                // values[0] is the list type from QuestionTabFrag: "1", "2" or "3".
                params.put("type", values[0]);  //1.我的回答 2.我的提问
                observable = apiService.requestQuestionList(params);
                break;
            case "他人":
                // QuestionTabFrag builds these values as {type, userId}, so the user id is at
                // index 1 and the type at index 0.
                params.put("userId", values[1]);
                params.put("type", values[0]); //1.ta的回答 2.ta的提问
                observable = apiService.requestQuestionList(params);
                break;
            case "子曰":
                params.put("type", "3");
                String sortValue = values[0];
                // The sort label becomes the order code, for example "热度" gives order "2". Any
                // other label adds no order key.
                switch (sortValue) {
                    case "时间":
                        params.put("order", "1");  //1.时间 2.热度
                        break;
                    case "热度":
                        params.put("order", "2");  //1.时间 2.热度
                        break;
                    default:
                        break;
                }
                observable = apiService.requestDongtaiList(params);
                break;
            default:
                // For an unknown source, only bigType is sent.
                observable = apiService.requestDongtaiList(params);
                break;
        }

        return observable;
    }

    @Override
    protected void onRefreshSuccess(String response) {
        // Parses the JSON array into StateBean items and adds them to the end of dataList; nothing
        // is cleared here.
        dataList.addAll(JSON.parseArray(response, StateBean.class));
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onRefreshFail(String response) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here and unregistering in onDestroy limits event delivery to the fragment's
        // lifetime.
        EventManager.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventManager.unregister(this);
    }

    /**
     * event事件处理
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventRefresh event) {
        // QuestionTabFrag posts flag 514 after a question is published. Every QuestionListFrag
        // still registered receives it, so all open tabs reset.
        if (event.getFlag() == 514) {
            resetRefresh();
        }
        if (event.getFlag() == 257) {
            resetRefresh();
        }

    }
}
