package com.cyreto.compass.xiaoyuan.huanxin.db;

import android.content.Context;

/**
 * Chat invitations kept on the device. Friend and join requests live on the server (the notice
 * screens), so the device keeps none and there is nothing to delete.
 */
public class InviteMessgeDao {

    public InviteMessgeDao(Context context) {
    }

    public void deleteMessage(String from) {
    }
}
