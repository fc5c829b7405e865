/*
 * Builds one row per shop from a list of EcshopBean records. Each row shows the shop's name, its
 * package, case and fan counts, its avatar, a grade badge, a nested gift list, and service badges
 * that appear only when their flag is "1". Each bind stores the bean for its position in the
 * shared ecshopBean field and then fills the cached views, including a fresh GiftAdapter for the
 * nested list. Tapping any gift opens Ac_ShopDetails with that shop's store_id.
 * setShopInformationList swaps the data and redraws the list.
 */
package com.cyralin.marrysecretary.adapter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyralin.marrysecretary.activity.Ac_ShopDetails;
import com.cyralin.marrysecretary.model.ShopInformation;
import com.cyralin.marrysecretary.view.ListViewForScroll;
import com.cyralin.youga.mitaoxiu.R;

import java.util.List;

/**
 * 店铺列表
 */
public class ShopListAdpater extends BaseAdapter {


    /**
     * Kept as an Activity, which serves both as the inflater context and as the launcher for
     * Ac_ShopDetails.
     */
    private Activity mContext;
    private List<ShopInformation.EcshopBean> shopInformationList;
    /**
     * Overwritten at the start of each getView, so it holds only the bean of the row currently
     * being bound.
     */
    ShopInformation.EcshopBean ecshopBean;


    public ShopListAdpater(Activity context, List<ShopInformation.EcshopBean> lists) {
        this.mContext = context;
        this.shopInformationList = lists;
    }

    /**
     * Stores the caller's list reference, so later changes to that list appear after the next
     * notifyDataSetChanged.
     */
    public void setShopInformationList(List<ShopInformation.EcshopBean> lists) {
        this.shopInformationList = lists;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Reads the list size directly, so the list passed in must be non-null.
        return shopInformationList.size();
    }

