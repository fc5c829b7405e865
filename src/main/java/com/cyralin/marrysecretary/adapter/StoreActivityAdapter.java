/*
 * Shows store activities as rows, each with an image, a title and content text taken from a
 * StoreBean. The list can be replaced with setList, which redraws the rows; a null list becomes an
 * empty one both there and in the constructor, so the other methods never meet null. Images load
 * through Picasso into the recycled ImageView of each row.
 */
package com.cyralin.marrysecretary.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyralin.marrysecretary.model.StoreBean;
import com.cyralin.youga.mitaoxiu.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * 门店活动列表：图片、标题和说明
 */
public class StoreActivityAdapter extends BaseAdapter {

    private Context mContext;
    private ArrayList<StoreBean> mList;

    public StoreActivityAdapter(Context context, ArrayList<StoreBean> list) {
        mContext = context;
        // Replacing null with an empty list keeps getCount and getItem from throwing.
        mList = list == null ? new ArrayList<StoreBean>() : list;
    }

    /**
     * Swaps the list reference and asks the list view to bind every visible row again.
     */
    public void setList(ArrayList<StoreBean> list) {
        mList = list == null ? new ArrayList<StoreBean>() : list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList.size();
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
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_store_activity, parent, false);
            holder = new ViewHolder();
            holder.iv_img = (ImageView) convertView.findViewById(R.id.iv_store_activity);
            holder.tv_title = (TextView) convertView.findViewById(R.id.tv_store_activity_title);
            holder.tv_content = (TextView) convertView.findViewById(R.id.tv_store_activity_content);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        StoreBean bean = mList.get(position);
        holder.tv_title.setText(bean.getTitle());
        holder.tv_content.setText(bean.getContent());
        // A null or empty image address skips loading.
        if (!TextUtils.isEmpty(bean.getImgsrc())) {
            // Picasso ties the request to this ImageView, so a newer load into a recycled row
            // replaces the request that row had before.
            Picasso.with(mContext).load(bean.getImgsrc()).into(holder.iv_img);
        } else {
            // A recycled row may still have a load in flight for an earlier item; cancelling it
            // keeps that image from landing here after the drawable is cleared.
            Picasso.with(mContext).cancelRequest(holder.iv_img);
            holder.iv_img.setImageDrawable(null);
        }
        return convertView;
    }

    class ViewHolder {
        ImageView iv_img;
        TextView tv_title;
        TextView tv_content;
    }
}
