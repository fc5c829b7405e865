/*
 * Backs a list with one row per string in dishesBeen, each row inflated from item_dishes. The
 * strings decide only how many rows there are; getView puts no item data into the row, and its
 * holder has no fields.
 */
package com.cyralin.marrysecretary.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.cyralin.youga.mitaoxiu.R;

import java.util.ArrayList;

public class DishesAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Backing data whose size is the row count; it must be non-null.
     */
    private ArrayList<String> dishesBeen;

    public DishesAdapter(Context mContext, ArrayList<String> dishesBeen) {
        this.mContext = mContext;
        this.dishesBeen = dishesBeen;
    }

    @Override
    public int getCount() {
        return dishesBeen.size();
    }

    @Override
    public Object getItem(int i) {
        return dishesBeen.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * Replaces the list reference and redraws, which changes only the number of rows.
     */
    public void setData(ArrayList<String> dishesBeen) {
        this.dishesBeen = dishesBeen;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ViewHolder vh;
        if (convertView == null) {
            vh = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_dishes, null);
            // Setting the tag lets recycled views take the else branch without being inflated
            // again.
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        return convertView;
    }

    class ViewHolder {

    }
}
