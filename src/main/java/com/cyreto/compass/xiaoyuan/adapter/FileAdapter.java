/*
 * Lists FileBean entries as rows showing a thumbnail loaded from the item's path, the nickname,
 * the file name, a formatted size and a creation time relative to now. convert fills the bound
 * fields and also registers the adapter as its own item-click listener. A tap therefore reaches
 * onItemClick, which sends that same path under "MP4_PATH" to VideoShowAct.
 */
package com.cyreto.compass.xiaoyuan.adapter;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.cyreto.compass.xiaoyuan.R;
import com.cyreto.compass.xiaoyuan.bean.FileBean;
import com.cyreto.compass.xiaoyuan.utils.DataCleanManager;
import com.cyreto.compass.znzlibray.utils.TimeUtils;
import com.cyreto.compass.znzlibray.utils.ZStringUtil;
import com.cyreto.compass.znzlibray.views.gallery.activity.VideoShowAct;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseQuickAdapter;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseViewHolder;

import java.util.List;

public class FileAdapter extends BaseQuickAdapter<FileBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {
    @Bind(R.id.ivImage)
    HttpImageView ivImage;
    @Bind(R.id.tvFileName)
    TextView tvFileName;
    @Bind(R.id.tvTime)
    TextView tvTime;
    @Bind(R.id.tvSize)
    TextView tvSize;
    @Bind(R.id.tvName)
    TextView tvName;

    public FileAdapter(@Nullable List data) {
        super(R.layout.item_lv_file, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FileBean item) {
        // The listener is registered inside convert, so a tap reaches onItemClick only after at
        // least one row has been bound.
        setOnItemClickListener(this);
        ivImage.loadRoundImage(item.getPath());
        mDataManager.setValueToView(tvName, item.getNickName());
        mDataManager.setValueToView(tvFileName, item.getFileName());
        // size arrives as a string; stringToDouble turns it into a number before getFormatSize
        // renders it as a readable size.
        mDataManager.setValueToView(tvSize, DataCleanManager.getFormatSize(ZStringUtil.stringToDouble(item.getSize())));
        mDataManager.setValueToView(tvTime, TimeUtils.getFriendlyTimeSpanByNow(item.getCreateTime()));
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        FileBean item = getItem(position);
        Bundle bundle = new Bundle();
        // The path that supplied the thumbnail is reused as the video location, under the key
        // "MP4_PATH".
        bundle.putString("MP4_PATH", item.getPath());
        mDataManager.gotoActivity(VideoShowAct.class, bundle);
    }
}
