/*
 * Feeds a flowing image strip with three entries, each inflated from the discovery item layout and
 * showing the drawable stored at that index of mImageIds.
 */
package com.cyralin.marrysecretary.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.cyralin.youga.mitaoxiu.R;

public class ViewFlowAdapter extends BaseAdapter {
	private LayoutInflater mInflater = null;
	private Context mContext;
	/**
	 * All three entries use the same drawable; getCount follows this array's length, so adding an
	 * id adds a page.
	 */
	private final int[] mImageIds = {
			R.drawable.icon_right_d,
			R.drawable.icon_right_d,
			R.drawable.icon_right_d};

	/**
	 * 构造器
	 * @param ctx
	 */
	public ViewFlowAdapter(Context ctx) {

		this.mContext = ctx;
		mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	@Override
	public int getCount() {
		return mImageIds.length;
	}

	/**
	 * Returns the drawable resource id, which getView passes straight to setImageResource.
	 */
	@Override
	public Integer getItem(int position) {
		return mImageIds[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView =mInflater.inflate(R.layout.discovery_viewflow_item, null);
		}

		// No holder is cached, so the ImageView is looked up on every bind, whether the view is
		// new or recycled.
		ImageView imageView = (ImageView) convertView.findViewById(R.id.img_discovery);

		imageView.setImageResource(getItem(position));
		return convertView;
	}
}
