package com.cyreto.compass.xiaoyuan.ui.find.note;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.xiaoyuan.R;
import com.cyreto.compass.xiaoyuan.ui.find.FindBase;
import com.cyreto.compass.znzlibray.views.gallery.activity.PhotoSelectAct;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class NoteTest extends FindBase {

    private JSONObject onlyNote() {
        assertEquals(1, server.table("note").size());
        return server.table("note").values().iterator().next();
    }

    private static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** Picks a picture in the system picker that the photo screen opens. */
    private static void pickPicture() throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "board.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        }
        ShadowActivity picker = shadowOf(next(PhotoSelectAct.class));
        picker.receiveResult(picker.getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(file)));
    }

    @Test
    public void writeViewEditShareAndDeleteANote() throws IOException {
        signIn();
        openFromFind("我的笔记");
        NoteListAct list = next(NoteListAct.class);
        tap(list.tvAdd);
        NoteAddAct add = next(NoteAddAct.class);
        add.etContent.setText("第一课笔记");
        tap(add.ivImage);
        pickPicture();
        waitFor("picture", () -> count(add.rvImage) == 1);
        tap(add.tvSave);
        waitFor("saved", () -> server.table("note").size() == 1);
        JSONArray images = onlyNote().getJSONArray("imgList");
        assertEquals(1, images.size());
        assertTrue(images.getJSONObject(0).getString("path").startsWith("http"));

        Calendar now = Calendar.getInstance();
        View root = content(list);
        waitFor("note in the list", () -> search(root, "第一课笔记") != null);
        find(root, now.get(Calendar.YEAR) + "年" + (now.get(Calendar.MONTH) + 1) + "月");
        tap((View) find(root, "第一课笔记").getParent().getParent().getParent());
        NoteDetailAct detail = next(NoteDetailAct.class);
        waitFor("detail", () -> detail.tvContent.getText().toString().equals("第一课笔记") && count(detail.rvImage) == 1);

        tap(detail.tvSubmit);
        NoteAddAct edit = next(NoteAddAct.class);
        assertEquals("编辑笔记", edit.navTitle.getText().toString());
        tap(edit.tvShare);
        tap(popupView().findViewById(R.id.tvShare7));
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().endsWith("takeDetail.html?id=" + onlyNote().getString("id")));
        tap(edit.rvImage.getChildAt(0).findViewById(R.id.ivDelete));
        edit.etContent.setText("改过的笔记");
        tap(edit.tvSave);
        waitFor("edited", () -> onlyNote().getString("content").equals("改过的笔记"));
        assertTrue(onlyNote().getJSONArray("imgList").isEmpty());
        waitFor("detail reloaded", () -> detail.tvContent.getText().toString().equals("改过的笔记") && count(detail.rvImage) == 0);

        waitFor("list reloaded", () -> search(root, "改过的笔记") != null);
        tap(find(root, "编辑"));
        tap(((View) find(root, "改过的笔记").getParent().getParent()).findViewById(R.id.ivCheck));
        tap(list.tvAdd);
        answer("确定");
        waitFor("deleted", () -> server.table("note").isEmpty() && search(root, "改过的笔记") == null);
    }

    @Test
    public void aNoteNeedsTextAndDeletingNeedsAChoice() {
        signIn();
        openFromFind("我的笔记");
        NoteListAct list = next(NoteListAct.class);
        View root = content(list);
        waitFor("empty list", () -> search(root, "还没有笔记") != null && search(root, "还没有笔记").isShown());
        tap(find(root, "编辑"));
        tap(list.tvAdd);
        assertEquals("请选择笔记", toast());

        tap(find(root, "取消"));
        tap(list.tvAdd);
        NoteAddAct add = next(NoteAddAct.class);
        add.etContent.setText("  ");
        tap(add.tvSave);
        assertEquals("请输入内容", toast());
        assertTrue(server.table("note").isEmpty());
    }
}
