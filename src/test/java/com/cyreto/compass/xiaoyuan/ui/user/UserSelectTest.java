/*
 * Exercises the member picker from the three places that open it: a new group chat from the friend
 * list, a circle's invite and remove buttons, and a group chat's settings grid. The helpers drive
 * the picker in a fixed order: search filters by nickname, listed waits for the exact row names,
 * choose taps a row, and confirm presses the toolbar's right button. The tests then check toasts
 * and the rows the test server stored, such as circle, circleuser and circleapply, to confirm the
 * change was saved.
 */
package com.cyreto.compass.xiaoyuan.ui.user;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.xiaoyuan.R;
import com.cyreto.compass.xiaoyuan.huanxin.ui.QunSettingAct;
import com.cyreto.compass.xiaoyuan.ui.find.circle.CommunityDetailAct2;
import com.cyreto.compass.znzlibray.views.ZnzToolBar;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class UserSelectTest extends PeopleBase {

    /** 小红 and 小刚 are 小明's friends; 小明 logs in. */
    private View threeFriends() {
        // 小刚's token follows MING and `me` follows 小刚 back, which makes them friends.
        follow(user(GANG, "小刚"), MING);
        follow(me, GANG);
        return friends(user(HONG, "小红"), HONG);
    }

    private static void search(UserSelectListAct screen, String text) {
        EditText field = screen.findViewById(R.id.etContent);
        field.setText(text);
        // Setting the text alone is not treated as a search here; the editor action stands for the
        // keyboard's search key.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /** Waits until the picker lists just these names (restoring a search must not bring back whom it left out). */
    private static void listed(UserSelectListAct screen, String names) {
        // names gives the rows' names joined by single spaces in screen order, so "小红 小刚" also
        // checks the order.
        waitFor(names, () -> names.equals(names(content(screen), R.id.rvMemberList)));
    }

    /** Taps the row of the name in the picker. */
    private static void choose(UserSelectListAct screen, String name) {
        // The row is found by its shown name, so the name must be on screen, which means the
        // current search must not hide it.
        row(shown(screen.findViewById(R.id.rvMemberList), name)).performClick();
    }

    private static void confirm(UserSelectListAct screen) {
        ((ZnzToolBar) screen.findViewById(R.id.znzToolBar)).getNavRight().performClick();
    }

    @Test
    public void aGroupChatIsMadeOfFriendsFoundByNickname() {
        View friends = friendList(threeFriends());
        click(friends, R.id.tvGroupChat);
        GroupListAct groups = next(GroupListAct.class);
        ((ZnzToolBar) groups.findViewById(R.id.znzToolBar)).getNavRight().performClick();
        UserSelectListAct pick = next(UserSelectListAct.class);
        listed(pick, "小红 小刚");
        View bar = pick.findViewById(R.id.sidebar);
        // A down and an up at (1, 1) touch the sidebar's first letter; the picker then shows a
        // letter hint popup that hides itself again.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
        waitFor("the letter hint", () -> popup() != null && popup().isShowing());
        waitFor("the letter hint to go", () -> !popup().isShowing());
        // Confirming with nobody chosen only shows a toast and creates nothing.
        confirm(pick);
        toasted("请选择成员");

        // Each friend is chosen while the list is filtered to them alone; after the search is
        // cleared both are listed, and both choices must still hold for the creation below.
        search(pick, "红");
        listed(pick, "小红");
        choose(pick, "小红");
        search(pick, "刚");
        listed(pick, "小刚");
        choose(pick, "小刚");
        search(pick, "");
        listed(pick, "小红 小刚");
        confirm(pick);
        toasted("创建成功");
        JSONObject chat = stored("circle").get(0);
        // Type "2" is a group chat; the name joins the chosen members in the order they were
        // picked, then the creator, with "、" between them.
        assertEquals("2 小红、小刚、小明", chat.getString("type") + " " + chat.getString("circleName"));
        // The avatar is an image uploaded to the server's files path rather than a fixed asset.
        assertTrue(chat.getString("circleHeadImg").startsWith(server.url("files/")));
        // Three memberships: the two chosen friends and the creator.
        assertEquals(3, stored("circleuser").size());
        // The group list that was left open refreshes its count when the picker returns.
        waitFor("共1个群聊", () -> "共1个群聊".equals(text(content(groups), R.id.tvNum)));
    }

    @Test
    public void aCirclesCreatorInvitesFriendsAndRemovesMembers() {
        threeFriends();
        // A type "1" circle already has 小红 as a member, which is why choosing her alone below is
        // refused.
        String club = circle(me, "1", "跑步团", HONG);
        View detail = content(launch(CommunityDetailAct2.class, new Intent().putExtra("id", club)));
        // Member items come first and the invite and remove buttons follow, so position 2 and then
        // 3 are these buttons while the circle shows two members.
        tapItem(detail, R.id.rvMemberList, 2);
        UserSelectListAct invite = next(UserSelectListAct.class);
        choose(invite, "小红");
        confirm(invite);
        toasted("已是圈子成员");
        // Tapping 小红 again clears her choice kept from the refused confirm, so only 小刚 is invited.
        choose(invite, "小红");
        choose(invite, "小刚");
        confirm(invite);
        // Inviting to this circle files an application for 小刚 instead of adding him as a member.
        toasted("已提交申请");
        assertEquals(userId(GANG), stored("circleapply").get(0).getString("userId"));

        tapItem(detail, R.id.rvMemberList, 3);
        UserSelectListAct remove = next(UserSelectListAct.class);
        // The creator is never offered for removal, so only 小红 is listed.
        listed(remove, "小红");
        // A search followed by clearing it must restore the same list, without adding the creator
        // back.
        search(remove, "小");
        search(remove, "");
        listed(remove, "小红");
        choose(remove, "小红");
        confirm(remove);
        // Removal asks for confirmation in a dialog before anything is sent.
        tap("确定");
        toasted("移除成功");
        // Only the creator's membership is left.
        assertEquals(1, stored("circleuser").size());
    }

    @Test
    public void aGroupChatsMembersChangeAndItsNameAndAvatarFollow() {
        threeFriends();
        String chat = circle(me, "2", "小明、小红", HONG);
        QunSettingAct settings = launch(QunSettingAct.class, new Intent().putExtra("id", chat));
        View grid = content(settings);
        tapItem(grid, R.id.rvRecycler, 2);
        UserSelectListAct add = next(UserSelectListAct.class);
        // Only friends who are not already in the chat are offered.
        listed(add, "小刚");
        search(add, "小");
        search(add, "");
        listed(add, "小刚");
        choose(add, "小刚");
        confirm(add);
        toasted("已添加");
        // The chat's name follows its members: the added member is appended, and the name is saved
        // on the server.
        waitFor("renamed", () -> "小明、小红、小刚".equals(stored("circle").get(0).getString("circleName")));
        waitFor("closed", add::isFinishing);
        assertTrue(stored("circle").get(0).getString("circleHeadImg").startsWith(server.url("files/")));

        // With three members the add button moves to position 3, so the remove button is now at 4.
        tapItem(grid, R.id.rvRecycler, 4);
        UserSelectListAct remove = next(UserSelectListAct.class);
        listed(remove, "小红 小刚");
        choose(remove, "小刚");
        confirm(remove);
        tap("确定");
        toasted("移除成功");
        // Removing 小刚 drops him from the stored name again.
        waitFor("renamed", () -> "小明、小红".equals(stored("circle").get(0).getString("circleName")));
    }
}
