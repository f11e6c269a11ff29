/*
 * Lists UserBean rows for several screens and adjusts its behaviour by the inherited from value.
 * convert fills the avatar, nickname, school, motto and sex icon, and uses from to choose whether
 * the school name or the follow button is shown. It also wires the follow button to follow and
 * cancel requests that update the bean's isGz and redraw the list. A row tap normally opens the
 * user's detail page. When from is "站内分享", the tap instead sends the ShareBean to that user as a
 * Hyphenate chat message, saves the chat locally and opens ChatAct.
 */
package com.cyreto.compass.xiaoyuan.adapter;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.alibaba.fastjson.JSONObject;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.cyreto.compass.umeng.share.ShareBean;
import com.cyreto.compass.xiaoyuan.R;
import com.cyreto.compass.xiaoyuan.base.BaseAppAdapter;
import com.cyreto.compass.xiaoyuan.bean.ChatUserBean;
import com.cyreto.compass.xiaoyuan.bean.UserBean;
import com.cyreto.compass.xiaoyuan.db.DbManagerChatUser;
import com.cyreto.compass.xiaoyuan.event.EventRefresh;
import com.cyreto.compass.xiaoyuan.huanxin.ui.ChatAct;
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
import org.jsoup.helper.StringUtil;

public class UserSideAdapter extends BaseAppAdapter<UserBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {

    /**
     * Content for an in-app share. Only the two-argument constructor sets it, and only the share
     * path of onItemClick reads it.
     */
    private ShareBean shareBean;

    /**
     * Without share content shareBean stays null, so this constructor suits screens whose from is
     * not "站内分享".
     */
    public UserSideAdapter(@Nullable List data) {
        super(R.layout.item_lv_friend, data);
    }

    public UserSideAdapter(@Nullable List data, ShareBean shareBean) {
        super(R.layout.item_lv_friend, data);
        this.shareBean = shareBean;
    }

