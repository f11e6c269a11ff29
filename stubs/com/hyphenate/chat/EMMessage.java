// Stand-in for the Hyphenate message: a text body, the receiver, the chat type and the app's extension attributes.
package com.hyphenate.chat;

import com.hyphenate.exceptions.HyphenateException;

import java.util.HashMap;
import java.util.Map;

public class EMMessage {
    /**
     * No ChatRoom type here, unlike the Hyphenate SDK's ChatType.
     */
    public enum ChatType {Chat, GroupChat}

    public enum Direct {SEND, RECEIVE}

    /**
     * Only two states here; the Hyphenate SDK also has INPROGRESS and FAIL.
     */
    public enum Status {CREATE, SUCCESS}

    private final Map<String, Object> attributes = new HashMap<>();
    private final EMTextMessageBody body;
    final String to;
    private ChatType chatType = ChatType.Chat;
    private Direct direct = Direct.SEND;
    private Status status = Status.CREATE;
    long msgTime;

    private EMMessage(EMTextMessageBody body, String to) {
        this.body = body;
        this.to = to;
    }

    public static EMMessage createTxtSendMessage(String content, String username) {
        return new EMMessage(new EMTextMessageBody(content), username);
    }

    public void setAttribute(String key, String value) {
        attributes.put(key, value);
    }

    public void setAttribute(String key, boolean value) {
        attributes.put(key, value);
    }

    public String getStringAttribute(String key) throws HyphenateException {
        Object value = attributes.get(key);
        if (!(value instanceof String)) {
            throw new HyphenateException(500, "attribute " + key + " not found");
        }
        return (String) value;
    }

    public String getStringAttribute(String key, String defaultValue) {
        Object value = attributes.get(key);
        return value instanceof String ? (String) value : defaultValue;
    }

    public boolean getBooleanAttribute(String key, boolean defaultValue) {
        Object value = attributes.get(key);
        return value instanceof Boolean ? (Boolean) value : defaultValue;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public ChatType getChatType() {
        return chatType;
    }

    public void setChatType(ChatType chatType) {
        this.chatType = chatType;
    }

    public Direct direct() {
        return direct;
    }

    public EMTextMessageBody getBody() {
        return body;
    }

    public long getMsgTime() {
        return msgTime;
    }

    /** The copy a receiver keeps. */
    EMMessage received() {
        EMMessage copy = new EMMessage(body, to);
        copy.attributes.putAll(attributes);
        copy.chatType = chatType;
        copy.direct = Direct.RECEIVE;
        copy.msgTime = msgTime;
        return copy;
    }
}
