/*
 * Adapter for a list of collected blessings that shows each entry's avatar, nickname, content and
 * time, and reuses rows through a ViewHolder kept in the row's tag. A null list given to the
 * constructor or to setBlessList is replaced by an empty one, so getCount never meets null.
 */
package com.cyralin.marrysecretary.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyralin.marrysecretary.model.CollectBless;
import com.cyralin.youga.mitaoxiu.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * 收集的祝福列表：头像、昵称、祝福内容和时间
 */
public class BlessAdpater extends BaseAdapter {

    private Context mContext;
    private List<CollectBless.InfoEntity> blessList;

    public BlessAdpater(Context context, List<CollectBless.InfoEntity> list) {
        mContext = context;
        blessList = list == null ? new ArrayList<CollectBless.InfoEntity>() : list;
    }

    /**
     * Replaces the whole list and redraws; the list is kept by reference, not copied.
     */
    public void setBlessList(List<CollectBless.InfoEntity> list) {
        blessList = list == null ? new ArrayList<CollectBless.InfoEntity>() : list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return blessList.size();
    }

    @Override
    public Object getItem(int position) {
        return blessList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflating against parent without attaching keeps the row's layout params from
            // item_collect_bless.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_collect_bless, parent, false);
            holder = new ViewHolder();
            holder.iv_avatar = (ImageView) convertView.findViewById(R.id.iv_bless_avatar);
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_bless_name);
            holder.tv_content = (TextView) convertView.findViewById(R.id.tv_bless_content);
            holder.tv_time = (TextView) convertView.findViewById(R.id.tv_bless_time);
            convertView.setTag(holder);
        } else {
            // A recycled row keeps its holder in the tag, so its child views are looked up only
            // once.
            holder = (ViewHolder) convertView.getTag();
        }
        CollectBless.InfoEntity bless = blessList.get(position);
        holder.tv_name.setText(bless.getNickname());
        holder.tv_content.setText(bless.getContent());
        holder.tv_time.setText(bless.getAddtime());
        // With no avatar, any pending load for the row's earlier entry is cancelled and the image
        // cleared, so a recycled row never shows another entry's avatar.
        if (!TextUtils.isEmpty(bless.getAvatar())) {
            Picasso.with(mContext).load(bless.getAvatar()).into(holder.iv_avatar);
        } else {
            Picasso.with(mContext).cancelRequest(holder.iv_avatar);
            holder.iv_avatar.setImageDrawable(null);
        }
        return convertView;
    }

    class ViewHolder {
        ImageView iv_avatar;
        TextView tv_name;
        TextView tv_content;
        TextView tv_time;
    }
}
