/*
 * Turns a list of recommended goods into rows. Each row shows a store avatar, a product image, the
 * store and goods names, a struck-through market price, the current price and a store-class label.
 * The list given at construction is replaced through setRecommend_goods, which triggers a redraw.
 * getCount, getItem and getView all read that list directly, so it must not be null. getView
 * recycles rows through a ViewHolder kept in the row's tag, refills every view on each bind, and
 * loads both images asynchronously with Picasso.
 */
package com.cyralin.marrysecretary.ui.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyralin.marrysecretary.model.ShopClassBean;
import com.cyralin.youga.mitaoxiu.R;
import com.squareup.picasso.Picasso;

import java.util.List;

public class PhotographicStudioAdpater extends BaseAdapter {


    private Context mContext;
    List<ShopClassBean.RecommendGoodsBean> recommend_goods;
    /**
     * Holds the bean of the row being bound. getView overwrites it first and reads it for the rest
     * of that call.
     */
    ShopClassBean.RecommendGoodsBean recommendGoodsBean;

    public PhotographicStudioAdpater(Context context, List<ShopClassBean.RecommendGoodsBean> lists) {
        mContext = context;
        this.recommend_goods = lists;
    }

    public void setRecommend_goods(List<ShopClassBean.RecommendGoodsBean> recommend_goods) {
        this.recommend_goods = recommend_goods;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return recommend_goods.size();
    }

    @Override
    public Object getItem(int position) {
        return recommend_goods.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        recommendGoodsBean = recommend_goods.get(position);
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.discovry_item, null);
            holder.img_photographic_studio = (ImageView) convertView.findViewById(R.id.img_photographic_studio);
            holder.img_show = (ImageView) convertView.findViewById(R.id.img_show);
            holder.tv_original_price = (TextView) convertView.findViewById(R.id.tv_original_price);
            holder.tv_store_name = (TextView) convertView.findViewById(R.id.tv_store_name);
            holder.tv_now_price= (TextView) convertView.findViewById(R.id.tv_now_price);
            // The view with id img_shop_level is cast to TextView, so the layout must declare it
            // as a TextView or a subclass, or the cast fails when a row is first built.
            holder.tv_shop_level = (TextView) convertView.findViewById(R.id.img_shop_level);
            holder.tv_goods_name = (TextView) convertView.findViewById(R.id.tv_goods_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Picasso loads asynchronously and drops a request still pending for a recycled ImageView
        // when that view gets a new one. resize with centerInside scales an image to fit within
        // the bounds without cropping; for example, a 1000x500 avatar becomes 150x75.
        Picasso.with(mContext).load(Uri.parse(recommendGoodsBean.getStore_avatar())).resize(150, 150).
                centerInside().into(holder.img_photographic_studio);
        Picasso.with(mContext).load(Uri.parse(recommendGoodsBean.getGoods_image())).resize(500, 500).
                centerInside().into(holder.img_show);
        // setFlags replaces the text paint's whole flag set with only the strike-through flag. It
        // runs on every bind, so new and recycled rows alike show the market price crossed out.
        holder.tv_original_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        // Only the market price gets the ￥ prefix; the current price below is shown exactly as the
        // bean's string.
        holder.tv_original_price.setText("￥"+recommendGoodsBean.getGoods_marketprice());
        holder.tv_store_name.setText(recommendGoodsBean.getStore_name());
        holder.tv_now_price.setText(recommendGoodsBean.getGoods_price());
        holder.tv_goods_name.setText(recommendGoodsBean.getGoods_name());
        holder.tv_shop_level.setText(recommendGoodsBean.getStore_sc_name());
        return convertView;
    }

    class ViewHolder {

        ImageView img_photographic_studio;
        TextView tv_store_name;
        TextView tv_original_price;
        ImageView img_show;
        TextView tv_goods_name;
        TextView tv_now_price;
        TextView tv_shop_level;
    }

}
