/*
 * Binds a list of `StateBean` items to `item_lv_wall` rows without putting any item data into the
 * views. Each `convert` call only registers the adapter as its own item-click listener. That
 * listener is empty, so tapping a row has no effect.
 */
package com.cyreto.compass.xiaoyuan.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.cyreto.compass.xiaoyuan.R;
import com.cyreto.compass.xiaoyuan.bean.StateBean;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseQuickAdapter;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseViewHolder;

import java.util.List;

public class WallAdapter extends BaseQuickAdapter<StateBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {
  

    public WallAdapter(@Nullable final List dataList) {
        super(R.layout.item_lv_wall, dataList);
    }

    @Override
    protected void convert(final BaseViewHolder helper, StateBean item) {
        setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }
}
