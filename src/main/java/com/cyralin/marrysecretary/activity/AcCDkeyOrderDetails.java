/*
 * Shows one voucher order: onCreate reads the record id passed as the "rec_id" intent extra, and
 * getMyVr_OrderDetails posts it to the order detail endpoint through GsonRequest, then fills the
 * bound views from the parsed CDkeyOrderDetails in the callback. Store, goods and QR code images
 * are loaded with Picasso, and the voucher state string drives both the state labels and whether
 * the date line shows a use time, an expiry date or nothing.
 */
package com.cyralin.marrysecretary.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyralin.marrysecretary.common.CustomToast;
import com.cyralin.marrysecretary.http.CallBack;
import com.cyralin.marrysecretary.http.okhttp.GsonRequest;
import com.cyralin.marrysecretary.model.CDkeyOrderDetails;
import com.cyralin.marrysecretary.ui.activity.BaseActivity;
import com.cyralin.marrysecretary.view.CircleImageView;
import com.cyralin.youga.mitaoxiu.R;
import com.squareup.picasso.Picasso;

import java.util.HashMap;

/**
 * 兑换券订单详情
 */
public class AcCDkeyOrderDetails extends BaseActivity {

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
    @Bind(R.id.tv_state)
    TextView tv_state;
    @Bind(R.id.tv_tv_cdk_date)
    TextView tv_tv_cdk_date;
    @Bind(R.id.tv_cdk)
    TextView tv_cdk;
    @Bind(R.id.img_goods_image)
    ImageView img_goods_image;
    @Bind(R.id.qrcode_img)
    ImageView qrcode_img;
    @Bind(R.id.rl_order_stroe)
    RelativeLayout rl_order_stroe;


    /**
     * Created in onCreate before the first request; getMyVr_OrderDetails relies on it being set.
     */
    private GsonRequest gsonRequest;
    /**
     * Null if the launching intent has no "rec_id" extra.
     */
    String rec_id;
    Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_cdkey_order_details);
        ButterKnife.bind(this);
        initActionBar();
        mContext = this;
        rec_id = getIntent().getStringExtra("rec_id");
        actionBarView.setTitle("兑换券");
        gsonRequest = new GsonRequest(this);
        // Runs after rec_id and gsonRequest are set, since the request reads both.
        getMyVr_OrderDetails(true);
        rl_order_stroe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    /**
     * 我的凭证式订单
     */
    public void getMyVr_OrderDetails(boolean loading) {
        // With loading true a progress dialog is shown first; both callbacks dismiss it, and
        // onResponse dismisses it even when the result is null.
        HashMap<String, String> params = new HashMap<>();
        if (loading) {
            showLoadingProgressDialog();
        }
        params.put("rec_id", rec_id);
        gsonRequest.function("http://api.example/index.php?g=Xmsapishopq&m=Cartshop&a=myvr_orderdetail", params, CDkeyOrderDetails.class, new CallBack<CDkeyOrderDetails>() {

            @Override
            public void onResponse(CDkeyOrderDetails result) {
                dismissProgressDialog();
                if (result != null) {

                    // The avatar is resized to 50x50 with a shop icon shown until it loads; goods
                    // and QR code images are resized to 150x150 with no placeholder.
                    Picasso.with(mContext).load(result.getMyorder().getStore_avatar()).resize(50, 50).placeholder(R.drawable.icon_shop_title).into(img_store_img);
                    Picasso.with(mContext).load(result.getMyorder().getGoods_image()).resize(150, 150).into(img_goods_image);
                    Picasso.with(mContext).load(result.getMyorder().getQrcode_img()).resize(150, 150).into(qrcode_img);
                    tv_shop_name.setText(result.getMyorder().getStore_name());
                    tv_goods_name.setText(result.getMyorder().getGoods_name());

                    tv_vr_indate.setText(result.getMyorder().getVr_indate());

                    tv_cdk.setText(result.getMyorder().getVr_code());
                    // vr_state is a string code: "0" unused, "1" used, "2" expired; any other
                    // value leaves tv_vr_state unchanged.
                    switch (result.getMyorder().getVr_state()) {
                        case "0": //未使用
                            tv_vr_state.setText("未使用");
                            break;
                        case "1"://已使用
                            tv_vr_state.setText("已使用");
                            break;
                        case "2"://已过期
                            tv_vr_state.setText("已过期");
                            break;
                    }

                    // The same code is mapped to an int here; t stays -1 for an unknown code, so
                    // the next switch matches nothing and tv_state and the date line keep their
                    // previous contents.
                    int t = -1;
                    switch (result.getMyorder().getVr_state()) {
                        case "0": //未使用
                            t = 0;
                            break;
                        case "1"://已使用
                            t = 1;
                            break;
                        case "2"://已过期
                            t = 2;
                            break;
                    }
                    switch (t) {
                        case 0: //未使用
                            tv_state.setText("未使用");
                            tv_state.setTextColor(mContext.getResources().getColor(R.color.order_red));
                            // INVISIBLE rather than GONE keeps the date line's space in the
                            // layout.
                            tv_tv_cdk_date.setVisibility(View.INVISIBLE);
                            break;
                        case 1://已使用
                            tv_state.setText("已使用");
                            tv_state.setTextColor(mContext.getResources().getColor(R.color.t727272));
                            // For a used voucher the date line shows the use time; for an expired
                            // one it repeats the validity date already shown in tv_vr_indate.
                            tv_tv_cdk_date.setText(result.getMyorder().getVr_usetime());
                            tv_tv_cdk_date.setVisibility(View.VISIBLE);
                            break;
                        case 2://已过期
                            tv_state.setText("已过期");
                            tv_tv_cdk_date.setText(result.getMyorder().getVr_indate());
                            tv_state.setTextColor(mContext.getResources().getColor(R.color.t727272));
                            tv_tv_cdk_date.setVisibility(View.VISIBLE);
                            break;
                    }
                }
            }

            @Override
            public void onFailure(String error) {
                dismissProgressDialog();
                // Shows the error text passed by GsonRequest as a toast; nothing else on screen
                // changes.
                CustomToast.makeText(mActivity, error).show();
            }
        });
    }

}
