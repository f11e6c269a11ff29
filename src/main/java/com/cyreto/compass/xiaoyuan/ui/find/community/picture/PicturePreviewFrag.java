/*
 * Shows one picture with a caption. newInstance packs a MediaBean and the text into the fragment's
 * arguments. initializeView reads them back, loading the bean's path into ivImage and the text
 * into tvContent.
 */
package com.cyreto.compass.xiaoyuan.ui.find.community.picture;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import butterknife.Bind;

import com.cyreto.compass.xiaoyuan.R;
import com.cyreto.compass.xiaoyuan.base.BaseAppFragment;
import com.cyreto.compass.xiaoyuan.bean.MediaBean;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;

/**
 * One page of PicturePreviewAct: a picture of an upload with the upload's text.
 */
public class PicturePreviewFrag extends BaseAppFragment {

    @Bind(R.id.ivImage)
    HttpImageView ivImage;
    @Bind(R.id.tvContent)
    TextView tvContent;

    /**
     * Create the fragment through this method: initializeView reads "bean" from the arguments and
     * has no fallback when they are absent.
     */
    public static Fragment newInstance(MediaBean bean, String content) {
        Bundle args = new Bundle();
        // putSerializable takes the bean as Serializable, so MediaBean must stay Serializable for
        // this to compile.
        args.putSerializable("bean", bean);
        args.putString("content", content);
        PicturePreviewFrag fragment = new PicturePreviewFrag();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int[] getLayoutResource() {
        return new int[]{R.layout.frag_picture_preview};
    }

    @Override
    protected void initializeVariate() {

    }

    @Override
    protected void initializeNavigation() {

    }

    @Override
    protected void initializeView() {
        MediaBean bean = (MediaBean) getArguments().getSerializable("bean");
        // The stored path is handed to HttpImageView's loadHttpImage.
        ivImage.loadHttpImage(bean.getPath());
        mDataManager.setValueToView(tvContent, getArguments().getString("content"));
    }

    @Override
    protected void loadDataFromServer() {

    }
}
