/*
 * Drives an expandable list of goods to buy, grouped by store: each group is a StoreInfo, and its
 * children are the GoodsInfo items found in the children map under that store's id. The group
 * header shows the store avatar and name. When the store has a voucher, the header also shows a
 * coupon row whose checked state picks its icon, and taps there are forwarded to the
 * CustomOrderOnclick callback with the group position. Each child row shows one item's price,
 * picture, name and quantity. Only the last child of a store shows the store total, reduced by the
 * voucher price when the voucher is checked.
 */
package com.cyralin.marrysecretary.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyralin.marrysecretary.listener.CustomOrderOnclick;
import com.cyralin.marrysecretary.model.GoodsInfo;
import com.cyralin.marrysecretary.model.StoreInfo;
import com.cyralin.marrysecretary.model.VoucherBean;
import com.cyralin.marrysecretary.view.CircleImageView;
import com.cyralin.youga.mitaoxiu.R;
import com.squareup.picasso.Picasso;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;
import java.util.Map;

public class BuyGoodsAdpater extends BaseExpandableListAdapter {
    private CustomOrderOnclick clickCallBack;
    private List<StoreInfo> groups;
    /**
     * Maps a store id (StoreInfo.getId) to that store's goods; every group's id needs an entry, or
     * children.get returns null and getChildrenCount and getChild throw when they use it.
     */
    private Map<String, List<GoodsInfo> > children;
    private Context context;

