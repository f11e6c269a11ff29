/*
 * Shows picture albums as square cells and treats the last entry of the list as an "add album"
 * tile. convert sizes each cell from the device width, then fills the bound views either with the
 * add icon or with the album cover and name. onItemClick uses the same last-position rule to open
 * either the create screen or the detail screen, passing ids taken from the clicked bean.
 */
package com.cyreto.compass.xiaoyuan.adapter;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.cyreto.compass.xiaoyuan.R;
import com.cyreto.compass.xiaoyuan.bean.PictureBean;
import com.cyreto.compass.xiaoyuan.ui.find.community.picture.PictureCreateAct;
import com.cyreto.compass.xiaoyuan.ui.find.community.picture.PictureDetailAct;
import com.cyreto.compass.znzlibray.utils.DipUtil;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseQuickAdapter;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseViewHolder;

import java.util.List;

public class PictureAdapter extends BaseQuickAdapter<PictureBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {
    /**
     * These view fields are filled by PictureAdapter$$ViewBinder.bind and set back to null by its
     * unbind.
     */
    @Bind(R.id.ivImage)
    HttpImageView ivImage;
    @Bind(R.id.fl)
    FrameLayout fl;
    @Bind(R.id.tvAdd)
    TextView tvAdd;
    @Bind(R.id.tvTitle)
    TextView tvTitle;

    /**
     * The last element of data is shown as the add tile but must still be a PictureBean, because
     * onItemClick reads its circle id.
     */
    public PictureAdapter(@Nullable List data) {
        super(R.layout.item_lv_picture, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, PictureBean item) {
        // Registers this adapter as its own click handler; this runs on every bind and sets the
        // same listener each time.
        setOnItemClickListener(this);
        // If dip2px(48) returns 144, a 1080 px wide screen gives (1080 - 144) / 2 = 468 px, used
        // as both width and height so the cell is square.
        int width = (mDataManager.getDeviceWidth(mContext) - DipUtil.dip2px(48)) / 2;
        fl.setLayoutParams(new LinearLayout.LayoutParams(width, width));
        // The last item is the "add album" entry
        if (holder.getAdapterPosition() == mDataList.size() - 1) {
            // Each branch sets both visibilities, so a row never keeps the title or add label from
            // an earlier bind.
            ivImage.setImageResource(R.mipmap.jiaxiangce);
            mDataManager.setViewVisibility(tvTitle, false);
            mDataManager.setViewVisibility(tvAdd, true);
        } else {
            // Loads the cover from the bean's file path with corner radius 6.
            ivImage.loadRoundImage(item.getFilePath(), 6);
            mDataManager.setViewVisibility(tvTitle, true);
            mDataManager.setViewVisibility(tvAdd, false);
            mDataManager.setValueToView(tvTitle, item.getPhotoAlbumName());
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        PictureBean bean = mDataList.get(position);
        // The add tile sends only the circle id to the create screen; album rows also pass the
        // album id and name to the detail screen.
        if (position == mDataList.size() - 1) {
            Bundle bundle = new Bundle();
            bundle.putString("id", bean.getCircleId());
            gotoActivity(PictureCreateAct.class, bundle);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("id", bean.getCircleId());
            bundle.putString("photoAlbumId", bean.getId());
            bundle.putString("photoName", bean.getPhotoAlbumName());
            gotoActivity(PictureDetailAct.class, bundle);
        }
    }
}
