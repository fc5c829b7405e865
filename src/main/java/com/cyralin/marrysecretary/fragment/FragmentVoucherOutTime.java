/*
 * Shows the user's expired voucher orders, fetched from the server. onCreate creates the request
 * helper, an empty order list and an adapter over that list once per fragment instance.
 * onCreateView binds the views, sets the empty-state message and image, attaches the adapter,
 * loads with the progress dialog and wires pull-to-refresh to reload without it. Each successful
 * response replaces myorder and passes that same list to the adapter. The click handler indexes
 * myorder by row position and opens the order details screen with that row's rec_id.
 */
package com.cyralin.marrysecretary.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyralin.marrysecretary.activity.AcCDkeyOrderDetails;
import com.cyralin.marrysecretary.adapter.CDkeyOrderAdpater;
import com.cyralin.marrysecretary.common.CustomToast;
import com.cyralin.marrysecretary.http.CallBack;
import com.cyralin.marrysecretary.http.okhttp.GsonRequest;
import com.cyralin.marrysecretary.model.CDkeyBean1;
import com.cyralin.marrysecretary.ui.fragment.BaseFragment;
import com.cyralin.marrysecretary.view.CustomSwipeRefreshLayout;
import com.cyralin.youga.mitaoxiu.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FragmentVoucherOutTime extends BaseFragment {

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
    /**
     * Rows currently shown. It starts empty and each non-null response replaces it rather than
     * clearing it, so after a response it is the same list the adapter holds.
     */
    private List<CDkeyBean1.MyorderBean> myorder;

    CDkeyOrderAdpater cDkeyOrderAdpater;
    private GsonRequest gsonRequest;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here rather than in onCreateView, so the helper, list and adapter survive when
        // only the view is rebuilt; mActivity is a BaseFragment field.
        gsonRequest = new GsonRequest(mActivity);
        myorder = new ArrayList<>();
        cDkeyOrderAdpater = new CDkeyOrderAdpater(mActivity,myorder);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.frg_vucher_order, container, false);
        // Must run before any @Bind field is used below, because those fields stay null until it
        // does.
        ButterKnife.bind(this, rootView);
        tv_content.setText("暂无过期的兑换券");
        img_empty.setBackgroundResource(R.drawable.icon_empty_cdkey);
        lv_cdkey.setAdapter(cDkeyOrderAdpater);
        // The first load passes true to show the progress dialog; the refresh listener passes
        // false because the swipe layout already shows its own spinner during a pull.
        getCDkeyList(true);
        scr_service_progress.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getCDkeyList(false);
            }
        });

        lv_cdkey.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mActivity,AcCDkeyOrderDetails.class);
                // position indexes myorder directly, which matches the adapter only because
                // onResponse gives the adapter the same list; tapping the third row, for example,
                // reads myorder.get(2).
                intent.putExtra("rec_id",myorder.get(position).getRec_id());
                startActivity(intent);
            }
        });
        return rootView;
    }

    /**
     * Sends the request and handles the reply in the CallBack below, which updates the list, the
     * empty view and both progress indicators.
     */
    public void getCDkeyList(boolean isNeedShowProgressDialog) {
        HashMap<String, String> params = new HashMap<>();
        if (isNeedShowProgressDialog) {
            showLoadingProgressDialog();
        }
        // vr_state 2: expired vouchers
        params.put("vr_state", "2");
        gsonRequest.function("http://api.example/index.php?g=Xmsapishopq&m=Cartshop&a=myvr_orderlist1", params, CDkeyBean1.class,
                new CallBack<CDkeyBean1>() {

                    @Override
                    public void onResponse(CDkeyBean1 result) {
                        // Both the dialog and the swipe spinner are stopped here and in onFailure,
                        // whichever one was started, so neither stays on screen.
                        dismissProgressDialog();
                        scr_service_progress.setRefreshing(false);
                        // A null result leaves the previous rows and the empty view as they were;
                        // only the indicators are stopped.
                        if (result != null) {
                            myorder = result.getMyorder();
                            // The empty layout is shown for an empty result and hidden for a
                            // non-empty one.
                            if (myorder.size() == 0) {
                                ll_no_collection.setVisibility(View.VISIBLE);
                            } else {
                                ll_no_collection.setVisibility(View.GONE);
                            }
                            // Handing the adapter the new list keeps its rows and myorder in step
                            // for the click handler.
                            cDkeyOrderAdpater.setCityList(myorder);
                        }
                    }

                    @Override
                    public void onFailure(String error) {
                        dismissProgressDialog();
                        scr_service_progress.setRefreshing(false);
                        // The failure text is shown in a toast as received, and the list keeps the
                        // rows from the last successful load.
                        CustomToast.makeText(mActivity, error).show();
                    }
                });
    }
}
