/*
 * Shows a list of UploadFileBean media items as rounded thumbnails, each with a play marker and a
 * delete button, and opens a video player or an image preview when an item is tapped. convert
 * fills the bound view fields for one item, registers the adapter itself as the item click
 * listener, and sets delete to drop that item from mDataList and redraw the list. onItemClick
 * reads the tapped item back by position and picks the viewer from its file type.
 */
package com.cyreto.compass.xiaoyuan.adapter;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;

import com.cyreto.compass.xiaoyuan.R;
import com.cyreto.compass.xiaoyuan.bean.UploadFileBean;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;
import com.cyreto.compass.znzlibray.views.gallery.activity.VideoShowAct;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseQuickAdapter;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseViewHolder;

import java.util.List;

public class NoteMediaAdapter extends BaseQuickAdapter<UploadFileBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener{

    /**
     * convert reads these fields, so NoteMediaAdapter$$ViewBinder must have bound them first;
     * otherwise they are still null.
     */
    @Bind(R.id.ivImage)
    HttpImageView ivImage;
    @Bind(R.id.ivDelete)
    ImageView ivDelete;
    @Bind(R.id.ivPlay)
    ImageView ivPlay;


    /**
     * Every row inflates item_lv_note_media, and data may be null, as the annotation allows.
     */
    public NoteMediaAdapter(@Nullable List data) {
        super(R.layout.item_lv_note_media, data);
    }



    @Override
    protected void convert(BaseViewHolder helper, final UploadFileBean item) {
        setOnItemClickListener(this);
        //设置数据到相应控件
        ivImage.loadRoundImage(item.getPath());
        // The blank check runs first, so a null type hides the marker instead of throwing. Only
        // the exact value "2" shows ivPlay, while "1" or "" hide it.
        if (!ZStringUtil.isBlank(item.getFileType()) && item.getFileType().equals("2")) {
            mDataManager.setViewVisibility(ivPlay, true);
        } else {
            mDataManager.setViewVisibility(ivPlay, false);
        }
        // List.remove(Object) drops the first element equal to this item rather than removing by
        // position, and then every row is redrawn.
        ivDelete.setOnClickListener(v -> {
            mDataList.remove(item);
            notifyDataSetChanged();
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        UploadFileBean item = (UploadFileBean) adapter.getItem(position);
        // This is the same "2" test as in convert. Such items open VideoShowAct with the path
        // under the key MP4_PATH. Any other type, blank included, opens a single-image preview
        // anchored on the tapped view.
        if (!ZStringUtil.isBlank(item.getFileType()) && item.getFileType().equals("2")) {
            Bundle localBundle = new Bundle();
            localBundle.putString("MP4_PATH", item.getPath());
            mDataManager.gotoActivity(VideoShowAct.class, localBundle);
        } else {
            mDataManager.showImagePreviewSingle(mContext, item.getPath(), view);
        }
    }
}
