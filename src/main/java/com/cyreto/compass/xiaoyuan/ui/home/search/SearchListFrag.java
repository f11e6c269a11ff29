package com.cyreto.compass.xiaoyuan.ui.home.search;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.cyreto.compass.xiaoyuan.R;
import com.cyreto.compass.xiaoyuan.base.BaseAppListFragment;
import com.cyreto.compass.xiaoyuan.event.EventRefresh;
import com.cyreto.compass.znzlibray.eventbus.EventManager;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base of the search result pages: values[0] is the keyword; a new search arrives as flag 520.
 */
public abstract class SearchListFrag<T> extends BaseAppListFragment<T> {
    protected String keyword;

    static <F extends SearchListFrag<?>> F withArgs(F fragment, String from, String[] values) {
        Bundle args = new Bundle();
        args.putString("from", from);
        args.putStringArray("values", values);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.common_list_layout};
    }

    @Override
    protected void initializeVariate() {
        if (getArguments() != null) {
            from = getArguments().getString("from");
            keyword = getArguments().getStringArray("values")[0];
        }
    }

    @Override
    protected void initializeNavigation() {
        setNoDataDes("没有相关信息");
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return null;
    }

    @Override
    protected void loadDataFromServer() {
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventRefresh event) {
        if (event.getFlag() == 520) {
            keyword = event.getValue();
            resetRefresh();
        }
    }
}
