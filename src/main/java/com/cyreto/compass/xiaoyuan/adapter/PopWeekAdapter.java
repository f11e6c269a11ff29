/*
 * Shows weekdays as checkboxes in a popup and keeps each WeekBean's checked flag in step with its
 * box, so the data list itself holds the user's choices. convert shows the bean's saved state,
 * then attaches a listener that writes later toggles back to that bean.
 */
package com.cyreto.compass.xiaoyuan.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import butterknife.Bind;

import com.cyreto.compass.xiaoyuan.R;
import com.cyreto.compass.xiaoyuan.bean.WeekBean;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseQuickAdapter;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseViewHolder;

import java.util.List;

public class PopWeekAdapter extends BaseQuickAdapter<WeekBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {
    @Bind(R.id.cb)
    CheckBox cb;

    public PopWeekAdapter(@Nullable List data) {
        super(R.layout.item_lv_pop_week, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WeekBean item) {
        setOnItemClickListener(this);
        cb.setText(item.getName());
        // The old listener is removed before setChecked, so showing the saved state cannot fire
        // the previous bean's listener and overwrite its flag.
        cb.setOnCheckedChangeListener(null);
        cb.setChecked(item.isChecked());
        // The new listener captures this item, so a tap updates the bean that was just shown.
        cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                item.setChecked(isChecked);
            }
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }
}
