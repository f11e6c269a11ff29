/*
 * Drives the school home page ("校友之家"), its topic search and publish form, and the topic tag list,
 * checking what is shown against the test server's "post" rows. Each test creates users and posts
 * through server calls before logging in, because the screens load their data when they open.
 * schoolHome is the shared entry point: it logs a user in, opens the Find tab and returns the
 * home's root view. Topics are posts of type "2" limited to the viewer's school, and the tests
 * check how the newest, most-commented and featured tabs order or filter them.
 */
package com.cyreto.compass.xiaoyuan.ui.find.topic;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.xiaoyuan.R;
import com.cyreto.compass.xiaoyuan.ui.find.community.notice.NoticeListAct;
import com.cyreto.compass.xiaoyuan.ui.find.wall.WallListAct;
import com.cyreto.compass.xiaoyuan.ui.home.PostTestBase;
import com.cyreto.compass.xiaoyuan.ui.publish.PublishCommonAct;
import com.cyreto.compass.xiaoyuan.ui.publish.PublishHuaTiAct;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class TopicTest extends PostTestBase {

    /** Logs in, opens the Find tab's 校友之家 and returns the school home's view. */
    private View schoolHome(String mobile) {
        // Both sign-up and log-in must already be done for this mobile number, since only logIn is
        // called here.
        View home = logIn(mobile, "pw123456").findViewById(android.R.id.content);
        click(home, R.id.tvFind);
        clickText(home, "校友之家");
        return next(TopicDetailAct.class).findViewById(android.R.id.content);
    }

    @Test
    public void schoolHomeShowsBannerAdminsAndTopicsInItsOrders_searchAndPublish() {
        // The first account signed up is the one later shown as the school's admin under tvMore.
        signUp("13800000009", "pw123456", "王老师");
        String hong = user("13800000002", "小红");
        // Only this topic gets a comment, so it moves to the top when topics are ordered by
        // comments.
        String old = publish(hong, "type", "2", "content", "旧话题有人评论");
        publish(hong, "type", "2", "content", "新话题");
        // A topic of another school and a post of type "5" are both seeded here so the home can be
        // shown to leave them out.
        publish(hong, "type", "2", "content", "清华的话题", "schoolId", "2");
        publish(hong, "type", "5", "content", "树洞里的话题");
        post("commentinfo/save", "access_token", hong, "type", "2", "businessId", old, "content", "沙发");
        signUp("13800000001", "pw123456", "小明");
        View root = schoolHome("13800000001");

        waitFor("newest first", () -> above(root, "新话题", "旧话题有人评论"));
        assertNull(find(root, "清华的话题"));
        assertNull(find(root, "树洞里的话题"));
        click(root, R.id.tvMore);
        shown(root, "王老师");
        click(root, R.id.tvPingLun);
        waitFor("most comments first", () -> above(root, "旧话题有人评论", "新话题"));
        click(root, R.id.tvReDu);
        // tvReDu lists featured topics only, and none is featured yet, so the empty placeholder
        // shows.
        shown(root, "还没有人发布话题，发布一条试试吧~");
        click(root, R.id.tvZuiXin);
        waitFor("all topics again", () -> above(root, "新话题", "旧话题有人评论"));

        // The banner's first child holds its pages, and its one page opens WallListAct.
        ViewGroup banners = (ViewGroup) ((ViewGroup) root.findViewById(R.id.banner)).getChildAt(0);
        waitFor("the banner", () -> banners.getChildCount() == 1);
        assertTrue(banners.getChildAt(0).performClick());
        next(WallListAct.class);

        click(root, R.id.llSearchCircle);
        TopicSearchListAct search = next(TopicSearchListAct.class);
        View found = search.findViewById(android.R.id.content);
        click(found, R.id.tvSubmit);
        assertEquals("请输入关键字", toast());
        type(search, R.id.etSearchContent, "旧话题");
        click(found, R.id.tvSubmit);
        shown(found, "旧话题有人评论");
        assertNull(find(found, "新话题"));

        click(root, R.id.llOption);
        PublishCommonAct publish = next(PublishCommonAct.class);
        View form = publish.findViewById(android.R.id.content);
        shown(form, "发布话题");
        type(publish, R.id.etContent, "我也来聊聊");
        clickText(form, "发布");
        shown(root, "我也来聊聊");
        // A topic published from this home is stored with type "2" and the home's schoolId "1".
        JSONObject topic = server.select("post", p -> "我也来聊聊".equals(p.getString("content"))).get(0);
        assertEquals("2", topic.getString("type"));
        assertEquals("1", topic.getString("schoolId"));
    }

    @Test
    public void onlyTheSchoolsAdminsFeatureTopicsAndPublishNotices() {
        String ming = user("13800000001", "小明");
        // Moves the user to school 3, where there are no topics or admins.
        post("update", "access_token", ming, "schoolId", "3");
        View empty = schoolHome("13800000001");
        shown(empty, "还没有人发布话题，发布一条试试吧~");
        click(empty, R.id.tvMore);
        shown(empty, "暂无管理员");
        click(empty, R.id.llGonggao);
        // A user who is not an admin opens the notice list with the school's id and canPublish
        // false.
        Intent notices = next(NoticeListAct.class).getIntent();
        assertEquals("3", notices.getStringExtra("id"));
        assertFalse(notices.getBooleanExtra("canPublish", true));

        String hong = user("13800000002", "小红");
        String id = publish(hong, "type", "2", "content", "值得加精的话题");
        publish(hong, "type", "2", "content", "普通的话题");
        signUp("13800000009", "pw123456", "王老师");
        View root = schoolHome("13800000009");
        View topic = row(shown(root, "值得加精的话题"));
        // Presses ivMore again on each poll until the featuring option shows, because the menu
        // only offers it once the viewer is known to be an admin.
        waitFor("the admin's menu", () -> {
            press(topic, R.id.ivMore);
            return popup().getContentView().findViewById(R.id.llJiajing).isShown();
        });
        click(popup().getContentView(), R.id.llJiajing);
        tap("确定");
        waitFor("featured", () -> find(root, "值得加精的话题") != null && row(find(root, "值得加精的话题")).findViewById(R.id.tvJing).isShown());
        // The stored isWonderful of "2" is what marks the topic as featured.
        assertEquals("2", server.find("post", id).getString("isWonderful"));
        click(root, R.id.tvReDu);
        // After featuring, tvReDu keeps only the featured topic.
        waitFor("only featured", () -> find(root, "普通的话题") == null);
        shown(root, "值得加精的话题");
        click(root, R.id.llGonggao);
        NoticeListAct own = next(NoticeListAct.class);
        assertTrue(own.getIntent().getBooleanExtra("canPublish", false));
        shown(own.findViewById(android.R.id.content), "发布");
    }

    @Test
    public void topicTagsPublishATopicUnderTheTag() {
        signUp("13800000001", "pw123456", "小明");
        logIn("13800000001", "pw123456");
        // TopicList is launched directly, with no extras.
        View tags = launch(TopicList.class, new Intent()).findViewById(android.R.id.content);
        shown(tags, "学习交流");
        assertTrue(row(shown(tags, "校园生活")).performClick());
        PublishHuaTiAct publish = next(PublishHuaTiAct.class);
        View form = publish.findViewById(android.R.id.content);
        // The form opens with the tapped tag filled in as "#校园生活#".
        shown(form, "#校园生活#");
        type(publish, R.id.etContent, "食堂新开了窗口");
        clickText(form, "发布");
        waitFor("话题发布成功～", () -> "话题发布成功～".equals(toast()));
        JSONObject topic = server.table("post").values().iterator().next();
        assertEquals("2", topic.getString("type"));
        // The new topic stores the tag's id in hLabelId as well as type "2".
        assertEquals("2", topic.getString("hLabelId"));
    }
}
