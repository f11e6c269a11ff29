/*
 * Shows system messages as rows of item_lv_msg_system, each with a shadowed card, a relative time
 * and a title. Rows whose type is "1", "2" or "5" show a more link. Tapping it opens
 * StateDetailAct for the business id, or, for type "5", MsgDetailAct with the title and content
 * carried in the bundle. Row taps reach an empty handler, so llMore is the row's only navigation.
 */
package com.cyreto.compass.xiaoyuan.adapter;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.cyreto.compass.xiaoyuan.R;
import com.cyreto.compass.xiaoyuan.bean.SysMsgBean;
import com.cyreto.compass.xiaoyuan.ui.home.state.StateDetailAct;
import com.cyreto.compass.xiaoyuan.ui.message.msg.MsgDetailAct;
import com.cyreto.compass.xiaoyuan.utils.AppUtils;
import com.cyreto.compass.znzlibray.utils.TimeUtils;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseQuickAdapter;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseViewHolder;

import java.util.List;

public class MsgSystemAdapter extends BaseQuickAdapter<SysMsgBean, BaseViewHolder>
        implements BaseQuickAdapter.OnItemClickListener {

    @Bind(R.id.llMsg)
    LinearLayout llMsg;
    @Bind(R.id.tvTime)
    TextView tvTime;
    @Bind(R.id.tvContent)
    TextView tvContent;
    @Bind(R.id.llMore)
    LinearLayout llMore;

    public MsgSystemAdapter(@Nullable List<SysMsgBean> data) {
        super(R.layout.item_lv_msg_system, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SysMsgBean item) {
        setOnItemClickListener(this);

        AppUtils.getInstance(mContext).setShadow(llMsg);
        mDataManager.setValueToView(tvTime, TimeUtils.getFriendlyTimeSpanByNow(item.getCreateTime()));
        mDataManager.setValueToView(tvContent, item.getTitle());
        // The visibility set here decides whether the listener below can be reached at all. llMore
        // is shown for types "1", "2" and "5" and hidden for every other type.
        if (item.getType().equals("1") || item.getType().equals("2") ||item.getType().equals("5")) {
            mDataManager.setViewVisibility(llMore, true);
        } else {
            mDataManager.setViewVisibility(llMore, false);
        }

        llMore.setOnClickListener(v->{
            // Any type other than "5" goes to StateDetailAct with getBusinessId under key "id".
            // Since other types hide llMore, only "1" and "2" reach this branch by a tap. Type "5"
            // instead passes the title and content to MsgDetailAct.
            if (ZStringUtil.isBlank(item.getType()) || !item.getType().equals("5")) {
                Bundle bundle = new Bundle();
                bundle.putString("id", item.getBusinessId());
                gotoActivity(StateDetailAct.class, bundle);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("title", item.getTitle());
                bundle.putString("content", item.getContent());
                gotoActivity(MsgDetailAct.class, bundle);
            }
        });
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }
}
