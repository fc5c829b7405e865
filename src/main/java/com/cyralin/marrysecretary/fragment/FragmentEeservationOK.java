/*
 * Shows a pull-to-refresh list of appointments fetched from the server with appointment_isfeed set
 * to 1, plus an empty-state layout and a button back to the main screen. onCreate builds the
 * request helper, the backing list and the adapter once per fragment instance. onCreateView binds
 * the views, attaches that adapter and starts a load, and the refresh listener repeats the same
 * load. Each successful response replaces appointmentlist and hands it to the adapter. Item clicks
 * read from appointmentlist by position, so the field and the adapter's list must stay the same
 * object.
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

public class FragmentEeservationOK extends BaseFragment {
    @Bind(R.id.lv_order)
    ListViewForScroll lv_order;
    @Bind(R.id.scr_service_progress)
    CustomSwipeRefreshLayout scr_service_progress;
    @Bind(R.id.ll_no_appointment)
    LinearLayout ll_no_appointment;
    @Bind(R.id.tv_goto_mine)
    TextView tv_goto_mine;
    private GsonRequest gsonRequest;
    /**
     * Replaced on each non-null response and never left null, because a missing list from the
     * server is swapped for an empty one.
     */
    List<AppointmentBean.AppointmentlistBean> appointmentlist;
    AppointmentAdpater appointmentAdpater;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        gsonRequest = new GsonRequest(mActivity);
        appointmentlist=new ArrayList<>();
        // Created here rather than in onCreateView, so the same adapter is reattached if the view
        // is rebuilt.
        appointmentAdpater=new AppointmentAdpater(mActivity,appointmentlist);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_reservation, container,
                false);
        // Must run before the views are touched below, because the bound fields are null until
        // then.
        ButterKnife.bind(this, rootView);
        lv_order.setAdapter(appointmentAdpater);
        // Loads on every view creation, even if data is already held.
        getCaseDetails();
        //刷新监听
        scr_service_progress.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getCaseDetails();
            }
        });
        //item点击事件
        lv_order.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mActivity, Ac_ReservationDetails.class);
                // The click position indexes appointmentlist directly, which holds because the
                // adapter was last given that same list.
                intent.putExtra("appointment_id",appointmentlist.get(position).getAppointment_id());
                startActivity(intent);
            }
        });
        //跳转主界面点击事件
        tv_goto_mine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, Ac_MainActivity.class);
                intent.putExtra("POSITION", 2);
                startActivity(intent);
            }
        });
        return rootView;
    }

    public void getCaseDetails() {
        HashMap<String, String> stringStringHashMap = new HashMap<>();
        // The dialog is shown before the request and dismissed in both callbacks.
        showLoadingProgressDialog();
        stringStringHashMap.put("appointment_isfeed", "1");
        gsonRequest.function("http://api.example/index.php?g=Xmsapishopq&m=ecshop&a=appointment_list", stringStringHashMap, AppointmentBean.class, new CallBack<AppointmentBean>() {
            @Override
            public void onResponse(AppointmentBean result) {
                dismissProgressDialog();
                scr_service_progress.setRefreshing(false);
                // A null result only stops the progress indicators; the list and the empty layout
                // keep their previous state.
                if (result != null) {
                    appointmentlist=result.getAppointmentlist();
                    if(appointmentlist==null){
                        appointmentlist=new ArrayList<>();
                    }
                    // The adapter always gets the current list; the empty layout is shown only
                    // while that list is empty.
                    appointmentAdpater.setAppointmentlist(appointmentlist);
                    if (appointmentlist.size()==0){
                        ll_no_appointment.setVisibility(View.VISIBLE);
                    }else{
                        ll_no_appointment.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailure(String error) {
                dismissProgressDialog();
                scr_service_progress.setRefreshing(false);
                // The existing list stays on screen and only the error text is shown.
                CustomToast.makeText(mActivity, error).show();
            }
        });
    }

}
