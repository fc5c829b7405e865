/*
 * Shows banquet-hall images as full-screen-width rows, each loaded into a Fresco SimpleDraweeView
 * from the item's image source. The list is passed in at construction and can be replaced with
 * setList, which triggers a redraw. Each row's height is scaled from the image's stored width and
 * height, so the picture keeps its aspect ratio at screen width, and the row's text label is
 * hidden.
 */
package com.cyralin.marrysecretary.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyralin.marrysecretary.model.BanquetHallBean;
import com.cyralin.youga.mitaoxiu.R;

import java.util.List;

public class BanquetImgAdpater extends BaseAdapter {
    private Context mContext;
    List<BanquetHallBean.BanquetBean.BanquetImageBean> hotelImageBeen;

    public BanquetImgAdpater(Context context, List<BanquetHallBean.BanquetBean.BanquetImageBean> lists) {
        this.mContext = context;
        hotelImageBeen = lists;
    }

    public void setList(List<BanquetHallBean.BanquetBean.BanquetImageBean> list) {
        this.hotelImageBeen = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return hotelImageBeen.size();
    }

    @Override
    public Object getItem(int position) {
        return hotelImageBeen.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

//        定义ViewHloder
        ViewHolder holder;
//        判断convertView是否为空
        if (convertView == null) {
//            加载条目布局
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_home_pic, null);
//            findviewbyid实例化组件
            holder = new ViewHolder();
            holder.img_show = (SimpleDraweeView) convertView.findViewById(R.id.img_show);
            holder.tv_content = (TextView) convertView.findViewById(R.id.tv_content);
//            当条目中的控件过多时，通过设置Tag保存优化listview;
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.img_show.setImageURI(Uri.parse(hotelImageBeen.get(position).getImgsrc()));
        //        设置图片高度
        ViewGroup.LayoutParams params = holder.img_show.getLayoutParams();
        // When the view has no layout params, the sizing is skipped and the null params are set
        // back unchanged.
        if (params != null) {
            params.width = mContext.getResources().getDisplayMetrics().widthPixels;
           int height = hotelImageBeen.get(position).getHeight();//获取图片高度
            // The height is the screen width times the image's height-to-width ratio, in integer
            // math with the multiply first. A 1080-pixel screen and a 600 by 400 image give 1080 *
            // 400 / 600 = 720. A stored width of zero throws ArithmeticException.
            params.height = mContext.getResources().getDisplayMetrics().widthPixels * height / hotelImageBeen.get(position).getWidth();
        }
        holder.img_show.setLayoutParams(params);
        // The caption view is hidden on every bind, so recycled rows hide it as well.
        holder.tv_content.setVisibility(View.GONE);
//        返回convertView条目布局
        return convertView;
    }


    class ViewHolder {
        SimpleDraweeView img_show;
       TextView tv_content;
    }
}
