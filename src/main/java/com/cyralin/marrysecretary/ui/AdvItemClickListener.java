/*
 * Turns a banner tap into an Activity start. The tapped index picks an advert, its type picks the
 * target screen and the extra key, and no Activity starts when the index is out of range, the type
 * is unknown or the target value is empty.
 */
package com.cyralin.marrysecretary.ui;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.cyralin.marrysecretary.model.RecommendForm;
import com.cyralin.marrysecretary.ui.activity.WebViewActivity;
import com.cyralin.marrysecretary.ui.activity.mall.Ac_BanquetHallDetails;
import com.cyralin.marrysecretary.ui.activity.mall.Ac_WeddingStoreDetails;

import java.util.List;

/**
 * 轮播广告的点击：按广告的 type 打开对应的页面。
 * "url" 用 WebViewActivity 打开 value 网址，"hotel" 打开 obid 的酒店，"banquet" 打开 value 的宴会厅；
 * 其它类型和空的目标不处理。
 */
public class AdvItemClickListener implements OnItemClickListener {

    /**
     * This context is used both to build the Intents and to start them.
     */
    private final Context mContext;
    private final List<RecommendForm.RecommendAdv> mAdvList;

    /**
     * advList 要和轮播 setPages 用的是同一个列表，position 是它的下标
     */
    public AdvItemClickListener(Context context, List<RecommendForm.RecommendAdv> advList) {
        mContext = context;
        mAdvList = advList;
    }

    @Override
    public void onItemClick(int position) {
        // Taps with no context, no list or a position outside the list are ignored, for example
        // position 3 in a list of 3 adverts.
        if (mContext == null || mAdvList == null || position < 0 || position >= mAdvList.size()) {
            return;
        }
        RecommendForm.RecommendAdv adv = mAdvList.get(position);
        Intent intent = null;
        // Types match exactly and case-sensitively, so "URL" or "Hotel" fall through to default
        // and nothing opens.
        switch (adv.getType()) {
            case "url":
                if (!TextUtils.isEmpty(adv.getValue())) {
                    intent = new Intent(mContext, WebViewActivity.class);
                    // Each target screen reads a different extra key: "URL" here, "hotelid" for a
                    // hotel and "id" for a banquet hall.
                    intent.putExtra("URL", adv.getValue());
                }
                break;
            case "hotel":
                // Hotel adverts take their target from obid, while url and banquet adverts use
                // value.
                if (!TextUtils.isEmpty(adv.getObid())) {
                    intent = new Intent(mContext, Ac_WeddingStoreDetails.class);
                    intent.putExtra("hotelid", adv.getObid());
                }
                break;
            case "banquet":
                if (!TextUtils.isEmpty(adv.getValue())) {
                    intent = new Intent(mContext, Ac_BanquetHallDetails.class);
                    intent.putExtra("id", adv.getValue());
                }
                break;
            default:
                break;
        }
        // The intent is still null when the type is unknown or its target field is empty, and then
        // nothing is started.
        if (intent != null) {
            mContext.startActivity(intent);
        }
    }
}
