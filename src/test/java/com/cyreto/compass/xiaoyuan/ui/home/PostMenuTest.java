/*
 * Tests the "more" menu on a post. Another user's post offers share, report and blacklist. The
 * author's own post offers visibility and delete, and on the detail screen an admin can also
 * recommend or feature it. `ivMore` is clicked again before each entry, and `popup()` returns the
 * menu each time. Every change is checked in the server's stored rows.
 */
package com.cyreto.compass.xiaoyuan.ui.home;

import android.content.Intent;
import android.view.View;

import com.cyreto.compass.xiaoyuan.R;
import com.cyreto.compass.xiaoyuan.ui.home.state.JubaoAct;
import com.cyreto.compass.xiaoyuan.ui.home.state.StateDetailAct;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class PostMenuTest extends PostTestBase {

    @Test
    public void othersPostMenuSharesReportsAndBlacklistsTheAuthor() {
        publish(user("13800000002", "小红"), "content", "二手自行车出售");
        signUp("13800000001", "pw123456", "小明");
        View feed = logIn("13800000001", "pw123456").findViewById(android.R.id.content);
        View post = row(shown(feed, "二手自行车出售"));

        // Choosing share swaps the menu's content to the share choices, so `tvShare1` shows inside
        // the same popup.
        click(post, R.id.ivMore);
        click(popup().getContentView(), R.id.llShare);
        assertTrue(popup().getContentView().findViewById(R.id.tvShare1).isShown());
        click(post, R.id.ivMore);
        click(popup().getContentView(), R.id.llJubao);
        assertEquals("动态", next(JubaoAct.class).getIntent().getStringExtra("from"));
        click(post, R.id.ivMore);
        // Blacklisting takes effect only after "确定" in the confirm dialog. The stored `toUserId`
        // must be the author's id.
        click(popup().getContentView(), R.id.llAddBlack);
        tap("确定");
        toasted("加入黑名单成功");
        assertEquals(userId("13800000002"), stored("blacklist").get(0).getString("toUserId"));
    }

    @Test
    public void ownPostMenuSetsWhoSeesItAndDeletes_adminsRecommendAndFeature() {
        String ming = user("13800000001", "小明");
        String id = publish(ming, "content", "我的第一条动态");
        View feed = logIn("13800000001", "pw123456").findViewById(android.R.id.content);
        View post = row(shown(feed, "我的第一条动态"));
        click(post, R.id.ivMore);
        // The author's own menu hides `llOptin3`. `llOptin4` sets `open` to "3", the private value
        // used in `HomeTest`.
        assertTrue(!popup().getContentView().findViewById(R.id.llOptin3).isShown());
        click(popup().getContentView(), R.id.llOptin4);
        toasted("设置成功");
        assertEquals("3", server.find("post", id).getString("open"));

        // Launching with `isAdmin` true shows the recommend and feature entries. After each
        // confirm, the test polls the server until `isPool` or `isWonderful` is "2". Deleting
        // through `llOptin1` removes the post row.
        View detail = launch(StateDetailAct.class, new Intent().putExtra("id", id).putExtra("isAdmin", true))
                .findViewById(android.R.id.content);
        shown(detail, "我的第一条动态");
        click(detail, R.id.ivMore);
        click(popup().getContentView(), R.id.llRecommend);
        tap("确定");
        waitFor("isPool", () -> "2".equals(server.find("post", id).getString("isPool")));
        click(detail, R.id.ivMore);
        click(popup().getContentView(), R.id.llJiajing);
        tap("确定");
        waitFor("isWonderful", () -> "2".equals(server.find("post", id).getString("isWonderful")));
        click(detail, R.id.ivMore);
        click(popup().getContentView(), R.id.llOptin1);
        tap("确定");
        toasted("删除成功");
        assertNull(server.find("post", id));
    }
}
