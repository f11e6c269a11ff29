/*
 * Robolectric tests of the publishing screens: picture and video posts, video posts with links,
 * topic posts, personal tags, unsaved-edit warnings, and the wall, circle and topic modes of
 * PublishCommonAct. Most tests begin with publishFrom, which signs up 小明, sets his videoPower on
 * the fake server, logs in and picks an entry from the centre publish popup. Each test then fills
 * the screen, presses 发布, and checks the toast and the rows stored in the server's "post" table.
 * The helpers publish and only find posts by their exact content, so several posts made in one
 * test can be told apart.
 */
package com.cyreto.compass.xiaoyuan.ui.publish;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.xiaoyuan.R;
import com.cyreto.compass.xiaoyuan.ui.home.PostTestBase;
import com.cyreto.compass.xiaoyuan.ui.mine.setting.ApplyVideoAct;
import com.cyreto.compass.znzlibray.views.gallery.activity.VideoPreviewAct;

import org.junit.Test;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class PublishTest extends PostTestBase {

    @Test
    public void aPostWithPicturesForFriendsIsPublishedAndShowsInTheFeed() throws Exception {
        // videoPower "0" is enough here because this flow never uses the video entry of the popup.
        View home = publishFrom(R.id.tvDongTai, "0");
        View root = next(PublishStateAct.class).findViewById(android.R.id.content);
        ((EditText) root.findViewById(R.id.etContent)).setText("食堂新菜");
        click(root, R.id.tvStatus);
        click(popup().getContentView(), R.id.llHaoYou);
        shown(root, "好友可见");
        // The grid's first tile is the add tile, and clicking it opens the picker. After two
        // pictures are picked the adapter holds 3 items: the two pictures plus the add tile.
        assertTrue(((RecyclerView) root.findViewById(R.id.rvUplodeImage)).getChildAt(0).performClick());
        pick(file("a.jpg"), file("b.jpg"));
        waitFor("the pictures", () -> ((RecyclerView) root.findViewById(R.id.rvUplodeImage)).getAdapter().getItemCount() == 3);
        click(root, "发布");
        toasted("动态发布成功～");

        // The stored post carries type "1" for this state post and open "1" for the 好友可见 choice,
        // and its fileList holds only the two pictures, not the add tile.
        JSONObject post = stored("post").get(0);
        assertEquals("1", post.getString("type"));
        assertEquals("1", post.getString("open"));
        assertEquals(2, post.getJSONArray("fileList").size());
        // The feed only shows the new post after a pull-to-refresh.
        pull(home);
        shown(home, "食堂新菜");
    }

    @Test
    public void aPostWithAVideoFromItsVideoTile() {
        // On the state screen the video tile adds a video file, which is stored with fileType "2".
        publishFrom(R.id.tvDongTai, "1");
        View root = next(PublishStateAct.class).findViewById(android.R.id.content);
        click(root, R.id.ivVideo);
        pick(file("clip.mp4"));
        waitFor("the video", () -> root.findViewById(R.id.flVideo).isShown());
        click(root, "发布");
        toasted("动态发布成功～");
        assertEquals("2", stored("post").get(0).getJSONArray("fileList").getJSONObject(0).getString("fileType"));
    }

    @Test
    public void aVideoPostWithALink_theLinkIsChecked_theVideoPreviews() {
        // tvVideo only reaches PublishCommonAct when videoPower is "1". With "0" it leads to
        // ApplyVideoAct instead, as the empty-post test shows.
        publishFrom(R.id.tvVideo, "1");
        View root = next(PublishCommonAct.class).findViewById(android.R.id.content);
        click(root, R.id.llVideo);
        pick(file("clip.mp4"));
        waitFor("the video", () -> root.findViewById(R.id.flVideo).isShown());
        click(root, R.id.ivPlay);
        // The play button opens VideoPreviewAct with the picked file's path in the MP4_PATH extra.
        assertTrue(next(VideoPreviewAct.class).getIntent().getStringExtra("MP4_PATH").endsWith(".mp4"));

        ((EditText) root.findViewById(R.id.etContent)).setText("社团招新");
        click(root, R.id.llLink);
        View link = dialog().findViewById(R.id.llParent);
        click(link, R.id.tvSubmit);
        toasted("请输入链接");
        ((EditText) link.findViewById(R.id.etContent)).setText("www.example.com");
        click(link, R.id.tvSubmit);
        toasted("请输入正确的链接格式");
        ((EditText) link.findViewById(R.id.etContent)).setText("https://www.example.com/join");
        click(link, R.id.tvSubmit);
        assertEquals("社团招新 https://www.example.com/join ", ((TextView) root.findViewById(R.id.etContent)).getText().toString());
        click(root, "发布");
        toasted("发布成功～");

        JSONObject post = stored("post").get(0);
        assertEquals("社团招新 https://www.example.com/join", post.getString("content"));
        assertEquals("2", post.getJSONArray("fileList").getJSONObject(0).getString("fileType"));
    }

    @Test
    public void nineChosenPicturesFillTheGridWithNoAddTile() {
        publishFrom(R.id.tvVideo, "1");
        View root = next(PublishCommonAct.class).findViewById(android.R.id.content);
        click(root, R.id.llPic);
        // Nine pictures are picked, and the grid is expected to drop its add tile. The test waits
        // for at least 9 items and then asserts exactly 9, so an extra add tile fails the
        // assertion instead of hanging the wait.
        File[] pictures = new File[9];
        for (int i = 0; i < pictures.length; i++) {
            pictures[i] = file(i + ".jpg");
        }
        pick(pictures);
        RecyclerView grid = root.findViewById(R.id.rvUplodeImage);
        waitFor("the pictures", () -> grid.getAdapter().getItemCount() >= 9);
        assertEquals("the 9 pictures and no add tile", 9, grid.getAdapter().getItemCount());
    }

    @Test
    public void aTopicWithItsTopicTag() {
        publishFrom(R.id.tvHuaTi, "0");
        View root = next(PublishHuaTiAct.class).findViewById(android.R.id.content);
        // The tag list loads from the server, so the test keeps reopening the tag popup until it
        // lists #校园生活#.
        waitFor("the topic tags", () -> {
            click(root, R.id.llTag);
            return find(popup().getContentView(), "#校园生活#") != null;
        });
        click(popup().getContentView(), "#校园生活#");
        shown(root, "#校园生活#");
        ((EditText) root.findViewById(R.id.etContent)).setText("期末复习资料分享");
        click(root, "发布");
        toasted("话题发布成功～");
        JSONObject post = stored("post").get(0);
        // Topic posts are stored with type "2", and hLabelId holds the id of the chosen topic tag,
        // expected here to be "2".
        assertEquals("2", post.getString("type"));
        assertEquals("2", post.getString("hLabelId"));
    }

    @Test
    public void aPersonalTagIsAddedThenPickedForAPost() {
        publishFrom(R.id.tvDongTai, "0");
        View root = next(PublishStateAct.class).findViewById(android.R.id.content);
        // The tag list starts empty. 添加 opens AddTagsAct, where 完成 with nothing chosen is refused
        // and tapping 考研 adds that tag; the tag is then picked from the list to label the post.
        click(root, R.id.tvType);
        View tags = next(MineTagListAct.class).findViewById(android.R.id.content);
        shown(tags, "还没有标签，添加一个吧~");
        click(tags, "添加");
        View add = next(AddTagsAct.class).findViewById(android.R.id.content);
        click(add, "完成");
        toasted("请输入标签或者选择标签");
        click(add, "考研");
        click(tags, "考研");
        shown(root, "考研");
        ((EditText) root.findViewById(R.id.etContent)).setText("每天背单词");
        click(root, "发布");
        toasted("动态发布成功～");
        String tag = stored("label").get(0).getString("id");
        // The post's dLabelId must equal the id of the label row that adding 考研 created.
        assertEquals(tag, stored("post").get(0).getString("dLabelId"));
    }

    @Test
    public void emptyPostsAreRefused_anEditedPostAsksBeforeLeaving_videoNeedsPermission() {
        // With videoPower "0", the video entry toasts 请先申请视频权限 and opens ApplyVideoAct, so the
        // test reopens the popup to take the 动态 entry instead.
        View home = publishFrom(R.id.tvVideo, "0");
        toasted("请先申请视频权限");
        next(ApplyVideoAct.class);
        click(home, R.id.tvPublish);
        click(popup().getContentView(), R.id.tvDongTai);
        PublishStateAct screen = next(PublishStateAct.class);
        View root = screen.findViewById(android.R.id.content);
        click(root, "发布");
        toasted("请输入内容");
        ((EditText) root.findViewById(R.id.etContent)).setText("写了一半");
        // Going back after typing raises the discard prompt. Confirming it finishes the screen
        // without storing any post.
        screen.onBackPressed();
        shown(dialog(), "信息已编辑，是否放弃编辑");
        tap("确定");
        assertTrue(screen.isFinishing());
        assertEquals(0, stored("post").size());
    }

    @Test
    public void wallPostsAreAnonymousTextOnly_circleAndTopicPostsKeepWhereTheyBelong() {
        signUp("13800000001", "pw123456", "小明");
        logIn("13800000001", "pw123456");
        // The "from" extra picks the screen's mode: 表白墙 retitles it 发布心灵树洞, hides the video and
        // link entries, and still refuses empty text.
        View wall = launch(PublishCommonAct.class, new Intent().putExtra("from", "表白墙")).findViewById(android.R.id.content);
        shown(wall, "发布心灵树洞");
        assertTrue(!wall.findViewById(R.id.llVideo).isShown() && !wall.findViewById(R.id.llLink).isShown());
        click(wall, "发布");
        toasted("请输入内容");
        publish(wall, "喜欢你很久了");
        // The circleId extra is expected to be stored on the post, just as schoolId is for the 话题
        // mode below.
        publish(launch(PublishCommonAct.class, new Intent().putExtra("from", "圈子").putExtra("circleId", "77"))
                .findViewById(android.R.id.content), "圈子活动");
        View topic = launch(PublishCommonAct.class, new Intent().putExtra("from", "话题").putExtra("schoolId", "3"))
                .findViewById(android.R.id.content);
        shown(topic, "发布话题");
        publish(topic, "浙大见");

        // Expected stored values: wall posts have type 5 and open 4, circle posts have type 4 and
        // circleId 77, and topic posts have type 2 and schoolId 3.
        assertEquals("5,4", only("喜欢你很久了", "type") + "," + only("喜欢你很久了", "open"));
        assertEquals("4,77", only("圈子活动", "type") + "," + only("圈子活动", "circleId"));
        assertEquals("2,3", only("浙大见", "type") + "," + only("浙大见", "schoolId"));
    }

    /** Logs 小明 in (with the video power given) and picks the choice of the centre button. */
    private View publishFrom(int choice, String videoPower) {
        signUp("13800000001", "pw123456", "小明");
        // videoPower is written to the server's user row before logging in, so it is already in
        // place when the app loads the user during login.
        server.userByMobile("13800000001").put("videoPower", videoPower);
        View home = logIn("13800000001", "pw123456").findViewById(android.R.id.content);
        click(home, R.id.tvPublish);
        click(popup().getContentView(), choice);
        return home;
    }

    /**
     * Sets the text and presses 发布, then waits until a stored post has exactly that content.
     * Callers read the post back with only.
     */
    private void publish(View root, String text) {
        ((EditText) root.findViewById(R.id.etContent)).setText(text);
        click(root, "发布");
        waitFor(text, () -> !stored("post", p -> text.equals(p.getString("content"))).isEmpty());
    }

    /**
     * Returns the given key of the first stored post whose content matches exactly. It relies on
     * publish having waited for that post.
     */
    private String only(String content, String key) {
        return stored("post", p -> content.equals(p.getString("content"))).get(0).getString(key);
    }
}
