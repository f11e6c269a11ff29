/*
 * Lists NoticeBean notices in item_lv_notice rows. Each row shows the notice name, its content and
 * how long ago it was created. convert writes through mDataManager into the three bound TextView
 * fields. onItemClick has an empty body, and this class never registers itself as the item click
 * listener.
 */
package com.cyreto.compass.xiaoyuan.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.cyreto.compass.xiaoyuan.R;
import com.cyreto.compass.xiaoyuan.bean.NoticeBean;
import com.cyreto.compass.znzlibray.utils.TimeUtils;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseQuickAdapter;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseViewHolder;

import java.util.List;

public class NoticeAdapter extends BaseQuickAdapter<NoticeBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener{

    /**
     * NoticeAdapter$$ViewBinder fills these fields, and convert depends on them being bound.
     */
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.tvContent)
    TextView tvContent;
    @Bind(R.id.tvTime)
    TextView tvTime;


    public NoticeAdapter(@Nullable List data) {
        super(R.layout.item_lv_notice, data);
    }



    @Override
    protected void convert(BaseViewHolder helper, final NoticeBean item) {
        //设置数据到相应控件
        mDataManager.setValueToView(tvTitle, item.getNoticeName());
        mDataManager.setValueToView(tvContent, item.getNoticeContent());
        // The raw createTime goes through TimeUtils.getFriendlyTimeSpanByNow, so the text depends
        // on the current time when the row is drawn, not when the notice was loaded.
        mDataManager.setValueToView(tvTime, TimeUtils.getFriendlyTimeSpanByNow(item.getCreateTime()));

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }
}
