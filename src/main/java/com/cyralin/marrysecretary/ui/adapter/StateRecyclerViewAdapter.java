/*
 * Wraps another RecyclerView adapter and, depending on mState, either passes every call through to
 * it or replaces the whole list with one row holding the loading, empty or error view. setState
 * and every change the wrapped adapter reports both cause a full notifyDataSetChanged. The state
 * row's holder is a FrameLayout whose content is swapped at bind time.
 */
package com.cyralin.marrysecretary.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 包一层列表适配器：状态 0 显示原列表的条目，其他状态只显示一行对应的状态视图
 * (1 加载中，2 空数据，3 出错)。原适配器的数据变化会转给 RecyclerView。
 */
public class StateRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int STATE_NORMAL = 0;
    public static final int STATE_LOADING = 1;
    public static final int STATE_EMPTY = 2;
    public static final int STATE_ERROR = 3;

    /** 状态行的 viewType，取一个原适配器不会用的值 */
    private static final int TYPE_STATE = Integer.MIN_VALUE + 1;

    private final RecyclerView.Adapter mAdapter;
    private final View mLoadingView;
    private final View mEmptyView;
    private final View mErrorView;
    /**
     * Starts in the normal state, so the wrapped adapter's rows show until setState is called.
     */
    private int mState = STATE_NORMAL;

    public StateRecyclerViewAdapter(RecyclerView.Adapter adapter, View loadingView, View emptyView, View errorView) {
        mAdapter = adapter;
        mLoadingView = loadingView;
        mEmptyView = emptyView;
        mErrorView = errorView;
        // Every ranged change becomes a full refresh. While a state row is showing, the wrapped
        // adapter's positions do not exist in this list, so forwarded ranges would point at rows
        // that are not there.
        mAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Any int is accepted. Values other than 0, 2 and 3 show the loading view through stateView's
     * default branch.
     */
    public void setState(int state) {
        mState = state;
        notifyDataSetChanged();
    }

    public int getState() {
        return mState;
    }

    private View stateView() {
        switch (mState) {
            case STATE_EMPTY:
                return mEmptyView;
            case STATE_ERROR:
                return mErrorView;
            default:
                return mLoadingView;
        }
    }

    @Override
    public int getItemCount() {
        // Outside the normal state there is exactly one row, whatever the wrapped adapter holds.
        return mState == STATE_NORMAL ? mAdapter.getItemCount() : 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Giving every position TYPE_STATE outside the normal state keeps RecyclerView from
        // reusing a wrapped holder for the state row.
        return mState == STATE_NORMAL ? mAdapter.getItemViewType(position) : TYPE_STATE;
    }

    @Override
    @SuppressWarnings("unchecked")
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_STATE) {
            // 状态视图放进一个新的容器，绑定时再挂上去，同一个视图可以给几种状态共用
            FrameLayout container = new FrameLayout(parent.getContext());
            container.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            return new StateHolder(container);
        }
        return mAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof StateHolder) {
            FrameLayout container = (FrameLayout) holder.itemView;
            View view = stateView();
            // A view can have only one parent. If another container holds the view, it is detached
            // from there, this container is emptied, and the view is added. If it is already here,
            // nothing changes.
            if (view.getParent() != container) {
                if (view.getParent() != null) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                container.removeAllViews();
                container.addView(view);
            }
            return;
        }
        mAdapter.onBindViewHolder(holder, position);
    }

    static class StateHolder extends RecyclerView.ViewHolder {
        StateHolder(View itemView) {
            super(itemView);
        }
    }
}
