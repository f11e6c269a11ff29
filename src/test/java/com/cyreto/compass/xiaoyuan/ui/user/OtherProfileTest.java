/*
 * Tests of another user's profile as 小明 sees it. They cover the follow button's states, private
 * chat gated on mutual following, questions, the avatar preview, the share card, her circles, the
 * bottle, and the report, remark and blacklist menu. Fixtures are built with direct server calls
 * before 小明 logs in. Every press then expects a toast, a started Intent's extras, or a label that
 * a waitFor polls until it updates.
 */
package com.cyreto.compass.xiaoyuan.ui.user;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.cyreto.compass.umeng.share.ShareBean;
import com.cyreto.compass.xiaoyuan.R;
import com.cyreto.compass.xiaoyuan.huanxin.ui.ChatAct;
import com.cyreto.compass.xiaoyuan.ui.home.state.JubaoAct;
import com.cyreto.compass.znzlibray.views.gallery.activity.ImagePreviewAct;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class OtherProfileTest extends PeopleBase {

    @Test
    public void fromAPostsAuthor_followChatOnceBothFollowAndAsk() {
        String hong = user(HONG, "小红");
        publish(hong, "content", "今天天气不错");
        // A post of type "3" is a question, so it shows under the 他的提问 tab and not in the feed.
        publish(hong, "content", "周末去哪玩？", "type", "3");
        View home = logIn(MING, "pw123456").findViewById(android.R.id.content);
        // Pressing the post's avatar opens the author's OtherPeopleDetailAct.
        press(row(shown(home, "今天天气不错")), R.id.ivImage);
        OtherPeopleDetailAct profile = next(OtherPeopleDetailAct.class);
        View root = content(profile);
        shown(root, "小红");
        TextView option = root.findViewById(R.id.tvFocusOption);
        waitFor("关注", () -> "关注".contentEquals(option.getText()));

        // llOptin2 is private chat, which is refused while the two do not follow each other, and
        // llOptin1 toggles following.
        press(root, R.id.llOptin2);
        toasted("互关后才可以私聊");
        press(root, R.id.llOptin1);
        toasted("关注成功");
        waitFor("已关注, one fan", () -> "已关注".contentEquals(option.getText()) && "1".equals(text(root, R.id.tvFans)));
        // Trace: following sets 已关注 with 1 fan. 小红 then follows back on the server, but the label
        // stays put until the next press. That press unfollows, giving 关注 with 0 fans, and the one
        // after follows again, giving 互关 with 1 fan.
        follow(hong, MING);
        press(root, R.id.llOptin1);
        toasted("取消关注");
        waitFor("关注, no fan", () -> "关注".contentEquals(option.getText()) && "0".equals(text(root, R.id.tvFans)));
        press(root, R.id.llOptin1);
        waitFor("互关, one fan", () -> "互关".contentEquals(option.getText()) && "1".equals(text(root, R.id.tvFans)));
        press(root, R.id.llOptin2);
        // Once both follow, chat opens ChatAct with her user id, from "single" and her nickname.
        Intent chat = started();
        assertEquals(ChatAct.class.getName(), chat.getComponent().getClassName());
        assertEquals(userId(HONG) + " single 小红", chat.getStringExtra("id") + " " + chat.getStringExtra("from") + " " + chat.getStringExtra("name"));

        // The question button lives in the activity's llOption field, not in the content view. An
        // empty question is refused, and a sent one is stored as a post whose toUserId is hers.
        press(profile.llOption, R.id.ivQuestion);
        press(popup().getContentView(), R.id.tvSubmit);
        toasted("请输入内容");
        ((TextView) popup().getContentView().findViewById(R.id.etContent)).setText("你喜欢什么书？");
        press(popup().getContentView(), R.id.tvSubmit);
        toasted("提问成功");
        assertEquals(userId(HONG), stored("post", p -> "你喜欢什么书？".equals(p.getString("content"))).get(0).getString("toUserId"));
        click(root, "好友子曰");
        click(root, "他的提问");
        shown(root, "周末去哪玩？");
    }

    @Test
    public void avatarCardCirclesAndBottle() {
        String hong = user(HONG, "小红");
        post("update?access_token=" + hong, "headPortraitImg", server.url("static/splash.png"), "motto", "爱读书");
        // certify runs before the circle is saved, in the same order PeopleBase.circle uses.
        certify(userId(HONG));
        post("circleinfo/save?access_token=" + hong, "type", "1", "circleName", "读书会", "subType", "3", "isOpen", "1", "schoolId", "1");
        // The profile is waited on by her motto 爱读书, which shows once the update call's data has
        // loaded.
        View root = profile(HONG, "爱读书");

        press(root, R.id.ivHeader);
        Intent preview = started();
        assertEquals(ImagePreviewAct.class.getName(), preview.getComponent().getClassName());
        // The avatar preview receives the uploaded header image as the first of its urls.
        assertEquals(server.url("static/splash.png"), preview.getStringArrayListExtra("urls").get(0));
        press(root, R.id.ivShare);
        press(popup().getContentView(), R.id.tvShare1);
        Intent share = started();
        // In-app sharing opens UserListAct with from 站内分享, carrying a ShareBean of type 卡片 whose
        // JSON holds her nickname.
        assertEquals(UserListAct.class.getName() + " 站内分享", share.getComponent().getClassName() + " " + share.getStringExtra("from"));
        ShareBean card = (ShareBean) share.getSerializableExtra("shareBean");
        assertEquals("卡片 小红", card.getType() + " " + JSON.parseObject(card.getShareJson()).getString("nickName"));

        waitFor("her circles", () -> root.findViewById(R.id.llCircle).isShown());
        press(root, R.id.llCircle);
        shown(content(next(OtherCircleListAct.class)), "读书会");
        press(root, R.id.ivBottle);
        // She has published no bottle, so pressing its icon only toasts.
        toasted("Ta还没发布漂流船");
    }

    @Test
    public void menuReportsRemarksAndBlackLists() {
        user(HONG, "小红");
        follow(me, HONG);
        View root = profile(HONG, "小红");

        press(root, R.id.llNavRight);
        press(popup().getContentView(), R.id.llJubao);
        Intent report = started();
        // The report entry opens JubaoAct with from 用户 and her user id.
        assertEquals(JubaoAct.class.getName() + " 用户 " + userId(HONG), report.getComponent().getClassName() + " "
                + report.getStringExtra("from") + " " + report.getStringExtra("id"));

        press(root, R.id.llNavRight);
        press(popup().getContentView(), R.id.llRemark);
        RemarkSettingAct remark = next(RemarkSettingAct.class);
        // An empty remark is refused. After 红红 is saved the remark screen finishes, and the
        // profile is expected to show the remark in place of her name.
        clickText(content(remark), "完成");
        toasted("请输入备注名");
        type(remark, R.id.etName, "红红");
        clickText(content(remark), "完成");
        toasted("设置成功");
        assertTrue(remark.isFinishing());
        waitFor("the remark as name", () -> "红红".equals(text(root, R.id.tvName)));

        press(root, R.id.llNavRight);
        clickText(popup().getContentView(), "加入黑名单");
        tap("确定");
        toasted("加入黑名单成功");
        // The menu's blacklist entry flips to 移出黑名单 only after the server call, so the menu is
        // reopened until it does.
        waitFor("the menu to offer removal", () -> {
            press(root, R.id.llNavRight);
            return findText(popup().getContentView(), "移出黑名单") != null;
        });
        clickText(popup().getContentView(), "移出黑名单");
        tap("确定");
        toasted("移除黑名单成功");
        // Removal must leave the server's blacklist table empty.
        assertTrue(stored("blacklist").isEmpty());
    }
}
