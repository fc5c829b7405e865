/*
 * Gives RecyclerView items equal pixel gaps between each other and at the list edges. The grid
 * branch runs only when the layout manager is a GridLayoutManager and the item carries grid layout
 * params. There the side gaps are split by span index and span size so every column gives up the
 * same width, and only the first span group gets a top gap. Every other case gets space on the
 * left, right and bottom, and space on top only at position 0.
 */
package com.cyralin.marrysecretary.util;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * RecyclerView条目间距（像素）：条目之间、条目与列表边缘之间都留出同样的 space。
 * 网格里每列分摊左右间距，各列宽度一致；占满一行的条目（如加载更多的底栏）两边各留 space。
 * 线性列表里每个条目左右留 space，条目之间留 space。
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public SpacesItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // NO_POSITION comes back for a view no longer tied to an adapter item, and this method
        // sets no offsets for it.
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager
                && view.getLayoutParams() instanceof GridLayoutManager.LayoutParams) {
            GridLayoutManager grid = (GridLayoutManager) layoutManager;
            GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams) view.getLayoutParams();
            // Span count, index and size together decide what share of the side gap this item
            // takes.
            int spanCount = grid.getSpanCount();
            int spanIndex = lp.getSpanIndex();
            int spanSize = lp.getSpanSize();
            if (spanIndex < 0) {
                // 还没排过版时按 SpanSizeLookup 计算
                spanIndex = grid.getSpanSizeLookup().getSpanIndex(position, spanCount);
                spanSize = grid.getSpanSizeLookup().getSpanSize(position);
            }
            // 例如两列、space=30：左列 left 30 right 15，右列 left 15 right 30
            outRect.left = space - spanIndex * space / spanCount;
            // With 3 columns and space 30, column 0 gets left 30 and right 10, column 1 gets 20
            // and 20, and column 2 gets 10 and 30. Each column loses 40, and a full-row item (span
            // size 3) gets 30 on both sides.
            outRect.right = (spanIndex + spanSize) * space / spanCount;
            // 第一行的条目上方也留出间距
            int row = grid.getSpanSizeLookup().getSpanGroupIndex(position, spanCount);
            // getSpanGroupIndex counts rows even when earlier items span several columns, so row 0
            // is the true first row and not just the positions below spanCount.
            outRect.top = row == 0 ? space : 0;
            // Every item takes space below it, so rows are space apart and the last row also has
            // space under it.
            outRect.bottom = space;
        } else {
            outRect.left = space;
            outRect.right = space;
            // Only position 0 gets a top gap; every later item relies on the bottom gap of the
            // item above.
            outRect.top = position == 0 ? space : 0;
            outRect.bottom = space;
        }
    }
}
