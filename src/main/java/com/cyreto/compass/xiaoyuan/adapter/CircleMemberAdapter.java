/*
 * Lists members of a circle: avatar, display name, motto, a role label, a follow-state icon and a
 * sex icon. The display name is getBeiZhu when that is not blank, else the nickname. Tapping the
 * avatar opens that user's detail page. Tapping the follow icon sends a follow or a cancel-follow
 * request, chosen by the item's current getIsGz value. On success it updates that value on the
 * item and redraws the list. The follow icon is hidden on the row whose user id equals the stored
 * "USER_ID" temp value.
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
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseQuickAdapter;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseViewHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CircleMemberAdapter extends BaseAppAdapter<UserBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {
    @Bind(R.id.ivImage)
    HttpImageView ivImage;
    @Bind(R.id.tvName)
    TextView tvName;
    @Bind(R.id.tvStatus)
    TextView tvStatus;
    @Bind(R.id.tvSign)
    TextView tvSign;
    @Bind(R.id.ivFocus)
    ImageView ivFocus;
    @Bind(R.id.ivSex)
    ImageView ivSex;

    public CircleMemberAdapter(@Nullable List<UserBean> data) {
        super(R.layout.item_lv_user_side, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserBean item) {
        ivImage.loadRoundImage(item.getHeadImg());
        // A non-blank getBeiZhu takes priority over the nickname.
        if (!ZStringUtil.isBlank(item.getBeiZhu())) {
            mDataManager.setValueToView(tvName, item.getBeiZhu());
        } else {
            mDataManager.setValueToView(tvName, item.getNickName());
        }
        mDataManager.setValueToView(tvSign, item.getMotto());
        // The text is always set, but the view is hidden when the motto is blank.
        mDataManager.setViewVisibility(tvSign, !ZStringUtil.isBlank(item.getMotto()));
        // "1" shows the label "创建人" and "2" shows "管理员". "0", a blank value or any other value
        // hides it.
        if (!ZStringUtil.isBlank(item.getIsCreater())) {
            switch (item.getIsCreater()) {
                case "0":
                    mDataManager.setViewVisibility(tvStatus, false);
                    break;
                case "1":
                    mDataManager.setViewVisibility(tvStatus, true);
                    tvStatus.setText("创建人");
                    break;
                case "2":
                    mDataManager.setViewVisibility(tvStatus, true);
                    tvStatus.setText("管理员");
                    break;
                default:
                    mDataManager.setViewVisibility(tvStatus, false);
                    break;
            }
        } else {
            mDataManager.setViewVisibility(tvStatus, false);
        }
        // A blank value or "0" shows jiaguanzhu, "1" shows yiguanzhu and "2" shows huguan. Any
        // other non-blank value sets no icon and leaves what the view already shows.
        if (!ZStringUtil.isBlank(item.getIsGz())) {
            switch (item.getIsGz()) {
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
        // The lambda captures this row's item, so the tap opens the user shown in it.
        ivImage.setOnClickListener(view -> appUtils.gotoUserDetail(item.getUserId()));
        ivFocus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A blank value makes the click do nothing. So does any value other than "0", "1"
                // or "2", since no case matches.
                if (!ZStringUtil.isBlank(item.getIsGz())) {
                    Map<String, String> requestParams = new HashMap<>();
                    switch (item.getIsGz()) {
                        case "0":
                            requestParams.put("toUserId", item.getUserId());
                            mModel.request(apiService.requestFocus(requestParams), new ZnzHttpListener() {
                                @Override
                                public void onSuccess(JSONObject responseOriginal) {
                                    super.onSuccess(responseOriginal);
                                    // The new state comes from the response's "isGz" rather than
                                    // being fixed to "1", so the redraw shows whatever state is
                                    // returned.
                                    item.setIsGz(responseObject.getString("isGz"));
                                    // Rebinding every row is what redraws this row's icon from the
                                    // updated value.
                                    notifyDataSetChanged();
                                    CircleMemberAdapter.this.mDataManager.showToast("关注成功");
                                }

                                @Override
                                public void onFail(String error) {
                                    super.onFail(error);
                                }
                            });
                            break;
                        // Both "1" and "2" cancel the follow. Success resets the item to "0", so
                        // the next tap follows again.
                        case "1":
                        case "2":
                            requestParams.put("toUserId", item.getUserId());
                            mModel.request(apiService.requestCancelFocus(requestParams), new ZnzHttpListener() {
                                @Override
                                public void onSuccess(JSONObject responseOriginal) {
                                    super.onSuccess(responseOriginal);
                                    item.setIsGz("0");
                                    notifyDataSetChanged();
                                    CircleMemberAdapter.this.mDataManager.showToast("取消关注");
                                }

                                @Override
                                public void onFail(String error) {
                                    super.onFail(error);
                                }
                            });
                            break;
                    }
                }
            }
        });
        // The current user's own row gets no follow icon. Every other row shows it.
        if (mDataManager.readTempData("USER_ID").equals(item.getUserId())) {
            mDataManager.setViewVisibility(ivFocus, false);
        } else {
            mDataManager.setViewVisibility(ivFocus, true);
        }
        // Only "1" selects znv. A blank value or any other value selects znan.
        if (!ZStringUtil.isBlank(item.getSex()) && item.getSex().equals("1")) {
            ivSex.setImageResource(R.mipmap.znv);
        } else {
            ivSex.setImageResource(R.mipmap.znan);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }
}
