/*
 * Binds a hotel's wedding cases into list rows, each with a Fresco cover image and a title. The
 * list can be given at construction or replaced with setDatas, which redraws. A null list shows no
 * rows. Rows are recycled through a ViewHolder kept in the view tag.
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

import com.cyralin.marrysecretary.model.HotelDetails;
import com.facebook.drawee.view.SimpleDraweeView;
import com.cyralin.youga.mitaoxiu.R;

import java.util.ArrayList;

/**
 * List of a hotel's wedding cases: cover and title.
 */
public class HotelCaseAdapater extends BaseAdapter {

    private Context mContext;
    /**
     * May be null. getCount turns null into zero rows, and the other methods index it only after
     * that.
     */
    private ArrayList<HotelDetails.JhxmsCase> mDatas;

    public HotelCaseAdapater(Context context, ArrayList<HotelDetails.JhxmsCase> datas) {
        mContext = context;
        mDatas = datas;
    }

    /**
     * Stores the reference as given, without copying, then redraws.
     */
    public void setDatas(ArrayList<HotelDetails.JhxmsCase> datas) {
        mDatas = datas;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Returns 0 for a null list, so getView is never asked for a row in that case.
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return mDatas.get(position);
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
            // Inflated with a null root, so the layout's root layout parameters are dropped and
            // the list applies its defaults.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_hotel_case, null);
            holder.img_cover = (SimpleDraweeView) convertView.findViewById(R.id.img_cover);
            holder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        HotelDetails.JhxmsCase jhxmsCase = mDatas.get(position);
        // Set on every bind, so a recycled row never keeps another case's cover
        if (TextUtils.isEmpty(jhxmsCase.getCoverimage())) {
            // The cast selects the Uri overload. Passing null clears whatever image the recycled
            // view was showing.
            holder.img_cover.setImageURI((Uri) null);
        } else {
            holder.img_cover.setImageURI(Uri.parse(jhxmsCase.getCoverimage()));
        }
        holder.tv_title.setText(jhxmsCase.getTitle());
        return convertView;
    }

    class ViewHolder {
        SimpleDraweeView img_cover;
        TextView tv_title;
    }
}
