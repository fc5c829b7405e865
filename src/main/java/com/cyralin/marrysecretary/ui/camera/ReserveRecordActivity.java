/*
 * Shows which photographer was booked online for one order, and the photo date. onCreate hides
 * both the record block and the empty text. It then calls requestRecord with the "orderId" extra.
 * The network callback shows exactly one of the two: the record block when a photographer comes
 * back, otherwise the empty text. The loading dialog opens before the request and is dismissed in
 * both callbacks.
 */
package com.cyralin.marrysecretary.ui.camera;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.cyralin.marrysecretary.common.ActionBarView;
import com.cyralin.marrysecretary.data.MarryConstant;
import com.cyralin.marrysecretary.http.CallBack;
import com.cyralin.marrysecretary.http.okhttp.GsonRequest;
import com.cyralin.marrysecretary.model.Camera;
import com.cyralin.marrysecretary.model.CameramandBean;
import com.cyralin.marrysecretary.ui.activity.BaseActivity;
import com.cyralin.youga.mitaoxiu.R;

import java.util.HashMap;

/**
 * 预约记录：订单在线预约的摄影师和拍照日期（myorders/cameramand 的 online_camer 和 photodate）。
 * Intent: orderId
 */
public class ReserveRecordActivity extends BaseActivity {

    @Bind(R.id.actionBarRoot)
    ActionBarView mActionBarRoot;
    @Bind(R.id.ll_record)
    LinearLayout mLlRecord;
    @Bind(R.id.sdv_avatar)
    SimpleDraweeView mSdvAvatar;
    @Bind(R.id.tv_name)
    TextView mTvName;
    @Bind(R.id.tv_price)
    TextView mTvPrice;
    @Bind(R.id.tv_photo_date)
    TextView mTvPhotoDate;
    @Bind(R.id.tv_empty)
    TextView mTvEmpty;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reserve_record);
        ButterKnife.bind(this);
        mActionBarRoot.setTitle("预约记录");
        // Both views start hidden, so neither the record nor the empty text flashes while the
        // request is still loading.
        mLlRecord.setVisibility(View.GONE);
        mTvEmpty.setVisibility(View.GONE);
        requestRecord(getIntent().getStringExtra("orderId"));
    }

    private void requestRecord(String orderId) {
        HashMap<String, String> params = new HashMap<>();
        // A missing extra is sent as an empty orderid rather than leaving the key out.
        params.put("orderid", orderId == null ? "" : orderId);
        showLoadingProgressDialog();
        // The response is parsed into CameramandBean, and the callback below runs when the request
        // finishes.
        new GsonRequest(mActivity).function(MarryConstant.DEFAULT_A_ORDER_CAMERA_DESIGN, params, CameramandBean.class, new CallBack<CameramandBean>() {
            @Override
            public void onResponse(CameramandBean result) {
                // The dialog is dismissed before the finishing check, so it is closed even when
                // the screen is already going away.
                dismissProgressDialog();
                // When the user has already left, the views are not touched.
                if (isFinishing()) {
                    return;
                }
                // A null body is treated the same as a body without an online photographer.
                Camera camera = result == null ? null : result.getOnline_camer();
                // 没有在线预约的摄影师就没有记录
                if (camera == null) {
                    mTvEmpty.setVisibility(View.VISIBLE);
                    return;
                }
                mLlRecord.setVisibility(View.VISIBLE);
                // Only a null avatar falls back to the bundled default_user image. Its resource
                // URI comes from the Fresco request builder.
                if (camera.getAvatar() != null) {
                    mSdvAvatar.setImageURI(Uri.parse(camera.getAvatar()));
                } else {
                    mSdvAvatar.setImageURI(ImageRequestBuilder.newBuilderWithResourceId(R.drawable.default_user).build().getSourceUri());
                }
                mTvName.setText(camera.getName());
                // A price of 0 shows the no-fee text. Any other value goes through %s, so a price
                // of 300 shows "指定费用: 300元".
                if (camera.getPrice() == 0) {
                    mTvPrice.setText("免指定费");
                } else {
                    mTvPrice.setText(String.format("指定费用: %s元", camera.getPrice()));
                }
                // result cannot be null here, because camera came from it. An empty or missing
                // photodate shows the "not yet arranged" placeholder.
                mTvPhotoDate.setText(String.format("拍照日期: %s",
                        TextUtils.isEmpty(result.getPhotodate()) ? "暂未安排" : result.getPhotodate()));
            }

            @Override
            public void onFailure(String error) {
                dismissProgressDialog();
                if (!isFinishing()) {
                    // On failure the empty text is shown as well as the error toast, so the page
                    // never stays blank.
                    mTvEmpty.setVisibility(View.VISIBLE);
                    showToast(error);
                }
            }
        });
    }
}
