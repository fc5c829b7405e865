/*
 * Shows a list of entries in a ListView, one row each: a name and a dishes text rendered from
 * HTML. Rows alternate between two styles, with even positions using the "a" backgrounds and one
 * name colour, and odd positions the "b" backgrounds and another. setData swaps in a new list and
 * redraws. Row views are recycled through a ViewHolder kept in the view's tag.
 */
package com.cyralin.marrysecretary.ui.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyralin.marrysecretary.model.DishesGoodsBean;
import com.cyralin.youga.mitaoxiu.R;

import java.util.List;

public class DishesGoodsAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * The list is never null-checked, so getCount and getView need a non-null list from the
     * constructor or setData.
     */
    List<DishesGoodsBean.CookbookBean.AssemblyBean> assembly;

    public DishesGoodsAdapter(Context mContext, List<DishesGoodsBean.CookbookBean.AssemblyBean> dishesGoodsBeen) {
        this.mContext = mContext;
        assembly = dishesGoodsBeen;
    }

    @Override
    public int getCount() {
        return assembly.size();
    }

    @Override
    public Object getItem(int i) {
        return assembly.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    public void setData(List<DishesGoodsBean.CookbookBean.AssemblyBean> dishesGoodsBeen) {
        assembly = dishesGoodsBeen;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // A new row is inflated and its child views are looked up only once. Recycled rows get
        // them back from the tag.
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.item_dishes_goods, null);
            holder.rl_top = (RelativeLayout) view.findViewById(R.id.rl_top);
            holder.rl_bottom = (RelativeLayout) view.findViewById(R.id.rl_bottom);
            holder.tv_name = (TextView) view.findViewById(R.id.tv_name);
            holder.tv_dishes = (TextView) view.findViewById(R.id.tv_dishes);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // Both branches set all three styled properties, so a recycled row always takes the style
        // of its new position. Example: positions 0 and 2 use the a1/a2 backgrounds, and position
        // 1 uses b1/b2.
        if (i % 2 == 0) {
            holder.rl_top.setBackgroundResource(R.drawable.ic_dishesgoods_a1);
            holder.rl_bottom.setBackgroundResource(R.drawable.ic_dishesgoods_a2);
            holder.tv_name.setTextColor(mContext.getResources().getColor(R.color.tfbcb4b));
        } else {
            holder.rl_top.setBackgroundResource(R.drawable.ic_dishesgoods_b1);
            holder.rl_bottom.setBackgroundResource(R.drawable.ic_dishesgoods_b2);
            holder.tv_name.setTextColor(mContext.getResources().getColor(R.color.t9fd96b));

        }
        holder.tv_name.setText(assembly.get(i).getName());
        // The dishes string is parsed as HTML, so its markup shows as styled text instead of raw
        // tags.
        holder.tv_dishes.setText(Html.fromHtml(assembly.get(i).getDishes()));
        return view;
    }

    class ViewHolder {
        RelativeLayout rl_top;
        RelativeLayout rl_bottom;
        TextView tv_name;
        TextView tv_dishes;

    }
}
