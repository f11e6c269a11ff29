/*
 * Shows a list of picture posts: each row has the poster's avatar, nickname, a friendly time span
 * since creation, a count of uploaded pictures and a three-column grid of those pictures. Each
 * grid is driven by a nested CircleImageDetailAdapter. The nested adapters are cached by adapter
 * position, so rebinding a row reuses the same one. setEditMode pushes the edit flag into every
 * cached adapter. refresh empties the cache before redrawing, so the next binds build nested
 * adapters from the current data.
 */
package com.cyreto.compass.xiaoyuan.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.cyreto.compass.xiaoyuan.R;
import com.cyreto.compass.xiaoyuan.bean.PictureDetailBean;
import com.cyreto.compass.znzlibray.utils.TimeUtils;
import com.cyreto.compass.znzlibray.views.imageloder.HttpImageView;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseQuickAdapter;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseViewHolder;

import java.util.List;

public class CircleImageAdapter extends BaseQuickAdapter<PictureDetailBean, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {
    /**
     * CircleImageAdapter$$ViewBinder assigns these view fields by id.
     */
    @Bind(R.id.ivImage)
    HttpImageView ivImage;
    @Bind(R.id.tvName)
    TextView tvName;
    @Bind(R.id.tvNum)
    TextView tvNum;
    @Bind(R.id.tvTime)
    TextView tvTime;
    @Bind(R.id.rvRecycler)
    RecyclerView rvRecycler;
    /**
     * Passed into each nested adapter when it is created, so new grids start in the current mode.
     */
    private boolean editMode;
    /**
     * Keyed by adapter position and holds only positions bound since the last refresh.
     */
    private SparseArray<CircleImageDetailAdapter> detailAdapterSparseArray;

    public CircleImageAdapter(@Nullable List<PictureDetailBean> data) {
        super(R.layout.item_lv_picture_detail, data);
        detailAdapterSparseArray = new SparseArray<>();
    }

    /**
     * Only cached adapters are updated; grids created later read editMode at construction.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        for (int i = 0; i < detailAdapterSparseArray.size(); i++) {
            detailAdapterSparseArray.valueAt(i).setEditMode(editMode);
        }
    }

    /**
     * Cached adapters keep the picture list they were built with. Without the clear, a position
     * would keep showing its old list after the data changed.
     */
    public void refresh() {
        detailAdapterSparseArray.clear();
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, PictureDetailBean item) {
        setOnItemClickListener(this);
        ivImage.loadRoundImage(item.getHeadImg());
        mDataManager.setValueToView(tvName, item.getNickName());
        mDataManager.setValueToView(tvTime, TimeUtils.getFriendlyTimeSpanByNow(item.getCreateTime()));
        // For example, a list of 4 pictures gives " 上传了4张照片". An empty list hides the count
        // instead.
        if (!item.getPictureList().isEmpty()) {
            mDataManager.setValueToView(tvNum, " 上传了" + item.getPictureList().size() + "张照片");
            mDataManager.setViewVisibility(tvNum, true);
        } else {
            mDataManager.setViewVisibility(tvNum, false);
        }
        // Only the first bind of a position creates an adapter. A row view that does not show the
        // position's adapter yet gets it attached; later binds just refresh it.
        CircleImageDetailAdapter detailAdapter = detailAdapterSparseArray.get(helper.getAdapterPosition());
        if (detailAdapter == null || rvRecycler.getAdapter() != detailAdapter) {
            if (detailAdapter == null) {
                detailAdapter = new CircleImageDetailAdapter(item.getPictureList(), editMode, item);
            }
            // Three columns, with scrolling turned off both ways, so the grid lays out all its
            // cells inside the outer row instead of scrolling on its own.
            rvRecycler.setLayoutManager(new GridLayoutManager(mContext, 3) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }

                @Override
                public boolean canScrollHorizontally() {
                    return false;
                }
            });
            rvRecycler.setAdapter(detailAdapter);
            // Caching after attaching means a reused adapter is stored again under the same key,
            // which is harmless.
            detailAdapterSparseArray.put(helper.getAdapterPosition(), detailAdapter);
        } else {
            // The row already shows this position's adapter, so redrawing its cells is enough.
            detailAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }
}
