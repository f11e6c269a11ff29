package com.cyreto.compass.xiaoyuan.ui.message;

import android.view.View;

import com.alibaba.fastjson.JSONArray;
import com.cyreto.compass.xiaoyuan.R;
import com.cyreto.compass.xiaoyuan.ui.message.msg.ApplyListAct;
import com.cyreto.compass.xiaoyuan.ui.message.msg.MsgCircleListAct;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class NoticeRulesTest extends MessageBase {

    /** The values of the key in the list's rows, top first. */
    private static String values(JSONArray rows, String key) {
        StringBuilder values = new StringBuilder();
        for (int i = 0; i < rows.size(); i++) {
            values.append(rows.getJSONObject(i).getString(key)).append(' ');
        }
        return values.toString().trim();
    }

    @Test
    public void postNoticesGoToWhomTheyConcern_notToWhoActed_andGoWithThePost() {
        hong = user("13800000002", "小红");
        ming = user("13800000001", "小明");
        String gang = user("13800000003", "小刚");
        String post = publish(ming, "content", "今天的晚霞");
        String question = publish(ming, "type", "3", "content", "哪家食堂好吃");
        String ms = userId("13800000001");
        post("commentinfo/save", "access_token", hong, "type", "1", "businessId", post, "toUserId", ms, "commentType", "1", "content", "真好看");
        String comment = server.select("comment", c -> true).get(0).getString("id");
        post("commentinfo/save", "access_token", ming, "type", "1", "businessId", post, "toUserId", ms, "commentType", "1", "content", "谢谢");
        post("commentinfo/save", "access_token", gang, "type", "1", "businessId", post, "toUserId", userId("13800000002"),
                "commentType", "2", "parentId", comment, "toCommentId", comment, "content", "同感");
        post("commentinfo/save", "access_token", hong, "type", "3", "businessId", question, "toUserId", ms, "commentType", "1", "content", "二食堂");

        assertEquals("1", post("usertipsinfo/user", "access_token", hong).getString("stateNum"));
        assertEquals("4 2", values(list("userdynamicnotify/list", ming), "bigType"));
        JSONArray hongs = list("userdynamicnotify/list", hong);
        assertEquals("3", values(hongs, "bigType"));
        assertEquals("小刚 同感 今天的晚霞", hongs.getJSONObject(0).getString("nickName") + " " + hongs.getJSONObject(0).getString("content")
                + " " + hongs.getJSONObject(0).getString("busniessContent"));
        assertEquals("0", post("usertipsinfo/user", "access_token", hong).getString("stateNum"));
        post("spaceinfo/delete", "access_token", ming, "id", post);
        assertEquals("4", values(list("userdynamicnotify/list", ming), "bigType"));
        assertEquals(0, list("userdynamicnotify/list", hong).size());
    }

    @Test
    public void circleNoticesCountFromJoining_applicationsReachManagers_invitationsTheInvited_andClearingKeepsLaterOnes() {
        String id = circle(hong = user("13800000002", "小红"), "读书会", "1");
        post("noticeinfo/save", "access_token", hong, "type", "1", "circleId", id, "noticeName", "周五读书", "noticeContent", "七点");
        ming = user("13800000001", "小明");
        String gang = user("13800000003", "小刚");
        join(hong, id, "13800000001", "13800000003");
        post("circlefileinfo/save", "access_token", hong, "circleId", id, "path", "a.pdf", "fileName", "书单.pdf", "size", "1");
        post("circleuserinfo/delete", "access_token", gang, "circleId", id, "userIds", userId("13800000003"));
        post("circleapplyinfo/save", "access_token", gang, "circleId", id, "type", "1");
        String go = circle(hong, "围棋社", "1");
        post("circleapplyinfo/save", "access_token", hong, "circleId", go, "type", "2", "toUserId", userId("13800000001"));
        post("circleinfo/save", "access_token", hong, "type", "2", "circleName", "群聊", "memberUserIds", userId("13800000001"));

        assertEquals("3", post("usertipsinfo/user", "access_token", hong).getString("circleNum"));
        assertEquals("8 6 1", values(list("circlenoteinfo/list", ming), "type"));
        assertEquals("5 6 7", values(list("circlenoteinfo/list", hong), "type"));
        refused("请选择清除的通知", "userdynamicnotify/empty", "access_token", ming, "type", "5");
        post("userdynamicnotify/empty", "access_token", ming, "type", "1");
        assertEquals(0, list("circlenoteinfo/list", ming).size());
        publish(hong, "type", "4", "circleId", id, "content", "读后感");
        assertEquals("3", values(list("circlenoteinfo/list", ming), "type"));
    }

    @Test
    public void theMessageTabMergesAllKindsNewestFirst_andAnswersInvitations_pendingOnesAreClearedOnlyAfterAWarning() {
        String id = circle(hong = user("13800000002", "小红"), "读书会", "1");
        ming = user("13800000001", "小明");
        post("circleapplyinfo/save", "access_token", hong, "circleId", id, "type", "2", "toUserId", userId("13800000001"));
        post("userdynamicnotify/bala", "access_token", hong, "userId", userId("13800000001"));
        post("followinfo/save", "access_token", hong, "toUserId", userId("13800000001"));
        assertEquals("1 5 4", values(list("usernoteinfo/mergeList", ming), "t"));

        View tab = messages("13800000001");
        shown(tab, "有人扒拉了你一下~");
        shown(tab, "小红 邀请您加入");
        click(tab, R.id.tvReject);
        shown(tab, "未同意");
        assertEquals("2", server.select("circleapply", r -> true).get(0).getString("status"));

        String go = circle(hong, "围棋社", "1");
        post("circleapplyinfo/save", "access_token", hong, "circleId", go, "type", "2", "toUserId", userId("13800000001"));
        click(tab, R.id.llCircle);
        click(next(MsgCircleListAct.class).findViewById(android.R.id.content), R.id.llApply);
        ApplyListAct apply = next(ApplyListAct.class);
        shown(apply.findViewById(android.R.id.content), "围棋社");
        right(apply);
        shown(dialog(), "您还有未处理的申请信息 是否确认删除");
        answer("确定");
        waitFor("no applications", () -> rows(apply) == 0);
        assertEquals("0", post("circleapplyinfo/status", "access_token", ming).getString("status"));
    }
}
