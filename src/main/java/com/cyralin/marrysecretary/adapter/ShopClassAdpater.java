/*
 * Fills a grid of shop classes, one inflated item_shop_class_type cell per EcshopBean, with the
 * class name and a logo loaded from the logo string as a URI. Cells are recycled through a
 * ViewHolder kept in the view tag, so each getView call binds both the text and the image again.
 */
package com.cyralin.marrysecretary.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cyralin.marrysecretary.model.EcshopBean;
import com.cyralin.youga.mitaoxiu.R;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

/**
 * One grid cell a shop class: its logo over its name.
 */
public class ShopClassAdpater extends BaseAdapter {

    /**
     * Used only to get a LayoutInflater for new cells.
     */
    private Context mContext;
    /**
     * Held as given, with no copy and no setter; a null list shows an empty grid.
     */
    private List<EcshopBean> list;

    public ShopClassAdpater(Context mContext, List<EcshopBean> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    public int getCount() {
        // With a null list the count is 0, so the grid never asks getItem or getView for any
        // position.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids do not stay the same when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means there is no cell to reuse, so one is inflated and its child
        // views are cached in the tag; otherwise the tag already holds them.
        if (convertView == null) {
            holder = new ViewHolder();
            // Passing the parent with false applies the layout's parameters without adding the
            // cell yet; the grid adds it.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_shop_class_type, parent, false);
            holder.img_pic = (SimpleDraweeView) convertView.findViewById(R.id.img_pic);
            holder.tv_type = (TextView) convertView.findViewById(R.id.tv_type);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        EcshopBean bean = list.get(position);
        holder.tv_type.setText(bean.getSc_name());
        // A class without a logo shows the empty placeholder, not a failed request.
        if (bean.getLogo() != null) {
            holder.img_pic.setImageURI(Uri.parse(bean.getLogo()));
        } else {
            holder.img_pic.setImageURI((Uri) null);
        }
        return convertView;
    }

    class ViewHolder {
        SimpleDraweeView img_pic;
        TextView tv_type;
    }
}
