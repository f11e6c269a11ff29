/*
 * Robolectric tests of the settings screen reached from the Mine tab, run against the fake server
 * that MineBase provides. They cover hiding school and grade, clearing the cache, checking for
 * updates, the contact page, logging out, and applying for video permission. Most checks wait
 * until both the server's row for the user (myRow) and the on-screen icon or toast agree, because
 * each action goes through a server call. The update test edits the shared server.data "version"
 * object and puts a clone of it back in finally, so later tests see the released version again.
 */
package com.cyreto.compass.xiaoyuan.ui.mine.setting;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.xiaoyuan.R;
import com.cyreto.compass.xiaoyuan.ui.login.LoginAct;
import com.cyreto.compass.xiaoyuan.ui.mine.MineBase;
import com.hyphenate.chat.EMClient;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class SettingTest extends MineBase {

    /**
     * Clicks the right toolbar icon on the Mine tab, then returns the content view of the
     * SettingAct that the click starts.
     */
    private View openSettings() {
        click(openMine(), R.id.ivNavRight2);
        return next(SettingAct.class).findViewById(android.R.id.content);
    }

    @Test
    public void settingsHideSchoolAndGrade_clearTheCache_checkForUpdates_andLogOut() throws IOException {
        View root = openSettings();
        // Each checkbox click toggles one flag: "2" on the server with the hui icon means hidden,
        // and "1" with the lv icon means shown. Two clicks leave both flags at "2", and the third
        // click on ivCB1 brings showSch back to "1".
        click(root, R.id.ivCB1);
        click(root, R.id.ivCB2);
        waitFor("both hidden", () -> "2".equals(myRow().getString("showSch")) && icon(root, R.id.ivCB1) == R.mipmap.hui
                && "2".equals(myRow().getString("showGrade")) && icon(root, R.id.ivCB2) == R.mipmap.hui);
        click(root, R.id.ivCB1);
        waitFor("school shown", () -> "1".equals(myRow().getString("showSch")) && icon(root, R.id.ivCB1) == R.mipmap.lv);

        // Writes a 2048-byte file into the cache directory so clearing has something to delete.
        // After confirming the dialog, the file must be gone and the size label must read 0.0MB.
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "old.tmp");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[2048]);
        }
        clickText(root, "清除缓存");
        tap("确定");
        assertFalse(cached.exists());
        shown(root, "0.0MB");

        clickText(root, "更新检查");
        // The server's version entry is left unchanged here, so the check is expected to report
        // that the app is already up to date.
        waitFor("已经是最新版本", () -> "已经是最新版本".equals(toast()));
        clickText(root, "联系我们");
        shown(next(AboutUsAct.class).findViewById(android.R.id.content), "联系我们");

        // Waits for the chat login first, so the later check that EMClient is no longer logged in
        // proves that logging out signed out of chat, rather than chat never having signed in.
        waitFor("chat login", () -> EMClient.getInstance().isLoggedInBefore());
        click(root, R.id.tvSubmit);
        tap("确定");
        assertEquals(LoginAct.class.getName(), started().getComponent().getClassName());
        assertFalse(data().isLogin());
        assertFalse(EMClient.getInstance().isLoggedInBefore());
    }

    @Test
    public void aNewerVersionAsksToUpdate_forcedOnesCannotBeDismissed() {
        // version is the live object the server answers with, and released is a copy taken before
        // any edits, which finally restores.
        JSONObject version = server.data.getJSONObject("version");
        JSONObject released = (JSONObject) version.clone();
        try {
            // With version_no raised to 1.0.1, the check is expected to show the new-version
            // prompt with its release notes and a 暂不更新 button that closes it.
            version.put("version_no", "1.0.1");
            View root = openSettings();
            clickText(root, "更新检查");
            waitFor("the prompt", () -> ShadowDialog.getLatestDialog().isShowing() && findText(dialog(), "发现新版本") != null);
            assertNotNull(findText(dialog(), "修复已知问题"));
            clickText(dialog(), "暂不更新");
            assertFalse(ShadowDialog.getLatestDialog().isShowing());

            // is_force_update "2" turns the prompt into a forced one: it has no dismiss button, it
            // cannot be cancelled, and its update button starts an ACTION_VIEW on the server's
            // static/app.apk.
            version.put("is_force_update", "2");
            clickText(root, "更新检查");
            waitFor("the forced prompt", () -> ShadowDialog.getLatestDialog().isShowing() && findText(dialog(), "立即更新") != null);
            Dialog forced = ShadowDialog.getLatestDialog();
            assertNull(findText(dialog(), "暂不更新"));
            assertFalse(shadowOf(forced).isCancelable());
            clickText(dialog(), "立即更新");
            Intent download = started();
            assertEquals(Intent.ACTION_VIEW, download.getAction());
            assertEquals(server.url("static/app.apk"), download.getDataString());
        } finally {
            server.data.put("version", released);
        }
    }

    @Test
    public void videoPublishingAsksForThePermissionWhichIsAppliedFor() {
        // Without video permission, the video entry of the publish popup toasts and opens
        // ApplyVideoAct. An empty reason is refused, and a filled one is stored as a videoauth
        // row.
        openMine();
        click(home.findViewById(android.R.id.content), R.id.tvPublish);
        click(popup().getContentView(), R.id.tvVideo);
        assertEquals("请先申请视频权限", toast());
        ApplyVideoAct apply = next(ApplyVideoAct.class);
        View root = apply.findViewById(android.R.id.content);
        click(root, R.id.tvSubmit);
        assertEquals("请输入申请理由", toast());
        ((EditText) root.findViewById(R.id.etContent)).setText("想发布社团活动视频");
        click(root, R.id.tvSubmit);
        waitFor("提交成功", () -> "提交成功".equals(toast()) && apply.isFinishing());
        // Reads the first row of the videoauth table; this test expects the submission to be the
        // only row there.
        JSONObject row = server.table("videoauth").values().iterator().next();
        assertEquals(userId(MOBILE) + " 想发布社团活动视频", row.getString("userId") + " " + row.getString("content"));
    }
}
