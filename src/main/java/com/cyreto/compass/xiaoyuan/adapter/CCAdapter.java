/*
 * Shows CCBean items in the item_lv_cc layout. Each row gets the bean's title, a shadow applied to
 * its container by AppUtils, and a round image loaded from one fixed remote address, so every row
 * shows the same picture. The adapter registers itself as the item click listener, but onItemClick
 * has an empty body, so row taps have no effect.
 */
package com.cyreto.compass.xiaoyuan.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.cyreto.compass.xiaoyuan.R;
import com.cyreto.compass.xiaoyuan.bean.CCBean;
import com.cyreto.compass.xiaoyuan.utils.AppUtils;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseQuickAdapter;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseViewHolder;

import java.util.List;

public class CCAdapter extends BaseQuickAdapter<CCBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {

    @Bind(R.id.ivImage)
    HttpImageView ivImage;
    @Bind(R.id.llContainer)
    LinearLayout llContainer;
    @Bind(R.id.tvTitle)
    TextView tvTitle;

    /**
     * The raw list must hold only CCBeans, since convert receives each element as one.
     */
    public CCAdapter(@Nullable List data) {
        super(R.layout.item_lv_cc, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final CCBean bean) {
        setOnItemClickListener(this);
        mDataManager.setValueToView(tvTitle, bean.getTitile());
        AppUtils.getInstance(mContext).setShadow(llContainer);
        // The image address does not depend on bean, so this line shows no per-item picture.
        ivImage.loadRoundImage("https://upload-images.jianshu.io/upload_images/6874403-e28edfe8069b2c7d.jpg?imageMogr2/auto-orient/strip%7CimageView2/2/w/780/format/webp");
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

}
