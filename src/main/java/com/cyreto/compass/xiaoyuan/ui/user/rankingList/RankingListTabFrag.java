/*
 * One tab of the ranking list. newInstance stores the tab label under "from", and
 * initializeVariate copies it into the inherited from field. Each list request then maps that
 * label to the type parameter of requestRankingList. Results are appended as RankingListBean rows,
 * which RankingListAdapter shows.
 */
package com.cyreto.compass.xiaoyuan.ui.user.rankingList;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.cyreto.compass.xiaoyuan.R;
import com.cyreto.compass.xiaoyuan.adapter.RankingListAdapter;
import com.cyreto.compass.xiaoyuan.base.BaseAppListFragment;
import com.cyreto.compass.xiaoyuan.bean.RankingListBean;

import okhttp3.ResponseBody;

import rx.Observable;

/**
 * 棒棒糖排行榜: "总榜" (type 1) or "月榜" (type 2).
 */
public class RankingListTabFrag extends BaseAppListFragment<RankingListBean> {

    public static RankingListTabFrag newInstance(String from) {
        Bundle bundle = new Bundle();
        bundle.putString("from", from);
        RankingListTabFrag fragment = new RankingListTabFrag();
        // Unlike a constructor value, arguments survive the system recreating the fragment.
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.common_list_layout};
    }

    @Override
    protected void initializeVariate() {
        // Without arguments, from is left untouched.
        if (getArguments() != null) {
            from = getArguments().getString("from");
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
        adapter = new RankingListAdapter(dataList);
        rvRefresh.setAdapter(adapter);
    }

    @Override
    protected void loadDataFromServer() {
    }

    @Override
    protected Observable<ResponseBody> requestCustomeRefreshObservable() {
        // Only the exact label "月榜" selects type 2, and any other label, or null, gives type 1.
        // For example, newInstance("总榜") sends type=1.
        params.put("type", "月榜".equals(from) ? "2" : "1");
        return apiService.requestRankingList(params);
    }

    @Override
    protected void onRefreshSuccess(String response) {
        dataList.addAll(JSON.parseArray(response, RankingListBean.class));
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onRefreshFail(String error) {
    }
}
