/*
 * Shows the user's vouchers, one row each, styled by the voucher's state code. Codes "1" and "4"
 * both render as unused, with the normal backgrounds and the overdue image hidden. "2" renders as
 * used and "3" as expired; both use the greyed "_un" backgrounds and show the overdue image. After
 * styling, the title, price, store, validity and description fields are filled from the same
 * voucher.
 */
package com.cyralin.marrysecretary.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyralin.marrysecretary.model.VoucherBean;
import com.cyralin.youga.mitaoxiu.R;

import java.util.List;

/**
 * 优惠券Adapter
 */

public class CouponAdpater extends BaseAdapter {
    private Context mContext;
    /**
     * Backing data, read directly by getCount and getView, so it must be non-null.
     */
    List<VoucherBean> voucher;

    public CouponAdpater(Context mContext, List<VoucherBean> voucher) {
        this.mContext = mContext;
        this.voucher = voucher;
    }

    /**
     * Replaces the list reference and redraws every row.
     */
    public void setVoucher(List<VoucherBean> voucher) {
        this.voucher = voucher;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return voucher.size();
    }

    @Override
    public Object getItem(int position) {
        return voucher.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder vh;

        if (convertView == null) {
            vh = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_coupon, null);
            vh.rl_coupon_up = (RelativeLayout) convertView.findViewById(R.id.rl_coupon_up);
            vh.rl_coupon_down = (LinearLayout) convertView.findViewById(R.id.rl_coupon_down);
            vh.img_overdue = ((ImageView) convertView.findViewById(R.id.img_overdue));
            vh.tv_voucher_title = (TextView) convertView.findViewById(R.id.tv_voucher_title);
            vh.tv_voucher_price = (TextView) convertView.findViewById(R.id.tv_voucher_price);
            vh.voucher_t_storename = (TextView) convertView.findViewById(R.id.voucher_t_storename);
            vh.tv_voucher_time = (TextView) convertView.findViewById(R.id.tv_voucher_time);
            vh.tv_voucher_desc = (TextView) convertView.findViewById(R.id.tv_voucher_desc);
            vh.tv_voucher_state = (TextView) convertView.findViewById(R.id.tv_voucher_state);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        // Each known code sets the label, both backgrounds and the overdue image together, so a
        // recycled row never mixes styles. An unknown code keeps the previous row's styling, and a
        // null code throws.
        switch (voucher.get(position).getVoucher_state()) {
            // "4" is shown exactly like "1".
            case "4":
                vh.tv_voucher_state.setText("【未使用】");
                vh.img_overdue.setVisibility(View.GONE);
                vh.rl_coupon_up.setBackgroundResource(R.drawable.icon_coupon_up);
                vh.rl_coupon_down.setBackgroundResource(R.drawable.icon_coupon_dowm);
                break;
            case "1":
                vh.tv_voucher_state.setText("【未使用】");
                vh.img_overdue.setVisibility(View.GONE);
                vh.rl_coupon_up.setBackgroundResource(R.drawable.icon_coupon_up);
                vh.rl_coupon_down.setBackgroundResource(R.drawable.icon_coupon_dowm);

                break;
            // "2" and "3" differ only in the label: used versus expired.
            case "2":
                vh.tv_voucher_state.setText("【已使用】");
                vh.rl_coupon_up.setBackgroundResource(R.drawable.icon_coupon_up_un);
                vh.rl_coupon_down.setBackgroundResource(R.drawable.icon_coupon_doem_un);
                vh.img_overdue.setVisibility(View.VISIBLE);

                break;
            case "3":
                vh.tv_voucher_state.setText("【已过期】");
                vh.rl_coupon_up.setBackgroundResource(R.drawable.icon_coupon_up_un);
                vh.rl_coupon_down.setBackgroundResource(R.drawable.icon_coupon_doem_un);
                vh.img_overdue.setVisibility(View.VISIBLE);
                break;
        }

        vh.tv_voucher_title.setText(voucher.get(position).getVoucher_title());
        // Validity shown as the start and end values joined by "-".
        vh.tv_voucher_time.setText(voucher.get(position).getVoucher_start_date() + "-" + voucher.get(position).getVoucher_end_date());
        // The price is prefixed with the yuan sign.
        vh.tv_voucher_price.setText("￥" + voucher.get(position).getVoucher_price());
        vh.voucher_t_storename.setText(voucher.get(position).getVoucher_t_storename());
        vh.tv_voucher_desc.setText(voucher.get(position).getVoucher_desc());
        return convertView;
    }

    /**
     * Caches the row's two background containers, the overdue image and the text fields.
     */
    class ViewHolder {

        RelativeLayout rl_coupon_up;
        LinearLayout rl_coupon_down;
        ImageView img_overdue;
        TextView tv_voucher_state;
        TextView tv_voucher_title;
        TextView tv_voucher_price;
        TextView voucher_t_storename;
        TextView tv_voucher_time;
        TextView tv_voucher_desc;
    }
}
