/*
 * Adapter that lists banquet menus, one row per CookbookBean with its name and a price per table;
 * the list is kept by reference, and setList swaps it and redraws.
 */
package com.cyralin.marrysecretary.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cyralin.marrysecretary.model.CookbookBean;
import com.cyralin.youga.mitaoxiu.R;

import java.util.List;

/**
 * List of a hotel's banquet menus: name and price per table.
 */
public class DishesAdpater extends BaseAdapter {

    private Context mContext;
    private List<CookbookBean> mList;

    public DishesAdpater(Context context, List<CookbookBean> list) {
        mContext = context;
        mList = list;
    }

    public void setList(List<CookbookBean> list) {
        mList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list shows no rows; getItem and getView use the list directly, so they are called
        // only for positions below getCount.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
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
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_cookbook, null);
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tv_price = (TextView) convertView.findViewById(R.id.tv_price);
            convertView.setTag(holder);
        } else {
            // A recycled row reuses the holder stored in its tag.
            holder = (ViewHolder) convertView.getTag();
        }
        CookbookBean cookbook = mList.get(position);
        holder.tv_name.setText(cookbook.getName());
        // e.g. price 1888 shows as ￥1888元/桌; the price is inserted as it is, with no number
        // formatting.
        holder.tv_price.setText("￥" + cookbook.getPrice() + "元/桌");
        return convertView;
    }

    class ViewHolder {
        TextView tv_name;
        TextView tv_price;
    }
}
