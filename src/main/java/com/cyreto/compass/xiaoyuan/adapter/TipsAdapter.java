/*
 * Lists plain strings with the item_lv_tips layout, setting each string as the text of the tvTitle
 * field bound by the binder; onItemClick has no body.
 */
package com.cyreto.compass.xiaoyuan.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.cyreto.compass.xiaoyuan.R;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseQuickAdapter;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseViewHolder;

import java.util.List;

public class TipsAdapter extends BaseQuickAdapter<String,BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {
    @Bind(R.id.tvTitle)
    TextView tvTitle;

    public TipsAdapter(@Nullable List<String> data) {
        super(R.layout.item_lv_tips, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // The string is passed straight to the TextView, so a null item shows as empty text.
        tvTitle.setText(item);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }
}
