/*
 * Renders UserBean rows for the follow messages list. Each row shows the other user's avatar,
 * nickname, school, relative time, a sex icon and a follow-state icon. The follow state string
 * isGz drives both the icon and what a tap on it does. A tap sends a follow or unfollow request
 * through mModel, updates isGz on the bean on success and redraws the list. Tapping the avatar
 * opens that user's detail page.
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
import com.cyreto.compass.xiaoyuan.utils.AppUtils;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.utils.TimeUtils;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseQuickAdapter;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseViewHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 校园-消息-关注
 */

public class MsgFoucsAdapter extends BaseAppAdapter<UserBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {
    @Bind(R.id.ivImage)
    HttpImageView ivImage;
    @Bind(R.id.tvName)
    TextView tvName;
    @Bind(R.id.tvSchoolName)
    TextView tvSchoolName;
    @Bind(R.id.tvTime)
    TextView tvTime;
    @Bind(R.id.ivFocus)
    ImageView ivFocus;
    @Bind(R.id.ivSex)
    ImageView ivSex;

    /**
     * @param data        数据
     */
    public MsgFoucsAdapter(@Nullable List<UserBean> data) {
        super(R.layout.item_lv_msg_focus, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final UserBean bean) {
        setOnItemClickListener(this);
        mDataManager.setValueToView(tvTime, TimeUtils.getFriendlyTimeSpanByNow(bean.getCreateTime()));
        ivImage.loadRoundImage(bean.getFromUserHeadImg());
        mDataManager.setValueToView(tvName, bean.getFromUserNickName());
        mDataManager.setValueToView(tvSchoolName, bean.getFromUserSchoolName());
        // Sex "1" shows the znv icon; a blank or null value, or any other value, falls back to
        // znan.
        if (!ZStringUtil.isBlank(bean.getSex()) && bean.getSex().equals("1")) {
            ivSex.setImageResource(R.mipmap.znv);
        } else {
            ivSex.setImageResource(R.mipmap.znan);
        }
        // A blank isGz shows the add-follow icon, like "0". A non-blank value outside "0" to "2"
        // sets no image, so the view keeps whatever icon it already had.
        if (!ZStringUtil.isBlank(bean.getIsGz())) {
            switch (bean.getIsGz()) {
                case "0"://未关注
                    ivFocus.setImageResource(R.mipmap.jiaguanzhu);
                    break;
                case "1"://已关注
                    ivFocus.setImageResource(R.mipmap.yiguanzhu);
                    break;
                case "2"://互相关注
                    ivFocus.setImageResource(R.mipmap.huguan);
                    break;
                default:
                    break;
            }
        } else {
            ivFocus.setImageResource(R.mipmap.jiaguanzhu);
        }
        ivFocus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // isGz is read at click time, so the tap acts on the state stored by the last
                // successful request. A blank value sends nothing, even though the icon shows
                // add-follow for blank.
                if (!ZStringUtil.isBlank(bean.getIsGz())) {
                    Map<String, String> params = new HashMap<>();
                    switch (bean.getIsGz()) {
                        case "0"://未关注
                            // toUserId is the row's fromUserId, the same user that the avatar tap
                            // opens.
                            params.put("toUserId", bean.getFromUserId());
                            mModel.request(apiService.requestFocus(params), new ZnzHttpListener() {
                                @Override
                                public void onSuccess(JSONObject responseOriginal) {
                                    super.onSuccess(responseOriginal);
                                    // super.onSuccess runs before responseObject is read. The new
                                    // state is taken from the response's isGz field rather than
                                    // set to a fixed value, so the icon follows whatever the
                                    // server returns.
                                    bean.setIsGz(responseObject.getString("isGz"));
                                    // Redrawing every row runs convert again, which picks the icon
                                    // for the updated isGz.
                                    notifyDataSetChanged();
                                    mDataManager.showToast("关注成功");
                                }

                                @Override
                                public void onFail(String error) {
                                    super.onFail(error);
                                }
                            });
                            break;
                        // Both the followed and the mutual states fall through to the same
                        // unfollow request.
                        case "1"://已关注
                        case "2"://互相关注
                            params.put("toUserId", bean.getFromUserId());
                            mModel.request(apiService.requestCancelFocus(params), new ZnzHttpListener() {
                                @Override
                                public void onSuccess(JSONObject responseOriginal) {
                                    super.onSuccess(responseOriginal);
                                    // After unfollowing, the state is set to "0" locally instead
                                    // of being read from the response.
                                    bean.setIsGz("0");
                                    notifyDataSetChanged();
                                    mDataManager.showToast("取消关注");
                                }

                                @Override
                                public void onFail(String error) {
                                    // A failure only passes on to the listener's default handling;
                                    // isGz and the icon stay unchanged.
                                    super.onFail(error);
                                }
                            });
                            break;
                        default:
                            break;
                    }
                }
            }
        });
        ivImage.setOnClickListener(view -> AppUtils.getInstance(mContext).gotoUserDetail(bean.getFromUserId()));
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }
}
