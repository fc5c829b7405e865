/*
 * Binds a list of order beans to rows and forwards each row's button taps to a CustomOrderOnclick
 * callback as an integer code, the amount and an identifier. Each row holds a nested goods list, a
 * total line and action buttons. getView inflates or recycles a row through ViewHolder and reuses
 * the nested MyGoodsOrderAdpater stored on the bean, creating it on first bind. It then picks
 * which button groups are visible from api_pay_state and the first sub-order's order_state, and
 * attaches the click listeners. setMyorder swaps the list and triggers a redraw, while the
 * callback and type string are fixed at construction and handed to every nested adapter.
 */
package com.cyralin.marrysecretary.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyralin.marrysecretary.listener.CustomOrderOnclick;
import com.cyralin.marrysecretary.model.MyGoodsOrderBean;
import com.cyralin.marrysecretary.view.ListViewForScroll;
import com.cyralin.youga.mitaoxiu.R;

import java.util.List;

public class MyOrderAdpater extends BaseAdapter {

    /**
     * Backing list read by every adapter method and by the click listeners at tap time; getCount
     * calls size() on it directly, so it must not be null.
     */
    List<MyGoodsOrderBean.MyorderBean> myorder;
    private Context mContext;
    CustomOrderOnclick customOrderOnclick;
    /**
     * Passed unchanged to each nested MyGoodsOrderAdpater when that adapter is first created.
     */
    String type="";

    /**
     * Holds only the nested adapter of the row bound most recently; each row's own instance is
     * kept on its bean.
     */
    MyGoodsOrderAdpater myGoodsOrderAdpater;

    public MyOrderAdpater(List<MyGoodsOrderBean.MyorderBean> myorderBeanList, CustomOrderOnclick customOrderOnclick, Context context, String type) {
        this.myorder = myorderBeanList;
        this.mContext = context;
        this.type=type;
        this.customOrderOnclick = customOrderOnclick;
    }

    /**
     * Replaces the list reference and notifies the list view so every visible row rebinds.
     */
    public void setMyorder(List<MyGoodsOrderBean.MyorderBean> myorder) {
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
        // Ids are plain positions, so they shift whenever the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            // Inflated with a null parent, so layout params declared on the XML root are not
            // applied to the row.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.my_goods_adpater, null);

            holder.lv_goods_order = (ListViewForScroll) convertView.findViewById(R.id.lv_goods_order);
            holder.tv_submit_order = (TextView) convertView.findViewById(R.id.tv_submit_order);
            holder.tv_order_details = (TextView) convertView.findViewById(R.id.tv_order_details);
            holder.tv_delete_order = (TextView) convertView.findViewById(R.id.tv_delete_order);
            holder.tv_total_price = (TextView) convertView.findViewById(R.id.tv_total_price);
            holder.tv_order_details1 = (TextView) convertView.findViewById(R.id.tv_order_details1);
            holder.tv_ok_order= (TextView) convertView.findViewById(R.id.tv_ok_order);

            holder.rl_mune= (RelativeLayout) convertView.findViewById(R.id.rl_mune);
            holder.rl_ok_mune= (RelativeLayout) convertView.findViewById(R.id.rl_ok_mune);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Storing the nested adapter on the bean means only the first bind of a bean builds one;
        // when the row scrolls back into view the same adapter is set on the nested list again.
        myGoodsOrderAdpater=myorder.get(position).getMyGoodsOrderAdpater();
        if (myGoodsOrderAdpater==null){
            myGoodsOrderAdpater=new MyGoodsOrderAdpater(type,myorder.get(position).getOrder(),mContext,customOrderOnclick);
            myorder.get(position).setMyGoodsOrderAdpater(myGoodsOrderAdpater);
        }
        // Case "0" shows the main menu with delete and submit and hides the confirm row; case "1"
        // decides by the first sub-order's state; other values set no visibility.
        switch (myorder.get(position).getApi_pay_state()) {
            case "0":
                holder.rl_mune.setVisibility(View.VISIBLE);
                holder.tv_delete_order.setVisibility(View.VISIBLE);
                holder.tv_submit_order.setVisibility(View.VISIBLE);
                holder. rl_ok_mune.setVisibility(View.GONE);

                break;
            case "1":
                // Reads only element 0 of getOrder(), so at least one sub-order is expected. State
                // "30" hides the main menu and shows the confirm row with its button, "20" keeps
                // the main menu but hides delete and submit, and "40" shows the confirm row
                // without its button.
                if (myorder.get(position).getOrder().get(0).getOrder_state().equals("30")) {
                    holder.rl_mune.setVisibility(View.GONE);
                    holder.tv_ok_order.setVisibility(View.VISIBLE);
                    holder. rl_ok_mune.setVisibility(View.VISIBLE);
                }
                if (myorder.get(position).getOrder().get(0).getOrder_state().equals("20")){
                    holder.rl_mune.setVisibility(View.VISIBLE);
                    holder.tv_delete_order.setVisibility(View.GONE);
                    holder.tv_submit_order.setVisibility(View.GONE);
                    holder. rl_ok_mune.setVisibility(View.GONE);
                }
                if (myorder.get(position).getOrder().get(0).getOrder_state().equals("40")){
                    holder.rl_mune.setVisibility(View.GONE);
                    holder.tv_ok_order.setVisibility(View.GONE);
                    holder. rl_ok_mune.setVisibility(View.VISIBLE);
                }
                break;
        }
        // Shows getTotal_price, the same amount the click callbacks
        // pass.
        holder.tv_total_price.setText("合计：￥"+myorder.get(position).getTotal_price());
        holder.lv_goods_order.setAdapter(myGoodsOrderAdpater);
        // Listeners are reattached on every bind so a recycled row reports its current position,
        // and each reads the bean again at tap time.
        holder.tv_submit_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Submit reports code 0 with the bean's pay_sn.
                customOrderOnclick.click(0, myorder.get(position).getTotal_price(),myorder.get(position).getPay_sn());
            }
        });
        holder.tv_order_details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unpaid orders (state "0") report code 1 with pay_sn; any other state reports
                // code 5 with the first sub-order's order_id, the same as tv_order_details1.
                if (myorder.get(position).getApi_pay_state().equals("0"))
                    customOrderOnclick.click(1, myorder.get(position).getTotal_price(), myorder.get(position).getPay_sn());
               else
                    customOrderOnclick.click(5, myorder.get(position).getTotal_price(), myorder.get(position).getOrder().get(0).getOrder_id());
            }
        });
        holder.tv_delete_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Delete reports code 3 with pay_sn.
                customOrderOnclick.click(3, myorder.get(position).getTotal_price(),myorder.get(position).getPay_sn());
            }
        });
        holder.tv_order_details1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customOrderOnclick.click(5, myorder.get(position).getTotal_price(), myorder.get(position).getOrder().get(0).getOrder_id());
            }
        });
        holder.tv_ok_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm reports code 4 with the first sub-order's order_id.
                customOrderOnclick.click(4, myorder.get(position).getTotal_price(), myorder.get(position).getOrder().get(0).getOrder_id());
            }
        });
        return convertView;
    }

    /**
     * Kept on the row's tag so a recycled row skips the findViewById lookups.
     */
    class ViewHolder {
        ListViewForScroll lv_goods_order;
        TextView tv_submit_order;
        TextView tv_order_details;
        TextView tv_delete_order;
        TextView tv_total_price;
        TextView tv_order_details1;
        TextView tv_ok_order;
        RelativeLayout rl_mune,rl_ok_mune;
    }

}
