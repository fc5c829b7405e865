/*
 * Shows the gift privileges of a store or a hotel as tabs and submits the visitor's booking or
 * appointment form. init picks the mode from the "StoreId" extra. Without it, gifts are loaded by
 * hotel id, submit posts a dated booking and the WeChat row is hidden. With it, gifts are loaded
 * by store id, submit posts a store appointment and the date row is hidden. Both loaders fill
 * mGifts and add one tab per gift, so tab positions index that list directly.
 */
package com.cyralin.marrysecretary.ui.activity.mall;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyralin.marrysecretary.AppApplication;
import com.cyralin.marrysecretary.activity.Ac_ConsultingSuccess;
import com.cyralin.marrysecretary.common.CustomToast;
import com.cyralin.marrysecretary.http.CallBack;
import com.cyralin.marrysecretary.http.okhttp.GsonRequest;
import com.cyralin.marrysecretary.model.GoodsDetailsBean;
import com.cyralin.marrysecretary.model.ShopDetails;
import com.cyralin.marrysecretary.model.VipPrivlegeBean;
import com.cyralin.marrysecretary.ui.activity.BaseActivity;
import com.cyralin.youga.mitaoxiu.R;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

/**
 * 会员特权
 */

public class Ac_VipPrivlege extends BaseActivity {

