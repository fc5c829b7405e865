/*
 * Lists background music names and marks one as chosen. The list and chosen id are set at
 * construction. setList replaces the list, and setState replaces the id; each redraws. getView
 * picks one of two drawables per row by comparing the row's musictypeid with the stored id, so the
 * mark moves without rebuilding rows.
 */
package com.cyralin.marrysecretary.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyralin.marrysecretary.model.MusicBean;
import com.cyralin.youga.mitaoxiu.R;

import java.util.ArrayList;

/**
 * 背景音乐列表：每行是音乐名，musictypeid 等于选中的 id 的那行打勾
 */
public class MusicAdapter extends BaseAdapter {

    private final Context mContext;
    private ArrayList<MusicBean> mList;
    /**
     * Compared with each bean's musictypeid. A value that no bean has leaves every row unmarked.
     */
    private int mMusicId;

    public MusicAdapter(Context context, ArrayList<MusicBean> list, int musicId) {
        mContext = context;
        // A null list becomes empty, so getCount and getView never dereference null.
        mList = list == null ? new ArrayList<MusicBean>() : list;
        mMusicId = musicId;
    }

    public void setList(ArrayList<MusicBean> list) {
        // Only the list changes. The chosen id stays, so the mark follows the id into the new
        // list.
        mList = list == null ? new ArrayList<MusicBean>() : list;
        notifyDataSetChanged();
    }

    /** 选中 musictypeid 为 musicId 的那一首 */
    public void setState(int musicId) {
        // Only the id changes, and the redraw moves the mark to the matching row or rows.
        mMusicId = musicId;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflated against the parent without attaching, so the row keeps its layout
            // parameters.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_music, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        MusicBean bean = mList.get(position);
        holder.tvName.setText(bean.getMusictypename());
        // Each bind sets one of the two drawables, so a recycled row never keeps a stale mark. For
        // example, with mMusicId 3, every row whose id is 3 shows the selected icon, including
        // several rows if ids repeat.
        holder.ivState.setImageResource(bean.getMusictypeid() == mMusicId
                ? R.drawable.icon_selected : R.drawable.icon_selected_un);
        return convertView;
    }

    /**
     * Holds the two views found once at inflation, so recycled rows skip findViewById.
     */
    static class ViewHolder {
        final TextView tvName;
        final ImageView ivState;

        ViewHolder(View view) {
            tvName = (TextView) view.findViewById(R.id.tv_music_name);
            ivState = (ImageView) view.findViewById(R.id.iv_music_state);
        }
    }
}
