/*
 * Adapts a list of strings to a ListView, one line of text per entry, using the platform's
 * simple_list_item_1 row. setListString swaps the whole list and redraws.
 */
package com.cyralin.marrysecretary.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * 地图选址页面的输入提示列表, 每行一个提示的名字.
 */
public class KeywordAdpater extends BaseAdapter {
    private Context mContext;
    private List<String> listString;

    public KeywordAdpater(Context mContext, List<String> listString) {
        this.mContext = mContext;
        this.listString = listString;
    }

    /**
     * Keeps the caller's list by reference, so later changes to it appear after the next refresh.
     */
    public void setListString(List<String> listString) {
        this.listString = listString;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the list shows nothing instead of reading from it.
        return listString == null ? 0 : listString.size();
    }

    @Override
    public Object getItem(int i) {
        return listString.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(android.R.layout.simple_list_item_1, viewGroup, false);
        }
        ((TextView) view.findViewById(android.R.id.text1)).setText(listString.get(i));
        return view;
    }
}
