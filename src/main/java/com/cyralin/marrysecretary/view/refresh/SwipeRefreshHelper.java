package com.cyralin.marrysecretary.view.refresh;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * 下拉刷新和上拉加载更多
 * Joins a SwipeRefreshLayout with a load-more footer: pulling calls the refresh listener, and
 * scrolling the list in the layout to its bottom (or tapping the footer) calls the load-more
 * listener. Load-more is off until setLoadMoreEnable(true) or a load-more listener; the footer comes from
 * DefaultLoadMoreFooter and is added to the first ListView found in the layout.
 */
public class SwipeRefreshHelper {

    /**
     * Called when the user pulls the layout down, and by autoRefresh.
     */
    public interface OnSwipeRefreshListener {
        void onRefresh();
    }

    private final SwipeRefreshLayout mSwipeRefreshLayout;
    private final ILoadViewMoreFactory mLoadViewFactory;
    /**
     * Only ListView is handled. Other AbsListView types, such as GridView, are neither found nor
     * searched into.
     */
    private final ViewHandler mViewHandler = new ListViewHandler();

    private OnSwipeRefreshListener mOnSwipeRefreshListener;
    private OnLoadMoreListener mOnLoadMoreListener;
    private ILoadViewMoreFactory.ILoadMoreView mLoadMoreView;
    /**
     * The list the footer was added to; null until load-more is first turned on.
     */
    private View mContentView;
    private boolean mLoadMoreEnable;
    private boolean mHasMore = true;
    private boolean mLoadingMore;

    public SwipeRefreshHelper(SwipeRefreshLayout swipeRefreshLayout) {
        this(swipeRefreshLayout, new DefaultLoadMoreFooter());
    }

    /**
     * With a context the footer shows no text once there is no more data.
     */
    public SwipeRefreshHelper(SwipeRefreshLayout swipeRefreshLayout, Context context) {
        this(swipeRefreshLayout, new DefaultLoadMoreFooter(context));
    }

