/*
 * Shows pick-up detail rows with name, quantity and status from a list of InfoBean. The list is
 * fixed at construction, with null treated as empty. Each bind rebinds all three fields through a
 * ViewHolder kept in the view tag.
 */
package com.cyralin.marrysecretary.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cyralin.marrysecretary.model.PickUpBean;
import com.cyralin.youga.mitaoxiu.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 取件明细列表：每行显示成品名称、数量和取件状态
 */
public class PickUpadpater extends BaseAdapter {
    private Context mContext;
    /**
     * Never null after construction, so getCount and getView index it without checks.
     */
    private List<PickUpBean.InfoBean> list;

    public PickUpadpater(Context context, List<PickUpBean.InfoBean> list) {
        this.mContext = context;
        // 没有明细时按空列表处理
        this.list = list == null ? new ArrayList<PickUpBean.InfoBean>() : list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflated against the parent without attaching, so the row keeps its layout
            // parameters.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_pick_up, parent, false);
            holder = new ViewHolder();
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_pick_up_name);
            holder.tv_num = (TextView) convertView.findViewById(R.id.tv_pick_up_num);
            holder.tv_status = (TextView) convertView.findViewById(R.id.tv_pick_up_status);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        PickUpBean.InfoBean bean = list.get(position);
        // Each field is set on every bind, with null shown as an empty string, so a recycled row
        // shows no old text.
        holder.tv_name.setText(bean.getName() == null ? "" : bean.getName());
        // A count of 3 is shown as "x3". A null count gives empty text instead of "xnull".
        holder.tv_num.setText(bean.getNum() == null ? "" : "x" + bean.getNum());
        holder.tv_status.setText(bean.getStatus() == null ? "" : bean.getStatus());
        return convertView;
    }

    /**
     * Static, so holders keep only the three TextViews and no reference to the adapter.
     */
    static class ViewHolder {
        TextView tv_name;
        TextView tv_num;
        TextView tv_status;
    }
}
