package com.cyreto.compass.xiaoyuan.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.xiaoyuan.R;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.views.ZnzRemind;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;
import rx.Observable;

/**
 * Fragment twin of BaseAppListActivity: rvCommonRefresh in mSwipeRefreshLayout, pull to refresh,
 * load more, paging by "page"/"limit" in params, the first page loaded once the view is set up.
 * currentAction is 1 for a refresh and 2 for loading more. In isOupeng mode the subclass keeps
 * dataList and the load-more state itself.
 */
public abstract class BaseAppListFragment<T> extends BaseAppFragment {
    private static final int LIMIT = 10;
    protected List<T> dataList = new ArrayList<>();
    protected BaseQuickAdapter adapter;
    protected RecyclerView rvRefresh;
    protected SwipeRefreshLayout mSwipeRefreshLayout;
    protected Map<String, String> params = new HashMap<>();
    protected String id;
    protected int currentAction = 1;
    protected boolean isOupeng;
    protected boolean isLoadSuccess;
    private int page = 1;
    /** Counts reloads: an answer asked for before the latest reload is out of date and dropped. */
    private int reloads;
    private String noDataDes = "暂无数据";

    /** null means a vertical list. */
    protected abstract RecyclerView.LayoutManager getLayoutManager();

    protected abstract Observable<ResponseBody> requestCustomeRefreshObservable();

    protected abstract void onRefreshSuccess(String response);

    protected abstract void onRefreshFail(String error);

    @Override
    protected void initializeAppBusiness() {
        super.initializeAppBusiness();
        rvRefresh = bindViewById(getView(), R.id.rvCommonRefresh);
        mSwipeRefreshLayout = bindViewById(getView(), R.id.mSwipeRefreshLayout);
        RecyclerView.LayoutManager layoutManager = getLayoutManager();
        rvRefresh.setLayoutManager(layoutManager == null ? new LinearLayoutManager(activity) : layoutManager);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                resetRefresh();
            }
        });
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        resetRefresh();
    }

    public void setOupeng(boolean oupeng) {
        isOupeng = oupeng;
    }

    protected void setNoDataDes(String des) {
        noDataDes = des;
    }

    /** Loads the first page again. */
    protected void resetRefresh() {
        page = 1;
        currentAction = 1;
        reloads++;
        requestPage();
    }

    protected void gotoTop() {
        rvRefresh.scrollToPosition(0);
    }

    /** Shows noDataDes in the layout's znzRemind. */
    protected void handleNoData() {
        toggleNoData(true);
    }

    private void requestPage() {
        if (adapter != null && page == 1) {
            adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    page++;
                    currentAction = 2;
                    requestPage();
                }
            });
        }
        // Retrofit reads the map when the request goes out, off the main thread: each request gets its own.
        params = new HashMap<>(params);
        params.put("page", String.valueOf(page));
        params.put("limit", String.valueOf(LIMIT));
        // The page asked for: a load-more may advance page before a reload's answer comes.
        final int asked = page;
        final int reload = reloads;
        mModel.request(requestCustomeRefreshObservable(), new ZnzHttpListener() {
            @Override
            public void onSuccess(JSONObject responseOriginal) {
                super.onSuccess(responseOriginal);
                if (reload != reloads) {
                    return;
                }
                mSwipeRefreshLayout.setRefreshing(false);
                Object object = responseOriginal.get("object");
                int count = object instanceof JSONArray ? ((JSONArray) object).size() : 0;
                if (asked == 1 && !isOupeng) {
                    dataList.clear();
                }
                onRefreshSuccess(object == null ? "[]" : responseOriginal.getString("object"));
                if (adapter != null && !isOupeng) {
                    if (count < LIMIT) {
                        adapter.loadMoreEnd(true);
                    } else {
                        adapter.loadMoreComplete();
                    }
                    toggleNoData(dataList.isEmpty());
                }
            }

            @Override
            public void onFail(String error) {
                super.onFail(error);
                if (reload != reloads) {
                    return;
                }
                mSwipeRefreshLayout.setRefreshing(false);
                if (page > 1) {
                    page--;
                }
                if (adapter != null) {
                    adapter.loadMoreComplete();
                }
                onRefreshFail(error);
            }
        });
    }

    private void toggleNoData(boolean show) {
        ZnzRemind znzRemind = bindViewById(getView(), R.id.znzRemind);
        if (znzRemind != null) {
            znzRemind.setText(noDataDes);
            mDataManager.setViewVisibility(znzRemind, show);
        }
    }
}
