/*
 * Drives the people screens end to end through PeopleBase helpers. Each test seeds accounts and
 * follow or black-list links on the test server, logs in with MING's phone number, moves through
 * the real activities by clicking views, and then checks what the lists show and what the server
 * or chat client has stored. Lists load asynchronously, so each check on a list polls with waitFor
 * instead of reading the list at once.
 */
package com.cyreto.compass.xiaoyuan.ui.user;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.cyreto.compass.xiaoyuan.R;
import com.cyreto.compass.xiaoyuan.huanxin.ui.ChatAct;
import com.cyreto.compass.xiaoyuan.ui.TabHomeActivity;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class UserListTest extends PeopleBase {

    @Test
    public void peopleOneMayKnowLeaveOutFollowedAndBlackListedUsers() {
        // 小红 has no link to the logged-in user, so she is the one suggestion expected to remain.
        user(HONG, "小红");
        user(GANG, "小刚");
        String qiang = user("13800000004", "阿强");
        // `me` follows 小刚 and 阿强's token black-lists MING's id; the test name expects both of them
        // to be left out of the suggestions.
        follow(me, GANG);
        post("blacklistinfo/save?access_token=" + qiang, "toUserId", userId(MING));
        TabHomeActivity main = logIn(MING, "pw123456");
        click(main.findViewById(android.R.id.content), R.id.radioButton2);
        // Reaches the page by fragment position, first the activity's first fragment and then that
        // fragment's second child, so reordering the tabs or pages breaks this line.
        View home = main.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments().get(1).getView();
        waitFor("people one may know", () -> home.findViewById(R.id.llMorePeople).isShown());
        shown(home.findViewById(R.id.rvPeople), "小红");
        click(home, R.id.llMorePeople);
        UserListAct list = next(UserListAct.class);
        shown(content(list), "通讯录好友");
        RecyclerView rows = list.findViewById(R.id.rvCommunityList);
        // The full list must hold exactly one row, so a followed or black-listed user leaking in
        // fails the test even if 小红 is shown.
        waitFor("小红 alone", () -> rows.getChildCount() == 1 && "小红".equals(text(rows.getChildAt(0), R.id.tvName)));
    }

    @Test
    public void aCardIsSharedToAFriendInAChat() {
        String hong = user(HONG, "小红");
        user(GANG, "小刚");
        TabHomeActivity home = logIn(MING, "pw123456");
        friendList(home.findViewById(android.R.id.content));
        // 小红 and MING follow each other, but only MING follows 小刚 back; the picker later shows
        // just 小红, so only mutual follows count as friends.
        follow(hong, MING);
        follow(me, HONG);
        View profile = content(launch(OtherPeopleDetailAct.class, new Intent().putExtra("id", userId(GANG))));
        waitFor("the profile", () -> profile.findViewById(R.id.llMenu).isShown());
        press(profile, R.id.ivShare);
        // The share popup's option here opens a friend picker rather than sharing at once.
        press(popup().getContentView(), R.id.tvShare1);
        UserListAct pick = next(UserListAct.class);
        RecyclerView rows = pick.findViewById(R.id.rvCommunityList);
        waitFor("小红", () -> rows.getChildCount() == 1 && "小红".equals(text(rows.getChildAt(0), R.id.tvName)));
        // Tapping the friend's row opens a single chat with that friend and closes the picker,
        // while the main screen stays open.
        rows.getChildAt(0).performClick();
        assertEquals(userId(HONG) + " single", next(ChatAct.class).getIntent().getStringExtra("id") + " single");
        assertTrue(pick.isFinishing());
        assertFalse("the main screen stays", home.isFinishing());
        // Reads the logged-in user's chat with 小红 from the in-memory chat client, where the
        // picker's send left the card as the last message.
        EMMessage card = EMClient.getInstance().chatManager().getConversation(userId(HONG), null, false).getLastMessage();
        // Both checks are joined into one string, so a failure shows the card flag and the shared
        // profile's nickname (小刚, the profile that was open) together.
        assertEquals("true 小刚", card.getBooleanAttribute("ChatShareIsCard", false) + " "
                + com.alibaba.fastjson.JSON.parseObject(card.getStringAttribute("ChatShareJson", "")).getString("nickName"));
    }

    @Test
    public void aUserIsFoundByPhoneNumberAndFollowed() {
        user(GANG, "小刚");
        View friends = friendList(logIn(MING, "pw123456").findViewById(android.R.id.content));
        click(friends, R.id.ivAdd);
        UserSearchAct search = next(UserSearchAct.class);
        EditText field = search.findViewById(R.id.etContent);
        // Pressing search with an empty field only shows a prompt toast.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        toasted("请输入关键字");
        View content = content(search);
        // GANG is the phone number 小刚 was created with, so this searches by number.
        field.setText(GANG);
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        View row = row(shown(content, "小刚"));
        assertFalse(search.findViewById(R.id.llNo).isShown());
        click(row, R.id.ivFocus);
        toasted("关注成功");
        // The server answers "1" to isGz once the follow is stored, so the toast alone is not
        // trusted.
        assertEquals("1", server.isGz(userId(MING), userId(GANG)));
        // Clearing the text without pressing search already brings back the no-result view, so the
        // screen reacts to text changes too.
        field.setText("");
        assertTrue(search.findViewById(R.id.llNo).isShown());
    }
}
