// Stand-in for the Hyphenate conversation: one chat's messages and unread count, in memory.
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;

public class EMConversation {
    /**
     * Only two conversation types here; the Hyphenate SDK also has a ChatRoom type.
     */
    public enum EMConversationType {Chat, GroupChat}

    private final String id;
    private final EMConversationType type;
    /**
     * Messages live only in this in-memory list, unlike the Hyphenate SDK, which stores them in a
     * local database.
     */
    private final List<EMMessage> messages = new ArrayList<>();
    private int unread;

    EMConversation(String id, EMConversationType type) {
        this.id = id;
        this.type = type;
    }

    public String conversationId() {
        return id;
    }

    public EMConversationType getType() {
        return type;
    }

    public synchronized EMMessage getLastMessage() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    public synchronized List<EMMessage> getAllMessages() {
        return new ArrayList<>(messages);
    }

    public synchronized int getUnreadMsgCount() {
        return unread;
    }

    public synchronized void markAllMessagesAsRead() {
        unread = 0;
    }

    public synchronized void clearAllMessages() {
        messages.clear();
        unread = 0;
    }

    synchronized void add(EMMessage message, boolean isUnread) {
        messages.add(message);
        if (isUnread) {
            unread++;
        }
    }
}
