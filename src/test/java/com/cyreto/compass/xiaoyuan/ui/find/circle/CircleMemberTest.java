/*
 * Tests member management: the member list sorted by letter and searchable, appointing and
 * removing admins, removing members, transferring ownership behind an SMS code, and leaving and
 * dissolving afterwards. Server permission rules are checked with refused() alongside the UI
 * paths. The real SMS code is read from StubServer.SMS_OUTBOX, keyed by phone number.
 */
package com.cyreto.compass.xiaoyuan.ui.find.circle;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.cyreto.compass.xiaoyuan.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class CircleMemberTest extends CircleTestBase {

    /**
     * The names of the laid-out rows, top first and space separated.
     */
    private static String names(CommunityMemberListAct list) {
        return texts(list.findViewById(R.id.rvRecycler), R.id.tvName);
    }

    private static View codeDialog() {
        // The confirm dialog before this one is also a dialog, so the wait holds until the latest
        // dialog is the transfer verification one.
        waitFor("the code dialog", () -> ShadowDialog.getLatestDialog().isShowing() && findText(dialog(), "圈子转让验证") != null);
        return dialog();
    }

    @Test
    public void theCreatorSearchesMembersByLetter_setsAndCancelsAnAdmin_andRemovesAMember() {
        String hong = user("13800000002", "小红");
        user("13800000001", "小明");
        user("13800000003", "张三");
        user("13800000004", "李四");
        String id = circle(hong, "读书会", "1");
        join(hong, id, "13800000001", "13800000003", "13800000004");
        View root = detail("13800000002", id).findViewById(android.R.id.content);
        click(root, R.id.llNavRight);
        tap("成员管理");
        CommunityMemberListAct list = next(CommunityMemberListAct.class);
        // Sorted by the pinyin of each name: Li, Xiaohong, Xiaoming, Zhang.
        waitFor("the members by letter", () -> names(list).equals("李四 小红 小明 张三"));
        EditText search = list.findViewById(R.id.etContent);
        search.setText("张");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor("the found member", () -> names(list).equals("张三"));
        // Clearing the field restores the full list without a search action.
        search.setText("");
        waitFor("all members", () -> names(list).equals("李四 小红 小明 张三"));

        View rows = list.findViewById(android.R.id.content);
        clickText(rows, "张三");
        tap("设置为管理员");
        answer("确定");
        waitFor("设置成功", () -> "设置成功".equals(toast()));
        // Appointing sets isCreater "2", and cancelling sets it back to "0".
        assertEquals("2", member(id, "13800000003").getString("isCreater"));
        shown(rows, "管理员");
        clickText(rows, "张三");
        tap("取消管理员");
        answer("确定");
        waitFor("取消成功", () -> "取消成功".equals(toast()));
        assertEquals("0", member(id, "13800000003").getString("isCreater"));
        clickText(rows, "李四");
        tap("移出本圈");
        answer("确定");
        waitFor("移出成功", () -> "移出成功".equals(toast()));
        // Removal deletes the member row, so member() returns null.
        assertNull(member(id, "13800000004"));
        waitFor("the rest", () -> names(list).equals("小红 小明 张三"));
    }

    @Test
    public void theCreatorTransfersWithAnSmsCode_thenLeaves_andTheNewCreatorDissolves() {
        String id = club();
        // The creator cannot leave before transferring, and a plain member cannot remove the
        // creator.
        refused("请先转让圈子", "circleuserinfo/delete?access_token=" + hong, "circleId", id, "userIds", userId("13800000002"));
        refused("没有权限", "circleuserinfo/delete?access_token=" + ming, "circleId", id, "userIds", userId("13800000002"));
        CommunityDetailAct2 detail = detail("13800000002", id);
        View root = detail.findViewById(android.R.id.content);
        click(root, R.id.llNavRight);
        tap("圈子转让");
        View rows = next(CommunityMemberListAct.class).findViewById(android.R.id.content);
        choose(rows, "小明");
        answer("确定");
        View transfer = codeDialog();
        // The dialog is prefilled with the creator's phone. The fixed code typed next does not
        // match the one sent, so submitting fails with 验证码错误 and the creator stays "1".
        assertEquals("13800000002", ((TextView) transfer.findViewById(R.id.etPhone)).getText().toString());
        ((TextView) transfer.findViewById(R.id.etCode)).setText("000000");
        click(transfer, R.id.tvCode);
        waitFor("the code", () -> StubServer.SMS_OUTBOX.containsKey("13800000002"));
        click(transfer, R.id.tvSubmit);
        waitFor("验证码错误", () -> "验证码错误".equals(toast()));
        assertEquals("1", member(id, "13800000002").getString("isCreater"));

        click(root, R.id.llNavRight);
        tap("圈子转让");
        choose(next(CommunityMemberListAct.class).findViewById(android.R.id.content), "小明");
        answer("确定");
        View again = codeDialog();
        ((TextView) again.findViewById(R.id.etCode)).setText(StubServer.SMS_OUTBOX.get("13800000002"));
        // Submits the code the stub server recorded for this phone.
        click(again, R.id.tvSubmit);
        waitFor("转让成功", () -> "转让成功".equals(toast()));
        // The transfer swaps the flags: the new owner gets "1" and the old one "0".
        assertEquals("1", member(id, "13800000001").getString("isCreater"));
        assertEquals("0", member(id, "13800000002").getString("isCreater"));

        // Waits until the reloaded bean no longer marks the viewer as creator, so the menu offers
        // leaving.
        waitFor("a member's menu", () -> root.findViewById(R.id.llOption).isShown() && !"1".equals(detail.bean.getIsCreater()));
        click(root, R.id.llNavRight);
        tap("退出圈子");
        answer("确定");
        waitFor("退出成功", () -> "退出成功".equals(toast()));
        assertNull(member(id, "13800000002"));

        View theirs = detail("13800000001", id).findViewById(android.R.id.content);
        click(theirs, R.id.llNavRight);
        tap("解散圈子");
        answer("确定");
        // Dissolving deletes the circle and every member row.
        waitFor("dissolved", () -> server.find("circle", id) == null && server.table("circleuser").isEmpty());
    }

    @Test
    public void aSecondSearchLooksThroughAllMembers_notTheFirstOnesResult() {
        String id = club();
        View root = detail("13800000001", id).findViewById(android.R.id.content);
        click(root, R.id.llMember);
        CommunityMemberListAct list = next(CommunityMemberListAct.class);
        // Only the creator and the member from club() are listed.
        waitFor("the members", () -> names(list).equals("小红 小明"));
        EditText search = list.findViewById(R.id.etContent);
        search.setText("小红");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor("小红", () -> names(list).equals("小红"));
        // Searching "小明" right after "小红" only finds a row if the search runs over all members;
        // filtering the previous result would leave nothing.
        search.setText("小明");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor("小明", () -> names(list).equals("小明"));
    }
}
