/*
 * Shows one order (both partners' names and phones, wedding date, photo package, prices and
 * balance) and lets the user phone the assigned department contact. onCreate makes the request
 * helper. onCreateView inflates the layout, binds the views and attaches an adapter to an empty
 * product list. onActivityCreated reads the shop and order ids from the arguments and starts the
 * request. When the response arrives, the callback fills the text views, hides the note, product
 * and department sections when their data is empty, hands the products to the adapter and saves
 * the contact phone that onClick dials.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyralin.marrysecretary.adapter.OrderDressAdapter;
import com.cyralin.marrysecretary.common.CustomListView;
import com.cyralin.marrysecretary.http.CallBack;
import com.cyralin.marrysecretary.http.okhttp.GsonRequest;
import com.cyralin.marrysecretary.model.MyOrderBean;
import com.cyralin.marrysecretary.ui.fragment.BaseFragment;
import com.cyralin.youga.mitaoxiu.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 订单详情
 */
public class Frg_OrderInformation extends BaseFragment implements View.OnClickListener {
    /**
     * Created once in onCreateView over packagegoodses. Later responses swap its data through
     * setList instead of building a new adapter.
     */
    private OrderDressAdapter orderDressAdapter;
    /**
     * Holds the latest response. The callback reads it again for the contact phone.
     */
    private MyOrderBean myOrderBean;
    private View rootView;
    /**
     * Built in onCreate from mActivity, so it exists before onActivityCreated sends the request.
     */
    private GsonRequest gsonRequest;
    @Bind(R.id.tv_manname)
    TextView tv_manname;
    @Bind(R.id.tv_manphone)
    TextView tv_manphone;
    @Bind(R.id.tv_wmanname)
    TextView tv_wmanname;
    @Bind(R.id.tv_wmanphone)
    TextView tv_wmanphone;
    @Bind(R.id.tv_marriedDate)
    TextView tv_marriedDate;
    @Bind(R.id.tv_shootLevel)
    TextView tv_shootLevel;
    @Bind(R.id.tv_price)
    TextView tv_price;
    @Bind(R.id.tv_manClothing)
    TextView tv_manClothing;
    @Bind(R.id.tv_wmanClothing)
    TextView tv_wmanClothing;
    @Bind(R.id.tv_photoTotalNumber)
    TextView tv_photoTotalNumber;
    @Bind(R.id.tv_photoFinishingNumber)
    TextView tv_photoFinishingNumber;
    @Bind(R.id.tv_locationShoot)
    TextView tv_locationShoot;
    @Bind(R.id.tv_interiorShoot)
    TextView tv_interiorShoot;
    @Bind(R.id.tv_note)
    TextView tv_note;
    @Bind(R.id.tv_setOfSeriesPrice)
    TextView tv_setOfSeriesPrice;
    @Bind(R.id.tv_tailPayment)
    TextView tv_tailPayment;
    @Bind(R.id.ll_note)
    LinearLayout ll_note;
    @Bind(R.id.ll_specificProduct)
    LinearLayout ll_specificProduct;
    @Bind(R.id.nlv_specificProduct)
    CustomListView nlv_specificProduct;
    /**
     * This department row holds the contact views below. It is hidden when the response's contact
     * phone is empty.
     */
    @Bind(R.id.rl_department)
    RelativeLayout mRlDepartment;
    @Bind(R.id.tv_manager_name)
    TextView mTvManagerName;
    @Bind(R.id.tv_phone_number)
    TextView mTvPhoneNumber;
    @Bind(R.id.tv_section)
    TextView mTvSection;
    @Bind(R.id.rl_call)
    RelativeLayout mRlCall;

