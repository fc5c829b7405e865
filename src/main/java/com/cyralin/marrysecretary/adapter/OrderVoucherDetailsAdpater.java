/*
 * Lists the redemption codes of an exchange order, one row per Order_Code, with the code text, a
 * usage state and a QR image. getView recycles rows through ViewHolder and chooses the label,
 * color and date from vr_state. It then loads the QR code with Picasso. putData replaces the list
 * and redraws.
 */
package com.cyralin.marrysecretary.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyralin.marrysecretary.model.OrderExchangeDetailBean;
import com.cyralin.youga.mitaoxiu.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 *  兑换单详细信息
 */
public class OrderVoucherDetailsAdpater extends BaseAdapter {
    private ArrayList<OrderExchangeDetailBean.Order_Code> cdks;
    private Context mContext;

    public OrderVoucherDetailsAdpater(Context context, ArrayList<OrderExchangeDetailBean.Order_Code> cdks) {
        this.mContext = context;
        this.cdks = cdks;

    }

    /**
     * Replaces the list reference and notifies the view so every row rebinds.
     */
    public void putData(ArrayList<OrderExchangeDetailBean.Order_Code> cdks) {
        this.cdks = cdks;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no rows are requested.
        return cdks == null ? 0 : cdks.size();
    }

    @Override
    public Object getItem(int i) {
        return cdks.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        OrderExchangeDetailBean.Order_Code cdk = cdks.get(i);
        ViewHolder holder = null;
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.item_cdk_details, null);
            holder.tv_state = (TextView) view.findViewById(R.id.tv_state);
            holder.tv_cdk = (TextView) view.findViewById(R.id.tv_cdk);
            holder.tv_tv_cdk_date = (TextView) view.findViewById(R.id.tv_tv_cdk_date);
            holder.qrcode_img= (ImageView) view.findViewById(R.id.qrcode_img);
            view.setTag(holder);

        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.tv_cdk.setText(cdk.getVr_code());

        // State "0" marks the code unused in order_red and hides the date with INVISIBLE, which
        // keeps its space in the layout. "1" shows the use time and "2" the validity date, both in
        // the t727272 color. Other states set no label or date.
        switch (cdk.getVr_state()) {
            case "0":
                holder.tv_state.setText("未使用");
                holder.tv_state.setTextColor(mContext.getResources().getColor(R.color.order_red));
                holder.tv_tv_cdk_date.setVisibility(View.INVISIBLE);
                break;
            case "1":
                holder.tv_state.setText("已使用");
                holder.tv_state.setTextColor(mContext.getResources().getColor(R.color.t727272));
                holder.tv_tv_cdk_date.setText(cdk.getVr_usetime());
                holder.tv_tv_cdk_date.setVisibility(View.VISIBLE);
                break;
            case "2":
                holder.tv_state.setText("已过期");
                holder.tv_tv_cdk_date.setText(cdk.getVr_indate());
                holder.tv_state.setTextColor(mContext.getResources().getColor(R.color.t727272));
                holder.tv_tv_cdk_date.setVisibility(View.VISIBLE);
                break;
        }
        // The QR image is loaded asynchronously and scaled to fit inside 150 by 150 pixels,
        // keeping its aspect ratio.
        Picasso.with(mContext).load(cdk.getQrcode_img()).resize(150, 150).centerInside().into(holder.qrcode_img);
        return view;
    }


    class ViewHolder {
        TextView tv_state;
        TextView tv_cdk;
        TextView tv_tv_cdk_date;
        ImageView qrcode_img;
    }
}
