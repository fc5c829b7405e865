/*
 * Lists the goods of a package, one row per Packagegoods, showing name, size and three numeric
 * fields. getView recycles rows through ViewHolder and writes every field on each bind. Empty
 * values are blanked, and so is a literal "0" in the numeric fields. setList swaps in a new list
 * and redraws.
 */
package com.cyralin.marrysecretary.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cyralin.marrysecretary.model.MyOrderBean.Packagegoods;
import com.cyralin.youga.mitaoxiu.R;

import java.util.ArrayList;

public class OrderDressAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<Packagegoods> packagegoodses = new ArrayList<Packagegoods>();

    public OrderDressAdapter(Context context, ArrayList<Packagegoods> packagegoodses) {
        this.context = context;
        this.packagegoodses = packagegoodses;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list view asks for no rows.
        return packagegoodses == null ? 0 : packagegoodses.size();
    }


    @Override
    public Object getItem(int position) {
        return packagegoodses.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Replaces the list reference and notifies the view; passing null shows an empty list because
     * getCount returns 0.
     */
    public void setList(ArrayList<Packagegoods> packagegoodses) {
        this.packagegoodses = packagegoodses;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The bean is read before the row view is resolved, so position must be within the list.
        Packagegoods bean = packagegoodses.get(position);
        ViewHolder holder = null;
        if ((convertView == null)) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.order_dress_item, null);
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tv_number = (TextView) convertView.findViewById(R.id.tv_number);
            holder.tv_size = (TextView) convertView.findViewById(R.id.tv_size);
            holder.tv_pnumber = (TextView) convertView.findViewById(R.id.tv_pnumber);
            holder.tv_pageNumber = (TextView) convertView.findViewById(R.id.tv_pageNumber);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Empty values clear the field, so a recycled row never keeps the previous item's text.
        if (!TextUtils.isEmpty(bean.getGoodname())) {
            holder.tv_name.setText(bean.getGoodname());
        } else {
            holder.tv_name.setText("");
        }
        if (!TextUtils.isEmpty(bean.getGoodsizename())) {
            holder.tv_size.setText(bean.getGoodsizename());
        } else {
            holder.tv_size.setText("");
        }
        if (!TextUtils.isEmpty(bean.getNumber())) {
            // Example: a number of "3" shows "3", while "0" or an empty value both show nothing;
            // pnumber and page follow the same rule.
            holder.tv_number.setText(bean.getNumber().equals("0") ? "" : bean.getNumber());
        } else {
            holder.tv_number.setText("");
        }
        if (!TextUtils.isEmpty(bean.getPnumber())) {
            holder.tv_pnumber.setText(bean.getPnumber().equals("0") ? "" : bean.getPnumber());
        } else {
            holder.tv_pnumber.setText("");
        }
        if (!TextUtils.isEmpty(bean.getPage())) {
            holder.tv_pageNumber.setText(bean.getPage().equals("0") ? "" : bean.getPage());
        } else {
            holder.tv_pageNumber.setText("");
        }
        return convertView;
    }


    /**
     * Holds a row's five text views on its tag so rebinding skips the findViewById lookups.
     */
    class ViewHolder {
        private TextView tv_name;
        private TextView tv_number;
        private TextView tv_size;
        private TextView tv_pnumber;
        private TextView tv_pageNumber;
    }
}
