/*
 * Lists appointments from the appointment_list endpoint with no filter parameter, shows an
 * empty-state panel when there are none, and opens Ac_ReservationDetails for a tapped row.
 * onCreate creates the request helper, list and adapter once. onCreateView binds views, attaches
 * the adapter and fetches, and swipe-to-refresh repeats that fetch. getCaseDetails replaces the
 * field and the adapter's list together, so the click handler reads the rows on screen. Unlike
 * FragmentEeservationAll, a response without a list clears the rows instead of keeping the old
 * ones.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyralin.marrysecretary.activity.Ac_MainActivity;
import com.cyralin.marrysecretary.activity.Ac_ReservationDetails;
import com.cyralin.marrysecretary.adapter.AppointmentAdpater;
import com.cyralin.marrysecretary.common.CustomToast;
import com.cyralin.marrysecretary.http.CallBack;
import com.cyralin.marrysecretary.http.okhttp.GsonRequest;
import com.cyralin.marrysecretary.model.AppointmentBean;
import com.cyralin.marrysecretary.ui.fragment.BaseFragment;
import com.cyralin.marrysecretary.view.CustomSwipeRefreshLayout;
import com.cyralin.marrysecretary.view.ListViewForScroll;
import com.cyralin.youga.mitaoxiu.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FragmentEeservationNo extends BaseFragment {


    @Bind(R.id.lv_order)
    ListViewForScroll lv_order;
    @Bind(R.id.scr_service_progress)
    CustomSwipeRefreshLayout scr_service_progress;
    private GsonRequest gsonRequest;
    AppointmentAdpater appointmentAdpater;
    /**
     * Read by position in the click handler; replaced on every non-null response.
     */
    List<AppointmentBean.AppointmentlistBean> appointmentlist;
    @Bind(R.id.ll_no_appointment)
    LinearLayout ll_no_appointment;
    @Bind(R.id.tv_goto_mine)
    TextView tv_goto_mine;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        gsonRequest = new GsonRequest(mActivity);
        appointmentlist = new ArrayList<>();
        // Starts empty; the adapter is attached once views are bound.
        appointmentAdpater = new AppointmentAdpater(mActivity, appointmentlist);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_reservation, container, false);
        ButterKnife.bind(this, rootView);
        lv_order.setAdapter(appointmentAdpater);
        // Each view creation triggers a fresh load.
        getCaseDetails();

        scr_service_progress.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The refresh gesture reuses the same request; both callbacks stop the spinner.
                getCaseDetails();
            }
        });
        lv_order.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mActivity, Ac_ReservationDetails.class);
                // position indexes appointmentlist, which matches the adapter's rows.
                intent.putExtra("appointment_id", appointmentlist.get(position).getAppointment_id());
                startActivity(intent);
            }
        });
        tv_goto_mine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens Ac_MainActivity with POSITION set to 2, the same as
                // FragmentEeservationAll.
                Intent intent = new Intent(mActivity, Ac_MainActivity.class);
                intent.putExtra("POSITION", 2);
                startActivity(intent);
            }
        });
        return rootView;
    }

    /**
     * 获取预约列表
     */
    public void getCaseDetails() {
        // Left empty, so no filter is sent, unlike FragmentEeservationAll's appointment_isfeed=3
        // on the same endpoint.
        HashMap<String, String> params = new HashMap<>();
        // Shown before the request and dismissed in both callbacks.
        showLoadingProgressDialog();
        gsonRequest.function("http://api.app.example/index.php?g=Xmsapishopq&m=ecshop&a=appointment_list", params, AppointmentBean.class, new CallBack<AppointmentBean>() {
            @Override
            public void onResponse(AppointmentBean result) {
                dismissProgressDialog();
                // Turned off before the result is checked, so a null result still stops the
                // spinner.
                scr_service_progress.setRefreshing(false);
                if (result != null) {
                    appointmentlist = result.getAppointmentlist();
                    // A missing list becomes an empty one, so a response without a list hides the
                    // old rows and shows the panel.
                    if (appointmentlist == null) {
                        appointmentlist = new ArrayList<>();
                    }
                    // The adapter always gets the same list as the field, so click
                    // positions stay in range even when the list is empty.
                    appointmentAdpater.setAppointmentlist(appointmentlist);
                    if (appointmentlist.size() == 0) {
                        ll_no_appointment.setVisibility(View.VISIBLE);
                    } else {
                        ll_no_appointment.setVisibility(View.GONE);
                    }

                }
            }

            @Override
            public void onFailure(String error) {
                dismissProgressDialog();
                scr_service_progress.setRefreshing(false);
                // On failure the previous rows stay; only the error text is shown.
                CustomToast.makeText(mActivity, error).show();
            }
        });
    }

}
