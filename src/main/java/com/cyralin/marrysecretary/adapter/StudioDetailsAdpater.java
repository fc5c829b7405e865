package com.cyralin.marrysecretary.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cyralin.marrysecretary.model.CaseBean;
import com.cyralin.youga.mitaoxiu.R;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

/**
 * Rows of a case list: the cover image and title of each case, in item_studio_details (the
 * same row as the case results of the search).
 */
public class StudioDetailsAdpater extends BaseAdapter {

    private Context mContext;
    /**
     * Backing list; it must not be null while the adapter is attached.
     */
    private List<CaseBean> caseList;

    public StudioDetailsAdpater(Context context, List<CaseBean> list) {
        mContext = context;
        caseList = list;
    }

    /**
     * Replaces the list and rebinds the visible rows.
     */
    public void setCaseList(List<CaseBean> list) {
        caseList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list throws here, so setCaseList and the constructor must be given a list, empty
        // when there are no cases.
        return caseList.size();
    }

    @Override
    public Object getItem(int position) {
        return caseList.get(position);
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
            // With a null parent, the layout params on the row root of item_studio_details are
            // dropped and the list applies its own defaults.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_studio_details, null);
            holder.img_show = (SimpleDraweeView) convertView.findViewById(R.id.img_show);
            holder.tv_content = (TextView) convertView.findViewById(R.id.tv_content);
            // The "more" link belongs to the search results only.
            convertView.findViewById(R.id.tv_more).setVisibility(View.GONE);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        CaseBean caseBean = caseList.get(position);
        holder.tv_content.setText(caseBean.getCase_title());
        // A case without a cover clears the image, so a recycled row does not keep the old one.
        if (caseBean.getCase_images() != null) {
            holder.img_show.setImageURI(Uri.parse(caseBean.getCase_images()));
        } else {
            holder.img_show.setImageURI((Uri) null);
        }
        return convertView;
    }

    class ViewHolder {
        SimpleDraweeView img_show;
        TextView tv_content;
    }
}
