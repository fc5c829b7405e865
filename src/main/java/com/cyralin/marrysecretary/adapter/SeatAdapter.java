/*
 * Renders one table row per entry in a string list. Each row is labelled by its position with a
 * table number, a fixed guest count of zero and a table name. Only the size of the list is used,
 * because the strings themselves are never read, and getItem returns the position rather than the
 * entry.
 */
package com.cyralin.marrysecretary.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cyralin.youga.mitaoxiu.R;

import java.util.ArrayList;

public class SeatAdapter extends BaseAdapter {
    private Context mContext;
    private ArrayList<String> seats;

    public SeatAdapter(Context context, ArrayList<String> seats) {
        this.mContext = context;
        this.seats = seats;
    }

    @Override
    public int getCount() {
        return seats != null ? seats.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Replaces the list and redraws. Passing null shows no rows, because getCount checks for null.
     */
    public void setList(ArrayList<String> seats) {
        this.seats = seats;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder = null;
        if (view == null) {
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.item_seat, null);
            viewHolder.tv_seatNum = view.findViewById(R.id.tv_seatNum);
            viewHolder.tv_peopleNum = view.findViewById(R.id.tv_peopleNum);
            viewHolder.tv_seatName = view.findViewById(R.id.tv_seatName);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // Numbering follows the zero-based position, so the first row reads "0号桌" and "客桌0".
        viewHolder.tv_seatNum.setText(i + "号桌");
        viewHolder.tv_peopleNum.setText("0人");
        viewHolder.tv_seatName.setText("客桌" + i);

        return view;
    }

    public class ViewHolder {
        TextView tv_seatNum, tv_peopleNum, tv_seatName;
    }
}
