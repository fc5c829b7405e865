/*
 * Callback fired when the content view scrolls to its bottom.
 */
package com.cyralin.marrysecretary.view.refresh;

/**
 * 滚动到底部监听
 */
public interface OnScrollBottomListener {
	void onScorllBootom();
}
