/*
 * Drives the wall of anonymous posts ("心灵树洞") from the Find tab: its school filter, keyword
 * search, card actions, banner and publish form. Posts are seeded as type "5" with open "4" before
 * log-in, and one ordinary post is added each time to show the wall leaves it out. cards reads how
 * many cards the wall's pager holds, and search fires the keyboard action the way the layout sets
 * it. The school filter and the keyword combine, and clearing the keyword field restores the
 * filtered cards without a new search.
 */
package com.cyreto.compass.xiaoyuan.ui.find.wall;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.xiaoyuan.R;
import com.cyreto.compass.xiaoyuan.ui.find.ziyue.ZiYueListTabAct;
import com.cyreto.compass.xiaoyuan.ui.home.PostTestBase;
import com.cyreto.compass.xiaoyuan.ui.home.state.StateDetailAct;
import com.cyreto.compass.xiaoyuan.ui.home.state.StateListAct;
import com.cyreto.compass.xiaoyuan.ui.publish.PublishCommonAct;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WallTest extends PostTestBase {

    /** Logs in, opens the Find tab's 心灵树洞 with the wall posts of 小红 (texts split over a card's lines). */
    private WallListAct wall(String... posts) {
        String hong = user("13800000002", "小红");
        // Arguments come in pairs of content and school id, so wall("嘿北大的秘密", "1") seeds one post
        // for school 1; an odd count reads past the end of the array.
        for (int i = 0; i < posts.length; i += 2) {
            publish(hong, "type", "5", "open", "4", "content", posts[i], "schoolId", posts[i + 1]);
        }
        publish(hong, "content", "嘿不在墙上的动态");
        signUp("13800000001", "pw123456", "小明");
        View home = logIn("13800000001", "pw123456").findViewById(android.R.id.content);
        click(home, R.id.tvFind);
        clickText(home, "心灵树洞");
        return next(WallListAct.class);
    }

    private static int cards(WallListAct wall) {
        // Counts 0 while the wall is hidden, for example when no card matches; otherwise it
        // returns the page count of the pager held as the wall's first child.
        return wall.wall.isShown() ? ((ViewPager) wall.wall.getChildAt(0)).getAdapter().getCount() : 0;
    }

    /** Searches with the keyboard's action key, as the layout sets it. */
    private static void search(WallListAct wall, String keywords) {
        wall.etSearchWall.setText(keywords);
        // Masks imeOptions to its action bits so the same action id the keyboard would send
        // reaches the listener.
        wall.etSearchWall.onEditorAction(wall.etSearchWall.getImeOptions() & EditorInfo.IME_MASK_ACTION);
    }

    @Test
    public void wallFiltersBySchoolSearchesAndPublishes() {
        WallListAct wall = wall("嘿北大的秘密", "1", "嘿清华的秘密", "2");
        View root = wall.findViewById(android.R.id.content);
        waitFor("both cards", () -> cards(wall) == 2);
        shown(root, "清华的秘密");
        // Cards show "匿名" and never the author's name.
        shown(root, "匿名");
        assertNull(find(root, "小红"));
        // The filter popup lists schools from schoolBeanList, which loads after the screen opens,
        // so it is read through reflection and waited for first.
        waitFor("the schools", () -> !((List<?>) ReflectionHelpers.getField(wall, "schoolBeanList")).isEmpty());

        clickText(root, "筛选");
        assertTrue(row(shown(popup().getContentView(), "北京大学")).performClick());
        waitFor("北大 only", () -> cards(wall) == 1 && find(root, "北大的秘密") != null);
        shown(root, "北京大学");
        search(wall, "清华");
        // With the 北京大学 filter on, the keyword "清华" matches nothing, so the filter and the keyword
        // apply together.
        shown(root, "暂无树洞");
        // Clearing the text alone, with no action key, brings the filtered cards back.
        wall.etSearchWall.setText("");
        waitFor("北大 again", () -> cards(wall) == 1 && find(root, "北大的秘密") != null);
        // The filter label now shows the chosen school, and tapping it reopens the popup.
        clickText(root, "北京大学");
        assertTrue(row(shown(popup().getContentView(), "全部学校")).performClick());
        waitFor("all schools", () -> cards(wall) == 2);
        search(wall, "清华");
        waitFor("清华 only", () -> cards(wall) == 1 && find(root, "清华的秘密") != null);
        wall.etSearchWall.setText("");
        waitFor("all again", () -> cards(wall) == 2);

        click(root, R.id.llOption);
        PublishCommonAct publish = next(PublishCommonAct.class);
        View form = publish.findViewById(android.R.id.content);
        shown(form, "发布心灵树洞");
        clickText(form, "发布");
        assertEquals("请输入内容", toast());
        type(publish, R.id.etContent, "嘿说给树洞听");
        clickText(form, "发布");
        waitFor("the new card", () -> cards(wall) == 3);
        JSONObject post = server.select("post", p -> "嘿说给树洞听".equals(p.getString("content"))).get(0);
        assertEquals("5", post.getString("type"));
        assertEquals("4", post.getString("open"));
    }

    @Test
    public void cardOpensTheSchoolsPostsAndTheDetail_notTheAnonymousAuthor_bannerOpensSayings() {
        WallListAct wall = wall("嘿北大的秘密", "1");
        View root = wall.findViewById(android.R.id.content);
        View card = shown(root, "北大的秘密");
        // Walks up to the card's root view, the direct child of the pager.
        while (!(card.getParent() instanceof ViewPager)) {
            card = (View) card.getParent();
        }
        click(card, R.id.ivImage);
        // The avatar of an anonymous card opens no screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        click(card, R.id.tvSchoolName);
        // The school name opens StateListAct with the school's name and id as values.
        assertArrayEquals(new String[]{"北京大学", "1"}, next(StateListAct.class).getIntent().getStringArrayExtra("values"));
        click(card, R.id.llContainer);
        String id = server.select("post", p -> "5".equals(p.getString("type"))).get(0).getString("id");
        assertEquals(id, next(StateDetailAct.class).getIntent().getStringExtra("id"));
        press(card, R.id.ivMore);
        click(popup().getContentView(), R.id.llShare);
        assertTrue(popup().getContentView().findViewById(R.id.tvShare1).isShown());

        // The wall's single banner leads to ZiYueListTabAct, not back to the wall.
        ViewGroup banners = (ViewGroup) ((ViewGroup) root.findViewById(R.id.banner)).getChildAt(0);
        waitFor("the banner", () -> banners.getChildCount() == 1);
        assertTrue(banners.getChildAt(0).performClick());
        next(ZiYueListTabAct.class);
    }
}
