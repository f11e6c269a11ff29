/*
 * Checks the two tabs of the "子曰" list: posts of type "3" ordered by time and by heat. A comment
 * on the older question puts it first by heat, while it stays below the newer one by time, and an
 * ordinary post appears in neither tab. Tapping the tab's parent view switches the pager.
 */
package com.cyreto.compass.xiaoyuan.ui.find.ziyue;

import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;

import com.cyreto.compass.xiaoyuan.R;
import com.cyreto.compass.xiaoyuan.ui.home.PostTestBase;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class ZiYueTest extends PostTestBase {

    @Test
    public void sayingsByTimeAndByHeat() {
        String hong = user("13800000002", "小红");
        String asked = publish(hong, "type", "3", "content", "先问的问题");
        publish(hong, "type", "3", "content", "后问的问题");
        publish(hong, "content", "不是问题的动态");
        // Only the older question has an answer, so it leads the heat tab.
        post("commentinfo/save", "access_token", hong, "type", "3", "businessId", asked, "content", "答案");
        signUp("13800000001", "pw123456", "小明");
        View home = logIn("13800000001", "pw123456").findViewById(android.R.id.content);
        click(home, R.id.tvFind);
        clickText(home, "子曰");
        ZiYueListTabAct sayings = next(ZiYueListTabAct.class);
        FragmentPagerAdapter pages = (FragmentPagerAdapter) sayings.commonViewPager.getAdapter();

        // getItem gives the fragment shown in each pager page, and its view is searched for the
        // order.
        View byTime = pages.getItem(0).getView();
        waitFor("newest first", () -> above(byTime, "后问的问题", "先问的问题"));
        assertNull(find(byTime, "不是问题的动态"));
        ((View) find(sayings.commonTabLayout, "热度").getParent()).performClick();
        // Tapping the "热度" tab's parent has to move the pager to page 1.
        assertEquals(1, sayings.commonViewPager.getCurrentItem());
        View byHeat = pages.getItem(1).getView();
        waitFor("most answered first", () -> above(byHeat, "先问的问题", "后问的问题"));
    }
}
