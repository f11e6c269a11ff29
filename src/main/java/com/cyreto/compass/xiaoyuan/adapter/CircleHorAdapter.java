/*
 * Shows each CommunityBean in item_lv_circle_hor only as the bean's circle head image, loaded
 * rounded into ivImage. convert registers the adapter as its own row tap listener, but onItemClick
 * is empty, so taps do nothing.
 */
package com.cyreto.compass.xiaoyuan.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import butterknife.Bind;

import com.cyreto.compass.xiaoyuan.R;
import com.cyreto.compass.xiaoyuan.bean.CommunityBean;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseQuickAdapter;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseViewHolder;

import java.util.List;

public class CircleHorAdapter extends BaseQuickAdapter<CommunityBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {

    @Bind(R.id.ivImage)
    HttpImageView ivImage;

    /**
     * The raw list must hold only CommunityBeans, because convert receives each element as one.
     */
    public CircleHorAdapter(@Nullable List data) {
        super(R.layout.item_lv_circle_hor, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final CommunityBean bean) {
        setOnItemClickListener(this);
        ivImage.loadRoundImage(bean.getCircleHeadImg()); //图片展示
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

}
