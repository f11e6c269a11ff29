/*
 * Drives the notice sections of the message tab against the stub server. One test seeds a follow,
 * a lollipop and a comment, then watches the tab badge and the section counts fall as each list is
 * read or cleared. The other has 小红 receive a join request, agree to it and clear both the
 * application list and the circle list. count treats a hidden badge as empty, and resume replays
 * the return to the home screen so that its counts reload.
 */
package com.cyreto.compass.xiaoyuan.ui.message;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.cyreto.compass.xiaoyuan.R;
import com.cyreto.compass.xiaoyuan.ui.message.msg.ApplyListAct;
import com.cyreto.compass.xiaoyuan.ui.message.msg.MsgCircleListAct;
import com.cyreto.compass.xiaoyuan.ui.message.msg.MsgDetailAct;
import com.cyreto.compass.xiaoyuan.ui.message.msg.MsgFocusListAct;
import com.cyreto.compass.xiaoyuan.ui.message.msg.MsgStateListAct;
import com.cyreto.compass.xiaoyuan.ui.message.msg.MsgSystemListAct;

import org.junit.Test;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

public class NoticeTest extends MessageBase {

    /**
     * A hidden badge reads as "", so a section with nothing unread compares equal to the empty
     * string whatever text the view still holds.
     */
    private static String count(View root, int id) {
        TextView view = root.findViewById(id);
        return view.isShown() ? view.getText().toString() : "";
    }

    @Test
    public void followsLollipopsAndCommentsAreCountedListedReadAndCleared() {
        hong = user("13800000002", "小红");
        ming = user("13800000001", "小明");
        String post = publish(ming, "content", "今天的晚霞");
        post("followinfo/save", "access_token", hong, "toUserId", userId("13800000001"));
        post("bbtinfo/save", "access_token", hong, "businessId", post);
        post("commentinfo/save", "access_token", hong, "type", "1", "businessId", post, "toUserId", userId("13800000001"),
                "commentType", "1", "content", "真好看");

        View root = messages("13800000001");
        Activity home = (Activity) root.getContext();
        View bar = home.findViewById(android.R.id.content);
        // The badge starts at 5, the sum of the section counts waited for next: 1 follow, 2 post
        // notices and 2 system notices.
        waitFor("the tab badge", () -> "5".equals(count(bar, R.id.tvMsgCount)));
        // The circle badge stays hidden because no circle event was created.
        waitFor("the counts", () -> count(root, R.id.tvFocusCount).equals("1") && count(root, R.id.tvStateCount).equals("2")
                && count(root, R.id.tvSystemCount).equals("2") && count(root, R.id.tvCircleCount).isEmpty());
        shown(root, "给你送了一个棒棒糖");
        shown(root, "真好看");

        click(root, R.id.llFocus);
        MsgFocusListAct focus = next(MsgFocusListAct.class);
        shown(focus.findViewById(android.R.id.content), "小红");
        focus.onBackPressed();
        // Pausing and resuming the home screen makes the counts reload; reading the single follow
        // takes the badge from 5 to 4.
        resume(home);
        waitFor("follows read", () -> count(root, R.id.tvFocusCount).isEmpty() && "4".equals(count(bar, R.id.tvMsgCount)));

        click(root, R.id.llState);
        MsgStateListAct state = next(MsgStateListAct.class);
        shown(state.findViewById(android.R.id.content), "评论了你");
        // The right control of the title bar clears the post notices after the confirmation.
        right(state);
        answer("确定");
        toasted("清除成功");
        waitFor("no post notices", () -> rows(state) == 0);

        click(root, R.id.llSystem);
        MsgSystemListAct system = next(MsgSystemListAct.class);
        shown(system.findViewById(android.R.id.content), "开学季活动上线啦");
        clickText(system.findViewById(android.R.id.content), "查看详情");
        shown(next(MsgDetailAct.class).findViewById(android.R.id.content), "九月期间每日签到可得双倍积分，快来参加吧。");
        resume(home);
        // Clearing 2 post notices and reading 2 system notices uses up the remaining 4, so the
        // badge ends hidden.
        waitFor("all read", () -> count(bar, R.id.tvMsgCount).isEmpty());
    }

    @Test
    public void aCircleApplicationIsNoticedAgreedToAndCleared() throws Exception {
        hong = user("13800000002", "小红");
        ming = user("13800000001", "小明");
        String id = circle(hong, "读书会", "2");
        // 小明 asks to join 小红's circle, so 小红 is the one who logs in.
        post("circleapplyinfo/save", "access_token", ming, "circleId", id, "type", "1");

        View root = messages("13800000002");
        waitFor("a circle notice", () -> count(root, R.id.tvCircleCount).equals("1"));
        waitFor("the request to answer", () -> root.findViewById(R.id.tvAgree) != null && root.findViewById(R.id.tvAgree).isShown());
        click(root, R.id.llCircle);
        MsgCircleListAct circles = next(MsgCircleListAct.class);
        shown(circles.findViewById(android.R.id.content), "读书会有人申请加入~");
        click(circles.findViewById(android.R.id.content), R.id.llApply);
        ApplyListAct apply = next(ApplyListAct.class);
        View list = apply.findViewById(android.R.id.content);
        shown(list, "小明 申请加入");
        click(list, R.id.tvAgree);
        shown(list, "已同意");
        // Agreeing makes 小明 a member on the server, not only a label in the list.
        assertNotNull(member(id, "13800000001"));
        // The message tab shows the agreed state only after the home screen is resumed.
        resume((Activity) root.getContext());
        shown(root, "已同意");

        // The clear dialog depends on the private flag isHandleAllClear, read by reflection.
        // Waiting for it means the plain clear confirmation appears rather than the
        // pending-application warning of NoticeRulesTest.
        Field handled = ApplyListAct.class.getDeclaredField("isHandleAllClear");
        handled.setAccessible(true);
        waitFor("nothing pending", () -> {
            try {
                return handled.getBoolean(apply);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        });
        right(apply);
        shown(dialog(), "是否确认清除申请信息");
        answer("确定");
        waitFor("no applications", () -> rows(apply) == 0);
        // Clearing the circle notice list is a separate action with its own confirmation.
        right(circles);
        answer("确定");
        waitFor("no circle notices", () -> rows(circles) == 0);
        // Afterwards the server's application list for 小红 is empty.
        assertEquals(0, list("circleapplyinfo/list", hong).size());
    }
}
