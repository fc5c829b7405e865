/*
 * Shows area choices from a hotel search as single-text rows and marks those present in a
 * separately supplied selection list. setData replaces the areas and changeData replaces the
 * selection. Both keep the caller's list reference and trigger a redraw, and getView rebuilds each
 * row's text and styling from the two lists.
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

public class SearchAreaAdpater extends BaseAdapter {
    private ArrayList<HotelSearchBean.AreaBean> screeningList;
    private Context mContext;
    /**
     * Empty by default, so no area appears selected before changeData is called.
     */
    private ArrayList<HotelSearchBean.AreaBean> sites_sel=new ArrayList<>();

    public SearchAreaAdpater(Context context,ArrayList<HotelSearchBean.AreaBean> screeningList) {
        this.mContext = context;
        this.screeningList=screeningList;
    }
    public void setData(ArrayList<HotelSearchBean.AreaBean> screeningList) {
        this.screeningList=screeningList;
        notifyDataSetChanged();
    }

    public void changeData(ArrayList<HotelSearchBean.AreaBean> sites_select){
        sites_sel=sites_select;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null area list is treated as empty.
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
        final HotelSearchBean.AreaBean optionsiteBean = screeningList.get(position);
        // A row is inflated only when no recycled view is given. Otherwise the holder cached in
        // the view's tag is reused.
        if (view==null){
            viewHolder=new ViewHolder();
            view= LayoutInflater.from(mContext).inflate(R.layout.item_screening,null);
            viewHolder.tv_name = view.findViewById(R.id.tv_name);
            view.setTag(viewHolder);
        }else {
            viewHolder= (ViewHolder) view.getTag();
        }
        viewHolder.tv_name.setText(optionsiteBean.getName());
        // Matching uses contains, so it follows AreaBean equality. Both branches set the
        // background and the text colour, so a recycled row never keeps the previous row's
        // selected look.
        if (sites_sel.contains(optionsiteBean)){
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
