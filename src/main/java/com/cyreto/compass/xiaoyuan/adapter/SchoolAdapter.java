/*
 * Shows one school name per row of item_lv_school, written into the bound tvTitle field during
 * convert.
 */
package com.cyreto.compass.xiaoyuan.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.cyreto.compass.xiaoyuan.R;
import com.cyreto.compass.xiaoyuan.bean.SchoolBean;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseQuickAdapter;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseViewHolder;

import java.util.List;

/**
 * 学校列表的适配器
 */
public class SchoolAdapter extends BaseQuickAdapter<SchoolBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener{

    @Bind(R.id.tvTitle)
    TextView tvTitle;

    public SchoolAdapter(@Nullable List<SchoolBean> data) {
        super(R.layout.item_lv_school, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SchoolBean bean) {
        mDataManager.setValueToView(tvTitle, bean.getSchoolName());
    }

    /**
     * The body is empty, and convert registers no item-click listener in this class, so row taps
     * have no effect here.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }
}
