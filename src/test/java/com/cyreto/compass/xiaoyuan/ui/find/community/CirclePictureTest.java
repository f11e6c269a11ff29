/*
 * Tests circle albums. A member creates an album, uploads two photos with a caption, previews them
 * and deletes one. Deleting the album is left to the creator, both on the server and in the manage
 * dialog. Screens from earlier steps stay open and are checked again after later steps, so changes
 * must flow back to the album list and the album detail.
 */
package com.cyreto.compass.xiaoyuan.ui.find.community;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cyreto.compass.xiaoyuan.R;
import com.cyreto.compass.xiaoyuan.ui.find.circle.CircleTestBase;
import com.cyreto.compass.xiaoyuan.ui.find.community.picture.PictureCreateAct;
import com.cyreto.compass.xiaoyuan.ui.find.community.picture.PictureDetailAct;
import com.cyreto.compass.xiaoyuan.ui.find.community.picture.PictureListAct;
import com.cyreto.compass.xiaoyuan.ui.find.community.picture.PicturePreviewAct;
import com.cyreto.compass.xiaoyuan.ui.find.community.picture.UploadPictureAct;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class CirclePictureTest extends CircleTestBase {

    /** The photo tiles of the album's first upload. */
    private static RecyclerView photos(View album) {
        // Each row of the uploads list holds a nested grid of its photos. The first laid-out row
        // must exist, or getChildAt(0) is null.
        RecyclerView uploads = album.findViewById(R.id.rvCommonRefresh);
        return uploads.getChildAt(0).findViewById(R.id.rvRecycler);
    }

    @Test
    public void aMemberMakesAnAlbumUploadsPreviewsAndDeletesAPhoto_theCreatorDeletesTheAlbum() {
        String id = club();
        View header = detail("13800000001", id).findViewById(android.R.id.content);
        click(header, R.id.tvMenu2);
        View albums = next(PictureListAct.class).findViewById(android.R.id.content);
        choose(albums, "新建相册");
        PictureCreateAct create = next(PictureCreateAct.class);
        // An empty album name is refused with a toast.
        click(create.findViewById(android.R.id.content), R.id.tvSubmit);
        assertEquals("请输入相册名称", toast());
        type(create, R.id.etName, "春游");
        click(create.findViewById(android.R.id.content), R.id.tvSubmit);
        // The new album appears in the album list, which is still open.
        choose(albums, "春游");

        PictureDetailAct detail = next(PictureDetailAct.class);
        View album = detail.findViewById(android.R.id.content);
        shown(album, "还没有相片哦～赶快来上传吧。");
        click(album, R.id.tvUpload);
        UploadPictureAct upload = next(UploadPictureAct.class);
        View form = upload.findViewById(android.R.id.content);
        shown(form, "春游");
        clickText(upload.findViewById(R.id.znzToolBar), "上传");
        // The caption is checked before the photos.
        assertEquals("请输入内容", toast());
        type(upload, R.id.etContent1, "春游合影");
        clickText(upload.findViewById(R.id.znzToolBar), "上传");
        assertEquals("请上传照片", toast());
        // The first tile of the upload grid opens the picker. performClick returns true only when
        // a click listener is set.
        assertTrue(((RecyclerView) form.findViewById(R.id.rvUplodeImage)).getChildAt(0).performClick());
        pick(file("a.jpg"), file("b.jpg"));
        clickText(upload.findViewById(R.id.znzToolBar), "上传");
        // The album reports the upload as two photos.
        shown(album, "上传了2张照片");
        shown(albums, "春游");

        assertTrue(photos(album).getChildAt(0).performClick());
        ViewPager pages = next(PicturePreviewAct.class).findViewById(R.id.commonViewPager);
        // The preview pages through both photos of the upload.
        assertEquals(2, pages.getAdapter().getCount());
        clickText(detail.findViewById(R.id.znzToolBar), "管理");
        // A member's manage dialog has no 删除相册 entry.
        assertNull(findText(dialog(), "删除相册"));
        tap("批量管理照片");
        // Deleting in batch mode removes one photo on the server and updates the count to 1.
        click(photos(album).getChildAt(0), R.id.ivDelete);
        answer("确定");
        shown(album, "上传了1张照片");
        assertEquals(1, server.table("photo").size());

        refused("没有权限", "circlephotoalbum/delete?access_token=" + ming, "id", server.select("album", a -> true).get(0).getString("id"));
        logIn("13800000002", "pw123456");
        // The creator relaunches the same album from the same intent; 管理 appears once the album
        // has loaded.
        PictureDetailAct theirs = launch(PictureDetailAct.class, detail.getIntent());
        View bar = theirs.findViewById(R.id.znzToolBar);
        waitFor("管理", () -> findText(bar, "管理") != null);
        clickText(bar, "管理");
        tap("删除相册");
        answer("确定");
        // Deleting the album removes its photos too, and the entry disappears from the album list
        // that is still open.
        waitFor("the album gone", () -> server.table("album").isEmpty() && find(albums, "春游") == null);
        assertEquals(0, server.table("photo").size());
    }
}
