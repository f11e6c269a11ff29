/*
 * Compound upload picker that runs in one of two modes: a three-column image grid with a trailing
 * "add" placeholder, or a single video cover with play and delete buttons. The layout and its
 * adapter share one list, which holds the chosen paths and at most one "add" entry. Each change
 * rewrites that list and then calls notifyDataSetChanged, so the grid always redraws from the
 * current contents. Image selection, video selection, preview and playback go through DataManager.
 * Callers read the result back with getImageList, which leaves out the placeholder.
 */
package com.cyreto.compass.znzlibray.views.uploadimage;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cyreto.compass.znzlibray.R;
import com.cyreto.compass.znzlibray.common.DataManager;
import com.cyreto.compass.znzlibray.utils.ViewHolder;
import com.cyreto.compass.znzlibray.views.gallery.activity.VideoPreviewAct;
import com.cyreto.compass.znzlibray.views.gallery.inter.IPhotoSelectCallback;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

public class PublishUploadImageLayout extends LinearLayout {
    /**
     * When true, tapping the placeholder opens video selection instead of multi-image selection,
     * and setImageList shows a video cover instead of the grid.
     */
    private boolean isReturnVideo;
    private boolean canVideo;
    private RecyclerView rvUplodeImage;
    private PublishUploadImageAdapter adapter;
    /**
     * Holds picked paths, plus a trailing "add" sentinel only while fewer than uploadMaxSize
     * entries are present.
     */
    private List<String> dataList = new ArrayList<>();
    private DataManager mDataManager;
    private int uploadMaxSize = 9;
    private FrameLayout flVideo;
    private ImageView ivDelete;
    private ImageView ivPlay;
    private LinearLayout llContainer;
    private int addResId;
    private HttpImageView ivVideo;

    public PublishUploadImageLayout(Context context) {
        super(context);
        init(context, null);
    }

