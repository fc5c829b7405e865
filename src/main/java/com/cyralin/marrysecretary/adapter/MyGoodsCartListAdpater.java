/*
 * Lists the goods of one cart or order in an AdapterView, with image, name, price and quantity per
 * row. The list comes from the constructor or from setCartlistBeen, and getView reads the item at
 * its position each time it binds a row. The order adapter below creates one of these per order
 * and nests it inside that order's row.
 */
package com.cyralin.marrysecretary.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyralin.marrysecretary.model.MyGoodsOrderBean;
import com.cyralin.youga.mitaoxiu.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class MyGoodsCartListAdpater extends BaseAdapter {

    /**
     * The constructor replaces this empty list with its argument, so getCount relies on callers
     * passing a non-null list.
     */
    List<MyGoodsOrderBean.MyorderBean.OrderBean.CartlistBean> cartlistBeen = new ArrayList<>();
    private Context mContext;

    public MyGoodsCartListAdpater(List<MyGoodsOrderBean.MyorderBean.OrderBean.CartlistBean> groups,
                                  Context context) {
        cartlistBeen = groups;
        mContext = context;

    }

    public void setCartlistBeen(List<MyGoodsOrderBean.MyorderBean.OrderBean.CartlistBean> groups) {
        cartlistBeen = groups;
        notifyDataSetChanged();

    }

    @Override
    public int getCount() {
        return cartlistBeen.size();
    }

    @Override
    public Object getItem(int position) {
        return cartlistBeen.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    class ViewHolder {
        ImageView goods_image;
        TextView tv_goods_name;
        TextView tv_price;
        TextView tv_buy_num;

    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // The holder is created together with the row and kept as its tag, so the view lookups
        // happen only on first inflation.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_goods_cart_list, null);

            holder.goods_image = (ImageView) convertView
                    .findViewById(R.id.goods_image);

            holder.tv_goods_name = (TextView) convertView
                    .findViewById(R.id.tv_goods_name);

            holder.tv_price = (TextView) convertView
                    .findViewById(R.id.tv_price);

            holder.tv_buy_num = (TextView) convertView.findViewById(R.id.tv_buy_num);

            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Picasso scales the image to 150 by 150 and center-crops it, and a failed load shows the
        // default shop icon.
        Picasso.with(mContext).load(cartlistBeen.get(position).getGoods_image())
                .resize(150, 150)
                .centerCrop()
                .error(R.drawable.icon_default_shop).into(holder.goods_image);

        holder.tv_goods_name.setText(cartlistBeen.get(position).getGoods_name());

        // Price and quantity get fixed prefixes: a price of 25 shows as "￥25" and a quantity of 2
        // as "x2".
        holder.tv_price.setText("￥" + cartlistBeen.get(position).getGoods_price());

        holder.tv_buy_num.setText("x" + cartlistBeen.get(position).getGoods_num());


        return convertView;
    }
}
