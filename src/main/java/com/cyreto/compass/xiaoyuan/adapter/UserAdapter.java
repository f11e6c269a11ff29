/*
 * Shows a list of UserBean rows, each with an avatar, nickname, motto, sex icon and follow button.
 * convert fills the adapter's bound view fields for one bean and installs click listeners that
 * hold on to that bean. A follow change goes through mModel.request. On success it updates the
 * bean's isGz, redraws the list with notifyDataSetChanged and posts an EventRefresh on the default
 * EventBus. Tapping the row or the avatar opens the user's detail page through AppUtils.
 */
package com.cyreto.compass.xiaoyuan.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.xiaoyuan.R;
import com.cyreto.compass.xiaoyuan.base.BaseAppAdapter;
import com.cyreto.compass.xiaoyuan.bean.UserBean;
import com.cyreto.compass.xiaoyuan.event.EventRefresh;
import com.cyreto.compass.xiaoyuan.utils.AppUtils;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseQuickAdapter;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseViewHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class UserAdapter extends BaseAppAdapter<UserBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {

    /**
     * The list goes straight to the base adapter together with the item_lv_bangtang row layout.
     */
    public UserAdapter(@Nullable List data) {
        super(R.layout.item_lv_bangtang, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final UserBean bean) {
        // Registers this adapter as the row click handler each time a row is bound, so row taps
        // reach onItemClick below.
        setOnItemClickListener(this);
        ivImage.loadRoundImage(bean.getHeadImg());
        mDataManager.setValueToView(tvName, bean.getNickName());
        mDataManager.setValueToView(tvSign, bean.getMotto());
        mDataManager.setViewVisibility(tvSign, !ZStringUtil.isBlank(bean.getMotto()));

        // Only a sex value of exactly "1" gets the znv icon. Null, blank or any other value gets
        // znan, so both "0" and "" show znan.
        if (ZStringUtil.isBlank(bean.getSex()) || !bean.getSex().equals("1")) {
            ivSex.setImageResource(R.mipmap.znan);
        } else {
            ivSex.setImageResource(R.mipmap.znv);
        }

        // The listener keeps the final bean, so a tap acts on the bean bound to this row at that
        // moment. A blank isGz, or any value other than "0", "1" or "2", makes the tap do nothing.
        ivFocus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ZStringUtil.isBlank(bean.getIsGz())) {
                    Map<String, String> params = new HashMap<>();
                    switch (bean.getIsGz()) {
                        case "0":
                            //关注用户
                            params.put("toUserId", bean.getUserId());
                            mModel.request(apiService.requestFocus(params), new ZnzHttpListener() {
                                @Override
                                public void onSuccess(JSONObject responseOriginal) {
                                    super.onSuccess(responseOriginal);
                                    // The new isGz is read from the response instead of being set
                                    // locally. The icon switch below then draws whatever state it
                                    // holds. notifyDataSetChanged rebinds the rows so the new icon
                                    // appears, and event 519 goes out to bus subscribers. If the
                                    // request fails, the bean is left unchanged.
                                    bean.setIsGz(responseObject.getString("isGz"));
                                    notifyDataSetChanged();

                                    mDataManager.showToast("关注成功");

                                    EventBus.getDefault().post(new EventRefresh(519));
                                }

                                @Override
                                public void onFail(String errMsg) {
                                    super.onFail(errMsg);
                                }
                            });
                            break;
                        case "1":
                        case "2":
                            //取消关注
                            params.put("toUserId", bean.getUserId());
                            // Both "1" and "2" send the cancel request. On success isGz is reset
                            // locally to "0", so after the rebind the icon returns to jiaguanzhu.
                            mModel.request(apiService.requestCancelFocus(params), new ZnzHttpListener() {
                                @Override
                                public void onSuccess(JSONObject responseOriginal) {
                                    super.onSuccess(responseOriginal);
                                    bean.setIsGz("0");
                                    notifyDataSetChanged();

                                    mDataManager.showToast("取消关注");

                                    EventBus.getDefault().post(new EventRefresh(519));

                                }

                                @Override
                                public void onFail(String errMsg) {
                                    super.onFail(errMsg);
                                }
                            });
                            break;
                    }
                }
            }
        });

        // The follow button is hidden on the row whose userId equals the USER_ID stored in
        // mDataManager temp data, and shown on every other row.
        if (mDataManager.readTempData("USER_ID").equals(bean.getUserId())) {
            mDataManager.setViewVisibility(ivFocus, false);
        } else {
            mDataManager.setViewVisibility(ivFocus, true);
        }

        // Maps isGz to the button icon: "0" and blank show jiaguanzhu, "1" shows yiguanzhu and "2"
        // shows huguan. Any other value leaves the image as it already was.
        if (!ZStringUtil.isBlank(bean.getIsGz())) {
            switch (bean.getIsGz()) {
                case "0":
                    ivFocus.setImageResource(R.mipmap.jiaguanzhu);
                    break;
                case "1":
                    ivFocus.setImageResource(R.mipmap.yiguanzhu);
                    break;
                case "2":
                    ivFocus.setImageResource(R.mipmap.huguan);
                    break;
            }
        } else {
            ivFocus.setImageResource(R.mipmap.jiaguanzhu);
        }

        ivImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.getInstance(mContext).gotoUserDetail(bean.getUserId());
            }
        });

    }

    /**
     * A row tap opens the same user detail page as an avatar tap, using the bean at the tapped
     * position.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        UserBean bean = getItem(position);
        AppUtils.getInstance(mContext).gotoUserDetail(bean.getUserId());
    }

    /**
     * These fields are filled by UserAdapter$$ViewBinder, and convert writes into them directly
     * rather than through the helper.
     */
    @Bind(R.id.ivImage)
    HttpImageView ivImage;
    @Bind(R.id.tvStatus)
    TextView tvStatus;
    @Bind(R.id.tvName)
    TextView tvName;
    @Bind(R.id.tvSign)
    TextView tvSign;
    @Bind(R.id.ivFocus)
    ImageView ivFocus;
    @Bind(R.id.ivSex)
    ImageView ivSex;
}
