// Stand-in for the EaseUI kit's chat screen: a conversation's messages in a list, a text input and a send button.
package com.hyphenate.easeui.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.presenter.EaseChatRowPresenter;

import java.util.ArrayList;
import java.util.List;

/** Arguments: EXTRA_USER_ID, the peer's user id or the group id; EXTRA_CHAT_TYPE, CHATTYPE_SINGLE or CHATTYPE_GROUP. */
public class EaseChatFragment extends Fragment {
    public static final String EXTRA_USER_ID = "userId";
    public static final String EXTRA_CHAT_TYPE = "chatType";
    public static final int CHATTYPE_SINGLE = 1;
    /**
     * No chat-room type here, unlike EaseUI, which also has a chat-room chat type.
     */
    public static final int CHATTYPE_GROUP = 2;

    protected String toChatUsername;
    protected int chatType;
    /** Null while no one is logged in. */
    protected EMConversation conversation;
    private final List<EMMessage> messages = new ArrayList<>();
    private final BaseAdapter adapter = new MessageAdapter();
    private ListView listView;
    private EditText etInput;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        listView = new ListView(getActivity());
        listView.setTranscriptMode(AbsListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
        listView.setAdapter(adapter);
        root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        // The input bar holds only a text field and a send button, unlike EaseUI's, which also
        // offers voice and emoji input.
        LinearLayout inputBar = new LinearLayout(getActivity());
        etInput = new EditText(getActivity());
        inputBar.addView(etInput, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        Button btnSend = new Button(getActivity());
        btnSend.setText("发送");
        btnSend.setOnClickListener(v -> sendText());
        inputBar.addView(btnSend);
        root.addView(inputBar);
        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        toChatUsername = getArguments().getString(EXTRA_USER_ID);
        chatType = getArguments().getInt(EXTRA_CHAT_TYPE, CHATTYPE_SINGLE);
        refresh();
    }

    /** Reloads the conversation's messages and marks them read. */
    protected void refresh() {
        conversation = EMClient.getInstance().chatManager().getConversation(toChatUsername,
                chatType == CHATTYPE_GROUP ? EMConversation.EMConversationType.GroupChat : EMConversation.EMConversationType.Chat, true);
        messages.clear();
        if (conversation != null) {
            messages.addAll(conversation.getAllMessages());
            conversation.markAllMessagesAsRead();
        }
        adapter.notifyDataSetChanged();
    }

    private void sendText() {
        String text = etInput.getText().toString();
        if (TextUtils.isEmpty(text.trim())) {
            return;
        }
        EMMessage message = EMMessage.createTxtSendMessage(text, toChatUsername);
        if (chatType == CHATTYPE_GROUP) {
            message.setChatType(EMMessage.ChatType.GroupChat);
        }
        onSetMessageAttributes(message);
        EMClient.getInstance().chatManager().sendMessage(message);
        etInput.setText("");
        refresh();
    }

    /** Hook: adds the subclass's attributes to a message before it is sent. */
    protected void onSetMessageAttributes(EMMessage message) {
    }

    /** Hook: the presenter that draws this message, or null for a plain text row. */
    protected EaseChatRowPresenter getCustomChatRow(EMMessage message) {
        return null;
    }

    public void onBackPressed() {
        getActivity().finish();
    }

    private class MessageAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return messages.size();
        }

        @Override
        public EMMessage getItem(int position) {
            return messages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            EMMessage message = getItem(position);
            EaseChatRowPresenter presenter = getCustomChatRow(message);
            if (presenter != null) {
                return presenter.createChatRow(getActivity(), message, position, this);
            }
            TextView tv = new TextView(getActivity());
            tv.setPadding(24, 16, 24, 16);
            tv.setGravity(message.direct() == EMMessage.Direct.RECEIVE ? Gravity.START : Gravity.END);
            tv.setText(message.getBody().getMessage());
            return tv;
        }
    }
}
