/*
 * Shows the chat conversation list on top of the EaseUI conversation list fragment, using its
 * fields conversationListView, conversationList, errorItemContainer and llNoData, and adds a
 * connection-error row and an empty-state view. A tap works out who the conversation is with, from
 * the last message's attributes or the local user record, and opens ChatAct with a Bundle of id,
 * name, headImg and from. A long press asks for confirmation, then deletes the conversation and
 * the local records tied to it. The empty-state view is rechecked on setup, on resume and on three
 * EventBus refresh flags; the subscription lasts from onCreate to onDestroy.
 */
package com.cyreto.compass.xiaoyuan.huanxin.ui;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.model.EaseAtMessageHelper;
import com.hyphenate.easeui.model.EaseDingMessageHelper;
import com.hyphenate.easeui.ui.EaseConversationListFragment;
import com.hyphenate.easeui.utils.EaseUserUtils;
import com.hyphenate.util.NetUtils;
import com.cyreto.compass.xiaoyuan.R;
import com.cyreto.compass.xiaoyuan.event.EventRefresh;
import com.cyreto.compass.xiaoyuan.huanxin.db.InviteMessgeDao;
import com.cyreto.compass.znzlibray.eventbus.EventManager;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;
import com.cyreto.compass.znzlibray.views.ios.ActionSheetDialog.UIAlertDialog;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChatMessageListFragment extends EaseConversationListFragment {

    private TextView errorText;

    @Override
    protected void initView() {
        super.initView();
        // The row is inflated with no parent and then added to the inherited errorItemContainer.
        // Its text view is kept in errorText so onConnectionDisconnected can change the message
        // later.
        View errorView = (LinearLayout) View.inflate(getActivity(), R.layout.em_chat_neterror_item, null);
        errorItemContainer.addView(errorView);
        errorText = (TextView) errorView.findViewById(R.id.tv_connect_errormsg);
    }

    @Override
    protected void setUpView() {
        super.setUpView();
        // 注册上下文菜单
        registerForContextMenu(conversationListView);
        // Removing the divider and using an empty ColorDrawable as the selector leaves no
        // separator lines and no visible highlight on press.
        conversationListView.setDivider(null);
        conversationListView.setSelector(new ColorDrawable());

        // Long presses go to the static nested listener, which reaches back into this fragment
        // through the reference passed here.
        conversationListView.setOnItemLongClickListener(new DeleteConversationListener(this));
        conversationListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                EMConversation conversation = conversationListView.getItem(position);

                // The conversation id doubles as the peer's user name and is compared with the
                // logged-in user, so tapping a conversation with yourself only shows a toast.
                String username = conversation.conversationId();
                if (username.equals(EMClient.getInstance().getCurrentUser()))
                    Toast.makeText(getActivity(), R.string.Cant_chat_with_yourself, Toast.LENGTH_SHORT
                    ).show();
                else {
                    // The one-argument getStringAttribute calls throw when the attribute is
                    // absent. In that case the catch prints the trace and the tap opens nothing.
                    try {
                        EMMessage message = conversation.getLastMessage();
                        Bundle bundle = new Bundle();
                        // The branch follows the chat type of the last message, not the
                        // conversation's own type. Group data comes only from the message's
                        // ChatGroupId, ChatGroupHeadimg and ChatGroupName attributes.
                        if (message.getChatType() == EMMessage.ChatType.GroupChat) {
                            String groupId = message.getStringAttribute("ChatGroupId");
                            String groupHeadImg = message.getStringAttribute("ChatGroupHeadimg");
                            String groupName = message.getStringAttribute("ChatGroupName");
                            bundle.putString("id", username);
                            bundle.putString("circleId", groupId);
                            bundle.putString("name", groupName);
                            bundle.putString("headImg", groupHeadImg);

                            bundle.putString("from", "group");
                        }else {
                            // The two-argument form returns null instead of throwing, which lets a
                            // message without ChatId take the local-record path below.
                            String senderId = message.getStringAttribute("ChatId", null);
                            if (ZStringUtil.isBlank(senderId)) {
                                // 消息未携带发送者信息时使用本地用户信息
                                EaseUser userInfo = EaseUserUtils.getUserInfo(username);
                                // With no local nickname the tap does nothing.
                                if (ZStringUtil.isBlank(userInfo.getNickname())) {
                                    return;
                                }
                                bundle.putString("id", username);
                                bundle.putString("name", userInfo.getNickname());
                                bundle.putString("headImg", userInfo.getAvatar());
                                bundle.putString("from", "single");

                                mDataManager.gotoActivity(ChatAct.class, bundle);
                                // Returning here keeps the shared gotoActivity below from opening
                                // a second ChatAct.
                                return;
                            }

                            String userId = message.getStringAttribute("ChatId");
                            // Shares from a user without a head image carry no Avatar.
                            String avatar = message.getStringAttribute("Avatar", "");
                            String nickname = message.getStringAttribute("Nickname");
                            // When mDataManager.isMine accepts the sender's ChatId, the name and
                            // head image come from the local record for the conversation id.
                            // Otherwise they come from the message's Nickname and Avatar.
                            if (mDataManager.isMine(userId)) {
                                EaseUser userInfo = EaseUserUtils.getUserInfo(username);
                                bundle.putString("id", username);
                                bundle.putString("name", userInfo.getNickname());
                                bundle.putString("headImg", userInfo.getAvatar());
                            } else {
                                bundle.putString("id", username);
                                bundle.putString("name", nickname);
                                bundle.putString("headImg", avatar);
                            }
                            bundle.putString("from", "single");
                        }
                        mDataManager.gotoActivity(ChatAct.class, bundle);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        // Sets the empty-state view once the list is wired up, before any event or resume.
        handleNoData();
    }

    @Override
    protected void onConnectionDisconnected() {
        super.onConnectionDisconnected();
        // Chooses between two messages: a server connection failure when a network is available,
        // and no network otherwise.
        if (NetUtils.hasNetwork(getActivity())) {
            errorText.setText(R.string.can_not_connect_chat_server_connection);
        } else {
            errorText.setText(R.string.the_current_network);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here is paired with unregister in onDestroy, so refresh events reach the
        // fragment only while it exists.
        EventManager.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventManager.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventRefresh event) {
        // Flags 516, 265 and 530 each run the same two steps: update the empty-state view, then
        // refresh the list. Any other flag is ignored.
        if (event.getFlag() == 516) {
            handleNoData();
            refresh();
        }
        if (event.getFlag() == 265) {
            handleNoData();
            refresh();
        }

        if (event.getFlag() == 530) {
            handleNoData();
            refresh();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        handleNoData();
    }

    /**
     * llNoData is visible only when the inherited conversationList holds no conversations.
     */
    private void handleNoData() {
        if (conversationList.isEmpty()) {
            llNoData.setVisibility(View.VISIBLE);
        } else {
            llNoData.setVisibility(View.GONE);
        }
    }

    /**
     * Static, so it holds the fragment only through the explicit field and not as an implicit
     * outer reference.
     */
    static class DeleteConversationListener implements AdapterView.OnItemLongClickListener {

        final ChatMessageListFragment fragment;

        DeleteConversationListener(ChatMessageListFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
            // The conversation is the one pressed, so a list reordered while the dialog is open
            // does not change which one is deleted.
            final EMConversation tobeDeleteCons = fragment.conversationListView.getItem(position);
            new UIAlertDialog(fragment.getActivity()).builder().setMsg("是否删除该会话?")
                    .setNegativeButton("取消", null)
                    .setPositiveButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Deletion happens only when the pressed position returned a
                            // conversation.
                            if (tobeDeleteCons != null) {
                                // 删除此会话
                                if (tobeDeleteCons.getType() == EMConversation.EMConversationType.GroupChat) {
                                    EaseAtMessageHelper.get().removeAtMeGroup(tobeDeleteCons.conversationId());
                                }
                                // Deletes the conversation together with its stored messages, the
                                // invite records under the same id and its ding records, in that
                                // order. If one step throws, the later steps are skipped, but
                                // refresh below still runs because it sits outside the try.
                                try {
                                    // 删除conversation及同时删除保存的消息
                                    EMClient.getInstance().chatManager().deleteConversation(tobeDeleteCons.conversationId(), true);
                                    InviteMessgeDao inviteMessgeDao = new InviteMessgeDao(fragment.getActivity());
                                    inviteMessgeDao.deleteMessage(tobeDeleteCons.conversationId());
                                    EaseDingMessageHelper.get().delete(tobeDeleteCons);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                fragment.refresh();
                            }
                        }
                    })
            .show();

            // Returning true consumes the long press, so the item click handler does not also open
            // the chat.
            return true;
        }
    }
}
