/*
 * Supplies a fixed grid of tool entries, each an icon with a label, built once in the constructor
 * from two parallel lists. Position i pairs the i-th label with the i-th drawable, so getView
 * reads both lists with the same index, and the six entries appear in the order they were added.
 */
package com.cyralin.marrysecretary.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyralin.youga.mitaoxiu.R;

import java.util.ArrayList;

/**
 * 工具列表的适配器
 */
public class ToolsAdapter extends BaseAdapter {
	private Context mContext;

	/**
	 * Labels must stay the same length and order as ids, since getView indexes both with one
	 * position and a shorter ids list would throw.
	 */
	private ArrayList<String> names ;
	private ArrayList<Integer> ids;

	public ToolsAdapter(Context context) {
		this.mContext = context;

		names = new ArrayList<>();
		ids = new ArrayList<>();

		names.add(mContext.getString(R.string.main_task));
		names.add(mContext.getString(R.string.invitation));
		names.add(mContext.getString(R.string.registration));
		names.add(mContext.getString(R.string.myphotos));
		// These two labels are literal strings rather than string resources, so they do not follow
		// the app's localized text.
		names.add("结婚吉日");
		names.add("婚礼测算");


		ids.add(R.drawable.icon_task);
		ids.add(R.drawable.icon_invitation);
		ids.add(R.drawable.icon_registration);
		ids.add(R.drawable.icon_photos);
		ids.add(R.drawable.marry_luck_day);
		ids.add(R.drawable.wedding_budget);
	}

	@Override
	public int getCount() {
		return names != null ? names.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself rather than a data object, so a click handler gets back only
		// the index, for example 4 for 结婚吉日, and must map it to a tool on its own.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		String name = names.get(position);
		int image=ids.get(position);
		 ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.item_tools, null);
			holder.iv_toolsImage = (ImageView) convertView.findViewById(R.id.iv_toolsImage);
			holder.tv_toolsName = (TextView) convertView.findViewById(R.id.tv_toolsName);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		holder.iv_toolsImage.setImageResource(image);
		holder.tv_toolsName.setText(name);
		return convertView;
	}

	public class ViewHolder{
		/**
		 * 图片
		 */
		ImageView iv_toolsImage;
		/**
		 * 名字
		 */
		TextView tv_toolsName;

	}
}
