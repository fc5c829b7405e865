/*
 * Adds load-more to a pull-to-refresh layout. setFooterView wraps an inflated "loading" footer
 * under the given ListView and installs a scroll listener. When a list longer than one screen
 * shows its last row, and the layout is neither refreshing nor loading, the listener calls
 * setLoading(true) and then OnLoadListener.onLoad. The caller ends the load with
 * setLoading(false); the one flag mLoading both blocks repeat loads and drives the footer's
 * visibility.
 */
package com.cyralin.marrysecretary.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.cyralin.youga.mitaoxiu.R;

/**
 * 下拉刷新，列表滑到底部时上拉加载更多(OnLoadListener)。setFooterView 给列表加上"加载中"的底部，
 * setLoading(true) 显示它，setLoading(false) 收起。横向滑动不拦截，可以放在 ViewPager 的页面里。
 */
public class RefreshLayout extends CustomSwipeRefreshLayout {

    public interface OnLoadListener {
        void onLoad();
    }

    private ListView mListView;
    private View mFooterView;
    private OnLoadListener mOnLoadListener;
    /**
     * True from the moment a load is triggered until the caller calls setLoading(false); while it
     * is true, reaching the bottom again starts nothing.
     */
    private boolean mLoading;

    public RefreshLayout(Context context) {
        super(context);
    }

    public RefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 给 listView 加上加载更多的底部，并在它滑到最后一项时调用 OnLoadListener。
     * 会占用 listView 的 OnScrollListener。
     */
    public void setFooterView(Context context, ListView listView) {
        mListView = listView;
        // 列表里的底部设成 GONE 仍占位置，所以包一层，收起时只把里面的藏起来
        FrameLayout wrapper = new FrameLayout(context);
        wrapper.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
                AbsListView.LayoutParams.WRAP_CONTENT));
        mFooterView = LayoutInflater.from(context).inflate(R.layout.loadmore_default_footer, wrapper, false);
        TextView tv = (TextView) mFooterView.findViewById(R.id.loadmore_default_footer_tv);
        tv.setText(R.string.loading);
        wrapper.addView(mFooterView);
        mFooterView.setVisibility(View.GONE);
        // Added with isSelectable false, so the wrapper does not act as a selectable list row.
        mListView.addFooterView(wrapper, null, false);
        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // 只在列表超过一屏、最后一项露出来、又不在刷新或加载中时加载
                boolean atBottom = totalItemCount > visibleItemCount
                        && firstVisibleItem + visibleItemCount >= totalItemCount;
                // E.g. with 30 rows and 10 visible, firstVisibleItem 20 gives 20 + 10 >= 30, so a
                // load starts. With 8 rows all visible, 8 is not greater than 8, so nothing loads.
                if (atBottom && !mLoading && !isRefreshing() && mOnLoadListener != null) {
                    // The flag is set before onLoad runs, so scroll callbacks that arrive during
                    // the listener or before the data comes back see mLoading and do not load
                    // twice.
                    setLoading(true);
                    mOnLoadListener.onLoad();
                }
            }
        });
    }

    public void setOnLoadListener(OnLoadListener listener) {
        mOnLoadListener = listener;
    }

    public boolean isLoading() {
        return mLoading;
    }

    /** 显示或收起加载更多的底部 */
    public void setLoading(boolean loading) {
        mLoading = loading;
        // Null until setFooterView has run; before that only the flag changes.
        if (mFooterView != null) {
            mFooterView.setVisibility(loading ? View.VISIBLE : View.GONE);
        }
    }
}
