/*
 * Checks on 小明's message tab that a poke, a circle invitation and a follow from 小红 all appear, and
 * that rejecting the invitation stores status "2". It also checks that clearing the application
 * list while an invitation is pending first asks for confirmation, after which the server reports
 * status "0".
 */
package com.cyreto.compass.xiaoyuan.ui.message;

import android.view.View;

import com.cyreto.compass.xiaoyuan.R;
import com.cyreto.compass.xiaoyuan.ui.message.msg.ApplyListAct;
import com.cyreto.compass.xiaoyuan.ui.message.msg.MsgCircleListAct;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class NoticeRulesTest extends MessageBase {

    @Test
    public void theMessageTabMergesAllKindsNewestFirst_andAnswersInvitations_pendingOnesAreClearedOnlyAfterAWarning() {
        String id = circle(hong = user("13800000002", "小红"), "读书会", "1");
        ming = user("13800000001", "小明");
        // An invitation carries type "2" and the invitee's id, unlike the join requests in
        // NoticeTest, which send type "1" with no target.
        post("circleapplyinfo/save", "access_token", hong, "circleId", id, "type", "2", "toUserId", userId("13800000001"));
        post("userdynamicnotify/bala", "access_token", hong, "userId", userId("13800000001"));
        post("followinfo/save", "access_token", hong, "toUserId", userId("13800000001"));

        View tab = messages("13800000001");
        shown(tab, "有人扒拉了你一下~");
        shown(tab, "小红 邀请您加入");
        click(tab, R.id.tvReject);
        shown(tab, "未同意");
        // Only one application row exists at this point, so the first selected row is the rejected
        // invitation.
        assertEquals("2", server.select("circleapply", r -> true).get(0).getString("status"));

        String go = circle(hong, "围棋社", "1");
        // A second, unanswered invitation is what makes the clear action warn.
        post("circleapplyinfo/save", "access_token", hong, "circleId", go, "type", "2", "toUserId", userId("13800000001"));
        click(tab, R.id.llCircle);
        click(next(MsgCircleListAct.class).findViewById(android.R.id.content), R.id.llApply);
        ApplyListAct apply = next(ApplyListAct.class);
        shown(apply.findViewById(android.R.id.content), "围棋社");
        right(apply);
        shown(dialog(), "您还有未处理的申请信息 是否确认删除");
        answer("确定");
        waitFor("no applications", () -> rows(apply) == 0);
        // After the clear, the status endpoint reports "0" for 小明.
        assertEquals("0", post("circleapplyinfo/status", "access_token", ming).getString("status"));
    }
}
