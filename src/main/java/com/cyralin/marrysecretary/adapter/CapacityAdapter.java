/*
 * Shows a list of option names and highlights the ones in a separate selection list with a
 * red-bordered style. The full options come from the constructor or setData, and the selection
 * comes from changeData. Both setters trigger a redraw, and getView then restyles each row by
 * checking whether its bean is in the selection.
 */
package com.cyralin.marrysecretary.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cyralin.marrysecretary.model.HotelSearchBean;
import com.cyralin.youga.mitaoxiu.R;

import java.util.ArrayList;

public class CapacityAdapter extends BaseAdapter {

    /**
     * Currently selected options. It starts as an empty list so getView can call contains before
     * changeData is ever called.
     */
    private ArrayList<HotelSearchBean.OptiontableBean> screeningList_sel;
    private Context mContext;
    /**
     * Options shown as rows. It may be null, and then getCount reports 0 rows.
     */
    private ArrayList<HotelSearchBean.OptiontableBean> screeningList;

    public CapacityAdapter(Context mContext, ArrayList<HotelSearchBean.OptiontableBean> screeningList) {
        screeningList_sel = new ArrayList<>();
        this.mContext = mContext;
        this.screeningList = screeningList;
    }

    public void setData(ArrayList<HotelSearchBean.OptiontableBean> screeningList) {
        this.screeningList = screeningList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return screeningList == null ? 0 : screeningList.size();
    }

    /**
     * Swaps in a new selection, keeping the caller's list reference, and redraws so every row's
     * highlight is recomputed.
     */
    public void changeData(ArrayList<HotelSearchBean.OptiontableBean> screeningList_sel){
        this.screeningList_sel = screeningList_sel;
        notifyDataSetChanged();
    }

    @Override
    public Object getItem(int i) {
        return screeningList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ViewHolder vh;
        HotelSearchBean.OptiontableBean optiontableBean = screeningList.get(i);
        if (convertView == null) {
            vh = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_screening, null);
            vh.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        vh.tv_name.setText(optiontableBean.getName());
        // contains compares with equals, so a row is highlighted only if the selection holds this
        // same bean or one equal to it.
        if (screeningList_sel.contains(optiontableBean)) {
            // Both branches set the background and the text colour, so a recycled row never keeps
            // the other state's look.
            vh.tv_name.setBackgroundResource(R.drawable.red_border_shape_sel);
            vh.tv_name.setTextColor(mContext.getResources().getColor(R.color.main_title_background));
        } else {
            vh.tv_name.setBackgroundResource(R.drawable.check_btn_nol);
            vh.tv_name.setTextColor(mContext.getResources().getColor(R.color.t727272));
        }

        return convertView;
    }

    class ViewHolder {
        TextView tv_name;

    }
}
