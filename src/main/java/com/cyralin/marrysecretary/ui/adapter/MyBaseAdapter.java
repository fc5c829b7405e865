/*
 * A RecyclerView adapter base that keeps its own list of T and leaves view holders to subclasses.
 * refresh replaces the contents, addMore appends them, and a null argument to either changes
 * nothing and sends no notification.
 */
package com.cyralin.marrysecretary.ui.adapter;

import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class MyBaseAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The constructor and refresh copy the elements into this list, so the caller's list is never
     * held or changed.
     */
    public List<T> mTList = new ArrayList<>();

    public MyBaseAdapter() {

    }

    public MyBaseAdapter(List<T> tList) {
        if (tList != null) {
            mTList.clear();
            mTList.addAll(tList);
        }
    }


    @Override
    public int getItemCount() {
        return mTList.size();
    }

    public void addMore(List<T> tList) {
        if (tList != null) {
            mTList.addAll(tList);
            notifyDataSetChanged();
        }
    }

    public void refresh(List<T> tList) {
        if (tList != null) {
            mTList.clear();
            mTList.addAll(tList);
            notifyDataSetChanged();
        }
    }


}
