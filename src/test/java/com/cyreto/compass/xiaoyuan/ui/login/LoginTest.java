/*
 * Tests logging in. A correct login stores the user's id, nickname, phone and a non-empty token in
 * the app data. Each wrong input is refused with its own toast, and the login screen stays open.
 */
package com.cyreto.compass.xiaoyuan.ui.login;

import android.content.Intent;

import com.cyreto.compass.xiaoyuan.AppTestBase;
import com.cyreto.compass.xiaoyuan.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class LoginTest extends AppTestBase {

    @Test
    public void rightPasswordOpensHome() {
        String userId = signUp("13800000001", "pw123456", "小明").getString("userId");
        logIn("13800000001", "pw123456");
        assertTrue(data().isLogin());
        assertEquals(userId, data().readTempData("USER_ID"));
        assertEquals("小明", data().readTempData("NICK_NAME"));
        assertEquals("13800000001", data().readTempData("account"));
        assertFalse(data().readTempData("token_znz").isEmpty());
    }

    @Test
    public void eachCheckStopsWithItsMessage() {
        signUp("13800000001", "pw123456", "小明");
        LoginAct login = launch(LoginAct.class, new Intent());
        tryLogIn(login, "", "pw123456");
        assertEquals("请输入手机号", toast());
        tryLogIn(login, "1380000000", "pw123456");
        assertEquals("请输入正确的手机号", toast());
        tryLogIn(login, "13800000001", "");
        assertEquals("请输入密码", toast());
        tryLogIn(login, "13800000001", "wrong");
        waitFor("the server's failure", () -> "手机号或密码错误".equals(toast()));
        assertFalse(data().isLogin());
        assertFalse(login.isFinishing());
    }

    /**
     * Fills both fields on every attempt, so each call starts from the values it passes and not
     * from the previous attempt's input.
     */
    private static void tryLogIn(LoginAct login, String mobile, String password) {
        type(login, R.id.etPhone, mobile);
        type(login, R.id.etPwd, password);
        click(login.findViewById(android.R.id.content), R.id.tvLogin);
    }
}
