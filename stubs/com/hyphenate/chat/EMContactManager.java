// Stand-in for the Hyphenate contact manager: each user's black list kept in memory on this device.
package com.hyphenate.chat;

import com.hyphenate.exceptions.HyphenateException;

import java.util.ArrayList;
import java.util.List;

public class EMContactManager {
    private final EMClient client;

    EMContactManager(EMClient client) {
        this.client = client;
    }

    public List<String> getBlackListUsernames() {
        synchronized (client) {
            String me = client.getCurrentUser();
            return me == null ? new ArrayList<String>() : new ArrayList<>(client.account(me).blackList);
        }
    }

    /** Messages from a black-listed user are no longer delivered to the current user. */
    public void addUserToBlackList(String username, boolean both) throws HyphenateException {
        synchronized (client) {
            List<String> blackList = client.me().blackList;
            if (!blackList.contains(username)) {
                blackList.add(username);
            }
        }
    }

    public void removeUserFromBlackList(String username) throws HyphenateException {
        synchronized (client) {
            client.me().blackList.remove(username);
        }
    }
}
