/*
 * Keeps a list of T and hands item rows to subclasses through onCreateItemViewHolder and
 * onBindItemViewHolder, adding its own footer row after the last item. The footer appears only
 * when footView is true and the latest batch was large enough, and it drives paging. Binding it in
 * the NULL state shows a spinner and calls the load-more listener once with the last item, guarded
 * by the loading flag. The caller answers through loadMore or requestNew: a list resets the state
 * and clears loading, while null switches to FAULT, where the footer shows an error and a tap
 * retries. A load-more listener must be set before the footer can bind in the NULL state, because
 * that call has no null check.
 */
package com.cyralin.marrysecretary.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyralin.youga.mitaoxiu.R;

import java.util.ArrayList;

/**
 * Simple RecyclerView adapter with a load-more footer.
 */
public abstract class CommonAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = "CommonAdapter";
    protected final Context mContext;
    protected ArrayList<T> mDataList;
    protected OnItemClickListener mOnItemClickListener;
    protected OnItemBodyClickListener mOnItemBodyClickListener;
    /**
     * These are arbitrary distinct view types. getItemViewType returns only these two values.
     */
    private static final int ITEM_VIEW = 22;
    private static final int FOOTER_VIEW = 33;

    private OnLoadMoreListener mOnLoadMoreListener;

    /**
     * Size of the most recent batch passed to refresh, loadMore or requestNew, and zero after
     * clear. getItemCount compares it against the footer threshold.
     */
    private int loadMoreCount;
    /**
     * When false, for example from the three-argument constructor, no footer row is ever counted,
     * whatever the batch size.
     */
    private boolean footView = true;
    private FootState footState = FootState.NULL;
    /**
     * Set when a load-more request is sent and cleared when a result arrives. Because the footer
     * may be rebound many times while a page loads, this flag keeps it from sending duplicate
     * requests.
     */
    private boolean loading;


    public static interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public static interface OnItemBodyClickListener {
        public void onItemBodyClick(View view, int position);
    }


    public CommonAdapter(ArrayList<T> list, Context context) {
        // A null list becomes a new empty list. A non-null list is kept as the same object, so
        // later adds and clears also change the caller's list.
        mDataList = list == null ? new ArrayList<T>() : list;
        mContext = context;
    }

    public CommonAdapter(ArrayList<T> dataList, Context context, boolean isFootView) {
        this(dataList, context);
        footView = isFootView;
    }

    public interface OnLoadMoreListener {
        void onLoadMore(Object obj, FootState state);
    }

    public static class FooterViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.footView_loading)
        FrameLayout footViewLoading;
        @Bind(R.id.footView_fault)
        FrameLayout footViewFault;

        FooterViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        switch (viewType) {
            case ITEM_VIEW:
                holder = onCreateItemViewHolder(parent, viewType);
                break;

            case FOOTER_VIEW:
                View footerView = inflater.inflate(R.layout.common_footer_view, parent, false);
                holder = new FooterViewHolder(footerView);
                break;
            default:
                holder = new RecyclerView.ViewHolder(null) {
                };
                break;
        }

        return holder;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        switch (getItemViewType(position)) {

            case ITEM_VIEW:
                onBindItemViewHolder(holder, position);
                break;

            case FOOTER_VIEW:
                FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
                // In the NULL state, the view shows loading and hides the fault message. A rebound
                // footer therefore returns to the spinner after a successful load.
                if (footState == FootState.NULL) {
                    footerViewHolder.footViewFault.setVisibility(View.GONE);
                    footerViewHolder.footViewLoading.setVisibility(View.VISIBLE);
                    // request the next page once, keyed by the last loaded item
                    if (!loading) {
                        // The footer sits at index mDataList.size(), so position - 1 is the last
                        // data item. Example: with 40 items the footer is at 40 and item 39 is
                        // passed. The listener also receives the current state, NULL.
                        mOnLoadMoreListener.onLoadMore(mDataList.get(position - 1), footState);
                        loading = true;
                    }
                } else if (footState == FootState.FAULT) {
                    // In the FAULT state, the footer shows the error and a tap calls the listener
                    // again. The tap does not set loading or change footState, so the outcome
                    // comes back through loadMore or requestNew.
                    footerViewHolder.footViewFault.setVisibility(View.VISIBLE);
                    footerViewHolder.footViewLoading.setVisibility(View.GONE);
                    footerViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mOnLoadMoreListener != null) {
                                mOnLoadMoreListener.onLoadMore(mDataList.get(position - 1), footState);
                            }

                        }
                    });
                }
                break;

            default:
                break;
        }
    }


    protected abstract RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType);

    protected abstract void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position);

    public enum FootState {
        NULL,
        FAULT;
    }

    /**
     * A batch is prepended at index 0. loadMoreCount is set to that batch's size, so a small batch
     * of new items can hide the footer. Example: 5 new items give 5, below the threshold. Null
     * only marks FAULT and keeps the data.
     */
    public void requestNew(ArrayList<T> dataList) {
        loading = false;
        if (dataList != null) {
            footState = FootState.NULL;
            loadMoreCount = dataList.size();
            mDataList.addAll(0, dataList);
        } else {
            footState = FootState.FAULT;
        }
        notifyDataSetChanged();
    }

    /**
     * Replaces all data and resets paging to NULL. dataList must be non-null, since its size is
     * read without a check.
     */
    public void refresh(ArrayList<T> dataList) {
        footState = FootState.NULL;
        loading = false;
        loadMoreCount = dataList.size();
        mDataList.clear();
        mDataList.addAll(dataList);
        notifyDataSetChanged();
    }


    /**
     * A batch is appended at the end. Null keeps the items and loadMoreCount, so the footer stays
     * visible in FAULT. Example: after a 40-item page, a null result still counts 41 rows and the
     * footer shows the error.
     */
    public void loadMore(ArrayList<T> dataList) {
        loading = false;
        if (dataList != null) {
            footState = FootState.NULL;
            loadMoreCount = dataList.size();
            mDataList.addAll(mDataList.size(), dataList);
        } else {
            footState = FootState.FAULT;
        }
        notifyDataSetChanged();
    }

    public void clear() {
        // Resetting loadMoreCount to zero hides the footer. footState and loading are left as they
        // were.
        loadMoreCount = 0;
        mDataList.clear();
        notifyDataSetChanged();
    }

    public ArrayList<T> getDataList() {
        return mDataList;
    }

    public int getDataSize() {
        return mDataList.size();
    }

    /**
     * Marks a load as already running, so the next footer bind shows the spinner without calling
     * the listener again. loading stays true until a result method clears it.
     */
    public void setLoading() {
        footState = FootState.NULL;
        loading = true;
        notifyDataSetChanged();
    }

    // the footer is only shown when the last page held at least 40 items
    @Override
    public int getItemCount() {
        // Example: 80 items after a last batch of 40 give 81 rows, with the last one a
        // FOOTER_VIEW. A last batch of 39 gives exactly 80.
        return loadMoreCount >= Integer.valueOf("40") ? (footView ? mDataList.size() + 1 : mDataList.size()) : mDataList.size();
    }

    public Object getItem(int position) {
        return mDataList.get(position);
    }

    /**
     * This throws IndexOutOfBoundsException when the list is empty.
     */
    public Object getFirstItem() {
        return mDataList.get(0);
    }

    @Override
    public int getItemViewType(int position) {
        // Only the index one past the data is the footer. getItemCount exposes that index only
        // when the footer is counted.
        return position == mDataList.size() ? FOOTER_VIEW : ITEM_VIEW;
    }


    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.mOnLoadMoreListener = listener;
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.mOnItemClickListener = itemClickListener;
    }

    public void setOnItemBodyClickListener(OnItemBodyClickListener onItemBodyClickListener) {
        this.mOnItemBodyClickListener = onItemBodyClickListener;
    }
}
