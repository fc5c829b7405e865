/*
 * Shows one appointment's details. onCreate inflates the layout, binds the views, reads the
 * appointment id from the launching intent and asks the server for that record. The response
 * callback fills in the shop and goods images, the names, the time and the code, and chooses how
 * to display the feedback state. Order in onCreate matters: views must be bound and gsonRequest
 * built before getMyVr_OrderDetails runs, because the request uses gsonRequest and appointment_id,
 * and the callback writes to the views.
 */
package com.cyralin.marrysecretary.activity;

import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyralin.marrysecretary.common.CustomToast;
import com.cyralin.marrysecretary.http.CallBack;
import com.cyralin.marrysecretary.http.okhttp.GsonRequest;
import com.cyralin.marrysecretary.model.AppointmentDetailsBean;
import com.cyralin.marrysecretary.ui.activity.BaseActivity;
import com.cyralin.marrysecretary.view.CircleImageView;
import com.cyralin.youga.mitaoxiu.R;
import com.squareup.picasso.Picasso;

import java.util.HashMap;

public class Ac_ReservationDetails extends BaseActivity {
    @Bind(R.id.img_store_img)
    CircleImageView img_store_img;
    @Bind(R.id.tv_shop_name)
    TextView tv_shop_name;
    @Bind(R.id.tv_vr_state)
    TextView tv_vr_state;
    @Bind(R.id.tv_goods_name)
    TextView tv_goods_name;
    @Bind(R.id.tv_vr_indate)
    TextView tv_vr_indate;
    @Bind(R.id.tv_vr_code)
    TextView tv_vr_code;
    @Bind(R.id.tv_appointment_feedtime)
    TextView tv_appointment_feedtime;
    @Bind(R.id.img_goods_image)
    ImageView img_goods_image;
    private GsonRequest gsonRequest;
    String appointment_id;
    Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_reservation_details);
        // Binding needs the content view already set, because the generated binder looks up each
        // id inside it.
        ButterKnife.bind(this);
        initActionBar();
        mContext = this;
        // getStringExtra returns null when the intent lacks this extra, and the value goes
        // unchanged into the request parameters.
        appointment_id = getIntent().getStringExtra("appointment_id");
        actionBarView.setTitle("预约单详情");
        gsonRequest = new GsonRequest(this);
        getMyVr_OrderDetails(true);
    }

    /**
     * m decides whether a loading dialog is shown, and onCreate passes true. Both callbacks
     * dismiss the dialog, so it closes whether the call succeeds or fails.
     */
    public void getMyVr_OrderDetails(boolean m) {
        HashMap<String, String> params = new HashMap<String, String>();
        if (m) {
            showLoadingProgressDialog();
        }
        params.put("appointment_id", appointment_id);
        gsonRequest.function("http://api.example/index.php?g=Xmsapishopq&m=Ecshop&a=appointment_detail", params,
                AppointmentDetailsBean.class, new CallBack<AppointmentDetailsBean>() {

                    @Override
                    public void onResponse(AppointmentDetailsBean result) {
                        dismissProgressDialog();
                        // A null result only dismisses the dialog and leaves every view as the
                        // layout drew it.
                        if (result != null) {
                            // The store avatar is resized to 50x50 and shows the shop icon until
                            // it loads. The goods image is resized to 150x150 and has no
                            // placeholder.
                            Picasso.with(mContext).load(result.getAppointment().getStore_avatar()).resize(50, 50).placeholder(R.drawable.icon_shop_title).into(img_store_img);
                            Picasso.with(mContext).load(result.getAppointment().getGoods_image()).resize(150, 150).into(img_goods_image);
                            tv_shop_name.setText(result.getAppointment().getStore_name());
                            tv_goods_name.setText(result.getAppointment().getGoods_name());
                            tv_vr_indate.setText(result.getAppointment().getAppointment_time());
                            tv_vr_code.setText(result.getAppointment().getAppointment_code());
                            // A non-empty feedback time means feedback exists, so the state text
                            // and the time are shown as given. Otherwise both fields show the
                            // isfeed text, drawn in the f4666d color.
                            if (!result.getAppointment().getAppointment_feedtime().isEmpty()) {
                                tv_vr_state.setText(result.getAppointment().getAppointment_isfeed());
                                tv_appointment_feedtime.setText(result.getAppointment().getAppointment_feedtime());
                            } else {
                                tv_vr_state.setText(result.getAppointment().getAppointment_isfeed());
                                tv_vr_state.setTextColor(getResources().getColor(R.color.f4666d));
                                tv_appointment_feedtime.setTextColor(getResources().getColor(R.color.f4666d));
                                tv_appointment_feedtime.setText(result.getAppointment().getAppointment_isfeed());
                            }
                        }
                    }

                    @Override
                    public void onFailure(String error) {
                        // Failure messages are shown as a toast using the text the callback
                        // supplies.
                        dismissProgressDialog();
                        CustomToast.makeText(mActivity, error).show();
                    }
                });
    }
}
