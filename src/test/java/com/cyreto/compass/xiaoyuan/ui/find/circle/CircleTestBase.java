package com.cyreto.compass.xiaoyuan.ui.find.circle;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.xiaoyuan.R;
import com.cyreto.compass.xiaoyuan.ui.home.PostTestBase;

import org.robolectric.shadows.ShadowDialog;


import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/** Circles that users made through the server, and the ways into the circle screens. */
public abstract class CircleTestBase extends PostTestBase {
    /** Tokens of 小红 and 小明 once club() made them. */
    protected String hong;
    protected String ming;

    /** A certified user's circle as CommunityAddAct sends it (isOpen "1" 公开, "2" 私密; scope 全网); returns its id. */
    protected String circle(String token, String name, String isOpen, String... more) {
        JSONObject user = server.find("user", post("info?access_token=" + token).getString("userId"));
        certify(user.getString("userId"));
        String[] fields = {"type", "1", "circleName", name, "circleHeadImg", "h.png", "circleTopImg", "t.png", "circleType", "1",
                "subType", "3", "isOpen", isOpen, "circleContent", name + "的简介", "schoolId", user.getString("schoolId")};
        String[] all = new String[fields.length + more.length];
        System.arraycopy(fields, 0, all, 0, fields.length);
        System.arraycopy(more, 0, all, fields.length, more.length);
        post("circleinfo/save?access_token=" + token, all);
        return server.select("circle", c -> name.equals(c.getString("circleName"))).get(0).getString("id");
    }

    /** 小红's open circle 读书会 with 小明 as a member; returns its id. */
    protected String club() {
        hong = user("13800000002", "小红");
        ming = user("13800000001", "小明");
        String id = circle(hong, "读书会", "1");
        join(hong, id, "13800000001");
        return id;
    }

    /** Makes the users members of the circle, added by one of its members. */
    protected void join(String token, String circleId, String... mobiles) {
        for (String mobile : mobiles) {
            post("circleuserinfo/save?access_token=" + token, "circleId", circleId, "memberUserIds", userId(mobile));
        }
    }

    /** Posts a form that the server must refuse with the message. */
    protected void refused(String msg, String path, String... fields) {
        try {
            post(path, fields);
        } catch (AssertionError e) {
            assertTrue(e.getMessage(), e.getMessage().startsWith(msg + " expected"));
            return;
        }
        fail(path + " was not refused");
    }

    /** The user's member row in the circle, or null. */
    protected JSONObject member(String circleId, String mobile) {
        for (JSONObject row : server.select("circleuser", r -> circleId.equals(r.getString("circleId"))
                && userId(mobile).equals(r.getString("userId")))) {
            return row;
        }
        return null;
    }

    /** The texts of the view with the id in the list's shown rows, top first. */
    protected static String texts(RecyclerView list, int id) {
        StringBuilder texts = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.append(((TextView) list.getChildAt(i).findViewById(id)).getText()).append(' ');
        }
        return texts.toString().trim();
    }

    /** Taps the row or control that shows the text, once it shows. */
    protected static void choose(View root, String text) {
        shown(root, text);
        clickText(root, text);
    }

    /** Taps the entry with the text in the dialog that the screen opens. */
    protected static void answer(String text) {
        waitFor("a dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        tap(text);
    }

    /** Logs in and opens 圈子 from the Find tab. */
    protected View hub(String mobile) {
        View home = logIn(mobile, "pw123456").findViewById(android.R.id.content);
        click(home, R.id.tvFind);
        clickText(home, "圈子");
        return next(CommunityHomeAct.class).findViewById(android.R.id.content);
    }

    /** Logs in and opens the circle's detail, as a circle row or card does, once its header shows. */
    protected CommunityDetailAct2 detail(String mobile, String circleId) {
        logIn(mobile, "pw123456");
        return detail(circleId);
    }

    protected static CommunityDetailAct2 detail(String circleId) {
        CommunityDetailAct2 detail = launch(CommunityDetailAct2.class, new Intent().putExtra("id", circleId));
        waitFor("the header", () -> detail.bean != null);
        return detail;
    }
}
