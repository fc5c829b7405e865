/*
 * Shows the scheduled sample-selection time for one order as rows of digit images, plus a booking
 * button and a contact row. onCreateView binds the views, and onActivityCreated reads the order
 * and shop ids from the arguments and starts one request. Its response fills selectPhotoDateBean,
 * the button label, the digit images, the explanation text and the contact block. After that,
 * button taps go through clickCheck, which uses rest_count and allow_selectphoto to either dial
 * the shop, show liveDialog or open Ac_Sampling. The three pieces of shared state are the bean
 * (null until a response arrives), the single reused dialog and the contact phone.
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
import com.cyralin.marrysecretary.model.SelectPhotoDateBean;
import com.cyralin.marrysecretary.ui.activity.order.Ac_Sampling;
import com.cyralin.marrysecretary.ui.dialog.LiveDialog;
import com.cyralin.marrysecretary.ui.fragment.BaseFragment;
import com.cyralin.youga.mitaoxiu.R;

import java.util.HashMap;

/**
 * 在线选样模块
 */
public class Frg_ReserveChoicePhotoDate extends BaseFragment implements View.OnClickListener {
    /**
     * Status text set from whether formartDate succeeded.
     */
    @Bind(R.id.service_progress)
    TextView service_progress;
    /**
     * year_1 to year_4, month_1 and month_2, day_1 and day_2, and hour_1 to hour_4 each show one
     * digit image chosen by formartDate.
     */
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
    @Bind(R.id.tv_onlinebooking)
    TextView tv_onlinebooking;
    @Bind(R.id.rl_onlinebooking)
    RelativeLayout rl_onlinebooking;
    /**
     * Stays null until the first successful response, so clickCheck returns early and taps before
     * then do nothing.
     */
    private SelectPhotoDateBean selectPhotoDateBean;
    /**
     * Every branch of clickCheck reuses this one dialog. Its content, confirm listener and cancel
     * visibility carry over between uses, so a cancel hidden by case 2 stays hidden for cases 4
     * and 5.
     */
    private LiveDialog liveDialog;
    /**
     * Number dialled by the rl_call row. It stays empty when the response has no datang, which
     * makes the dialled uri just tel:.
     */
    private String phone = "";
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

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.activity_reserve_choice_photo, container, false);
        // Binding must come before the listener is set, since mRlCall is null until then.
        ButterKnife.bind(this, v);
        mRlCall.setOnClickListener(this);
        return v;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        liveDialog = new LiveDialog(mActivity);
        // The fragment needs arguments carrying orderId and shopId; the same keys are read again
        // in clickCheck.
        String orderid = getArguments().getString("orderId");
        String shopid = getArguments().getString("shopId");
        // Both callbacks of HttpSample dismiss this loading dialog.
        showLoadingProgressDialog();
        HttpSample(shopid, orderid);
    }

    /**
     * Sends orderid and shopid to the select-photo-date endpoint and parses the reply as
     * SelectPhotoDateBean. All view updates happen in the callbacks.
     */
    public void HttpSample(String shopid, String orderid) {
        GsonRequest request = new GsonRequest(mActivity);
        HashMap<String, String> parmars = new HashMap<>();
        parmars.put("orderid", orderid);
        parmars.put("shopid", shopid);
        request.function("http://api.example/index.php?g=Xmsapishopq&m=selectphoto&a=selectphotodate&", parmars, SelectPhotoDateBean.class,
                new CallBack<SelectPhotoDateBean>() {
                    @Override
                    public void onResponse(final SelectPhotoDateBean result) {
                        dismissProgressDialog();
                        // The reply may arrive after the fragment has detached. In that case, or
                        // when the result is null, nothing is stored and the button keeps no
                        // listener.
                        if (getActivity() == null || result == null) {
                            return;
                        }
                        selectPhotoDateBean = result;
                        tv_onlinebooking.setText(mActivity.getResString(R.string.onlinebooking));
                        // Picks the label by allow_selectphoto: 0 gives phone booking, 1 gives
                        // online booking, 3 gives the server message, and any other value keeps
                        // the default set just above.
                        switch (selectPhotoDateBean.getAllow_selectphoto()) {
                            case 0://tel
                                tv_onlinebooking.setText(mActivity.getResString(R.string.phonebooking));
                                break;
                            case 1: //online

                                tv_onlinebooking.setText(mActivity.getResString(R.string.onlinebooking));

                                break;
                            case 3:
                                tv_onlinebooking.setText(selectPhotoDateBean.getMessage());
                                break;
                            default:
                                break;
                        }
                        // The click listener is attached only once a response exists, so
                        // clickCheck sees a stored bean.
                        rl_onlinebooking.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                clickCheck();

                            }
                        });
                        // For every value other than 3, this replaces the label chosen by the
                        // switch with the change-booking text, so the switch result is visible
                        // only for 3.
                        if (selectPhotoDateBean.getAllow_selectphoto() != 3) {
                            tv_onlinebooking.setText(mActivity.getResString(R.string.changebooking));
                        }
                        // Any exception from formartDate, such as a null date or a part with too
                        // few characters, lands here and shows the not-arranged status. Digit
                        // images already set before the failing part keep their new picture.
                        try {
                            formartDate(result.getSelectphotodate());
                            service_progress.setText("选样时间已安排");
                        } catch (Exception e) {
                            service_progress.setText("选样时间暂未安排");
                            e.printStackTrace();
                        }
                        text_toast.setText(result.getExplain() != null ? result.getExplain() : "");
                        if (result.getDatang() != null) {
                            // The department block is shown only when a contact phone exists, but
                            // the name, phone and department texts are filled either way.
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

                    @Override
                    public void onFailure(String e) {
                        dismissProgressDialog();
                        showToast(e);

                    }
                });

    }

    /**
     * Splits the date on dashes and fills one row of digit images per part, reading fixed
     * character positions. Part 0 needs four characters; parts 1 to 4 need two each. Parts after
     * the fifth are ignored, and fewer parts leave the remaining rows unchanged. Each character
     * goes through getres.
     */
    public void formartDate(String date) throws Exception {
        String[] datas = date.split("-");
        for (int i = 0; i < datas.length; i++) {
            switch (i) {

                case 0:
                    year_1.setImageResource(getres("" + datas[i].charAt(0)));
                    year_2.setImageResource(getres("" + datas[i].charAt(1)));
                    year_3.setImageResource(getres("" + datas[i].charAt(2)));
                    year_4.setImageResource(getres("" + datas[i].charAt(3)));
                    break;
                case 1:
                    month_1.setImageResource(getres("" + datas[i].charAt(0)));
                    month_2.setImageResource(getres("" + datas[i].charAt(1)));
                    break;
                case 2:
                    day_1.setImageResource(getres("" + datas[i].charAt(0)));
                    day_2.setImageResource(getres("" + datas[i].charAt(1)));
                    break;
                // Parts 3 and 4 share the hour row: part 3 fills hour_1 and hour_2, and part 4
                // fills hour_3 and hour_4.
                case 3:
                    hour_1.setImageResource(getres("" + datas[i].charAt(0)));
                    hour_2.setImageResource(getres("" + datas[i].charAt(1)));
                    break;
                case 4:
                    hour_3.setImageResource(getres("" + datas[i].charAt(0)));
                    hour_4.setImageResource(getres("" + datas[i].charAt(1)));
                    break;

            }

        }
    }

    /**
     * Maps a one-character digit string to its time digit drawable; for example "7" gives
     * R.drawable.time_07. Any other string, including an empty one or a non-digit, returns -1.
     */
    public int getres(String index) {
        int image = -1;
        switch (index) {
            case "0":
                image = R.drawable.time_00;
                break;
            case "1":
                image = R.drawable.time_01;
                break;
            case "2":
                image = R.drawable.time_02;
                break;
            case "3":
                image = R.drawable.time_03;
                break;
            case "4":
                image = R.drawable.time_04;
                break;
            case "5":
                image = R.drawable.time_05;
                break;
            case "6":
                image = R.drawable.time_06;
                break;
            case "7":
                image = R.drawable.time_07;
                break;
            case "8":
                image = R.drawable.time_08;
                break;
            case "9":
                image = R.drawable.time_09;
                break;
        }
        return image;
    }

    /**
     * Routes a tap on the booking button. It runs only after a response has stored the bean.
     */
    public void clickCheck() {
        if (selectPhotoDateBean == null) {
            return;
        }
        // When no selections remain, it shows the reminder with the default selection count and a
        // confirm that dials the shop. It then returns, so allow_selectphoto is not consulted.
        if (selectPhotoDateBean.getRest_count() == 0) {
            liveDialog.setContent(mActivity.getResString(R.string.remindcontentstart) + selectPhotoDateBean.getDefault_orderselectphoto_nums() + mActivity.getResString(R.string.remindcontentend));
            liveDialog.setConfirmText(getString(R.string.servers));
            liveDialog.getConfirm().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DialPhone();
                }
            });
            liveDialog.show();
            return;
        }
        switch (selectPhotoDateBean.getAllow_selectphoto()) {
            case 0:
                DialPhone();
                break;
            case 1:
                // The extras use lowercase keys orderid and shopid, unlike the argument keys
                // orderId and shopId.
                String orderid = getArguments().getString("orderId");
                String shopid = getArguments().getString("shopId");
                Intent intent = new Intent(getActivity(), Ac_Sampling.class);
                intent.putExtra("orderid", orderid);
                intent.putExtra("shopid", shopid);
                // Keeps only the first three dash-separated parts, which drops the hour parts,
                // unless the date is null or equals the not-arranged text.
                if (selectPhotoDateBean.getSelectphotodate() != null && !selectPhotoDateBean.getSelectphotodate().equals("暂未安排")) {
                    String date = selectPhotoDateBean.getSelectphotodate().split("-")[0] + "-" + selectPhotoDateBean.getSelectphotodate().split("-")[1] + "-" + selectPhotoDateBean.getSelectphotodate().split("-")[2];
                    intent.putExtra("date", date);
                } else {
                    // A fixed fallback date is sent when no date is arranged.
                    intent.putExtra("date", "1970-01-01");
                }
                intent.putExtra("startdate", selectPhotoDateBean.getMin_interval_date());
                intent.putExtra("enddate", selectPhotoDateBean.getMax_interval_date());
                // Request code 111 identifies the result from Ac_Sampling.
                startActivityForResult(intent, 111);
                break;
            case 2:
                liveDialog.setContent("" + selectPhotoDateBean.getMessage());
                // Hides cancel so the only way out is the confirm button, which just closes the
                // dialog.
                liveDialog.getCancel().setVisibility(View.GONE);
                liveDialog.getConfirm().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        liveDialog.dismiss();
                    }
                });
                liveDialog.show();
                break;
            case 3:
                tv_onlinebooking.setText(selectPhotoDateBean.getMessage());
                break;
            // Cases 4 and 5 behave the same: they show the message, and confirm dials the shop
            // line.
            case 4:
                liveDialog.setContent(selectPhotoDateBean.getMessage());

                liveDialog.getConfirm().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DialPhone();
                    }
                });
                liveDialog.show();
                break;
            case 5:
                liveDialog.setContent(selectPhotoDateBean.getMessage());
                liveDialog.getConfirm().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DialPhone();
                    }
                });
                liveDialog.show();
                break;

        }

    }

    /**
     * Closes liveDialog first, which also covers calls from its confirm buttons; case 0 calls this
     * even when the dialog is not showing. It uses the shop number from the bean, not the datang
     * phone.
     */
    public void DialPhone() {
        liveDialog.dismiss();
        // An empty or null shop number means no call is placed.
        if (!TextUtils.isEmpty(selectPhotoDateBean.getShop_tel_dangqi())) {
            // The standard call action places the call directly rather than opening the dialer.
            Intent phoneIntent = new Intent("android.intent.action.CALL", Uri.parse("tel:" + selectPhotoDateBean.getShop_tel_dangqi()));
            startActivity(phoneIntent);

        }
    }

    /**
     * Handles only rl_call, the contact row registered in onCreateView, and dials the datang phone
     * stored from the response.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_call:
                Intent intent = new Intent("android.intent.action.CALL", Uri.parse("tel:" + phone));
                startActivity(intent);
                break;
        }
    }
}
