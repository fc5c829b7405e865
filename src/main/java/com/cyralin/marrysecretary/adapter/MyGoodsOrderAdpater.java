/*
 * Lists orders in an AdapterView, one row per order, with store name, store avatar, a status label
 * and a nested list of that order's goods. getView maps the order_state code to a label and fills
 * the nested list view with a MyGoodsCartListAdpater. That nested adapter is built once per order
 * and stored on the order bean itself. Later binds of the same order, in any recycled row, reuse
 * it instead of building a new one.
 */
package com.cyralin.marrysecretary.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cyralin.marrysecretary.listener.CustomOrderOnclick;
import com.cyralin.marrysecretary.model.MyGoodsOrderBean;
import com.cyralin.marrysecretary.view.CircleImageView;
import com.cyralin.marrysecretary.view.ListViewForScroll;
import com.cyralin.youga.mitaoxiu.R;
import com.squareup.picasso.Picasso;

import java.util.List;

public class MyGoodsOrderAdpater extends BaseAdapter {


    /**
     * Taken from the constructor as given, and getCount and getView read it without a null check.
     */
    List<MyGoodsOrderBean.MyorderBean.OrderBean> orderBeanList;
    private Context mContext;
    CustomOrderOnclick customOrderOnclick;
    /**
     * Holds the nested adapter of the row bound most recently, and each getView overwrites it
     * before using it.
     */
    MyGoodsCartListAdpater myGoodsCartListAdpater;
    String type;

    public MyGoodsOrderAdpater(String type, List<MyGoodsOrderBean.MyorderBean.OrderBean> groups,
                               Context context, CustomOrderOnclick customOrderOnclick) {
        orderBeanList = groups;
        mContext = context;
        this.customOrderOnclick = customOrderOnclick;
        this.type = type;

    }

    @Override
    public int getCount() {
        return orderBeanList.size();
    }

    @Override
    public Object getItem(int position) {
        return orderBeanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    class ViewHolder {
        TextView tv_store_name;
        TextView tv_order_state;
        CircleImageView img_store_img;
        ListViewForScroll lv_goods_order;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row gets a holder filled by findViewById and stored as the row's tag, and a
        // recycled row reuses that holder.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_my_goods_adpater, null);

            holder.tv_store_name = (TextView) convertView
                    .findViewById(R.id.tv_store_name);

            holder.tv_order_state = (TextView) convertView
                    .findViewById(R.id.tv_order_state);

            holder.img_store_img = (CircleImageView) convertView
                    .findViewById(R.id.img_store_img);

            holder.lv_goods_order = (ListViewForScroll) convertView.findViewById(R.id.lv_goods_order);

            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Codes "10", "20", "30" and "40" map to four fixed labels in that order, so "30" picks
        // the third. Any other code matches no case and leaves the label text unchanged.
        switch (orderBeanList.get(position).getOrder_state()){
            case "10":
                holder.tv_order_state.setText("待付款");
                break;
            case "20":
                holder.tv_order_state.setText("待发货");
                break;
            case "30":
                holder.tv_order_state.setText("待收货");
                break;
            case "40":
                holder.tv_order_state.setText("已完成");
                break;
        }

        // The adapter is looked up on the order bean first, so each order's goods list is wrapped
        // only once. From then on the bean holds the nested adapter for as long as the order
        // object lives.
        myGoodsCartListAdpater= orderBeanList.get(position).getMyGoodsCartListAdpater();
        if(myGoodsCartListAdpater==null){
            myGoodsCartListAdpater=new MyGoodsCartListAdpater(orderBeanList.get(position).getCartlist(),mContext);
            orderBeanList.get(position).setMyGoodsCartListAdpater(myGoodsCartListAdpater);
        }

        Picasso.with(mContext).load(orderBeanList.get(position).getStore_avatar())
                .placeholder(R.drawable.icon_shop_title).into(holder.img_store_img);

        holder.tv_store_name.setText(orderBeanList.get(position).getStore_name());

        // Set on every bind, because a recycled row may still be showing another order's goods.
        holder.lv_goods_order.setAdapter(myGoodsCartListAdpater);

        return convertView;
    }



}
