/*
 * Rating list like the radio version, but with a RatingBar in each row. When states is not 0, the
 * bar shows the item's score parsed as a float. When states is 0, the adapter keeps each
 * position's value in ratings, restores it on recycled rows, and reports every change to the
 * callback as a whole-number score. setList clears ratings so old values do not carry over to new
 * items.
 */
package com.cyralin.marrysecretary.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RatingBar;
import android.widget.TextView;

import com.cyralin.marrysecretary.listener.CustomCommentOnClick;
import com.cyralin.marrysecretary.model.RemarkBean;
import com.cyralin.youga.mitaoxiu.R;

import java.util.ArrayList;

public class CommentOtherAdapter extends BaseAdapter {
    private Context mContext;
    private ArrayList<RemarkBean> list;
    private int states = 1;//0可以评分并回调监听, 其他只显示已有评分
    private CustomCommentOnClick onClick = null;
    /**
     * Maps a row position to the rating the user set. A missing position reads as 0.
     */
    private SparseArray<Float> ratings = new SparseArray<Float>();

    public CommentOtherAdapter(Context mContext, ArrayList<RemarkBean> list, int states, CustomCommentOnClick onClick) {
        this.mContext = mContext;
        this.list = list;
        this.states = states;
        this.onClick = onClick;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;

    }

    public void setList(ArrayList<RemarkBean> list) {
        this.list = list;
        ratings.clear();
        notifyDataSetChanged();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder vh;
        RemarkBean bean = list.get(position);
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_othercomment, null);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        } else {

            vh = (ViewHolder) convertView.getTag();
        }
        vh.tv_title.setText(bean.getTitle());
        if (states != 0) {
            //显示已有评分
            vh.rb_coment.setRating(Float.parseFloat(bean.getScore()));
        } else {
            //可以评分, 改变后回调
            vh.rb_coment.setOnRatingBarChangeListener(null);
            vh.rb_coment.setRating(ratings.get(position, 0f));
            // Attaches a fresh listener bound to this row's current position.
            vh.getnum(position);
        }
        return convertView;
    }


    class ViewHolder {
        TextView tv_title;
        RatingBar rb_coment;

        public ViewHolder(View convertView) {
            tv_title = (TextView) convertView.findViewById(R.id.tv_title);
            rb_coment = (RatingBar) convertView.findViewById(R.id.rb_coment);
        }

        /**
         * Installs the change listener for the given position. It stores the rating and then calls
         * the callback.
         */
        public void getnum(final int position) {
            rb_coment.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
                @Override
                public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
                    // A rating of 0 is raised to 1, so the lowest stored and reported score is 1.
                    if (rb_coment.getRating() == 0) {
                        rb_coment.setRating(1);
                    }
                    ratings.put(position, rb_coment.getRating());
                    // The cast truncates, so a rating of 3.5 is reported as 3.
                    onClick.click(position, (int) rb_coment.getRating());
                }

            });
        }
    }
}
