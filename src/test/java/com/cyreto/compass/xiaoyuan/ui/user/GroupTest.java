/*
 * Opens 小明's circles and group chats from the friends list on the message tab. Before logging in,
 * the test sets up a circle he is a member of, one he follows, one he created, and a group chat he
 * belongs to, all through direct server calls. It then checks the counts and the three circle
 * lists, and the extras passed when a circle or a chat is opened.
 */
package com.cyreto.compass.xiaoyuan.ui.user;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cyreto.compass.xiaoyuan.R;
import com.cyreto.compass.xiaoyuan.huanxin.ui.ChatAct;
import com.cyreto.compass.xiaoyuan.ui.find.circle.CommunityDetailAct2;
import com.cyreto.compass.znzlibray.views.ZnzToolBar;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class GroupTest extends PeopleBase {

    @Test
    public void myCirclesAndGroupChatsOpenFromTheFriendsList() {
        String hong = user(HONG, "小红");
        // Type "1" makes a circle and type "2" a group chat. Passing MING makes 小明 a member of 读书会
        // and 周末群, while 摄影社 is only followed through circleinfo/gz and 跑步团 is his own.
        String club = circle(hong, "1", "读书会", MING);
        post("circleinfo/gz?access_token=" + me, "id", circle(hong, "1", "摄影社"), "type", "1");
        circle(me, "1", "跑步团");
        String chat = circle(hong, "2", "周末群", MING);
        View friends = friendList(logIn(MING, "pw123456").findViewById(android.R.id.content));

        click(friends, R.id.tvMyCircle);
        View circles = content(next(GroupListAct.class));
        // The count reads 共2个圈子, while the joined list is expected to show only 读书会.
        waitFor("共2个圈子", () -> "共2个圈子".equals(text(circles, R.id.tvNum)));
        assertEquals("读书会", names(circles, R.id.rvJoinList));
        click(circles, R.id.llCreate);
        View created = content(next(GroupMineListAct.class));
        waitFor("跑步团", () -> "跑步团".equals(names(created, R.id.rvRecycler)));
        click(circles, R.id.llFocus);
        View followed = content(next(GroupMineListAct.class));
        waitFor("摄影社", () -> "摄影社".equals(names(followed, R.id.rvRecycler)));
        ((RecyclerView) circles.findViewById(R.id.rvJoinList)).getChildAt(0).performClick();
        assertEquals(club, next(CommunityDetailAct2.class).getIntent().getStringExtra("id"));

        click(friends, R.id.tvGroupChat);
        GroupListAct groups = next(GroupListAct.class);
        View chats = content(groups);
        waitFor("共1个群聊", () -> "共1个群聊".equals(text(chats, R.id.tvNum)));
        // In group-chat mode the followed-circles entry is hidden.
        assertFalse(chats.findViewById(R.id.llFocus).isShown());
        ((RecyclerView) chats.findViewById(R.id.rvJoinList)).getChildAt(0).performClick();
        Intent open = next(ChatAct.class).getIntent();
        // The chat is opened with "g" plus the circle id as its id, the bare id as circleId, and
        // "chat" as from.
        assertEquals("g" + chat + " " + chat + " chat", open.getStringExtra("id") + " " + open.getStringExtra("circleId") + " " + open.getStringExtra("from"));
        ((ZnzToolBar) groups.findViewById(R.id.znzToolBar)).getNavRight().performClick();
        assertEquals("我的群聊", next(UserSelectListAct.class).getIntent().getStringExtra("from"));
    }
}
