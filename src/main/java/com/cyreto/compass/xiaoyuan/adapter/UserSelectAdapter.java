/*
 * Shows a selectable list of UserBean rows in the item_lv_apply_friend layout. For each row,
 * convert sets the avatar, nickname and motto, marks the choose icon from the bean's checked flag
 * and picks the sex icon. It writes into views bound by UserSelectAdapter$$ViewBinder. Nothing
 * here changes the checked flag, so the selection lives in the beans.
 */
package com.cyreto.compass.xiaoyuan.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.cyreto.compass.xiaoyuan.R;
import com.cyreto.compass.xiaoyuan.bean.UserBean;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseQuickAdapter;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseViewHolder;

import java.util.List;

public class UserSelectAdapter extends BaseQuickAdapter<UserBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {

    public UserSelectAdapter(@Nullable List data) {
        super(R.layout.item_lv_apply_friend, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final UserBean bean) {
        ivImage.loadRoundImage(bean.getHeadImg());
        mDataManager.setValueToView(tvName, bean.getNickName());
        mDataManager.setValueToView(tvSign, bean.getMotto());
        mDataManager.setViewVisibility(tvSign, !ZStringUtil.isBlank(bean.getMotto()));

        // Checked beans show xuanze and unchecked ones show tuoyuanxing. The icon changes only
        // when the row is bound again.
        if (bean.isChecked()) {
            ivChoose.setImageResource(R.mipmap.xuanze);
        } else {
            ivChoose.setImageResource(R.mipmap.tuoyuanxing);
        }

        // Only sex "1" shows znv; null, blank or any other value shows znan.
        if (ZStringUtil.isBlank(bean.getSex()) || !bean.getSex().equals("1")) {
            ivSex.setImageResource(R.mipmap.znan);
        } else {
            ivSex.setImageResource(R.mipmap.znv);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Bind(R.id.ivChoose)
    ImageView ivChoose;
    @Bind(R.id.ivImage)
    HttpImageView ivImage;
    @Bind(R.id.tvName)
    TextView tvName;
    @Bind(R.id.tvStatus)
    TextView tvStatus;
    @Bind(R.id.tvSign)
    TextView tvSign;
    @Bind(R.id.ivSex)
    ImageView ivSex;
}
