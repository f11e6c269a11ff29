/*
 * Lists circles from CommunityBean items, each row showing an image, a name, a school or province
 * line, a follow toggle and a right-hand marker. Tapping a row opens either a group chat or a
 * circle detail screen. The inherited from value acts as a mode: it decides whether viewRight and
 * ivFocus appear and which screen a tap opens. Follow and unfollow go through mModel and
 * apiService. On success the item's isGz flag is flipped locally and the whole list is redrawn, so
 * the icon changes without reloading data.
 */
package com.cyreto.compass.xiaoyuan.adapter;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import anet.channel.util.StringUtils;

import butterknife.Bind;

import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.xiaoyuan.R;
import com.cyreto.compass.xiaoyuan.base.BaseAppAdapter;
import com.cyreto.compass.xiaoyuan.bean.CommunityBean;
import com.cyreto.compass.xiaoyuan.huanxin.ui.ChatAct;
import com.cyreto.compass.xiaoyuan.ui.find.circle.CommunityDetailAct2;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseQuickAdapter;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseViewHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommunityAdapter extends BaseAppAdapter<CommunityBean, BaseViewHolder>
        implements BaseQuickAdapter.OnItemClickListener {

    @Bind(R.id.ivImage)
    HttpImageView ivImage;
    @Bind(R.id.tvName)
    TextView tvName;
    @Bind(R.id.tvSchoolName)
    TextView tvSchoolName;
    @Bind(R.id.ivFocus)
    ImageView ivFocus;
    @Bind(R.id.viewRight)
    View viewRight;

    /**
     * data may be null; rows use the item_lv_community layout.
     */
    public CommunityAdapter(@Nullable List<CommunityBean> data) {
        super(R.layout.item_lv_community, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommunityBean item) {
        // Registers this adapter as the item-click handler so row taps reach onItemClick; the call
        // repeats for every row bound.
        setOnItemClickListener(this);

        ivImage.loadRoundImage(item.getCircleHeadImg());
        mDataManager.setValueToView(tvName, item.getCircleName());

        // subType 2 shows the province name and 3 hides the line. Subtype 1, any other value or a
        // blank subType shows the school name, but only when it is not blank. For example, subType
        // 2 with province Sichuan shows Sichuan even when schoolName is set.
        if (!ZStringUtil.isBlank(item.getSubType())) {
            switch (item.getSubType()) {
                case "2":
                    mDataManager.setViewVisibility(tvSchoolName, true);
                    tvSchoolName.setText(item.getProvinceName());
                    break;
                case "3":
                    mDataManager.setViewVisibility(tvSchoolName, false);
                    break;
                case "1":
                default:
                    mDataManager.setValueToView(tvSchoolName, item.getSchoolName());
                    mDataManager.setViewVisibility(tvSchoolName, !ZStringUtil.isBlank(item.getSchoolName()));
                    break;
            }
        } else {
            mDataManager.setValueToView(tvSchoolName, item.getSchoolName());
            mDataManager.setViewVisibility(tvSchoolName, !ZStringUtil.isBlank(item.getSchoolName()));
        }

        // The right-hand marker is shown only in the 我的圈子 mode.
        if (!ZStringUtil.isBlank(from) && from.equals("我的圈子")) {
            mDataManager.setViewVisibility(viewRight, true);
        }else {
            mDataManager.setViewVisibility(viewRight, false);
        }
        // In the 我的群聊, 我关注的圈子 and 我的圈子 modes the follow icon is always hidden. In any other mode
        // it is hidden when isOpen is 2 or isJiaRu is 2, checked in that order, and shown
        // otherwise.
        if (!StringUtils.isBlank(from) && (from.equals("我的群聊") || from.equals("我关注的圈子") || from.equals("我的圈子"))) {
            mDataManager.setViewVisibility(ivFocus, false);
        } else {

            if (!ZStringUtil.isBlank(item.getIsOpen()) && item.getIsOpen().equals("2")) {
                mDataManager.setViewVisibility(ivFocus, false);

            } else if (!ZStringUtil.isBlank(item.getIsJiaRu()) && item.getIsJiaRu().equals("2")) {
                mDataManager.setViewVisibility(ivFocus, false);

            } else {
                mDataManager.setViewVisibility(ivFocus, true);
                // isGz 1 or blank shows jiaguanzhu, and 2 shows yiguanzhu. Any other value sets no
                // image, so the view keeps the image it already had.
                if (!ZStringUtil.isBlank(item.getIsGz())) {
                    switch (item.getIsGz()){
                        case "1":
                            ivFocus.setImageResource(R.mipmap.jiaguanzhu);
                            break;
                        case "2":
                            ivFocus.setImageResource(R.mipmap.yiguanzhu);
                            break;
                    }
                } else {
                    ivFocus.setImageResource(R.mipmap.jiaguanzhu);
                }


            }
        }


        // isGz 2 sends type 2 and on success sets isGz to 1; anything else sends type 1 and sets
        // isGz to 2, so repeated taps alternate between the two requests. notifyDataSetChanged
        // then rebinds every row, so convert picks up the new icon. The trailing 2 is passed to
        // request as is, and a failure only reaches the base listener.
        ivFocus.setOnClickListener(v -> {

            Map<String, String> params = new HashMap<>();
            if (!ZStringUtil.isBlank(item.getIsGz()) && item.getIsGz().equals("2")) {
                params.put("id", item.getId());
                params.put("type", "2");
                mModel.request(apiService.requestCircleFocus(params), new ZnzHttpListener() {
                    @Override
                    public void onSuccess(JSONObject responseOriginal) {
                        super.onSuccess(responseOriginal);
                        mDataManager.showToast("已取消关注");
                        item.setIsGz("1");
                        notifyDataSetChanged();
                    }

                    @Override
                    public void onFail(String error) {
                        super.onFail(error);
                    }
                }, 2);

            } else {
                params.put("id", item.getId());
                params.put("type", "1");
                mModel.request(apiService.requestCircleFocus(params), new ZnzHttpListener() {
                    @Override
                    public void onSuccess(JSONObject responseOriginal) {
                        super.onSuccess(responseOriginal);
                        mDataManager.showToast("已关注");
                        item.setIsGz("2");
                        notifyDataSetChanged();
                    }

                    @Override
                    public void onFail(String error) {
                        super.onFail(error);
                    }
                }, 2);
            }
        });
    }

    /**
     * In the 我的群聊 mode a tap opens ChatAct with the group id, circle id, name and image, and with
     * from set to chat. This happens only when hxGroupId is not blank; otherwise nothing happens.
     * Every other mode, including a blank from, opens CommunityDetailAct2 with the circle id.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        CommunityBean item = (CommunityBean) adapter.getItem(position);
        Bundle bundle = new Bundle();

        if(!StringUtils.isBlank(from) && from.equals("我的群聊")){
            if (!ZStringUtil.isBlank(item.getHxGroupId())) {
                bundle.putString("id", item.getHxGroupId());
                bundle.putString("circleId", item.getId());
                bundle.putString("from", "chat");//聊天
                bundle.putString("name", item.getCircleName());
                bundle.putString("headImg", item.getCircleHeadImg());
                gotoActivity(ChatAct.class, bundle);
            }

        }else{
            bundle.putString("id", item.getId());
            gotoActivity(CommunityDetailAct2.class,bundle);
        }

    }
}
