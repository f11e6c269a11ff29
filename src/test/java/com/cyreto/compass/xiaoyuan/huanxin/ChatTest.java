/*
 * Drives two users through the chat screens end to end with helpers from MessageBase. In the first
 * test one user sends a message, and the other finds it in their conversation list, replies and
 * deletes the conversation. In the second, a circle's chat reaches a member, and its toolbar leads
 * back to the circle.
 */
package com.cyreto.compass.xiaoyuan.huanxin;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.cyreto.compass.xiaoyuan.R;
import com.cyreto.compass.xiaoyuan.huanxin.ui.ChatAct;
import com.cyreto.compass.xiaoyuan.ui.find.circle.CommunityDetailAct2;
import com.cyreto.compass.xiaoyuan.ui.message.MessageBase;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class ChatTest extends MessageBase {

    @Test
    public void aProfileOpensAChatThatReachesThePeersConversations_aConversationIsDeleted() {
        friends();
        View chat = chatWithHong().findViewById(R.id.container);
        say(chat, "周末去爬山吗");
        shown(chat, "周末去爬山吗");

        View tab = conversations("13800000002");
        View theirs = open(tab, "小明 (1)");
        shown(theirs, "周末去爬山吗");
        say(theirs, "好呀");
        ((Activity) theirs.getContext()).onBackPressed();
        resume((Activity) tab.getContext());
        TextView row = shown(tab, "好呀");
        ListView list = (ListView) row.getParent();
        // The long-press listener is called directly with the row's adapter position and an id of
        // 0, which assumes the row is a direct child of the ListView; the dialog that follows is
        // answered with 确定.
        list.getOnItemLongClickListener().onItemLongClick(list, row, list.getPositionForView(row), 0);
        answer("确定");
        waitFor("no conversations", () -> list.getCount() == 0);
    }

    @Test
    public void aCircleChatReachesItsMembers_whoOpenItFromTheirConversations() {
        String id = club();
        CommunityDetailAct2 detail = detail("13800000001", id);
        click(detail.findViewById(android.R.id.content), R.id.ivChat);
        say(next(ChatAct.class).findViewById(R.id.container), "周五见");

        View theirs = open(conversations("13800000002"), "周五见");
        ChatAct chat = (ChatAct) theirs.getContext();
        shown(chat.findViewById(R.id.znzToolBar), "读书会");
        shown(theirs, "周五见");
        right(chat);
        assertEquals(id, next(CommunityDetailAct2.class).getIntent().getStringExtra("id"));
    }
}
