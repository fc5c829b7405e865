/*
 * Feeds a list of price options into an AdapterView, showing each option's name in a single-text
 * row styled as selected or unselected. The caller supplies the options through the constructor or
 * setData, and separately supplies the currently selected options through changeData. Each of
 * these calls replaces the stored reference and asks the view to redraw. getView then styles every
 * row from these two lists, so the adapter only displays the selection and leaves choosing options
 * to the caller.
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

public class PriceAdapter extends BaseAdapter {

    /**
     * Options to display. This may be null, in which case getCount reports zero rows.
     */
    private ArrayList<HotelSearchBean.OptionpriceBean> screeningList;
    private Context mContext;
    /**
     * Starts empty, so every row renders unselected until changeData is called.
     */
    private ArrayList<HotelSearchBean.OptionpriceBean> screeningList_sel=new ArrayList<>();

    public PriceAdapter(Context context,ArrayList<HotelSearchBean.OptionpriceBean> screeningList) {
        this.mContext = context;
        this.screeningList=screeningList;
    }
    public void setData(ArrayList<HotelSearchBean.OptionpriceBean> screeningList) {
        this.screeningList=screeningList;
        notifyDataSetChanged();
    }

    public void changeData(ArrayList<HotelSearchBean.OptionpriceBean> screeningList){
        // Stores the caller's list reference, so later changes to that list show on the next
        // redraw.
        this.screeningList_sel=screeningList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return screeningList==null?0:screeningList.size();
    }

    @Override
    public Object getItem(int position) {
        return screeningList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder=null;
        final HotelSearchBean.OptionpriceBean optionpriceBean = screeningList.get(position);
        // A row is inflated only when no recycled view is offered. The holder caches the TextView
        // so that recycled rows skip findViewById.
        if (view==null){
            viewHolder=new ViewHolder();
            view= LayoutInflater.from(mContext).inflate(R.layout.item_screening,null);
            viewHolder.tv_name = view.findViewById(R.id.tv_name);
            view.setTag(viewHolder);
        }else {
            viewHolder= (ViewHolder) view.getTag();
        }
        viewHolder.tv_name.setText(optionpriceBean.getName());
        // Membership is tested with the list's contains, so it follows OptionpriceBean equality.
        // Both branches reset the background and the text colour because a recycled row may still
        // carry the previous item's styling.
        if (screeningList_sel.contains(optionpriceBean)){
            viewHolder.tv_name.setBackgroundResource(R.drawable.red_border_shape_sel);
            viewHolder.tv_name.setTextColor(mContext.getResources().getColor(R.color.main_title_background));
        }else {
            viewHolder.tv_name.setBackgroundResource(R.drawable.check_btn_nol);
            viewHolder.tv_name.setTextColor(mContext.getResources().getColor(R.color.t727272));
        }
        return view;
    }

    class ViewHolder {
        TextView tv_name;

    }

}
