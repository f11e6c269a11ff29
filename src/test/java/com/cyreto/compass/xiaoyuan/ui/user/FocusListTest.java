/*
 * Tests of the follow, fan, visitor and lollipop lists, opened from 小明's Mine tab and from another
 * user's profile. meet builds the shared starting state through direct server posts. Each test
 * then opens MineFocusListAct screens and waits until the names they show, top first, match the
 * expected text.
 */
package com.cyreto.compass.xiaoyuan.ui.user;

import android.view.View;

import com.cyreto.compass.xiaoyuan.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class FocusListTest extends PeopleBase {

    /** 小红 follows 小明 and visits his profile; 小刚 gives a lollipop to his post; 小明 follows both. */
    private void meet() {
        // user registers the mobile and name and returns that user's access token, which the
        // server calls below then use.
        String hong = user(HONG, "小红"), gang = user(GANG, "小刚");
        follow(hong, MING);
        post("info?access_token=" + hong, "userId", userId(MING));
        post("bbtinfo/save?access_token=" + gang, "businessId", publish(me, "content", "我的动态"));
        follow(me, HONG);
        follow(me, GANG);
    }

    @Test
    public void theMineTabsCountersListFollowsFansVisitorsAndLollipopGivers_unfollowingDropsTheRow() {
        meet();
        View root = openMine();
        // Each entry gives the id name of a Mine-tab counter, the title of the list it opens, and
        // the names that list should show, top first. The id name is resolved at run time with
        // getIdentifier.
        String[][] lists = {{"llFocus", "我的关注", "小刚 小红"}, {"llFans", "我的粉丝", "小红"},
                {"llFangWenLiang", "我的访客", "小红"}, {"llBangBangTang", "我收到的棒棒糖", "小刚"}};
        View[] screens = new View[lists.length];
        for (int i = 0; i < lists.length; i++) {
            String[] list = lists[i];
            click(root, root.getResources().getIdentifier(list[0], "id", root.getContext().getPackageName()));
            View screen = screens[i] = content(next(MineFocusListAct.class));
            shown(screen, list[1]);
            waitFor(list[2], () -> list[2].equals(names(screen)));
        }
        // Unfollowing 小刚 from the 我的关注 list removes his row, and the server then reports "0" for
        // 小明 following him.
        click(row(shown(screens[0], "小刚")), R.id.ivFocus);
        toasted("取消关注");
        waitFor("小红 left", () -> "小红".equals(names(screens[0])));
        assertEquals("0", server.isGz(userId(MING), userId(GANG)));
    }

    @Test
    public void anotherUsersCountersListTheirs() {
        meet();
        View profile = profile(HONG, "小红");
        // Opening 小红's profile counts as a visit from 小明, so she expects one follow (小明), one fan
        // (小明) and one visitor.
        waitFor("her counts", () -> "1 1 1".equals(text(profile, R.id.tvFocus) + " " + text(profile, R.id.tvFans) + " " + text(profile, R.id.tvViewCount)));
        click(profile, R.id.llFans);
        View fans = content(next(MineFocusListAct.class));
        shown(fans, "粉丝");
        waitFor("小明", () -> "小明".equals(names(fans)));
        // 小明's own row in her fan list must hide the follow button.
        assertFalse("no follow button on one's own row", row(shown(fans, "小明")).findViewById(R.id.ivFocus).isShown());
        click(profile, R.id.llFangWenLiang);
        View visitors = content(next(MineFocusListAct.class));
        shown(visitors, "访客");
        waitFor("小明", () -> "小明".equals(names(visitors)));
    }
}
