/*
 * A popup that shows a list of shop services in a grid and lets the user toggle several of them on
 * and off. The constructor inflates the layout, sizes the window to the screen width and to the
 * screen height minus a dimension, and then calls init to wire the views and create the adapter.
 * setData replaces the list, and each tap toggles that item in ecshop_sel, which the adapter holds
 * by reference to decide highlighting. Confirm passes ecshop_sel to the WeddingOnClick callback
 * and closes the popup. Selection uses contains and remove, so it depends on EcshopBean equality.
 */
package com.cyralin.marrysecretary.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cyralin.marrysecretary.cityUtil.MyGridView;
import com.cyralin.marrysecretary.listener.WeddingOnClick;
import com.cyralin.marrysecretary.model.WeddingServiceBean;
import com.cyralin.youga.mitaoxiu.R;

import java.util.ArrayList;

public class WeddingServicePopwindow extends PopupWindow {

    private View conentView;
    private Context context;
    private WeddingServiceAdpater weddingServiceAdpater;
    /**
     * Replaced by setData; a grid click position indexes into this list.
     */
    private ArrayList<WeddingServiceBean.EcshopBean> ecshop = new ArrayList<>();
    private MyGridView gv_shop;
    private View ll_root;
    private Button bt_confirm;
    WeddingOnClick weddingOnClick;
    /**
     * Lives as long as the popup, so choices survive dismiss and reopen; neither confirm nor
     * setData clears it.
     */
    private ArrayList<WeddingServiceBean.EcshopBean> ecshop_sel = new ArrayList<>();

    /**
     * Needs context already set and a content view that has these ids; the constructor calls it
     * last.
     */
    public void init(View conentView) {
        ll_root = conentView.findViewById(R.id.ll_root);
        gv_shop = (MyGridView) conentView.findViewById(R.id.gv_site);
        bt_confirm = (Button) conentView.findViewById(R.id.bt_confirm);

        weddingServiceAdpater = new WeddingServiceAdpater(context, ecshop);
        gv_shop.setAdapter(weddingServiceAdpater);
        bt_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback receives this same list instance, and it is later changed by
                // further taps.
                weddingOnClick.onClick(v, ecshop_sel);
                dismiss();
            }
        });
        // A tap on the root area dismisses without calling the callback; the selection stays as it
        // is.
        ll_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        gv_shop.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Toggles the tapped item. Tapping position 2 once adds it, and tapping it again
                // removes it.
                if (ecshop_sel.contains(ecshop.get(position))) {

                    ecshop_sel.remove(ecshop.get(position));
                } else {
                    ecshop_sel.add(ecshop.get(position));
                }
                // Hands over the same list each time; the call exists to trigger the adapter's
                // redraw.
                weddingServiceAdpater.changeData(ecshop_sel);
            }
        });
    }

    /**
     * Must come after construction because the adapter is created in init. The popup and the
     * adapter share the new list, so grid positions match rows. Earlier selections are kept even
     * if they are not in the new list.
     */
    public void setData(WeddingServiceBean weddingServiceBean) {
        ecshop = weddingServiceBean.getEcshop();
        weddingServiceAdpater.setData(ecshop);
    }

    /**
     * 显示popupWindow
     */
    public void showPopupWindow(View parent) {

        // Calling this again while the popup is showing closes it, so it works as a toggle.
        if (!this.isShowing()) {

            // 下拉式弹出pop
            this.showAsDropDown(parent, parent.getLayoutParams().width/2, 18);
        } else {
            this.dismiss();
        }
    }

    public WeddingServicePopwindow(Activity context, WeddingOnClick screeningOnClick) {
        weddingOnClick = screeningOnClick;
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The window height becomes the screen height minus R.dimen.dim100 converted to pixels.
        int height = context.getWindowManager().getDefaultDisplay().getHeight(); // 屏幕的高度
        int width = context.getWindowManager().getDefaultDisplay().getWidth(); // 屏幕的宽度
        // 设置View
        conentView = inflater.inflate(R.layout.ll_wedding_service, null);
        // 设置PopupWindow的View
        this.setContentView(conentView);
        // 设置弹出窗体的宽
        this.setWidth(width);
        // 设置弹出窗体的高
        this.setHeight((int) (height - context.getResources().getDimension(R.dimen.dim100)));
        // 设置弹出窗体可点击
        this.setFocusable(true);
        // 设置点击弹出窗体外部可关闭
        this.setOutsideTouchable(true);
        this.update();
        ColorDrawable dw = new ColorDrawable(0x20000000);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);
        // 设置弹出窗体动画效果
        this.setAnimationStyle(R.style.AnimationPop);
        init(conentView);

    }

    public class WeddingServiceAdpater extends BaseAdapter {
        private Context mContext;
        private ArrayList<WeddingServiceBean.EcshopBean> ecshop = new ArrayList<>();
        /**
         * Empty until changeData supplies the popup's selection list, so nothing is highlighted at
         * first.
         */
        private ArrayList<WeddingServiceBean.EcshopBean> ecshop_sel = new ArrayList<>();

        public WeddingServiceAdpater(Context context, ArrayList<WeddingServiceBean.EcshopBean> screeningList) {
            mContext = context;
            ecshop = screeningList;
        }

        public void setData(ArrayList<WeddingServiceBean.EcshopBean> screeningList) {
            ecshop = screeningList;
            notifyDataSetChanged();
        }

        public void changeData(ArrayList<WeddingServiceBean.EcshopBean> sites_select) {
            ecshop_sel = sites_select;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // Returns 0 for a null list, because setData may pass whatever getEcshop returns.
            return ecshop == null ? 0 : ecshop.size();
        }

        @Override
        public Object getItem(int i) {
            return ecshop.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup viewGroup) {
            WeddingServiceAdpater.ViewHolder viewHolder = null;
            // A recycled row reuses the holder stored in its tag, which avoids looking up the view
            // again.
            if (convertView == null) {
                viewHolder = new WeddingServiceAdpater.ViewHolder();
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_screening, null);
                viewHolder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (WeddingServiceAdpater.ViewHolder) convertView.getTag();
            }
            viewHolder.tv_name.setText(ecshop.get(position).getSc_name());
            // Both background and text colour are set in each branch, so a recycled row never
            // keeps another item's highlight.
            if (ecshop_sel.contains(ecshop.get(position))) {
                viewHolder.tv_name.setBackgroundResource(R.drawable.red_border_shape_sel);
                viewHolder.tv_name.setTextColor(mContext.getResources().getColor(R.color.main_title_background));
            } else {
                viewHolder.tv_name.setBackgroundResource(R.drawable.check_btn_nol);
                viewHolder.tv_name.setTextColor(mContext.getResources().getColor(R.color.t727272));
            }
            return convertView;
        }

        class ViewHolder {
            TextView tv_name;
        }
    }


}
