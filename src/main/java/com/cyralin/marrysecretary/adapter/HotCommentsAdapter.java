/*
 * Turns a list of post comments into rows showing nickname, creation time, content and an avatar
 * loaded through Universal Image Loader. The list comes from the constructor and can be replaced
 * with setData, which triggers a redraw. Row views are reused through a ViewHolder stored in the
 * view tag, so every field is rebound on each call.
 */
package com.cyralin.marrysecretary.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cyralin.marrysecretary.model.PostsComments;
import com.cyralin.marrysecretary.view.CircleImageView;
import com.cyralin.youga.mitaoxiu.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

/**
 * The comments of a post: avatar, nickname, time and text of each.
 */
public class HotCommentsAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * A null list shows zero rows.
     */
    private ArrayList<PostsComments.Comments> comments;

    public HotCommentsAdapter(Context mContext, ArrayList<PostsComments.Comments> comments) {
        this.mContext = mContext;
        this.comments = comments;
    }

    /**
     * Keeps the given reference, which may be null, and redraws. Later changes to that same list
     * appear on the next redraw.
     */
    public void setData(ArrayList<PostsComments.Comments> comments) {
        this.comments = comments;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // getItem and getView index the list without a null check, and they depend on this
        // returning 0 when the list is null.
        return comments == null ? 0 : comments.size();
    }

    @Override
    public Object getItem(int position) {
        return comments.get(position);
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
            // Inflated against the parent without attaching, so the row keeps its layout
            // parameters.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_hot_comments, parent, false);
            holder.iv_avatar = (CircleImageView) convertView.findViewById(R.id.iv_avatar);
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            holder.tv_content = (TextView) convertView.findViewById(R.id.tv_content);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        PostsComments.Comments comment = comments.get(position);
        holder.tv_name.setText(comment.getUser_nicename());
        // The creation time is shown as the raw string from the bean, without reformatting.
        holder.tv_time.setText(comment.getCreatetime());
        holder.tv_content.setText(comment.getContent());
        // Cleared first, its pending load cancelled, so a recycled row does not keep the previous
        // user's avatar.
        ImageLoader.getInstance().cancelDisplayTask(holder.iv_avatar);
        holder.iv_avatar.setImageDrawable(null);
        // A null or empty avatar URL leaves the image blank after the clearing above.
        if (comment.getAvatar() != null && !comment.getAvatar().isEmpty()) {
            ImageLoader.getInstance().displayImage(comment.getAvatar(), holder.iv_avatar);
        }
        return convertView;
    }

    /**
     * Caches the four row views so a recycled row does not search its hierarchy again.
     */
    class ViewHolder {
        CircleImageView iv_avatar;
        TextView tv_name;
        TextView tv_time;
        TextView tv_content;
    }
}
