package com.cyralin.marrysecretary.view.swipe;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A row that SwipeTouchHelper can slide sideways. Only getSwipeView() moves; the views it uncovers
 * (for example a delete button) lie under it at the start or end side of the row.
 */
public abstract class SwipeViewHolder extends RecyclerView.ViewHolder {

    /**
     * Only getSwipeView() is translated, not itemView. The sizes are read on every move and
     * release, so they may follow the current layout.
     */
    public SwipeViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * The view that slides; it covers the hidden views while the row is closed.
     */
    @NonNull
    public abstract View getSwipeView();

    /**
     * How far the row opens towards the start, uncovering the view at its end side, in pixels;
     * 0 when there is none.
     */
    public abstract float getEndHiddenViewSize();

    /**
     * How far the row opens towards the end, uncovering the view at its start side, in pixels;
     * 0 when there is none.
     */
    public abstract float getStartHiddenViewSize();
}
