/*
 * Checks circle files from end to end. A non-member's upload is refused by the server. A member
 * uploads a video from the file list, sees it listed under their own name, and opens it in the
 * video player with the path that was stored.
 */
package com.cyreto.compass.xiaoyuan.ui.find.community;

import android.view.View;

import com.cyreto.compass.xiaoyuan.R;
import com.cyreto.compass.xiaoyuan.ui.find.circle.CircleTestBase;
import com.cyreto.compass.xiaoyuan.ui.find.community.file.FileListAct;
import com.cyreto.compass.znzlibray.views.gallery.activity.VideoShowAct;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class CircleFileTest extends CircleTestBase {

    @Test
    public void aMemberUploadsAFileThatOthersSeeAndOpen_outsidersCannotUpload() {
        String id = club();
        // This user was never joined to the circle, so the server refuses the save.
        refused("请先加入圈子", "circlefileinfo/save?access_token=" + user("13800000003", "小刚"), "circleId", id, "path", "x.mp4");
        View header = detail("13800000001", id).findViewById(android.R.id.content);
        click(header, R.id.tvMenu3);
        FileListAct files = next(FileListAct.class);
        View root = files.findViewById(android.R.id.content);
        shown(root, "还没有文件哦～");
        clickText(files.findViewById(R.id.znzToolBar), "上传");
        pick(file("talk.mp4"));
        waitFor("上传成功", () -> "上传成功".equals(toast()));
        shown(root, "小明");
        // Opening the row passes the stored path to VideoShowAct as MP4_PATH; the file name is
        // stored as picked.
        row(shown(root, "talk.mp4")).performClick();
        assertEquals("talk.mp4", server.select("circlefile", f -> true).get(0).getString("fileName"));
        assertEquals(server.select("circlefile", f -> true).get(0).getString("path"),
                next(VideoShowAct.class).getIntent().getStringExtra("MP4_PATH"));
    }
}
