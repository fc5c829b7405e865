/*
 * Shows venue options as text labels, styled by whether each option is in the current selection.
 * Callers pass the full option list through the constructor or setData, and the selected subset
 * through changeData. Both setters call notifyDataSetChanged, so getView runs again and restyles
 * every visible row against the newest selection.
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

public class SiteAdapter extends BaseAdapter {
	/**
	 * Full option list; it may be null, and getCount then reports zero rows.
	 */
	private ArrayList<HotelSearchBean.OptionsiteBean> screeningList;
	private Context mContext;

	/**
	 * Selected options; it starts empty so getView can test membership before changeData is ever
	 * called.
	 */
	private ArrayList<HotelSearchBean.OptionsiteBean> sites_sel = new ArrayList<>();

	public SiteAdapter(Context context,
			ArrayList<HotelSearchBean.OptionsiteBean> screeningList) {
		this.mContext = context;
		this.screeningList = screeningList;
	}

	public void setData(ArrayList<HotelSearchBean.OptionsiteBean> screeningList) {
		this.screeningList = screeningList;
		notifyDataSetChanged();
	}

	/**
	 * Keeps the given list reference itself, so later edits the caller makes to that list appear
	 * on the next redraw.
	 */
	public void changeData(ArrayList<HotelSearchBean.OptionsiteBean> sites_select) {
		sites_sel = sites_select;

		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return screeningList == null ? 0 : screeningList.size();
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
	public View getView(final int position, View convertView, ViewGroup viewGroup) {
		final ViewHolder holder;
		final HotelSearchBean.OptionsiteBean optionsiteBean = screeningList.get(position);

		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(
				R.layout.item_screening, null);
			holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.tv_name.setText(optionsiteBean.getName());

		// Membership uses List.contains, so it depends on OptionsiteBean's equals; both branches
		// set background and text color, so a recycled row never keeps another option's selected
		// look.
		if (sites_sel.contains(optionsiteBean)) {
			holder.tv_name.setBackgroundResource(R.drawable.red_border_shape_sel);
			holder.tv_name.setTextColor(mContext.getResources().getColor(R.color.main_title_background));
		} else {
			holder.tv_name.setBackgroundResource(R.drawable.check_btn_nol);
			holder.tv_name.setTextColor(mContext.getResources().getColor(R.color.t727272));
		}

		return convertView;
	}

	class ViewHolder {

		/*
		 * 场地名称
		 */
		TextView tv_name;
	}
}
