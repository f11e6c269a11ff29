/*
 * Checks the friend list of the message tab, where friends are users who follow the logged-in user
 * back. The first test sets up mutual and one-way follows, then checks the count, the name order,
 * the hidden follow icons and where rows and buttons lead. The second follows sixteen users so
 * that the index sidebar shows, then touches its top letter.
 */
package com.cyreto.compass.xiaoyuan.ui.message;

import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.cyreto.compass.xiaoyuan.R;
import com.cyreto.compass.xiaoyuan.ui.user.GroupListAct;
import com.cyreto.compass.xiaoyuan.ui.user.OtherPeopleDetailAct;
import com.cyreto.compass.xiaoyuan.ui.user.PeopleBase;
import com.cyreto.compass.xiaoyuan.ui.user.UserSearchAct;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class FriendListTest extends PeopleBase {

    @Test
    public void theMessageTabsFriendsAreThoseWhoFollowBackInLetterOrder() {
        String hong = user(HONG, "小红"), qiang = user("13800000004", "阿强");
        user(GANG, "小刚");
        // 阿强 follows MING and me follows 阿强, making them mutual, while 小刚 is only followed by me,
        // so the count must stay at two.
        follow(qiang, MING);
        follow(me, "13800000004");
        follow(me, GANG);
        View friends = friendList(friends(hong, HONG));
        waitFor("two friends", () -> "共有2个好友".equals(text(friends, R.id.tvCount)));
        RecyclerView list = friends.findViewById(R.id.rvCommunityList);
        // 阿强 comes before 小红 in pinyin letter order, A before X.
        waitFor("阿强 小红", () -> list.getChildCount() == 2 && "阿强".equals(text(list.getChildAt(0), R.id.tvName))
                && "小红".equals(text(list.getChildAt(1), R.id.tvName)));
        // Rows of mutual friends hide the follow button, and the llFriend block stays hidden on
        // this tab.
        assertFalse(list.getChildAt(0).findViewById(R.id.ivFocus).isShown());
        assertFalse(friends.findViewById(R.id.llFriend).isShown());

        list.getChildAt(1).performClick();
        assertEquals(userId(HONG), next(OtherPeopleDetailAct.class).getIntent().getStringExtra("id"));
        click(friends, R.id.ivAdd);
        next(UserSearchAct.class);
        click(friends, R.id.tvGroupChat);
        assertEquals("我的群聊", next(GroupListAct.class).getIntent().getStringExtra("from"));
    }

    @Test
    public void touchingALetterOfTheIndexMovesTheListToIt() {
        // The mobile suffix runs from 10 to 25, keeping every number at eleven digits. The first
        // three names start with a digit and go under #, and the other thirteen start with 阿 and
        // go under A.
        for (int i = 0; i < 16; i++) {
            follow(user("139000000" + (10 + i), i < 3 ? i + "号" : "阿" + i), MING);
            follow(me, "139000000" + (10 + i));
        }
        // Logging in after the loop opens the tab with all sixteen follows already in place.
        View friends = friendList(logIn(MING, "pw123456").findViewById(android.R.id.content));
        RecyclerView list = friends.findViewById(R.id.rvCommunityList);
        waitFor("the # friends on top", () -> list.getChildCount() > 0 && text(list.getChildAt(0), R.id.tvName).endsWith("号"));
        View bar = friends.findViewById(R.id.sidebar);
        assertTrue(bar.isShown());
        // The bar's top is its first letter, A.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
        // The first visible row must then be an A friend, showing that the list moved past the #
        // group.
        waitFor("the A friends on top", () -> text(list.getChildAt(0), R.id.tvName).startsWith("阿"));
    }
}
