// Stand-in for the Hyphenate chat manager: keeps each user's conversations and delivers messages between users of this device.
package com.hyphenate.chat;

import java.util.HashMap;
import java.util.Map;

public class EMChatManager {
    private final EMClient client;

    EMChatManager(EMClient client) {
        this.client = client;
    }

    /** Conversations are kept in memory, so there is nothing to load. */
    public void loadAllConversations() {
    }

    public EMConversation getConversation(String id, EMConversation.EMConversationType type, boolean createIfNotExists) {
        synchronized (client) {
            String me = client.getCurrentUser();
            if (me == null) {
                return null;
            }
            EMConversation conversation = client.account(me).conversations.get(id);
            return conversation != null || !createIfNotExists ? conversation : client.conversation(me, id, type);
        }
    }

    public Map<String, EMConversation> getAllConversations() {
        synchronized (client) {
            String me = client.getCurrentUser();
            return me == null ? new HashMap<String, EMConversation>() : new HashMap<>(client.account(me).conversations);
        }
    }

    public boolean deleteConversation(String id, boolean deleteMessages) {
        synchronized (client) {
            String me = client.getCurrentUser();
            return me != null && client.account(me).conversations.remove(id) != null;
        }
    }

    /**
     * Puts the message into the sender's conversation and an unread copy into the peer's, or into each
     * other member's for a group; a peer who black-listed the sender or a member who blocked the group gets none.
     */
    public void sendMessage(EMMessage message) {
        synchronized (client) {
            String me = client.getCurrentUser();
            if (me == null) {
                return;
            }
            message.msgTime = System.currentTimeMillis();
            message.setStatus(EMMessage.Status.SUCCESS);
            if (message.getChatType() == EMMessage.ChatType.GroupChat) {
                client.conversation(me, message.to, EMConversation.EMConversationType.GroupChat).add(message, false);
                for (String member : client.members(message.to)) {
                    if (!member.equals(me) && !client.account(member).blockedGroups.contains(message.to)) {
                        client.conversation(member, message.to, EMConversation.EMConversationType.GroupChat)
                                .add(message.received(), true);
                    }
                }
            } else {
                client.conversation(me, message.to, EMConversation.EMConversationType.Chat).add(message, false);
                if (!message.to.equals(me) && !client.account(message.to).blackList.contains(me)) {
                    client.conversation(message.to, me, EMConversation.EMConversationType.Chat).add(message.received(), true);
                }
            }
        }
    }
}
