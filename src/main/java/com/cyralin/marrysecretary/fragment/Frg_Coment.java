/*
 * Shows whether an order's comment of one type can be written or viewed, and sends the user to the
 * comment screen or a linked web page. The fragment arguments orderId, shopId and typeId drive
 * everything. onCreateView binds the views and labels the type, then onActivityCreated asks the
 * server for the remark status. The callback fills the status texts, the action button and the
 * optional web row. The last non-null reply is kept in remarkStatusBean for jumpActivity and
 * onClick, and returning from Ac_Coment with UPDATECOMMENT repeats the request.
 */
package com.cyralin.marrysecretary.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyralin.marrysecretary.activity.Ac_Coment;
import com.cyralin.marrysecretary.http.CallBack;
import com.cyralin.marrysecretary.http.okhttp.GsonRequest;
import com.cyralin.marrysecretary.model.RemarkStatusBean;
import com.cyralin.marrysecretary.ui.activity.WebViewActivity;
import com.cyralin.marrysecretary.ui.fragment.BaseFragment;
import com.cyralin.youga.mitaoxiu.R;

import java.util.HashMap;

public class Frg_Coment extends BaseFragment implements View.OnClickListener {

    private String typeid;
    /**
     * Request code that ties the Ac_Coment result back to onActivityResult.
     */
    public static final int COMENT_REQUEST_CODE = 222;
    @Bind(R.id.content_status)
    TextView content_status;
    @Bind(R.id.text_toast)
    TextView text_toast;
    @Bind(R.id.tv_typeid)
    TextView tv_typeid;
    @Bind(R.id.rl_onlinebooking)
    RelativeLayout rl_onlinebooking;
    @Bind(R.id.tv_onlinebooking)
    TextView tv_onlinebooking;
    @Bind(R.id.tv_to_web)
    TextView mTvToWeb;
    @Bind(R.id.ll_web)
    RelativeLayout mRlWeb;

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
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frg_coment, container, false);
        // Views must be bound here, before onActivityCreated starts the request, because the
        // callback writes into them.
        ButterKnife.bind(this, view);
        mRlWeb.setOnClickListener(this);

        typeid = getArguments().getString("typeId");
        // typeId "1" to "3" each pick a string resource and "4" picks a fixed label. Any other
        // value leaves tv_typeid as the layout set it.
        switch (typeid) {
            case "1":
                tv_typeid.setText(getResources().getString(R.string.service_comment));
                break;
            case "2":
                tv_typeid.setText(getResources().getString(R.string.skills_comment));
                break;
            case "3":
                tv_typeid.setText(getResources().getString(R.string.comprehensive_comment));
                break;
            case "4":
                tv_typeid.setText("数码评价");
                break;

        }
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        String orderId = getArguments().getString("orderId");
        String shopId = getArguments().getString("shopId");
        String typeId = getArguments().getString("typeId");
        obtainServiceEvaluate(shopId, orderId, typeId);
    }

    /**
     * Last non-null server reply. It keeps its previous value when a request fails or returns
     * null.
     */
    RemarkStatusBean remarkStatusBean;

    /**
     * Note the argument order is shop, order, type. The ids go out under the keys orderid, shopid
     * and typeid, and the reply is parsed as RemarkStatusBean. Both callbacks dismiss the loading
     * dialog.
     */
    public void obtainServiceEvaluate(final String shopid, String orderid, final String typeid) {
        showLoadingProgressDialog();
        GsonRequest gsonRequest = new GsonRequest(mActivity);
        HashMap<String, String> parmars = new HashMap<>();
        parmars.put("orderid", orderid);
        parmars.put("shopid", shopid);
        parmars.put("typeid", typeid);

        gsonRequest.function("http://shop.example/index.php?g=Xmsapishopq&m=myorders&a=remarkstatus&", parmars, RemarkStatusBean.class, new CallBack<RemarkStatusBean>() {
            @Override
            public void onResponse(RemarkStatusBean response) {
                dismissProgressDialog();
                if (response != null) {
                    remarkStatusBean = response;
                    content_status.setText(response.getMessage());
                    text_toast.setText(response.getExplain());
                    // Status 1 gets an orange button and 2 a grey one. Statuses 0 and 3 change
                    // only the label and keep whatever background the button already has, and any
                    // other status leaves both label and background untouched.
                    switch (response.getStatus()) {
                        case 0:

                            tv_onlinebooking.setText("点击评价服务");

                            break;
                        case 1:
                            tv_onlinebooking.setText("点击查看评价");
                            rl_onlinebooking.setBackgroundResource(R.drawable.btn_shape_orange);
                            break;
                        case 2:
                            tv_onlinebooking.setText("暂时无法评价");
                            rl_onlinebooking.setBackgroundResource(R.drawable.btn_grag_shap);
                            break;
                        case 3:
                            tv_onlinebooking.setText("点击评价客服");
                            break;
                    }


                    // Example: typeid "1" with urltitle "Guide" shows the web row carrying the
                    // button title. An empty title hides the row, a null urlmessage keeps its
                    // current visibility, and every other typeid hides it.
                    if (typeid.equals("1")) {
                        if (response.getUrlmessage() != null) {
                            if (TextUtils.isEmpty(response.getUrlmessage().getUrltitle())) {
                                mRlWeb.setVisibility(View.GONE);
                            } else {
                                mRlWeb.setVisibility(View.VISIBLE);
                                mTvToWeb.setText(response.getUrlmessage().getButtontitle());
                            }
                        }
                    } else {
                        mRlWeb.setVisibility(View.GONE);
                    }


                    // A new listener is set on every reply and captures that reply, so the
                    // status-2 check uses the status of the reply that installed it.
                    rl_onlinebooking.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (response.getStatus() != 2) {
                                jumpActivity();
                            }


                        }
                    });

                }

            }

            // Leaves the views and remarkStatusBean as they were and only shows the error text.
            @Override
            public void onFailure(String error) {
                dismissProgressDialog();
                showToast(error);
            }
        });

    }

    /**
     * Reads the ids again from the arguments, and the remark type and status from
     * remarkStatusBean. The activity is started for a result so that onActivityResult can refresh
     * the screen.
     */
    public void jumpActivity() {
        String orderid = getArguments().getString("orderId");
        String shopId = getArguments().getString("shopId");
        String typeId = getArguments().getString("typeId");
        Intent intent = new Intent(getActivity(), Ac_Coment.class);
        intent.putExtra("shopid", shopId);
        intent.putExtra("orderid", orderid);
        intent.putExtra("remarktype", remarkStatusBean.getRemarktype());
        intent.putExtra("status", remarkStatusBean.getStatus());
        intent.putExtra("typeid", typeId);
        intent.putExtra("tv_main_title", getString(R.string.evulation_service));
        startActivityForResult(intent, COMENT_REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any other result, such as leaving the comment screen without UPDATECOMMENT, keeps the
        // current status on screen.
        if (requestCode == COMENT_REQUEST_CODE && resultCode == Ac_Coment.UPDATECOMMENT) {
            String orderId = getArguments().getString("orderId");
            String shopId = getArguments().getString("shopId");
            String typeId = getArguments().getString("typeId");
            obtainServiceEvaluate(shopId, orderId, typeId);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Opens the url and title from the stored reply's urlmessage. The row is only shown
            // when that title was non-empty.
            case R.id.ll_web:
                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                intent.putExtra("URL", remarkStatusBean.getUrlmessage().getUrl());
                intent.putExtra("title", remarkStatusBean.getUrlmessage().getUrltitle());
                startActivity(intent);
                break;
        }
    }
}
