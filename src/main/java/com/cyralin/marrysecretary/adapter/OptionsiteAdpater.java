/*
 * Binds a list of OptionsiteBean items, or of any subclass, into grid cells that each show a name.
 * The list comes from the constructor or from setList, which redraws, and a null list yields no
 * cells. Each cell gets its background and text colour once when inflated, and only the text is
 * rebound afterwards.
 */
package com.cyralin.marrysecretary.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cyralin.marrysecretary.model.HotelSearchBean;
import com.cyralin.youga.mitaoxiu.R;

import java.util.ArrayList;

/**
 * Grid of hotel types on the banquet main page; a tap opens the hotels of that type.
 */
public class OptionsiteAdpater extends BaseAdapter {

    private Context mContext;
    /**
     * The wildcard type lets callers pass a list of any OptionsiteBean subclass. Items are only
     * read, never added.
     */
    private ArrayList<? extends HotelSearchBean.OptionsiteBean> mList;

    public OptionsiteAdpater(Context context, ArrayList<? extends HotelSearchBean.OptionsiteBean> list) {
        mContext = context;
        mList = list;
    }

    public void setList(ArrayList<? extends HotelSearchBean.OptionsiteBean> list) {
        mList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Zero cells for a null list, which also keeps getView from indexing null.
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
            // Inflated with a null root, so the grid applies its own layout parameters to the
            // cell.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_screening, null);
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            // Set only at inflation, since every cell shares the same style. A recycled cell keeps
            // it.
            holder.tv_name.setBackgroundResource(R.drawable.check_btn_nol);
            holder.tv_name.setTextColor(mContext.getResources().getColor(R.color.t727272));
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Each bind changes only the text, taken from the bean's name.
        holder.tv_name.setText(mList.get(position).getName());
        return convertView;
    }

    class ViewHolder {
        TextView tv_name;
    }
}
