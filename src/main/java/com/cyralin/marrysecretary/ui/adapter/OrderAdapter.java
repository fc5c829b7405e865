/*
 * Shows orders in a RecyclerView, building on CommonAdapter. It inherits that adapter's paging
 * footer and only creates and fills the item rows. Each item is cast to OrderBean, so the list
 * must hold only OrderBean. A row shows the order image loaded by Picasso, the shop name and the
 * price. A tap reports the row's position to the item click listener.
 */
package com.cyralin.marrysecretary.ui.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyralin.marrysecretary.model.OrderBean;
import com.cyralin.youga.mitaoxiu.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class OrderAdapter extends CommonAdapter {
    public OrderAdapter(ArrayList dataList, Context context) {
        super(dataList, context);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_lv_order, parent, false);
        ViewHolder holder = new ViewHolder(itemView);
        return holder;
    }

    @Override
    protected void onBindItemViewHolder(RecyclerView.ViewHolder recyclerHolder, final int position) {
        final ViewHolder holder = (ViewHolder) recyclerHolder;
        OrderBean order = (OrderBean) mDataList.get(position);
        // With no image URL, any pending Picasso load for this recycled ImageView is cancelled
        // first. Otherwise an earlier row's image could arrive later and replace the default icon.
        if (order.getImgsrc() == null) {
            Picasso.with(mContext).cancelRequest(holder.iv_photo);
            holder.iv_photo.setImageResource(R.drawable.icon_order_default);
        } else {
            // The default icon is shown while loading and also when the load fails.
            Picasso.with(mContext).load(Uri.parse(order.getImgsrc())).placeholder(R.drawable.icon_default).error(R.drawable.icon_default).into(holder.iv_photo);
        }
        holder.tv_storename.setText(order.getShopname());
        // The price is shown after a fixed label and a yen sign, exactly as the bean returns it.
        holder.tv_price.setText("价格:\t¥" + order.getPrice());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is called without a null check, so setOnItemClickListener must run
                // before rows can be tapped.
                mOnItemClickListener.onItemClick(holder.itemView, position);
            }
        });
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_photo)
        ImageView iv_photo;
        @Bind(R.id.tv_price)
        TextView tv_price;

        @Bind(R.id.tv_storename)
        TextView tv_storename;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
