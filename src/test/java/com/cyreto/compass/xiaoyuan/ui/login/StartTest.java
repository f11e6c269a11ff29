package com.cyreto.compass.xiaoyuan.ui.login;

import android.content.Intent;
import android.widget.PopupWindow;

import com.cyreto.compass.xiaoyuan.AppTestBase;
import com.cyreto.compass.xiaoyuan.R;

import org.junit.Test;

import static org.junit.Assert.assertTrue;

/** The launcher on a first run: consent popup, welcome, login. */
public class StartTest extends AppTestBase {

    @Test
    public void firstRunAcceptsTheTermsThenWelcomesAndOpensLogin() {
        SplashAct splash = launch(SplashAct.class, new Intent());
        waitFor("the consent popup", () -> popup() != null && popup().isShowing());
        PopupWindow consent = popup();
        click(consent.getContentView(), R.id.tvSubmit);
        assertTrue(data().readBooleanTempData("IS_ARGEE_XIEYI"));

        WelcomeAct welcome = next(WelcomeAct.class);
        click(welcome.findViewById(android.R.id.content), R.id.tvSubmit);
        next(LoginAct.class);
    }
}
