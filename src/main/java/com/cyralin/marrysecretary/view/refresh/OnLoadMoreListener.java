/*
 * Callback run when the list should load its next items.
 */
package com.cyralin.marrysecretary.view.refresh;

/**
 * 上拉加载更多监听
 */
public interface OnLoadMoreListener {

	void loadMore();
}
