/*
 * Shows the photo-shoot booking state of one order, identified by the orderId and shopId
 * arguments: a digit-image date and arrival time, a list of scheduled shoots, an explanation line
 * and a contact row. onActivityCreated wires the click listeners and calls HttpRequestPhotodate.
 * Its response callback fills the views, keeps the reply in photoDataBean, derives STATUS and the
 * allowAdvance and isHasPhotoDate flags, and then calls setBtnStatus to label and show the
 * buttons. onClick and onclick read STATUS and photoDataBean to pick an action: open the
 * photographer, strategy or calendar screen, dial a number, or show a dialog. Before any reply
 * arrives, the booking buttons and row do nothing.
 */
package com.cyralin.marrysecretary.fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyralin.marrysecretary.AppApplication;
import com.cyralin.marrysecretary.activity.Ac_Calendar;
import com.cyralin.marrysecretary.common.CustomToast;
import com.cyralin.marrysecretary.http.CallBack;
import com.cyralin.marrysecretary.http.okhttp.GsonRequest;
import com.cyralin.marrysecretary.model.PhotoDataBean;
import com.cyralin.marrysecretary.ui.activity.shootstrategy.ShootStrategyActivity;
import com.cyralin.marrysecretary.ui.adapter.MyBaseAdapter;
import com.cyralin.marrysecretary.ui.camera.OnLineCameraActivity;
import com.cyralin.marrysecretary.ui.fragment.BaseFragment;
import com.cyralin.youga.mitaoxiu.R;
import com.youga.recyclerview.DragRecyclerView;

import java.util.HashMap;

/**
 * description：预定拍摄时间界面
 */

public class Frg_ReservePhotographDate extends BaseFragment implements View.OnClickListener {
    public static final int TOUPDATE =1201;
    @Bind(R.id.text_toast)
    TextView text_toast;
    @Bind(R.id.year_1)
    ImageView year_1;
    @Bind(R.id.year_2)
    ImageView year_2;
    @Bind(R.id.year_3)
    ImageView year_3;
    @Bind(R.id.year_4)
    ImageView year_4;
    @Bind(R.id.day_1)
    ImageView day_1;
    @Bind(R.id.day_2)
    ImageView day_2;
    @Bind(R.id.month_1)
    ImageView month_1;
    @Bind(R.id.month_2)
    ImageView month_2;
    @Bind(R.id.time_1)
    ImageView time_1;
    @Bind(R.id.time_2)
    ImageView time_2;
    @Bind(R.id.time_3)
    ImageView time_3;
    @Bind(R.id.time_4)
    ImageView time_4;
    @Bind(R.id.rl_onlinebooking)
    RelativeLayout rl_onlinebooking;
    @Bind(R.id.rl_btn_reserve_date)
    RelativeLayout rl_btn_reserveDate;
    @Bind(R.id.rl_btn_reserve_camera)
    RelativeLayout rl_btn_reserveCamera;
    @Bind(R.id.tv_onlinebooking)
    TextView tv_onlinebooking;
    @Bind(R.id.icon_onlinebooking)
    ImageView icon_onlinebooking;
    @Bind(R.id.service_progress)
    TextView service_progress;
    @Bind(R.id.layout_time)
    LinearLayout layout_time;
    @Bind(R.id.tv_time)
    TextView tv_time;//暂未安排
    @Bind(R.id.btn_reserve_date)
    Button mBtnReserveDate;
    @Bind(R.id.btn_reserve_camera)
    Button mBtnReserveCamera;
    @Bind(R.id.ll_button)
    LinearLayout mLlButton;
    @Bind(R.id.shootingTimeRecyclerView)
    DragRecyclerView DrShootingTime;//拍摄时间安排列表
    @Bind(R.id.ll_department)
    LinearLayout mLlDepartment;//部门信息
    @Bind(R.id.tv_manager_name)
    TextView mTvManagerName;
    @Bind(R.id.tv_phone_number)
    TextView mTvPhoneNumber;
    @Bind(R.id.tv_section)
    TextView mTvSection;
    @Bind(R.id.rl_call)
    RelativeLayout mRlCall;

