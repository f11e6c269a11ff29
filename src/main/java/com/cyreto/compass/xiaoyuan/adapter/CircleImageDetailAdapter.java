/*
 * Shows one post's pictures as square thumbnails, each a third of the usable screen width, with a
 * delete button that is visible only in edit mode. Delete first asks for confirmation, then sends
 * the picture's id in a delete request. On success it shows a toast and posts an EventRefresh with
 * 528 on EventBus. This adapter's own list is not changed, so the picture stays until the data is
 * reloaded. Tapping any thumbnail opens PicturePreviewAct with the whole post. CircleImageAdapter
 * creates these adapters and toggles their delete buttons through setEditMode.
 */
package com.cyreto.compass.xiaoyuan.adapter;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.alibaba.fastjson.JSONObject;
import com.cyreto.compass.xiaoyuan.R;
import com.cyreto.compass.xiaoyuan.base.BaseAppAdapter;
import com.cyreto.compass.xiaoyuan.bean.MediaBean;
import com.cyreto.compass.xiaoyuan.bean.PictureDetailBean;
import com.cyreto.compass.xiaoyuan.event.EventRefresh;
import com.cyreto.compass.xiaoyuan.ui.find.community.picture.PicturePreviewAct;
import com.cyreto.compass.znzlibray.network.znzhttp.ZnzHttpListener;
import com.cyreto.compass.znzlibray.utils.DipUtil;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;
import com.cyreto.compass.znzlibray.views.ios.ActionSheetDialog.UIAlertDialog;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseQuickAdapter;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseViewHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class CircleImageDetailAdapter extends BaseAppAdapter<MediaBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {
    @Bind(R.id.ivImage)
    HttpImageView ivImage;
    @Bind(R.id.ivDelete)
    ImageView ivDelete;
    /**
     * Read on every bind to show or hide ivDelete.
     */
    private boolean isEditMode;
    /**
     * Handed whole to the preview screen on any tap.
     */
    private final PictureDetailBean detailBean;

    public CircleImageDetailAdapter(@Nullable List<MediaBean> data, boolean editMode, PictureDetailBean detailBean) {
        super(R.layout.item_lv_image, data);
        isEditMode = editMode;
        this.detailBean = detailBean;
    }

    /**
     * The rebind is what applies the flag; without it, visible cells keep their old delete-button
     * state.
     */
    public void setEditMode(boolean editMode) {
        isEditMode = editMode;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, MediaBean item) {
        setOnItemClickListener(this);
        ivImage.loadRoundImage(item.getPath());
        // For example, on a 1080 px screen where 40 dp converts to 120 px, each cell is (1080 -
        // 120) / 3 = 320 px square.
        int width = (mDataManager.getDeviceWidth(mContext) - DipUtil.dip2px(40)) / 3;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, width);
        // A 5 dp bottom margin separates the grid rows.
        params.setMargins(0, 0, 0, DipUtil.dip2px(5));
        ivImage.setLayoutParams(params);
        mDataManager.setViewVisibility(ivDelete, isEditMode);
        // Set again on each bind, so the captured item, and the id it sends, match the picture now
        // shown in this cell.
        ivDelete.setOnClickListener(v -> {
            new UIAlertDialog(mContext).builder().setMsg("是否确定删除该照片？")
                    .setNegativeButton("取消", null).setPositiveButton("确定", dialogView -> {
                Map<String, String> requestParams = new HashMap<>();
                // Only the one picture's id is sent under "ids".
                requestParams.put("ids", item.getId());
                mModel.request(apiService.requestPictureDelete(requestParams), new ZnzHttpListener() {
                    @Override
                    public void onSuccess(JSONObject responseOriginal) {
                        super.onSuccess(responseOriginal);
                        CircleImageDetailAdapter.this.mDataManager.showToast("删除成功");
                        // Only the event and the toast report success; the list and the grid are
                        // left as they were.
                        EventBus.getDefault().post(new EventRefresh<>(528));
                    }

                    @Override
                    public void onFail(String error) {
                        super.onFail(error);
                    }
                });
            }).show();
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The tapped position is not used; the preview always gets the whole post under key
        // "bean".
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", detailBean);
        gotoActivity(PicturePreviewAct.class, bundle);
    }
}
