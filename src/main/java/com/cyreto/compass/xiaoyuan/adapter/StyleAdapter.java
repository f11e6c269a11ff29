/*
 * Renders DictBean items as a three-column grid of square images, each with a title and a check
 * mark. convert sizes the image and picks the check background from isChecked. An item named "add"
 * is treated as the picker cell, with a placeholder image and no check mark.
 */
package com.cyreto.compass.xiaoyuan.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.cyreto.compass.xiaoyuan.R;
import com.cyreto.compass.xiaoyuan.bean.DictBean;
import com.cyreto.compass.znzlibray.utils.DipUtil;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseQuickAdapter;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseViewHolder;

import java.util.List;

public class StyleAdapter extends BaseQuickAdapter<DictBean,BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {
    @Bind(R.id.ivImage)
    HttpImageView ivImage;
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.tvCb)
    TextView tvCb;

    public StyleAdapter(@Nullable List<DictBean> data) {
        super(R.layout.item_lv_style, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DictBean item) {
        // Four 15dp gaps are removed before the width is split into three columns. On a 1080px
        // screen where 15dp is 45px, this gives (1080-180)/3 = 300px.
        int deviceWidth = mDataManager.getDeviceWidth(mContext)-DipUtil.dip2px(15)*4;
        int width = deviceWidth/3;
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, width);
        ivImage.setLayoutParams(params);
        if (item.isChecked()){
            tvCb.setBackgroundResource(R.mipmap.xuanze);
        }else{
            tvCb.setBackgroundResource(R.mipmap.tuoyuanxing);
        }
        // The name must be non-null, because equals is called on it directly.
        if (item.getName().equals("add")){
            ivImage.setImageResource(R.mipmap.xuanzetupian);
            mDataManager.setValueToView(tvTitle," ");
            mDataManager.setViewVisibility(tvCb,false);
        }else {
            ivImage.loadSquareImage(item.getValue());
            mDataManager.setValueToView(tvTitle,item.getName());
            mDataManager.setViewVisibility(tvCb,true);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

}
