package com.cyreto.compass.xiaoyuan.ui.home;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.xiaoyuan.AppTestBase;
import com.cyreto.compass.xiaoyuan.R;
import com.cyreto.compass.znzlibray.views.gallery.activity.PhotoSelectAct;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.List;
import java.util.function.Predicate;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Posts made by other users, and finding what the screens show (on a tall screen, so lists show more rows). */
@Config(qualifiers = "h1600dp")
public abstract class PostTestBase extends AppTestBase {

    protected String userId(String mobile) {
        return server.userByMobile(mobile).getString("userId");
    }

    /** The server's rows of a table that match, newest first, read while no request changes them. */
    protected List<JSONObject> stored(String table, Predicate<JSONObject> filter) {
        synchronized (server) {
            return server.select(table, filter);
        }
    }

    protected List<JSONObject> stored(String table) {
        return stored(table, row -> true);
    }

    /** Publishes a post as the token's user, as the publish screens send it; returns its id. */
    protected String publish(String token, Object... fields) {
        JSONObject body = new JSONObject();
        for (int i = 0; i < fields.length; i += 2) {
            body.put((String) fields[i], fields[i + 1]);
        }
        Request request = new Request.Builder().url(System.getProperty("znz.base_url") + "spaceinfo/save?access_token=" + token)
                .post(RequestBody.create(MediaType.parse("application/json"), body.toJSONString())).build();
        try (okhttp3.Response response = new OkHttpClient().newCall(request).execute()) {
            return JSON.parseObject(response.body().string()).getJSONObject("object").getString("id");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A small file in the app's cache, as a picked picture or video. */
    protected static File file(String name) {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(name.getBytes());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return file;
    }

    /** Picks the files in the system picker that the screen opened. */
    protected static void pick(File... files) {
        PhotoSelectAct picker = next(PhotoSelectAct.class);
        Intent asked = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ClipData clip = ClipData.newRawUri("", Uri.fromFile(files[0]));
        for (int i = 1; i < files.length; i++) {
            clip.addItem(new ClipData.Item(Uri.fromFile(files[i])));
        }
        Intent result = new Intent();
        result.setClipData(clip);
        shadowOf(picker).receiveResult(asked, Activity.RESULT_OK, result);
        waitFor("the picker to close", picker::isFinishing);
    }

    /** Waits until a shown view under root has text containing text, and returns it. */
    protected static TextView shown(View root, String text) {
        TextView[] found = new TextView[1];
        waitFor(text, () -> (found[0] = find(root, text)) != null);
        return found[0];
    }

    protected static TextView find(View view, String text) {
        return find(view, text, false);
    }

    private static TextView find(View view, String text, boolean whole) {
        if (!view.isShown()) {
            return null;
        }
        String shown = view instanceof TextView ? ((TextView) view).getText().toString() : null;
        if (shown != null && (whole ? shown.equals(text) : shown.contains(text))) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = find(((ViewGroup) view).getChildAt(i), text, whole);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Waits for a toast with the text (later toasts of other requests may cover it). */
    protected static void toasted(String text) {
        waitFor(text, () -> ShadowToast.showedToast(text));
    }

    /** Clicks what shows just the text (the text itself, or the row or tab around it). */
    protected static void click(View root, String text) {
        waitFor(text, () -> find(root, text, true) != null);
        View view = find(root, text, true);
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        assertTrue(view.performClick());
        ShadowLooper.idleMainLooper();
    }

    /** Whether both texts show, upper in a list row above lower's. */
    protected static boolean above(View root, String upper, String lower) {
        return find(root, upper) != null && find(root, lower) != null && row(find(root, upper)).getTop() < row(find(root, lower)).getTop();
    }

    /** Pulls the first list under root down, as a user refreshes it. */
    protected static void pull(View root) throws ReflectiveOperationException {
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(root.findViewById(R.id.mSwipeRefreshLayout))).onRefresh();
    }

    /** Waits until the upload's progress dialog is gone. */
    protected static void uploaded() {
        waitFor("the upload", () -> !ShadowDialog.getLatestDialog().isShowing());
    }

    /** The list row that holds the view. */
    protected static View row(View view) {
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** Clicks as a user taps (AppTestBase.click waits the time the app's double-tap check needs). */
    protected static void press(View root, int id) {
        click(root, id);
    }

    /** Taps the entry with the text in the dialog on top. */
    protected static void tap(String text) {
        click(dialog(), text);
    }
}
