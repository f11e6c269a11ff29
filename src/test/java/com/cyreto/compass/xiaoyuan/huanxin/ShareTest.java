/*
 * Checks where the share menu can send a profile card, a post and a circle. They can go to other
 * apps through a chooser, to the clipboard as a link, and to 小红 inside the app through the friend
 * list. For the in-app shares, her conversation with the sender then shows a card whose container
 * opens the shared item. Each test acts as 小明 on his screens first, then switches to 小红's
 * conversations to check what arrived.
 */
package com.cyreto.compass.xiaoyuan.huanxin;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

import com.cyreto.compass.xiaoyuan.R;
import com.cyreto.compass.xiaoyuan.huanxin.adapter.ChatCardView;
import com.cyreto.compass.xiaoyuan.huanxin.adapter.ChatCircleView;
import com.cyreto.compass.xiaoyuan.huanxin.adapter.ChatStateView;
import com.cyreto.compass.xiaoyuan.huanxin.ui.ChatAct;
import com.cyreto.compass.xiaoyuan.ui.TabHomeActivity;
import com.cyreto.compass.xiaoyuan.ui.find.circle.CommunityDetailAct2;
import com.cyreto.compass.xiaoyuan.ui.home.state.StateDetailAct;
import com.cyreto.compass.xiaoyuan.ui.message.MessageBase;
import com.cyreto.compass.xiaoyuan.ui.mine.MineFrag;
import com.cyreto.compass.xiaoyuan.ui.user.OtherPeopleDetailAct;
import com.cyreto.compass.xiaoyuan.ui.user.UserListAct;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ShareTest extends MessageBase {

    /** Shares to 小红 in the app from the share menu that is open; gives the chat it opens. */
    private static ChatAct toHong() {
        // Assumes the menu is already open; tvShare1 is the in-app entry that leads to the friend
        // list.
        click(popup().getContentView(), R.id.tvShare1);
        UserListAct friends = next(UserListAct.class);
        choose(friends.findViewById(android.R.id.content), "小红");
        return next(ChatAct.class);
    }

    @Test
    public void myCardGoesToOtherAppsToTheClipboardAndToAFriendWhoOpensIt() {
        friends();
        View messages = messages("13800000001");
        TabHomeActivity home = (TabHomeActivity) messages.getContext();
        click(home.findViewById(android.R.id.content), R.id.tvMine);
        View mine = null;
        // Keeps the view of the last MineFrag among the home's fragments; if none is attached,
        // mine stays null.
        for (Fragment tab : home.getSupportFragmentManager().getFragments()) {
            mine = tab instanceof MineFrag ? tab.getView() : mine;
        }
        View profile = mine;
        shown(profile, "小明");

        click(profile, R.id.ivShare);
        click(popup().getContentView(), R.id.tvShare2);
        // The share option starts a chooser. The real ACTION_SEND intent is the chooser's
        // EXTRA_INTENT, and its text must end with the user page link for 小明's id followed by
        // isone=1.
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("user.html?userId=" + userId("13800000001") + "&isone=1"));
        // The menu is opened again before each option, so every choice starts from a fresh popup.
        click(profile, R.id.ivShare);
        click(popup().getContentView(), R.id.tvShare7);
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().endsWith("&isone=1"));

        click(profile, R.id.ivShare);
        View sent = first(toHong().findViewById(R.id.container), ChatCardView.class);
        shown(sent, "小明");

        // 小红 finds the conversation by the sender's name. The first ChatCardView in it is the
        // shared card, and its container must open 小明's profile by his id.
        View card = first(open(conversations("13800000002"), "小明"), ChatCardView.class);
        shown(card, "小明");
        click(card, R.id.llContainer);
        assertEquals(userId("13800000001"), next(OtherPeopleDetailAct.class).getIntent().getStringExtra("id"));
    }

    @Test
    public void aFriendsCardSharedToHerShowsTheSendersAvatar() throws Exception {
        friends();
        // Giving the two users different avatars lets the check tell the sender's picture apart
        // from the picture of the shared profile, which is 小红's.
        server.userByMobile("13800000001").put("headPortraitImg", "ming.png");
        server.userByMobile("13800000002").put("headPortraitImg", "hong.png");
        messages("13800000001");
        View profile = launch(OtherPeopleDetailAct.class, new Intent().putExtra("id", userId("13800000002"))).findViewById(android.R.id.content);
        shown(profile, "小红");
        click(profile, R.id.ivShare);
        toHong();

        View avatar = first(open(conversations("13800000002"), "小明"), ChatCardView.class).findViewById(R.id.ivHeaderFrom);
        // Glide keeps the request of a view in its tag, and the request its address.
        Field model = avatar.getTag().getClass().getDeclaredField("model");
        model.setAccessible(true);
        // The card 小红 receives is of her own profile, yet its sender avatar must load ming.png,
        // not hong.png.
        assertEquals("ming.png", model.get(avatar.getTag()));
    }

    @Test
    public void sharedPostsAndCirclesArriveAsCardsThatOpenThem() {
        friends();
        // 小红 owns both the circle and the post, and 小明 is made a member of the circle before he
        // shares either of them.
        String circle = circle(hong, "读书会", "1");
        join(hong, circle, "13800000001");
        String post = publish(hong, "content", "二手自行车出售");
        View feed = messages("13800000001");
        TabHomeActivity home = (TabHomeActivity) feed.getContext();
        click(home.findViewById(android.R.id.content), R.id.tvHome);
        View row = row(shown(home.findViewById(android.R.id.content), "二手自行车出售"));
        click(row, R.id.ivMore);
        click(popup().getContentView(), R.id.llShare);
        toHong();
        CommunityDetailAct2 detail = launch(CommunityDetailAct2.class, new Intent().putExtra("id", circle));
        // The circle's intro is checked before the right toolbar button is tapped to open the menu
        // holding 分享.
        shown(detail.findViewById(android.R.id.content), "读书会的简介");
        click(detail.findViewById(android.R.id.content), R.id.llNavRight);
        tap("分享");
        toHong();

        View chat = open(conversations("13800000002"), "小明");
        // Both shares land in one conversation and are told apart by their view class. Tapping
        // each card's container must start the matching detail screen with the shared id.
        View postCard = first(chat, ChatStateView.class);
        shown(postCard, "二手自行车出售");
        click(postCard, R.id.llContainer);
        assertEquals(post, next(StateDetailAct.class).getIntent().getStringExtra("id"));
        View circleCard = first(chat, ChatCircleView.class);
        shown(circleCard, "读书会");
        click(circleCard, R.id.llContainer);
        assertEquals(circle, next(CommunityDetailAct2.class).getIntent().getStringExtra("id"));
    }
}
