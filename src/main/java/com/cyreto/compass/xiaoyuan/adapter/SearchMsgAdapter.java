/*
 * Shows search results as rows of avatar, name and an optional sex icon. A row tap opens a
 * different screen depending on the from mode string: a user detail page, a community detail page
 * or a chat. convert uses from to decide the sex icon's visibility, and onItemClick uses it to
 * pick the destination. A tap on the avatar alone always opens user detail by getUserId, while a
 * row tap in "user" mode uses getId.
 */
package com.cyreto.compass.xiaoyuan.adapter;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.cyreto.compass.xiaoyuan.R;
import com.cyreto.compass.xiaoyuan.base.BaseAppAdapter;
import com.cyreto.compass.xiaoyuan.bean.UserBean;
import com.cyreto.compass.xiaoyuan.huanxin.ui.ChatAct;
import com.cyreto.compass.xiaoyuan.ui.find.circle.CommunityDetailAct2;
import com.cyreto.compass.xiaoyuan.utils.AppUtils;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseQuickAdapter;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseViewHolder;

import java.util.List;

/**
 * 搜索页面的搜索结果
 */
public class SearchMsgAdapter extends BaseAppAdapter<UserBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {

    @Bind(R.id.ivImage)
    HttpImageView ivImage;
    @Bind(R.id.ivSex)
    ImageView ivSex;
    @Bind(R.id.tvName)
    TextView tvName;

    public SearchMsgAdapter(@Nullable List<UserBean> data) {
        super(R.layout.item_lv_search_msg, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final UserBean bean) {
        setOnItemClickListener(this);
        ivImage.loadRoundImage(bean.getHeadImg());
        mDataManager.setValueToView(tvName, bean.getName());
        // Only a sex value of exactly "1" selects znv; anything else, including blank, selects
        // znan.
        if (ZStringUtil.isBlank(bean.getSex()) ||
                !bean.getSex().equals("1")) {
            ivSex.setImageResource(R.mipmap.znan);
        } else {
            ivSex.setImageResource(R.mipmap.znv);
        }
        // The sex icon is shown only when from is exactly "user"; a blank from or any other mode
        // hides it.
        if (!ZStringUtil.isBlank(from) && from.equals("user")) {
            mDataManager.setViewVisibility(ivSex, true);
        } else {
            mDataManager.setViewVisibility(ivSex, false);
        }
        ivImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.getInstance(mContext).gotoUserDetail(bean.getUserId());
            }
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        UserBean bean = getItem(position);
        Bundle bundle = new Bundle();
        // from must be non-null when a row is tapped, because a switch on a null String throws
        // NullPointerException; values other than the three cases do nothing.
        switch (from){
            case "user":
                AppUtils.getInstance(mContext).gotoUserDetail(bean.getId());
                break;
            case "group":
                bundle.putString("id",bean.getId());
                gotoActivity(CommunityDetailAct2.class,bundle);
                break;
            case "chat":
                // The chat screen receives the row's id as circleId along with its name and
                // avatar, plus "from" set to "chat".
                bundle.putString("circleId",bean.getId());
                bundle.putString("from","chat");
                bundle.putString("name",bean.getName());
                bundle.putString("headImg",bean.getHeadImg());
                gotoActivity(ChatAct.class,bundle);
                break;
        }
    }
}
