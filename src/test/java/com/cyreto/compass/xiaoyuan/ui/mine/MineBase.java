/*
 * Base for tests of the 我的 tab. Before each test it signs up 小明 and keeps his token in me.
 * openMine logs him in through the login screen, stores the home screen in home and waits for his
 * name to show. mine() needs home, so it works only after openMine; myRow() reads his row straight
 * from the stub server.
 */
package com.cyreto.compass.xiaoyuan.ui.mine;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.xiaoyuan.R;
import com.cyreto.compass.xiaoyuan.ui.TabHomeActivity;
import com.cyreto.compass.xiaoyuan.ui.home.PostTestBase;

import org.junit.Before;

/** 小明 (13800000001, token in {@link #me}) and his 我的 tab. */
public abstract class MineBase extends PostTestBase {
    protected static final String MOBILE = "13800000001";
    protected String me;
    protected TabHomeActivity home;

    @Before
    public void signUpMe() {
        me = user(MOBILE, "小明");
    }

    /** Logs in through the login screen, opens the 我的 tab and returns its view once the profile is shown. */
    protected View openMine() {
        home = logIn(MOBILE, "pw123456");
        click(home.findViewById(android.R.id.content), R.id.tvMine);
        View root = mine().getView();
        waitFor("my profile", () -> "小明".equals(text(root, R.id.tvName)));
        return root;
    }

    /**
     * Scans the fragments attached to home and fails the test if none is the 我的 tab.
     */
    protected MineFrag mine() {
        for (Fragment tab : home.getSupportFragmentManager().getFragments()) {
            if (tab instanceof MineFrag) {
                return (MineFrag) tab;
            }
        }
        throw new AssertionError("no 我的 tab");
    }

    protected JSONObject myRow() {
        return server.userByMobile(MOBILE);
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
