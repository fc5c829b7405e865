/*
 * Lists article posts using one of two blocks inside item_hotnews: a single-image block when a
 * post has fewer than two images, and a multi-image block with up to three thumbnails otherwise.
 * Images load through Universal Image Loader's singleton. Where a slot has no image, its pending
 * load is cancelled and the view cleared so a recycled row shows no stale picture. setData
 * supplies both the post list and the ArticlesBean, and getView reads that bean's recommended
 * count for every row, so setData must be called before rows are drawn.
 */
package com.cyralin.marrysecretary.adapter;

import android.content.Context;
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
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class HotNewsAdapter extends BaseAdapter {
    /**
     * Posts shown one per row; it may be null, which getCount reports as zero rows.
     */
    private ArrayList<Posts> postses;
    private Context mContext;

    public HotNewsAdapter(Context mContext, ArrayList<Posts> postses) {
        super();
        this.postses = postses;
        this.mContext = mContext;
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
     * Set only by setData; getView dereferences it for every row.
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
        // Inflation and the many lookups happen only when no recycled view is given. Views from
        // both layout blocks are cached together because a recycled row may switch between the
        // single and multiple block.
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
        // Zero or one image selects the single block, and two or more the multiple block. For
        // example, a post with three images fills example1 to example3, while one with two images
        // leaves the third slot empty.
        if (post.getNewSmeta().size() < 2) {
            holder.tv_praisecount.setText("" + post.getPost_like());
            holder.tv_commentcount.setText("" + post.getComment_count());

            // Both blocks live in the same row, so the unused one is hidden on each bind;
            // otherwise a recycled row could show both.
            holder.ll_multiple.setVisibility(View.GONE);
            holder.ll_single.setVisibility(View.VISIBLE);

            holder.tv_title.setText(post.getPost_title());
            holder.tv_shopname.setText("" + post.getStore().getStore_name());

            // Concatenating with an empty string turns a null avatar into the text null instead of
            // passing null to the loader.
            ImageLoader.getInstance().displayImage("" + post.getStore().getStore_avatar(), holder.iv_storlogo);
            if (post.getNewSmeta().size() > 0) {
                ImageLoader.getInstance().displayImage("" + post.getNewSmeta().get(0), holder.image);
            } else {
                // Clears the main image so a recycled row does not keep a previous post's picture.
                ImageLoader.getInstance().cancelDisplayTask(holder.image);
                holder.image.setImageDrawable(null);
            }

            // Only the exact string "1" shows the recommended badge. Any other value hides it,
            // which also resets a recycled row.
            if (post.getRecommended().equals("1")) {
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

            ImageLoader.getInstance().displayImage("" + post.getStore().getStore_avatar(), holder.iv_storlogo2);
            // Indices 0 and 1 are present here because this branch requires at least two images.
            ImageLoader.getInstance().displayImage("" + post.getNewSmeta().get(0), holder.iv_example1);
            ImageLoader.getInstance().displayImage("" + post.getNewSmeta().get(1), holder.iv_example2);
            // a post may have only two images
            if (post.getNewSmeta().size() > 2) {
                ImageLoader.getInstance().displayImage("" + post.getNewSmeta().get(2), holder.iv_example3);
            } else {
                ImageLoader.getInstance().cancelDisplayTask(holder.iv_example3);
                holder.iv_example3.setImageDrawable(null);
            }
            if (post.getRecommended().equals("1")) {
                holder.tv_recommendeds1.setVisibility(View.VISIBLE);
            } else {
                holder.tv_recommendeds1.setVisibility(View.GONE);
            }
        }
        // The type line marks the end of the recommended group: with a recommended count of 3, it
        // shows under the row at position 2 and is hidden on every other row.
        if (articlesBean.getRecommendedCount() - 1 == position) {
            holder.type_line.setVisibility(View.VISIBLE);
        } else {
            holder.type_line.setVisibility(View.GONE);
        }
        // The last row hides both divider lines, overriding the type line even when the
        // recommended group ends there.
        if (postses.size() - 1 == position) {
            holder.type_line.setVisibility(View.GONE);
            holder.item_line.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * Holds the views of both layout blocks, so one lookup pass per inflated row serves either
     * branch.
     */
    class ViewHolder {
        TextView tv_recommendeds, tv_recommendeds1;
        View item_line, type_line;
        TextView tv_commentcount ,tv_praisecount, tv_commentcount1 ,tv_praisecount1;
        LinearLayout ll_multiple, ll_single;

        TextView tv_title, tv_title1 ,tv_shopname ,tv_shopname1;
        ImageView image;
        ImageView iv_example1, iv_example2, iv_example3, iv_storlogo,
                iv_storlogo2;
    }
}
