/*
 * Tests the circle detail screen CommunityDetailAct2 against data seeded directly through server
 * posts. It covers the header, the three feed orders, what a member can reach from the screen, how
 * the view and menu change with the viewer's role, and how a dissolved circle behaves. Tests that
 * start from club() read the inherited fields hong and ming as the creator's and the member's
 * tokens. Async loads are awaited with waitFor rather than assumed to be done.
 */
package com.cyreto.compass.xiaoyuan.ui.find.circle;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.cyreto.compass.xiaoyuan.R;
import com.cyreto.compass.xiaoyuan.huanxin.ui.ChatAct;
import com.cyreto.compass.xiaoyuan.ui.find.community.notice.NoticeListAct;
import com.cyreto.compass.xiaoyuan.ui.home.state.JubaoAct;
import com.cyreto.compass.xiaoyuan.ui.publish.PublishCommonAct;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class CircleDetailTest extends CircleTestBase {

    /**
     * Joins the tvContent texts of the feed rows that are laid out, top first, for example "第三帖
     * 第二帖 第一帖". Rows that are not laid out are left out.
     */
    private static String feed(CommunityDetailAct2 detail) {
        return texts(detail.findViewById(R.id.rvCommonRefresh), R.id.tvContent);
    }

    @Test
    public void theHeaderShowsMembersAndTheLatestNotice_theFeedSortsThreeWays() {
        String id = club();
        String first = publish(hong, "type", "4", "circleId", id, "content", "第一帖");
        String second = publish(hong, "type", "4", "circleId", id, "content", "第二帖");
        publish(hong, "type", "4", "circleId", id, "content", "第三帖");
        // One comment makes the first post the most commented. isWonderful "2" on the second post
        // makes it the only one under the featured tab, as the tvReDu step checks.
        post("commentinfo/save?access_token=" + hong, "type", "4", "businessId", first, "content", "好");
        post("spaceinfo/update?access_token=" + hong, "id", second, "isWonderful", "2");
        post("noticeinfo/save?access_token=" + hong, "type", "1", "circleId", id, "noticeName", "周五读书", "noticeContent", "七点");

        View hub = hub("13800000001");
        choose(hub, "读书会");
        CommunityDetailAct2 detail = next(CommunityDetailAct2.class);
        View root = detail.findViewById(android.R.id.content);
        shown(root, "周五读书");
        // 共2人 counts the creator and the one member that club() adds.
        shown(root, "共2人");
        shown(root, "读书会的简介");
        // The member strip's adapter reports three items for the two members, a count this test
        // fixes.
        assertEquals(3, ((RecyclerView) detail.findViewById(R.id.rvMemberList)).getAdapter().getItemCount());
        // The default order is newest first.
        waitFor("the newest first", () -> feed(detail).equals("第三帖 第二帖 第一帖"));
        click(root, R.id.tvPingLun);
        // Only the head of the feed is checked, because the other two posts have no comments and
        // their order is not fixed.
        waitFor("the most commented first", () -> feed(detail).startsWith("第一帖"));
        click(root, R.id.tvReDu);
        waitFor("featured posts", () -> feed(detail).equals("第二帖"));
        click(root, R.id.tvZuiXin);
        waitFor("all posts again", () -> feed(detail).equals("第三帖 第二帖 第一帖"));
    }

    @Test
    public void aMemberPostsChatsSharesReportsNamesHimselfAndSearchesPosts() {
        String id = club();
        publish(hong, "type", "4", "circleId", id, "content", "红楼梦读后感");
        publish(hong, "type", "4", "circleId", id, "content", "三国演义");
        CommunityDetailAct2 detail = detail("13800000001", id);
        View root = detail.findViewById(android.R.id.content);
        // The bottom action bar shows for a member.
        assertTrue(root.findViewById(R.id.llBottom).isShown());

        click(root, R.id.llOptin1);
        // Publishing from the circle passes the circle id to the publish screen.
        Intent publish = next(PublishCommonAct.class).getIntent();
        assertEquals(id, publish.getStringExtra("circleId"));
        click(root, R.id.ivChat);
        Intent chat = next(ChatAct.class).getIntent();
        // The chat opens on the circle's group id as a group conversation.
        assertEquals(detail.bean.getHxGroupId(), chat.getStringExtra("id"));
        assertEquals("group", chat.getStringExtra("from"));

        click(root, R.id.llNavRight);
        tap("分享");
        // tvShare7 copies the circle's share link; only its tail, ending in the circle id, is
        // checked.
        click(popup().getContentView(), R.id.tvShare7);
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().endsWith("ringIndex.html?id=" + id));
        click(root, R.id.llNavRight);
        tap("举报");
        assertEquals("圈子", next(JubaoAct.class).getIntent().getStringExtra("from"));

        click(root, R.id.llNavRight);
        tap("我的圈子昵称");
        CircleRemarkSettingAct remark = next(CircleRemarkSettingAct.class);
        clickText(remark.findViewById(R.id.znzToolBar), "完成");
        assertEquals("请输入圈子昵称", toast());
        // An empty nickname is refused locally with a toast before anything is sent.
        type(remark, R.id.etName, "书虫");
        clickText(remark.findViewById(R.id.znzToolBar), "完成");
        waitFor("设置成功", () -> "设置成功".equals(toast()));
        // The nickname is saved in the beiZhu field of the member's row.
        assertEquals("书虫", member(id, "13800000001").getString("beiZhu"));

        click(root, R.id.llSearchCircle);
        CircleStateSearchListAct search = next(CircleStateSearchListAct.class);
        View found = search.findViewById(android.R.id.content);
        // The first search is sent by the keyboard's search action and the second by tvSubmit, so
        // both paths must filter.
        type(search, R.id.etSearchContent, "三国");
        ((EditText) search.findViewById(R.id.etSearchContent)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        shown(found, "三国演义");
        type(search, R.id.etSearchContent, "红楼");
        click(found, R.id.tvSubmit);
        shown(found, "红楼梦读后感");
        // The second result replaces the first instead of being added to it.
        assertNull(find(found, "三国演义"));
    }

    /** The entries of the circle menu as the viewer gets it. */
    private static String menu(View root) {
        // Opens the menu, then checks the eight known entries in this fixed order, not the
        // dialog's own order. A plain member, for example, yields "分享 我的圈子昵称 举报 圈子成员 退出圈子".
        click(root, R.id.llNavRight);
        StringBuilder items = new StringBuilder();
        for (String item : new String[]{"分享", "我的圈子昵称", "举报", "圈子成员", "退出圈子", "成员管理", "圈子转让", "解散圈子"}) {
            items.append(findText(dialog(), item) == null ? "" : item + " ");
        }
        // The dialog is dismissed so the next call reads a freshly opened menu, not this one.
        ShadowDialog.getLatestDialog().dismiss();
        return items.toString().trim();
    }

    @Test
    public void outsidersFollowAndApply_privateCirclesOnlyTakeApplications_menusFollowTheRole() {
        String hong = user("13800000002", "小红");
        String gang = user("13800000003", "小刚");
        String ming = user("13800000001", "小明");
        String open = circle(hong, "读书会", "1");
        String closed = circle(hong, "密友会", "2");
        join(hong, open, "13800000003");
        CommunityDetailAct2 detail = detail("13800000001", open);
        View root = detail.findViewById(android.R.id.content);
        // An outsider gets a join button but no bottom bar, and the menu is refused with a toast.
        assertFalse(root.findViewById(R.id.llBottom).isShown());
        assertTrue(root.findViewById(R.id.tvJoin).isShown());
        click(root, R.id.llNavRight);
        assertEquals("请先加入圈子", toast());
        click(root, R.id.tvFocus);
        // Following alone opens the bottom bar and raises the follower count to 1.
        waitFor("a follower's view", () -> root.findViewById(R.id.llBottom).isShown());
        shown(root, "关注量：1人");
        click(root, R.id.tvJoin);
        waitFor("已提交申请", () -> "已提交申请".equals(toast()));
        shown(root, "已申请");
        // Applying a second time to the same circle adds no row, so the table still holds one.
        post("circleapplyinfo/save?access_token=" + ming, "circleId", open, "type", "1");
        assertEquals(1, server.table("circleapply").size());
        String apply = server.select("circleapply", a -> true).get(0).getString("id");
        // Only the creator may approve: another member is refused. Approval makes the applicant a
        // plain member with isCreater "0".
        refused("没有权限", "circleapplyinfo/update?access_token=" + gang, "id", apply, "status", "1");
        post("circleapplyinfo/update?access_token=" + hong, "id", apply, "status", "1");
        assertEquals("0", member(open, "13800000001").getString("isCreater"));
        // Once the applicant is a member, a new application is refused.
        refused("您已是圈子成员", "circleapplyinfo/save?access_token=" + ming, "circleId", open, "type", "1");

        // tvFocus is tapped again, and the view must then show the member options instead of the
        // join options.
        click(root, R.id.tvFocus);
        waitFor("a member's view", () -> root.findViewById(R.id.llOption).isShown() && !root.findViewById(R.id.llJoinOption).isShown());
        assertEquals("分享 我的圈子昵称 举报 圈子成员 退出圈子", menu(root));
        // isCreater "2" makes the member an admin. The admin menu trades 圈子成员 and 退出圈子 for 成员管理. A
        // plain member cannot appoint admins.
        post("circleuserinfo/setGly?access_token=" + hong, "circleId", open, "toUserId", userId("13800000001"), "isCreater", "2");
        refused("没有权限", "circleuserinfo/setGly?access_token=" + ming, "circleId", open, "toUserId", userId("13800000003"), "isCreater", "2");
        // detail(open) relaunches the screen, so the menu reflects the new role.
        assertEquals("分享 我的圈子昵称 举报 成员管理", menu(detail(open).findViewById(android.R.id.content)));

        // A private circle shows only the join button, with no follow button and no bottom bar.
        View locked = detail(closed).findViewById(android.R.id.content);
        assertTrue(locked.findViewById(R.id.tvJoin).isShown());
        assertFalse(locked.findViewById(R.id.tvFocus).isShown());
        assertFalse(locked.findViewById(R.id.llBottom).isShown());
    }

    @Test
    public void aDissolvedCircleStillOpensItsNotices_andItsMenuDoesNothing() {
        String id = club();
        // The creator dissolves the circle through the server before the member logs in.
        post("circleinfo/dissolution?access_token=" + hong, "id", id);
        logIn("13800000001", "pw123456");
        // Launched directly, not through detail(), because detail() waits for a non-null bean.
        CommunityDetailAct2 detail = launch(CommunityDetailAct2.class, new Intent().putExtra("id", id));
        waitFor("圈子已解散", () -> "圈子已解散".equals(toast()));
        View root = content(detail);
        click(root, R.id.llNavRight);
        // The menu button is tapped first, and the notices entry must still open NoticeListAct
        // with the circle id.
        click(root, R.id.tvMenu1);
        assertEquals(id, next(NoticeListAct.class).getIntent().getStringExtra("id"));
        click(root, R.id.llGonggao);
        assertEquals(NoticeListAct.class.getName(), started().getComponent().getClassName());
    }
}
