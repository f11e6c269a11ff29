/*
 * Drives the forgotten-password path from the login screen. It signs up a user, reaches the
 * password screen through the SMS code steps shared with RegisterTest, and checks that a
 * mismatched confirmation is refused. It then checks that the server stores the new password and
 * that the app ends logged in.
 */
package com.cyreto.compass.xiaoyuan.ui.login;

import com.cyreto.compass.xiaoyuan.AppTestBase;
import com.cyreto.compass.xiaoyuan.R;
import com.cyreto.compass.xiaoyuan.ui.TabHomeActivity;

import org.junit.Test;

import static com.cyreto.compass.xiaoyuan.ui.login.RegisterTest.choosePassword;
import static com.cyreto.compass.xiaoyuan.ui.login.RegisterTest.fromLoginThroughCode;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class PasswordTest extends AppTestBase {

    @Test
    public void forgottenPasswordIsResetThenLogsIn() {
        signUp("13800000001", "old12345", "小明");
        RegisterTwoAct two = fromLoginThroughCode(R.id.tvForget, "13800000001");
        // The confirmation differs by one character, so only the toast answers; the same screen
        // object is then reused for the matching pair.
        choosePassword(two, "new12345", "new1234");
        assertEquals("两次密码不一致", toast());
        choosePassword(two, "new12345", "new12345");
        next(TabHomeActivity.class);
        assertEquals("new12345", server.userByMobile("13800000001").getString("password"));
        assertTrue(data().isLogin());
    }
}
