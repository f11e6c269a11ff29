package com.cyreto.compass.xiaoyuan.ui.find;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.xiaoyuan.AppTestBase;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Screens of the Find tab: a logged-in user, taps on views found by their text. */
public abstract class FindBase extends AppTestBase {
    protected String token;

    /** Signs up a user, who is then the one the server calls make requests for. */
    protected void signIn() {
        token = user("13800000001", "小明");
    }

    /** Logs in through the login screen, opens the Find tab and taps its row, which shows. */
    protected void openFromFind(String row) {
        View home = logIn("13800000001", "pw123456").findViewById(android.R.id.content);
        click(home, com.cyreto.compass.xiaoyuan.R.id.tvFind);
        assertTrue(row + " shows", find(home, row).isShown());
        tap((View) find(home, row).getParent());
    }

    /** Types into the input of the setting row with the given title. */
    protected static void type(View root, String row, String text) {
        ViewGroup line = (ViewGroup) find(root, row).getParent();
        ((TextView) line.getChildAt(line.indexOfChild(find(line, row)) + 1)).setText(text);
    }

    /** Posts a form as the logged-in user. */
    protected JSONObject as(String path, String... fields) {
        return post(path + "?access_token=" + token, fields);
    }

    /** The first text view under root whose text contains text. */
    protected static TextView find(View root, String text) {
        TextView found = search(root, text);
        assertNotNull("no view shows " + text, found);
        return found;
    }

    protected static TextView search(View root, String text) {
        List<TextView> found = new ArrayList<>();
        collect(root, text, found);
        return found.isEmpty() ? null : found.get(0);
    }

    private static void collect(View root, String text, List<TextView> found) {
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) {
            found.add((TextView) root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                collect(((ViewGroup) root).getChildAt(i), text, found);
            }
        }
    }

    /** Taps a view a second after the last tap (screens drop taps that come too fast). */
    protected static void tap(View view) {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        view.performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    /** Taps the button of the latest dialog that reads text (buttons come after the message). */
    protected static void answer(String text) {
        List<TextView> found = new ArrayList<>();
        collect(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text, found);
        tap(found.get(found.size() - 1));
    }

    protected static View popupView() {
        return popup().getContentView();
    }
}
