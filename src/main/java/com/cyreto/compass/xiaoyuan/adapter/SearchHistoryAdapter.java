/*
 * Lists past search terms, one per row of item_lv_history, writing each bean's name into the bound
 * tvValue field during convert.
 */
package com.cyreto.compass.xiaoyuan.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.cyreto.compass.xiaoyuan.R;
import com.cyreto.compass.xiaoyuan.bean.SearchHistoryBean;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseQuickAdapter;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseViewHolder;

import java.util.List;

/**
 * 搜索页面的历史记录
 */
public class SearchHistoryAdapter extends BaseQuickAdapter<SearchHistoryBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {


    @Bind(R.id.tvValue)
    TextView tvValue;
    @Bind(R.id.ivDelete)
    ImageView ivDelete;

    public SearchHistoryAdapter(@Nullable List<SearchHistoryBean> data) {
        super(R.layout.item_lv_history, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final SearchHistoryBean bean) {
        // Only the text is filled here; ivDelete keeps whatever state the layout gives it.
        mDataManager.setValueToView(tvValue, bean.getName());
    }

    /**
     * The handler body is empty, and convert does not register it, so taps do nothing through this
     * method.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }
}
