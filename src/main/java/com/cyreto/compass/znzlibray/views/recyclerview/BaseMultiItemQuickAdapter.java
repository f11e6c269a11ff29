/*
 * Lets one adapter show rows with different layouts: each item reports a type through
 * MultiItemEntity, and addItemType maps types to layout ids.
 */
package com.cyreto.compass.znzlibray.views.recyclerview;

import android.util.SparseIntArray;

import java.util.List;

/**
 * Adapter whose rows take the layout registered for their item type.
 */
public abstract class BaseMultiItemQuickAdapter<T extends MultiItemEntity, K extends BaseViewHolder>
        extends BaseQuickAdapter<T, K> {
    private final SparseIntArray layouts = new SparseIntArray();

    public BaseMultiItemQuickAdapter(List<T> data) {
        super(0, data);
    }

    protected void addItemType(int type, int layoutResId) {
        layouts.put(type, layoutResId);
    }

    @Override
    protected int getDefItemViewType(int position) {
        return mDataList.get(position).getItemType();
    }

    @Override
    protected int getLayoutId(int viewType) {
        // A type that was never registered gives 0 from SparseIntArray.get, which is not a valid
        // layout.
        return layouts.get(viewType);
    }
}
