/*
 * Lists TagsBean items using the item_lv_tags layout and writes each tag's label name into the
 * title view through the inherited data manager; onItemClick has no body.
 */
package com.cyreto.compass.xiaoyuan.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.cyreto.compass.xiaoyuan.R;
import com.cyreto.compass.xiaoyuan.bean.TagsBean;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseQuickAdapter;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseViewHolder;

import java.util.List;

public class TagsAdapter extends BaseQuickAdapter<TagsBean,BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {
    @Bind(R.id.tvTitle)
    TextView tvTitle;

    public TagsAdapter(@Nullable List<TagsBean> data) {
        super(R.layout.item_lv_tags, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TagsBean item) {
        // tvTitle is the adapter-level field set by the binder, not a view fetched through helper.
        mDataManager.setValueToView(tvTitle,item.getLabelName());
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }
}
