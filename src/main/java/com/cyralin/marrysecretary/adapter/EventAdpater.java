/*
 * Feeds a list view with one row per EventBean, turning each bean's type string into a
 * one-character badge, a badge background drawable and a short label. getView inflates
 * item_event_list only when it is given no view to reuse. It caches the two text views in a
 * ViewHolder stored as the row's tag, then fills them from the bean at that position. setList
 * swaps the backing list and calls notifyDataSetChanged, so the list asks again for its count and
 * rows.
 */
package com.cyralin.marrysecretary.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cyralin.marrysecretary.model.EventBean;
import com.cyralin.youga.mitaoxiu.R;

import java.util.List;

/*
*类描述： 活动适配器
*/
public class EventAdpater extends BaseAdapter{
    /**
     * Backing list that getCount, getItem and getView read directly, so it must not be null once
     * the list starts asking for rows.
     */
    List<EventBean> eventList;
    /**
     * Scratch field that every getView call overwrites with the bean at the current position; it
     * holds nothing useful between calls.
     */
    EventBean eventBean;
    private Context mContext;

    public EventAdpater (Context context, List<EventBean> list) {
        mContext = context;
        eventList = list;
    }

    public void setList (List<EventBean> list) {
        eventList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount () {
        return eventList.size();
    }

    @Override
    public Object getItem (int position) {
        return eventList.get (position);
    }

    @Override
    public long getItemId (int position) {
        return position;
    }

    @Override
    public View getView (int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        eventBean = eventList.get (position);
        // A null convertView means no row is being recycled, so the layout is inflated and its two
        // views are looked up once; later calls for a reused row get them back from the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from (mContext).inflate (R.layout.item_event_list, null);
            holder.tv_icon = (TextView) convertView.findViewById (R.id.tv_icon);
            holder.tv_content = (TextView) convertView.findViewById (R.id.tv_content);
            convertView.setTag (holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Types are matched as exact strings. A type outside the ten cases sets nothing, so the
        // row keeps whatever text and background its recycled view or the layout already had.
        switch (eventBean.getType()) {
        case "store_baozh":
            holder.tv_icon.setText ("保");
            holder.tv_icon.setBackgroundResource (R.drawable.btn_shape_bao);
            holder.tv_content.setText ("保障");
            break;

        case "store_shiti":
            holder.tv_icon.setText ("实");
            holder.tv_icon.setBackgroundResource (R.drawable.shape_shi);
            holder.tv_content.setText ("实体验证");
            break;

        case "store_huodaofk":
            holder.tv_icon.setText ("货");
            holder.tv_icon.setBackgroundResource (R.drawable.shape_huo);
            holder.tv_content.setText ("货到付款");
            break;

        case "store_tuihuo":
            holder.tv_icon.setText ("退");
            holder.tv_icon.setBackgroundResource (R.drawable.btn_shape_tui);
            holder.tv_content.setText ("退换承诺");
            break;

        case "store_zhping":
            holder.tv_icon.setText ("正");
            holder.tv_icon.setBackgroundResource (R.drawable.btn_shape_nuo);
            holder.tv_content.setText ("正品保障");
            break;

        case "store_baozhopen":
            holder.tv_icon.setText ("￥");
            holder.tv_icon.setBackgroundResource (R.drawable.shop_baojin);
            holder.tv_content.setText ("保证金");
            break;

        case "store_xiaoxie":
            holder.tv_icon.setText ("消");
            holder.tv_icon.setBackgroundResource (R.drawable.btn_shop_xiao);
            holder.tv_content.setText ("消费者保障");
            break;

        case "store_shiyong":
            holder.tv_icon.setText ("试");
            holder.tv_icon.setBackgroundResource (R.drawable.shape_shiyong);
            holder.tv_content.setText ("试用中心");
            break;

        case "store_qtian":
            holder.tv_icon.setText ("7");
            holder.tv_icon.setBackgroundResource (R.drawable.shape_7);
            holder.tv_content.setText ("七天退换");
            break;

        case "store_erxiaoshi":
            holder.tv_icon.setText ("商");
            holder.tv_icon.setBackgroundResource (R.drawable.shape_2h);
            holder.tv_content.setText ("工商认证");
            break;
        }
        return convertView;
    }

    class ViewHolder {
        TextView tv_icon;
        TextView tv_content;
    }
}
