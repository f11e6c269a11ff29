/*
 * Covers how circles are listed: the hub's own and followed lists, the discovery screen's category
 * and scope filters, following from discovery, and search by name. The search case also shows a
 * circle dropping out of the open results once it is dissolved. Circles are seeded over the server
 * with different creators, schools, subType and circleType, so each filter has something to keep
 * and something to drop.
 */
package com.cyreto.compass.xiaoyuan.ui.find.circle;

import android.view.View;

import com.cyreto.compass.xiaoyuan.R;
import com.cyreto.compass.xiaoyuan.ui.find.community.CommunitySearchListAct;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class CircleFindTest extends CircleTestBase {

    @Test
    public void theHubListsMyAndFollowedCircles_discoveryFiltersByCategoryAndScope() {
        String hong = user("13800000002", "小红");
        String gang = user("13800000003", "小刚");
        // Moving this user to school "2" gives his circles that schoolId through circle(), which
        // copies the creator's school.
        post("update?access_token=" + gang, "schoolId", "2");
        String kaoyan = circle(hong, "考研互助", "1");
        circle(hong, "学习小组", "1", "subType", "1");
        circle(gang, "北京骑行", "1", "subType", "2");
        circle(gang, "清华夜跑", "1", "subType", "1");
        String ball = circle(hong, "篮球队", "1", "circleType", "2");
        String ming = user("13800000001", "小明");
        join(hong, kaoyan, "13800000001");
        // Following without joining puts 篮球队 only in the followed list.
        post("circleinfo/gz?access_token=" + ming, "id", ball, "type", "1");

        View hub = hub("13800000001");
        View mine = hub.findViewById(R.id.rvMine);
        View focus = hub.findViewById(R.id.rvFocus);
        shown(mine, "考研互助");
        shown(focus, "篮球队");
        assertNull(find(mine, "篮球队"));

        clickText(hub, "发现");
        View root = next(FindCircleAct.class).findViewById(android.R.id.content);
        shown(root, "学习小组");
        shown(root, "北京骑行");
        // 清华夜跑 has subType "1" at another school and never shows. 篮球队 has circleType "2" and stays
        // hidden until the 运动 category is picked.
        assertNull(find(root, "清华夜跑"));
        // The rb2 scope drops 北京骑行 (subType "2") but keeps 学习小组 (subType "1", same school).
        assertNull(find(root, "篮球队"));
        click(root, R.id.rb2);
        waitFor("本校 circles", () -> find(root, "北京骑行") == null);
        shown(root, "学习小组");
        click(root, R.id.rb1);
        shown(root, "北京骑行");
        clickText(root, "运动");
        shown(root, "篮球队");
        assertNull(find(root, "学习小组"));

        clickText(root, "学习");
        click(row(shown(root, "学习小组")), R.id.ivFocus);
        waitFor("已关注", () -> "已关注".equals(toast()));
        // Two follow rows exist: the earlier one to 篮球队 and this one.
        assertEquals(2, server.table("circlegz").size());
    }

    @Test
    public void searchFindsCirclesByName_andForgetsOneDissolvedFromTheResults() {
        circle(user("13800000001", "小明"), "读书会", "1");
        clickText(hub("13800000001"), "搜索圈子");
        CommunitySearchListAct search = next(CommunitySearchListAct.class);
        View root = search.findViewById(android.R.id.content);
        // An empty keyword is refused with a toast.
        click(root, R.id.tvSubmit);
        assertEquals("请输入关键字", toast());
        type(search, R.id.etSearchContent, "读书");
        click(root, R.id.tvSubmit);
        shown(root, "读书会");
        type(search, R.id.etSearchContent, "跑步");
        click(root, R.id.tvSubmit);
        waitFor("no result", () -> root.findViewById(R.id.llNo).isShown());
        type(search, R.id.etSearchContent, "读书");
        click(root, R.id.tvSubmit);
        choose(root, "读书会");
        View detail = next(CommunityDetailAct2.class).findViewById(android.R.id.content);
        shown(detail, "读书会的简介");
        click(detail, R.id.llNavRight);
        // Dissolving from a detail opened out of the search must also empty the still-open
        // results.
        tap("解散圈子");
        answer("确定");
        waitFor("no result", () -> root.findViewById(R.id.llNo).isShown());
    }
}
