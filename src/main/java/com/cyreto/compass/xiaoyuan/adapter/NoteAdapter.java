/*
 * Lists notes grouped by month. Each NoteListBean row shows its year and month and nests a
 * NoteDetailAdapter over that month's notes in a non-scrolling RecyclerView. Nested adapters are
 * cached by outer adapter position in detailAdapterSparseArray. convert fills that cache,
 * setEditMode walks it, and refresh empties it before rebinding every row.
 */
package com.cyreto.compass.xiaoyuan.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.cyreto.compass.xiaoyuan.R;
import com.cyreto.compass.xiaoyuan.bean.NoteListBean;
import com.cyreto.compass.xiaoyuan.utils.AppUtils;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseQuickAdapter;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseViewHolder;

import java.util.List;

public class NoteAdapter extends BaseQuickAdapter<NoteListBean, BaseViewHolder>
        implements BaseQuickAdapter.OnItemClickListener {

    @Bind(R.id.rvRecycler)
    RecyclerView rvRecycler;
    @Bind(R.id.llContainer)
    LinearLayout llContainer;
    @Bind(R.id.tvTime)
    TextView tvTime;

    public NoteAdapter(@Nullable List<NoteListBean> data) {
        super(R.layout.item_lv_note, data);
    }

    /**
     * Only nested adapters already in the cache receive the flag. Each NoteDetailAdapter then
     * rebinds its own rows when the flag changes.
     */
    public void setEditMode(boolean isEditMode) {
        for (int i = 0; i < detailAdapterSparseArray.size(); i++) {
            detailAdapterSparseArray.valueAt(i).setEditMode(isEditMode);
        }
    }

    /**
     * Dropping the cache makes the next convert for each row build a new NoteDetailAdapter from
     * that row's current note list, instead of reusing one built from an earlier list.
     */
    public void refresh(){
        detailAdapterSparseArray.clear();
        notifyDataSetChanged();
    }

    /**
     * Keyed by the row's adapter position, so the adapter at a key stays with that position, even
     * if the bean there changes, until refresh clears the cache.
     */
    private SparseArray<NoteDetailAdapter> detailAdapterSparseArray = new SparseArray<>();

    @Override
    protected void convert(BaseViewHolder helper, NoteListBean item) {
        setOnItemClickListener(this);

        AppUtils.getInstance(mContext).setShadow(llContainer);
        // The month label is the year followed by 年 and the month followed by 月, with the numbers
        // written as the bean returns them.
        tvTime.setText(item.getYear() + "年" + item.getMonth() + "月");
        if (!item.getUserNoteList().isEmpty()) {
            NoteDetailAdapter detailAdapter = detailAdapterSparseArray.get(helper.getAdapterPosition());
            // A new layout manager and adapter are attached when the position has no cached
            // adapter, or when this recycled row view still shows a different adapter. When the
            // view already holds the cached adapter, that adapter is only told to rebind.
            if (detailAdapter == null || rvRecycler.getAdapter() != detailAdapter) {
                if (detailAdapter == null) {
                    detailAdapter = new NoteDetailAdapter(item.getUserNoteList());
                }
                rvRecycler.setLayoutManager(new LinearLayoutManager(mContext) {
                    @Override
                    public boolean canScrollVertically() {
                        return false; //禁止RecyclerView滑动
                    }

                    @Override
                    public boolean canScrollHorizontally() {
                        return false;
                    }
                });
                rvRecycler.setAdapter(detailAdapter);
                detailAdapterSparseArray.put(helper.getAdapterPosition(), detailAdapter);
            } else {
                detailAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }
}
