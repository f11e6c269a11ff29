/*
 * Robolectric UI tests of the home feed. Each test first seeds data on the test server through the
 * base-class helpers `user`, `publish` and `post`, then signs in as a second user. It drives the
 * home screen's views and checks four things: the text that shows, the toasts, the activity that
 * starts next, and the rows the server stored. `shown` waits until the text appears, which lets
 * the asynchronous list loads finish before a test acts on their rows. `row` climbs from a text up
 * to its list row, so the buttons of that one post can be clicked.
 */
package com.cyreto.compass.xiaoyuan.ui.home;

import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.cyreto.compass.xiaoyuan.R;
import com.cyreto.compass.xiaoyuan.ui.TabHomeActivity;
import com.cyreto.compass.xiaoyuan.ui.common.WebViewAct;
import com.cyreto.compass.znzlibray.views.gallery.activity.ImagePreviewAct;
import com.cyreto.compass.znzlibray.views.gallery.activity.VideoShowAct;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class HomeTest extends PostTestBase {

    /**
     * 小红 has no followers here, so the radioButton3 tab shows its empty-feed message. Once 小明
     * follows 小红 from the radioButton1 row, the radioButton2 tab lists 小红's post.
     */
    @Test
    public void feedShowsPostsByTabAndTheFollowedAuthorUnder已关注() {
        String hong = user("13800000002", "小红");
        publish(hong, "content", "今天天气不错");
        signUp("13800000001", "pw123456", "小明");
        TabHomeActivity home = logIn("13800000001", "pw123456");
        View root = home.findViewById(android.R.id.content);
        // The row is kept while other tabs are shown, so that its `ivFocus` can still be clicked
        // after going back to radioButton1.
        View post = row(shown(root, "今天天气不错"));
        assertTrue(home.findViewById(R.id.banner).isShown());

        click(root, R.id.radioButton3);
        shown(root, "还没有人发布动态，发布一条试试吧~");
        click(root, R.id.radioButton1);
        click(post, R.id.ivFocus);
        toasted("关注成功");
        click(root, R.id.radioButton2);
        shown(root, "今天天气不错");
    }

    /**
     * The row count is taken before each new post, and each pull must raise it by exactly one. For
     * example, if the feed first holds N rows, it must reach N+1 after one pull and N+2 after the
     * next, so no earlier post comes back twice.
     */
    @Test
    public void pullingThe推荐FeedAsksForNewPostsAndRepeatsNone() throws Exception {
        String hong = user("13800000002", "小红");
        publish(hong, "content", "今天天气不错");
        signUp("13800000001", "pw123456", "小明");
        View root = logIn("13800000001", "pw123456").findViewById(android.R.id.content);
        shown(root, "今天天气不错");
        RecyclerView feed = root.findViewById(R.id.rvCommonRefresh);
        int rows = feed.getAdapter().getItemCount();
        publish(hong, "content", "下午有雨");
        // The feed does not pick up 小红's second post until it is pulled.
        pull(root);
        shown(root, "下午有雨");
        assertEquals(rows + 1, feed.getAdapter().getItemCount());

        // Logging in again builds a new home screen. Its list is waited on until it holds the N+1
        // rows seen before, and the next pull must add only the one newer post.
        View later = logIn("13800000001", "pw123456").findViewById(android.R.id.content);
        RecyclerView saved = later.findViewById(R.id.rvCommonRefresh);
        waitFor("the saved feed", () -> saved.getAdapter().getItemCount() == rows + 1);
        publish(hong, "content", "晚上降温");
        pull(later);
        shown(later, "晚上降温");
        assertEquals(rows + 2, saved.getAdapter().getItemCount());
    }

    /**
     * The banner's first child is treated as the holder of its pages. The test waits until it
     * holds two pages: the first opens `VoteAct`, the second opens `WebViewAct`.
     */
    @Test
    public void bannersOpenAVoteAndAWebPage_linksInPostsOpenWebPages() {
        publish(user("13800000002", "小红"), "content", "报名见 https://www.example.com/join");
        signUp("13800000001", "pw123456", "小明");
        View root = logIn("13800000001", "pw123456").findViewById(android.R.id.content);
        ViewGroup pages = (ViewGroup) ((ViewGroup) root.findViewById(R.id.banner)).getChildAt(0);
        waitFor("the banners", () -> pages.getChildCount() == 2);

        assertTrue(pages.getChildAt(0).performClick());
        View vote = next(VoteAct.class).findViewById(android.R.id.content);
        shown(vote, "校园十佳歌手投票");
        View option = row(shown(vote, "一号选手"));
        // The first vote marks the option "已投". The second vote only toasts, and exactly one
        // `voteclick` row is stored.
        click(option, R.id.tvSubmit);
        shown(option, "已投");
        click(option, R.id.tvSubmit);
        toasted("您已经投过票了哦");
        assertEquals(1, stored("voteclick").size());

        assertTrue(pages.getChildAt(1).performClick());
        assertEquals(server.url("static/splash.png"), next(WebViewAct.class).getIntent().getStringExtra("url"));
        TextView post = shown(root, "报名见");
        ((Spanned) post.getText()).getSpans(0, post.length(), ClickableSpan.class)[0].onClick(post);
        assertEquals("https://www.example.com/join", next(WebViewAct.class).getIntent().getStringExtra("url"));
    }

    /**
     * Both posts point at the same server file. The one with `fileType` "2" opens `VideoShowAct`
     * and the one with "1" opens `ImagePreviewAct`. Opening the picture stores one `click` row,
     * and the test waits for it because the count reaches the server after the preview starts.
     */
    @Test
    public void aPostsPictureAndVideoOpenFromTheGridAndCountAView() {
        String hong = user("13800000002", "小红");
        String media = server.url("static/splash.png");
        publish(hong, "content", "看视频", "fileList", JSON.parseArray("[{\"path\":\"" + media + "\",\"fileType\":\"2\"}]"));
        publish(hong, "content", "看图片", "fileList", JSON.parseArray("[{\"path\":\"" + media + "\",\"fileType\":\"1\"}]"));
        signUp("13800000001", "pw123456", "小明");
        View root = logIn("13800000001", "pw123456").findViewById(android.R.id.content);

        tile(row(shown(root, "看图片"))).performClick();
        assertEquals(media, next(ImagePreviewAct.class).getIntent().getStringArrayListExtra("urls").get(0));
        waitFor("the view counted", () -> stored("click").size() == 1);
        tile(row(shown(root, "看视频"))).performClick();
        assertEquals(media, next(VideoShowAct.class).getIntent().getStringExtra("MP4_PATH"));
    }

    /**
     * The `open` field sets who sees a post: "1" is friends-only and "3" is private. With only 小明
     * following 小红, the friends-only post stays hidden. Once 小红 follows back, the radioButton3 tab
     * shows it, but never the private one. Blacklisting 小红 then empties the radioButton2 tab.
     */
    @Test
    public void friendsOnlyAndPrivatePostsAndBlacklistedAuthorsAreHidden() {
        String hong = user("13800000002", "小红");
        publish(hong, "content", "公开的");
        publish(hong, "content", "好友可见的", "open", "1");
        publish(hong, "content", "私密的", "open", "3");
        String ming = user("13800000001", "小明");
        post("followinfo/save", "access_token", ming, "toUserId", userId("13800000002"));
        View root = logIn("13800000001", "pw123456").findViewById(android.R.id.content);
        shown(root, "公开的");
        assertNull(find(root, "好友可见的"));

        post("followinfo/save", "access_token", hong, "toUserId", userId("13800000001"));
        click(root, R.id.radioButton3);
        shown(root, "好友可见的");
        assertNull(find(root, "私密的"));
        post("blacklistinfo/save", "access_token", ming, "toUserId", userId("13800000002"));
        click(root, R.id.radioButton2);
        shown(root, "还没有人发布动态，发布一条试试吧~");
    }

    /**
     * Returns the first cell of a post's nine-grid. It waits until exactly one cell is laid out,
     * because each post in these tests carries a single file.
     */
    private static View tile(View post) {
        RecyclerView grid = post.findViewById(R.id.nineGird).findViewById(R.id.rvRecycler);
        waitFor("the grid", () -> grid.getChildCount() == 1);
        return grid.getChildAt(0);
    }
}
