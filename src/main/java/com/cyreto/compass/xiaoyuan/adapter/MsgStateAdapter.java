/*
 * Binds each StateBean of a message list into a row of item_lv_msg_state. A row shows avatar,
 * nickname, relative time, a sex icon, a label for the kind of event, and either the business
 * image or the business text. convert fills the @Bind view fields directly rather than looking
 * views up through the helper, and it registers this adapter as its own item click listener. A row
 * tap opens StateDetailAct for the item's business id, while a tap on the avatar opens the
 * sender's user detail.
 */
package com.cyreto.compass.xiaoyuan.adapter;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.cyreto.compass.xiaoyuan.R;
import com.cyreto.compass.xiaoyuan.bean.StateBean;
import com.cyreto.compass.xiaoyuan.ui.home.state.StateDetailAct;
import com.cyreto.compass.xiaoyuan.utils.AppUtils;
import com.cyreto.compass.znzlibray.utils.TimeUtils;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseQuickAdapter;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseViewHolder;

import java.util.List;

import org.jsoup.helper.StringUtil;

public class MsgStateAdapter extends BaseQuickAdapter<StateBean, BaseViewHolder>
        implements BaseQuickAdapter.OnItemClickListener {


    @Bind(R.id.ivImage)
    HttpImageView ivImage;
    @Bind(R.id.tvName)
    TextView tvName;
    @Bind(R.id.tvContent)
    TextView tvContent;
    @Bind(R.id.tvTime)
    TextView tvTime;
    @Bind(R.id.ivImage1)
    HttpImageView ivImage1;
    @Bind(R.id.tvType)
    TextView tvType;
    @Bind(R.id.tvStateContent)
    TextView tvStateContent;
    @Bind(R.id.ivSex)
    ImageView ivSex;

    public MsgStateAdapter(@Nullable List<StateBean> data) {
        super(R.layout.item_lv_msg_state, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StateBean item) {
        // Runs on every bind and sets this same object as the listener each time, so row taps
        // reach onItemClick below.
        setOnItemClickListener(this);

        ivImage.loadRoundImage(item.getHeadImg());
        ivImage1.loadHttpImage(item.getBusniessImgPath());
        // Exactly one of image and text is visible. A non-blank image path shows ivImage1 and
        // hides tvStateContent; otherwise the business content text is shown instead. The image
        // load above runs in both cases.
        if (!ZStringUtil.isBlank(item.getBusniessImgPath())) {
            mDataManager.setViewVisibility(ivImage1, true);
            mDataManager.setViewVisibility(tvStateContent, false);
        } else {
            mDataManager.setViewVisibility(ivImage1, false);
            mDataManager.setViewVisibility(tvStateContent, true);
            mDataManager.setValueToView(tvStateContent, item.getBusniessContent());
        }

        mDataManager.setValueToView(tvName, item.getNickName());
        mDataManager.setValueToView(tvTime, TimeUtils.getFriendlyTimeSpanByNow(item.getCreateTime()));
        // Only the value "1" selects znv. A blank sex or any other value, such as "0" or "2",
        // selects znan.
        if (ZStringUtil.isBlank(item.getSex()) || !item.getSex().equals("1")) {
            ivSex.setImageResource(R.mipmap.znan);
        } else {
            ivSex.setImageResource(R.mipmap.znv);
        }

        // The blank check keeps the string switch from running on an empty type, and a blank type
        // hides tvContent. Type "1" shows only its label with tvContent hidden. Types "2" to "4"
        // show their label plus item.getContent().
        if (!StringUtil.isBlank(item.getBigType())) {
            switch (item.getBigType()) {
                case "1": {
                    mDataManager.setValueToView(tvType, "给你送了一个棒棒糖");
                    mDataManager.setViewVisibility(tvContent, false);
                }
                break;
                case "2": {
                    mDataManager.setValueToView(tvType, "评论了你");
                    mDataManager.setViewVisibility(tvContent, true);
                    mDataManager.setValueToView(tvContent, item.getContent());
                }
                break;
                case "3": {
                    mDataManager.setValueToView(tvType, "回复了你");
                    mDataManager.setViewVisibility(tvContent, true);
                    mDataManager.setValueToView(tvContent, item.getContent());
                }
                break;
                case "4": {
                    mDataManager.setValueToView(tvType, "回答了问题");
                    mDataManager.setViewVisibility(tvContent, true);
                    mDataManager.setValueToView(tvContent, item.getContent());
                }
                break;
            }
        } else {
            mDataManager.setViewVisibility(tvContent, false);
        }

        // The lambda captures the item of this bind, so an avatar tap passes that item's
        // getFromUserId to gotoUserDetail.
        ivImage.setOnClickListener(v -> {
            AppUtils.getInstance(mContext).gotoUserDetail(item.getFromUserId());
        });
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Looks up the tapped row's bean by position and passes its getBusniessId under key "id"
        // to StateDetailAct.
        StateBean item = getItem(position);
        Bundle bundle = new Bundle();
        bundle.putString("id", item.getBusniessId());
        gotoActivity(StateDetailAct.class, bundle);
    }
}