    /**
     * Adapter for DrShootingTime. It is created only when both ids are present, and it is filled
     * from the reply's rephotolist.
     */
    private ShootingTimeAdapter mTimeAdapter;
    /**
     * The order and shop ids come from the arguments. They are sent with the request and forwarded
     * to the calendar, photographer and strategy screens.
     */
    private String mOrderid;
    private String mShopid;
    /**
     * The number used by the call row. It stays empty until a reply carries datang, so a tap
     * before that builds "tel:" with no number.
     */
    private String phone = "";

    /**
     * Set to true only by a code "1" reply whose allow_advance is "0", and never set back to false
     * here. setBtnStatus gives it priority when choosing the booking label.
     */
    private  boolean allowAdvance;
    /**
     * True when photodate is non-null and not the not-yet-arranged placeholder. setBtnStatus uses
     * it to pick the change-booking label.
     */
    private  boolean isHasPhotoDate;
    /**
     * The latest reply, or null until the first one arrives. The click paths check it before
     * reading it.
     */
    private PhotoDataBean photoDataBean;
    //these values of STATUS define layout display or not , text display ,listener for button ;
    //STATUS =1 可在线预约摄影师，有拍摄攻略;
    //STATUS =2 可在线预约摄影师，无拍摄攻略;
    //STATUS =3 不可在线预约摄影师，有拍摄攻略;
    //STATUS =4 不可在线预约摄影师，无拍摄攻略;
    private int STATUS;
    /**
     * The dialog most recently built by showDialog or showDialog1. Their button listeners dismiss
     * whatever this field holds at click time.
     */
    private AlertDialog alertDialog;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        android.view.View inflate = inflater.inflate(R.layout.activity_reserve_photograph_date, container, false);
        // Fills the @Bind fields through Frg_ReservePhotographDate$$ViewBinder. Every view field
        // is null before this call and again after onDestroyView.
        ButterKnife.bind(this, inflate);

        // The call row gets its listener here, before the argument check in onActivityCreated, so
        // it stays clickable even when that check returns early.
        mRlCall.setOnClickListener(this);

        return inflate;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        
        // getArguments() must be non-null, so the fragment has to be created with a Bundle.
        mOrderid = getArguments().getString("orderId");
        mShopid = getArguments().getString("shopId");
        // Without both ids no request is sent and no adapter is created, and the reserve buttons
        // and booking row get no listener.
        if(mOrderid==null||mShopid==null){
            return;
        }