    /**
     * View fields filled by ButterKnife.bind in onCreate; they can be used only after that call.
     */
    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.tabLayout)
    TabLayout mTabLayout;
    @Bind(R.id.tv_describe)
    TextView mTvDescribe;
    @Bind(R.id.tv_calendar)
    TextView mTvCalendar;
    @Bind(R.id.rl_calendar)
    RelativeLayout mRlCalendar;
    /**
     * Declared as editable input, so the binder casts the found view to EditText.
     */
    @Bind(R.id.tv_name)
    EditText mTvName;
    /**
     * Prefilled in init with the logged-in user's login value, and sent as the phone number by
     * both submit paths.
     */
    @Bind(R.id.tv_number)
    TextView mTvNumber;
    @Bind(R.id.tv_wechat)
    EditText mTvWechat;
    @Bind(R.id.rl_wechat)
    RelativeLayout mRlWechat;
    @Bind(R.id.tv_submit)
    TextView mTvSubmit;
    /**
     * Created fresh on each click of the date row; DateSet then writes the chosen date into this
     * same instance.
     */
    private Calendar calendar;
    /**
     * Kept so that DateSet can dismiss the dialog it was shown from.
     */
    private DatePickerDialog datePickerDialog;
    /**
     * Gifts from the last successful load, in tab order.
     */
    private List<VipPrivlegeBean.GiftBean> mGifts;
    private GsonRequest gsonRequest;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding, because the binder looks up the views in it.
        setContentView(R.layout.ac_vip_privlege);
        ButterKnife.bind(this);
        init();
    }

    private void init() {

        mToolbar.setTitle("会员特权");
        // Fixed mode spreads the tabs across the width. The second color passed is the selected
        // tab's text color, matching the indicator.
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        mTabLayout.setTabTextColors(getResources().getColor(R.color.t727272),
                getResources().getColor(R.color.te64b50));
        mTabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.te64b50));
        // Created before the load calls below, which use it at once.
        gsonRequest = new GsonRequest(this);
        // 判断什么进入
        final String storeId = getIntent().getStringExtra("StoreId");
        // A missing "StoreId" means hotel mode. The hotel id extra drives the gift load, and
        // getBookPost reads it again on submit.
        if (storeId == null) {
            mRlWechat.setVisibility(View.GONE);
            getShopDetails(getIntent().getStringExtra("hotelid"));
        } else {
            request(storeId);
            mRlCalendar.setVisibility(View.GONE);
        }
        // 放置默认电话
        mTvNumber.setText(AppApplication.app.getUserCommon().getData().getUser_login());

        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mRlCalendar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new Calendar at the current time seeds the picker with today's year, month and
                // day.
                calendar = Calendar.getInstance();
                datePickerDialog = new DatePickerDialog(mActivity, R.style.CustomDialogTheme, DateSet, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                datePickerDialog.show();
            }
        });
        // tabLayout 切换
        mTabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Because the loaders add one tab per gift in list order, the position selects the
                // matching gift. For example, the third tab shows the third gift's description.
                mTvDescribe.setText(mGifts.get(tab.getPosition()).getDescr());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        mTvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The storeId captured in init also decides which form is posted, so the submit
                // matches the gifts that were loaded.
                if (storeId == null) {
                    getBookPost();
                } else {
                    AppIntment(storeId);
                }
            }
        });
    }

    /**
     * Checks the name first, then the phone, and shows a toast for the first one that is empty.
     * Otherwise it posts a store appointment. WeChat is optional and is sent even when empty.
     */
    public void AppIntment(final String store_id) {
        String number = mTvNumber.getText().toString();
        String name = mTvName.getText().toString();
        if (name.isEmpty()) {
            showToast("请输入姓名");
        } else if (number.isEmpty()) {
            showToast("请输入电话号码");
        } else {
            HashMap<String, String> params = new HashMap<>();
            params.put("store_id", store_id);
            params.put("user_name", name);
            params.put("user_tel", number);
            params.put("user_wx", mTvWechat.getText().toString());
            params.put("type", "store");
            // The progress dialog is dismissed in both callbacks, so it closes whether the post
            // succeeds or fails.
            showLoadingProgressDialog();
            gsonRequest.function("http://mall.example/index.php?g=Xmsapishopq&m=ecshop&a=appointment_post", params, GoodsDetailsBean.class, new CallBack<GoodsDetailsBean>() {
                @Override
                public void onResponse(GoodsDetailsBean result) {
                    dismissProgressDialog();
                    CustomToast.makeText(mActivity, result.getMessage()).show();
                    // Only code "1" closes this screen and opens the success screen; any other
                    // code just shows the server message.
                    if (result.getCode().equals("1")) {
                        finish();
                        Intent intent = new Intent(mActivity, Ac_ConsultingSuccess.class);
                        startActivity(intent);
                    }
                }

                @Override
                public void onFailure(String error) {
                    dismissProgressDialog();
                    showToast(error);
                }
            });
        }
    }

    /**
     * Checks the date, then the phone, then the name, stopping at the first empty one. Otherwise
     * it posts a booking for the hotel id from the launch intent. The date is the text DateSet
     * wrote, in year-month-day form.
     */
    public void getBookPost() {
        String time = mTvCalendar.getText().toString();
        String number = mTvNumber.getText().toString();
        String name = mTvName.getText().toString();
        if (time.isEmpty()) {
            showToast("请选择查询日期");
        } else if (number.isEmpty()) {
            showToast("请输入电话号码");
        } else if (name.isEmpty()) {
            showToast("请输入姓名");
        } else {
            HashMap<String, String> params = new HashMap<>();
            params.put("dutytime", time);
            params.put("phone", number);
            params.put("hotelid", getIntent().getStringExtra("hotelid"));
            params.put("full_name", name);
            showLoadingProgressDialog();
            gsonRequest.function("http://booking.example/index.php?g=Feastb&m=book&a=book_post", params, ShopDetails.class, new CallBack<ShopDetails>() {
                @Override
                public void onResponse(ShopDetails result) {
                    dismissProgressDialog();
                    // Any non-null response counts as success here. It shows the message, passes
                    // the "appintroduce" extra on to the hotel success screen and closes this one.
                    if (result != null) {
                        showToast(result.getMessage());
                        Intent intent = new Intent(mActivity, Ac_HotelSuccess.class);
                        intent.putExtra("appintroduce", getIntent().getStringExtra("appintroduce"));
                        startActivity(intent);
                        finish();
                    }
                }

                @Override
                public void onFailure(String error) {
                    dismissProgressDialog();
                    CustomToast.makeText(mActivity, error).show();
                }
            });
        }
    }

    /**
     * Loads the hotel's gifts and rebuilds the tabs from them. removeAllTabs runs first, so a
     * repeated load does not add duplicate tabs. The first gift's description is then shown in the
     * text below the tabs.
     */
    public void getShopDetails(String hotelid) {
        HashMap<String, String> params = new HashMap<>();
        showLoadingProgressDialog();
        params.put("hotelid", hotelid);
        gsonRequest.function("http://booking.example/index.php?g=Feastb&m=gift&a=giftdetail", params, VipPrivlegeBean.class, new CallBack<VipPrivlegeBean>() {
            @Override
            public void onResponse(VipPrivlegeBean result) {
                dismissProgressDialog();
                mGifts = result.getGift();
                mTabLayout.removeAllTabs();
                for (VipPrivlegeBean.GiftBean gift : mGifts) {
                    mTabLayout.addTab(mTabLayout.newTab().setText(gift.getTypeName()));
                }
                // The guard avoids get(0) on an empty list, which would throw; an empty list
                // leaves the previous description in place.
                if (!mGifts.isEmpty()) {
                    mTvDescribe.setText(mGifts.get(0).getDescr());
                }
            }

            @Override
            public void onFailure(String error) {
                dismissProgressDialog();
                CustomToast.makeText(mActivity, error).show();
            }
        });

    }
    
    /**
     * Works like getShopDetails, but looks up the gifts by store id at the mall endpoint. The
     * response is handled the same way.
     */
    public void request(String storeId) {
        HashMap<String, String> params = new HashMap<>();
        showLoadingProgressDialog();
        params.put("store_id", storeId);
        gsonRequest.function("http://mall.example/index.php?g=Xmsapishopq&m=ecshop&a=get_gift", params, VipPrivlegeBean.class, new CallBack<VipPrivlegeBean>() {
            @Override
            public void onResponse(VipPrivlegeBean result) {
                dismissProgressDialog();
                mGifts = result.getGift();
                mTabLayout.removeAllTabs();
                for (VipPrivlegeBean.GiftBean gift : mGifts) {
                    mTabLayout.addTab(mTabLayout.newTab().setText(gift.getTypeName()));
                }
                if (!mGifts.isEmpty()) {
                    mTvDescribe.setText(mGifts.get(0).getDescr());
                }
            }

            @Override
            public void onFailure(String error) {
                dismissProgressDialog();
                CustomToast.makeText(mActivity, error).show();
            }
        });
    }

    /**
     * Writes the picked date into calendar and shows it as year-month-day without zero padding.
     * monthOfYear is zero-based, so monthOfYear 2 with dayOfMonth 5 displays as year-3-5.
     */
    DatePickerDialog.OnDateSetListener DateSet = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, monthOfYear);
            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            String date = year + "-" + (monthOfYear + 1) + "-" + dayOfMonth;
            mTvCalendar.setText(date);
            datePickerDialog.dismiss();
        }
    };
}
