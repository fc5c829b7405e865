/*
 * Stand-in for com.zhy.view.flowlayout.TagAdapter of hongyangAndroid's FlowLayout library, which
 * no Maven repository serves. A small working replacement: the tags' data, the view for each tag,
 * and the positions to show as selected when the tags are (re)built.
 */
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class TagAdapter<T> {

    private final List<T> mTagDatas;
    private final Set<Integer> mCheckedPosList = new HashSet<Integer>();
    private TagFlowLayout mLayout;

    public TagAdapter(List<T> datas) {
        mTagDatas = datas == null ? new ArrayList<T>() : datas;
    }

    /** The view for one tag; the layout wraps it in a checkable frame. */
    public abstract View getView(FlowLayout parent, int position, T t);

    public int getCount() {
        return mTagDatas.size();
    }

    public T getItem(int position) {
        return mTagDatas.get(position);
    }

    /**
     * Shows these positions as selected, replacing the earlier preselection, and rebuilds the tags.
     * Like the library, this does not call the layout's select listener.
     */
    public void setSelectedList(int... poses) {
        mCheckedPosList.clear();
        if (poses != null) {
            for (int pos : poses) {
                mCheckedPosList.add(pos);
            }
        }
        notifyDataChanged();
    }

    /** Rebuilds the tags of the layout showing this adapter. */
    public void notifyDataChanged() {
        if (mLayout != null) {
            mLayout.onChanged();
        }
    }

    Set<Integer> getPreCheckedList() {
        return mCheckedPosList;
    }

    void attach(TagFlowLayout layout) {
        mLayout = layout;
    }
}
