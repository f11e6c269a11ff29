/*
 * Renders a list of users, read from the getFrom* fields of each UserBean, with avatar, nickname,
 * motto, sex icon and a follow button. The follow state lives in the bean's isGz string, which
 * decides the button icon. Clicking the button sends a follow or cancel-follow request through
 * mModel and apiService. On success the callback writes the new state back into the bean and calls
 * notifyDataSetChanged, so convert runs again and redraws the icon from that value. Clicking the
 * avatar opens the user's detail page through AppUtils.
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
import com.cyreto.compass.znzlibray.utils.ZStringUtil;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseQuickAdapter;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseViewHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BangtangAdapter extends BaseAppAdapter<UserBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {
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

    /**
     * The list is passed with the item_lv_bangtang row layout to BaseAppAdapter, which supplies
     * mDataManager, mModel, apiService and mContext.
     */
    public BangtangAdapter(@Nullable List<UserBean> dataList) {
        super(R.layout.item_lv_bangtang, dataList);
    }

    @Override
    protected void convert(BaseViewHolder helper, final UserBean bean) {
        // The adapter registers itself on every bind, but its onItemClick is empty, so clicks are
        // handled only by the per-view listeners set below.
        setOnItemClickListener(this);

        ivImage.loadRoundImage(bean.getFromHeadImg());

        mDataManager.setValueToView(tvName, bean.getFromNickName());
        // The motto is set, then the signature line is hidden when the motto is blank, so no empty
        // line takes space in the row.
        mDataManager.setValueToView(tvSign, bean.getFromMotto());
        mDataManager.setViewVisibility(tvSign, !ZStringUtil.isBlank(bean.getFromMotto()));

        // isGz codes: "0" gives jiaguanzhu, "1" gives yiguanzhu, "2" gives huguan, and blank falls
        // back to jiaguanzhu. Any other non-blank value matches no case, so the icon is not set
        // for that row.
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
        }else {
            ivFocus.setImageResource(R.mipmap.jiaguanzhu);
        }

        // The follow button is hidden when the stored USER_ID equals the entry's fromUserId, so a
        // user never sees a follow button on their own entry.
        if (mDataManager.readTempData("USER_ID").equals((bean.getFromUserId()))) {
            mDataManager.setViewVisibility(ivFocus, false);
        } else {
            mDataManager.setViewVisibility(ivFocus, true);
        }
        // Only "1" selects the znv icon. Blank, null or any other value gives znan.
        if (!ZStringUtil.isBlank(bean.getSex()) && bean.getSex().equals("1")) {
            ivSex.setImageResource(R.mipmap.znv);
        } else {
            ivSex.setImageResource(R.mipmap.znan);
        }

        // A new listener is set on each bind and captures this row's bean, so clicks always act on
        // the user currently shown.
        ivFocus.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // With a blank isGz nothing is sent, even though the icon shows jiaguanzhu in that
                // case.
                if (!ZStringUtil.isBlank(bean.getIsGz())) {
                    Map<String, String> params = new HashMap<>();
                    switch (bean.getIsGz()) {
                        // State "0" sends a follow request for fromUserId.
                        case "0":
                            params.put("toUserId", bean.getFromUserId());
                            mModel.request(apiService.requestFocus(params), new ZnzHttpListener() {
                                @Override
                                public void onSuccess(JSONObject responseOriginal) {
                                    super.onSuccess(responseOriginal);
                                    // The new state comes from the response's isGz rather than
                                    // being set to a fixed value, so the reply decides between "1"
                                    // and "2". The call to super.onSuccess comes before
                                    // responseObject is read.
                                    bean.setIsGz(responseObject.getString("isGz"));
                                    // Redrawing all rows lets convert pick the icon from the
                                    // updated bean.
                                    notifyDataSetChanged();
                                    mDataManager.showToast("关注成功");
                                }

                                @Override
                                public void onFail(String error) {
                                    // On failure the bean keeps its state, so the icon does not
                                    // change.
                                    super.onFail( error);
                                }
                            });
                            break;
                        // States "1" and "2" both send the same cancel request.
                        case "1":
                        case "2":
                            params.put("toUserId", bean.getFromUserId());
                            mModel.request(apiService.requestCancelFocus(params), new ZnzHttpListener() {
                                @Override
                                public void onSuccess(JSONObject responseOriginal) {
                                    super.onSuccess(responseOriginal);
                                    // After a cancel the state is set locally to "0", with no
                                    // value read from the reply.
                                    bean.setIsGz("0");
                                    notifyDataSetChanged();
                                    mDataManager.showToast("取消关注");
                                }

                                @Override
                                public void onFail(String error) {
                                    super.onFail( error);
                                }
                            });
                            break;
                    }
                }
            }
        });

        ivImage.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // Opens the detail page for fromUserId, the same id used for the follow requests.
                AppUtils.getInstance(mContext).gotoUserDetail(bean.getFromUserId());
            }
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }
}
