/*
 * Drives the group and one-to-one chat settings screens from an open chat and checks the effects
 * both on screen and in the server's tables. Each group test builds the same two-member group
 * through group, whose mobile argument picks which member views it. The creator and member tests
 * differ in what the settings allow, and a third test dissolves the group on the server first.
 * Screens opened from settings are checked only through their start intents, while the settings
 * and chat views stay referenced across later steps.
 */
package com.cyreto.compass.xiaoyuan.huanxin;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.xiaoyuan.R;
import com.cyreto.compass.xiaoyuan.huanxin.ui.ChatAct;
import com.cyreto.compass.xiaoyuan.huanxin.ui.NameSettingAct;
import com.cyreto.compass.xiaoyuan.huanxin.ui.QunSettingAct;
import com.cyreto.compass.xiaoyuan.huanxin.ui.SingleSettingAct;
import com.cyreto.compass.xiaoyuan.ui.home.state.JubaoAct;
import com.cyreto.compass.xiaoyuan.ui.message.MessageBase;
import com.cyreto.compass.xiaoyuan.ui.user.RemarkSettingAct;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ChatSettingTest extends MessageBase {

    /** 小红's group chat 周末爬山群 with 小明, opened as a row of the user's group chats (我的群聊) opens it; gives the chat. */
    private ChatAct group(String mobile) {
        // 小明 is registered before the group is saved because the member list needs his user id;
        // 小红's token saves the group, which makes her its creator.
        hong = user("13800000002", "小红");
        ming = user("13800000001", "小明");
        post("circleinfo/save", "access_token", hong, "type", "2", "circleName", "周末爬山群", "circleHeadImg", "h.png",
                "memberUserIds", userId("13800000001"));
        // The server is emptied before each test, so the one circle row is the group just saved.
        JSONObject circle = server.select("circle", c -> true).get(0);
        messages(mobile);
        // The chat is opened with the circle's hxGroupId and id as extras.
        return launch(ChatAct.class, new Intent().putExtra("id", circle.getString("hxGroupId")).putExtra("from", "chat")
                .putExtra("name", "周末爬山群").putExtra("circleId", circle.getString("id")));
    }

    @Test
    public void theCreatorRenamesMutesReportsClearsAndDissolvesTheGroup() {
        ChatAct chat = group("13800000002");
        say(chat.findViewById(R.id.container), "集合时间八点");
        right(chat);
        QunSettingAct settings = next(QunSettingAct.class);
        View root = settings.findViewById(android.R.id.content);
        // The creator's exit control reads 删除并退出; the member test expects 退出群聊 on the same view.
        shown(root, "删除并退出");

        click(root, R.id.llGroupName);
        NameSettingAct name = next(NameSettingAct.class);
        type(name, R.id.etName, "爬山小分队");
        right(name);
        toasted("设置成功");
        shown(chat.findViewById(R.id.znzToolBar), "爬山小分队");
        // The rename must reach both the open chat's title bar and the server's circle row.
        assertEquals("爬山小分队", server.select("circle", c -> true).get(0).getString("circleName"));

        click(root, R.id.llMian);
        waitFor("muted", () -> icon(root, R.id.ivCB1) == R.mipmap.lv);
        click(root, R.id.llJubao);
        Intent report = next(JubaoAct.class).getIntent();
        assertEquals("群", report.getStringExtra("from"));

        click(root, R.id.tvClear);
        answer("确定");
        waitFor("no messages", () -> find(chat.findViewById(R.id.container), "集合时间八点") == null);

        // A fresh settings screen, given the id the report screen was started with, shows that the
        // mute was kept and not only shown on the first screen.
        settings = launch(QunSettingAct.class, new Intent().putExtra("id", report.getStringExtra("id")));
        View again = settings.findViewById(android.R.id.content);
        waitFor("still muted", () -> icon(again, R.id.ivCB1) == R.mipmap.lv);
        click(again, R.id.tvExit);
        answer("确定");
        toasted("解散成功");
        // For the creator, leaving dissolves the group: the chat closes and the circle row is
        // deleted.
        waitFor("the chat closes", chat::isFinishing);
        assertTrue(server.select("circle", c -> true).isEmpty());
    }

    @Test
    public void aMemberCannotRenameAndLeavesTheGroup() {
        ChatAct chat = group("13800000001");
        right(chat);
        QunSettingAct settings = next(QunSettingAct.class);
        View root = settings.findViewById(android.R.id.content);
        shown(root, "周末爬山群");
        assertEquals("退出群聊", ((TextView) root.findViewById(R.id.tvExit)).getText().toString());
        // A member's name row is disabled, so renaming is not offered.
        assertFalse(root.findViewById(R.id.llGroupName).isEnabled());
        click(root, R.id.tvExit);
        answer("确定");
        waitFor("the chat closes", chat::isFinishing);
        String circle = server.select("circle", c -> true).get(0).getString("id");
        // Unlike dissolving, leaving keeps the circle row and removes only this member, which can
        // happen after the chat has closed, hence the wait.
        waitFor("left on the server", () -> member(circle, "13800000001") == null);
    }

    @Test
    public void theSettingsOfADissolvedGroupStillClearTheChat() {
        ChatAct chat = group("13800000001");
        say(chat.findViewById(R.id.container), "集合时间八点");
        // The creator dissolves the group directly on the server before the member opens settings,
        // so the screen finds it gone.
        post("circleinfo/dissolution", "access_token", hong, "id", chat.getIntent().getStringExtra("circleId"));
        right(chat);
        View root = next(QunSettingAct.class).findViewById(android.R.id.content);
        toasted("圈子已解散");
        // The report and name rows are tapped without expecting a screen; the test only needs
        // clearing to work afterwards.
        click(root, R.id.llJubao);
        click(root, R.id.llGroupName);
        click(root, R.id.tvClear);
        answer("确定");
        waitFor("no messages", () -> find(chat.findViewById(R.id.container), "集合时间八点") == null);
    }

    @Test
    public void aOneToOneChatSetsARemarkBlacklistsBlocksReportsAndClears() {
        friends();
        ChatAct chat = chatWithHong();
        say(chat.findViewById(R.id.container), "在吗");
        right(chat);
        SingleSettingAct settings = next(SingleSettingAct.class);
        View root = settings.findViewById(android.R.id.content);
        shown(root, "小红");
        TextView black = shown(root, "加入黑名单");

        click(root, R.id.llBeizhu);
        assertEquals(userId("13800000002"), next(RemarkSettingAct.class).getIntent().getStringExtra("userId"));
        click(root, R.id.llBlack);
        answer("确定");
        toasted("加入黑名单成功");
        // The row's label flips between 加入黑名单 and 移出黑名单 after each server answer, so it is awaited
        // rather than read at once.
        waitFor("the other label", () -> black.getText().toString().equals("移出黑名单"));
        assertEquals(1, server.select("blacklist", b -> true).size());
        click(root, R.id.llBlack);
        answer("确定");
        toasted("移除黑名单成功");
        waitFor("no black list", () -> server.select("blacklist", b -> true).isEmpty());

        click(root, R.id.llMian);
        assertEquals(R.mipmap.lv, icon(root, R.id.ivCB1));
        // Muting a one-to-one chat is checked through the chat client's own blacklist, which must
        // hold 小红's user id.
        assertTrue(com.hyphenate.chat.EMClient.getInstance().contactManager().getBlackListUsernames().contains(userId("13800000002")));
        click(root, R.id.llJubao);
        assertEquals("用户", next(JubaoAct.class).getIntent().getStringExtra("from"));
        click(root, R.id.tvClear);
        answer("确定");
        waitFor("no messages", () -> find(chat.findViewById(R.id.container), "在吗") == null);
    }
}
