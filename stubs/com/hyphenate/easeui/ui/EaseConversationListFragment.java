// Stand-in for the EaseUI kit's conversation list: the current user's conversations, newest first, with unread counts.
package com.hyphenate.easeui.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.cyreto.compass.znzlibray.common.DataManager;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.utils.EaseUserUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class EaseConversationListFragment extends Fragment {
    protected FrameLayout errorItemContainer;
    protected EaseConversationList conversationListView;
    protected List<EMConversation> conversationList = new ArrayList<>();
    protected View llNoData;
    protected DataManager mDataManager;
    private LinearLayout root;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        setUpView();
    }

    /**
     * No search box is built here, unlike EaseUI's conversation list fragment, which filters the
     * list as the user types a query.
     */
    protected void initView() {
        mDataManager = DataManager.getInstance(getActivity());
        errorItemContainer = new FrameLayout(getActivity());
        errorItemContainer.setVisibility(View.GONE);
        root.addView(errorItemContainer);
        conversationListView = new EaseConversationList(getActivity());
        root.addView(conversationListView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        TextView tvNoData = new TextView(getActivity());
        tvNoData.setText("暂无消息");
        llNoData = tvNoData;
        root.addView(llNoData);
    }

    protected void setUpView() {
        conversationListView.init(conversationList);
        refresh();
    }

    /** Chat is connected while someone is logged in; otherwise the error row shows. */
    protected void onConnectionDisconnected() {
        errorItemContainer.setVisibility(View.VISIBLE);
    }

    public void refresh() {
        List<EMConversation> list = new ArrayList<>();
        for (EMConversation conversation : EMClient.getInstance().chatManager().getAllConversations().values()) {
            if (conversation.getLastMessage() != null) {
                list.add(conversation);
            }
        }
        Collections.sort(list, (a, b) -> Long.compare(b.getLastMessage().getMsgTime(), a.getLastMessage().getMsgTime()));
        conversationList.clear();
        conversationList.addAll(list);
        conversationListView.refresh();
        // The error row follows isLoggedInBefore on each refresh here, unlike EaseUI, which shows
        // it from a connection listener when the chat server drops.
        if (EMClient.getInstance().isLoggedInBefore()) {
            errorItemContainer.setVisibility(View.GONE);
        } else {
            onConnectionDisconnected();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    /** Each row: the peer's nickname (or the id) with the unread count, and the last message's text. */
    public static class EaseConversationList extends ListView {
        private List<EMConversation> conversations = new ArrayList<>();
        private final BaseAdapter adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return conversations.size();
            }

            @Override
            public EMConversation getItem(int position) {
                return conversations.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                EMConversation conversation = getItem(position);
                String name = EaseUserUtils.getUserInfo(conversation.conversationId()).getNickname();
                int unread = conversation.getUnreadMsgCount();
                EMMessage last = conversation.getLastMessage();
                TextView tv = new TextView(getContext());
                tv.setPadding(24, 20, 24, 20);
                tv.setText((TextUtils.isEmpty(name) ? conversation.conversationId() : name) + (unread > 0 ? " (" + unread + ")" : "")
                        + "\n" + (last == null ? "" : last.getBody().getMessage()));
                return tv;
            }
        };

        public EaseConversationList(Context context) {
            super(context);
        }

        public void init(List<EMConversation> conversationList) {
            conversations = conversationList;
            setAdapter(adapter);
        }

        public EMConversation getItem(int position) {
            return conversations.get(position);
        }

        public void refresh() {
            adapter.notifyDataSetChanged();
        }
    }
}
