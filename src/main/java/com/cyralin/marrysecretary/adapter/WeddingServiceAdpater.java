/*
 * Shows wedding service names in a grid and tracks one chosen position, drawn with a red border
 * and the main title colour while the rest use the plain border and grey text. setSelectPosition
 * checks the position against the current count and redraws, setData swaps the list and clears the
 * choice, and getSelectPositionItem reads the chosen service back. Because the choice is an index,
 * it has to be cleared whenever the list is swapped, which setData does.
 */
package com.cyralin.marrysecretary.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cyralin.marrysecretary.model.WeddingServiceBean;
import com.cyralin.youga.mitaoxiu.R;

import java.util.ArrayList;

/**
 * Grid of wedding services with a single choice; a position below 0 means nothing is chosen.
 */
public class WeddingServiceAdpater extends BaseAdapter {

    private Context mContext;
    private ArrayList<WeddingServiceBean.EcshopBean> ecshop;
    /**
     * -1 stands for no choice; any other value stored here was below getCount when it was set.
     */
    private int mSelectPosition = -1;

    public WeddingServiceAdpater(Context context, ArrayList<WeddingServiceBean.EcshopBean> list) {
        mContext = context;
        ecshop = list;
    }

    /**
     * New services clear the choice.
     */
    public void setData(ArrayList<WeddingServiceBean.EcshopBean> list) {
        ecshop = list;
        // The old index could point past the end of the new list or at a different service, so it
        // is dropped.
        mSelectPosition = -1;
        notifyDataSetChanged();
    }

    public int getSelectPosition() {
        return mSelectPosition;
    }

    /**
     * A position outside the list clears the choice.
     */
    public void setSelectPosition(int position) {
        // For example, with 5 services, 2 stays 2 while 5 or -3 become -1; with a null list every
        // position becomes -1.
        mSelectPosition = position >= 0 && position < getCount() ? position : -1;
        notifyDataSetChanged();
    }

    /**
     * The chosen service, null when nothing is chosen.
     */
    public WeddingServiceBean.EcshopBean getSelectPositionItem() {
        // Looks the service up in the current list by the stored index; -1 gives null.
        return mSelectPosition < 0 ? null : ecshop.get(mSelectPosition);
    }

    @Override
    public int getCount() {
        return ecshop == null ? 0 : ecshop.size();
    }

    @Override
    public Object getItem(int position) {
        return ecshop.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_screening, null);
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The text is the getSc_name value of the service at this position.
        holder.tv_name.setText(ecshop.get(position).getSc_name());
        // Both branches set background and colour, so a recycled cell keeps no old look
        if (position == mSelectPosition) {
            holder.tv_name.setBackgroundResource(R.drawable.red_border_shape_sel);
            holder.tv_name.setTextColor(mContext.getResources().getColor(R.color.main_title_background));
        } else {
            holder.tv_name.setBackgroundResource(R.drawable.check_btn_nol);
            holder.tv_name.setTextColor(mContext.getResources().getColor(R.color.t727272));
        }
        return convertView;
    }

    class ViewHolder {
        TextView tv_name;
    }
}
