// Stand-in for the Hyphenate IM client: accounts, log-in and each user's chats, kept in memory on this device.
package com.hyphenate.chat;

import android.text.TextUtils;

import com.hyphenate.EMCallBack;
import com.hyphenate.exceptions.HyphenateException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class EMClient {
    private static final EMClient INSTANCE = new EMClient();
    private final Map<String, String> passwords = new HashMap<>();
    final Map<String, Account> accounts = new HashMap<>();
    final Map<String, Set<String>> groupMembers = new HashMap<>();
    private final EMChatManager chatManager = new EMChatManager(this);
    private final EMGroupManager groupManager = new EMGroupManager(this);
    private final EMContactManager contactManager = new EMContactManager(this);
    private volatile String currentUser;

    static class Account {
        final Map<String, EMConversation> conversations = new HashMap<>();
        final List<String> blackList = new ArrayList<>();
        final Set<String> blockedGroups = new HashSet<>();
    }

    public static EMClient getInstance() {
        return INSTANCE;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public EMGroupManager groupManager() {
        return groupManager;
    }

    public EMContactManager contactManager() {
        return contactManager;
    }

    public boolean isLoggedInBefore() {
        return currentUser != null;
    }

    public String getCurrentUser() {
        return currentUser;
    }

    /** The app's server opens chat accounts; here a user's first log-in opens it with that password. */
    public void login(String username, String password, EMCallBack callback) {
        if (TextUtils.isEmpty(username) || TextUtils.isEmpty(password)) {
            throw new IllegalArgumentException("username or password is empty");
        }
        boolean ok;
        synchronized (this) {
            String known = passwords.get(username);
            ok = known == null || known.equals(password);
            if (ok) {
                passwords.put(username, password);
                currentUser = username;
            }
        }
        // The callback runs on the calling thread before login returns, unlike the SDK, which logs
        // in over the network and reports on its own thread.
        if (ok) {
            callback.onSuccess();
        } else {
            callback.onError(202, "密码错误");
        }
    }

    public void logout(boolean unbindToken) {
        // Only the current user is cleared, and unbindToken is ignored; the SDK also signs out on
        // its server.
        currentUser = null;
    }

    public void logout(boolean unbindToken, EMCallBack callback) {
        logout(unbindToken);
        callback.onSuccess();
    }

    public synchronized void createAccount(String username, String password) throws HyphenateException {
        if (TextUtils.isEmpty(username) || TextUtils.isEmpty(password)) {
            throw new HyphenateException(205, "用户名或密码为空");
        }
        if (passwords.containsKey(username)) {
            throw new HyphenateException(203, "用户已存在");
        }
        passwords.put(username, password);
    }

    synchronized Account account(String user) {
        Account account = accounts.get(user);
        if (account == null) {
            account = new Account();
            accounts.put(user, account);
        }
        return account;
    }

    synchronized Account me() throws HyphenateException {
        if (currentUser == null) {
            throw new HyphenateException(201, "未登录");
        }
        return account(currentUser);
    }

    synchronized Set<String> members(String groupId) {
        Set<String> members = groupMembers.get(groupId);
        if (members == null) {
            members = new HashSet<>();
            groupMembers.put(groupId, members);
        }
        return members;
    }

    /** The app's server keeps each group's members (through the IM's server API) as circles are made, joined and left. */
    public synchronized void setGroupMembers(String groupId, Collection<String> users) {
        members(groupId).clear();
        members(groupId).addAll(users);
    }

    /** The user's conversation with id, made when missing; a group conversation makes the user a member. */
    synchronized EMConversation conversation(String user, String id, EMConversation.EMConversationType type) {
        Account account = account(user);
        EMConversation conversation = account.conversations.get(id);
        if (conversation == null) {
            conversation = new EMConversation(id, type);
            account.conversations.put(id, conversation);
            if (type == EMConversation.EMConversationType.GroupChat) {
                members(id).add(user);
            }
        }
        return conversation;
    }
}
