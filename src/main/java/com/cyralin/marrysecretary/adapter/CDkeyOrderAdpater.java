/*
 * Feeds a list with one row per CDkey order. The list passed to the constructor, or later to
 * setCityList, is read by position in getView, which fills in the shop, goods, order number and
 * validity text, loads two images with Picasso, and turns the order's vr_state code into a status
 * label. Rows are recycled through a ViewHolder stored as the view's tag, so the findViewById
 * lookups run only when a row is first inflated.
 */
package com.cyralin.marrysecretary.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyralin.marrysecretary.model.CDkeyBean1;
import com.cyralin.marrysecretary.view.CircleImageView;
import com.cyralin.youga.mitaoxiu.R;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * cdkey订单Adapter
 */

public class CDkeyOrderAdpater extends BaseAdapter {
    private Context mContext;
    /**
     * Backing data, read directly by getCount, getItem and getView, so it must be non-null before
     * the list is drawn.
     */
    private List<CDkeyBean1.MyorderBean> myorder;

    public CDkeyOrderAdpater(Context mContext, List<CDkeyBean1.MyorderBean> myorder) {
        this.mContext = mContext;
        this.myorder = myorder;
    }

    /**
     * Replaces the list reference, without copying it, and asks the list to redraw every row from
     * the new data.
     */
    public void setCityList(List<CDkeyBean1.MyorderBean> myorder) {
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

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder vh;

        if (convertView == null) {
            vh = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_cdkey_order, null);
            vh.tv_ok_buy = (TextView) convertView.findViewById(R.id.tv_ok_buy);
            vh.tv_shop_name = (TextView) convertView.findViewById(R.id.tv_shop_name);
            vh.tv_goods_name = (TextView) convertView.findViewById(R.id.tv_goods_name);
            vh.tv_order_number = (TextView) convertView.findViewById(R.id.tv_order_number);
            vh.tv_vr_state = (TextView) convertView.findViewById(R.id.tv_vr_state);
            vh.img_goods_image = ((ImageView) convertView.findViewById(R.id.img_goods_image));
            vh.img_store_img = ((CircleImageView) convertView.findViewById(R.id.img_store_img));
            // The holder stored as the tag is how a recycled row gets its child views back in the
            // else branch.
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        // The goods image is scaled to fit inside 150x150 px; centerInside keeps its aspect ratio
        // instead of cropping it.
        Picasso.with(mContext).load(myorder.get(position).getGoods_image()).resize(150, 150).centerInside().into(vh.img_goods_image);

        // Shows the order's validity end prefixed with "valid until:".
        vh.tv_ok_buy.setText("有效期至："+myorder.get(position).getVr_indate());
        vh.tv_shop_name.setText(myorder.get(position).getStore_name());
        vh.tv_goods_name.setText(myorder.get(position).getGoods_name());
        vh.img_store_img = ((CircleImageView) convertView.findViewById(R.id.img_store_img));
        // Shows the order number prefixed with "order number:".
        vh.tv_order_number.setText("订单编号：" + myorder.get(position).getOrder_sn());
        // The store avatar shows the shop drawable as a placeholder until the 50x50 px load
        // finishes.
        Picasso.with(mContext).load(myorder.get(position).getStore_avatar()).resize(50, 50).placeholder(R.drawable.icon_shop_title).into(vh.img_store_img);

        // "0", "1" and "2" map to unused, used and expired. Any other code leaves the label
        // unchanged, which on a recycled row is the previous order's status. A String switch
        // throws NullPointerException on a null state.
        switch (myorder.get(position).getVr_state()) {
            case "0":
                vh.tv_vr_state.setText("未使用");

                break;
            case "1":
                vh.tv_vr_state.setText("已使用");
                break;
            case "2":
                vh.tv_vr_state.setText("已过期");

                break;
        }
        return convertView;
    }

    /**
     * Caches the row's child views so they are looked up once per inflated row.
     */
    class ViewHolder {

        TextView tv_vr_state;
        CircleImageView img_store_img;
        TextView tv_shop_name;
        TextView tv_goods_name;
        TextView tv_order_number;
        ImageView img_goods_image;
        TextView tv_ok_buy;
    }
}
