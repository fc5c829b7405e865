/*
 * Shows goods rows built from the GoodsBean at each position: an image loaded through Fresco's
 * SimpleDraweeView, a price, a name, a struck-through market price and a collect count. Rows are
 * inflated from item_set_meal only when no view is passed in for reuse, and the five views are
 * cached in a ViewHolder on the tag. setList swaps the list and triggers a refresh.
 */
package com.cyralin.marrysecretary.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyralin.marrysecretary.model.GoodsBean;
import com.cyralin.youga.mitaoxiu.R;

import java.util.List;

/*
*类描述： 商品适配器
*/
public class GoodsAdpater extends BaseAdapter{
    List<GoodsBean> goodsListBeen;
    /**
     * Overwritten with the current position's bean at the start of each getView call; it holds no
     * state between calls.
     */
    GoodsBean goodsBean;
    private Context mContext;

    public GoodsAdpater (Context context, List<GoodsBean> list) {
        mContext = context;
        goodsListBeen = list;
    }

    public void setList (List<GoodsBean> list) {
        goodsListBeen = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount () {
        return goodsListBeen.size();
    }

    @Override
    public Object getItem (int position) {
        return goodsListBeen.get (position);
    }

    @Override
    public long getItemId (int position) {
        return position;
    }

    @Override
    public View getView (int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        goodsBean = goodsListBeen.get (position);
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from (mContext).inflate (R.layout.item_set_meal, null);
            holder.img_show = (SimpleDraweeView) convertView.findViewById (R.id.img_icon);
            holder.tv_goods_price = (TextView) convertView.findViewById (R.id.tv_goods_price);
            holder.tv_goods_name = (TextView) convertView.findViewById (R.id.tv_goods_name);
            holder.tv_marketprice = (TextView) convertView.findViewById (R.id.tv_marketprice);
            holder.tv_goods_collect = (TextView) convertView.findViewById (R.id.tv_goods_collect);
            convertView.setTag (holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Every field is set on every call, so nothing from a recycled row carries over. The image
        // URI is handed to the drawee, which does the loading.
        holder.img_show.setImageURI (Uri.parse (goodsBean.getGoods_image()));
        holder.tv_goods_price.setText (goodsBean.getGoods_price());
        holder.tv_goods_name.setText (goodsBean.getGoods_name());
        // The market price gets a ￥ prefix (a value of 199 shows as ￥199), while the sale price
        // above is shown exactly as returned.
        holder.tv_marketprice.setText ("￥"+goodsBean.getGoods_marketprice());
        // The strike-through is applied on every bind, so new and recycled rows alike show the
        // market price crossed out.
        holder.tv_marketprice.getPaint().setFlags (Paint.STRIKE_THRU_TEXT_FLAG);
        holder.tv_goods_collect.setText (goodsBean.getGoods_collect());
        return convertView;
    }

    class ViewHolder {
        TextView tv_goods_price;
        TextView tv_goods_name;
        SimpleDraweeView img_show;
        TextView tv_marketprice;
        TextView tv_goods_collect;
    }
}
