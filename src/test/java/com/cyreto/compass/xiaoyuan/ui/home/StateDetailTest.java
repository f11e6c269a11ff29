/*
 * Tests a post's detail screen. Giving a lollipop sets the count to "棒棒糖 1" and lists the giver; a
 * second press takes it back to 0 and leaves no `bbt` rows. A poke shows a popup and stores a
 * `bala` row for the author. Follow then unfollow leaves no `follow` rows.
 */
package com.cyreto.compass.xiaoyuan.ui.home;

import android.view.View;

import com.cyreto.compass.xiaoyuan.R;
import com.cyreto.compass.xiaoyuan.ui.home.state.StateDetailAct;

import org.junit.Test;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class StateDetailTest extends PostTestBase {

    @Test
    public void detailShowsThePostAndItsTabs_lollipopPokeAndFollowTheAuthor() {
        String hong = user("13800000002", "小红");
        publish(hong, "content", "周末去爬山");
        signUp("13800000001", "pw123456", "小明");
        View feed = logIn("13800000001", "pw123456").findViewById(android.R.id.content);
        click(feed, "周末去爬山");
        StateDetailAct detail = next(StateDetailAct.class);
        View root = detail.findViewById(android.R.id.content);
        shown(root, "周末去爬山");
        shown(root, "还没有人送棒棒糖，送一个试试吧~");

        click(root, R.id.llBangBangTang);
        shown(root, "棒棒糖 1");
        click(root, "棒棒糖 1");
        // On the lollipop tab the giver "小明" is listed and the bottom bar `llBottom` is not shown.
        shown(root.findViewById(R.id.commonViewPager), "小明");
        assertTrue(!root.findViewById(R.id.llBottom).isShown());
        click(root, R.id.llBangBangTang);
        shown(root, "棒棒糖 0");
        assertEquals(0, stored("bbt").size());

        click(root, R.id.ivBala);
        // The poke popup appears only after the server answers, so the test waits for it before
        // reading the stored `bala` row.
        waitFor("the poke", () -> popup() != null && popup().isShowing());
        assertEquals(userId("13800000002"), stored("bala").get(0).getString("toUserId"));
        click(root, R.id.ivFocus);
        toasted("关注成功");
        click(root, R.id.ivFocus);
        toasted("取消关注");
        assertEquals(0, stored("follow").size());
    }
}
