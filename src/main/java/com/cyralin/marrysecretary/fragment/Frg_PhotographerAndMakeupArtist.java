/*
 * Shows, for one order, who is assigned as photographer and makeup artist and which department
 * contact handles it, loaded from the server once the activity exists. onCreateView inflates and
 * binds the views, and onActivityCreated reads orderId and shopId from the arguments, starts the
 * request and attaches click listeners that capture both ids. The response is kept in
 * cameramandBean and phone, which the listeners read later, so before it arrives the online and
 * avatar clicks do nothing. onDestroyView unbinds the views, and the response handler checks them
 * before writing.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.cyralin.marrysecretary.http.CallBack;
import com.cyralin.marrysecretary.http.okhttp.GsonRequest;
import com.cyralin.marrysecretary.model.Camera;
import com.cyralin.marrysecretary.model.CameramandBean;
import com.cyralin.marrysecretary.ui.camera.CameraInfoActivity;
import com.cyralin.marrysecretary.ui.camera.OnLineCameraActivity;
import com.cyralin.marrysecretary.ui.camera.ReserveRecordActivity;
import com.cyralin.marrysecretary.ui.fragment.BaseFragment;
import com.cyralin.youga.mitaoxiu.R;

import java.util.HashMap;

/**
 * 摄影化妆师
 */
public class Frg_PhotographerAndMakeupArtist extends BaseFragment implements View.OnClickListener {

    public static final int TOUPDATE = 1202;

    @Bind(R.id.tv_remind)
    TextView tv_remind;
    @Bind(R.id.tv_maquilleur)
    TextView tv_maquilleur;
    @Bind(R.id.tv_photographer)
    TextView tv_photographer;
    @Bind(R.id.tv_maquilleur_num)
    TextView tv_maquilleur_num;
    @Bind(R.id.tv_photographer_num)
    TextView tv_photographer_num;
    @Bind(R.id.tv_num1)
    TextView tv_num1;
    @Bind(R.id.tv_num2)
    TextView tv_num2;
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

    @Bind(R.id.btn_on_line)
    Button mBtnOnLine;
    @Bind(R.id.btn_reserve_record)
    Button mBtnReserveRecord;
    @Bind(R.id.ll_button)
    LinearLayout mLlButton;
    @Bind(R.id.iv_optional_camera)
    ImageView mIvOptionalCamera;
    @Bind(R.id.sdv_camera)
    SimpleDraweeView mSdvCamera;