    /**
     * The number onClick dials. It starts empty and changes only when a response includes a Datang
     * contact.
     */
    private String phone = "";
    /**
     * The adapter's backing list. It starts empty so the list view has data before the response
     * arrives, and the response's list replaces it rather than filling it in place.
     */
    private ArrayList<MyOrderBean.Packagegoods> packagegoodses = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        gsonRequest = new GsonRequest(mActivity);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.frag_order, container, false);
        // Binding must come before any bound field is touched. This call runs
        // Frg_OrderInformation$$ViewBinder.bind with rootView as the source.
        ButterKnife.bind(this, rootView);
        mRlCall.setOnClickListener(this);
        nlv_specificProduct.setFocusable(false);
        orderDressAdapter = new OrderDressAdapter(mActivity, packagegoodses) ;
        nlv_specificProduct.setAdapter(orderDressAdapter);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The fragment must be created with arguments; otherwise getArguments() returns null and
        // this line throws. A missing key yields null, which goes into the request parameters as
        // is.
        String orderid = getArguments().getString("orderId");
        String shopid = getArguments().getString("shopId");
        getOrderDetail(shopid,orderid);
    }

    public void getOrderDetail(String shopid,String orderid){
        // The progress dialog stays up until one of the two callbacks dismisses it.
        showLoadingProgressDialog();
        HashMap<String,String> params = new HashMap<>() ;
        params.put("orderid",orderid);
        params.put("shopid",shopid);
        // GsonRequest is given MyOrderBean.class, so the callback receives an already parsed bean.
        gsonRequest.function("http://api.example/index.php?g=Xmsapishopq&m=myorders&a=orderdetail2&", params, MyOrderBean.class, new CallBack<MyOrderBean>() {
            @Override
            public void onResponse(MyOrderBean result) {
                // The dialog is dismissed before the activity check, so it closes even if the
                // fragment has left its activity.
                dismissProgressDialog();
                // getActivity() is null once the fragment is detached. In that case the result is
                // dropped and no view is touched.
                if(getActivity()!=null) {
                    myOrderBean = result;
                    tv_manname.setText(myOrderBean.getData().getMname());
                    tv_manphone.setText(myOrderBean.getData().getMphone());
                    tv_wmanname.setText(myOrderBean.getData().getWname());
                    tv_wmanphone.setText(myOrderBean.getData().getWphone());
                    tv_marriedDate.setText(myOrderBean.getData().getMarrydate());
                    tv_shootLevel.setText(myOrderBean.getData().getPhotolevelname());
                    // tv_price and tv_setOfSeriesPrice below both show order_price.
                    tv_price.setText(myOrderBean.getData().getOrder_price());
                    tv_manClothing.setText(myOrderBean.getData().getPackageX().getMan());
                    tv_wmanClothing.setText(myOrderBean.getData().getPackageX().getWoman());
                    tv_photoTotalNumber.setText(myOrderBean.getData().getPackageX().getPhotonumber());
                    tv_photoFinishingNumber.setText(myOrderBean.getData().getPackageX().getVipphotonumber());
                    tv_locationShoot.setText(myOrderBean.getData().getPlaceout());
                    tv_interiorShoot.setText(myOrderBean.getData().getPlacein());
                    tv_setOfSeriesPrice.setText(myOrderBean.getData().getOrder_price());
                    tv_tailPayment.setText(myOrderBean.getData().getBalance());
                    // TextUtils.isEmpty treats null and "" alike, so a missing note hides the
                    // whole note row.
                    if (!TextUtils.isEmpty(myOrderBean.getData().getAuthorizedescr())){
                        tv_note.setText(myOrderBean.getData().getAuthorizedescr());
                        ll_note.setVisibility(View.VISIBLE);
                    }else {
                        ll_note.setVisibility(View.GONE);
                    }
                    // Null and an empty list both hide the products section. In that case the
                    // adapter keeps whatever contents it had before.
                    if (myOrderBean.getData().getPackagegoods()==null||myOrderBean.getData().getPackagegoods().size()==0){
                        ll_specificProduct.setVisibility(View.GONE);

                    }else {
                        ll_specificProduct.setVisibility(View.VISIBLE);
                        // Reassigning this field alone would not reach the adapter, which was
                        // built around the old list. setList passes the new one to it.
                        packagegoodses = myOrderBean.getData().getPackagegoods();
                        orderDressAdapter.setList(packagegoodses);
                    }
                    // Datang is optional. Without it, the department views keep their layout
                    // values and phone keeps its last value.
                    if(null !=result.getDatang()){
                        // The row shows only when a phone number exists. The name, phone and
                        // section texts are set either way.
                        if(TextUtils.isEmpty(result.getDatang().getPhone())){
                            mRlDepartment.setVisibility(View.GONE);
                        }else {
                            mRlDepartment.setVisibility(View.VISIBLE);
                        }
                        mTvManagerName.setText(result.getDatang().getName());
                        mTvPhoneNumber.setText(result.getDatang().getPhone());
                        mTvSection.setText(result.getDatang().getDepartmentname());
                        // The same value shown in mTvPhoneNumber, stored here for onClick.
                        phone = myOrderBean.getDatang().getPhone();
                    }
                }
            }

            @Override
            public void onFailure(String error) {
                // A failure only closes the dialog and shows the error text, so the views keep
                // what they had.
                dismissProgressDialog();
                showToast(error);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only rl_call is registered with this listener, so only that case can run.
        switch (v.getId()){
            case R.id.rl_call:
                // 直接拨打部门电话
                Intent intent = new Intent(Intent.ACTION_CALL,
                        Uri.parse("tel:" + phone));
                // ACTION_CALL places the call rather than opening the dialer, and Android allows
                // that only with the CALL_PHONE permission.
                startActivity(intent);
                break;
        }
    }
}
