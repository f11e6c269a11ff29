/*
 * Covers comments on a post's detail screen: posting, replying, liking, deleting and reporting,
 * plus when reply mode ends and which post a comment goes to. prepare seeds the author's post with
 * her own comment and stores the post id in postId for the tests. send waits for the detail to
 * load before typing and sending. The tests check toasts and views, and the stored comment rows
 * show whether a comment was sent as a plain comment or as a reply.
 */
package com.cyreto.compass.xiaoyuan.ui.home;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.xiaoyuan.R;
import com.cyreto.compass.xiaoyuan.ui.home.state.CommentDetailAct;
import com.cyreto.compass.xiaoyuan.ui.home.state.JubaoAct;
import com.cyreto.compass.xiaoyuan.ui.home.state.StateDetailAct;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class CommentTest extends PostTestBase {

    /**
     * Set by prepare, so each test has to call prepare before reading it.
     */
    private String postId;

    /** 小红's post with a comment of hers, seen by 小明. */
    private String prepare() {
        String hong = user("13800000002", "小红");
        postId = publish(hong, "content", "求推荐书");
        // A plain comment is commentType "1" addressed to the post's author, which is the shape
        // the reply-mode test later expects from every comment.
        post("commentinfo/save", "access_token", hong, "type", "1", "businessId", postId, "commentType", "1",
                "toUserId", userId("13800000002"), "content", "我先来");
        return hong;
    }

    @Test
    public void commentReplyLikeDeleteAndReportOnAPost() {
        prepare();
        signUp("13800000001", "pw123456", "小明");
        View feed = logIn("13800000001", "pw123456").findViewById(android.R.id.content);
        click(row(shown(feed, "求推荐书")), R.id.llCommentGo);
        View root = next(StateDetailAct.class).findViewById(android.R.id.content);
        View comments = root.findViewById(R.id.commonViewPager);
        shown(comments, "我先来");
        send(root, "三体");
        toasted("评论成功");
        shown(comments, "三体");
        // The header count includes the seeded comment, so it reads "评论 2".
        shown(root, "评论 2");
        click(comments, "我先来");
        tap("回复");
        // Choosing "回复" switches to reply mode, which shows as the comment box's hint.
        assertEquals("回复小红:", ((EditText) root.findViewById(R.id.etComment)).getHint().toString());
        send(root, "谢谢");
        toasted("回复成功");
        // The link to all replies appears only once the comment has a reply.
        waitFor("the replies link", () -> row(find(comments, "我先来")).findViewById(R.id.tvAll).isShown());
        click(row(shown(comments, "我先来")), R.id.tvAll);
        View detail = next(CommentDetailAct.class).findViewById(android.R.id.content);
        shown(detail, "我先来");
        click(row(shown(detail, "谢谢")), R.id.llZan);
        waitFor("the like", () -> find(row(find(detail, "谢谢")), "1") != null);

        click(comments, "三体");
        tap("删除");
        tap("确定");
        // Deletes the viewer's own comment; the seeded one stays for the report step.
        waitFor("the deleted comment gone", () -> find(comments, "三体") == null);
        click(comments, "我先来");
        tap("举报");
        JubaoAct report = next(JubaoAct.class);
        // The report screen is told it comes from a comment.
        assertEquals("评论", report.getIntent().getStringExtra("from"));
    }

    @Test
    public void replyModeEndsWhenTheKeyboardClosesEmptyOrTheScreenIsLeft() {
        prepare();
        String gang = user("13800000003", "小刚");
        post("commentinfo/save", "access_token", gang, "type", "1", "businessId", postId, "commentType", "1",
                "toUserId", userId("13800000002"), "content", "我也要");
        signUp("13800000001", "pw123456", "小明");
        logIn("13800000001", "pw123456");
        Intent intent = new Intent().putExtra("id", postId);
        StateDetailAct detail = launch(StateDetailAct.class, intent);
        View root = detail.findViewById(android.R.id.content);
        click(root, R.id.ivSend);
        toasted("请输入评论内容");

        click(root, "我也要");
        tap("回复");
        // Shrinking and then restoring the page's bottom acts as the keyboard opening and closing
        // with an empty box, which has to end reply mode.
        View page = root.findViewById(R.id.znzCoordinator);
        int bottom = page.getBottom();
        page.layout(page.getLeft(), page.getTop(), page.getRight(), bottom / 2);
        page.layout(page.getLeft(), page.getTop(), page.getRight(), bottom);
        send(root, "顶");
        toasted("评论成功");

        click(root, "我也要");
        tap("回复");
        // Leaving the screen also has to end reply mode, so the relaunched detail sends a plain
        // comment.
        detail.finish();
        send(launch(StateDetailAct.class, intent).findViewById(android.R.id.content), "再顶");
        waitFor("评论成功", () -> stored("comment", c -> "再顶".equals(c.getString("content"))).size() == 1);
        // Every "顶" comment must be commentType "1" and go to the post's author; if reply mode had
        // lingered, it would be addressed to the third user.
        for (JSONObject comment : stored("comment", c -> c.getString("content").contains("顶"))) {
            assertEquals("1", comment.getString("commentType"));
            assertEquals(userId("13800000002"), comment.getString("toUserId"));
        }
    }

    @Test
    public void aCommentAfterClosingAnotherPostsDetailGoesToThisPost() {
        String hong = prepare();
        String other = publish(hong, "content", "周末去哪");
        signUp("13800000001", "pw123456", "小明");
        logIn("13800000001", "pw123456");
        ActivityController<StateDetailAct> first = Robolectric.buildActivity(StateDetailAct.class, new Intent().putExtra("id", postId)).setup();
        View root = first.get().findViewById(android.R.id.content);
        shown(root, "求推荐书");
        // The second post's detail opens over the first and closes: the first resumes before the second is destroyed.
        first.pause().stop();
        ActivityController<StateDetailAct> second = Robolectric.buildActivity(StateDetailAct.class, new Intent().putExtra("id", other)).setup();
        shown(second.get().findViewById(android.R.id.content), "周末去哪");
        second.get().finish();
        second.pause();
        first.restart().resume();
        second.stop().destroy();
        send(root, "三体");
        toasted("评论成功");
        // The comment has to attach to the first post even though the second detail was destroyed
        // after the first resumed.
        assertEquals(postId, stored("comment", c -> "三体".equals(c.getString("content"))).get(0).getString("businessId"));
    }

    private static void send(View root, String text) {
        // Waits for the post text and the comment header so the screen has loaded before the text
        // is typed and sent.
        shown(root, "求推荐书");
        shown(root, "评论 ");
        ((EditText) root.findViewById(R.id.etComment)).setText(text);
        click(root, R.id.ivSend);
    }
}
