package com.cyreto.compass.xiaoyuan.ui.user;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cyreto.compass.xiaoyuan.R;
import com.cyreto.compass.xiaoyuan.ui.mine.MineBase;

import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** 小明 (MineBase's user, token in {@link #me}), who logs in, and the people he meets. */
public abstract class PeopleBase extends MineBase {
    protected static final String MING = MOBILE, HONG = "13800000002", GANG = "13800000003";

    /** The token's user follows the user with the mobile. */
    protected void follow(String token, String mobile) {
        post("followinfo/save?access_token=" + token, "toUserId", userId(mobile));
    }

    /** 小明 logs in; the user with the mobile and 小明 follow each other. */
    protected View friends(String token, String mobile) {
        follow(token, MING);
        follow(me, mobile);
        return logIn(MING, "pw123456").findViewById(android.R.id.content);
    }

    /** 小明 logs in and opens the profile of the user with the mobile (as an avatar does), once it shows. */
    protected View profile(String mobile, String name) {
        logIn(MING, "pw123456");
        View root = content(launch(OtherPeopleDetailAct.class, new Intent().putExtra("id", userId(mobile))));
        waitFor("the profile", () -> root.findViewById(R.id.llMenu).isShown());
        shown(root, name);
        return root;
    }

    /** A circle (type 1) or group chat (type 2) that the token's user makes with the members; returns its id. */
    protected String circle(String token, String type, String name, String... members) {
        certify(post("info?access_token=" + token).getString("userId"));
        post("circleinfo/save?access_token=" + token, "type", type, "circleName", name, "subType", "3", "isOpen", "1",
                "schoolId", "1", "memberUserIds", members.length > 0 ? userId(members[0]) : "");
        return stored("circle", c -> name.equals(c.getString("circleName"))).get(0).getString("id");
    }

    /** Opens the message tab's 好友 list of the logged-in user. */
    protected static View friendList(View home) {
        click(home, R.id.tvMsg);
        click(home, R.id.rbFriend);
        return home.findViewById(R.id.flMsgContainer);
    }

    /** Taps the list's item at the position (a tile of a grid). */
    protected static void tapItem(View root, int list, int position) {
        RecyclerView rv = root.findViewById(list);
        waitFor("item " + position, () -> rv.findViewHolderForAdapterPosition(position) != null);
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** The names a list (rvCommonRefresh under root, or the one with the id) shows, top first, once a frame has drawn it. */
    protected static String names(View root, int... id) {
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        RecyclerView list = root.findViewById(id.length > 0 ? id[0] : R.id.rvCommonRefresh);
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.append(' ').append(text(list.getChildAt(i), R.id.tvName));
        }
        return names.toString().trim();
    }
}
