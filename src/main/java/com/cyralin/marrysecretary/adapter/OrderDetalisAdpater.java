/*
 * Shows an order's stores as expandable groups with their goods as children, and sends coupon taps
 * to a CustomOrderOnclick callback. Groups come from the StoreInfo list, and each group's children
 * are looked up in the map by the store's id. getChild copies the group's order_sn onto the goods
 * item and caches that group's child list in the childs field. getChildView reads childs to find
 * the last child, where it shows the store total and the order number. getGroupView labels the
 * order state, shows a coupon row when the store has a voucher, and wires the coupon taps.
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

import java.util.List;
import java.util.Map;

public class OrderDetalisAdpater extends BaseExpandableListAdapter {
    private List<StoreInfo> groups;
    /**
     * Keyed by StoreInfo.getId(); every group id needs an entry, since getChildrenCount and
     * getChild call size() and get() on the lookup result directly.
     */
    private Map<String, List<GoodsInfo>> children;
    private Context context;
    /**
     * Child list of the group last passed to getChild; getChildView depends on that call happening
     * first for the same group.
     */
    List<GoodsInfo> childs;
    String price="";

    String order_sn;
    VoucherBean voucherBean;
    private CustomOrderOnclick clickCallBack;

    public OrderDetalisAdpater(CustomOrderOnclick clickCallBack, List<StoreInfo> groups, Map<String, List<GoodsInfo>> childs, Context context,
                             String price) {
        // Keeps the given list and map by reference, so later changes to them show after the next
        // redraw.
        this.groups = groups;
        this.children = childs;
        this.context = context;
        this.clickCallBack = clickCallBack;
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        String groupId = groups.get(groupPosition).getId();
        // Side effect: price holds the last counted group's amount.
        price= groups.get(groupPosition).getOrder_amount();
        return children.get(groupId).size();
    }


    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        childs = children.get(groups.get(groupPosition).getId());
        // Each fetch writes the parent's order_sn onto the child, so getChildView can print the
        // order number from the goods item alone.
        childs.get(childPosition).setOrder_sn(groups.get(groupPosition).getOrder_sn());
        return childs.get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {

        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {

        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are plain positions, so they are not stable when the data changes.
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children cannot be selected; the only taps handled here go through the coupon views of
        // the groups.
        return false;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        GroupViewHolder gholder;
        if (convertView == null) {
            gholder = new GroupViewHolder();
            convertView = View.inflate(context, R.layout.item_buyshop_group, null);
            gholder.tv_group_name = (TextView) convertView.findViewById(R.id.tv_source_name);
            gholder.tv_voucher = (TextView) convertView.findViewById(R.id.tv_voucher);
            gholder.tv_order_state = (TextView) convertView.findViewById(R.id.tv_order_state);
            gholder.view_hight = convertView.findViewById(R.id.view_hight);
            gholder.img_store_img = (CircleImageView) convertView.findViewById(R.id.img_store_img);

            gholder.rl_coupons = (RelativeLayout) convertView.findViewById(R.id.rl_coupons);
            gholder.img_coupon = (ImageView) convertView.findViewById(R.id.img_coupon);
            gholder.ll_coupon = (LinearLayout) convertView.findViewById(R.id.ll_coupon);
            convertView.setTag(gholder);
        } else {
            gholder = (GroupViewHolder) convertView.getTag();
        }


        // The view_hight spacer is shown only for groups after the first, so it appears between
        // stores and never above the top one.
        if (groupPosition > 0) {
            gholder.view_hight.setVisibility(View.VISIBLE);
        } else {
            gholder.view_hight.setVisibility(View.GONE);
        }
        final StoreInfo group = (StoreInfo) getGroup(groupPosition);
        group.getOrder_amount();
        //得到店铺优惠卷信息
        voucherBean=group.getVoucher();
        // Maps order_state codes "10", "20", "30" and "40" to their status labels; any other code
        // sets no text.
        switch (group.getOrder_state()){
            case "10":
                gholder.tv_order_state.setText("待付款");
                break;
            case "20":
                gholder.tv_order_state.setText("待发货");
                break;
            case "30":
                gholder.tv_order_state.setText("待收货");
                break;
            case "40":
                gholder.tv_order_state.setText("已完成");
                break;
        }
        // With a voucher the coupon row shows its title and the checked icon; without one the row
        // is hidden, so its click listener cannot be reached.
        if (voucherBean!=null) {
            gholder.rl_coupons.setVisibility(View.VISIBLE);
            gholder.tv_voucher.setText(voucherBean.getVoucher_title());
            gholder.img_coupon.setBackgroundResource(R.drawable.icon_checkde_01);
        }else {
            gholder.rl_coupons.setVisibility(View.GONE);
        }
        // Loads the store avatar asynchronously and shows the placeholder drawable until the image
        // arrives.
        Picasso.with(context).load(group.getStore_avatar()).placeholder(R.drawable.icon_shop_title).into(gholder.img_store_img);
        String store_name = group.getStore_name();
        gholder.tv_group_name.setText(store_name);
        gholder.rl_coupons.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the coupon row reports the group position, the store id and the store's
                // price total.
                clickCallBack.click(groupPosition,group.getStore_id(),group.getPrice_total());
            }
        });

        gholder.ll_coupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The check area reports the group position with a fixed second argument of 0.
                clickCallBack.onischeck(groupPosition,0);
            }
        });

        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder cholder;
        if (convertView == null) {
            cholder = new ChildViewHolder();
            convertView = View.inflate(context, R.layout.item_buy_goods_product, null);

            cholder.tv_price = (TextView) convertView.findViewById(R.id.tv_price);
            cholder.rl_no_edtor = (RelativeLayout) convertView.findViewById(R.id.rl_no_edtor);
            cholder.rl_total_price = (RelativeLayout) convertView.findViewById(R.id.rl_total_price);
            cholder.tv_color_size = (TextView) convertView.findViewById(R.id.tv_color_size);
            cholder.tv_buy_num = (TextView) convertView.findViewById(R.id.tv_buy_num);
            cholder.tv_store_total_price = (TextView) convertView.findViewById(R.id.tv_store_total_price);
            cholder.tv_order_sn = (TextView) convertView.findViewById(R.id.tv_order_sn);
            cholder.iv_adapter_list_pic = (ImageView) convertView.findViewById(R.id.iv_adapter_list_pic);
            convertView.setTag(cholder);
        } else {
            cholder = (ChildViewHolder) convertView.getTag();
        }
        // This call also refreshes childs for this group, which the last-child test below relies
        // on.
        final GoodsInfo goodsInfo = (GoodsInfo) getChild(groupPosition, childPosition);
        if (goodsInfo!=null) {
            cholder.tv_price.setText("￥" + goodsInfo.getGoods_price());
            // The goods image is scaled to fit inside 200 by 200 pixels, keeping its aspect ratio.
            Picasso.with(context).load(goodsInfo.getGoods_image()).resize(200, 200).centerInside().placeholder(R.drawable.icon_shop_defou).into(cholder.iv_adapter_list_pic);
            cholder.tv_color_size.setText(goodsInfo.getGoods_name());
            cholder.tv_buy_num.setText("x" + goodsInfo.getGoods_num());
        }
        // Only a group's last child shows the total row. With three goods, childPosition 2 equals
        // 3 - 1, so that row gets the store's order_amount and the order_sn stamped by getChild.
        if (childPosition == childs.size()-1) {
            cholder.tv_store_total_price.setText("合计：￥" + groups.get(groupPosition).getOrder_amount());
            cholder.tv_order_sn.setText("订单号："+goodsInfo.getOrder_sn());
            cholder.rl_total_price.setVisibility(View.VISIBLE);
        } else
            cholder.rl_total_price.setVisibility(View.GONE);
        return convertView;
    }

    /**
     * Group views cached on the tag so recycled group rows skip the findViewById lookups.
     */
    private class GroupViewHolder {
        TextView tv_group_name;
        TextView tv_order_state;
        TextView tv_voucher;
        View view_hight;
        CircleImageView img_store_img;
        RelativeLayout rl_coupons;
        ImageView img_coupon;
        LinearLayout ll_coupon;
    }

    /**
     * Child views cached on the tag in the same way for goods rows.
     */
    private class ChildViewHolder {
        ImageView iv_adapter_list_pic;
        RelativeLayout rl_no_edtor,rl_total_price;
        TextView tv_color_size;
        TextView tv_buy_num;
        TextView tv_price,tv_store_total_price,tv_order_sn;
    }
}
