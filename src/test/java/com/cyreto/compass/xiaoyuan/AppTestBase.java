package com.cyreto.compass.xiaoyuan;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cyreto.compass.xiaoyuan.db.DbManagerChatUser;
import com.cyreto.compass.xiaoyuan.db.DbManagerSearch;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.xiaoyuan.huanxin.DemoHelper;
import com.cyreto.compass.xiaoyuan.ui.TabHomeActivity;
import com.cyreto.compass.xiaoyuan.ui.login.LoginAct;
import com.cyreto.compass.xiaoyuan.utils.AppUtils;
import com.cyreto.compass.xiaoyuan.utils.PopupWindowManager;
import com.cyreto.compass.znzlibray.common.DataManager;
import com.cyreto.compass.znzlibray.utils.ActivityStackManager;

import butterknife.internal.DebouncingOnClickListener;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app's screens under Robolectric against the stand-in server, which starts once and is
 * emptied before each test. The app's singletons keep the Application they were made with, and
 * Robolectric makes a new one per test, so they are forgotten before each test as on a new start.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start();
        server.reset();
        for (Class<?> single : new Class<?>[]{DataManager.class, AppUtils.class, PopupWindowManager.class,
                ActivityStackManager.class, DemoHelper.class, DbManagerSearch.class, DbManagerChatUser.class}) {
            Field instance = single.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        // Screens of earlier tests stay registered (nothing destroys them): a new bus keeps them from this test's events.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        // ButterKnife turns every click off until its re-enabling post runs: a test that failed in a click left it off.
        Field clicks = DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.set(null, true);
    }

    /**
     * Registers an account on the server as an earlier user did (school 1, given sex) and returns
     * the answer's user. Requests go to the server directly; the screens are not involved.
     */
    protected JSONObject signUp(String mobile, String password, String nickName) {
        post("sms", "mobile", mobile, "type", "1");
        post("register", "mobile", mobile, "password", password, "nickName", nickName, "sex", "1",
                "schoolId", "1", "vstatus", StubServer.SMS_OUTBOX.get(mobile));
        return post("login", "mobile", mobile, "voucher", password, "type", "1").getJSONObject("userInfo");
    }

    /** Registers a user (password pw123456) and returns a token of theirs. */
    protected String user(String mobile, String nickName) {
        signUp(mobile, "pw123456", nickName);
        return post("login", "mobile", mobile, "voucher", "pw123456", "type", "1").getString("access_token");
    }

    /** The operator approves the user's identity check. */
    protected void certify(String userId) {
        JSONObject review = new JSONObject();
        review.put("userId", userId);
        review.put("status", "2");
        server.insert("userauth", review);
    }

    /** Posts a form to the server and returns the answer's object, failing on a failed answer. */
    protected JSONObject post(String path, String... fields) {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < fields.length; i += 2) {
            form.add(fields[i], fields[i + 1]);
        }
        Request request = new Request.Builder().url(System.getProperty("znz.base_url") + path).post(form.build()).build();
        try (okhttp3.Response response = new OkHttpClient().newCall(request).execute()) {
            JSONObject answer = JSON.parseObject(response.body().string());
            assertEquals(answer.getString("msg"), 0, answer.getIntValue("code"));
            Object object = answer.get("object");
            return object instanceof JSONObject ? (JSONObject) object : new JSONObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Logs in through the login screen and opens the main screen it goes to. */
    protected TabHomeActivity logIn(String mobile, String password) {
        LoginAct login = launch(LoginAct.class, new Intent());
        type(login, R.id.etPhone, mobile);
        type(login, R.id.etPwd, password);
        click(login.findViewById(android.R.id.content), R.id.tvLogin);
        return next(TabHomeActivity.class);
    }

    protected DataManager data() {
        return DataManager.getInstance(RuntimeEnvironment.getApplication());
    }

    /** Runs the main looper until the condition holds, as the app waits on its requests. */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper();
            Thread.yield();
        }
    }

    /** The image resource an ImageView shows. */
    protected static int icon(View root, int id) {
        return shadowOf(((ImageView) root.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    protected static <T extends Activity> T launch(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The intent of the next screen the app started, which is not opened. */
    protected static Intent started() {
        waitFor("a screen", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Opens the next screen the app started, which must be of the given class. */
    protected static <T extends Activity> T next(Class<T> screen) {
        Intent intent = started();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return launch(screen, intent);
    }

    protected static View content(Activity screen) {
        return screen.findViewById(android.R.id.content);
    }

    protected static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    protected static void click(View root, int id) {
        View view = root.findViewById(id);
        assertNotNull("no view " + RuntimeEnvironment.getApplication().getResources().getResourceEntryName(id), view);
        tap(view);
    }

    /** Taps view, a moment after the last tap as a user does (the app ignores double taps). */
    private static void tap(View view) {
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        assertTrue(view.performClick());
        ShadowLooper.idleMainLooper();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Taps the control that shows text under root (a row, a sheet item, a title bar button). */
    protected static void clickText(View root, String text) {
        View view = findText(root, text);
        assertNotNull("no text " + text, view);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        tap(view);
    }

    protected static View findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = findText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The window of the latest dialog (action sheets, date picker). */
    protected static View dialog() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }
}
