/*
 * Shows when a single order step is finished, fetched from the server for the order and shop
 * passed in the fragment arguments. After the view is bound, onActivityCreated reads the arguments
 * and calls PreselectionDate, which posts a request and, in its callback, either draws the
 * finishing time as digit images through formartDate and getres or shows the placeholder text. The
 * same response fills the contact block and stores the phone number, which a tap on the call row
 * later dials. The progress dialog opened before the request is closed in both callbacks.
 */
package com.cyralin.marrysecretary.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyralin.marrysecretary.http.CallBack;
import com.cyralin.marrysecretary.http.okhttp.GsonRequest;
import com.cyralin.marrysecretary.model.FInishingBean;
import com.cyralin.marrysecretary.ui.fragment.BaseFragment;
import com.cyralin.youga.mitaoxiu.R;

import java.util.HashMap;

public class Frg_FinishingDate extends BaseFragment implements View.OnClickListener {
    public static final int TOUPDATE = 1206;
    private String procedureid;
    FInishingBean fInishingBean;
    private Intent intent;
    private Boolean isFlag;
    @Bind(R.id.year_1)
    ImageView year_1;
    @Bind(R.id.year_2)
    ImageView year_2;
    @Bind(R.id.year_3)
    ImageView year_3;
    @Bind(R.id.year_4)
    ImageView year_4;
    @Bind(R.id.month_1)
    ImageView month_1;
    @Bind(R.id.month_2)
    ImageView month_2;
    @Bind(R.id.day_1)
    ImageView day_1;
    @Bind(R.id.day_2)
    ImageView day_2;
    @Bind(R.id.hour_1)
    ImageView hour_1;
    @Bind(R.id.hour_2)
    ImageView hour_2;
    @Bind(R.id.hour_3)
    ImageView hour_3;
    @Bind(R.id.hour_4)
    ImageView hour_4;
    @Bind(R.id.text_toast)
    TextView text_toast;
    @Bind(R.id.service_progress)
    TextView service_progress;
    @Bind(R.id.ll_department)
    LinearLayout mLlDepartment;
    @Bind(R.id.tv_manager_name)
    TextView mTvManagerName;
    @Bind(R.id.tv_phone_number)
    TextView mTvPhoneNumber;
    @Bind(R.id.tv_section)
    TextView mTvSection;
    @Bind(R.id.rl_call)
    RelativeLayout mRlCall;
    /**
     * Set only when a response carries a non-null getDatang(); until then the call row dials with
     * this initial value.
     */
    private String phone = "";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.finishing_activity, container, false);
        // Must run before the listener line below, since mRlCall stays null until binding fills
        // it.
        ButterKnife.bind(this, rootView);
        mRlCall.setOnClickListener(this);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The fragment needs an arguments bundle holding "orderId" and "shopId"; with no bundle
        // set, getArguments() returns null and this line throws.
        String orderid = this.getArguments().getString("orderId");
        String shopid = this.getArguments().getString("shopId");

        PreselectionDate(shopid, orderid);
    }

    public void PreselectionDate(String shopid, String orderid) {
        showLoadingProgressDialog();
        GsonRequest gsonRequest = new GsonRequest(mActivity);
        HashMap<String, String> parmars = new HashMap<>();
        parmars.put("orderid", orderid);
        parmars.put("shopid", shopid);
        // The step id is fixed at "7", and the response handler below reads only the getSeven()
        // section of the result.
        parmars.put("procedureid", "7");
        gsonRequest.function("http://api.example/index.php?g=Xmsapishopq&m=Userprocedure&a=get_userproceduredetail",
                parmars, FInishingBean.class,
                new CallBack<FInishingBean>() {
                    @Override
                    public void onResponse(FInishingBean result) {
                        // Closed first so the dialog goes away even when result is null and
                        // nothing else is shown.
                        dismissProgressDialog();

                        if (result != null) {
                            fInishingBean = result;
                            // When checktruing equals this fixed placeholder text, the text itself
                            // is shown and no digits are drawn; any other value is taken as a
                            // dash-separated time and passed to formartDate, while the step name
                            // from getName() goes into service_progress.
                            if (!fInishingBean.getSeven().getChecktruing().
                                    equals("暂未安排")) {
                                formartDate(fInishingBean.getSeven().getChecktruing());
                                service_progress.setText(fInishingBean.getName());
                            } else {
                                service_progress.setText(
                                        fInishingBean.getSeven().getChecktruing());
                            }
                            text_toast.setText(fInishingBean.getSeven().getChecktruing_explain());

                            // With no datang section, the contact views and phone keep whatever
                            // they held before.
                            if (result.getDatang() != null) {
                                // An empty or null phone hides the whole department block, but the
                                // name, number and section texts are still set below.
                                if (TextUtils.isEmpty(result.getDatang().getPhone())) {
                                    mLlDepartment.setVisibility(View.GONE);
                                } else {
                                    mLlDepartment.setVisibility(View.VISIBLE);
                                }
                                mTvManagerName.setText(result.getDatang().getName());
                                mTvPhoneNumber.setText(result.getDatang().getPhone());
                                mTvSection.setText(result.getDatang().getDepartmentname());
                                phone = result.getDatang().getPhone();
                            }
                        }
                    }

                    @Override
                    public void onFailure(String error) {
                        dismissProgressDialog();
                        showToast(error);
                    }
                });
    }

    // Shows each digit of a dash-separated date and time as a digit image
    public void formartDate(String date) {
        // Segments map by position: 0 to the four year images, 1 to month, 2 to day, 3 to
        // hour_1/hour_2 and 4 to hour_3/hour_4. For example, a first segment "1234" sets year_1 to
        // year_4 to the images for 1, 2, 3, 4. Segments past index 4 are ignored, missing segments
        // leave their images unchanged, and a segment shorter than its expected length throws from
        // charAt.
        String[] datas = date.split("-");
        for (int i = 0; i < datas.length; i++) {
            switch (i) {
                case 0:
                    year_1.setImageResource(getres(datas[i].charAt(0) + ""));
                    year_2.setImageResource(getres(datas[i].charAt(1) + ""));
                    year_3.setImageResource(getres(datas[i].charAt(2) + ""));
                    year_4.setImageResource(getres(datas[i].charAt(3) + ""));
                    break;
                case 1:
                    month_1.setImageResource(getres(datas[i].charAt(0) + ""));
                    month_2.setImageResource(getres(datas[i].charAt(1) + ""));
                    break;
                case 2:
                    day_1.setImageResource(getres(datas[i].charAt(0) + ""));
                    day_2.setImageResource(getres(datas[i].charAt(1) + ""));
                    break;
                case 3:
                    hour_1.setImageResource(getres(datas[i].charAt(0) + ""));
                    hour_2.setImageResource(getres(datas[i].charAt(1) + ""));
                    break;
                case 4:
                    hour_3.setImageResource(getres(datas[i].charAt(0) + ""));
                    hour_4.setImageResource(getres(datas[i].charAt(1) + ""));
                    break;
            }
        }
    }

    /**
     * Maps a one-character digit string to its time_0N drawable; any other string, including a
     * multi-character one, falls through and returns -1.
     */
    public int getres(String index) {
        int res = -1;
        switch (index) {
            case "0":
                res = R.drawable.time_00;
                break;
            case "1":
                res = R.drawable.time_01;
                break;
            case "2":
                res = R.drawable.time_02;
                break;
            case "3":
                res = R.drawable.time_03;
                break;
            case "4":
                res = R.drawable.time_04;
                break;
            case "5":
                res = R.drawable.time_05;
                break;
            case "6":
                res = R.drawable.time_06;
                break;
            case "7":
                res = R.drawable.time_07;
                break;
            case "8":
                res = R.drawable.time_08;
                break;
            case "9":
                res = R.drawable.time_09;
                break;
        }
        return res;
    }

    @Override
    public void onClick(View v) {
        // Only the call row is handled. ACTION_CALL places the call directly rather than opening
        // the dialer, so the app needs the CALL_PHONE permission when this runs.
        switch (v.getId()) {
            case R.id.rl_call:
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
                startActivity(intent);
                break;
        }

    }
}
