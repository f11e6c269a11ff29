/*
 * Lists DictBean options as rows with the item's value as text and an icon that marks whether the
 * option is checked. convert reads isChecked to pick between two icons. The adapter has no
 * selection logic of its own, and onItemClick is empty, so the flag must already be set on an item
 * before a refresh shows it.
 */
package com.cyreto.compass.xiaoyuan.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.cyreto.compass.xiaoyuan.R;
import com.cyreto.compass.xiaoyuan.bean.DictBean;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseQuickAdapter;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseViewHolder;

import java.util.List;

public class JubaoAdapter extends BaseQuickAdapter<DictBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.cb)
    CheckBox cb;
    @Bind(R.id.ivImage)
    ImageView ivImage;

    public JubaoAdapter(@Nullable List data) {
        super(R.layout.item_lv_jubao, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DictBean item) {
        mDataManager.setValueToView(tvTitle, item.getValue());
        // Selection is shown only by swapping the image resource between the checked and unchecked
        // icons.
        if (item.isChecked()) {
            ivImage.setImageResource(R.mipmap.xuanzhong);
        } else {
            ivImage.setImageResource(R.mipmap.tuoyuanxing);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }
}
