/*
 * Shows DictBean labels as toggleable chips. convert styles a chip with a green border and white
 * text when isChecked is true, and with a gray border and normal text otherwise. onItemClick flips
 * the tapped item's flag and redraws the whole list so the new style appears. Selection state
 * lives in the DictBean items themselves.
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

public class InterestAdapter extends BaseQuickAdapter<DictBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {
    @Bind(R.id.tvTitle)
    TextView tvTitle;

    public InterestAdapter(@Nullable List data) {
        super(R.layout.item_lv_interest, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DictBean item) {
        // The click listener is registered during bind, so taps toggle items only after rows have
        // been bound.
        setOnItemClickListener(this);
        if (item.isChecked()) {
            tvTitle.setTextColor(mDataManager.getColor(R.color.white));
            tvTitle.setBackgroundResource(R.drawable.bg_border_green_33);
        } else {
            tvTitle.setTextColor(mDataManager.getColor(R.color.text_color));
            tvTitle.setBackgroundResource(R.drawable.bg_border_gray_33);
        }
        mDataManager.setValueToView(tvTitle, item.getLabelName());
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        DictBean item = getItem(position);
        // Several items can be checked at once; a tap changes only the tapped item and leaves the
        // others as they are.
        item.setChecked(!item.isChecked());
        notifyDataSetChanged();
    }
}
