// Stand-in for the Hyphenate group: what the current user's client knows of one group.
package com.hyphenate.chat;

public class EMGroup {
    private final boolean msgBlocked;

    EMGroup(boolean msgBlocked) {
        this.msgBlocked = msgBlocked;
    }

    public boolean isMsgBlocked() {
        return msgBlocked;
    }
}
