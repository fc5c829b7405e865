/*
 * Shows feedback entries in a ListView: name, count, content, phone and time. Each row has a
 * delete area that reports back through OnClickCallBack. The callback receives the tapped view,
 * the row index and the type string given to the constructor, so one callback can tell apart the
 * lists that share it. setFeedbackBeans replaces the list, and a null list shows no rows. Row
 * views are recycled through a ViewHolder stored in the view's tag.
 */
package com.cyralin.marrysecretary.ui.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyralin.marrysecretary.listener.OnClickCallBack;
import com.cyralin.marrysecretary.model.FeedbackBean;
import com.cyralin.youga.mitaoxiu.R;

import java.util.ArrayList;

public class FeedbackAdpater extends BaseAdapter {
    private Context mContext;
    private ArrayList<FeedbackBean.InfoEntity> feedbackBeans;
    private OnClickCallBack customOnClick;
    /**
     * This value is passed unchanged to every delete callback made by this adapter.
     */
    private String type;

    public FeedbackAdpater(Context mContext, ArrayList<FeedbackBean.InfoEntity> feedbackBeans,
                           OnClickCallBack onClick, String type) {
        this.feedbackBeans = feedbackBeans;
        this.mContext = mContext;
        this.customOnClick = onClick;
        this.type = type;
    }


    public void setFeedbackBeans(ArrayList<FeedbackBean.InfoEntity> feedbackBeans) {
        this.feedbackBeans = feedbackBeans;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Only getCount checks for null. Since it returns 0 then, getView and getItem are not
        // called while the list is null.
        return feedbackBeans == null ? 0 : feedbackBeans.size();
    }

    @Override
    public Object getItem(int i) {
        return feedbackBeans.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, final ViewGroup viewGroup) {
        ViewHolder holder;
        // A new row is inflated and its six child views are looked up only once. Recycled rows get
        // them back from the tag.
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.item_feedback, null);
            holder.tv_content = (TextView) view.findViewById(R.id.tv_content);
            holder.tv_name = (TextView) view.findViewById(R.id.tv_name);
            holder.tv_number = (TextView) view.findViewById(R.id.tv_number);
            holder.tv_phone_number = (TextView) view.findViewById(R.id.tv_phone_number);
            holder.tv_time = (TextView) view.findViewById(R.id.tv_time);
            holder.img_delete = (LinearLayout) view.findViewById(R.id.img_delete);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.tv_name.setText(feedbackBeans.get(i).getUname());
        // A number of "0" hides the count. Any other number makes it visible again, so a recycled
        // row shows it.
        if (feedbackBeans.get(i).getNumber().equals("0")) {
            holder.tv_number.setVisibility(View.GONE);
        } else {
            holder.tv_number.setVisibility(View.VISIBLE);
            // The count is shown with the suffix "人". Example: a number of "3" displays as "3人".
            // getNumber must not be null, since equals is called on it.
            holder.tv_number.setText(feedbackBeans.get(i).getNumber() + "人");
        }
        // Empty or null content hides the text view. As with the count, a reused view is made
        // visible again when there is content.
        if (feedbackBeans.get(i).getContext() == null || feedbackBeans.get(i).getContext().isEmpty()) {

            holder.tv_content.setVisibility(View.GONE);
        } else {
            Log.e("FeedbackAdpater", "content shown");
            holder.tv_content.setVisibility(View.VISIBLE);
            holder.tv_content.setText(feedbackBeans.get(i).getContext());
        }
        holder.tv_phone_number.setText(feedbackBeans.get(i).getPhone());
        holder.tv_time.setText(feedbackBeans.get(i).getCreatetime());
        // A new listener is attached on every bind, so a recycled row reports the index it
        // currently shows, not the one it was created for.
        holder.img_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // customOnClick is called without a null check, so the constructor needs a
                // non-null callback before any delete tap.
                customOnClick.OnClickLister(view, i, type);
            }
        });
        return view;
    }

    class ViewHolder {
        TextView tv_content, tv_time, tv_number, tv_name, tv_phone_number;
        LinearLayout img_delete;
    }
}
