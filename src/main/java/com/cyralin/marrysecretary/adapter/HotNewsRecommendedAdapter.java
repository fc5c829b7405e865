/*
 * Lists article posts in the same item_hotnews row layout as the plain hot news list. It picks a
 * single-image block for fewer than two images and a multi-image block otherwise, but loads images
 * with Picasso, resized to a square a third of the screen width. The type passed to the
 * constructor gates the recommended badge: with "-1" no badge is ever shown. setData supplies the
 * posts and the ArticlesBean whose recommended count places the group divider; getView reads that
 * bean, so setData must run before rows are drawn. A null post list yields zero rows.
 */
package com.cyralin.marrysecretary.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyralin.marrysecretary.model.ArticlesBean;
import com.cyralin.marrysecretary.model.ArticlesBean.Posts;
import com.cyralin.youga.mitaoxiu.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class HotNewsRecommendedAdapter extends BaseAdapter {
    private ArrayList<Posts> postses;
    private Context mContext;
    /**
     * Defaults to "-1", but the constructor always overwrites it with its argument; the value is
     * only ever compared against "-1".
     */
    private String type = "-1";
    /**
     * Screen metrics read once in the constructor; every image request resizes to widthPixels / 3
     * on both sides.
     */
    private DisplayMetrics mMetrics;

    public HotNewsRecommendedAdapter(Context mContext,
                                     ArrayList<Posts> postses, String type) {
        super();
        this.postses = postses;
        this.mContext = mContext;
        this.type = type;
        mMetrics = mContext.getResources().getDisplayMetrics();
    }

    @Override
    public int getCount() {
        return postses != null ? postses.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return postses.get(position);
    }

    /**
     * Set only by setData and read for every row in getView.
     */
    private ArticlesBean articlesBean;

    public void setData(ArrayList<Posts> postses,
                        ArticlesBean articlesBean) {
        this.postses = postses;
        this.articlesBean = articlesBean;
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final Posts post = postses.get(position);
        ViewHolder holder;
        // Views of both layout blocks are looked up and cached on first inflation, since a reused
        // row can switch between blocks.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(
                    R.layout.item_hotnews, null);
            holder.tv_recommendeds = (TextView) convertView
                    .findViewById(R.id.tv_recommendeds);
            holder.item_line = convertView.findViewById(R.id.item_line);
            holder.type_line = convertView.findViewById(R.id.type_line);

            holder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
            holder.tv_shopname = (TextView) convertView
                    .findViewById(R.id.tv_shopname);
            holder.iv_storlogo = (ImageView) convertView
                    .findViewById(R.id.iv_storlogo);
            holder.image = (ImageView) convertView
                    .findViewById(R.id.image);

            holder.tv_title1 = (TextView) convertView
                    .findViewById(R.id.tv_title1);
            holder.iv_example1 = (ImageView) convertView
                    .findViewById(R.id.iv_example1);
            holder.iv_example2 = (ImageView) convertView
                    .findViewById(R.id.iv_example2);
            holder.iv_example3 = (ImageView) convertView
                    .findViewById(R.id.iv_example3);
            holder.iv_storlogo2 = (ImageView) convertView
                    .findViewById(R.id.iv_storlogo2);
            holder.tv_recommendeds1 = (TextView) convertView
                    .findViewById(R.id.tv_recommendeds1);
            holder.tv_shopname1 = (TextView) convertView
                    .findViewById(R.id.tv_shopname1);

            holder.ll_multiple = (LinearLayout) convertView
                    .findViewById(R.id.ll_multiple);
            holder.ll_single = (LinearLayout) convertView
                    .findViewById(R.id.ll_single);

            holder.tv_praisecount = (TextView) convertView
                    .findViewById(R.id.tv_praisecount);
            holder.tv_commentcount = (TextView) convertView
                    .findViewById(R.id.tv_commentcount);
            holder.tv_praisecount1 = (TextView) convertView
                    .findViewById(R.id.tv_praisecount1);
            holder.tv_commentcount1 = (TextView) convertView
                    .findViewById(R.id.tv_commentcount1);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Fewer than two images selects the single block; two or more selects the multiple block,
        // where the third thumbnail is optional.
        if (post.getNewSmeta().size() < 2) {
            holder.tv_praisecount.setText("" + post.getPost_like());
            holder.tv_commentcount.setText("" + post.getComment_count());

            holder.ll_multiple.setVisibility(View.GONE);
            holder.ll_single.setVisibility(View.VISIBLE);

            holder.tv_title.setText(post.getPost_title());
            holder.tv_shopname.setText("" + post.getStore().getStore_name());

            // Each image load resizes to a square a third of the screen wide, for example 360 by
            // 360 pixels on a screen 1080 pixels wide, and shows a transparent placeholder while
            // loading.
            Picasso.with(mContext).load("" + post.getStore().getStore_avatar())
                    .placeholder(R.color.transparent)
                    .resize(mMetrics.widthPixels / 3, mMetrics.widthPixels / 3)
                    .into(holder.iv_storlogo);
            if (post.getNewSmeta().size() > 0) {
                Picasso.with(mContext).load("" + post.getNewSmeta().get(0))
                        .placeholder(R.color.transparent)
                        .resize(mMetrics.widthPixels / 3, mMetrics.widthPixels / 3).into(holder.image);
            } else {
                // With no image, the pending request for this recycled view is cancelled before
                // the view is cleared, so a late load cannot fill the slot.
                Picasso.with(mContext).cancelRequest(holder.image);
                holder.image.setImageDrawable(null);
            }

            // The badge needs both a recommended value of exactly "1" and an adapter type other
            // than "-1". Any failing case hides it, so recycled rows reset.
            if (post.getRecommended().equals("1") && !type.equals("-1")) {
                holder.tv_recommendeds.setVisibility(View.VISIBLE);
            } else {
                holder.tv_recommendeds.setVisibility(View.GONE);
            }
        } else {
            holder.tv_praisecount1.setText("" + post.getPost_like());
            holder.tv_commentcount1.setText("" + post.getComment_count());

            holder.ll_multiple.setVisibility(View.VISIBLE);
            holder.ll_single.setVisibility(View.GONE);

            holder.tv_title1.setText(post.getPost_title());
            holder.tv_shopname1.setText("" + post.getStore().getStore_name());

            Picasso.with(mContext).load("" + post.getStore().getStore_avatar())
                    .placeholder(R.color.transparent).resize(mMetrics.widthPixels / 3, mMetrics.widthPixels / 3)
                    .into(holder.iv_storlogo2);
            // Indices 0 and 1 exist here because this branch requires at least two images.
            Picasso.with(mContext).load("" + post.getNewSmeta().get(0))
                    .placeholder(R.color.transparent).resize(mMetrics.widthPixels / 3, mMetrics.widthPixels / 3)
                    .into(holder.iv_example1);
            Picasso.with(mContext).load("" + post.getNewSmeta().get(1))
                    .placeholder(R.color.transparent).resize(mMetrics.widthPixels / 3, mMetrics.widthPixels / 3)
                    .into(holder.iv_example2);
            // a post may have only two images
            if (post.getNewSmeta().size() > 2) {
                // The third thumbnail uses camera_blank as its placeholder, and the same drawable
                // fills the slot when the post has only two images.
                Picasso.with(mContext).load("" + post.getNewSmeta().get(2))
                        .placeholder(R.drawable.camera_blank).resize(mMetrics.widthPixels / 3, mMetrics.widthPixels / 3)
                        .into(holder.iv_example3);
            } else {
                Picasso.with(mContext).cancelRequest(holder.iv_example3);
                holder.iv_example3.setImageResource(R.drawable.camera_blank);
            }
            if (post.getRecommended().equals("1") && !type.equals("-1")) {
                holder.tv_recommendeds1.setVisibility(View.VISIBLE);
            } else {
                holder.tv_recommendeds1.setVisibility(View.GONE);
            }
        }
        // Shows the type line under the last recommended post: a recommended count of 4 marks
        // position 3, and every other row hides it.
        if (articlesBean.getRecommendedCount() - 1 == position) {
            holder.type_line.setVisibility(View.VISIBLE);
        } else {
            holder.type_line.setVisibility(View.GONE);
        }
        // The final row hides both lines, which takes priority over the type line set just above.
        if (postses.size() - 1 == position) {
            holder.type_line.setVisibility(View.GONE);
            holder.item_line.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * Caches the views of both blocks so either branch can bind without further lookups.
     */
    class ViewHolder {
        TextView tv_recommendeds,tv_recommendeds1;
        TextView tv_praisecount, tv_commentcount, tv_praisecount1, tv_commentcount1;
        LinearLayout ll_multiple, ll_single;
        View item_line, type_line;
        TextView tv_title,  tv_shopname;


        TextView tv_title1,  tv_shopname1;
        ImageView image;
        ImageView iv_example1, iv_example2, iv_example3, iv_storlogo,
                iv_storlogo2;
    }
}
