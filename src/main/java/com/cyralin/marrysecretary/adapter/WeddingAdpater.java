/*
 * Lists wedding banquet hotels; each row shows a cover image, the name, the starting price, the
 * largest number of tables, the area text and up to three feature badges. setList replaces the
 * backing list and refreshes the view. getView recycles rows through a ViewHolder stored in the
 * row's tag and formats each field from the HotelBean at that position.
 */
package com.cyralin.marrysecretary.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyralin.marrysecretary.model.HotelBean;
import com.cyralin.youga.mitaoxiu.R;

import java.util.List;

/**
 * 婚宴酒店列表适配器
 */
public class WeddingAdpater extends BaseAdapter {

	private Context mContext;

	/**
	 * getCount and getView read this list without a null check, so it must be set before the list
	 * is shown.
	 */
	List<HotelBean>goodsListBeen;

	public WeddingAdpater(Context context, List<HotelBean>goodsListBeen) {
		mContext = context;

		this.goodsListBeen = goodsListBeen;
	}

	/**
	 * 设置数据
	 * @param goodsListBeen
	 */
	public void setList(List<HotelBean> goodsListBeen){
		this.goodsListBeen=goodsListBeen;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return goodsListBeen.size();
	}
	@Override
	public Object getItem(int position) {
		return goodsListBeen.get(position);
	}
	@Override
	public long getItemId(int position) {
		return position;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		 ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.item_wedding_hotal, null);
			holder.img_show = (SimpleDraweeView) convertView.findViewById(R.id.img_icon);
			holder.img_typea = (SimpleDraweeView) convertView.findViewById(R.id.img_typea);
			holder.img_typeb = (SimpleDraweeView) convertView.findViewById(R.id.img_typeb);
			holder.img_typec = (SimpleDraweeView) convertView.findViewById(R.id.img_typec);

			holder.tv_goods_name = (TextView) convertView.findViewById(R.id.tv_goods_name);
			holder.tv_goods_price = (TextView) convertView.findViewById(R.id.tv_goods_price);
			holder.tv_table_max = (TextView) convertView.findViewById(R.id.tv_table_max);
			holder.tv_areaid = (TextView) convertView.findViewById(R.id.tv_areaid);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		// An empty cover string skips setImageURI; any other value is passed to the drawee as URI
		// text.
		if (!goodsListBeen.get(position).getCoverimage().isEmpty()) {
			holder.img_show.setImageURI(goodsListBeen.get(position).getCoverimage());
		}
		holder.tv_goods_name.setText(goodsListBeen.get(position).getName());
		// The price gets a currency sign in front and a "from" suffix, so a price_min of 3000
		// shows as ￥3000元起.
		holder.tv_goods_price.setText("￥"+goodsListBeen.get(position).getPrice_min()+ "元起");
		// A table_max of 30 reads 最大容纳桌数30桌.
		holder.tv_table_max.setText("最大容纳桌数"+goodsListBeen.get(position).getTable_max()+ "桌");
		holder.tv_areaid.setText(goodsListBeen.get(position).getAreaid());
		// Each badge is hidden only when its flag is 0 and shown for any other value; setting both
		// states means a recycled row never keeps another hotel's badges.
		if (goodsListBeen.get(position).getTypea() == 0 ){
			holder.img_typea.setVisibility(View.GONE);
		}else {
			holder.img_typea.setVisibility(View.VISIBLE);
		}
		if (goodsListBeen.get(position).getTypeb() == 0 ){
			holder.img_typeb.setVisibility(View.GONE);
		}else {
			holder.img_typeb.setVisibility(View.VISIBLE);
		}
		if (goodsListBeen.get(position).getTypec() == 0 ){
			holder.img_typec.setVisibility(View.GONE);
		}else {
			holder.img_typec.setVisibility(View.VISIBLE);
		}
		return convertView;
	}

	class ViewHolder {

		/*
		 * 封面图
		 */
		SimpleDraweeView img_show;

		/*
		  优惠卷
		 */
		SimpleDraweeView img_typea;

		/*
		  婚宴
		 */
		SimpleDraweeView img_typeb;

		/*
		  全景
		 */
		SimpleDraweeView img_typec;

		/*
			酒店名称
		 */
		TextView tv_goods_name;

		/*
			起始价格
		 */
		TextView tv_goods_price;

		/*
			最大容纳桌数
		 */
		TextView tv_table_max;

		/*
		商家范围
	 */
		TextView tv_areaid;
	}

}
