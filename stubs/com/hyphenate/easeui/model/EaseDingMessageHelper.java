// Stand-in for the EaseUI kit's tracker of read acknowledgements ("ding" messages) in group chats.
package com.hyphenate.easeui.model;

import com.hyphenate.chat.EMConversation;

public class EaseDingMessageHelper {
    private static final EaseDingMessageHelper INSTANCE = new EaseDingMessageHelper();

    public static EaseDingMessageHelper get() {
        return INSTANCE;
    }

    /** The app sends no ding messages, so a conversation has no acknowledgements to drop. */
    public void delete(EMConversation conversation) {
    }
}
