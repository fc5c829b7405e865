/*
 * Lists the user's voucher orders in a pull-to-refresh list and shows an empty-state layout when
 * there are none. getCDkeyList fetches the list and hands it to CDkeyAdpater. The adapter reports
 * row actions back through customCommentOnClick. That listener opens a detail or payment screen
 * or, after a confirmation dialog, cancels an order. CancelOrder does not reload the list itself;
 * on a response it broadcasts an "updateVoucher" action. RefreshVoucher is the public entry point
 * for clearing and reloading.
 */
package com.cyralin.marrysecretary.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyralin.marrysecretary.activity.Ac_Paying;
import com.cyralin.marrysecretary.adapter.CDkeyAdpater;
import com.cyralin.marrysecretary.common.CustomToast;
import com.cyralin.marrysecretary.http.CallBack;
import com.cyralin.marrysecretary.http.okhttp.GsonRequest;
import com.cyralin.marrysecretary.listener.CustomVoucherOnClick;
import com.cyralin.marrysecretary.model.CDkeyBean;
import com.cyralin.marrysecretary.model.Entity;
import com.cyralin.marrysecretary.ui.activity.mall.Ac_OrderExchangeDetail;
import com.cyralin.marrysecretary.ui.activity.mall.Ac_VoucherExchangeDetalis;
import com.cyralin.marrysecretary.ui.fragment.BaseFragment;
import com.cyralin.marrysecretary.view.CustomSwipeRefreshLayout;
import com.cyralin.youga.mitaoxiu.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FragmentCDkeyAll extends BaseFragment {
    @Bind(R.id.lv_coupon)
    ListView lv_cdkey;
    @Bind(R.id.ll_no_collection)
    LinearLayout ll_no_collection;
    @Bind(R.id.tv_content)
    TextView tv_content;
    @Bind(R.id.img_empty)
    ImageView img_empty;
    @Bind(R.id.scr_service_progress)
    CustomSwipeRefreshLayout scr_service_progress;
    private GsonRequest gsonRequest;
    /**
     * Replaced by the server's list on each response, so it is not always the instance given to
     * the adapter in onCreate. setMyorder passes the new one along.
     */
    private List<CDkeyBean.MyCDkeyorderBean> myorder;
    CDkeyAdpater cDkeyOrderAdpater;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        gsonRequest = new GsonRequest(mActivity);
        myorder = new ArrayList<CDkeyBean.MyCDkeyorderBean>();
        // customCommentOnClick is a field initializer and is already set when onCreate runs, so
        // the adapter receives a live listener.
        cDkeyOrderAdpater = new CDkeyAdpater(mActivity, myorder,customCommentOnClick);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.frg_vucher_order, container, false);
        ButterKnife.bind(this, rootView);
        // The empty-state text and image are set before the first load can reveal
        // ll_no_collection.
        tv_content.setText("暂无可用兑换券");
        img_empty.setBackgroundResource(R.drawable.icon_empty_cdkey);
        lv_cdkey.setAdapter(cDkeyOrderAdpater);
        // The first load shows the blocking progress dialog. Pull-to-refresh below reloads without
        // it because the swipe spinner already shows progress.
        getCDkeyList(true);
        scr_service_progress.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener(){

            @Override
            public void onRefresh() {
                getCDkeyList(false);
            }
        });
        return rootView;
    }

    public void RefreshVoucher(){
        // Empties whichever list myorder currently holds, then reloads without the dialog.
        myorder.clear();
        getCDkeyList(false);
    }
    public void getCDkeyList(boolean showProgress) {
        // An empty parameter map is sent, and each response replaces the list instead of appending
        // to it.
        HashMap<String, String> params = new HashMap<String, String>();
        if (showProgress)
            showLoadingProgressDialog();
        gsonRequest.function("http://shop.example/index.php?g=Xmsapishopq&m=Cartshop&a=myvr_orderlist", params, CDkeyBean.class, new CallBack<CDkeyBean>() {

            @Override
            public void onResponse(CDkeyBean result) {
                // Both progress indicators stop whatever the result. A null result leaves the list
                // and the empty state unchanged.
                dismissProgressDialog();
                scr_service_progress.setRefreshing(false);
                if (result != null) {
                    // Used as returned; a null list from the server counts as empty.
                    myorder= result.getMyorder();
                    if (myorder == null)
                        myorder = new ArrayList<CDkeyBean.MyCDkeyorderBean>();
                    // The empty-state layout is shown only when the list has zero entries and is
                    // hidden otherwise.
                    if (myorder.size()== 0) {
                        ll_no_collection.setVisibility(View.VISIBLE);
                    }else{
                        ll_no_collection.setVisibility(View.GONE);
                    }
                    cDkeyOrderAdpater.setMyorder(myorder);

                }
            }

            @Override
            public void onFailure(String error) {
                dismissProgressDialog();
                scr_service_progress.setRefreshing(false);
                // On errors the current list stays and the error text is shown as a toast.
                CustomToast.makeText(mActivity, error).show();
            }
        });
    }

    CustomVoucherOnClick customCommentOnClick = new CustomVoucherOnClick() {
        @Override
        public void click(int type, String sn,String price) {
            // Types 1 and 4 open detail screens with sn as orderid. Type 2 opens payment with
            // price, sn as pay_sn and Flag "2". Type 3 asks to cancel. Any other type does
            // nothing.
            switch (type){
                case 1:
                    Intent intent = new Intent(mActivity,Ac_OrderExchangeDetail.class);
                    intent.putExtra("orderid",sn);
                    startActivity(intent);
                    break;
                case 2:
                    Intent intent2 = new Intent(mActivity, Ac_Paying.class);
                    intent2.putExtra("price",price);
                    intent2.putExtra("pay_sn",sn);
                    intent2.putExtra("Flag","2");
                    startActivity(intent2);
                    break;
                case 3:
                    // An empty sn means the order cannot be cancelled, so the user gets a toast
                    // instead of the dialog.
                    if (!sn.isEmpty()){
                            Dialog(sn);
                    }else  showToast("该订单不能取消");

                    break;
                case 4:
                    Intent intent3 = new Intent(mActivity,Ac_VoucherExchangeDetalis.class);
                    intent3.putExtra("orderid",sn);
                    startActivity(intent3);
                    break;
            }
        }
    };
    public void CancelOrder(String pan_sn) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("pay_sn",pan_sn);
        showLoadingProgressDialog();
        gsonRequest.function("http://shop.example/index.php?g=Xmsapishopq&m=Cartshop&a=cancel_vrorder", params, Entity.class, new CallBack<Entity>() {

            @Override
            public void onResponse(Entity result) {
                dismissProgressDialog();
                // Shows the server's message whatever it says and announces the change by
                // broadcast; this fragment does not refresh its list directly.
                if (result != null) {
                    showToast(result.getMessage());
                    Intent intent = new Intent();
                    intent.setAction("updateVoucher");
                    mActivity.sendBroadcast(intent);
                }
            }

            @Override
            public void onFailure(String error) {
               dismissProgressDialog();
                CustomToast.makeText(mActivity, error).show();
            }
        });
    }


/*取消订单弹窗*/
    public void Dialog(final String pay_sn){

                // The positive button only closes the dialog. The negative button is the one that
                // calls CancelOrder with pay_sn before dismissing.
                new AlertDialog.Builder(mActivity)
                        .setTitle("温馨提示")
                        .setMessage("亲，您真的要取消该单吗？")
                        .setPositiveButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .setNegativeButton("确认取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                CancelOrder(pay_sn);
                                dialog.dismiss();

                            }
                        }).show();


    }

}