    public PublishUploadImageLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.UploadImageLayout);
            // The XML attribute overrides the default of 9 when it is given.
            uploadMaxSize = typedArray.getInteger(R.styleable.UploadImageLayout_upload_max_size, 9);
            typedArray.recycle();
        }
        mDataManager = DataManager.getInstance(context);
        LayoutInflater.from(context).inflate(R.layout.view_publish_upload_image, this);
        ivVideo = ViewHolder.init(this, R.id.ivVideo);
        flVideo = ViewHolder.init(this, R.id.flVideo);
        ivDelete = ViewHolder.init(this, R.id.ivDelete);
        ivPlay = ViewHolder.init(this, R.id.ivPlay);
        llContainer = ViewHolder.init(this, R.id.llContainer);
        ivPlay.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            // In video mode the list holds the selected video path at index 0.
            bundle.putString("MP4_PATH", dataList.get(0));
            mDataManager.gotoActivity(VideoPreviewAct.class, bundle);
        });
        ivDelete.setOnClickListener(v -> {
            // Removing the video goes back to grid mode with only the placeholder, so the size
            // check that follows hides the container.
            mDataManager.setViewVisibility(flVideo, false);
            mDataManager.setViewVisibility(rvUplodeImage, true);
            dataList.clear();
            dataList.add("add");
            adapter.notifyDataSetChanged();
            if (dataList.size() <= 1) {
                mDataManager.setViewVisibility(llContainer, false);
            } else {
                mDataManager.setViewVisibility(llContainer, true);
            }
        });
        rvUplodeImage = ViewHolder.init(this, R.id.rvUplodeImage);
        // Three columns, matching the adapter's tile width of one third of the screen.
        rvUplodeImage.setLayoutManager(new GridLayoutManager(context, 3));
        // The adapter gets the same list instance, so edits here only show after
        // notifyDataSetChanged.
        adapter = new PublishUploadImageAdapter(dataList, uploadMaxSize);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.ivDelete) {
                    // Removing from a full list (e.g. 9 of 9 with no placeholder) leaves 8
                    // entries, and the placeholder is then re-added as the ninth tile.
                    dataList.remove(position);
                    if (!dataList.contains("add")) {
                        dataList.add("add");
                    }
                    adapter.notifyDataSetChanged();
                    // A size of 1 or less means only the placeholder (or nothing) remains, so the
                    // container is hidden.
                    if (dataList.size() <= 1) {
                        mDataManager.setViewVisibility(llContainer, false);
                    } else {
                        mDataManager.setViewVisibility(llContainer, true);
                    }
                }
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes dataList directly because the adapter is bound to that same
                // list.
                String s = dataList.get(position);
                if (s.equals("add")) {
                    if (!isReturnVideo) {
                        mDataManager.openPhotoSelectMulti((Activity) context, new IPhotoSelectCallback() {
                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onSuccess(List<String> list, boolean isVideo) {
                                if (!list.isEmpty()) {
                                    mDataManager.setViewVisibility(flVideo, false);
                                    mDataManager.setViewVisibility(rvUplodeImage, true);
                                    // The placeholder is dropped before appending, then put back
                                    // only if room remains, e.g. 4 + 5 picked with max 9 gives 9
                                    // entries and no placeholder.
                                    dataList.remove("add");
                                    dataList.addAll(list);
                                    if (dataList.size() < uploadMaxSize) {
                                        dataList.add("add");
                                    }
                                    adapter.notifyDataSetChanged();
                                }
                            }

                            @Override
                            public void onCancel() {

                            }

                            @Override
                            public void onFinish() {

                            }

                            @Override
                            public void onError() {

                            }
                        }, uploadMaxSize + 1 - dataList.size());
                    } else {
                        mDataManager.openVideoSelect((Activity) context, new IPhotoSelectCallback() {
                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onSuccess(List<String> list, boolean isVideo) {
                                // The selection replaces the whole list with no placeholder, and
                                // the first path is used as the cover image.
                                if (!list.isEmpty()) {
                                    mDataManager.setViewVisibility(flVideo, true);
                                    mDataManager.setViewVisibility(rvUplodeImage, false);
                                    ivVideo.loadRoundImage(list.get(0));
                                    dataList.clear();
                                    dataList.addAll(list);
                                }
                            }

                            @Override
                            public void onCancel() {

                            }

                            @Override
                            public void onFinish() {

                            }

                            @Override
                            public void onError() {

                            }
                        });
                    }
                } else {
                    // The placeholder is always last, so removing it from a copy keeps the tapped
                    // position valid for the preview.
                    List<String> datas = new ArrayList<>(dataList);
                    datas.remove("add");
                    mDataManager.showImagePreviewMulti(context, datas, position, view);
                }
            }
        });
        rvUplodeImage.setAdapter(adapter);
        // The initial placeholder is added after the adapter is attached, so the grid starts with
        // a single "add" tile.
        dataList.add("add");
    }

    public List<String> getImageList() {
        // Returns a copy without the placeholder, so later edits to it do not touch the grid.
        List<String> items = new ArrayList<>();
        items.addAll(dataList);
        items.remove("add");
        return items;
    }

    public void setImageList(List<String> imageList) {
        // The container is shown before either mode is filled in.
        mDataManager.setViewVisibility(llContainer, true);
        if (!isReturnVideo) {
            mDataManager.setViewVisibility(flVideo, false);
            mDataManager.setViewVisibility(rvUplodeImage, true);
            dataList.clear();
            dataList.addAll(imageList);
            // Like a picker result, the placeholder is appended only while below the maximum.
            if (dataList.size() < uploadMaxSize) {
                dataList.add("add");
            }
            adapter.notifyDataSetChanged();
        } else {
            mDataManager.setViewVisibility(flVideo, true);
            mDataManager.setViewVisibility(rvUplodeImage, false);
            dataList.clear();
            dataList.addAll(imageList);
            // In video mode the list must have at least one entry, since index 0 is read for the
            // cover.
            ivVideo.loadRoundImage(imageList.get(0));
        }
    }

    public boolean isVideo() {
        return isReturnVideo;
    }

    public void setVideo(boolean video) {
        // Only changes how later placeholder taps and setImageList calls behave; the current
        // display is not redrawn.
        isReturnVideo = video;
    }

    public void setCanVideo(boolean canVideo) {
        this.canVideo = canVideo;
    }

    public void setAddResId(int addResId) {
        this.addResId = addResId;
        // The adapter is created in init, which both constructors call, so it already exists here.
        adapter.setAddResId(addResId);
    }
}
