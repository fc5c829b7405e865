/*
 * Renders term names as selectable menu tabs in a RecyclerView. A single index, selectedPos, marks
 * the highlighted tab. It starts at 0, can be set from outside through setSelectedPos, and changes
 * when a tab is tapped. Every change redraws all items, so the old tab loses its highlight and the
 * new one gains it.
 */
package com.cyralin.marrysecretary.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyralin.marrysecretary.listener.CustomOnMenuClick;
import com.cyralin.marrysecretary.model.TermsBean;
import com.cyralin.youga.mitaoxiu.R;

import java.util.ArrayList;

public class LevelMenuAdapter extends RecyclerView.Adapter<LevelMenuAdapter.ViewHolder> {
    private ArrayList<TermsBean.Term> menus;
    private LayoutInflater mInflater;
    private CustomOnMenuClick onMenuClick;
    private Context mContext;
    /**
     * Not checked against the list size, so an index outside the list highlights no tab.
     */
    private int selectedPos = 0;

    public LevelMenuAdapter(Context context, ArrayList<TermsBean.Term> menus, CustomOnMenuClick onMenuClick) {
        mInflater = LayoutInflater.from(context);
        this.menus = menus;
        this.onMenuClick = onMenuClick;
        this.mContext = context;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView bt_menu;

        public ViewHolder(View view) {
            super(view);

        }

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching it, so the item's layout parameters come
        // from the RecyclerView.
        View view = mInflater.inflate(R.layout.item_hotnews_menu, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        viewHolder.bt_menu = (TextView) view.findViewById(R.id.bt_menu);
        return viewHolder;
    }

    public void setDatas(ArrayList<TermsBean.Term> menus) {
        this.menus = menus;
        notifyDataSetChanged();
    }

    public void setSelectedPos(int selectedPos) {
        this.selectedPos = selectedPos;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final TermsBean.Term menu = menus.get(position);
        // Both branches set the text color and the background, so a recycled view never keeps the
        // highlight of the tab it showed before.
        if (selectedPos == position) {
            holder.bt_menu.setTextColor(mContext.getResources().getColor(R.color.dialog_ok));
            holder.bt_menu.setBackgroundResource(R.drawable.bottom_red_border);
        } else {
            holder.bt_menu.setTextColor(mContext.getResources().getColor(com.youku.player.ui.R.color.black));
            holder.bt_menu.setBackgroundResource(R.color.white);
        }
        holder.bt_menu.setText(menu.getName());
        holder.bt_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The index is stored before the callback and before the full redraw that moves
                // the highlight. The position is the one captured at this bind, so tapping the
                // third tab stores 2.
                selectedPos = position;
                onMenuClick.click(view, position);
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields zero items.
        return menus == null ? 0 : menus.size();
    }
}
