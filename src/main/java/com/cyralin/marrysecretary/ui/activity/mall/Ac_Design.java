/*
 * Collects a name, phone number, WeChat number and wedding date for a free design request and
 * posts them to a server. onCreate inflates the layout, binds views, prefills the phone number
 * from the logged-in user, and sets up a pager of four sample images. Tapping the date row opens a
 * date picker whose listener writes the chosen date into mTvMarryDate. Tapping tv_success runs
 * updateFreedesign, which validates the fields, posts them through gsonRequest and opens the
 * success screen on a response. The other button returns RESULT_OK to the caller and closes.
 */
package com.cyralin.marrysecretary.ui.activity.mall;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyralin.marrysecretary.AppApplication;
import com.cyralin.marrysecretary.common.CustomToast;
import com.cyralin.marrysecretary.http.CallBack;
import com.cyralin.marrysecretary.http.okhttp.GsonRequest;
import com.cyralin.marrysecretary.model.BaseBean;
import com.cyralin.marrysecretary.ui.activity.BaseActivity;
import com.cyralin.youga.mitaoxiu.R;

import java.util.Calendar;
import java.util.HashMap;

/**
 * 免费设计
 */

public class Ac_Design extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.viewPager)
    ViewPager mViewPager;
    @Bind(R.id.btn_other)
    Button mBtnOther;


    @Bind(R.id.edt_name)
    EditText edt_name;
    @Bind(R.id.edt_phone_number)
    TextView edt_phone_number;
    @Bind(R.id.edt_weixin_number)
    EditText edt_weixin_number;
    @Bind(R.id.tv_success)
    TextView tv_success;

    @Bind(R.id.tv_marry_date)
    TextView mTvMarryDate;


    @Bind(R.id.rl_marry_date)
    RelativeLayout mRlMarryDate;

    /**
     * Created fresh each time the date row is tapped and then updated by DateSet, so DateSet
     * relies on that tap having happened first.
     */
    private Calendar calendar;
    /**
     * Held so that DateSet can dismiss the same dialog it was opened from.
     */
    private DatePickerDialog datePickerDialog;
    private GsonRequest gsonRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_design);
        ButterKnife.bind(this);
        gsonRequest = new GsonRequest(this);
        initActionBar();
        // The phone number comes from the logged-in user's login value rather than from user
        // input; it is sent as "tel" in updateFreedesign.
        edt_phone_number.setText(AppApplication.app.getUserCommon().getData().getUser_login());
        actionBarView.setTitle("免费设计");
        // Only tv_success is routed to this activity's onClick; the other clickable views get
        // their own listeners below.
        tv_success.setOnClickListener(this);
        mViewPager.setPageMargin(getResources().getDimensionPixelOffset(R.dimen.dim34));
        // With four pages and a limit of three, every page stays attached once the pager has laid
        // out, so swiping never rebuilds an ImageView.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.setAdapter(new PagerAdapter() {
            int[] imgRes = {
                    R.drawable.marry_design_1,
                    R.drawable.marry_design_2,
                    R.drawable.marry_design_3,
                    R.drawable.marry_design_4
            };

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Each page is a new ImageView added to the container and returned as the page
                // key, which isViewFromObject then matches by identity.
                ImageView view = new ImageView(mActivity);
                view.setImageResource(imgRes[position]);
                view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Removes the same view that instantiateItem returned for this position.
                container.removeView((View) object);
            }

            @Override
            public int getCount() {
                return imgRes.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object o) {
                return view == o;
            }
        });
        mBtnOther.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports success to the caller without sending anything, unlike the submit path,
                // which opens the success screen instead.
                setResult(RESULT_OK);
                finish();
            }
        });
        mRlMarryDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens on today's date each time, not on a previously chosen one.
                calendar = Calendar.getInstance();
                datePickerDialog = new DatePickerDialog(mActivity, R.style.CustomDialogTheme,
                        DateSet,
                        calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH));
                datePickerDialog.show();
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_success:
                updateFreedesign();
                break;
            default:
                break;
        }
    }

    /**
     * Checks the name first and then the date, showing a toast and returning without a request on
     * the first empty field; the date is only required while mTvMarryDate is on screen, and the
     * phone and WeChat fields are never checked.
     */
    public void updateFreedesign() {
        if (TextUtils.isEmpty(edt_name.getText().toString())) {
            CustomToast.makeText(this, "请输入姓名").show();
        } else if (mTvMarryDate.isShown() && TextUtils.isEmpty(mTvMarryDate.getText().toString())) {
            CustomToast.makeText(this, "请选择婚期").show();
        } else {
            // The loading dialog stays up until one of the two callbacks below dismisses it.
            showLoadingProgressDialog();
            HashMap<String, String> parmars = new HashMap<>();
            parmars.put("username", edt_name.getText().toString());
            parmars.put("tel", edt_phone_number.getText().toString());
            parmars.put("weixin", edt_weixin_number.getText().toString());
            // When the date row is hidden this sends whatever mTvMarryDate holds, which may be an
            // empty string.
            parmars.put("marrydate", mTvMarryDate.getText().toString());
            gsonRequest.function("http://design-api.example/index.php?g=Xmsapishopq&m=ecshop&a=freedesign_post", parmars,
                    BaseBean.class, new CallBack<BaseBean>() {
                        @Override
                        public void onResponse(BaseBean result) {
                            dismissProgressDialog();
                            // On any response the user moves to Ac_WeddingSuccess and this screen
                            // closes; the result body is not inspected.
                            Intent in = new Intent(Ac_Design.this, Ac_WeddingSuccess.class);
                            startActivity(in);
                            finish();
                        }

                        @Override
                        public void onFailure(String error) {
                            // On failure the dialog closes and the form stays as filled in, with
                            // no message shown.
                            dismissProgressDialog();
                        }
                    });
        }
    }

    DatePickerDialog.OnDateSetListener DateSet = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year,
                              int month, int dayOfMonth) {
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, month);
            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            // DatePicker months start at zero, so a month value of 2 is written as 3; neither
            // month nor day is zero-padded.
            String date = year + "-" + (month + 1) + "-" + dayOfMonth;
            mTvMarryDate.setText(date);
            datePickerDialog.dismiss();
        }
    };
}
