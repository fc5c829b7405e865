/*
 * Base RecyclerView adapter that owns the items in mTList: refresh replaces the contents, loadMore
 * appends, and both redraw every item; subclasses bind rows from mTList.
 */
package com.cyralin.marrysecretary.adapter;

import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView适配器基类：子类从mTList取数据，下拉刷新用refresh，加载更多用loadMore
 */
public abstract class CommonAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected List<T> mTList = new ArrayList<>();

    /**
     * 换成新的一页数据
     */
    public void refresh(List<T> list) {
        // Clears in place, so the list returned by getDataList stays the same object; a null
        // argument throws on addAll.
        mTList.clear();
        mTList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * 接在已有数据后面
     */
    public void loadMore(List<T> list) {
        mTList.addAll(list);
        notifyDataSetChanged();
    }

    public List<T> getDataList() {
        return mTList;
    }

    public Object getItem(int position) {
        return mTList.get(position);
    }

    @Override
    public int getItemCount() {
        return mTList.size();
    }
}
