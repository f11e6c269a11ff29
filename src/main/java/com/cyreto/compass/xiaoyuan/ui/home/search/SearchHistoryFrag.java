/*
 * Shows the page a search starts from: a list and tags built from the stored history whose type
 * matches the current "SearchType" temp value, plus hot tags fetched from the server. A tap on a
 * history item, history tag or hot tag posts an EventRefresh with flag 520 and the keyword, and
 * SearchCommonAct uses that event to show the results. Flag 521 from the activity makes the
 * fragment reload its history from the database. The delete icon clears the history after the user
 * confirms. Views are bound and the event subscription is registered in onCreateView, and both are
 * released in onDestroyView.
 */
package com.cyreto.compass.xiaoyuan.ui.home.search;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.xiaoyuan.R;
import com.cyreto.compass.xiaoyuan.adapter.SearchHistoryAdapter;
import com.cyreto.compass.xiaoyuan.base.BaseAppFragment;
import com.cyreto.compass.xiaoyuan.bean.DictBean;
import com.cyreto.compass.xiaoyuan.bean.SearchHistoryBean;
import com.cyreto.compass.xiaoyuan.db.DbManagerSearch;
import com.cyreto.compass.xiaoyuan.event.EventRefresh;
import com.cyreto.compass.znzlibray.bean.ZnzTagBean;
import com.cyreto.compass.znzlibray.eventbus.EventManager;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.views.ZnzTagView;
import com.cyreto.compass.znzlibray.views.ios.ActionSheetDialog.UIAlertDialog;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchHistoryFrag extends BaseAppFragment implements BaseQuickAdapter.OnItemClickListener {
    @Bind(R.id.llSearchHistory)
    LinearLayout llSearchHistory;
    @Bind(R.id.rvRecycler)
    RecyclerView rvRecycler;
    @Bind(R.id.tagHistory)
    ZnzTagView tagHistory;
    @Bind(R.id.tagHot)
    ZnzTagView tagHot;
    @Bind(R.id.ivDelete)
    ImageView ivDelete;
    @Bind(R.id.tvNoHistory)
    TextView tvNoHistory;
    private SearchHistoryAdapter adapter;
    /**
     * The adapter is built with this same list object. It is only ever cleared and refilled, never
     * replaced.
     */
    private List<SearchHistoryBean> dataList = new ArrayList<>();
    private DbManagerSearch dbManager;

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.frag_search_history};
    }

    @Override
    protected void initializeVariate() {
        dbManager = DbManagerSearch.getInstance(activity);
        // Clearing first keeps a reload through flag 521 from adding the same entries a second
        // time.
        dataList.clear();
        for (SearchHistoryBean bean : dbManager.queryListFromDB()) {
            // An entry is kept only when its stored type equals the current "SearchType" temp
            // value. For example, with one entry saved under type A and one under type B while
            // "SearchType" is B, only the B entry is listed.
            if (bean.getType().equals(mDataManager.readTempData("SearchType"))) {
                dataList.add(bean);
            }
        }
        // handleHistoryTag writes to tvNoHistory and tagHistory, so this method depends on those
        // views already being bound.
        handleHistoryTag();
    }

    @Override
    protected void initializeNavigation() {

    }

    @Override
    protected void initializeView() {
        tagHistory.setShowSelect(false);
        tagHot.setShowSelect(false);

        adapter = new SearchHistoryAdapter(dataList);
        rvRecycler.setLayoutManager(new LinearLayoutManager(activity));
        rvRecycler.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {

                }
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // SearchCommonAct's onMessageEvent handles flag 520 by filling the box with this
                // name and showing the results, without saving a new history entry.
                EventBus.getDefault().post(new EventRefresh(520, dataList.get(position).getName()));
            }
        });
    }

    private void handleHistoryTag() {
        // With no history, the no-history text is shown and tags left from an earlier load are
        // cleared, for example after the delete dialog has emptied the list.
        if (dataList.isEmpty()) {
            mDataManager.setViewVisibility(tvNoHistory, true);
            tagHistory.clearAll();
        } else {
            mDataManager.setViewVisibility(tvNoHistory, false);
            List<ZnzTagBean> tagBeans = new ArrayList<>();
            ZnzTagBean bean;
            // One tag is made per entry, in dataList order, and it carries only the entry's name
            // as its keyword.
            for (SearchHistoryBean searchHistoryBean : dataList) {
                bean = new ZnzTagBean();
                bean.setKeyword(searchHistoryBean.getName());
                tagBeans.add(bean);
            }
            tagHistory.setClick(true);
            tagHistory.setDataList(tagBeans);
            // The listener is set again on every reload. A tag tap posts flag 520 in the same way
            // as a list tap.
            tagHistory.setOnTagClickListener(new ZnzTagView.OnTagClickListener() {
                @Override
                public void onTagClick(ZnzTagBean tagBean) {
                    EventBus.getDefault().post(new EventRefresh(520, tagBean.getKeyword()));
                }
            });
        }
    }

    @Override
    protected void loadDataFromServer() {
        Map<String, String> params = new HashMap<>();
        params.put("type", "4");
        mModel.request(apiService.requestSystemList(params), new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject responseOriginal) {
                super.onSuccess(responseOriginal);
                // The response's "object" field is parsed as a JSON array of DictBean. Each item
                // becomes a hot tag with the dictionary value as its keyword and its id as the
                // keyword id.
                List<DictBean> dictBeanList = JSON.parseArray(responseOriginal.getString("object"), DictBean.class);
                List<ZnzTagBean> tagBeans = new ArrayList<>();
                ZnzTagBean bean;
                for (DictBean dictBean : dictBeanList) {
                    bean = new ZnzTagBean();
                    bean.setKeyword(dictBean.getValue());
                    bean.setKeywordId(dictBean.getId());
                    tagBeans.add(bean);
                }
                tagHot.setClick(true);
                tagHot.setDataList(tagBeans);
                tagHot.setOnTagClickListener(new ZnzTagView.OnTagClickListener() {
                    @Override
                    public void onTagClick(ZnzTagBean tagBean) {
                        EventBus.getDefault().post(new EventRefresh(520, tagBean.getKeyword()));
                    }
                });
            }

            @Override
            public void onFail(String error) {
                super.onFail(error);
            }
        });


    }
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

        EventBus.getDefault().post(new EventRefresh(520, dataList.get(position).getName()));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);

        // Fills the six @Bind fields through the generated binder, using the view returned by
        // super.onCreateView.
        ButterKnife.bind(this, rootView);
        // 在当前的fragment中注册, 接受消息
        EventManager.register(this);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding and unregistering here pair with the bind and register calls in onCreateView.
        ButterKnife.unbind(this);
        EventManager.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventRefresh event) {
        // Only flag 521 is handled here. The 520 events that this fragment posts itself fall
        // through without effect.
        switch (event.getFlag()) {
            case 521:
                // Reloads the stored entries of the current type and their tags from the database,
                // as at start, then refreshes the list.
                initializeVariate();
                // The adapter is notified after the reload because dataList was refilled in place.
                adapter.notifyDataSetChanged();
                break;
        }
    }

    @OnClick(R.id.ivDelete)
    public void onViewClicked() {
        // Asks for confirmation first, and only the positive button clears anything.
        new UIAlertDialog(activity).builder().setMsg("是否清空历史记录？").setNegativeButton("取消", null)
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The stored rows are deleted, the in-memory list is emptied and the
                        // adapter is refreshed. handleHistoryTag then sees an empty list, shows
                        // the no-history text and clears the tags.
                        dbManager.deleteAll();
                        dataList.clear();
                        adapter.notifyDataSetChanged();
                        handleHistoryTag();
                    }
                })
                .show();
    }
}
