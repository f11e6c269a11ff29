/*
 * Covers SplashAct on first and later runs by presetting or reading two stored flags,
 * IS_ARGEE_XIEYI and is_app_opend. On a first run the test waits for the consent popup and either
 * accepts it, which leads through WelcomeAct to LoginAct, or declines it or presses back, which
 * finishes the splash. Later runs skip consent, wait out the banner countdown and land on LoginAct
 * or, once logged in, on TabHomeActivity.
 */
package com.cyreto.compass.xiaoyuan.ui.login;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.PopupWindow;

import com.cyreto.compass.xiaoyuan.AppTestBase;
import com.cyreto.compass.xiaoyuan.R;
import com.cyreto.compass.xiaoyuan.ui.TabHomeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowUiAutomation;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The launcher: consent popup and welcome on a first run, the splash banner on later runs. */
public class StartTest extends AppTestBase {

    @Test
    public void firstRunAcceptsTheTermsThenWelcomesAndOpensLogin() {
        launch(SplashAct.class, new Intent());
        click(consent().getContentView(), R.id.tvSubmit);
        // Accepting stores the consent flag that the later-run test presets by hand.
        assertTrue(data().readBooleanTempData("IS_ARGEE_XIEYI"));

        WelcomeAct welcome = next(WelcomeAct.class);
        click(welcome.findViewById(android.R.id.content), R.id.tvSubmit);
        next(LoginAct.class);
    }

    @Test
    public void decliningOrBackLeavesTheAppWithoutConsent() {
        SplashAct splash = launch(SplashAct.class, new Intent());
        click(consent().getContentView(), R.id.tvCancel);
        assertTrue(splash.isFinishing());

        // A fresh launch is needed because the first splash is already finishing; consent() only
        // waits until the popup shows before back is sent.
        splash = launch(SplashAct.class, new Intent());
        consent();
        // Both halves of the key are injected, as a real press sends down then up.
        ShadowUiAutomation.injectInputEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        ShadowUiAutomation.injectInputEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(splash.isFinishing());
        // Neither cancel nor back may store consent.
        assertFalse(data().readBooleanTempData("IS_ARGEE_XIEYI"));
    }

    @Test
    public void laterRunsShowTheBannerThenLoginOrHome() {
        data().saveBooleanTempData("IS_ARGEE_XIEYI", true);
        // With both flags preset, neither the popup nor the welcome screen appears.
        data().saveBooleanTempData("is_app_opend", true);
        splashThen(LoginAct.class);
        // The banner image URL served by the stub server is stored locally for later launches.
        assertEquals(server.url("static/splash.png"), data().readTempData("SPLASH_IMG_URL"));

        signUp("13800000009", "pw123456", "小红");
        logIn("13800000009", "pw123456");
        splashThen(TabHomeActivity.class);
    }

    private static void splashThen(Class<? extends Activity> screen) {
        SplashAct splash = launch(SplashAct.class, new Intent());
        // Waiting for 跳过 1 and then idling the main looper for one second lets the countdown run
        // out, so next() sees the following screen.
        waitFor("the splash banner", () -> findText(splash.getWindow().getDecorView(), "跳过 1") != null);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        next(screen);
    }

    private static PopupWindow consent() {
        // popup() can be null until the splash creates the window, so both null and isShowing are
        // checked.
        waitFor("the consent popup", () -> popup() != null && popup().isShowing());
        return popup();
    }
}
