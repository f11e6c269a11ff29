/*
 * Exercises the 我的 tab set up by MineBase. It covers the profile counters, tags, posts and
 * answered question, the avatar preview and the card share, daily sign-in and its score, and
 * today's question with its answer. It also covers the score history and the background picker.
 * Data is seeded through server calls and direct edits of 小明's server row before openMine, and
 * started() checks the intents the tab fires without following them.
 */
package com.cyreto.compass.xiaoyuan.ui.mine;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.umeng.share.ShareBean;
import com.cyreto.compass.xiaoyuan.R;
import com.cyreto.compass.xiaoyuan.ui.home.state.StateDetailAct;
import com.cyreto.compass.xiaoyuan.ui.user.UserListAct;
import com.cyreto.compass.znzlibray.views.gallery.activity.ImagePreviewAct;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class MineTest extends MineBase {

    @Test
    public void profileShowsCountsTagsPostsAndAnswers_previewsTheAvatarAndSharesTheCard() {
        String hong = user("13800000002", "小红");
        String myId = userId(MOBILE);
        String postId = publish(me, "content", "我的动态");
        String question = publish(hong, "type", "3", "content", "今天学到了什么？");
        post("commentinfo/save", "access_token", me, "type", "3", "businessId", question, "content", "学会了写测试");
        post("userlabelinfo/save", "access_token", me, "labelName", "旅行");
        post("followinfo/save", "access_token", hong, "toUserId", myId);
        post("bbtinfo/save", "access_token", hong, "businessId", postId);
        // Two clicks by 小红 still leave tvViewCount at 1 in the assertion below.
        for (int i = 0; i < 2; i++) {
            post("clickinfo/save", "access_token", hong, "businessId", postId, "type", "1", "toUserId", myId);
        }
        // The labels field is set directly on the row, so that a stored tag (篮球) and one saved
        // through the label endpoint (旅行) both show.
        myRow().put("labels", JSON.parseArray("[\"篮球\"]"));
        myRow().put("headPortraitImg", server.url("static/splash.png"));
        View root = openMine();
        // The expected order is fans, follows, views, lollipops and score: 1 fan (小红), 0 follows,
        // 1 view, 1 lollipop and a score of 5.
        assertEquals("1 0 1 1 5", text(root, R.id.tvFans) + " " + text(root, R.id.tvFocus) + " " + text(root, R.id.tvViewCount)
                + " " + text(root, R.id.tvBangBangTang) + " " + text(root, R.id.tvScore));
        shown(root, "篮球");
        shown(root, "旅行");
        // The question block stays hidden because 小明 has already answered today's question.
        assertFalse(root.findViewById(R.id.llQuestion).isShown());
        ((ViewPager) root.findViewById(R.id.commonViewPager)).setCurrentItem(1);
        shown(root, "今天学到了什么？");

        click(root, R.id.ivHeader);
        // started() gives the intent that the tap fired, and the preview receives the avatar URL
        // as its first url.
        Intent preview = started();
        assertEquals(ImagePreviewAct.class.getName(), preview.getComponent().getClassName());
        assertEquals(server.url("static/splash.png"), preview.getStringArrayListExtra("urls").get(0));
        click(root, R.id.ivShare);
        click(popup().getContentView(), R.id.tvShare1);
        Intent share = started();
        assertEquals(UserListAct.class.getName(), share.getComponent().getClassName());
        ShareBean card = (ShareBean) share.getSerializableExtra("shareBean");
        // A shared profile card has the type 卡片 and carries 小明's id in its JSON.
        assertEquals("卡片", card.getType());
        assertEquals(myId, JSON.parseObject(card.getShareJson()).getString("userId"));

        StateDetailAct detail = launch(StateDetailAct.class, new Intent().putExtra("id", postId));
        View post = detail.findViewById(android.R.id.content);
        shown(post, "我的动态");
        // Tapping the author image on his own post opens MineAct, and its back button finishes it.
        click(post, R.id.ivImage);
        MineAct mine = next(MineAct.class);
        View mineRoot = mine.findViewById(android.R.id.content);
        waitFor("my profile", () -> "小明".equals(text(mineRoot, R.id.tvName)));
        click(mineRoot, R.id.llBack);
        assertTrue(mine.isFinishing());
    }

    @Test
    public void signingInShowsTheScoreOncePerDay() {
        View root = openMine();
        waitFor("签到", () -> "签到".equals(text(root, R.id.tvSign)));
        assertFalse(root.findViewById(R.id.llQuestion).isShown());
        click(root, R.id.tvSign);
        waitFor("已签到", () -> "已签到".equals(text(root, R.id.tvSign)) && "5".equals(text(root, R.id.tvScore)));
        // A popup titled 获得积分 confirms the score awarded for signing in.
        assertEquals("获得积分", text(popup().getContentView(), R.id.tvTitle));

        // A second tap on the same day is refused, and only one signin row exists.
        click(root, R.id.tvSign);
        waitFor("the refusal", () -> "今天已经签到过了".equals(toast()));
        assertEquals(1, server.table("signin").size());
    }

    @Test
    public void todaysQuestionOpensAndTakesAnAnswer() {
        String hong = user("13800000002", "小红");
        String question = publish(hong, "type", "3", "content", "今天学到了什么？");
        View root = openMine();
        // The tab shows today's question with the prefix 子曰：.
        shown(root, "子曰：今天学到了什么？");
        click(root, R.id.tvQuestion);
        Intent open = started();
        assertEquals(StateDetailAct.class.getName(), open.getComponent().getClassName());
        assertEquals(question, open.getStringExtra("id"));

        click(root, R.id.llAnswer);
        View answer = popup().getContentView();
        // An empty answer is refused with a toast.
        click(answer, R.id.tvSubmit);
        assertEquals("请输入内容", toast());
        ((EditText) answer.findViewById(R.id.etContent)).setText("学会了写测试");
        click(answer, R.id.tvSubmit);
        waitFor("回复成功", () -> "回复成功".equals(toast()));
        // Answering hides the question block, and the score shows 2.
        waitFor("the answered question hidden", () -> !root.findViewById(R.id.llQuestion).isShown() && "2".equals(text(root, R.id.tvScore)));
        // The comment table holds only this answer, so its first row is checked for the question
        // id, for 小红 as the target and for the text.
        JSONObject comment = server.table("comment").values().iterator().next();
        assertEquals(question + " " + userId("13800000002") + " 学会了写测试",
                comment.getString("businessId") + " " + comment.getString("toUserId") + " " + comment.getString("content"));
    }

    @Test
    public void scoreHistoryListsWhatEarnedTheScore_andABackgroundIsChosen() {
        post("usersignininfo/save", "access_token", me);
        publish(me, "content", "我的动态");
        View root = openMine();
        click(root, R.id.llScore);
        View scores = next(ScoreHistoryAct.class).findViewById(android.R.id.content);
        // row() gives the list row that holds the shown label, so the score beside it is read: +3
        // for publishing and +5 for signing in.
        assertEquals("+3", text(row(shown(scores, "发布动态")), R.id.tvScore));
        assertEquals("+5", text(row(shown(scores, "每日签到")), R.id.tvScore));

        click(root, R.id.tvBackgroud);
        StyleAct style = next(StyleAct.class);
        View styles = style.findViewById(android.R.id.content);
        shown(styles, "蓝天");
        clickText(styles, "保存");
        // Saving without a choice is refused.
        assertEquals("请选择背景", toast());
        row(shown(styles, "草地")).performClick();
        clickText(styles, "保存");
        waitFor("设置成功", () -> "设置成功".equals(toast()) && style.isFinishing());
        // Choosing 草地 stores the bg_green.png URL from the stub server.
        assertEquals(server.url("static/bg_green.png"), myRow().getString("backGroundImg"));

        click(root, R.id.tvBackgroud);
        StyleAct own = next(StyleAct.class);
        View owns = own.findViewById(android.R.id.content);
        shown(owns, "蓝天");
        RecyclerView tiles = owns.findViewById(R.id.rvStyle);
        // Three tiles are expected, and the third opens the image picker for a custom background.
        waitFor("the tiles", () -> tiles.getChildCount() == 3);
        tiles.getChildAt(2).performClick();
        pick(file("bg.jpg"));
        shown(owns, "自定义");
        clickText(owns, "保存");
        waitFor("saved", own::isFinishing);
        // A custom background is uploaded, so the stored URL points under files/ on the stub
        // server.
        assertTrue(myRow().getString("backGroundImg").startsWith(server.url("files/")));
    }
}
