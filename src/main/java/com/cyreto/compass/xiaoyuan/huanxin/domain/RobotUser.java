/*
 * Chat user whose name is stored lower-cased, e.g. "Bot" becomes "bot".
 */
package com.cyreto.compass.xiaoyuan.huanxin.domain;

import com.hyphenate.easeui.domain.EaseUser;

public class RobotUser extends EaseUser {
    public RobotUser(String username) {
        super(username.toLowerCase());
    }
}
