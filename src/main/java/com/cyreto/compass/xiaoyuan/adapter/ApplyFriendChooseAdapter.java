/*
 * Shows a list of UserBean entries as round avatar images, one row per user, using the
 * item_lv_apply_friend_choose layout. Each bind loads the user's head image into ivImage, a field
 * that the companion view binder fills by view id. The adapter registers itself as the item click
 * listener, but its click handler does nothing.
 */
package com.cyreto.compass.xiaoyuan.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import butterknife.Bind;

import com.cyreto.compass.xiaoyuan.R;
import com.cyreto.compass.xiaoyuan.bean.UserBean;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseQuickAdapter;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseViewHolder;

import java.util.List;

/**
 * 申请好友被申请者头像适配器
 */

public class ApplyFriendChooseAdapter extends BaseQuickAdapter<UserBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {
    @Bind(R.id.ivImage)
    HttpImageView ivImage;

    /**
     * The list may be null, as the annotation allows; it is passed unchanged to the base adapter
     * together with the row layout.
     */
    public ApplyFriendChooseAdapter(@Nullable List<UserBean> dataList) {
        super(R.layout.item_lv_apply_friend_choose, dataList);
    }

    @Override
    protected void convert(BaseViewHolder helper, final UserBean bean) {
        // This runs on every bind, so the same listener is set again each time a row is drawn.
        setOnItemClickListener(this);

        // Only getHeadImg is read from the bean; no other field of the user affects the row.
        ivImage.loadRoundImage(bean.getHeadImg());
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }
}
