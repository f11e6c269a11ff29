/*
 * Shows DictBean items as selectable rows of item_lv_circle_type. For each item, convert writes
 * the item's value into the title and styles the row from the item's checked flag.
 */
package com.cyreto.compass.xiaoyuan.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.cyreto.compass.xiaoyuan.R;
import com.cyreto.compass.xiaoyuan.bean.DictBean;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseQuickAdapter;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseViewHolder;

import java.util.List;

public class CircleTypeAdapter2 extends BaseQuickAdapter<DictBean,BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {

    @Bind(R.id.checkView)
    View checkView;

    @Bind(R.id.tvTitle)
    TextView tvTitle;

    @Bind(R.id.llContainer)
    LinearLayout llContainer;

    public CircleTypeAdapter2(@Nullable List<DictBean> dataList) {
        super(R.layout.item_lv_circle_type, dataList);
    }

    @Override
    protected void convert(BaseViewHolder helper, DictBean data) {
        mDataManager.setValueToView(tvTitle,data.getValue());
        // Both states come only from isChecked. A checked item shows the check marker on a gray
        // background. An unchecked item hides the marker with INVISIBLE, which keeps its space so
        // the title does not shift, and uses a white background.
        if(data.isChecked()){
            mDataManager.setViewVisibility(checkView,true);
            llContainer.setBackgroundColor(mDataManager.getColor(R.color.background_gray));
        }else {
            checkView.setVisibility(View.INVISIBLE);
            llContainer.setBackgroundColor(mDataManager.getColor(R.color.white));
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }
}
