/*
 * Lists schools by name in a popup, one text row per SchoolBean, using the item_lv_pop_school
 * layout.
 */
package com.cyreto.compass.xiaoyuan.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.cyreto.compass.xiaoyuan.R;
import com.cyreto.compass.xiaoyuan.bean.SchoolBean;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseQuickAdapter;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseViewHolder;

import java.util.List;

public class PopSchoolAdapter extends BaseQuickAdapter<SchoolBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {
    @Bind(R.id.tvTitle)
    TextView tvTitle;

    public PopSchoolAdapter(@Nullable List data) {
        super(R.layout.item_lv_pop_school, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SchoolBean item) {
        // Writes the school name into the tvTitle field that the view binder sets, not into a view
        // looked up through the holder.
        mDataManager.setValueToView(tvTitle, item.getSchoolName());
    }

    /**
     * convert never registers this adapter as a listener and this body is empty, so this class
     * adds no row click handling.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }
}
