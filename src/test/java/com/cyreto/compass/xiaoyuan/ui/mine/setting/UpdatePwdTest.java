/*
 * Changes a password from settings. The test signs up and logs in a user, then moves from
 * SettingAct to UpdatePwdAct for the verification-code step. For the new-password step it uses the
 * registration screen RegisterTwoAct, filled by RegisterTest's shared helpers. It finally checks
 * the toast, the password stored on the server, and that the user is still logged in.
 */
package com.cyreto.compass.xiaoyuan.ui.mine.setting;

import android.content.Intent;

import com.cyreto.compass.xiaoyuan.AppTestBase;
import com.cyreto.compass.xiaoyuan.ui.login.RegisterTwoAct;

import org.junit.Test;

import static com.cyreto.compass.xiaoyuan.ui.login.RegisterTest.choosePassword;
import static com.cyreto.compass.xiaoyuan.ui.login.RegisterTest.enterCode;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class UpdatePwdTest extends AppTestBase {

    @Test
    public void changeThePasswordFromSettings() {
        signUp("13800000001", "old12345", "小明");
        logIn("13800000001", "old12345");
        SettingAct settings = launch(SettingAct.class, new Intent());
        clickText(content(settings), "修改密码");
        UpdatePwdAct update = next(UpdatePwdAct.class);
        enterCode(update, "13800000001");
        clickText(content(update), "下一步");

        RegisterTwoAct two = next(RegisterTwoAct.class);
        choosePassword(two, "new12345", "new12345");
        // The change is saved through a server call, so the test waits for RegisterTwoAct to
        // finish before reading the toast and the server row.
        waitFor("the change", () -> two.isFinishing());
        assertEquals("修改成功", toast());
        assertEquals("new12345", server.userByMobile("13800000001").getString("password"));
        assertTrue(data().isLogin());
    }
}
