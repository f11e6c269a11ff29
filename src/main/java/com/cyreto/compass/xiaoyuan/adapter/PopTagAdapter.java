/*
 * Lists tags in a popup and shows each label between hash signs, reusing the school popup row
 * layout.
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

public class PopTagAdapter extends BaseQuickAdapter<TagsBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {
    @Bind(R.id.tvTitle)
    TextView tvTitle;

    public PopTagAdapter(@Nullable List data) {
        super(R.layout.item_lv_pop_school, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TagsBean item) {
        // A label name of sports shows as #sports#. A null name shows as #null#, because string
        // concatenation turns null into that text.
        mDataManager.setValueToView(tvTitle, "#"+item.getLabelName()+"#");
    }

    /**
     * convert never registers this adapter as a listener and this body is empty, so a tap on a tag
     * row does nothing here.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }
}
