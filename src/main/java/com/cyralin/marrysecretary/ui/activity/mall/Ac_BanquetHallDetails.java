/*
 * Loads one banquet hall from the server, shows it, and lets the user go on to book it. onCreate
 * binds the views, sets up an empty photo list and the book button, then calls getBanquetDetails
 * with the "id" extra. A good reply goes to displayUi, which fills the texts and hands the photos
 * to the adapter. It also stores the hall in mBanquet, which the book button reads to pass hotelid
 * and banquetid to Ac_ScheduleQuery.
 */
package com.cyralin.marrysecretary.ui.activity.mall;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyralin.marrysecretary.adapter.BanquetImgAdpater;
import com.cyralin.marrysecretary.common.CustomToast;
import com.cyralin.marrysecretary.data.MarryConstant;
import com.cyralin.marrysecretary.http.CallBack;
import com.cyralin.marrysecretary.http.okhttp.GsonRequest;
import com.cyralin.marrysecretary.model.BanquetHallBean;
import com.cyralin.marrysecretary.ui.activity.BaseActivity;
import com.cyralin.youga.mitaoxiu.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 宴会厅详情: the banquet hall given by the "id" extra, with its price, tables and photos; the
 * bottom button books the hall (Ac_ScheduleQuery).
 */
public class Ac_BanquetHallDetails extends BaseActivity {

    @Bind(R.id.tv_banquet_name)
    TextView mTvName;
    @Bind(R.id.tv_banquet_price)
    TextView mTvPrice;
    @Bind(R.id.tv_banquet_table)
    TextView mTvTable;
    @Bind(R.id.lv_banquet_img)
    ListView mLvImg;
    @Bind(R.id.tv_banquet_book)
    TextView mTvBook;

    GsonRequest mGsonRequest;
    BanquetImgAdpater mImgAdpater;
    /**
     * Null until the hall has loaded; the book button does nothing before that.
     */
    BanquetHallBean.BanquetBean mBanquet;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_banquet_hall_details);
        ButterKnife.bind(this);
        initActionBar();
        actionBarView.setTitle("宴会厅详情");
        mGsonRequest = new GsonRequest(this);
        // Starts empty; displayUi fills it through setList once the reply arrives.
        mImgAdpater = new BanquetImgAdpater(this, new ArrayList<BanquetHallBean.BanquetBean.BanquetImageBean>());
        mLvImg.setAdapter(mImgAdpater);
        mTvBook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBanquet != null) {
                    Intent intent = new Intent(mActivity, Ac_ScheduleQuery.class);
                    intent.putExtra("hotelid", mBanquet.getHotelid());
                    intent.putExtra("banquetid", mBanquet.getId());
                    startActivity(intent);
                }
            }
        });
        // Runs last, after the adapter and click listener are in place, so a reply always finds
        // them ready.
        getBanquetDetails(getIntent().getStringExtra("id"));
    }

    /**
     * 宴会厅信息
     */
    public void getBanquetDetails(String id) {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", id);
        // Both callbacks dismiss this dialog, so it closes on success, on an empty reply and on
        // failure.
        showLoadingProgressDialog();
        mGsonRequest.function(MarryConstant.BanquetDetails, params, BanquetHallBean.class, new CallBack<BanquetHallBean>() {
            @Override
            public void onResponse(BanquetHallBean result) {
                dismissProgressDialog();
                // A reply without a banquet counts as an error: its message is shown, mBanquet
                // stays null and the book button keeps the visibility set in the layout.
                if (result.getBanquet() == null) {
                    showToast(result.getMessage());
                    return;
                }
                displayUi(result.getBanquet());
            }

            @Override
            public void onFailure(String error) {
                dismissProgressDialog();
                CustomToast.makeText(mActivity, error).show();
            }
        });
    }

    private void displayUi(BanquetHallBean.BanquetBean banquet) {
        mBanquet = banquet;
        actionBarView.setTitle(banquet.getName());
        mTvName.setText(banquet.getName());
        // Example: a price of 3000 shows as "￥3000元/桌".
        mTvPrice.setText("￥" + banquet.getPrice() + "元/桌");
        mTvTable.setText("最大容纳桌数" + banquet.getTable_max() + "桌");
        mImgAdpater.setList(banquet.getBanquet_image());
        // The button is shown only here, after mBanquet is set, so a visible button always has a
        // hall to book.
        mTvBook.setVisibility(View.VISIBLE);
    }
}
