/*
 * Lists UserBean users in item_lv_people_home rows with an avatar, nickname, remark text, sex icon
 * and a follow-state button, and lets the user follow or unfollow from the row. convert draws one
 * user and sets the card to open that user's detail page. It also gives tvFocus a listener that
 * sends a follow or cancel request through mModel and apiService. On success the listener changes
 * the item's isGz in place and redraws the whole list, so the next convert shows the label for the
 * new state.
 */
package com.cyreto.compass.xiaoyuan.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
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

public class PeopleHomeAdapter extends BaseAppAdapter<UserBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener{


    @Bind(R.id.ivImage)
    HttpImageView ivImage;
    @Bind(R.id.card)
    CardView card;
    @Bind(R.id.tvName)
    TextView tvName;
    @Bind(R.id.tvDes)
    TextView tvDes;
    @Bind(R.id.tvFocus)
    TextView tvFocus;
    @Bind(R.id.ivSex)
    ImageView ivSex;


    /**
     * Every row inflates item_lv_people_home, and data may be null.
     */
    public PeopleHomeAdapter(@Nullable List data) {
        super(R.layout.item_lv_people_home, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, final UserBean item) {
        setOnItemClickListener(this);
        //设置数据到相应控件
        ivImage.loadRoundImage(item.getHeadImg());
        mDataManager.setValueToView(tvName, item.getNickName());
        mDataManager.setValueToView(tvDes, item.getBeiZhu());
        // Only a sex value of exactly "1" selects znv. Null, blank or any other value selects
        // znan.
        if (ZStringUtil.isBlank(item.getSex()) || (!item.getSex().equals("1"))){
            ivSex.setImageResource(R.mipmap.znan);
        }else {
            ivSex.setImageResource(R.mipmap.znv);
        }

        card.setOnClickListener(v -> {
            AppUtils.getInstance(mContext).gotoUserDetail(item.getUserId());
        });

        // A null isGz becomes "" so the switch cannot throw. Any value other than "0", "1" or "2"
        // leaves tvFocus with the text it already had.
        switch (item.getIsGz() == null ? "" : item.getIsGz()){
            case "0":
                tvFocus.setText("关注");
                break;
            case "1":
                tvFocus.setText("已关注");
                break;
            case "2":
                tvFocus.setText("互关");
                break;
            default:
                break;
        }
        tvFocus.setOnClickListener(v -> {
            // A null or blank isGz sends no request, so the tap does nothing.
            if (ZStringUtil.isBlank(item.getIsGz())){
                return;
            }

            // A new map is built on each tap, and it only ever holds toUserId.
            Map<String,String> params=new HashMap<>();
            switch (item.getIsGz()){
                case "0":
                    params.put("toUserId", item.getUserId());
                    mModel.request(apiService.requestFocus(params), new ZnzHttpListener() {
                        @Override
                        public void onSuccess(JSONObject responseOriginal) {
                            super.onSuccess(responseOriginal);
                            // The new state is read from the inherited responseObject after
                            // super.onSuccess has run. It is written into the item itself, so the
                            // redraw picks it up.
                            item.setIsGz(responseObject.getString("isGz"));
                            PeopleHomeAdapter.this.notifyDataSetChanged();
                            PeopleHomeAdapter.this.mDataManager.showToast("关注成功");
                        }

                        // This only defers to the superclass, so the item's state and label stay
                        // as they were.
                        @Override
                        public void onFail(String s) {
                            super.onFail(s);
                        }
                    });
                    break;
                // Both "1" and "2" send the cancel request. On success the state is set to "0"
                // without reading the response, so "2" becomes "0" and the label shows 关注 again.
                case "1":
                case "2":
                    params.put("toUserId", item.getUserId());
                    mModel.request(apiService.requestCancelFocus(params), new ZnzHttpListener() {
                        @Override
                        public void onSuccess(JSONObject responseOriginal) {
                            super.onSuccess(responseOriginal);
                            item.setIsGz("0");
                            PeopleHomeAdapter.this.notifyDataSetChanged();
                            PeopleHomeAdapter.this.mDataManager.showToast("取消关注");
                        }

                        @Override
                        public void onFail(String s) {
                            super.onFail(s);
                        }
                    });
                    break;
                default:
                    break;
            }
        });

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }
}