    private SwipeRefreshHelper(SwipeRefreshLayout swipeRefreshLayout, ILoadViewMoreFactory factory) {
        mSwipeRefreshLayout = swipeRefreshLayout;
        mLoadViewFactory = factory;
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (mOnSwipeRefreshListener != null) {
                    mOnSwipeRefreshListener.onRefresh();
                }
            }
        });
    }

    public void setOnSwipeRefreshListener(OnSwipeRefreshListener listener) {
        mOnSwipeRefreshListener = listener;
    }

    /**
     * A list that listens for load-more gets it: this also turns load-more on.
     */
    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mOnLoadMoreListener = listener;
        // Any call turns load-more on, even with a null listener. In that case loadMore simply
        // returns.
        setLoadMoreEnable(true);
    }

    /**
     * Turns load-more on or off. The first time it is turned on the footer is added to the list,
     * which may happen before or after the list gets its adapter.
     */
    public void setLoadMoreEnable(boolean enable) {
        // Returning on an unchanged value also keeps the footer from being created twice. Once
        // made, mLoadMoreView is never cleared.
        if (mLoadMoreEnable == enable) {
            return;
        }
        mLoadMoreEnable = enable;
        if (enable && mLoadMoreView == null) {
            View content = findContentView(mSwipeRefreshLayout);
            if (content == null) {
                // Nothing to put a footer under, e.g. a WebView; load-more stays off.
                mLoadMoreEnable = false;
                return;
            }
            mContentView = content;
            mLoadMoreView = mLoadViewFactory.madeLoadMoreView();
            mViewHandler.handleSetAdapter(mContentView, mLoadMoreView, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap on the footer goes straight to loadMore, which does not check
                    // mHasMore.
                    loadMore();
                }
            });
            mViewHandler.setOnScrollBottomListener(mContentView, new OnScrollBottomListener() {
                @Override
                public void onScorllBootom() {
                    if (mHasMore) {
                        loadMore();
                    }
                }
            });
        }
        if (mLoadMoreView != null) {
            if (!enable) {
                // Turning load-more off leaves the footer in the list, showing its no-more state.
                mLoadMoreView.showNomore();
            } else if (mLoadingMore) {
                mLoadMoreView.showLoading();
            } else if (mHasMore) {
                mLoadMoreView.showNormal();
            } else {
                mLoadMoreView.showNomore();
            }
        }
    }

    /**
     * Shows the spinner and calls the refresh listener, as a pull would.
     */
    public void autoRefresh() {
        // SwipeRefreshLayout.setRefreshing(true) does not call its OnRefreshListener, so the
        // listener is called directly.
        mSwipeRefreshLayout.setRefreshing(true);
        if (mOnSwipeRefreshListener != null) {
            mOnSwipeRefreshListener.onRefresh();
        }
    }

    /**
     * Ends the refresh spinner. A refresh starts the paging again, so load-more is offered again
     * until setNoMoreData says otherwise.
     */
    public void refreshComplete() {
        mSwipeRefreshLayout.setRefreshing(false);
        // A refresh restarts paging, so an earlier no-more state and any pending load-more are
        // cleared.
        mHasMore = true;
        mLoadingMore = false;
        if (mLoadMoreEnable && mLoadMoreView != null) {
            mLoadMoreView.showNormal();
        }
    }

    /**
     * Ends a load-more; hasMore false shows the no-more footer.
     */
    public void loadMoreComplete(boolean hasMore) {
        mLoadingMore = false;
        mHasMore = hasMore;
        if (mLoadMoreEnable && mLoadMoreView != null) {
            if (hasMore) {
                mLoadMoreView.showNormal();
            } else {
                mLoadMoreView.showNomore();
            }
        }
    }

    /**
     * The last page has been loaded: scrolling to the bottom no longer loads.
     */
    public void setNoMoreData() {
        mLoadingMore = false;
        mHasMore = false;
        if (mLoadMoreView != null) {
            mLoadMoreView.showNomore();
        }
    }

    private void loadMore() {
        // Load-more is ignored during a pull-to-refresh and while one is already loading.
        if (!mLoadMoreEnable || mLoadingMore || mOnLoadMoreListener == null || mSwipeRefreshLayout.isRefreshing()) {
            return;
        }
        // The flag is set before the listener runs, so bottom events during the load are ignored.
        // Another load happens only after loadMoreComplete, setNoMoreData or refreshComplete.
        mLoadingMore = true;
        mLoadMoreView.showLoading();
        mOnLoadMoreListener.loadMore();
    }

    /**
     * The first ListView inside the layout, searched breadth first; the layout's own spinner view
     * and wrappers such as a FrameLayout with an empty view are passed over.
     */
    private static View findContentView(ViewGroup root) {
        for (int i = 0; i < root.getChildCount(); i++) {
            if (root.getChildAt(i) instanceof ListView) {
                return root.getChildAt(i);
            }
        }
        // Direct children are checked before any child is searched, so a shallower ListView wins
        // over one nested in an earlier sibling.
        for (int i = 0; i < root.getChildCount(); i++) {
            View child = root.getChildAt(i);
            if (child instanceof ViewGroup && !(child instanceof AbsListView)) {
                View found = findContentView((ViewGroup) child);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Puts the footer under a ListView and reports when the list is scrolled to its last row.
     */
    private static class ListViewHandler implements ViewHandler {

        @Override
        public boolean handleSetAdapter(View view, ILoadViewMoreFactory.ILoadMoreView loadMoreView,
                                        View.OnClickListener listener) {
            final ListView listView = (ListView) view;
            loadMoreView.init(new ILoadViewMoreFactory.FootViewAdder() {
                @Override
                public View addFootView(int layoutId) {
                    // Inflating with the list as parent gives the footer the list's layout params.
                    // addFooterView does the attaching.
                    View footView = LayoutInflater.from(listView.getContext()).inflate(layoutId, listView, false);
                    return addFootView(footView);
                }

                @Override
                public View addFootView(View footView) {
                    // The footer is not an item: it is not selectable and gets no item clicks.
                    listView.addFooterView(footView, null, false);
                    return footView;
                }
            }, listener);
            return true;
        }

        @Override
        public void setOnScrollBottomListener(View view, final OnScrollBottomListener listener) {
            ((ListView) view).setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {
                    // This fires only when scrolling stops at the bottom. A list that fits on
                    // screen never scrolls, so it loads only through a footer tap.
                    if (scrollState == SCROLL_STATE_IDLE && isAtBottom(view)) {
                        listener.onScorllBootom();
                    }
                }

                @Override
                public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                }
            });
        }

        private static boolean isAtBottom(AbsListView view) {
            int count = view.getCount();
            // getCount includes the footer, so the footer row being visible is what counts as the
            // bottom.
            return count > 0 && view.getLastVisiblePosition() >= count - 1;
        }
    }
}