    @Override
    public Object getItem(int i) {
        return shopInformationList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        // Fetched before the holder is resolved. The name, counts, avatar, gifts, store id and
        // grade below are all read from this bean.
        ecshopBean = shopInformationList.get(position);
        ViewHolder viewHolder = null;
        if (view == null) {
            viewHolder = new ViewHolder();
            // Inflated with a null parent, so the layout parameters on the item layout's root are
            // dropped. The holder caches every row view, including the nested gift list, for
            // reuse.
            view = LayoutInflater.from(mContext).inflate(R.layout.item_shop_list, null);
            viewHolder.tv_store_name = (TextView) view.findViewById(R.id.tv_store_name);
            viewHolder.tv_goods_count = (TextView) view.findViewById(R.id.tv_goods_count);
            viewHolder.tv_store_case = (TextView) view.findViewById(R.id.tv_store_case);
            viewHolder.tv_store_collect = (TextView) view.findViewById(R.id.tv_store_collect);
            viewHolder.tv_store_baozh = (TextView) view.findViewById(R.id.tv_store_baozh);
            viewHolder.tv_store_baozhopen = (TextView) view.findViewById(R.id.tv_store_baozhopen);
            viewHolder.tv_store_zhping = (TextView) view.findViewById(R.id.tv_store_zhping);
            viewHolder.tv_store_shiti = (TextView) view.findViewById(R.id.tv_store_shiti);
            viewHolder.tv_store_qtian = (TextView) view.findViewById(R.id.tv_store_qtian);
            viewHolder.tv_store_tuihuo = (TextView) view.findViewById(R.id.tv_store_tuihuo);
            viewHolder.tv_store_shiyong = (TextView) view.findViewById(R.id.tv_store_shiyong);
            viewHolder.tv_store_erxiaoshi = (TextView) view.findViewById(R.id.tv_store_erxiaoshi);
            viewHolder.tv_store_huodaofk = (TextView) view.findViewById(R.id.tv_store_huodaofk);
            viewHolder.tv_store_xiaoxie = (TextView) view.findViewById(R.id.tv_store_xiaoxie);
            viewHolder.store_avatar = (SimpleDraweeView) view.findViewById(R.id.store_avatar);
            viewHolder.img_shop_level = (SimpleDraweeView) view.findViewById(R.id.img_shop_level);
            viewHolder.mLvGift = view.findViewById(R.id.lv_gift);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        viewHolder.tv_store_name.setText(ecshopBean.getStore_name());
        // Counts are appended to fixed labels. For example, a goods count of 3 shows "套餐 3".
        viewHolder.tv_goods_count.setText("套餐 " + ecshopBean.getGoods_count());
        viewHolder.tv_store_case.setText("案例 " + ecshopBean.getCases_count());
        viewHolder.tv_store_collect.setText("粉丝 " + ecshopBean.getStore_collect());
        // A missing avatar clears the image.
        viewHolder.store_avatar.setImageURI(ecshopBean.getStore_avatar() == null ? null : Uri.parse(ecshopBean.getStore_avatar()));
        // A new GiftAdapter is created on every bind, so a recycled row's gift list is fully
        // replaced by the current shop's gifts.
        GiftAdapter giftAdapter = new GiftAdapter(mContext, ecshopBean.getGift());
        viewHolder.mLvGift.setAdapter(giftAdapter);
        // Clearing focusable keeps the nested list from taking focus away from the outer row.
        viewHolder.mLvGift.setFocusable(false);
        viewHolder.mLvGift.setClickable(false);
        // Copied into a final local so the listener keeps this row's id. Reading the ecshopBean
        // field at click time would give whichever row was bound last.
        final String storeId = ecshopBean.getStore_id();
        viewHolder.mLvGift.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                intent.setClass(mContext, Ac_ShopDetails.class);
                intent.putExtra("store_id",storeId);
                mContext.startActivity(intent);          }
        });
        /*商家等级显示*/
        switch (ecshopBean.getGrade_id() == null ? "" : ecshopBean.getGrade_id()) {
            case "1":

                    /*普通商家*/
                viewHolder.img_shop_level.setBackgroundResource(R.drawable.icon_ordinary_buiness);
                break;
            case "2":
                /*铜牌商家*/
                viewHolder.img_shop_level.setBackgroundResource(R.drawable.icon_bronze_buiness);
                break;
            case "3":
                /*银牌商家*/
                viewHolder.img_shop_level.setBackgroundResource(R.drawable.icon_silver_buiness);
                break;
            case "4":
                /*金牌商家*/
                viewHolder.img_shop_level.setBackgroundResource(R.drawable.icon_gold_buiness);
                break;
            case "5":
                /*钻石商家*/
                viewHolder.img_shop_level.setBackgroundResource(R.drawable.icon_masonry_buiness);
                break;
        }
        /* 服务信任 控件判断*/
        if (!shopInformationList.get(position).getStore_baozh().equals("1")) {
            viewHolder.tv_store_baozh.setVisibility(View.GONE);
        } else {
            viewHolder.tv_store_baozh.setVisibility(View.VISIBLE);
        }
        if (!shopInformationList.get(position).getStore_baozhopen().equals("1")) {
            viewHolder.tv_store_baozhopen.setVisibility(View.GONE);
        } else {
            viewHolder.tv_store_baozhopen.setVisibility(View.VISIBLE);
        }
        if (!shopInformationList.get(position).getStore_zhping().equals("1")) {
            viewHolder.tv_store_zhping.setVisibility(View.GONE);
        } else {
            viewHolder.tv_store_zhping.setVisibility(View.VISIBLE);
        }
        if (!shopInformationList.get(position).getStore_shiti().equals("1")) {
            viewHolder.tv_store_shiti.setVisibility(View.GONE);
        } else {
            viewHolder.tv_store_shiti.setVisibility(View.VISIBLE);
        }
        if (!shopInformationList.get(position).getStore_qtian().equals("1")) {
            viewHolder.tv_store_qtian.setVisibility(View.GONE);
        } else {
            viewHolder.tv_store_qtian.setVisibility(View.VISIBLE);
        }
        if (!shopInformationList.get(position).getStore_tuihuo().equals("1")) {
            viewHolder.tv_store_tuihuo.setVisibility(View.GONE);
        } else {
            viewHolder.tv_store_tuihuo.setVisibility(View.VISIBLE);
        }
        if (!shopInformationList.get(position).getStore_shiyong().equals("1")) {
            viewHolder.tv_store_shiyong.setVisibility(View.GONE);
        } else {
            viewHolder.tv_store_shiyong.setVisibility(View.VISIBLE);
        }
        if (!shopInformationList.get(position).getStore_erxiaoshi().equals("1")) {
            viewHolder.tv_store_erxiaoshi.setVisibility(View.GONE);
        } else {
            viewHolder.tv_store_erxiaoshi.setVisibility(View.VISIBLE);
        }
        if (!shopInformationList.get(position).getStore_huodaofk().equals("1")) {
            viewHolder.tv_store_huodaofk.setVisibility(View.GONE);
        } else {
            viewHolder.tv_store_huodaofk.setVisibility(View.VISIBLE);
        }
        if (!shopInformationList.get(position).getStore_xiaoxie().equals("1")) {
            viewHolder.tv_store_xiaoxie.setVisibility(View.GONE);
        } else {
            viewHolder.tv_store_xiaoxie.setVisibility(View.VISIBLE);
        }
        return view;
    }

    /**
     * Caches every row view so that recycled rows skip the findViewById lookups.
     */
    class ViewHolder {
        TextView tv_store_name, tv_goods_count, tv_store_case, tv_store_collect, tv_store_baozh, tv_store_baozhopen,
                tv_store_zhping, tv_store_shiti, tv_store_qtian, tv_store_tuihuo, tv_store_shiyong, tv_store_erxiaoshi, tv_store_huodaofk, tv_store_xiaoxie;
        SimpleDraweeView store_avatar, img_shop_level;
        ListViewForScroll mLvGift;
    }

}
