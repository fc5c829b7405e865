/*
 * Feeds message items into a RecyclerView, one inflated row per item, and reports row taps through
 * a callback. refresh hands the item list to the base class and keeps the whole message bean,
 * whose two tag texts the rows reuse. Each bind reads the item at its position from the inherited
 * mTList. It then fills title, content, time and image, and shows a tag only for unread items.
 * refresh must run before rows bind, because the tag lookup reads the stored bean.
 */
package com.cyralin.marrysecretary.adapter;

import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cyralin.marrysecretary.model.HybridMessageBean;
import com.cyralin.youga.mitaoxiu.R;

import java.util.List;

public class HybridMessageAdapter extends CommonAdapter<HybridMessageBean.Info> {
    Callback mCallback;
    HybridMessageBean mHybridMessageBean;

    public HybridMessageAdapter(Callback callback) {
        mCallback = callback;
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the layout parameters on the row's root element are not
        // applied.
        View view = View.inflate(parent.getContext(), R.layout.item_hybridmessage, null);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.bindPosition(position);
    }

    /**
     * @method 刷新数据
     */
    public void refresh(List<HybridMessageBean.Info> t, HybridMessageBean hybridMessageBean) {
        // The list goes to the base class and the bean is stored before notifyDataSetChanged. Rows
        // therefore redraw only after both the items and the tag texts are in place.
        super.refresh(t);
        this.mHybridMessageBean = hybridMessageBean;
        notifyDataSetChanged();
    }

    public interface Callback {
        void call(HybridMessageBean.Info info);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.iv_message)
        SimpleDraweeView mIvMessage;
        @Bind(R.id.tv_tag)
        TextView mTvTag;
        @Bind(R.id.tv_name)
        TextView mTvName;
        @Bind(R.id.tv_detail)
        TextView mTvDetail;
        @Bind(R.id.tv_date)
        TextView mTvDate;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * An isread value of "0" marks an unread item. With istype "0" the tag shows the bean's
         * getIsread0 text, with "1" its getIsread1 text, and with any other type an empty tag. For
         * any isread value other than "0" the tag is hidden. The click listener is replaced on
         * every bind, so it captures this position's item rather than the one the recycled row
         * held before.
         */
        public void bindPosition(int position) {
            final HybridMessageBean.Info bean = mTList.get(position);
            mTvName.setText(bean.getTitle());
            mTvDetail.setText(bean.getContent());
            mTvDate.setText(bean.getFormatTime());
            if (bean.getIsread().equals("0")) {
                if (bean.getIstype().equals("0")) {
                    mTvTag.setText(mHybridMessageBean.getIsread0());
                } else if (bean.getIstype().equals("1")) {
                    mTvTag.setText(mHybridMessageBean.getIsread1());
                } else {
                    mTvTag.setText("");
                }
                mTvTag.setVisibility(View.VISIBLE);
            } else {
                mTvTag.setVisibility(View.GONE);
            }
            mIvMessage.setImageURI(Uri.parse(bean.getImgsrc()));
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mCallback.call(bean);
                }
            });
        }
    }

}
