/*
 * Draws a chat row for a message that shares a community post, read from the "ChatShareJson"
 * attribute as a CommunityBean. The message direction picks the left or right layout, and the
 * child views are cached. Setup then fills the sender avatar, circle name and content, a cover
 * image, and a school-name line whose source depends on the post's subType. Clicking the card
 * opens CommunityDetailAct2 with the post id, and clicking the sender avatar opens the user from
 * "ChatId". Any exception during setup is printed and stops binding at that point.
 */
package com.cyreto.compass.xiaoyuan.huanxin.adapter;

import android.content.Context;
import android.os.Bundle;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.cyreto.compass.xiaoyuan.R;
import com.cyreto.compass.xiaoyuan.bean.CommunityBean;
import com.cyreto.compass.xiaoyuan.ui.find.circle.CommunityDetailAct2;
import com.cyreto.compass.xiaoyuan.utils.AppUtils;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;

public class ChatCircleView extends EaseChatRow {
    private TextView tvName;
    private HttpImageView ivHeaderFrom;
    private LinearLayout llContainer;
    private LinearLayout llSchoolName;
    private HttpImageView ivHeader;
    private TextView tvContent;
    private TextView tvSchoolName;
    public ChatCircleView(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflateView() {
        // Received messages get the left layout and all other directions the right one. Both
        // layouts need every id that onFindViewById looks up.
        if(message.direct() == EMMessage.Direct.RECEIVE){
            inflater.inflate(R.layout.item_lv_chat_circle_left, this);
        }else {
            inflater.inflate(R.layout.item_lv_chat_circle_right, this);
        }
    }

    @Override
    protected void onFindViewById() {
        tvName = (TextView) findViewById(R.id.tvName);
        ivHeaderFrom = (HttpImageView) findViewById(R.id.ivHeaderFrom);
        llContainer = (LinearLayout) findViewById(R.id.llContainer);
        llSchoolName = (LinearLayout) findViewById(R.id.llSchoolName);
        ivHeader = (HttpImageView) findViewById(R.id.ivHeader);
        tvContent = (TextView) findViewById(R.id.tvContent);
        tvSchoolName = (TextView) findViewById(R.id.tvSchoolName);
    }

    @Override
    protected void onSetUpView() {
        try {
            // If the attribute is absent, the empty string is parsed. A null bean makes the first
            // getter call throw, and the catch ends setup.
            String json = message.getStringAttribute("ChatShareJson", "");
            final CommunityBean bean = JSON.parseObject(json, CommunityBean.class);
            String headImg = message.getStringAttribute("Avatar", "");
            ivHeaderFrom.loadRoundImage(headImg);
            mDataManager.setValueToView(tvName, bean.getCircleName());
            mDataManager.setValueToView(tvContent, bean.getCircleContent());
            // The top image is used when it is non-blank. Otherwise the head image is loaded, even
            // if that is blank too.
            if (!ZStringUtil.isBlank(bean.getCircleTopImg())) {
                ivHeader.loadHttpImage(bean.getCircleTopImg());
            } else {
                ivHeader.loadHttpImage(bean.getCircleHeadImg());
            }
            // SubType "2" puts the province name in the school slot and "3" hides the slot. "1",
            // any other value such as "5", or a blank subType show the school name, and only when
            // it is non-blank.
            if (!ZStringUtil.isBlank(bean.getSubType())) {
                switch (bean.getSubType()) {
                    case "2":
                        mDataManager.setViewVisibility(llSchoolName, true);
                        // The slot is shown here even when the province name is blank.
                        tvSchoolName.setText(bean.getProvinceName());
                        break;
                    case "3":
                        mDataManager.setViewVisibility(llSchoolName, false);
                        break;
                    case "1":
                    default:
                        mDataManager.setValueToView(tvSchoolName, bean.getSchoolName());
                        mDataManager.setViewVisibility(llSchoolName, !ZStringUtil.isBlank(bean.getSchoolName()));
                        break;
                }
            } else {
                mDataManager.setValueToView(tvSchoolName, bean.getSchoolName());
                mDataManager.setViewVisibility(llSchoolName, !ZStringUtil.isBlank(bean.getSchoolName()));
            }
            // The detail screen receives the post id under the key "id". The bean is the one
            // captured in this binding.
            llContainer.setOnClickListener(v -> {
                Bundle bundle = new Bundle();
                bundle.putString("id", bean.getId());
                mDataManager.gotoActivity(CommunityDetailAct2.class, bundle);
            });
            // The sender id is read from "ChatId" at click time and is empty if the attribute is
            // absent.
            ivHeaderFrom.setOnClickListener(v -> {
                String id = message.getStringAttribute("ChatId", "");
                AppUtils.getInstance(activity).gotoUserDetail(id);
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onViewUpdate(EMMessage msg) {

    }
}
