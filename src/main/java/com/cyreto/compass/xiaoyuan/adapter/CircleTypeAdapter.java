/*
 * Lists DictBean items using the item_lv_school row layout. Each row shows only the item's
 * getValue text in tvTitle. The item-click handler has an empty body, so taps on a row change
 * nothing here.
 */
package com.cyreto.compass.xiaoyuan.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.cyreto.compass.xiaoyuan.R;
import com.cyreto.compass.xiaoyuan.bean.DictBean;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseQuickAdapter;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseViewHolder;

import java.util.List;

public class CircleTypeAdapter extends BaseQuickAdapter<DictBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {
    @Bind(R.id.tvTitle)
    TextView tvTitle;

    public CircleTypeAdapter(@Nullable List<DictBean> data) {
        super(R.layout.item_lv_school, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DictBean item) {
        // setValueToView writes the value into the title view.
        mDataManager.setValueToView(tvTitle, item.getValue());
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }
}
