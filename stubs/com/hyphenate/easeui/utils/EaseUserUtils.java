// Stand-in for the EaseUI kit's user lookup: asks the provider the app sets for a user's nickname and avatar.
package com.hyphenate.easeui.utils;

import com.hyphenate.easeui.domain.EaseUser;

public class EaseUserUtils {
    public interface EaseUserProfileProvider {
        EaseUser getUser(String username);
    }

    private static EaseUserProfileProvider provider;

    public static void setUserProfileProvider(EaseUserProfileProvider userProfileProvider) {
        provider = userProfileProvider;
    }

    /** Never null: a user the provider doesn't know comes back without nickname and avatar. */
    public static EaseUser getUserInfo(String username) {
        EaseUser user = provider == null ? null : provider.getUser(username);
        return user != null ? user : new EaseUser(username);
    }
}
