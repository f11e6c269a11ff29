/*
 * Walks the app's first launch and a later launch under Robolectric and prints each screen's
 * visible texts instead of asserting them. The first launch goes from the splash screen through
 * its consent popup and the welcome screen to login. Each step waits for, or asserts, the next
 * started screen through the base class's next. The second launch, in the same test, waits for the
 * splash countdown and then lets it run out into the login screen.
 */
package com.cyreto.compass.xiaoyuan;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.cyreto.compass.xiaoyuan.ui.login.LoginAct;
import com.cyreto.compass.xiaoyuan.ui.login.SplashAct;
import com.cyreto.compass.xiaoyuan.ui.login.WelcomeAct;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * The start (not part of the test suite): the stand-in server, then the app from its Application
 * class and launcher, as a user starts it on a new device. It prints each screen it reaches and
 * the texts on it, then a later start. Run it with the README's start command.
 */
public class AppStart extends AppTestBase {

    @Test
    public void start() {
        // The printed address comes from the same property the base class posts its requests to.
        System.out.println("stand-in server at " + System.getProperty("znz.base_url"));
        SplashAct splash = launch(SplashAct.class, new Intent());
        show(splash);
        waitFor("the consent popup", () -> popup() != null && popup().isShowing());
        System.out.println("popup: " + texts(popup().getContentView()));
        System.out.println("-> tap 同意");
        click(popup().getContentView(), R.id.tvSubmit);
        WelcomeAct welcome = next(WelcomeAct.class);
        show(welcome);
        System.out.println("-> tap 立即体验");
        click(welcome.findViewById(android.R.id.content), R.id.tvSubmit);
        show(next(LoginAct.class));

        System.out.println("-- a later start --");
        View later = launch(SplashAct.class, new Intent()).getWindow().getDecorView();
        // Polls until the splash shows its countdown text; the banner address printed next is read
        // from the app's stored data.
        waitFor("the splash banner", () -> findText(later, "跳过 1") != null);
        System.out.println("splash banner " + data().readTempData("SPLASH_IMG_URL") + texts(later));
        // Advancing the main looper by a second lets the countdown finish, so the splash starts
        // the login screen that next then expects.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        show(next(LoginAct.class));
    }

    private static void show(Activity screen) {
        System.out.println("screen " + screen.getClass().getSimpleName() + ": "
                + texts(screen.findViewById(android.R.id.content)));
    }

    private static String texts(View view) {
        StringBuilder out = new StringBuilder();
        // Views that are not visible are skipped along with all their children.
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // An empty edit box prints its hint in brackets, so blank fields still show what they
            // are for.
            if (text.length() == 0 && view instanceof EditText && ((EditText) view).getHint() != null) {
                text = "[" + ((EditText) view).getHint() + "]";
            }
            if (text.length() > 0) {
                out.append(" | ").append(text);
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }
}
