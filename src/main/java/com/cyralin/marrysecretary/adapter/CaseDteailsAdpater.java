/*
 * Lists a case's images at one fixed width, each with a height that keeps the image's own aspect
 * ratio, and optional text under each image. The width is computed once in the constructor from
 * the screen width. getView combines it with each item's width and height to size both the
 * ImageView and the Picasso request. When an item has no text, a spacer view is shown in its
 * place.
 */
package com.cyralin.marrysecretary.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyralin.marrysecretary.model.CaseDetailsBean;
import com.cyralin.youga.mitaoxiu.R;
import com.squareup.picasso.Picasso;

import java.util.List;

public class CaseDteailsAdpater extends BaseAdapter {
    private Context mContext;
    List<CaseDetailsBean.CasesBean.CaseListBean> case_list;
    /**
     * The item of the row getView is currently building; it is overwritten on every call.
     */
    CaseDetailsBean.CasesBean.CaseListBean caseListBean;
    int mWidth;

    public CaseDteailsAdpater(Context mContext, List<CaseDetailsBean.CasesBean.CaseListBean> case_list) {
        this.mContext = mContext;
        this.case_list = case_list;
        // Row image width in px is the screen width minus twice dim34, e.g. 1080 - 2*34 = 1012
        // when dim34 is 34 px.
        mWidth = mContext.getResources().getDisplayMetrics().widthPixels - mContext.getResources().getDimensionPixelSize(R.dimen.dim34) * 2;
    }

    public void setList(List<CaseDetailsBean.CasesBean.CaseListBean> case_list) {
        this.case_list = case_list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return case_list.size();
    }

    @Override
    public Object getItem(int i) {
        return case_list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ViewHolder vh;
        caseListBean = case_list.get(i);
        if (convertView == null) {
            vh = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_shop_case_details, null);
            vh.img_show = ((ImageView) convertView.findViewById(R.id.img_show));
            vh.tv_content = ((TextView) convertView.findViewById(R.id.tv_content));
            vh.mSpaceView = convertView.findViewById(R.id.spaceView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        //计算imageView 宽高
        ViewGroup.LayoutParams layoutParams = vh.img_show.getLayoutParams();
        int imgWidth = mWidth;
        // The height follows the source ratio. With a width of 1012 and an 800x600 image, the
        // height is 1012*600/800 = 759.
        int imgHeight = (int) (imgWidth * caseListBean.getHeight() / caseListBean.getWidth());
        layoutParams.height = imgHeight;
        // The view's height is fixed before the load starts, so the row takes its final size even
        // while the image is still loading.
        vh.img_show.setLayoutParams(layoutParams);

        // The bitmap is decoded at exactly the view's computed size.
        Picasso.with(mContext).load((Uri.parse(caseListBean.getCase_image()))).resize(imgWidth, imgHeight).into(vh.img_show);
        // Empty content hides the text and shows the spacer, and non-empty content does the
        // reverse, so exactly one of the two is visible.
        vh.tv_content.setVisibility(caseListBean.getContent().isEmpty() ? View.GONE : View.VISIBLE);
        vh.mSpaceView.setVisibility(caseListBean.getContent().isEmpty() ? View.VISIBLE : View.GONE);
        vh.tv_content.setText(caseListBean.getContent());
        return convertView;
    }

    class ViewHolder {
        ImageView img_show;
        TextView tv_content;
        View mSpaceView;
    }


}
