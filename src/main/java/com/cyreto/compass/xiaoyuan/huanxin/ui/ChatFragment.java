/*
 * Extends EaseUI's chat screen with the app's own setup and message handling. onCreate reads the
 * arguments set by newInstance, and for a single chat with a name it writes the peer into the chat
 * user table, where DemoHelper's profile provider later finds it. Each outgoing message gets the
 * sender's id, nickname and head image, plus the group's id, name and image in group chats.
 * Messages flagged as shared cards, circles or states are drawn by custom presenters, and a
 * refresh event with flag 769 clears the conversation.
 */
package com.cyreto.compass.xiaoyuan.huanxin.ui;

import android.os.Bundle;

import com.cyreto.compass.xiaoyuan.bean.ChatUserBean;
import com.cyreto.compass.xiaoyuan.common.Constants;
import com.cyreto.compass.xiaoyuan.db.DbManagerChatUser;
import com.cyreto.compass.xiaoyuan.event.EventRefresh;
import com.cyreto.compass.xiaoyuan.huanxin.adapter.ChatCardPresenter;
import com.cyreto.compass.xiaoyuan.huanxin.adapter.ChatCirclePresenter;
import com.cyreto.compass.xiaoyuan.huanxin.adapter.ChatStatePresenter;
import com.cyreto.compass.znzlibray.common.DataManager;
import com.cyreto.compass.znzlibray.eventbus.EventManager;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.ui.EaseChatFragment;
import com.hyphenate.easeui.widget.presenter.EaseChatRowPresenter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Chat with one user or a group chat. Every sent message carries the sender's and the group's name
 * and head image, which the conversation list reads back; shared cards, circles and posts get the
 * app's own rows.
 */
public class ChatFragment extends EaseChatFragment {
    private String from;
    private String circleId;
    private String headImg;
    private String name;

    /**
     * This is an instance method: it sets the arguments on this fragment and returns it, so it
     * must be called on a fresh instance. The user id and chat type go under EaseUI's own keys,
     * and the rest go under plain names that onCreate reads back.
     */
    public ChatFragment newInstance(String from, String id, String circleId, String headImg, String name, int chatType) {
        Bundle args = new Bundle();
        args.putString(EXTRA_USER_ID, id);
        args.putInt(EXTRA_CHAT_TYPE, chatType);
        args.putString("from", from);
        args.putString("circleId", circleId);
        args.putString("headImg", headImg);
        args.putString("name", name);
        setArguments(args);
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is null unless newInstance ran first, so this line and the ones below
        // depend on it.
        from = getArguments().getString("from");
        circleId = getArguments().getString("circleId");
        headImg = getArguments().getString("headImg");
        name = getArguments().getString("name");
        // Registration lets onMessageEvent receive refresh events, and the unregister in onDestroy
        // balances it.
        EventManager.register(this);
        // The peer's name and head image are kept so the conversation list can show them.
        if ("single".equals(from) && !ZStringUtil.isBlank(name)) {
            ChatUserBean chatUserBean = new ChatUserBean();
            // The row is keyed by the chat user id passed as EXTRA_USER_ID.
            chatUserBean.setId(getArguments().getString(EXTRA_USER_ID));
            chatUserBean.setNickName(name);
            chatUserBean.setHeadImg(headImg);
            chatUserBean.setType("single");
            DbManagerChatUser.getInstance(getActivity()).addSingleToDB(chatUserBean);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventManager.unregister(this);
    }

    @Override
    protected void onSetMessageAttributes(EMMessage message) {
        DataManager dataManager = DataManager.getInstance(getActivity());
        // These three attributes go on every message, single or group, and come from the signed-in
        // user's temp data.
        message.setAttribute(Constants.ChatUser.ChatId, dataManager.readTempData("USER_ID"));
        message.setAttribute(Constants.ChatUser.ChatHeadImg, dataManager.readTempData("HEAD_IMAGE"));
        message.setAttribute(Constants.ChatUser.ChatNickName, dataManager.readTempData("NICK_NAME"));
        if (chatType == CHATTYPE_GROUP) {
            message.setAttribute(Constants.ChatUser.ChatType, "group");
            // Nulls are sent as empty strings, so each group attribute is present with a string
            // value.
            message.setAttribute(Constants.ChatUser.ChatGroupId, circleId == null ? "" : circleId);
            message.setAttribute(Constants.ChatUser.ChatGroupName, name == null ? "" : name);
            message.setAttribute(Constants.ChatUser.ChatGroupHeadimg, headImg == null ? "" : headImg);
        } else {
            message.setAttribute(Constants.ChatUser.ChatType, "single");
        }
    }

    @Override
    protected EaseChatRowPresenter getCustomChatRow(EMMessage message) {
        // The flags are checked in the order card, circle, state, and the first true one wins; a
        // missing attribute counts as false through the default argument.
        if (message.getBooleanAttribute(Constants.ChatUser.ChatShareIsCard, false)) {
            return new ChatCardPresenter();
        }
        if (message.getBooleanAttribute(Constants.ChatUser.ChatShareIsCircle, false)) {
            return new ChatCirclePresenter();
        }
        if (message.getBooleanAttribute(Constants.ChatUser.ChatShareIsState, false)) {
            return new ChatStatePresenter();
        }
        // Null means no custom row, which leaves the message to EaseUI's own rows.
        return null;
    }

    /**
     * Delivered on the main thread, which the list refresh below needs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventRefresh event) {
        //清空聊天记录
        if (event.getFlag() == 769) {
            // conversation may be null if it was never loaded, so it is checked before clearing;
            // refresh runs either way.
            if (conversation != null) {
                conversation.clearAllMessages();
            }
            refresh();
        }
    }
}
