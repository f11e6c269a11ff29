/*
 * Lists UserBean users in item_lv_people_admin rows. Each row shows an avatar, a nickname, a sex
 * icon and a level display, and opens the user's detail page when the card is tapped. It relies on
 * the inherited mDataManager, mContext and appUtils. convert writes one user into the bound fields
 * and attaches a card listener that captures that item. onItemClick is registered as the listener
 * but is empty, so the only navigation is through the card listener.
 */
package com.cyreto.compass.xiaoyuan.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.cyreto.compass.xiaoyuan.R;
import com.cyreto.compass.xiaoyuan.base.BaseAppAdapter;
import com.cyreto.compass.xiaoyuan.bean.UserBean;
import com.cyreto.compass.xiaoyuan.utils.AppUtils;
import com.cyreto.compass.xiaoyuan.view.LeanTextView;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseQuickAdapter;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseViewHolder;

import java.util.List;

public class PeopleAdminAdapter extends BaseAppAdapter<UserBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener{


    /**
     * PeopleAdminAdapter$$ViewBinder fills these six fields, and convert needs all of them bound
     * before it runs.
     */
    @Bind(R.id.ivImage)
    HttpImageView ivImage;
    @Bind(R.id.card)
    CardView card;
    @Bind(R.id.tvName)
    TextView tvName;
    @Bind(R.id.ivLevel)
    ImageView ivLevel;
    @Bind(R.id.tvLevel)
    LeanTextView tvLevel;
    @Bind(R.id.ivSex)
    ImageView ivSex;

    public PeopleAdminAdapter(@Nullable List data) {
        super(R.layout.item_lv_people_admin, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, final UserBean item) {
        setOnItemClickListener(this);
        //设置数据到相应控件
        ivImage.loadRoundImage(item.getHeadImg());
        mDataManager.setValueToView(tvName, item.getNickName());

        // Only a sex value of exactly "1" selects znv. Null, blank or any other value falls back
        // to znan, so "0" and "" both give znan.
        if (ZStringUtil.isBlank(item.getSex()) || (!item.getSex().equals("1"))){
            ivSex.setImageResource(R.mipmap.znan);
        }else {
            ivSex.setImageResource(R.mipmap.znv);
        }
        // appUtils.setUserLevelXie fills the level image and the LeanTextView together from the
        // whole item.
        appUtils.setUserLevelXie(ivLevel, tvLevel, item, true);


        // The lambda captures this item, so each rebind replaces the listener with one for the
        // row's current user id. The user id is passed to the AppUtils instance for mContext.
        card.setOnClickListener(v -> {
            AppUtils.getInstance(mContext).gotoUserDetail(item.getUserId());
        });

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }
}
