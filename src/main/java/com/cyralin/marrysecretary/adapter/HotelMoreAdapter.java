/*
 * Binds recommended hotels into grid cells, each with a Fresco cover image and a name. The hotel
 * list is passed at construction and can be swapped with setHotels, which redraws. A null list
 * gives an empty grid. Cells are recycled through a ViewHolder stored in the view tag, and every
 * field is rebound on each call.
 */
package com.cyralin.marrysecretary.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cyralin.marrysecretary.model.RecommendHotelBean;
import com.facebook.drawee.view.SimpleDraweeView;
import com.cyralin.youga.mitaoxiu.R;

import java.util.ArrayList;

/**
 * Grid of recommended hotels (cover and name) under the booking form.
 */
public class HotelMoreAdapter extends BaseAdapter {

    /**
     * May be null. getCount reports zero cells then, so getItem and getView are not reached.
     */
    private ArrayList<RecommendHotelBean.HotelRes> mHotels;
    private Context mContext;

    public HotelMoreAdapter(ArrayList<RecommendHotelBean.HotelRes> hotels, Context context) {
        mHotels = hotels;
        mContext = context;
    }

    /**
     * Keeps the new reference without copying and redraws the grid.
     */
    public void setHotels(ArrayList<RecommendHotelBean.HotelRes> hotels) {
        mHotels = hotels;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Returns 0 for a null list, which keeps getView from indexing it.
        return mHotels == null ? 0 : mHotels.size();
    }

    @Override
    public Object getItem(int position) {
        return mHotels.get(position);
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
            // Inflated with a null root, so the layout's root parameters are ignored and the grid
            // supplies its own.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_hotel_more, null);
            holder.img_icon = (SimpleDraweeView) convertView.findViewById(R.id.img_icon);
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        RecommendHotelBean.HotelRes hotel = mHotels.get(position);
        // Set on every bind, so a recycled cell never keeps another hotel's cover
        if (TextUtils.isEmpty(hotel.getCoverimage())) {
            // The cast selects the Uri overload. A null Uri clears the previous hotel's image.
            holder.img_icon.setImageURI((Uri) null);
        } else {
            // A non-empty cover string is parsed into a Uri and loaded by Fresco.
            holder.img_icon.setImageURI(Uri.parse(hotel.getCoverimage()));
        }
        holder.tv_name.setText(hotel.getName());
        return convertView;
    }

    class ViewHolder {
        SimpleDraweeView img_icon;
        TextView tv_name;
    }
}
