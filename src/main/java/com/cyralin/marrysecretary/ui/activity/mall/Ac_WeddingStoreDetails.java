/*
 * Fetches one banquet hotel by the "hotelid" extra and shows its cover, name, starting price,
 * table capacity, address and introduction, with a button that opens the dialer on its number.
 * onCreate binds the views, reads the id into mHotelId and sets the call listener, then calls
 * getHotelDetails. The reply is parsed into the nested HotelForm and goes to displayUi, which
 * fills the views and stores the hotel in mHotel for the call button. Only the reply's message and
 * hotel are read; everything else in it is ignored.
 */
package com.cyralin.marrysecretary.ui.activity.mall;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyralin.marrysecretary.common.CustomToast;
import com.cyralin.marrysecretary.data.MarryConstant;
import com.cyralin.marrysecretary.http.CallBack;
import com.cyralin.marrysecretary.http.okhttp.GsonRequest;
import com.cyralin.marrysecretary.ui.activity.BaseActivity;
import com.cyralin.youga.mitaoxiu.R;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.HashMap;

/**
 * 酒店详情: the banquet hotel given by the "hotelid" extra, with its cover, prices, address and
 * introduction; the bottom button dials the hotel.
 */
public class Ac_WeddingStoreDetails extends BaseActivity {

    @Bind(R.id.img_cover)
    SimpleDraweeView mImgCover;
    @Bind(R.id.tv_hotel_name)
    TextView mTvHotelName;
    @Bind(R.id.tv_price_min)
    TextView mTvPriceMin;
    @Bind(R.id.tv_table_max)
    TextView mTvTableMax;
    @Bind(R.id.tv_address)
    TextView mTvAddress;
    @Bind(R.id.tv_appintroduce)
    TextView mTvAppintroduce;
    @Bind(R.id.tv_call)
    TextView mTvCall;

    GsonRequest mGsonRequest;
    /**
     * Read once in onCreate. getHotelDetails sends it as "hotelid", so it must be set before that
     * call.
     */
    String mHotelId;
    /**
     * Null until the hotel has loaded; the call button does nothing before that.
     */
    HotelForm.Hotel mHotel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_wedding_store_details);
        ButterKnife.bind(this);
        initActionBar();
        actionBarView.setTitle("酒店详情");
        mGsonRequest = new GsonRequest(this);
        mHotelId = getIntent().getStringExtra("hotelid");

        mTvCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL only fills in the number; the user places the call.
                if (mHotel != null && !TextUtils.isEmpty(mHotel.getTel())) {
                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mHotel.getTel())));
                }
            }
        });
        getHotelDetails();
    }

    /**
     * 酒店信息
     */
    public void getHotelDetails() {
        HashMap<String, String> params = new HashMap<>();
        params.put("hotelid", mHotelId);
        // Both callbacks dismiss this dialog, so it never stays on screen after a reply or a
        // failure.
        showLoadingProgressDialog();
        mGsonRequest.function(MarryConstant.HotelDetails, params, HotelForm.class, new CallBack<HotelForm>() {
            @Override
            public void onResponse(HotelForm result) {
                dismissProgressDialog();
                // With no hotel in the reply, mHotel stays null and the call button keeps its
                // layout visibility but does nothing.
                if (result.getHotel() == null) {
                    showToast(result.getMessage());
                    return;
                }
                displayUi(result.getHotel());
            }

            @Override
            public void onFailure(String error) {
                dismissProgressDialog();
                CustomToast.makeText(mActivity, error).show();
            }
        });
    }

    private void displayUi(HotelForm.Hotel hotel) {
        mHotel = hotel;
        actionBarView.setTitle(hotel.getName());
        // A null or empty cover skips setImageURI, leaving the drawee as the layout set it.
        if (!TextUtils.isEmpty(hotel.getCoverimage())) {
            mImgCover.setImageURI(Uri.parse(hotel.getCoverimage()));
        }
        mTvHotelName.setText(hotel.getName());
        // Example: a price_min of "2888" shows as "￥2888元起". A null value shows as "￥null元起",
        // because string concatenation prints null.
        mTvPriceMin.setText("￥" + hotel.getPrice_min() + "元起");
        mTvTableMax.setText("最大容纳桌数" + hotel.getTable_max() + "桌");
        mTvAddress.setText(hotel.getAddress());
        mTvAppintroduce.setText(hotel.getAppintroduce());
        // Hidden when there is no number, matching the check in the click listener.
        mTvCall.setVisibility(TextUtils.isEmpty(hotel.getTel()) ? View.GONE : View.VISIBLE);
    }

    /**
     * Reply of hotel/hoteldetail: the hotel, absent when there is no such hotel (message says
     * why).
     */
    public static class HotelForm {
        /**
         * There are no setters; these fields get their values only when the reply is parsed into
         * HotelForm.
         */
        String message;
        Hotel hotel;

        /**
         * An explicit no-argument constructor, so an instance can be created before its fields are
         * filled.
         */
        public HotelForm() {
        }

        public String getMessage() {
            return message;
        }

        public Hotel getHotel() {
            return hotel;
        }

        /**
         * Every value is kept as a String and shown as is by displayUi; none is parsed into a
         * number.
         */
        public static class Hotel {
            String name;
            String coverimage;
            /**
             * Lowest price of a table, as text.
             */
            String price_min;
            /**
             * Most tables the largest hall holds.
             */
            String table_max;
            String address;
            /**
             * A null or empty tel hides the call button and blocks dialing.
             */
            String tel;
            /**
             * Introduction of the hotel shown under its details.
             */
            String appintroduce;

            public String getName() {
                return name;
            }

            public String getCoverimage() {
                return coverimage;
            }

            public String getPrice_min() {
                return price_min;
            }

            public String getTable_max() {
                return table_max;
            }

            public String getAddress() {
                return address;
            }

            public String getTel() {
                return tel;
            }

            public String getAppintroduce() {
                return appintroduce;
            }
        }
    }
}
