/*
 * Tests the report screen for a post. An empty submit is refused with "请选择举报原因". A full report
 * carries a reason, text and one picked picture, and the server stores it as a `report` row.
 */
package com.cyreto.compass.xiaoyuan.ui.home;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.xiaoyuan.R;
import com.cyreto.compass.xiaoyuan.ui.home.state.JubaoAct;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class JubaoTest extends PostTestBase {

    @Test
    public void reportNeedsAReasonAndSendsItWithTextAndAPicture() {
        String id = publish(user("13800000002", "小红"), "content", "加微信领红包");
        signUp("13800000001", "pw123456", "小明");
        logIn("13800000001", "pw123456");
        // The screen is opened directly with the same extras the post menu passes in
        // `PostMenuTest`: `from` "动态" and the post's id.
        View root = launch(JubaoAct.class, new Intent().putExtra("from", "动态").putExtra("id", id)).findViewById(android.R.id.content);
        assertTrue(shown(root, "提交").performClick());
        toasted("请选择举报原因");

        click(root, "广告骚扰");
        ((EditText) root.findViewById(R.id.etContent)).setText("骗人的");
        // The grid's first cell opens the picker, and `pick` returns proof.jpg. The grid then
        // holds two items, and the test waits for that before submitting.
        assertTrue(((RecyclerView) root.findViewById(R.id.rvUplodeImage)).getChildAt(0).performClick());
        pick(file("proof.jpg"));
        waitFor("the picture", () -> ((RecyclerView) root.findViewById(R.id.rvUplodeImage)).getAdapter().getItemCount() == 2);
        assertTrue(shown(root, "提交").performClick());
        toasted("举报成功");

        // A post report is stored with `type` "1" and the post id as `businessId`. The picture's
        // path contains "/files/", which shows it went through the server's upload.
        JSONObject report = stored("report").get(0);
        assertEquals("1", report.getString("type"));
        assertEquals(id, report.getString("businessId"));
        assertEquals("广告骚扰", report.getString("reportType"));
        assertEquals("骗人的", report.getString("reportContent"));
        assertTrue(report.getJSONArray("fileList").getJSONObject(0).getString("path").contains("/files/"));
    }
}