        mBtnReserveDate.setOnClickListener(this);
        mBtnReserveCamera.setOnClickListener(this);
         // The booking row starts with the fragment as its listener. A reply whose code is not "1"
         // later replaces this listener with a toast.
         rl_onlinebooking.setOnClickListener(this);
        //拍摄时间安排列表
        mTimeAdapter = new ShootingTimeAdapter();
        DrShootingTime.setAdapter(mTimeAdapter);
        // The request starts after the adapter is attached, so the callback can refresh the
        // adapter.
        HttpRequestPhotodate();
    }

    /**
     * Each call shows the progress dialog and posts orderid and shopid. GsonRequest parses the
     * reply into PhotoDataBean, and onResponse rewrites the views, STATUS and flags before ending
     * in setBtnStatus.
     */
    public void HttpRequestPhotodate() {
        showLoadingProgressDialog();
        GsonRequest gsonRequest = new GsonRequest(mActivity);
        HashMap<String, String> parmars = new HashMap<String, String>();
        parmars.put("orderid", mOrderid);
        parmars.put("shopid", mShopid);
        gsonRequest.function("http://shop-api.example/index.php?g=Xmsapishopq&m=OrderManager&a=photodate&", parmars, PhotoDataBean.class, new CallBack<PhotoDataBean>() {
            @Override
            public void onResponse(final PhotoDataBean result) {
                dismissProgressDialog();
                // The reply may arrive after the fragment has left its activity. Returning here
                // keeps getResources and the views from being used then.
                if (getActivity()==null){
                    return;
                }
                // A null result only reapplies the button state. On a first load STATUS is still
                // 0, so setBtnStatus matches no case and the layout keeps its inflated defaults.
                if (result==null){
                    setBtnStatus();
                    return;
                }
                // Only the shoot list depends on code "1". The rest of the handler runs for any
                // code, so getCode(), arrivearea and israiders must be non-null.
                if (result.getCode().equals("1")) {
                    if (result.getRephotolist()!=null){
                        mTimeAdapter.refresh(result.getRephotolist());
                    }
                }

                photoDataBean = result;
                // When arrivearea is neither the waiting placeholder nor empty, characters 0, 1, 3
                // and 4 become digit images and index 2 is skipped, so "09:30" shows 0, 9, 3, 0.
                // The string needs at least five characters here.
                if (!"等待安排".equals(photoDataBean.getArrivearea())&&(!photoDataBean.getArrivearea().isEmpty())) {//到场时间
                    layout_time.setVisibility(View.VISIBLE);
                    tv_time.setVisibility(View.GONE);

                    time_1.setImageDrawable(checkNum(String.valueOf(photoDataBean.getArrivearea().charAt(0))));
                    time_2.setImageDrawable(checkNum(String.valueOf(photoDataBean.getArrivearea().charAt(1))));
                    time_3.setImageDrawable(checkNum(String.valueOf(photoDataBean.getArrivearea().charAt(3))));
                    time_4.setImageDrawable(checkNum(String.valueOf(photoDataBean.getArrivearea().charAt(4))));
                }else if(!"暂未安排".equals(photoDataBean.getPhotodate())&&"等待安排".equals(photoDataBean.getArrivearea())){
                    layout_time.setVisibility(View.GONE);
                    tv_time.setVisibility(View.VISIBLE);
                }

                //按钮状态判断
                if (result.getIsonlinebookcamer()==1){//1在线预定摄影师
                    if (result.getIsraiders().equals("1")){//是否有攻略1有0没有
                        STATUS=1;
                    }else {
                        STATUS=2;
                    }
                }else {
                    if (result.getIsraiders().equals("1")){
                        STATUS=3;
                    }else {
                        STATUS=4;
                    }
                }

                String israiders = result.getIsraiders();
                // Here both fields hold their placeholders, a pair neither branch above matched,
                // so the digit row is shown and tv_time is hidden.
                if ("等待安排".equals(photoDataBean.getArrivearea())&&"暂未安排".equals(photoDataBean.getPhotodate())){
                    layout_time.setVisibility(View.VISIBLE);
                    tv_time.setVisibility(View.GONE);
                }

                // A null explanation becomes empty text.
                text_toast.setText(photoDataBean.getExplain()!=null? photoDataBean.getExplain()+"": "");

                // A real photodate fills the year from characters 0-3, the month from 5-6 and the
                // day from 8-9, skipping indices 4 and 7, so it needs at least ten characters.
                // setBtnStatus overwrites the tv_onlinebooking text for STATUS 1 and 4.
                if (photoDataBean.getPhotodate()!=null&&!"暂未安排".equals(photoDataBean.getPhotodate())) {
                    isHasPhotoDate=true;
                    tv_onlinebooking.setText("更改预定时间");
                    service_progress.setText("拍照时间已安排");
                    year_1.setImageDrawable(checkNum(String.valueOf(photoDataBean.getPhotodate().charAt(0))));
                    year_2.setImageDrawable(checkNum(String.valueOf(photoDataBean.getPhotodate().charAt(1))));
                    year_3.setImageDrawable(checkNum(String.valueOf(photoDataBean.getPhotodate().charAt(2))));
                    year_4.setImageDrawable(checkNum(String.valueOf(photoDataBean.getPhotodate().charAt(3))));

                    month_1.setImageDrawable(checkNum(String.valueOf(photoDataBean.getPhotodate().charAt(5))));
                    month_2.setImageDrawable(checkNum(String.valueOf(photoDataBean.getPhotodate().charAt(6))));

                    day_1.setImageDrawable(checkNum(String.valueOf(photoDataBean.getPhotodate().charAt(8))));
                    day_2.setImageDrawable(checkNum(String.valueOf(photoDataBean.getPhotodate().charAt(9))));
                }else{
                    isHasPhotoDate=false;
                    tv_onlinebooking.setText("在线预定时间");
                    service_progress.setText("拍照时间暂未安排");
                }

                // allowAdvance is read only on code "1". Any other code swaps the booking row's
                // listener for one that toasts the reply message, so that row no longer reaches
                // onclick.
                if (result.getCode().equals("1")) {
                    if ("0".equals(photoDataBean.getAllow_advance())){
                        allowAdvance=true;

                    }
                }else{
                    final String message = result.getMessage();
                    rl_onlinebooking.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            CustomToast.makeText(getActivity(), message).show();
                        }
                    });
                }

                // The contact row is visible only when datang has a non-empty phone. Its texts and
                // phone are copied even when the row is hidden.
                if (result.getDatang()!=null){
                    if (TextUtils.isEmpty(result.getDatang().getPhone())){
                        mLlDepartment.setVisibility(View.GONE);
                    }else {
                        mLlDepartment.setVisibility(View.VISIBLE);
                    }
                    mTvManagerName.setText(result.getDatang().getName());
                    mTvPhoneNumber.setText(result.getDatang().getPhone());
                    mTvSection.setText(result.getDatang().getDepartmentname());
                    phone = result.getDatang().getPhone();

                }
                // This call must come last because it reads STATUS, allowAdvance and
                // isHasPhotoDate set above.
                setBtnStatus();
            }

            @Override
            public void onFailure(String error) {
                // A failure only closes the progress dialog and shows the error; earlier views and
                // state stay as they were.
                dismissProgressDialog();
                showToast(error);
            }
        });
    }


    /**
     * Maps a one-character string to its digit drawable, from time_00 to time_09. Any other
     * string, such as a separator, gets null, which clears the ImageView it is set on.
     */
    public Drawable checkNum(String num){
        Drawable drawable = null;
        switch(num){
            case "0":
                drawable= getResources().getDrawable(R.drawable.time_00);
                break;
            case "1":
                drawable= getResources().getDrawable(R.drawable.time_01);
                break;
            case "2":
                drawable= getResources().getDrawable(R.drawable.time_02);
                break;
            case "3":
                drawable= getResources().getDrawable(R.drawable.time_03);
                break;
            case "4":
                drawable= getResources().getDrawable(R.drawable.time_04);
                break;
            case "5":
                drawable= getResources().getDrawable(R.drawable.time_05);
                break;
            case "6":
                drawable= getResources().getDrawable(R.drawable.time_06);
                break;
            case "7":
                drawable= getResources().getDrawable(R.drawable.time_07);
                break;
            case "8":
                drawable= getResources().getDrawable(R.drawable.time_08);
                break;
            case "9":
                drawable= getResources().getDrawable(R.drawable.time_09);
                break;
        }
        return  drawable;
    };

    /**
     * A two-button dialog. Confirm opens the dialer with shop_tel_dangqi through ACTION_DIAL,
     * without placing the call, and then dismisses; cancel only dismisses. show() runs first so
     * the window exists when its content is replaced by dialog_appointment. It is reached only
     * after onclick's null check on photoDataBean.
     */
    private void showDialog(String msg) {
        alertDialog = new AlertDialog.Builder(getActivity()).create();
        alertDialog.show();
        Window window = alertDialog.getWindow();
        window.setContentView(R.layout.dialog_appointment);
        TextView appointment_context = (TextView) window.findViewById(R.id.appointment_context);
        TextView tv_confirm = (TextView) window.findViewById(R.id.tv_confirm);
        TextView tv_cancel = (TextView) window.findViewById(R.id.tv_cancel);
        appointment_context.setText(msg);
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(photoDataBean.getShop_tel_dangqi())) { // 拨打商家电话
                    Intent intent1 = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" +photoDataBean.getShop_tel_dangqi()));
                    startActivity(intent1);
                }
                alertDialog.dismiss();

            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
    }
    /**
     * The one-button form of showDialog: confirm only dismisses, and the cancel view is hidden.
     */
    private void showDialog1(String msg) {
        alertDialog = new AlertDialog.Builder(getActivity()).create();
        alertDialog.show();
        Window window = alertDialog.getWindow();
        window.setContentView(R.layout.dialog_appointment);
        TextView appointment_context = (TextView) window.findViewById(R.id.appointment_context);
        TextView tv_confirm = (TextView) window.findViewById(R.id.tv_confirm);
        TextView tv_cancel = (TextView) window.findViewById(R.id.tv_cancel);
        appointment_context.setText(msg);
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        tv_cancel.setVisibility(View.GONE);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the view fields set in onCreateView, so nothing may touch them until the view is
        // created again.
        ButterKnife.unbind(this);
    }

    //设置按钮状态
    private void setBtnStatus() {
        Drawable camerDrawable = getResources().getDrawable(R.drawable.online_select_camer);
        Drawable strategyDrawable = getResources().getDrawable(R.drawable.camer_strategy);
        Drawable whiteDrawable = getResources().getDrawable(R.drawable.icon_onlinebooking);
        Drawable redDrawable = getResources().getDrawable(R.drawable.icon_onlinebooking_red);
        Drawable grayDrawable = getResources().getDrawable(R.drawable.icon_phonebooking);

        camerDrawable.setBounds(0,0,camerDrawable.getMinimumWidth(),camerDrawable.getMinimumHeight());
        strategyDrawable.setBounds(0,0,strategyDrawable.getMinimumWidth(),strategyDrawable.getMinimumHeight());
        whiteDrawable.setBounds(0,0,whiteDrawable.getMinimumWidth(),whiteDrawable.getMinimumHeight());
        redDrawable.setBounds(0,0,redDrawable.getMinimumWidth(),redDrawable.getMinimumHeight());
        grayDrawable.setBounds(0,0,grayDrawable.getMinimumWidth(),grayDrawable.getMinimumHeight());
        // STATUS decides which of the booking row and the button row are visible and how they are
        // labeled. Every booking label prefers phone booking when allowAdvance is set, then
        // change-booking when isHasPhotoDate is set, then online booking. STATUS 0 matches no
        // case.
        switch (STATUS){
            // Both rows are visible. The date button opens photographer selection and the camera
            // button opens the strategy screen, as routed in onClick.
            case 1:
                //在线预定时间layout 与按钮同时显示
                mLlButton.setVisibility(View.VISIBLE);
                rl_onlinebooking.setVisibility(View.VISIBLE);
                if (allowAdvance){
                    tv_onlinebooking.setText("电话预定");
                }else if(isHasPhotoDate){
                    tv_onlinebooking.setText("更改预定时间");
                }else{
                    tv_onlinebooking.setText("在线预定时间");
                }
               //按钮 在线选摄影师 and 拍摄攻略
                mBtnReserveDate.setText("在线选摄影师");
                mBtnReserveCamera.setText("拍摄攻略");
                break;
            // Only the button row is visible. The date button carries the booking label and goes
            // to onclick, and the camera button opens photographer booking.
            case 2:


                //按钮 预定时间 and 在线预约摄影师
                rl_btn_reserveDate.setBackgroundResource(R.drawable.btn_shape);
                rl_btn_reserveCamera.setBackgroundResource(R.drawable.btn_shape);
                mBtnReserveDate.setTextColor(Color.WHITE);
                mBtnReserveCamera.setTextColor(Color.WHITE);

                if (allowAdvance){
                    mBtnReserveDate.setText("电话预定");
                }else if (isHasPhotoDate){
                    mBtnReserveDate.setText("更改预定时间");
                } else{
                    mBtnReserveDate.setText("在线预定时间");
                }

                //在线预约摄影师
                mBtnReserveCamera.setText("在线预约摄影师");

                //在线预定时间layout
                mLlButton.setVisibility(View.VISIBLE);
                rl_onlinebooking.setVisibility(View.GONE);
                break;
            // Only the button row is visible. The date button goes to onclick and the camera
            // button opens the strategy screen; this case uses its own text for the phone label.
            case 3:

                //按钮 预定时间 and 拍摄攻略
                rl_btn_reserveDate.setBackgroundResource(R.drawable.btn_shape);
                rl_btn_reserveCamera.setBackgroundResource(R.drawable.btn_shape);
                mBtnReserveDate.setTextColor(Color.WHITE);
                mBtnReserveCamera.setTextColor(Color.WHITE);
                if (allowAdvance){
                    mBtnReserveDate.setText("电话预约时间");
                } else if (isHasPhotoDate){
                    mBtnReserveDate.setText("更改预定时间");
                }else {
                    mBtnReserveDate.setText("在线预定时间");
                }
                mBtnReserveCamera.setText("拍摄攻略");

                mLlButton.setVisibility(View.VISIBLE);
                rl_onlinebooking.setVisibility(View.GONE);
                break;
            // The booking row is shown alone and the button row is gone, so the row's listener is
            // the only booking action.
            case 4:
                //只显示在线预定时间layout
                mLlButton.setVisibility(View.GONE);
                rl_onlinebooking.setVisibility(View.VISIBLE);

                if (allowAdvance) {
                    tv_onlinebooking.setText("电话预定");
                }else if (isHasPhotoDate) {
                    tv_onlinebooking.setText("更改预定时间");
                }else{
                    tv_onlinebooking.setText("在线预定时间");
                }
                break;
        }
    }

    /**
     * The action for the booking row, and for the date button outside STATUS 1, is chosen by
     * allow_advance. "0" dials the shop. "1" opens the calendar while rest_count is above zero,
     * and otherwise shows the modify-limit dialog. "2" shows an info dialog, and "3" and "4" show
     * a dial-offer dialog with the message. Other values do nothing, and a null allow_advance
     * makes the switch throw.
     */
    private void onclick() {
        if (photoDataBean == null) {
            return;
        }
        switch (photoDataBean.getAllow_advance()) {
            case "0":
                if (!TextUtils.isEmpty(photoDataBean.getShop_tel_dangqi())) { // 拨打商家电话
                    Intent intent1 = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" +photoDataBean.getShop_tel_dangqi()));
                    startActivity(intent1);
                }
                break;
            case "1":
                if (photoDataBean.getRest_count()>0){
                    // The calendar receives the current photodate, the user id, both ids, and the
                    // allowed range from min_interval_date to max_interval_date.
                    Intent startIntent = new Intent(getActivity(), Ac_Calendar.class);
                    startIntent.putExtra("date", photoDataBean.getPhotodate());
                    startIntent.putExtra("uid", AppApplication.app.getUserCommon().getUid());
                    startIntent.putExtra("orderid", mOrderid);
                    startIntent.putExtra("shopid", mShopid);
                    startIntent.putExtra("mindate", photoDataBean.getMin_interval_date());
                    startIntent.putExtra("maxdate", photoDataBean.getMax_interval_date());
                    startActivity(startIntent);
                }else {
                    // The text is remindcontentstart, then default_orderModify_nums, then
                    // remindcontentend.
                    showDialog(getString(R.string.remindcontentstart) + 
                            photoDataBean.getDefault_orderModify_nums() + getString(R.string.remindcontentend));
                }
                break;
            case "2":
                showDialog1(photoDataBean.getMessage());
                break;
            case "3":
                // Prefixing "" turns a null message into the text "null".
                showDialog(""+photoDataBean.getMessage());
                break;
            case "4":
                showDialog(""+photoDataBean.getMessage());
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.rl_onlinebooking:
                onclick();
                break;
            case R.id.btn_reserve_date:
                //拍照时间安排，在线选摄影师
                if (STATUS == 1){

                    Intent intent = new Intent(getActivity(), OnLineCameraActivity.class);
                    intent.putExtra("photoDate",photoDataBean.getPhotodate());
                    // A null service level is sent as an empty string.
                    intent.putExtra("serviceLevel",photoDataBean.getServicelevel()==null?"":photoDataBean.getServicelevel());
                    intent.putExtra("orderId",mOrderid);
                    intent.putExtra("shopId",mShopid);
                    startActivity(intent);
                }else {
                    onclick();
                }

                break;
            case R.id.btn_reserve_camera:
                //拍照时间安排，拍摄攻略
                if (STATUS == 1 || STATUS == 3){//攻略有
                    // The extra keys differ by target: the strategy screen gets orderid, while the
                    // photographer screen gets orderId.
                    Intent intent = new Intent(getActivity(), ShootStrategyActivity.class);
                    intent.putExtra("orderid", mOrderid);
                    intent.putExtra("shopId",mShopid);
                    startActivity(intent);
                }else {
                    //拍照时间安排，在线预约摄影师
                    if (photoDataBean == null) {
                        break;
                    }
                    Intent intent = new Intent(getActivity(), OnLineCameraActivity.class);
                    intent.putExtra("photoDate",photoDataBean.getPhotodate());
                    intent.putExtra("serviceLevel",photoDataBean.getServicelevel()==null?"":photoDataBean.getServicelevel());
                    intent.putExtra("orderId",mOrderid);
                    intent.putExtra("shopId",mShopid);
                    startActivity(intent);


                }

                break;
            case R.id.rl_call:
                // ACTION_CALL places the call directly instead of opening the dialer, using phone
                // from the latest datang.
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
                startActivity(intent);
                break;
        }
    }

    /**
     * 拍摄时间列表Adapter
     */

    public static class ViewHolder extends RecyclerView.ViewHolder{

        /**
         * These three fields are filled by Frg_ReservePhotographDate$ViewHolder$$ViewBinder when
         * the constructor binds the row.
         */
        @Bind(R.id.iv_position)
        ImageView mIvPosition;
        @Bind(R.id.tv_time)
        TextView mTvTime;
        @Bind(R.id.tv_shooting_type)
        TextView mTvShootingType;

        public ViewHolder(View itemView){
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

    }

    /**
     * The shoot-list adapter over Rephotolist items. It is an inner class so bindView can use the
     * fragment's getResources.
     */
    public class ShootingTimeAdapter extends MyBaseAdapter<PhotoDataBean.Rephotolist> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // With a null root, View.inflate drops the item root's own layout params, so the
            // RecyclerView supplies default ones.
            View item = View.inflate(parent.getContext(), R.layout.shooting_time_item,null);
            return new ViewHolder(item);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ViewHolder viewholder = (ViewHolder) holder;
            bindView(viewholder, position);

        }

        public void bindView(ViewHolder viewholder, int position){
            // Reads the item at this position from MyBaseAdapter's mTList.
            PhotoDataBean.Rephotolist rephotoBean = mTList.get(position);
            viewholder.mTvTime.setText(rephotoBean.getPhotodate());
            viewholder.mTvShootingType.setText(rephotoBean.getTypeidstr());
            // Items with ismark "1" get the order_radio_bg text color and all others get black, so
            // ismark must be non-null.
            viewholder.mTvTime.setTextColor(rephotoBean.getIsmark().equals("1")?getResources().getColor(R.color.order_radio_bg):getResources().getColor(com.youku.player.ui.R.color.black));
            // Positions 0 to 8 get the badges num1 to num9. From position 9 onward no badge image
            // is set here.
            switch (position){
                case 0:
                    viewholder.mIvPosition.setImageResource(R.drawable.num1);
                    break;
                case 1:
                    viewholder.mIvPosition.setImageResource(R.drawable.num2);
                    break;
                case 2:
                    viewholder.mIvPosition.setImageResource(R.drawable.num3);
                    break;
                case 3:
                    viewholder.mIvPosition.setImageResource(R.drawable.num4);
                    break;
                case 4:
                    viewholder.mIvPosition.setImageResource(R.drawable.num5);
                    break;
                case 5:
                    viewholder.mIvPosition.setImageResource(R.drawable.num6);
                    break;
                case 6:
                    viewholder.mIvPosition.setImageResource(R.drawable.num7);
                    break;
                case 7:
                    viewholder.mIvPosition.setImageResource(R.drawable.num8);
                    break;
                case 8:
                    viewholder.mIvPosition.setImageResource(R.drawable.num9);
                    break;
            }
        }
    }
}
