/*
 * Shows circle notification rows: each SysMsgBean becomes a row with a relative time, the circle's
 * round avatar and a title whose wording depends on the message type. convert fills the bound
 * fields for one item and registers this adapter as the item click listener. onItemClick then
 * opens the circle's detail screen for the tapped item. Titles are built from alternating text and
 * color arguments, so names appear in the normal text color and the linking words in gray.
 */
package com.cyreto.compass.xiaoyuan.adapter;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.cyreto.compass.xiaoyuan.R;
import com.cyreto.compass.xiaoyuan.bean.SysMsgBean;
import com.cyreto.compass.xiaoyuan.ui.find.circle.CommunityDetailAct2;
import com.cyreto.compass.znzlibray.utils.TimeUtils;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseQuickAdapter;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseViewHolder;

import java.util.List;

/**
 * 校园-消息-圈子消息
 */

public class MsgCircleAdapter extends BaseQuickAdapter<SysMsgBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {
    @Bind(R.id.tvTime)
    TextView tvTime;
    @Bind(R.id.ivImage)
    HttpImageView ivImage;
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.tvDetail)
    TextView tvDetail;

    public MsgCircleAdapter(@Nullable List<SysMsgBean> data) {
        super(R.layout.item_lv_msg_circle, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final SysMsgBean bean) {
        // This runs on every convert and sets the same listener again; it must be in place before
        // onItemClick can open the detail screen.
        setOnItemClickListener(this);
        // The creation time is shown as a span relative to now, so the text depends on when the
        // row is drawn.
        mDataManager.setValueToView(tvTime, TimeUtils.getFriendlyTimeSpanByNow(bean.getCreateTime()));
        ivImage.loadRoundImage(bean.getCircleHeadImg());
        // Types 1, 3, 4 and 6 use four segments (circle name, 的, nickname, action text), types 2,
        // 5 and 8 use two (circle name, action text), and type 7 uses three (nickname, 加入, circle
        // name). For example, type 6 with circle A and user B reads A的B退出了圈子~.
        switch (bean.getType()) {
            case "1"://上传文件
                mDataManager.setTextViewColor(tvTitle, bean.getCircleName(), mDataManager.getColor(R.color.text_color), "的", mDataManager.getColor(R.color.text_gray), bean.getNickName(), mDataManager.getColor(R.color.text_color), "上传了一份新文件哦~", mDataManager.getColor(R.color.text_gray));
                break;
            case "2"://发表公告
                mDataManager.setTextViewColor(tvTitle, bean.getCircleName(), mDataManager.getColor(R.color.text_color), "发表了新的公告哦~", mDataManager.getColor(R.color.text_gray));
                break;
            case "3"://发表动态
                mDataManager.setTextViewColor(tvTitle, bean.getCircleName(), mDataManager.getColor(R.color.text_color), "的", mDataManager.getColor(R.color.text_gray), bean.getNickName(), mDataManager.getColor(R.color.text_color), "发表了新的社团动态哦~", mDataManager.getColor(R.color.text_gray));
                break;
            case "4"://上传图片
                mDataManager.setTextViewColor(tvTitle, bean.getCircleName(), mDataManager.getColor(R.color.text_color), "的", mDataManager.getColor(R.color.text_gray), bean.getNickName(), mDataManager.getColor(R.color.text_color), "上传了新的照片，一起来看看吧~", mDataManager.getColor(R.color.text_gray));
                break;
            case "5"://申请加入
                mDataManager.setTextViewColor(tvTitle, bean.getCircleName(), mDataManager.getColor(R.color.text_color), "有人申请加入~", mDataManager.getColor(R.color.text_gray));
                break;
            case "6"://退出圈子
                mDataManager.setTextViewColor(tvTitle, bean.getCircleName(), mDataManager.getColor(R.color.text_color), "的", mDataManager.getColor(R.color.text_gray), bean.getNickName(), mDataManager.getColor(R.color.text_color), "退出了圈子~", mDataManager.getColor(R.color.text_gray));
                break;
            case "7"://加入圈子
                mDataManager.setTextViewColor(tvTitle, bean.getNickName(), mDataManager.getColor(R.color.text_color), "加入", mDataManager.getColor(R.color.text_gray), bean.getCircleName(), mDataManager.getColor(R.color.text_color));
                break;
            case "8"://邀请加入
                mDataManager.setTextViewColor(tvTitle, bean.getCircleName(), mDataManager.getColor(R.color.text_color), "邀请您加入", mDataManager.getColor(R.color.text_gray));
                break;
            default:
                // Unknown types clear the title, so a reused row does not keep text from its
                // previous item.
                tvTitle.setText("");
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The item is read from the adapter's data at the tapped position, and its circle id is
        // passed to the detail screen in the Bundle under the key "id".
        SysMsgBean bean = getItem(position);
        Bundle bundle = new Bundle();
        bundle.putString("id", bean.getCircleId());
        gotoActivity(CommunityDetailAct2.class, bundle);
    }
}
