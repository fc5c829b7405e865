/*
 * Binds a list of appointment records to ListView rows, one inflated item layout per record. The
 * list comes in at construction and can be swapped later through setAppointmentlist, which asks
 * the list to redraw. Each getView call reuses a recycled row through the ViewHolder kept in its
 * tag when one is passed in. It loads the goods picture and store avatar with Picasso, then fills
 * the text fields, picking fallback text and a text color from the record's own values.
 */
package com.cyralin.marrysecretary.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyralin.marrysecretary.model.AppointmentBean;
import com.cyralin.marrysecretary.view.CircleImageView;
import com.cyralin.youga.mitaoxiu.R;
import com.squareup.picasso.Picasso;

import java.util.List;

public class AppointmentAdpater extends BaseAdapter {
    private Context mContext;
    List<AppointmentBean.AppointmentlistBean> appointmentlist;
    public AppointmentAdpater(Context context, List<AppointmentBean.AppointmentlistBean> lists) {
        this.mContext = context;
        appointmentlist = lists;
    }

    /**
     * Swaps the list reference and calls notifyDataSetChanged, so the ListView asks getCount again
     * and rebinds the rows it shows.
     */
    public void setAppointmentlist(List<AppointmentBean.AppointmentlistBean> appointmentlist) {
        this.appointmentlist = appointmentlist;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return appointmentlist.size();
    }

    @Override
    public Object getItem(int position) {
        return appointmentlist.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is just the position, so an id refers to a different record once the list
        // changes.
        return position;
    }
    /**
     * Holds the record of the row most recently bound; getView overwrites it on every call, so its
     * value is only meaningful within that call.
     */
    AppointmentBean.AppointmentlistBean appointmentlistBean;
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
//        定义ViewHloder
        ViewHolder holder;
        appointmentlistBean = appointmentlist.get(position);
//        判断convertView是否为空
        if (convertView == null) {
            holder = new ViewHolder();
//            加载预约条目布局
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_appointment, null);
//            findviewbyid实例化组件
            holder.img_goods = (ImageView) convertView.findViewById(R.id.img_goods);
            holder.tv_shop_name = (TextView) convertView.findViewById(R.id.tv_shop_name);
            holder.img_store_img = (CircleImageView) convertView.findViewById(R.id.img_store_img);
            holder.tv_goods_name = (TextView) convertView.findViewById(R.id.tv_goods_name);
            holder.tv_appointment_time = (TextView) convertView.findViewById(R.id.tv_appointment_time);
            holder.tv_appointment_isfeed = (TextView) convertView.findViewById(R.id.tv_appointment_isfeed);
//            当条目中的控件过多时，通过设置Tag保存优化listview;

            convertView.setTag(holder);
        } else {
            // A recycled row already carries the holder set when it was first inflated; every
            // field below is rebound because the row still shows its previous record.
            holder = (ViewHolder) convertView.getTag();
        }
//        设置数据
        Picasso.with(mContext).load(appointmentlist.get(position).getGoods_image()).resize(250,250).centerInside().into(holder.img_goods);
        // Both images are scaled into a 250 by 250 box with centerInside, keeping their aspect
        // ratio; only the store avatar shows a placeholder while it loads.
        Picasso.with(mContext).load(appointmentlist.get(position).getStore_avatar()).resize(250,250).placeholder(R.drawable.icon_shop_title).centerInside().into(holder.img_store_img);
        holder.tv_shop_name.setText(appointmentlistBean.getStore_name());
        holder.tv_goods_name.setText(appointmentlistBean.getGoods_name());
        // An empty appointment time shows a fixed "not yet arranged" text instead of leaving the
        // field blank.
        if (appointmentlistBean.getAppointment_time().isEmpty()){
            holder.tv_appointment_time.setText("暂未安排");
        }else {
            holder.tv_appointment_time.setText(appointmentlistBean.getAppointment_time());
        }
        holder.tv_appointment_isfeed.setText(appointmentlistBean.getAppointment_isfeed());
        // Only the exact value meaning the store has not followed up gets color f4666d, and any
        // other value gets t7e7e7e; both branches set a color because a recycled row keeps the
        // color it had.
        if (appointmentlistBean.getAppointment_isfeed().equals("商家未回访")){
            holder.tv_appointment_isfeed.setTextColor(mContext.getResources().getColor(R.color.f4666d));
        }else{
            holder.tv_appointment_isfeed.setTextColor(mContext.getResources().getColor(R.color.t7e7e7e));
        }
        return convertView;
    }

    class ViewHolder {
        ImageView img_goods;
        TextView tv_shop_name;
        CircleImageView img_store_img;
        TextView tv_goods_name;
        TextView tv_appointment_time;
        TextView tv_appointment_isfeed;

    }
}
