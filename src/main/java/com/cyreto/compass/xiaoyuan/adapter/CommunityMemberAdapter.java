/*
 * Fills each grid cell for a list of UserBean by writing into the adapter's bound fields from
 * convert, picking either a fixed action icon or a member avatar. A member cell loads the head
 * image and shows the nickname. It shows the ivType badge only when isCreater is exactly "1";
 * action cells hide both the name and the badge. When the from value equals "聊天设置", tapping the
 * avatar opens the user detail for that item's userId. Item clicks routed to onItemClick are
 * ignored.
 */
package com.cyreto.compass.xiaoyuan.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.cyreto.compass.xiaoyuan.R;
import com.cyreto.compass.xiaoyuan.bean.UserBean;
import com.cyreto.compass.xiaoyuan.utils.AppUtils;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseQuickAdapter;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseViewHolder;

import java.util.List;

/**
 * Shows member avatars in a grid. Items with no userId whose nickname is "add" or "delete" are
 * action tiles, not members.
 */
public class CommunityMemberAdapter extends BaseQuickAdapter<UserBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {
    @Bind(R.id.ivImage)
    HttpImageView ivImage;
    @Bind(R.id.tvName)
    TextView tvName;
    @Bind(R.id.ivType)
    ImageView ivType;

    /**
     * The list goes to BaseQuickAdapter with item_lv_community_member as the cell layout; it is a
     * raw List, so its element type is not checked here.
     */
    public CommunityMemberAdapter(@Nullable List data) {
        super(R.layout.item_lv_community_member, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserBean item) {
        // A blank nickname skips the whole method, so nothing on the cell is set for that item.
        if (!ZStringUtil.isBlank(item.getNickName())) {
            // A non-null userId maps to the empty string, so a real member whose nickname happens
            // to be "add" still takes the default branch; only userId null with "add" or "delete"
            // picks an action icon.
            switch (item.getUserId() == null ? item.getNickName() : "") {
                case "add":
                    ivImage.setImageResource(R.mipmap.jiaxiangce);
                    mDataManager.setViewVisibility(ivType, false);
                    mDataManager.setViewVisibility(tvName, false);
                    break;
                case "delete":
                    ivImage.setImageResource(R.mipmap.fenzu7);
                    mDataManager.setViewVisibility(ivType, false);
                    mDataManager.setViewVisibility(tvName, false);
                    break;
                default:
                    ivImage.loadRoundImage(item.getHeadImg());
                    mDataManager.setValueToView(tvName, item.getNickName());
                    mDataManager.setViewVisibility(tvName, true);
                    // The isBlank test runs first so a null isCreater never reaches equals; values
                    // such as "0" or "true" hide the badge.
                    if (!ZStringUtil.isBlank(item.getIsCreater()) && item.getIsCreater().equals("1")) {
                        mDataManager.setViewVisibility(ivType, true);
                    } else {
                        mDataManager.setViewVisibility(ivType, false);
                    }
                    break;
            }
            // isBlank guards equals against a null from; the listener is attached only on this
            // exact literal match.
            if (!ZStringUtil.isBlank(from) && from.equals("聊天设置")) {
                ivImage.setOnClickListener(v -> AppUtils.getInstance(mContext).gotoUserDetail(item.getUserId()));
            }
        }
    }

    /**
     * Empty handler: this adapter takes no action when an item is tapped.
     */
    @Override
    public void onItemClick(BaseQuickAdapter o, View view, int position) {
    }
}