    @Override
    protected void convert(BaseViewHolder helper, final UserBean bean) {
        setOnItemClickListener(this);
        ivImage.loadRoundImage(bean.getHeadImg());
        mDataManager.setValueToView(tvName, bean.getNickName());
        mDataManager.setValueToView(tvSchoolName, bean.getSchoolName());
        mDataManager.setValueToView(tvSign, bean.getMotto());
        mDataManager.setViewVisibility(tvSign, !ZStringUtil.isBlank(bean.getMotto()));

        // "我的好友" and a blank from both show the school name and hide the follow button. "我的校友"
        // hides the school name and shows the button, except on the row whose userId equals
        // USER_ID in temp data. Any other non-blank from matches no case and leaves both views as
        // they were.
        if (!StringUtil.isBlank(from)) {
            switch (from) {
                case "我的好友":
                    mDataManager.setViewVisibility(tvSchoolName, true);
                    mDataManager.setViewVisibility(ivFocus, false);
                    break;
                case "我的校友":
                    mDataManager.setViewVisibility(tvSchoolName, false);
                    mDataManager.setViewVisibility(ivFocus, true);
                    if (mDataManager.readTempData("USER_ID").equals(bean.getUserId())) {
                        mDataManager.setViewVisibility(ivFocus, false);
                    } else {
                        mDataManager.setViewVisibility(ivFocus, true);
                    }
                    break;
            }
        } else {
            mDataManager.setViewVisibility(tvSchoolName, true);
            mDataManager.setViewVisibility(ivFocus, false);
        }

        if (ZStringUtil.isBlank(bean.getSex()) || !bean.getSex().equals("1")) {
            ivSex.setImageResource(R.mipmap.znan);
        } else {
            ivSex.setImageResource(R.mipmap.znv);
        }

        // The listener keeps this row's bean. "0" sends requestFocus, "1" or "2" sends
        // requestCancelFocus, and a blank or any other value does nothing. No EventRefresh is
        // posted here.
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
                                    // The stored state is whatever isGz the response carries.
                                    // notifyDataSetChanged then redraws every row, so the icon
                                    // mapping below shows it.
                                    bean.setIsGz(responseObject.getString("isGz"));
                                    notifyDataSetChanged();

                                    mDataManager.showToast("关注成功");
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
                            mModel.request(apiService.requestCancelFocus(params), new ZnzHttpListener() {
                                @Override
                                public void onSuccess(JSONObject responseOriginal) {
                                    super.onSuccess(responseOriginal);
                                    // Cancelling is applied locally by resetting isGz to "0",
                                    // without reading the response.
                                    bean.setIsGz("0");
                                    notifyDataSetChanged();

                                    mDataManager.showToast("取消关注");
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

        // "0" or blank shows jiaguanzhu, "1" shows yiguanzhu and "2" shows huguan. Any other value
        // keeps the image already set.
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
    }

    /**
     * The bundle is filled only on the share path. Every other tap opens the detail page of the
     * user at the tapped position.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        UserBean bean = getItem(position);
        Bundle bundle = new Bundle();
        // isBlank is checked first, so a null from never reaches equals.
        if (!ZStringUtil.isBlank(from) && from.equals("站内分享")) {
            //点击分享
            try {
                //创建一个消息体
                EMMessage message = EMMessage.createTxtSendMessage(" ", bean.getUserId());

                // The share type sets one flag: card, state or circle. A type other than "卡片",
                // "动态" or "圈子" sets no flag, but the share JSON is still attached and sent. With
                // shareBean null, as the one-argument constructor leaves it, this line throws and
                // the catch below drops the whole share.
                switch (shareBean.getType()) {
                    case "卡片":
                        //设置显示名片消息
                        message.setAttribute("ChatShareIsCard", true);
                        break;
                    case "动态":
                        //设置显示动态消息
                        message.setAttribute("ChatShareIsState", true);
                        break;
                    case "圈子":
                        //设置显示圈子、社团消息
                        message.setAttribute("ChatShareIsCircle", true);
                        break;
                }

                //设置分享实体JSON
                message.setAttribute("ChatShareJson", shareBean.getShareJson());

                //设置聊天来源用户id
                if (!ZStringUtil.isBlank(mDataManager.readTempData("USER_ID"))) {
                    // The sender id, avatar and nickname come from temp data. Each is attached
                    // only when it is not blank, so the receiver may get a message without some of
                    // them.
                    message.setAttribute("ChatId", mDataManager.readTempData("USER_ID"));
                }
                //设置用户头像
                if (!ZStringUtil.isBlank(mDataManager.readTempData("HEAD_IMAGE"))) {
                    message.setAttribute("Avatar", mDataManager.readTempData("HEAD_IMAGE"));
                }
                //设置用户昵称
                if (!ZStringUtil.isBlank(mDataManager.readTempData("NICK_NAME"))) {
                    message.setAttribute("Nickname", mDataManager.readTempData("NICK_NAME"));
                }

                //设置聊天类型（个人、群）
                message.setAttribute("ChatType", "single");
                // Marks the chat as single and sets em_force_notification. The status is set to
                // SUCCESS before sendMessage passes the message to EMClient's chat manager.
                message.setAttribute("em_force_notification", true);
                //设置消息发送状态
                message.setStatus(EMMessage.Status.SUCCESS);
                //发送消息
                EMClient.getInstance().chatManager().sendMessage(message);

                //添加个人聊天到数据库
                ChatUserBean chatUserBean = new ChatUserBean();
                // After sending, the recipient is saved as a single chat user. ChatAct then opens
                // with the id, "single", the name and the avatar, and event 529 is posted. An
                // exception at any step skips the steps after it but cannot undo a send already
                // made.
                chatUserBean.setId(bean.getUserId());
                chatUserBean.setNickName(bean.getNickName());
                chatUserBean.setHeadImg(bean.getHeadImg());
                chatUserBean.setType("single");
                DbManagerChatUser.getInstance(mContext).addSingleToDB(chatUserBean);

                //跳转聊天
                bundle.putString("id", bean.getUserId());
                bundle.putString("from", "single");
                bundle.putString("name", bean.getNickName());
                bundle.putString("headImg", bean.getHeadImg());
                gotoActivity(ChatAct.class, bundle);

                EventBus.getDefault().post(new EventRefresh(529));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            AppUtils.getInstance(mContext).gotoUserDetail(bean.getUserId());
        }
    }

    /**
     * These fields are assigned by UserSideAdapter$$ViewBinder and written again by every convert
     * call.
     */
    @Bind(R.id.ivImage)
    HttpImageView ivImage;
    @Bind(R.id.tvName)
    TextView tvName;
    @Bind(R.id.tvSchoolName)
    TextView tvSchoolName;
    @Bind(R.id.tvSign)
    TextView tvSign;
    @Bind(R.id.ivFocus)
    ImageView ivFocus;
    @Bind(R.id.ivSex)
    ImageView ivSex;
}
