/*
 * Shows invitation cards in an AdapterView, each with a cover image, an optional logo and a delete
 * button. getView recycles rows through a holder kept in the view's tag. It loads the cover with
 * Glide, using imgbgurl when that is non-null and coverbgimg otherwise, and loads the logo through
 * the drawee view. Cover and delete taps both go to one CustomOnClick with the row position as a
 * string, so the listener tells them apart only by the clicked view. setList swaps the list and
 * requests a redraw.
 */
package com.cyralin.marrysecretary.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.facebook.drawee.view.SimpleDraweeView;
import com.cyralin.marrysecretary.listener.CustomOnClick;
import com.cyralin.marrysecretary.model.Invitation;
import com.cyralin.youga.mitaoxiu.R;

import java.util.ArrayList;

public class InvitationAdapter extends BaseAdapter {

    private Context mContext;

    private ArrayList<Invitation> beans;
    private CustomOnClick customOnClick;

    public InvitationAdapter(Context context, ArrayList<Invitation> beans,
                             CustomOnClick customOnClick) {
        super();
        mContext = context;
        this.beans = beans;
        this.customOnClick = customOnClick;
    }

    public void setList(ArrayList<Invitation> beans) {
        this.beans = beans;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the view shows no rows.
        return beans != null ? beans.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public class ViewHolder {

        /**
         * 背景图
         */
        ImageView iv_cover;
        /**
         * 删除
         */
        SimpleDraweeView iv_delete;
        /**
         * 头像
         */
        SimpleDraweeView iv_logo;

    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // The item is read before any recycling check, so position must be below getCount.
        final Invitation bean = beans.get(position);
        ViewHolder holder;
        // The holder is built once per inflated row and stored as its tag. A recycled row gets the
        // holder back from the tag, so findViewById runs only on first inflation.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_invitat, null);
            holder.iv_cover = (ImageView) convertView.findViewById(R.id.iv_cover);
            holder.iv_delete = (SimpleDraweeView) convertView.findViewById(R.id.iv_delete);
            holder.iv_logo = (SimpleDraweeView) convertView.findViewById(R.id.iv_logo);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        /**
         * 背景图
         */
        Glide.with(mContext).load(bean.getImgbgurl() != null ? Uri.parse(bean.getImgbgurl()) : Uri.parse(bean.getCoverbgimg())).placeholder(R.drawable.icon_loading).into(holder.iv_cover);
        /**
         * 头像
         */
        if (!TextUtils.isEmpty(bean.getLogoimg())) {
            // An empty or null logo URL hides the logo view, so a recycled row never keeps showing
            // the previous card's logo.
            holder.iv_logo.setVisibility(View.VISIBLE);
            holder.iv_logo.setImageURI(Uri.parse(bean.getLogoimg()));
        } else {
            holder.iv_logo.setVisibility(View.GONE);
        }
        // Both listeners are replaced on each call so they carry this row's position. For position
        // 3, the callback receives the string "3".
        holder.iv_delete.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                customOnClick.click(v, position + "");
            }
        });
        holder.iv_cover.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                customOnClick.click(v, position + "");
            }
        });
        return convertView;
    }
}
