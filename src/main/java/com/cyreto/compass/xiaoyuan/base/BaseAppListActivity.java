package com.cyreto.compass.xiaoyuan.base;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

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
 * Base of the list screens: the RecyclerView rvCommonRefresh in the SwipeRefreshLayout
 * mSwipeRefreshLayout, pull to refresh, load more and paging by "page"/"limit" in params. The
 * first page is loaded after initializeView unless setNoLoadFirst(true). Each page's "object"
 * array goes to onRefreshSuccess, which appends it to dataList; page 1 clears dataList first.
 * While the list is empty the layout's znzRemind shows the no-data text.
 */
public abstract class BaseAppListActivity<T> extends BaseAppActivity {
    private static final int LIMIT = 10;
    protected List<T> dataList = new ArrayList<>();
    protected BaseQuickAdapter adapter;
    protected RecyclerView rvRefresh;
    protected SwipeRefreshLayout mSwipeRefreshLayout;
    protected Map<String, String> params = new HashMap<>();
    private int page = 1;
    /** Counts reloads: an answer asked for before the latest reload is out of date and dropped. */
    private int reloads;
    private boolean isNoLoadFirst;
    private String noDataDes = "暂无数据";

    /** null means a vertical list. */
    protected abstract RecyclerView.LayoutManager getLayoutManager();

    protected abstract Observable<ResponseBody> requestCustomeRefreshObservable();

    protected abstract void onRefreshSuccess(String response);

    protected abstract void onRefreshFail(String error);

    @Override
    protected void initializeAppBusiness() {
        super.initializeAppBusiness();
        rvRefresh = bindViewById(R.id.rvCommonRefresh);
        mSwipeRefreshLayout = bindViewById(R.id.mSwipeRefreshLayout);
        RecyclerView.LayoutManager layoutManager = getLayoutManager();
        rvRefresh.setLayoutManager(layoutManager == null ? new LinearLayoutManager(this) : layoutManager);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                resetRefresh();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!isNoLoadFirst) {
            resetRefresh();
        }
    }

    protected void setNoLoadFirst(boolean noLoadFirst) {
        isNoLoadFirst = noLoadFirst;
    }

    protected void setNoDataDes(String des) {
        noDataDes = des;
    }

    /** Loads the first page again. */
    protected void resetRefresh() {
        page = 1;
        reloads++;
        requestPage();
    }

    private void requestPage() {
        if (adapter != null && page == 1) {
            adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    page++;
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
                if (asked == 1) {
                    dataList.clear();
                }
                onRefreshSuccess(object == null ? "[]" : responseOriginal.getString("object"));
                if (adapter != null) {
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
        ZnzRemind znzRemind = bindViewById(R.id.znzRemind);
        if (znzRemind != null) {
            znzRemind.setText(noDataDes);
            mDataManager.setViewVisibility(znzRemind, show);
        }
    }
}