    public BuyGoodsAdpater(CustomOrderOnclick clickCallBack, List<StoreInfo> groups, Map<String, List<GoodsInfo> > children, Context context) {
        this.groups = groups;
        this.children = children;
        this.context = context;
        this.clickCallBack =clickCallBack;
    }
    @Override
    public int getGroupCount() {
        return groups.size();
    }
    @Override
    public int getChildrenCount(int groupPosition) {


        // Children are found by the store's id, not by the group position, so the map and the
        // groups list only have to agree on ids.
        String groupId = groups.get(groupPosition).getId();


        return children.get(groupId).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    /**
     * The child list last fetched by getChild. getChildView reads its size to find the last row,
     * which matches the right store only because getChildView calls getChild for the same group
     * just before.
     */
    List<GoodsInfo> childs;
    @Override
    public Object getChild(int groupPosition, int childPosition) {

        childs = (List<GoodsInfo>) children.get(groups.get(groupPosition)
                .getId());


        return childs.get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Group and child ids are plain positions, and hasStableIds returns false, so the list
        // does not rely on ids surviving data changes.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {
        final  GroupViewHolder gholder;
        if (convertView == null) {
            gholder = new GroupViewHolder();
            convertView = View.inflate(context, R.layout.item_buyshop_group, null);
            gholder.tv_group_name = (TextView) convertView
                    .findViewById(R.id.tv_source_name);
            gholder.tv_voucher = (TextView) convertView.findViewById(R.id.tv_voucher);
            gholder.view_hight = (View) convertView.findViewById(R.id.view_hight);
            gholder.img_store_img = (CircleImageView) convertView.findViewById(R.id.img_store_img);
            gholder.rl_coupons = (RelativeLayout) convertView.findViewById(R.id.rl_coupons);
            gholder.img_coupon = (ImageView) convertView.findViewById(R.id.img_coupon);
            gholder.ll_coupon = (LinearLayout) convertView.findViewById(R.id.ll_coupon);

            convertView.setTag(gholder);
        } else {
            gholder = (GroupViewHolder) convertView.getTag();
        }
//如果是第一个商店不要中间的高度
        if (groupPosition > 0) {
            gholder.view_hight.setVisibility(View.VISIBLE);
        } else {
            gholder.view_hight.setVisibility(View.GONE);
        }
        // The group is held in a final local so the click listeners below can capture it.
        final StoreInfo group = (StoreInfo) getGroup(groupPosition);

        // voucherBean is a field overwritten on every group bind and read only within this call.
        voucherBean = group.getVoucher();
        // A store with no voucher hides the whole coupon row; the other branch sets it VISIBLE
        // again because a recycled header may have had it hidden.
        if (voucherBean != null) {
            gholder.rl_coupons.setVisibility(View.VISIBLE);
            gholder.tv_voucher.setText(voucherBean.getVoucher_title());//代金券名字
            if (voucherBean.isCheck()) {//使用状态
                gholder.img_coupon.setBackgroundResource(R.drawable.icon_checkde_01);
            } else {
                gholder.img_coupon.setBackgroundResource(R.drawable.icon_checked_un);
            }
        } else {
            gholder.rl_coupons.setVisibility(View.GONE);
        }
        Picasso.with(context).load(group.getStore_avatar()).placeholder(R.drawable.icon_shop_title).into(gholder.img_store_img);
        gholder.tv_group_name.setText(group.getStore_name());
        // Listeners are set on every bind, so a recycled header reports its current group
        // position, store id and price total, not those of the store it showed before.
        gholder.rl_coupons.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickCallBack.click(groupPosition, group.getStore_id(),group.getPrice_total());
            }
        });

        gholder.ll_coupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // The second argument is always 0 from this header; its meaning is left to the
                // callback.
                clickCallBack.onischeck(groupPosition, 0);


            }
        });

        return convertView;
    }

    VoucherBean voucherBean;

    @Override
    public View getChildView(final int groupPosition, final int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder cholder;
        if (convertView == null) {
            cholder = new ChildViewHolder();
            convertView = View.inflate(context,
                    R.layout.item_buy_goods_product, null);

            cholder.tv_price = (TextView) convertView.findViewById(R.id.tv_price);
            cholder.rl_no_edtor= (RelativeLayout) convertView.findViewById(R.id.rl_no_edtor);
            cholder.rl_total_price= (RelativeLayout) convertView.findViewById(R.id.rl_total_price);
            cholder.tv_color_size = (TextView) convertView.findViewById(R.id.tv_color_size);
            cholder.tv_order_sn = (TextView) convertView.findViewById(R.id.tv_order_sn);
            cholder.tv_buy_num = (TextView) convertView.findViewById(R.id.tv_buy_num);
            cholder.tv_store_total_price = (TextView) convertView.findViewById(R.id.tv_store_total_price);
            cholder.iv_adapter_list_pic = (ImageView) convertView.findViewById(R.id.iv_adapter_list_pic);

            convertView.setTag(cholder);
        } else {
            cholder = (ChildViewHolder) convertView.getTag();
        }
        cholder.tv_order_sn.setText("总价");
       final GoodsInfo  goodsInfo = (GoodsInfo) getChild(groupPosition,
               childPosition);

        if (goodsInfo!=null){
            cholder.tv_price.setText("￥"+goodsInfo.getGoods_price());
            Picasso.with(context).load(goodsInfo.getGoods_image()).placeholder(R.drawable.icon_default_shop).into(cholder.iv_adapter_list_pic);
            cholder.tv_color_size.setText(goodsInfo.getGoods_name());
            cholder.tv_buy_num.setText("x"+goodsInfo.getGoods_num());
        }

        // Only the last child of each store shows the total row and the others hide it, so the
        // total appears once per store, below its goods.
        if (childPosition == childs.size()-1){
                // The voucher is subtracted only when it exists and is checked; otherwise the
                // store's price_total string is shown as it is, without rounding.
                if (groups.get(groupPosition).getVoucher() != null && groups.get(groupPosition).getVoucher().isCheck()) {
                    // Both the voucher price and the store total are parsed from strings, so a
                    // non-numeric value throws NumberFormatException. Total 300 minus voucher 50
                    // shows "￥250.00", since the result is kept to two decimals.
                    BigDecimal pr = BigDecimal.valueOf(Double.valueOf(groups.get(groupPosition).getVoucher().getVoucher_price()));
                    // BigDecimal.valueOf goes through the double's shortest decimal string, so a
                    // total of 300.1 becomes exactly 300.1 rather than its binary expansion.
                    BigDecimal total = BigDecimal.valueOf(Double.valueOf(groups.get(groupPosition).getPrice_total())).subtract(pr).setScale(2, RoundingMode.HALF_UP);
                    cholder.tv_store_total_price.setText("￥" + total.toPlainString());
                } else {
                    cholder.tv_store_total_price.setText("￥" + groups.get(groupPosition).getPrice_total());
                }
            cholder.rl_total_price.setVisibility(View.VISIBLE);
        }else {
            cholder.rl_total_price.setVisibility(View.GONE);
        }



        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Child rows are not selectable, so taps on goods rows are not reported as child clicks.
        return false;
    }


    private class ChildViewHolder {

        TextView tv_price;
        TextView tv_buy_num;
        TextView tv_color_size;
        TextView tv_order_sn;
        TextView tv_store_total_price;
        ImageView iv_adapter_list_pic;
        RelativeLayout rl_no_edtor;
        RelativeLayout rl_total_price;

    }
    private class GroupViewHolder {

        TextView tv_group_name,tv_voucher;
        CircleImageView img_store_img;
        View view_hight;
        RelativeLayout rl_coupons;
        ImageView img_coupon;
        LinearLayout ll_coupon;

    }

}
