package com.cyreto.compass.xiaoyuan.ui.message;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.cyreto.compass.xiaoyuan.R;
import com.cyreto.compass.xiaoyuan.huanxin.ui.ChatAct;
import com.cyreto.compass.xiaoyuan.ui.TabHomeActivity;
import com.cyreto.compass.xiaoyuan.ui.find.circle.CircleTestBase;
import com.cyreto.compass.xiaoyuan.ui.user.OtherPeopleDetailAct;
import com.cyreto.compass.znzlibray.views.ZnzToolBar;
import com.hyphenate.chat.EMClient;

import org.junit.Before;
import androidx.test.platform.app.InstrumentationRegistry;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** Users, posts and circles made through the server; the message tab and the chat client of one device. */
public abstract class MessageBase extends CircleTestBase {

    /** The chat client keeps its log-in between tests, as a device does between users: each test starts logged out. */
    @Before
    public void chatLogout() {
        EMClient.getInstance().logout(true);
    }

    /** The list the server answers to the user with the token. */
    protected static JSONArray list(String path, String token, String... fields) {
        FormBody.Builder form = new FormBody.Builder().add("access_token", token);
        for (int i = 0; i < fields.length; i += 2) {
            form.add(fields[i], fields[i + 1]);
        }
        Request request = new Request.Builder().url(System.getProperty("znz.base_url") + path).post(form.build()).build();
        try (okhttp3.Response response = new OkHttpClient().newCall(request).execute()) {
            return JSON.parseObject(response.body().string()).getJSONArray("object");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Logs in (the chat client with it), opens the message tab and gives its view. */
    protected View messages(String mobile) {
        EMClient.getInstance().logout(true);
        TabHomeActivity home = logIn(mobile, "pw123456");
        waitFor("chat login", () -> EMClient.getInstance().isLoggedInBefore());
        click(home.findViewById(android.R.id.content), R.id.tvMsg);
        for (Fragment tab : home.getSupportFragmentManager().getFragments()) {
            if (tab instanceof MessageFrag) {
                return tab.getView();
            }
        }
        throw new AssertionError("no message tab");
    }

    /** Logs in and opens the conversations of the message tab; gives the tab's view. */
    protected View conversations(String mobile) {
        View tab = messages(mobile);
        click(tab, R.id.rbChat);
        return tab;
    }

    /** Opens the conversation whose row shows the text; gives the chat's messages. */
    protected static View open(View tab, String text) {
        TextView row = shown(tab, text);
        ListView list = (ListView) row.getParent();
        list.performItemClick(row, list.getPositionForView(row), 0);
        return next(ChatAct.class).findViewById(R.id.container);
    }

    /** Types the text into the chat's input and sends it. */
    protected static void say(View chat, String text) {
        first(chat, EditText.class).setText(text);
        clickText(chat, "发送");
    }

    /** 小红 and 小明, who follow each other. */
    protected void friends() {
        hong = user("13800000002", "小红");
        ming = user("13800000001", "小明");
        post("followinfo/save", "access_token", hong, "toUserId", userId("13800000001"));
        post("followinfo/save", "access_token", ming, "toUserId", userId("13800000002"));
    }

    /** 小明 logs in and opens the chat with 小红 from her profile. */
    protected ChatAct chatWithHong() {
        messages("13800000001");
        View profile = launch(OtherPeopleDetailAct.class, new Intent().putExtra("id", userId("13800000002"))).findViewById(android.R.id.content);
        shown(profile, "小红");
        click(profile, R.id.llOptin2);
        return next(ChatAct.class);
    }

    /** The screen comes back to the front, as when the user returns from the one above it. */
    protected static void resume(Activity screen) {
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(screen);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(screen);
    }

    /** Taps the right control of the screen's title bar. */
    protected static void right(Activity screen) {
        ((ZnzToolBar) screen.findViewById(R.id.znzToolBar)).getNavRight().performClick();
    }

    /** The first view of the type under view, depth first. */
    protected static <T extends View> T first(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = first(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    protected static int rows(Activity screen) {
        return ((RecyclerView) screen.findViewById(R.id.rvCommonRefresh)).getAdapter().getItemCount();
    }
}
