/*
 * Rating list with a four-choice radio group in each row. When states is not 0, it only checks the
 * button that matches each item's saved score, "1" to "4". When states is 0, the user picks a
 * choice; the adapter records the checked button id per position in checkedIds and reports the
 * position and a score of 1 to 4 to the callback. checkedIds is what restores the choices on
 * recycled rows, and setList clears it because the positions then refer to new items.
 */
package com.cyralin.marrysecretary.adapter;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.cyralin.marrysecretary.listener.CustomCommentOnClick;
import com.cyralin.marrysecretary.model.RemarkBean;
import com.cyralin.youga.mitaoxiu.R;

import java.util.ArrayList;

public class CommentAdapter extends BaseAdapter {
    private Context mContext;
    private ArrayList<RemarkBean> list;
    private int states = 1;//0可以评分并回调监听, 其他只显示已有评分
    /**
     * Called without a null check whenever a choice changes, so it must be non-null when states is
     * 0.
     */
    private CustomCommentOnClick onClick = null;
    /**
     * Maps a row position to its checked RadioButton id. A position with no entry reads as -1.
     */
    private SparseIntArray checkedIds = new SparseIntArray();

    public CommentAdapter(Context mContext, ArrayList<RemarkBean> list, int states, CustomCommentOnClick onClick) {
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
        checkedIds.clear();
        notifyDataSetChanged();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder vh;
        RemarkBean bean = list.get(position);
        if (convertView == null) {
            vh = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_comment, null);
            vh.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
            vh.rg_comment = (RadioGroup) convertView.findViewById(R.id.rg_comment);
            vh.rb_notsatisfied = (RadioButton) convertView.findViewById(R.id.rb_notsatisfied);
            vh.rb_general = (RadioButton) convertView.findViewById(R.id.rb_general);
            vh.rb_verysatisfied = (RadioButton) convertView.findViewById(R.id.rb_verysatisfied);
            vh.rb_best = (RadioButton) convertView.findViewById(R.id.rb_best);
            convertView.setTag(vh);
        } else {

            vh = (ViewHolder) convertView.getTag();
        }
        vh.tv_title.setText(bean.getTitle());
        if (states != 0) {
            //显示已有评分
            switch (bean.getScore()) {
                case "1":
                    vh.rb_notsatisfied.setChecked(true);
                    break;
                case "2":
                    vh.rb_general.setChecked(true);
                    break;
                case "3":
                    vh.rb_verysatisfied.setChecked(true);
                    break;
                case "4":
                    vh.rb_best.setChecked(true);
                    break;
            }
        } else {
            //可以评分, 选择后回调
            vh.rg_comment.setOnCheckedChangeListener(null);
            // check(-1) clears the group, so a position with no saved choice shows nothing checked
            // instead of the previous row's choice.
            vh.rg_comment.check(checkedIds.get(position, -1));
            vh.rg_comment.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    // The choice is stored before the callback so it survives scrolling.
                    // rb_notsatisfied reports 1 and rb_best reports 4.
                    checkedIds.put(position, group.getCheckedRadioButtonId());
                    switch (group.getCheckedRadioButtonId()) {


                        case R.id.rb_notsatisfied:

                            onClick.click(position, 1);
                            break;
                        case R.id.rb_general:
                            onClick.click(position, 2);

                            break;
                        case R.id.rb_verysatisfied:
                            onClick.click(position, 3);

                            break;
                        case R.id.rb_best:
                            onClick.click(position, 4);

                            break;
                    }
                }
            });
        }
        return convertView;
    }


    /**
     * Caches the title and the four buttons of a row.
     */
    class ViewHolder {
        RadioGroup rg_comment;
        RadioButton rb_notsatisfied;
        RadioButton rb_general;
        RadioButton rb_verysatisfied;
        RadioButton rb_best;
        TextView tv_title;
    }
}
