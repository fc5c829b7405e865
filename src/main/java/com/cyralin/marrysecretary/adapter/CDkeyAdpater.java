/*
 * Lists voucher-code orders, one row per order, showing the store, goods, price, quantity, order
 * total and expiry date. Each row's order_state string picks the status label and which action
 * buttons appear: "10" shows the submit and delete buttons, while "20" and "40" show the code
 * button. The four buttons report to the CustomVoucherOnClick passed at construction, with an
 * action number from 1 to 4 and the order id, order sn or amount as each action needs. The list
 * can be swapped with setMyorder, which redraws the rows.
 */
package com.cyralin.marrysecretary.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyralin.marrysecretary.listener.CustomVoucherOnClick;
import com.cyralin.marrysecretary.model.CDkeyBean;
import com.cyralin.marrysecretary.view.CircleImageView;
import com.cyralin.youga.mitaoxiu.R;
import com.squareup.picasso.Picasso;

import java.util.List;

public class CDkeyAdpater extends BaseAdapter {
    private Context mContext;
    private List<CDkeyBean.MyCDkeyorderBean> myorder;
    public CDkeyAdpater(Context context, List<CDkeyBean.MyCDkeyorderBean> lists, CustomVoucherOnClick customCommentOnClick) {
        this.mContext = context;
        myorder = lists;
        customVoucherOnClick = customCommentOnClick;
    }

    public void setMyorder(List<CDkeyBean.MyCDkeyorderBean> myorder) {
        this.myorder = myorder;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return myorder.size();
    }

    @Override
    public Object getItem(int position) {
        return myorder.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
/**
 * Receives every row button action; it is set once, in the constructor.
 */
CustomVoucherOnClick customVoucherOnClick;
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
//        定义ViewHloder
        ViewHolder holder;
//        判断convertView是否为空
        if (convertView == null) {
            holder = new ViewHolder();
//            加载我的订单条目布局
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_cdkey, null);
//            findviewbyid实例化组件
            holder.tv_shop_name = (TextView) convertView.findViewById(R.id.tv_shop_name);
            holder.tv_goods_name = (TextView) convertView.findViewById(R.id.tv_goods_name);
            holder.tv_goods_price = (TextView) convertView.findViewById(R.id.tv_goods_price);
            holder.tv_goods_num = (TextView) convertView.findViewById(R.id.tv_goods_num);
            holder.img_store_img = (CircleImageView) convertView.findViewById(R.id.img_store_img);
            holder.img_goods_image = (ImageView) convertView.findViewById(R.id.img_goods_image);
            holder.tv_total_price = (TextView) convertView.findViewById(R.id.tv_total_price);
            holder.tv_order_details = (TextView) convertView.findViewById(R.id.tv_order_details);
            holder.tv_submit_order = (TextView) convertView.findViewById(R.id.tv_submit_order);
            holder.tv_delete_order = (TextView) convertView.findViewById(R.id.tv_delete_order);
            holder.tv_cdkey = (TextView) convertView.findViewById(R.id.tv_cdkey);
            holder.tv_vr_state = (TextView) convertView.findViewById(R.id.tv_vr_state);
            holder.tv_vr_indate = (TextView) convertView.findViewById(R.id.tv_vr_indate);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // "10" is labelled as awaiting payment, and "20" and "40" both as completed. Any other
        // state matches no case, so the label keeps whatever text the layout or a recycled row
        // had.
        switch (myorder.get(position).getOrder_state()) {
            case "10":
                holder.tv_vr_state.setText("待付款");
                break;
            case "20":
                holder.tv_vr_state.setText("已成交");
                break;
            case "40":
                holder.tv_vr_state.setText("已成交");
                break;
        }
//        设置数据
        Picasso.with(mContext).load(myorder.get(position).getGoods_image()).resize(250,250).centerInside().into(holder.img_goods_image);
        // The goods image fits a 250 by 250 box and the store avatar a 50 by 50 box, both keeping
        // their aspect ratio through centerInside.
        Picasso.with(mContext).load(myorder.get(position).getStore_avatar()).resize(50, 50).centerInside().placeholder(R.drawable.icon_shop_title).into(holder.img_store_img);
        holder.tv_shop_name.setText(myorder.get(position).getStore_name());
        holder.tv_vr_indate.setText("有效期至："+myorder.get(position).getVr_indate());
        holder.tv_goods_name.setText(myorder.get(position).getGoods_name());
        holder.tv_goods_price.setText("￥"+myorder.get(position).getGoods_price());
        holder.tv_goods_num.setText("数量x"+myorder.get(position).getGoods_num());
        holder.tv_total_price.setText("合计：￥"+myorder.get(position).getOrder_amount());

        // Listeners are set on every bind and capture the final position, so a recycled row
        // reports its current order; action 1 (details) sends the order id.
        holder.tv_order_details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customVoucherOnClick.click(1,myorder.get(position).getOrder_id(),null);
            }
        });
        holder.tv_submit_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Action 2 sends the order sn with the order amount; it is the only action that
                // passes a third argument.
                customVoucherOnClick.click(2,myorder.get(position).getOrder_sn(),myorder.get(position).getOrder_amount());
            }
        });
        holder.tv_delete_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Action 3 (delete) sends the order sn, not the order id.
                customVoucherOnClick.click(3,myorder.get(position).getOrder_sn(),null);
            }
        });
        holder.tv_cdkey.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Action 4 (the code button) sends the order id.
                customVoucherOnClick.click(4,myorder.get(position).getOrder_id(),null);
            }
        });




        // Each known state sets all three buttons, because a recycled row keeps the previous row's
        // visibility; a state outside "10", "20" and "40" leaves them as they were.
        switch (myorder.get(position).getOrder_state()) {
            case "10":
                holder.tv_cdkey.setVisibility(View.GONE);
                holder.tv_delete_order.setVisibility(View.VISIBLE);
                holder.tv_submit_order.setVisibility(View.VISIBLE);
                break;
            case "20":
                holder.tv_cdkey.setVisibility(View.VISIBLE);
                holder.tv_delete_order.setVisibility(View.GONE);
                holder.tv_submit_order.setVisibility(View.GONE);
                break;
            case "40":
                holder.tv_cdkey.setVisibility(View.VISIBLE);
                holder.tv_delete_order.setVisibility(View.GONE);
                holder.tv_submit_order.setVisibility(View.GONE);
                break;
        }
        return convertView;
    }

    class ViewHolder {
        ImageView img_goods_image;
        TextView tv_shop_name;
        CircleImageView img_store_img;
        TextView tv_goods_name;
        TextView tv_goods_price;
        TextView tv_goods_num;
        TextView tv_total_price;
        TextView tv_order_details;
        TextView tv_submit_order;
        TextView tv_delete_order;
        TextView tv_cdkey;
        TextView tv_vr_indate;
        TextView tv_vr_state;

    }
}
