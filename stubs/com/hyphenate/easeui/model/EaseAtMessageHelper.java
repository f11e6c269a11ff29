// Stand-in for the EaseUI kit's "@ me" tracker of group chats.
package com.hyphenate.easeui.model;

public class EaseAtMessageHelper {
    private static final EaseAtMessageHelper INSTANCE = new EaseAtMessageHelper();

    public static EaseAtMessageHelper get() {
        return INSTANCE;
    }

    /** The app sends no @-mentions, so no group is ever marked and there is nothing to drop. */
    public void removeAtMeGroup(String groupId) {
    }
}
