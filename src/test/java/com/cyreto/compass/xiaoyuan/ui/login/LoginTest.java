package com.cyreto.compass.xiaoyuan.ui.login;

import com.cyreto.compass.xiaoyuan.AppTestBase;
import com.cyreto.compass.xiaoyuan.ui.TabHomeActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class LoginTest extends AppTestBase {

    @Test
    public void rightPasswordOpensHome() {
        String userId = signUp("13800000001", "pw123456", "小明").getString("userId");
        TabHomeActivity home = logIn("13800000001", "pw123456");
        assertTrue(data().isLogin());
        assertEquals(userId, data().readTempData("USER_ID"));
        assertTrue(home != null);
    }
}
