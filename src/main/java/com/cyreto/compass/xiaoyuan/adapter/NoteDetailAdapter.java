/*
 * Drives how rows are drawn from two pieces of state: an edit flag held in this adapter and set
 * through setEditMode, and a checked state held on each NoteBean and flipped by the check icon.
 * Each change calls notifyDataSetChanged, so every row is redrawn from the flag and the beans.
 */
package com.cyreto.compass.xiaoyuan.adapter;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.cyreto.compass.xiaoyuan.R;
import com.cyreto.compass.xiaoyuan.bean.NoteBean;
import com.cyreto.compass.xiaoyuan.ui.find.note.NoteDetailAct;
import com.cyreto.compass.znzlibray.utils.TimeUtils;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseQuickAdapter;
import com.cyreto.compass.znzlibray.views.recyclerview.BaseViewHolder;

import java.util.List;

/**
 * Lists the notes of one month. In edit mode each row shows a check toggle. A row tap opens
 * NoteDetailAct with the note.
 */
public class NoteDetailAdapter extends BaseQuickAdapter<NoteBean, BaseViewHolder>
        implements BaseQuickAdapter.OnItemClickListener {

    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.tvTime)
    TextView tvTime;
    @Bind(R.id.line)
    View line;
    @Bind(R.id.ivCheck)
    ImageView ivCheck;

    /**
     * Package-private and false when the adapter is created. Set it through setEditMode so that
     * the rows are redrawn.
     */
    boolean isEditMode;
    public void setEditMode(boolean isEditMode) {
        this.isEditMode = isEditMode;
        notifyDataSetChanged();
    }

    public NoteDetailAdapter(@Nullable List<NoteBean> data) {
        super(R.layout.item_lv_note_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NoteBean item) {
        setOnItemClickListener(this);

        mDataManager.setValueToView(tvTitle, item.getContent());
        mDataManager.setValueToView(tvTime, TimeUtils.getFriendlyTimeSpanByNow(item.getCreateTime()));

        // Hides the divider on the last row only. With three notes, position 2 equals size 3 minus
        // 1 and has no line, while positions 0 and 1 show it.
        if (helper.getAdapterPosition() == mDataList.size() - 1) {
            mDataManager.setViewVisibility(line, false);
        } else {
            mDataManager.setViewVisibility(line, true);
        }

        // The check icon is visible only in edit mode. Its image is still set from the bean in
        // every case, so it is already right when edit mode turns on.
        mDataManager.setViewVisibility(ivCheck, isEditMode);
        if(item.isChecked()){
            ivCheck.setImageResource(R.mipmap.xuanze);
        } else {
            ivCheck.setImageResource(R.mipmap.tuoyuanxing);
        }

        ivCheck.setOnClickListener(v -> {
            // The checked state is stored on the NoteBean itself, so it survives rebinding and is
            // read back above on the next convert.
            item.setChecked(!item.isChecked());
            notifyDataSetChanged();
        });
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the note's id travels in the bundle, under key "id".
        NoteBean item = getItem(position);
        Bundle bundle = new Bundle();
        // The note is shown by NoteDetailAct, whose 编辑 opens NoteAddAct with it.
        bundle.putString("id", item.getId());
        gotoActivity(NoteDetailAct.class, bundle);
    }
}
