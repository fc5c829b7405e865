/*
 * Lists gifts sent to the user; each row shows the gift picture, merchant name, gift name, time
 * and a read marker. setGiftuser swaps the backing list and refreshes the view. getView recycles
 * rows through a ViewHolder kept in the row's tag, and every bind rewrites all five views, so no
 * value carries over from the row a recycled view showed before.
 */
package com.cyralin.marrysecretary.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyralin.marrysecretary.model.GifListBean;
import com.cyralin.youga.mitaoxiu.R;
import com.squareup.picasso.Picasso;

import java.util.List;

//赠送礼品界面
public class SpreeAdpater extends BaseAdapter {
	private Context mContext;
	/**
	 * Backing list; getCount reads its size directly, so it must be set before the list view asks
	 * for rows.
	 */
	private List<GifListBean.GiftuserBean> giftuser;

	public SpreeAdpater (Context context, List<GifListBean.GiftuserBean> giftuser){
		this.mContext = context;
		this.giftuser = giftuser;
	}

	public void setGiftuser(List<GifListBean.GiftuserBean> giftuser) {
		this.giftuser = giftuser;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return giftuser.size();
	}

	@Override
	public Object getItem(int position) {
		return giftuser.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder ;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.item_spree, null);
			holder.gift_image = (ImageView) convertView
					.findViewById(R.id.gift_image);
			holder.store_name = (TextView) convertView
						.findViewById(R.id.store_name);
			holder.gift_name = (TextView) convertView
						.findViewById(R.id.gift_name);
			holder.create_time = (TextView) convertView
						.findViewById(R.id.create_time);
			holder.state=convertView.findViewById(R.id.state);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Picasso loads the image asynchronously, scaled to fit within 200 by 200 pixels, and
		// shows the shop icon until it arrives; calling into() on a recycled ImageView replaces
		// any load still pending for that view.
		Picasso.with(mContext)
				.load(giftuser.get(position).getGift_image())
				.resize(200, 200)
				.centerInside()
				.placeholder(R.drawable.icon_shop_title)
				.into(holder.gift_image);

		holder.store_name.setText(giftuser.get(position).getStore_name());
		holder.gift_name.setText(giftuser.get(position).getGift_name());
		holder.create_time.setText(giftuser.get(position).getCreatetime());
		// Only the exact string "0" counts as unread and picks the first marker; any other value
		// picks the read marker.
		if (giftuser.get(position).getIsread().equals("0")){
			//未阅读
			holder.state.setBackgroundResource(R.drawable.ic_big_state1);
		}else {
			//已阅读
			holder.state.setBackgroundResource(R.drawable.ic_big_state0);
		}

		return convertView;
	}

	class ViewHolder {
		/**
		 * 礼品图片
		 */
		ImageView gift_image;
		/**
		 * 商户名称
		 */
		TextView store_name;
		/**
		 * 礼品名称
		 */
		TextView gift_name;
		/**
		 * 时间
		 */
		TextView create_time;
		/**
		* 状态
		 */
		View state;
	}
}
