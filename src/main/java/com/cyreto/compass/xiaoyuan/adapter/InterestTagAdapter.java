/*
 * Displays DictBean target names as tags, using a pressed style with white text when isChecked is
 * true and a normal deep-gray style otherwise. The adapter never registers itself as a click
 * listener and its onItemClick is empty, so it only reads the checked flag and never changes it.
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

public class InterestTagAdapter extends BaseQuickAdapter<DictBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {
    @Bind(R.id.tvTitle)
    TextView tvTitle;

    public InterestTagAdapter(@Nullable List data) {
        super(R.layout.item_lv_interest_tag, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DictBean item) {
        // Both branches set the text color and the background, so each bind fully replaces the
        // previous tag style.
        if (item.isChecked()) {
            tvTitle.setTextColor(mDataManager.getColor(R.color.white));
            tvTitle.setBackgroundResource(R.drawable.bg_bottle_pressed);
        } else {
            tvTitle.setTextColor(mDataManager.getColor(R.color.text_gray_deep));
            tvTitle.setBackgroundResource(R.drawable.bg_bottle_normal);
        }
        mDataManager.setValueToView(tvTitle, item.getTargetName());
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }
}
