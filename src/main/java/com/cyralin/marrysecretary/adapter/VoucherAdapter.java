/*
 * Shows a grid of picked voucher image files followed by one extra add cell, and reports add and
 * delete taps to a VoucherOnClickListener. The row count is the file count plus one, and the last
 * position is kept for the add cell, which is hidden once the file count reaches num. Callers
 * register a listener with setVoucherOnClickListener, handle the "add" or "delete" callback by
 * changing their own list, and pass that list back through setlist to redraw.
 */
package com.cyralin.marrysecretary.adapter;

import android.content.Context;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyralin.youga.mitaoxiu.R;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;

/**
 * 凭证图片的适配器
 */
public class VoucherAdapter extends BaseAdapter {

    Context mContext;
    /**
     * Must be set before the user taps a cell, because the click handlers call it directly.
     */
    VoucherOnClickListener mListener;

    /**
     * Upper limit on how many files the grid admits before the add cell disappears.
     */
    private int num=0;

    private final float mDensity;
    private final int mScreenWidth;

    /**
     * Both the constructor and setlist replace null with an empty list, so getCount can always add
     * one.
     */
    private ArrayList<File> mUriList=null;

    public VoucherAdapter(Context context, ArrayList<File> list,int num) {
        mContext = context;
        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        mScreenWidth = dm.widthPixels;
        mDensity = dm.density;
        this.num=num;
        mUriList = (list == null) ? new ArrayList<File>() : list;
    }

    public void setlist(ArrayList<File> list) {
        mUriList = (list == null) ? new ArrayList<File>() : list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // The extra row is the add cell: with 2 files the count is 3, and position 2 is the add
        // cell.
        return mUriList.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        return mUriList.get(position);
    }

    @Override
    public long getItemId(final int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_voucher, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.item.setVisibility(View.VISIBLE);
        // Worked case with num 3: with 2 files the add cell is at position 2, and 2 < 3 keeps it
        // visible; with 3 files it is at position 3, which is not below 3, so the grid shows three
        // files and no add cell.
        if (position != getCount() - 1) {//如果不是最后一张图片
            viewHolder.deleteImage.setVisibility(View.VISIBLE);
            // File rows show the delete badge and load the image from the file's Uri.
            viewHolder.itemImage.setImageURI(Uri.fromFile(mUriList.get(position)));
        } else {//如果是最后一张。显示添加按钮
            if (position < num) {//如果长度小于num表示还能添加
                viewHolder.deleteImage.setVisibility(View.INVISIBLE);
            } else {//如果长度大于num表示不能添加
                // Once the limit is reached the add cell is hidden; every cell is made visible
                // again before this check, so a recycled cell hidden here does not stay hidden.
                viewHolder.item.setVisibility(View.GONE);
            }
            Picasso.with(parent.getContext()).load(R.drawable.add_voucher).into(viewHolder.itemImage);
            // When tapped, the handler checks that its bound position is still the last one, and
            // only then asks the listener to add, passing null as the file.
            viewHolder.itemImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (position == getCount() - 1) {
                        mListener.voucherOnClick("add",null);
                    }
                }
            });
        }
        // Long-pressing a file cell only triggers a redraw; returning false leaves the long press
        // unconsumed, so the view may still deliver a click on release.
        viewHolder.itemImage.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (position != getCount() - 1) {
                    notifyDataSetChanged();
                }
                return false;
            }
        });

        viewHolder.deleteImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener receives the File itself, so it can remove that file from its own
                // list before calling setlist.
                mListener.voucherOnClick("delete", mUriList.get(position));
            }
        });
        return convertView;
    }

    public void setVoucherOnClickListener(VoucherOnClickListener listener) {
        mListener = listener;
    }

    public interface VoucherOnClickListener {
        public void voucherOnClick(String type, File deleteUri);
    }


    /**
     * ButterKnife.bind fills these fields in the constructor, using the id given in each Bind
     * annotation.
     */
    static public class ViewHolder{
        @Bind(R.id.item_image)
        SimpleDraweeView itemImage;
        @Bind(R.id.delete_image)
        ImageView deleteImage;
        @Bind(R.id.item)
        FrameLayout item;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
