/*
 * Binds each time-slot bean to a row and colours the row from its count and select_count; the
 * constructor and setList both replace a null list with an empty one.
 */
package com.cyralin.marrysecretary.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cyralin.marrysecretary.model.SelectPhotoDatetimDelBean;
import com.cyralin.youga.mitaoxiu.R;

import java.util.ArrayList;

/**
 * 选样时段列表：每行显示时段名称和剩余名额，select_count 为 1 的行显示为选中；
 * 名额为 0 的时段不可点击
 */
public class DialogAdapter extends BaseAdapter {
    private Context mContext;
    private ArrayList<SelectPhotoDatetimDelBean> list;

    public DialogAdapter(Context context, ArrayList<SelectPhotoDatetimDelBean> list) {
        this.mContext = context;
        this.list = list == null ? new ArrayList<SelectPhotoDatetimDelBean>() : list;
    }

    /**
     * 替换数据并刷新
     */
    public void setList(ArrayList<SelectPhotoDatetimDelBean> list) {
        this.list = list == null ? new ArrayList<SelectPhotoDatetimDelBean>() : list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public boolean isEnabled(int position) {
        // A slot with a count of 0 or less is disabled, so a tap cannot pick it.
        return list.get(position).getCount() > 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The holder kept in the tag avoids repeated findViewById calls on recycled rows.
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_selectphoto_time, parent, false);
            holder = new ViewHolder();
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_time_name);
            holder.tv_count = (TextView) convertView.findViewById(R.id.tv_time_count);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        SelectPhotoDatetimDelBean bean = list.get(position);
        holder.tv_name.setText(bean.getDatename() == null ? "" : bean.getDatename());
        // e.g. count 3 shows 剩余3个名额, and count 0 shows 已约满.
        holder.tv_count.setText(bean.getCount() > 0 ? "剩余" + bean.getCount() + "个名额" : "已约满");
        boolean selected = bean.getSelect_count() == 1;
        // Grey text for a full slot wins over selection; otherwise a selected slot gets white text
        // on colorPrimary and any other slot black on white. The background follows selection
        // alone, so a full slot that is selected shows grey text on colorPrimary.
        int color = mContext.getResources().getColor(
                bean.getCount() <= 0 ? R.color.gray : selected ? R.color.white : R.color.black);
        holder.tv_name.setTextColor(color);
        holder.tv_count.setTextColor(color);
        convertView.setBackgroundResource(selected ? R.color.colorPrimary : R.color.white);
        return convertView;
    }

    static class ViewHolder {
        TextView tv_name;
        TextView tv_count;
    }
}
