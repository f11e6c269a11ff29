package com.cyreto.compass.xiaoyuan.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.cyreto.compass.xiaoyuan.R;
import com.cyreto.compass.xiaoyuan.bean.ApplyBean;
import com.cyreto.compass.xiaoyuan.utils.AppUtils;
import com.cyreto.compass.znzlibray.utils.TimeUtils;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseQuickAdapter;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseViewHolder;

import java.util.List;

/**
 * 校园-消息-申请
 */

public class MsgApplyAdapter extends BaseQuickAdapter<ApplyBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {
    /**
     * These views come from item_lv_apply through the matching ViewBinder, so each id must exist
     * in that layout.
     */
    @Bind(R.id.ivImage)
    HttpImageView ivImage;
    @Bind(R.id.tvName)
    TextView tvName;
    @Bind(R.id.tvType)
    TextView tvType;
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.tvTime)
    TextView tvTime;
    @Bind(R.id.tvReject)
    TextView tvReject;
    @Bind(R.id.tvAgree)
    TextView tvAgree;
    @Bind(R.id.tvStatus)
    TextView tvStatus;
    @Bind(R.id.ivSex)
    ImageView ivSex;

    public MsgApplyAdapter(@Nullable List<ApplyBean> data) {
        super(R.layout.item_lv_apply, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final ApplyBean bean) {
        setOnItemClickListener(this);
        helper.addOnClickListener(R.id.tvReject);
        helper.addOnClickListener(R.id.tvAgree);
        // Only "1" shows znv; a null, blank or other value shows znan.
        if (!ZStringUtil.isBlank(bean.getSex()) && bean.getSex().equals("1")) {
            ivSex.setImageResource(R.mipmap.znv);
        } else {
            ivSex.setImageResource(R.mipmap.znan);
        }
        mDataManager.setValueToView(tvName, bean.getNickName());
        mDataManager.setValueToView(tvTitle, bean.getCircleName());
        ivImage.loadRoundImage(bean.getHeadImg());
        mDataManager.setValueToView(tvTime, TimeUtils.getFriendlyTimeSpanByNow(bean.getCreateTime()));
        // A null getType() or getStatus() is switched on as "", as a switch on a null String throws
        // NullPointerException. For types "1" and "2" this rewrites the tvName text set above with
        // the nickname plus a gray suffix, so it must stay after that call. Other types keep the
        // plain nickname.
        switch (bean.getType() == null ? "" : bean.getType()) {
            case "1"://申请加入
                mDataManager.setTextViewColor(tvName, bean.getNickName(), mDataManager.getColor(R.color.text_color), " 申请加入", mDataManager.getColor(R.color.text_gray));
                break;
            case "2"://邀请加入
                mDataManager.setTextViewColor(tvName, bean.getNickName(), mDataManager.getColor(R.color.text_color), " 邀请您加入", mDataManager.getColor(R.color.text_gray));
                break;
            default:
                break;
        }
        // Only pending ("0") shows the reject and agree buttons registered above. Every other
        // status hides them and shows tvStatus, and the default branch clears its text, so tvStatus
        // shows nothing left from an earlier item.
        switch (bean.getStatus() == null ? "" : bean.getStatus()) {
            case "0"://待处理
                mDataManager.setViewVisibility(tvReject, true);
                mDataManager.setViewVisibility(tvAgree, true);
                mDataManager.setViewVisibility(tvStatus, false);
                break;
            case "1"://已同意
                mDataManager.setViewVisibility(tvReject, false);
                mDataManager.setViewVisibility(tvAgree, false);
                mDataManager.setViewVisibility(tvStatus, true);
                mDataManager.setValueToView(tvStatus, "已同意");
                break;
            case "2"://未同意
                mDataManager.setViewVisibility(tvReject, false);
                mDataManager.setViewVisibility(tvAgree, false);
                mDataManager.setViewVisibility(tvStatus, true);
                mDataManager.setValueToView(tvStatus, "未同意");
                break;
            default:
                mDataManager.setViewVisibility(tvReject, false);
                mDataManager.setViewVisibility(tvAgree, false);
                mDataManager.setViewVisibility(tvStatus, true);
                mDataManager.setValueToView(tvStatus, "");
                break;
        }
        // An avatar tap opens the applicant's profile, while row taps do nothing.
        ivImage.setOnClickListener(view -> AppUtils.getInstance(mContext).gotoUserDetail(bean.getUserId()));
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }
}
