/*
 * Binds MediaBean items to grid cells that show a rounded image and an optional play icon, with
 * the image sized from spanCount and parentWidth. Items whose fileType is "2" show the play icon.
 * In onItemClick they open VideoShowAct with their path, while other items open a multi-image
 * preview of every path, starting at the tapped position.
 */
package com.cyreto.compass.xiaoyuan.view.nine;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.cyreto.compass.xiaoyuan.R;
import com.cyreto.compass.xiaoyuan.bean.MediaBean;
import com.cyreto.compass.znzlibray.utils.DipUtil;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;
import com.cyreto.compass.znzlibray.views.gallery.activity.VideoShowAct;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseQuickAdapter;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 九宫格图片/视频适配器
 */

public class NineImageAdapter extends BaseQuickAdapter<MediaBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {

    @Bind(R.id.ivImage)
    HttpImageView ivImage;
    @Bind(R.id.ivPlay)
    ImageView ivPlay;

    /**
     * Column count of the owning grid; convert uses it to choose the cell size.
     */
    private int spanCount;
    /**
     * Width in pixels that the cells are divided from.
     */
    private final int parentWidth;

    public NineImageAdapter(@Nullable List data, int spanCount, int parentWidth) {
        super(R.layout.item_lv_nine_image, data);
        this.spanCount = spanCount;
        this.parentWidth = parentWidth;
    }

    @Override
    protected void convert(BaseViewHolder helper, MediaBean item) {
        ivImage.loadRoundImage(item.getPath());
        // Only fileType "2" shows the play overlay; a blank or any other type hides it.
        if (!ZStringUtil.isBlank(item.getFileType()) && item.getFileType().equals("2")) {
            mDataManager.setViewVisibility(ivPlay, true);
        } else {
            mDataManager.setViewVisibility(ivPlay, false);
        }
        // spanCount 1 gives a full-width cell 200 dp tall, and any other value gives square cells
        // with a bottom margin. If parentWidth is 1080 and dip2px(10) returns 30, two columns give
        // (1080 - 30) / 2 = 525 and three give 350.
        switch (spanCount) {
            case 1:
                LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(parentWidth, DipUtil.dip2px(200));
                ivImage.setLayoutParams(layoutParams1);
                break;
            case 2:
                int width2 = (parentWidth - DipUtil.dip2px(10)) / 2;
                LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(width2, width2);
                layoutParams2.bottomMargin = DipUtil.dip2px(5);
                ivImage.setLayoutParams(layoutParams2);
                break;
            default:
                int width3 = (parentWidth - DipUtil.dip2px(10)) / 3;
                LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(width3, width3);
                layoutParams3.bottomMargin = DipUtil.dip2px(5);
                ivImage.setLayoutParams(layoutParams3);
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        MediaBean bean = mDataList.get(position);
        if (!ZStringUtil.isBlank(bean.getFileType()) && bean.getFileType().equals("2")) {
            Bundle bundle = new Bundle();
            // The video path is passed to VideoShowAct under the key "MP4_PATH".
            bundle.putString("MP4_PATH", bean.getPath());
            gotoActivity(VideoShowAct.class, bundle);
        } else {
            // Paths are collected in list order, so position indexes straight into urls as the
            // starting page.
            List<String> urls = new ArrayList<>();
            for (MediaBean item : mDataList) {
                urls.add(item.getPath());
            }
            mDataManager.showImagePreviewMulti(mContext, urls, position, view);
        }
    }
}
