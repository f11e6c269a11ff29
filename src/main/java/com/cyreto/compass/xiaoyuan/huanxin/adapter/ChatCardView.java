/*
 * Draws a chat row for a message that carries a shared user profile as JSON in its "ChatShareJson"
 * attribute. The row inflates a left or right layout according to message direction and caches its
 * child views. Setup then parses the JSON into a UserBean and fills the name, motto, avatars,
 * school line, emotion, constellation, address and approval badge, hiding the optional parts that
 * are blank. Clicking the card opens the shared user's detail, and clicking the sender avatar
 * opens the user named by "ChatId". All binding runs inside one try block, so any exception stops
 * it partway.
 */
package com.cyreto.compass.xiaoyuan.huanxin.adapter;

import android.content.Context;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.cyreto.compass.xiaoyuan.R;
import com.cyreto.compass.xiaoyuan.bean.UserBean;
import com.cyreto.compass.xiaoyuan.utils.AppUtils;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;

import org.jsoup.helper.StringUtil;

public class ChatCardView extends EaseChatRow {
    private TextView tvName;
    private HttpImageView ivHeaderFrom;
    private LinearLayout llContainer;
    private LinearLayout llApprove;
    private TextView tvMotto;
    private HttpImageView ivHeader;
    private HttpImageView ivHeaderCircle;
    private ImageView ivSex;
    private TextView tvSchool;
    private TextView tvEmotion;
    private TextView tvConstellation;
    private TextView tvAddress;
    private ImageView ivApprove;
    public ChatCardView(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflateView() {
        // Received messages use the left layout and every other direction uses the right one. Both
        // layouts must contain every id looked up in onFindViewById, or that field stays null.
        if(message.direct() == EMMessage.Direct.RECEIVE){
            inflater.inflate(R.layout.item_lv_chat_card_left, this);
        }else {
            inflater.inflate(R.layout.item_lv_chat_card_right, this);
        }
    }

    @Override
    protected void onFindViewById() {
        // onSetUpView reads these fields, so they must be set first. If a view is missing, the
        // later call on it throws, and the catch in onSetUpView absorbs that.
        tvName = (TextView) findViewById(R.id.tvName);
        ivHeaderFrom = (HttpImageView) findViewById(R.id.ivHeaderFrom);
        llContainer = (LinearLayout) findViewById(R.id.llContainer);
        llApprove = (LinearLayout) findViewById(R.id.llApprove);
        tvMotto = (TextView) findViewById(R.id.tvMotto);
        ivHeader = (HttpImageView) findViewById(R.id.ivHeader);
        ivHeaderCircle = (HttpImageView) findViewById(R.id.ivHeaderCircle);
        ivSex = (ImageView) findViewById(R.id.ivSex);
        tvSchool = (TextView) findViewById(R.id.tvSchool);
        tvEmotion = (TextView) findViewById(R.id.tvEmotion);
        tvConstellation = (TextView) findViewById(R.id.tvConstellation);
        tvAddress = (TextView) findViewById(R.id.tvAddress);
        ivApprove = (ImageView) findViewById(R.id.ivApprove);
    }

    @Override
    protected void onSetUpView() {
        try {
            // A missing attribute falls back to the empty string. If parsing returns null or
            // throws, the first bean call fails and the catch ends setup with nothing bound.
            String json = message.getStringAttribute("ChatShareJson", "");
            final UserBean bean = JSON.parseObject(json, UserBean.class);
            mDataManager.setValueToView(tvName, bean.getNickName());
            if (!ZStringUtil.isBlank(bean.getMotto())) {
                mDataManager.setValueToView(tvMotto, bean.getMotto());
                mDataManager.setViewVisibility(tvMotto, true);
            } else {
                mDataManager.setViewVisibility(tvMotto, false);
            }
            // The same head image is loaded twice: rounded with argument 10 into ivHeader, and
            // through loadHeaderImage into ivHeaderCircle.
            ivHeader.loadRoundImage(bean.getHeadPortraitImg(), 10);
            // The sender's avatar comes from "Avatar", as in the other shared-card rows.
            ivHeaderFrom.loadRoundImage(message.getStringAttribute("Avatar", ""));
            ivHeaderCircle.loadHeaderImage(bean.getHeadPortraitImg());
            // Only a sex value of exactly "1" picks znv. Null, blank or any other value, such as
            // "0", falls through to znan.
            if (!ZStringUtil.isBlank(bean.getSex()) && bean.getSex().equals("1")) {
                ivSex.setImageResource(R.mipmap.znv);
            } else {
                ivSex.setImageResource(R.mipmap.znan);
            }

            // Every non-blank part except classes gets a trailing space. School "A", blank grade,
            // faculty "B" and blank classes give "A B ". tvSchool is never hidden here, even when
            // the result is empty.
            StringBuilder sb = new StringBuilder();
            if (!ZStringUtil.isBlank(bean.getSchoolName()))
                sb.append(bean.getSchoolName() + " ");
            if (!ZStringUtil.isBlank(bean.getGrade()))
                sb.append(bean.getGrade() + " ");
            if (!ZStringUtil.isBlank(bean.getFaculty()))
                sb.append(bean.getFaculty() + " ");
            if (!ZStringUtil.isBlank(bean.getClasses()))
                sb.append(bean.getClasses());
            mDataManager.setValueToView(tvSchool, sb.toString());
            // This method shows emotion, constellation and address only when they have a value and
            // hides them otherwise.
            if (!StringUtil.isBlank(bean.getEmotion())) {
                mDataManager.setViewVisibility(tvEmotion, true);
                mDataManager.setValueToView(tvEmotion, bean.getEmotion());
            } else {
                mDataManager.setViewVisibility(tvEmotion, false);
            }
            if (!StringUtil.isBlank(bean.getConstellation())) {
                mDataManager.setViewVisibility(tvConstellation, true);
                mDataManager.setValueToView(tvConstellation, bean.getConstellation());
            } else {
                mDataManager.setViewVisibility(tvConstellation, false);
            }
            // The builder is reset for the address. Province "P" with a blank city gives "P ",
            // which is shown. If both are blank the result is "", which hides tvAddress.
            sb = new StringBuilder();
            if (!ZStringUtil.isBlank(bean.getProvinceName()))
                sb.append(bean.getProvinceName() + " ");
            if (!ZStringUtil.isBlank(bean.getCityName()))
                sb.append(bean.getCityName() + " ");
            if (!StringUtil.isBlank(sb.toString())) {
                mDataManager.setViewVisibility(tvAddress, true);
                mDataManager.setValueToView(tvAddress, sb.toString());
            } else {
                mDataManager.setViewVisibility(tvAddress, false);
            }
            // The badge shows only when authStatus is exactly "2".
            if (!ZStringUtil.isBlank(bean.getAuthStatus()) && bean.getAuthStatus().equals("2")) {
                mDataManager.setViewVisibility(ivApprove, true);
            } else {
                mDataManager.setViewVisibility(ivApprove, false);
            }
            // The lambda captures the bean parsed in this binding, so a click opens that bean's
            // user id.
            llContainer.setOnClickListener(v -> {
                AppUtils.getInstance(activity).gotoUserDetail(bean.getUserId());
            });
            // Unlike the card click, this reads the sender id from "ChatId" when clicked and uses
            // the empty string if the attribute is absent.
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
