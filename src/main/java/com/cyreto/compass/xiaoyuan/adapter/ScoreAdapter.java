/*
 * Renders one points record per row: a title, a signed score and a creation time shown relative to
 * now. convert registers the adapter as its own item-click handler, but that handler is empty.
 */
package com.cyreto.compass.xiaoyuan.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.cyreto.compass.xiaoyuan.R;
import com.cyreto.compass.xiaoyuan.bean.ScoreBean;
import com.cyreto.compass.znzlibray.utils.TimeUtils;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseQuickAdapter;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseViewHolder;

import java.util.List;

/**
 * 积分的适配器
 */
public class ScoreAdapter extends BaseQuickAdapter<ScoreBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {

    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.tvTime)
    TextView tvTime;
    @Bind(R.id.tvScore)
    TextView tvScore;

    public ScoreAdapter(@Nullable List<ScoreBean> data) {
        super(R.layout.item_lv_score, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ScoreBean bean) {
        setOnItemClickListener(this);
        mDataManager.setValueToView(tvTitle, bean.getTitle());
        // The score gets a "+" prefix unless its text already starts with "-", so "-5" stays "-5",
        // "5" becomes "+5" and "0" becomes "+0"; getNum must not return null here.
        if (bean.getNum().startsWith("-")) {
            mDataManager.setValueToView(tvScore, bean.getNum());
        } else {
            mDataManager.setValueToView(tvScore, "+" + bean.getNum());
        }
        // The relative time is computed against the current clock on each bind, so a later rebind
        // of the same record can show a newer age.
        String newTime = TimeUtils.getFriendlyTimeSpanByNow(bean.getCreateTime());
        mDataManager.setValueToView(tvTime,newTime);

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }
}
