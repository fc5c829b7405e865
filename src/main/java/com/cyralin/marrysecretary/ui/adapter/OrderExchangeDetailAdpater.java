/*
 * Backs a list of the codes attached to an exchanged order. Each Order_Code becomes one row
 * showing its code and a state label, plus a date when the code is used or expired. The list given
 * at construction can be swapped later through putData, which makes the attached list view redraw.
 * getCount and getView read that same list. Rows are recycled through a ViewHolder kept in the
 * row's tag, so getView resets every state-dependent view on each bind.
 */
package com.cyralin.marrysecretary.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cyralin.marrysecretary.model.OrderExchangeDetailBean;
import com.cyralin.youga.mitaoxiu.R;

import java.util.ArrayList;

//订单兑换兑换码
public class OrderExchangeDetailAdpater extends BaseAdapter {

    private Context mContext;
    private ArrayList<OrderExchangeDetailBean.Order_Code> cdks;

    /**
     * Keeps the caller's list reference as it is. It may be null, in which case getCount reports
     * zero rows.
     */
    public OrderExchangeDetailAdpater(Context context, ArrayList<OrderExchangeDetailBean.Order_Code> cdks) {
        mContext = context;
        this.cdks = cdks;


    }

    /**
     * Replaces the list reference and calls notifyDataSetChanged, so the list view asks again for
     * the count and rebuilds the visible rows from the new data.
     */
    public void putData(ArrayList<OrderExchangeDetailBean.Order_Code> cdks) {
        this.cdks = cdks;
        notifyDataSetChanged();

    }

    @Override
    public int getCount() {
        return cdks == null ? 0 : cdks.size();
    }

    @Override
    public Object getItem(int position) {
        return cdks.get(position);
    }

    /**
     * The position doubles as the id, so ids follow row order rather than staying with a code when
     * the list is replaced.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        OrderExchangeDetailBean.Order_Code order_code = cdks.get(position);
        // Inflating the layout and looking up the three views happens only for a new row. A
        // recycled row gets its holder back from the tag set here.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_order_cdk_detail, null);
            holder.tv_state = (TextView) convertView.findViewById(R.id.tv_state);
            holder.tv_cdk = (TextView) convertView.findViewById(R.id.tv_cdk);
            holder.tv_tv_cdk_date = (TextView) convertView.findViewById(R.id.tv_tv_cdk_date);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.tv_cdk.setText(order_code.getVr_code());
        // Each branch sets the label, its colour and the date's visibility, because a recycled row
        // still shows whatever the previous code left. State "1" shows the use time and state "2"
        // shows getVr_indate. Switching on a String requires a non-null state.
        switch (order_code.getVr_state()) {
            case "0":
                holder.tv_state.setText("未使用");
                holder.tv_state.setTextColor(mContext.getResources().getColor(R.color.order_red));
                // INVISIBLE rather than GONE keeps the space the date takes in the row.
                holder.tv_tv_cdk_date.setVisibility(View.INVISIBLE);
                break;
            case "1":
                holder.tv_state.setText("已使用");
                holder.tv_state.setTextColor(mContext.getResources().getColor(R.color.t727272));
                holder.tv_tv_cdk_date.setText(order_code.getVr_usetime());
                holder.tv_tv_cdk_date.setVisibility(View.VISIBLE);
                break;
            case "2":
                holder.tv_state.setText("已过期");
                holder.tv_tv_cdk_date.setText(order_code.getVr_indate());
                holder.tv_state.setTextColor(mContext.getResources().getColor(R.color.t727272));
                holder.tv_tv_cdk_date.setVisibility(View.VISIBLE);
                break;

        }


        return convertView;
    }

    class ViewHolder {

        TextView tv_state;
        TextView tv_cdk;
        TextView tv_tv_cdk_date;
    }


}
