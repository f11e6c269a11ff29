// Stand-in for the Hyphenate group manager: group membership and blocking kept in memory on this device.
package com.hyphenate.chat;

import com.hyphenate.exceptions.HyphenateException;

public class EMGroupManager {
    private final EMClient client;

    EMGroupManager(EMClient client) {
        this.client = client;
    }

    /** Groups are kept in memory, so there is nothing to load. */
    public void loadAllGroups() {
    }

    /** The group as the current user has it; null while no one is logged in. */
    public EMGroup getGroup(String groupId) {
        synchronized (client) {
            String me = client.getCurrentUser();
            return me == null ? null : new EMGroup(client.account(me).blockedGroups.contains(groupId));
        }
    }

    public void blockGroupMessage(String groupId) throws HyphenateException {
        synchronized (client) {
            client.me().blockedGroups.add(groupId);
        }
    }

    public void unblockGroupMessage(String groupId) throws HyphenateException {
        synchronized (client) {
            client.me().blockedGroups.remove(groupId);
        }
    }

    public void leaveGroup(String groupId) throws HyphenateException {
        synchronized (client) {
            client.me().conversations.remove(groupId);
            client.members(groupId).remove(client.getCurrentUser());
        }
    }

    public void destroyGroup(String groupId) throws HyphenateException {
        synchronized (client) {
            client.me();
            client.groupMembers.remove(groupId);
            for (EMClient.Account account : client.accounts.values()) {
                account.conversations.remove(groupId);
            }
        }
    }
}
