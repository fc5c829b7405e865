/*
 * Lists the replies under a review, each row showing the replier's name, the time and the content
 * of a ReplyBean as plain text. The list is held by reference and can be replaced through setList;
 * a null list at either point shows no rows. Rows are recycled through a ViewHolder stored in the
 * view's tag.
 */
package com.cyralin.marrysecretary.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cyralin.marrysecretary.model.ReplyBean;
import com.cyralin.youga.mitaoxiu.R;

import java.util.ArrayList;

/**
 * 评价下面的回复列表：每行显示回复人、时间和内容
 */
public class TranslationAdapter extends BaseAdapter {
    private Context mContext;
    private ArrayList<ReplyBean> list;

    public TranslationAdapter(Context mContext, ArrayList<ReplyBean> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    public int getCount() {
        // Null counts as zero rows, so getItem and getView are not called then.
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

    /**
     * Accepts null; the adapter then reports zero rows after the refresh.
     */
    public void setList(ArrayList<ReplyBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        if (convertView == null) {
            // Passing the parent with false applies the row layout's parameters while leaving it
            // to the list to add the row.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_translation, parent, false);
            vh = new ViewHolder();
            vh.tv_reply_name = (TextView) convertView.findViewById(R.id.tv_reply_name);
            vh.tv_reply_time = (TextView) convertView.findViewById(R.id.tv_reply_time);
            vh.tv_reply_content = (TextView) convertView.findViewById(R.id.tv_reply_content);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        // The time is shown as the string the bean holds, with no formatting.
        ReplyBean bean = list.get(position);
        vh.tv_reply_name.setText(bean.getUsername());
        vh.tv_reply_time.setText(bean.getAddtime());
        vh.tv_reply_content.setText(bean.getContent());
        return convertView;
    }

    class ViewHolder {
        TextView tv_reply_name;
        TextView tv_reply_time;
        TextView tv_reply_content;
    }
}
