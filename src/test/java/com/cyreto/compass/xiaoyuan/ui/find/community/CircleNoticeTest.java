/*
 * Tests circle notices. The creator publishes through PublishNoticeAct, with each invalid submit
 * fixing one validation step, then reads the notice and deletes it. Members can only read. The
 * same list also serves a school when launched with from "school". The header of the still-open
 * detail screen is checked to follow each change.
 */
package com.cyreto.compass.xiaoyuan.ui.find.community;

import android.content.Intent;
import android.view.View;

import com.cyreto.compass.xiaoyuan.R;
import com.cyreto.compass.xiaoyuan.ui.find.circle.CircleTestBase;
import com.cyreto.compass.xiaoyuan.ui.find.community.notice.NoticeDetailAct;
import com.cyreto.compass.xiaoyuan.ui.find.community.notice.NoticeListAct;
import com.cyreto.compass.xiaoyuan.ui.find.community.notice.PublishNoticeAct;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class CircleNoticeTest extends CircleTestBase {

    /** Fills and sends the publish form. */
    private static void publish(PublishNoticeAct form, String title, String content) {
        // Both fields are set on every call, so no earlier value carries into the next attempt.
        type(form, R.id.etTitle, title);
        type(form, R.id.etContent1, content);
        clickText(form.findViewById(R.id.znzToolBar), "发布");
    }

    @Test
    public void theCreatorPublishesReadsAndDeletesACircleNotice() {
        String hong = user("13800000002", "小红");
        String id = circle(hong, "读书会", "1");
        View header = detail("13800000002", id).findViewById(android.R.id.content);
        shown(header, "暂无公告");
        click(header, R.id.tvMenu1);
        NoticeListAct list = next(NoticeListAct.class);
        View root = list.findViewById(android.R.id.content);
        shown(root, "暂无公告");
        clickText(list.findViewById(R.id.znzToolBar), "发布");
        PublishNoticeAct form = next(PublishNoticeAct.class);
        // The three failing submits show the order of the checks: empty title, then title length
        // 2-12, then empty content.
        publish(form, "", "");
        assertEquals("请输入标题", toast());
        publish(form, "周", "");
        assertEquals("请输入标题（2-12个字）", toast());
        publish(form, "周五读书", "");
        assertEquals("请输入内容", toast());
        publish(form, "周五读书", "七点图书馆见");
        // On success the form closes itself, and the detail header behind it shows the new notice.
        waitFor("published", () -> form.isFinishing());
        shown(header, "周五读书");

        choose(root, "周五读书");
        NoticeDetailAct detail = next(NoticeDetailAct.class);
        View text = detail.findViewById(android.R.id.content);
        shown(text, "七点图书馆见");
        clickText(detail.findViewById(R.id.znzToolBar), "删除");
        answer("确定");
        waitFor("删除成功", () -> "删除成功".equals(toast()));
        // After deletion the list drops the entry and the header falls back to its empty text.
        waitFor("the empty list", () -> find(root, "周五读书") == null);
        shown(header, "暂无公告");
    }

    @Test
    public void membersOnlyRead_schoolNoticesGoToTheSchool() {
        String id = club();
        post("noticeinfo/save?access_token=" + hong, "type", "1", "circleId", id, "noticeName", "周五读书", "noticeContent", "七点");
        // The server refuses publishing and deleting by a plain member, and the UI shows neither
        // 发布 nor 删除 to one.
        refused("没有权限", "noticeinfo/save?access_token=" + ming, "type", "1", "circleId", id, "noticeName", "我的公告", "noticeContent", "内容");
        refused("没有权限", "noticeinfo/delete?access_token=" + ming, "id", server.select("notice", n -> true).get(0).getString("id"));
        View header = detail("13800000001", id).findViewById(android.R.id.content);
        click(header, R.id.llGonggao);
        NoticeListAct list = next(NoticeListAct.class);
        choose(list.findViewById(android.R.id.content), "周五读书");
        assertNull(findText(list.findViewById(R.id.znzToolBar), "发布"));
        assertNull(findText(next(NoticeDetailAct.class).findViewById(R.id.znzToolBar), "删除"));

        // Launched directly with id "1" and canPublish true. The notice is stored with schoolId
        // "1".
        NoticeListAct school = launch(NoticeListAct.class, new Intent().putExtra("id", "1").putExtra("from", "school")
                .putExtra("canPublish", true));
        clickText(school.findViewById(R.id.znzToolBar), "发布");
        publish(next(PublishNoticeAct.class), "开学典礼", "九月一日");
        shown(school.findViewById(android.R.id.content), "开学典礼");
        assertEquals("1", server.select("notice", n -> "开学典礼".equals(n.getString("noticeName"))).get(0).getString("schoolId"));
    }
}