    /**
     * Holds the contact number from the most recent datang entry; until a response sets it, it
     * stays empty and the call intent receives a bare "tel:" URI.
     */
    private String phone = "";
    /**
     * The latest server result, null before the response or when the server returned none; the
     * online and avatar click handlers check it.
     */
    CameramandBean cameramandBean;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setUserVisibleHint() {
        super.setUserVisibleHint();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.activity_choice_photogradper_makeup_artist, container, false);
        // Binding must happen before the listener line below, since mRlCall is null until bind
        // fills it.
        ButterKnife.bind(this, rootView);
        // Clicks on the call row go to this fragment's onClick, which switches on the view id.
        mRlCall.setOnClickListener(this);

        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The fragment expects an arguments bundle; a missing key makes getString return null, and
        // that null is then sent as the request parameter.
        final String orderid = getArguments().getString("orderId");
        final String shopid = getArguments().getString("shopId");
        // The request starts before the listeners are attached, so a quick tap can arrive while
        // cameramandBean is still null.
        DesignAndCamera(shopid, orderid);
        mBtnOnLine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cameramandBean == null) {
                    return;
                }
                Intent intent = new Intent(getActivity(), OnLineCameraActivity.class);
                intent.putExtra("photoDate", cameramandBean.getPhotodate());
                // A null service level is sent as an empty string, while the photo date is passed
                // unchanged.
                intent.putExtra("serviceLevel", cameramandBean.getServicelevel() == null ? "" : cameramandBean.getServicelevel());
                intent.putExtra("orderId",orderid);
                intent.putExtra("shopId",shopid);
                startActivity(intent);
            }
        });
        mBtnReserveRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No null check is needed here because only the order id, known from the
                // arguments, is passed.
                Intent intent = new Intent(getActivity(), ReserveRecordActivity.class);
                intent.putExtra("orderId",orderid);
                startActivity(intent);
            }
        });
        mSdvCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cameramandBean == null) {
                    return;
                }
                Intent intent = new Intent(mActivity, CameraInfoActivity.class);
                // The extra key is the simple class name, "Camera", so the receiving activity must
                // read it under that same key.
                intent.putExtra(Camera.class.getSimpleName(), cameramandBean.getOnline_camer());
                intent.putExtra("shopId",shopid);
                intent.putExtra("orderId",orderid);
                intent.putExtra("photoDate",cameramandBean.getPhotodate());
                intent.putExtra("serviceLevel", cameramandBean.getServicelevel() == null ? "" : cameramandBean.getServicelevel());
                startActivity(intent);
            }
        });
    }

    /**
     * Builds the orderid and shopid parameters, shows a loading dialog and sends the request;
     * onResponse fills the views and onFailure shows the error message.
     */
    public void DesignAndCamera(String shopid, String orderid) {
        GsonRequest gsonRequest = new GsonRequest(mActivity);
        HashMap<String, String> parmars = new HashMap<String, String>();
        parmars.put("orderid", orderid);
        parmars.put("shopid", shopid);
        // The dialog is dismissed in both callbacks, so every finished request closes it.
        showLoadingProgressDialog();
        gsonRequest.function("http://api.example/index.php?g=Xmsapishopq&m=myorders&a=cameramand&", parmars, CameramandBean.class, new CallBack<CameramandBean>() {
            @Override
            public void onResponse(CameramandBean result) {
                // Stored before the view check, so the value is kept even if the view has already
                // been destroyed or the result is null.
                cameramandBean = result;
                dismissProgressDialog();
                if (getActivity() != null && service_progress != null) {

                    if (result != null) {
                        // The arranged status depends on the dresser field alone: with dresser
                        // null and cameramand set, it still reads "not yet arranged" and both
                        // number labels are hidden.
                        if (result.getDresser() == null) {

                            service_progress.setText("摄影师化妆师暂未安排");
                            tv_num1.setVisibility(View.GONE);
                            tv_num2.setVisibility(View.GONE);

                        } else {
                            service_progress.setText("摄影师化妆师已经安排");
                            tv_num1.setVisibility(View.VISIBLE);
                            tv_num2.setVisibility(View.VISIBLE);
                        }
                        // With bookbtn 0 and lookbtn 0 the whole button row is hidden; with
                        // bookbtn 1 and lookbtn 0 the row shows only the online button.
                        mLlButton.setVisibility((result.getBookbtn() == 0 && result.getLookbtn() == 0) ? View.GONE : View.VISIBLE);
                        mBtnOnLine.setVisibility((result.getBookbtn() == 0) ? View.GONE : View.VISIBLE);
                        mBtnReserveRecord.setVisibility((result.getLookbtn() == 0) ? View.GONE : View.VISIBLE);
                        Camera camera = result.getOnline_camer();
                        // Only isdiycamer == 1 shows the marker and enables avatar clicks, so
                        // CameraInfoActivity can open only in that case.
                        mIvOptionalCamera.setVisibility((result.getIsdiycamer() == 1) ? View.VISIBLE : View.GONE);
                        mSdvCamera.setEnabled((result.getIsdiycamer() == 1));
                        if (camera != null && camera.getAvatar() != null) {
                            mSdvCamera.setImageURI(Uri.parse(camera.getAvatar()));
                        } else {
                            // With no avatar URL, a resource URI for the bundled user_1 drawable
                            // is built so Fresco shows the default picture.
                            ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithResourceId(R.drawable.user_1).build();
                            mSdvCamera.setImageURI(imageRequest.getSourceUri());
                        }
                        // A null or empty name shows "暂未安排" ("not yet arranged"), while empty
                        // numbers show a blank label.
                        tv_maquilleur.setText(TextUtils.isEmpty(result.getCameramand()) ? "暂未安排" : result.getCameramand());
                        tv_photographer.setText(TextUtils.isEmpty(result.getDresser()) ? "暂未安排" : result.getDresser());
                        tv_remind.setText(result.getCamer_dresser_explain());
                        tv_maquilleur_num.setText(TextUtils.isEmpty(result.getCameramand_number()) ? "" : result.getCameramand_number());
                        tv_photographer_num.setText(TextUtils.isEmpty(result.getDresser_number()) ? "" : result.getDresser_number());
                        // When datang is null, the department block keeps its previous visibility
                        // and phone keeps its old value; an empty phone hides the block.
                        if (result.getDatang() != null) {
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
            }

            @Override
            public void onFailure(String error) {
                dismissProgressDialog();
                // The toast is shown only while the fragment is attached, since showing it needs
                // an activity context.
                if (getActivity() != null)
                    showToast(error);
            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The views are unbound when the view is destroyed. After this the bound fields are null,
        // which is why onResponse checks the activity and the views before writing to them.
        ButterKnife.unbind(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_call:
                // ACTION_CALL dials the number directly and needs the CALL_PHONE permission; the
                // number is whatever the last response stored in phone.
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
                startActivity(intent);
                break;
        }
    }
}
