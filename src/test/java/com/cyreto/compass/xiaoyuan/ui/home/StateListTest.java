/*
 * Tests the post lists opened from a feed row. The school name opens `StateListAct` with that
 * school's posts. A "#摄影#" tag opens one with only the posts carrying that tag. An own tag group
 * can delete its tag, which finishes the screen and removes the label row.
 */
package com.cyreto.compass.xiaoyuan.ui.home;

import android.content.Intent;
import android.view.View;

import com.cyreto.compass.xiaoyuan.R;
import com.cyreto.compass.xiaoyuan.ui.home.state.StateListAct;

import org.junit.Test;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class StateListTest extends PostTestBase {

    @Test
    public void schoolAndTagPostLists_deletingOnesOwnTag() {
        String hong = user("13800000002", "小红");
        // The label is created on the server, and its id goes into the post's `dLabelId`. That
        // links "樱花开了" to "#摄影#", while the second post carries no label.
        String tag = post("userlabelinfo/save", "access_token", hong, "labelName", "摄影").getString("id");
        publish(hong, "content", "樱花开了", "dLabelId", tag);
        publish(hong, "content", "没有标签的一条");
        String ming = user("13800000001", "小明");
        String mine = post("userlabelinfo/save", "access_token", ming, "labelName", "旅行").getString("id");
        View feed = logIn("13800000001", "pw123456").findViewById(android.R.id.content);

        click(row(shown(feed, "樱花开了")), R.id.tvSchoolName);
        View school = next(StateListAct.class).findViewById(android.R.id.content);
        shown(school, "北京大学");
        // The school list includes the untagged post, but the tag list below must not.
        shown(school, "没有标签的一条");
        assertTrue(shown(feed, "#摄影#").performClick());
        View tagged = next(StateListAct.class).findViewById(android.R.id.content);
        shown(tagged, "樱花开了");
        assertNull(find(tagged, "没有标签的一条"));

        // The "动态组" list takes `values` as the tag's name, its id and its owner's user id. Because
        // 小明 owns "旅行", "删除标签" shows, and after "确定" the label row is gone.
        StateListAct own = launch(StateListAct.class, new Intent().putExtra("from", "动态组")
                .putExtra("values", new String[]{"旅行", mine, userId("13800000001")}));
        assertTrue(shown(own.findViewById(android.R.id.content), "删除标签").performClick());
        tap("确定");
        toasted("删除成功");
        assertTrue(own.isFinishing());
        assertNull(server.find("label", mine));
    }
}
