/*
 * Shows gift rows: each GiftBean's one-letter type picks a fixed title, and the bean's title text
 * fills the description line. Rows reuse recycled views through a ViewHolder kept in the view's
 * tag, and setList replaces the list and refreshes the view.
 */
package com.cyralin.marrysecretary.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cyralin.marrysecretary.model.GiftBean;
import com.cyralin.youga.mitaoxiu.R;

import java.util.List;

/*
*类描述： 礼品适配器
*/
public class GiftAdapter extends BaseAdapter{
    /**
     * Backing list read directly by getCount, getItem and getView; setList replaces it.
     */
    List<GiftBean> gift;
    private Context mContext;

    public GiftAdapter (Context context, List<GiftBean> list) {
        mContext = context;
        gift = list;
    }

    public void setList (List<GiftBean> list) {
        gift = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount () {
        return gift.size();
    }

    @Override
    public Object getItem (int position) {
        return gift.get (position);
    }

    @Override
    public long getItemId (int position) {
        return position;
    }

    @Override
    public View getView (int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from (mContext).inflate (R.layout.item_gift, null);
            holder.tv_gift_title = (TextView) convertView.findViewById (R.id.tv_gift_title);
            holder.tv_gift_descr = (TextView) convertView.findViewById (R.id.tv_gift_descr);
            convertView.setTag (holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Types a, b and c map to three fixed titles. Any other type sets no title, leaving
        // whatever text the recycled row or the layout had.
        switch(gift.get (position).getType()) {
        //到店礼
        case "a":
            holder.tv_gift_title.setText ("到店礼");
            break;
        case "b":
            holder.tv_gift_title.setText ("订单礼");
            break;
        case "c":
            holder.tv_gift_title.setText ("优惠");
            break;
        }
        // The description is set for every row regardless of type, so it never carries over from a
        // recycled view.
        holder.tv_gift_descr.setText (gift.get (position).getTitle());
        return convertView;
    }

    class ViewHolder {
        TextView tv_gift_title;
        TextView tv_gift_descr;
    }
}
