/*
 * Drives a RecyclerView from a list, with all header views stacked in one LinearLayout shown as
 * the first row. Positions given to click listeners and used for binding are data indexes, which
 * are adapter positions minus the header row. onBindViewHolder binds the subclass's ButterKnife
 * fields to the row, calls convert, and asks for more data when the last data row is bound.
 * mLoading keeps the request from firing again until loadMoreComplete or loadMoreEnd resets it.
 */
package com.cyreto.compass.znzlibray.views.recyclerview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.cyreto.compass.znzlibray.ZnzApplication;
import com.cyreto.compass.znzlibray.common.DataManager;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a list: one row layout, optional header views, item, child and long
 * clicks, and a load-more callback when the last row is bound. Before each convert the
 * subclass's ButterKnife fields are bound to the row.
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    /**
     * View type reserved for the header row; subclass types from getDefItemViewType must differ
     * from it.
     */
    private static final int HEADER_VIEW = 0x111;

    protected Context mContext;
    protected DataManager mDataManager;
    protected List<T> mDataList;
    protected String from;
    protected boolean isEdit;
    private final int mLayoutResId;
    /**
     * Holds every header view; it counts as one row, and only once it has a child.
     */
    private LinearLayout mHeaderLayout;
    private OnItemClickListener mOnItemClickListener;
    private OnItemLongClickListener mOnItemLongClickListener;
    private OnItemChildClickListener mOnItemChildClickListener;
    private RequestLoadMoreListener mLoadMoreListener;
    private boolean mLoadMoreEnable;
    private boolean mLoading;

    public BaseQuickAdapter(int layoutResId, @Nullable List<T> data) {
        mLayoutResId = layoutResId;
        // A null list becomes an empty one, so later code can read mDataList without null checks.
        mDataList = data == null ? new ArrayList<T>() : data;
        // Rows replace this with their list's context; subclasses' field initializers need one now.
        mContext = ZnzApplication.getContext();
        mDataManager = DataManager.getInstance(mContext);
    }

    protected abstract void convert(K helper, T item);

    public void setFrom(String from) {
        this.from = from;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    public T getItem(int position) {
        // Returns null for an index outside the list, not an exception.
        return position >= 0 && position < mDataList.size() ? mDataList.get(position) : null;
    }

    public int getHeaderLayoutCount() {
        return mHeaderLayout == null || mHeaderLayout.getChildCount() == 0 ? 0 : 1;
    }

    public void addHeaderView(View header) {
        if (mHeaderLayout == null) {
            // Created with the first header's context and reused for every later header.
            mHeaderLayout = new LinearLayout(header.getContext());
            mHeaderLayout.setOrientation(LinearLayout.VERTICAL);
            mHeaderLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        mHeaderLayout.addView(header, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        notifyDataSetChanged();
    }

    protected void gotoActivity(Class<?> cls) {
        gotoActivity(cls, null);
    }

    protected void gotoActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(mContext, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // A context that is not an Activity, such as the application context set in the
        // constructor, needs FLAG_ACTIVITY_NEW_TASK to start an activity.
        if (!(mContext instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        mContext.startActivity(intent);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        mOnItemLongClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        mOnItemChildClickListener = listener;
    }

    public OnItemChildClickListener getOnItemChildClickListener() {
        return mOnItemChildClickListener;
    }

    public void setOnLoadMoreListener(RequestLoadMoreListener listener) {
        mLoadMoreListener = listener;
        // Setting a listener also turns load-more on.
        mLoadMoreEnable = true;
    }

    public void setEnableLoadMore(boolean enable) {
        mLoadMoreEnable = enable;
    }

    public void loadMoreComplete() {
        // Lets the next bind of the last row ask for more data again.
        mLoading = false;
    }

    public void loadMoreEnd(boolean gone) {
        mLoading = false;
        // Also turns load-more off until setEnableLoadMore(true) is called.
        mLoadMoreEnable = false;
    }

    @Override
    public int getItemCount() {
        return getHeaderLayoutCount() + mDataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        int headers = getHeaderLayoutCount();
        // With a header, position 0 is the header and position 3 asks the subclass for the type of
        // data item 2.
        return position < headers ? HEADER_VIEW : getDefItemViewType(position - headers);
    }

    protected int getDefItemViewType(int position) {
        return 0;
    }

    protected int getLayoutId(int viewType) {
        return mLayoutResId;
    }

    @SuppressWarnings("unchecked")
    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        // From now on, mContext is the RecyclerView's own context, which is usually an Activity.
        mContext = parent.getContext();
        if (viewType == HEADER_VIEW) {
            // The single header layout is detached from any earlier parent before it is given to a
            // new holder, since a view can have only one parent.
            if (mHeaderLayout.getParent() != null) {
                ((ViewGroup) mHeaderLayout.getParent()).removeView(mHeaderLayout);
            }
            return (K) new BaseViewHolder(mHeaderLayout);
        }
        View view = LayoutInflater.from(mContext).inflate(getLayoutId(viewType), parent, false);
        final K holder = (K) new BaseViewHolder(view);
        holder.adapter = this;
        view.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                // The header row is taken away, so with a header, adapter position 1 reports data
                // index 0.
                mOnItemClickListener.onItemClick(this, v, holder.getLayoutPosition() - getHeaderLayoutCount());
            }
        });
        // Returns false without a listener, so the long press is not consumed.
        view.setOnLongClickListener(v -> mOnItemLongClickListener != null
                && mOnItemLongClickListener.onItemLongClick(this, v, holder.getLayoutPosition() - getHeaderLayoutCount()));
        return holder;
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        if (holder.getItemViewType() == HEADER_VIEW) {
            return;
        }
        int index = position - getHeaderLayoutCount();
        // Binds the adapter's own annotated fields to this row's views, so they point at the row
        // bound last; convert must use them before the next bind.
        ButterKnife.bind(this, holder.itemView);
        convert(holder, mDataList.get(index));
        // Triggers only on the last data row: with 20 items, binding index 19 asks for more once,
        // while load-more is on and no request is pending.
        if (index == mDataList.size() - 1 && mLoadMoreEnable && !mLoading && mLoadMoreListener != null) {
            mLoading = true;
            // Posted to the main looper so the listener runs after this bind pass, not while
            // RecyclerView is laying out.
            new Handler(Looper.getMainLooper()).post(() -> mLoadMoreListener.onLoadMoreRequested());
        }
    }

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }
}
