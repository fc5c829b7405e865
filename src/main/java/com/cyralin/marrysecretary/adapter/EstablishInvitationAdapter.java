/*
 * Keeps a list of Invitation beans and the typeid of the chosen template, and builds one grid cell
 * per bean. setList swaps both values and asks the grid to redraw. getView then binds each cell's
 * name, loads its image through Glide with a loading placeholder, sets the check mark from the
 * stored typeid, and attaches a click handler that reports the cell's position to the
 * CustomOnClick given at construction.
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

import com.bumptech.glide.Glide;
import com.cyralin.marrysecretary.listener.CustomOnClick;
import com.cyralin.marrysecretary.model.Invitation;
import com.cyralin.youga.mitaoxiu.R;

import java.util.ArrayList;

/**
 * 相册模板的网格：每格是模板图和名称，typeid 与当前选中的相同时打勾。
 * 点"使用"时调用 CustomOnClick，type 是这一格的位置(十进制字符串)。
 */
public class EstablishInvitationAdapter extends BaseAdapter {

    private final Context mContext;
    private final CustomOnClick mOnClick;
    /**
     * Starts empty, so the grid shows zero cells until setList is called.
     */
    private ArrayList<Invitation> mList = new ArrayList<>();
    /**
     * Compared with each bean's typeid on every bind. When it is null or empty, no cell is
     * checked.
     */
    private String mTypeid;

    public EstablishInvitationAdapter(Context context, CustomOnClick onClick) {
        mContext = context;
        mOnClick = onClick;
    }

    /**
     * 换成新的模板列表，typeid 是当前选中的模板(可以为 null)
     */
    public void setList(ArrayList<Invitation> list, String typeid) {
        // A null list becomes an empty one, so getCount and getView never see null. A non-null
        // list is kept by reference.
        mList = list == null ? new ArrayList<Invitation>() : list;
        mTypeid = typeid;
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflated against the parent without attaching, so the layout's root parameters apply
            // inside the grid.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_album_template, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Invitation bean = mList.get(position);
        holder.tvName.setText(bean.getTypename());
        Glide.with(mContext).load(bean.getTypeurl()).placeholder(R.drawable.icon_loading).into(holder.ivTemplate);
        // TextUtils.isEmpty also covers null. With mTypeid null or empty, nothing is checked, even
        // for a bean whose typeid is empty too.
        boolean selected = !TextUtils.isEmpty(mTypeid) && mTypeid.equals(bean.getTypeid());
        holder.ivCheck.setVisibility(selected ? View.VISIBLE : View.GONE);
        // A fresh listener is set on every bind, so a recycled cell reports its current position
        // and not the one it first showed.
        holder.tvUse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClick != null) {
                    // The position is sent, not the typeid. For example, the third cell sends "2",
                    // so the receiver must index its own copy of the list.
                    mOnClick.click(v, String.valueOf(position));
                }
            }
        });
        return convertView;
    }

    /**
     * Holds the four views found once at inflation and stored in the view tag, so recycled cells
     * skip findViewById.
     */
    static class ViewHolder {
        final ImageView ivTemplate;
        final ImageView ivCheck;
        final TextView tvName;
        final TextView tvUse;

        ViewHolder(View view) {
            ivTemplate = (ImageView) view.findViewById(R.id.iv_template);
            ivCheck = (ImageView) view.findViewById(R.id.iv_template_check);
            tvName = (TextView) view.findViewById(R.id.tv_template_name);
            tvUse = (TextView) view.findViewById(R.id.tv_template_use);
        }
    }
}
