/*
 * Checks the lollipop ranking screen reached from the find tab. 小红's post gets two lollipops (from
 * MING and from 小刚) and 小刚's post gets one, and then 小红's are back-dated so only 小刚 has any this
 * month. The all-time tab must rank 小红 first with 2 and the monthly tab must show 小刚 alone. The
 * test then follows 小红 from her row and opens the banner's single page.
 */
package com.cyreto.compass.xiaoyuan.ui.user.rankingList;

import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;

import com.cyreto.compass.xiaoyuan.R;
import com.cyreto.compass.xiaoyuan.ui.bottle.BottleHomeAct;
import com.cyreto.compass.xiaoyuan.ui.user.PeopleBase;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class RankingTest extends PeopleBase {

    @Test
    public void theFindTabsRankingListsUsersByLollipopsOfAllTimeAndOfThisMonth() {
        String hong = user(HONG, "小红"), gang = user(GANG, "小刚");
        String hongPost = publish(hong, "content", "红的动态"), gangPost = publish(gang, "content", "刚的动态");
        post("bbtinfo/save?access_token=" + me, "businessId", gangPost);
        post("bbtinfo/save?access_token=" + me, "businessId", hongPost);
        post("bbtinfo/save?access_token=" + gang, "businessId", hongPost);
        // The stored rows are edited in place, so the server sees the new createTime; only
        // lollipops on 小红's post are moved to 2000, outside this month.
        for (com.alibaba.fastjson.JSONObject old : stored("bbt", b -> b.getString("businessId").equals(hongPost))) {
            old.put("createTime", "2000-01-01 12:00:00");
        }
        View home = logIn(MING, "pw123456").findViewById(android.R.id.content);
        click(home, R.id.tvFind);
        clickText(home, "棒棒糖排行");
        RankingListTabAct ranking = next(RankingListTabAct.class);

        List<View> tabs = new ArrayList<>();
        // The fragment manager's order is taken as tab order: all-time first, monthly second.
        for (Fragment tab : ranking.getSupportFragmentManager().getFragments()) {
            tabs.add(tab.getView());
        }
        waitFor("总榜", () -> "小红 小刚".equals(names(tabs.get(0))));
        assertEquals("2", text(row(shown(tabs.get(0), "小红")), R.id.tvBbtNum));
        waitFor("月榜", () -> "小刚".equals(names(tabs.get(1))));
        click(row(shown(tabs.get(0), "小红")), R.id.ivFocus);
        toasted("关注成功");
        assertEquals("1", server.isGz(userId(MING), userId(HONG)));

        // The banner's first child is its ViewPager, whose children are the page views currently
        // added.
        ViewGroup pages = (ViewGroup) ((ViewGroup) ranking.findViewById(R.id.banner)).getChildAt(0);
        waitFor("the banner", () -> pages.getChildCount() == 1);
        // performClick returns true only if the page has a click listener, so a page that ignores
        // taps fails here.
        assertTrue(pages.getChildAt(0).performClick());
        next(BottleHomeAct.class);
    }
}
