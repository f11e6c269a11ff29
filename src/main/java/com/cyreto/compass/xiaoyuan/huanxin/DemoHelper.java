/*
 * Provides one shared chat helper. When it is first built, it tells EaseUI to look up each chat
 * user's nickname and head image in the chat user table. It also reports whether the chat client
 * has logged in before. Through its inner profile manager, it writes the signed-in user's own name
 * and image into that same table under the user name given to setCurrentUserName.
 */
package com.cyreto.compass.xiaoyuan.huanxin;

import android.content.Context;

import com.cyreto.compass.xiaoyuan.bean.ChatUserBean;
import com.cyreto.compass.xiaoyuan.db.DbManagerChatUser;
import com.cyreto.compass.znzlibray.ZnzApplication;
import com.cyreto.compass.znzlibray.common.DataManager;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.utils.EaseUserUtils;

/**
 * Chat helper: the logged-in chat user, and chat users' names and head images from the chat user
 * table for the EaseUI screens.
 */
public class DemoHelper {
    private static DemoHelper instance;
    /**
     * Taken from the application object when the singleton is built, so profile lookups do not
     * depend on any screen.
     */
    private final Context context = ZnzApplication.getContext();
    private final UserProfileManager userProfileManager = new UserProfileManager();
    private String currentUserName;

    private DemoHelper() {
        // Registered once, because the constructor only runs for the single instance. A user with
        // no row in the table yields null instead of an EaseUser.
        EaseUserUtils.setUserProfileProvider(username -> {
            ChatUserBean bean = DbManagerChatUser.getInstance(context).querySingleFromDB(username);
            if (bean == null) {
                return null;
            }
            EaseUser user = new EaseUser(username);
            user.setNickname(bean.getNickName());
            user.setAvatar(bean.getHeadImg());
            return user;
        });
    }

    public static synchronized DemoHelper getInstance() {
        if (instance == null) {
            instance = new DemoHelper();
        }
        return instance;
    }

    public boolean isLoggedIn() {
        return EMClient.getInstance().isLoggedInBefore();
    }

    public void setCurrentUserName(String currentUserName) {
        this.currentUserName = currentUserName;
    }

    public UserProfileManager getUserProfileManager() {
        return userProfileManager;
    }

    /**
     * As an inner class it reads currentUserName and context from the enclosing helper.
     * setCurrentUserName must be called first, or the bean gets a null id.
     */
    public class UserProfileManager {
        /** Puts the signed-in user's nickname and head image into the chat user table. */
        public void asyncGetCurrentUserInfo() {
            DataManager dataManager = DataManager.getInstance(context);
            ChatUserBean bean = new ChatUserBean();
            bean.setId(currentUserName);
            bean.setNickName(dataManager.readTempData("NICK_NAME"));
            bean.setHeadImg(dataManager.readTempData("HEAD_IMAGE"));
            bean.setType("single");
            DbManagerChatUser.getInstance(context).addSingleToDB(bean);
        }
    }
}
