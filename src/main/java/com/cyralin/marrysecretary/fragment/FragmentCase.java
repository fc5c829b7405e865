/*
 * Shows favorited cases in a list loaded from the favorites_userlist endpoint, with an empty-state
 * panel when there are none. onCreate makes the request helper and an empty list once per
 * instance. onCreateView binds views, attaches an adapter over that list and starts loading.
 * getCaseList posts the request and, on a response, replaces caseBeanList and hands the same list
 * to the adapter, so item clicks index exactly the rows shown. Swipe-to-refresh and setRefresh
 * both reload through getCaseList, and both of its callbacks dismiss the loading dialog and stop
 * the refresh spinner.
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

import com.cyralin.marrysecretary.activity.Ac_MainActivity;
import com.cyralin.marrysecretary.activity.Ac_ShopCaseDetails;
import com.cyralin.marrysecretary.adapter.StudioDetailsAdpater;
import com.cyralin.marrysecretary.common.CustomToast;
import com.cyralin.marrysecretary.http.CallBack;
import com.cyralin.marrysecretary.http.okhttp.GsonRequest;
import com.cyralin.marrysecretary.model.CaseBean;
import com.cyralin.marrysecretary.model.ShopCaseBean;
import com.cyralin.marrysecretary.ui.fragment.BaseFragment;
import com.cyralin.marrysecretary.view.CustomSwipeRefreshLayout;
import com.cyralin.youga.mitaoxiu.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FragmentCase extends BaseFragment {


    @Bind(R.id.lv_all_order)
    ListView lv_all_order;
    @Bind(R.id.scr_service_progress)
    CustomSwipeRefreshLayout scr_service_progress;
    boolean isRefresh;
    @Bind(R.id.ll_no_collection)
    LinearLayout ll_no_collection;
    @Bind(R.id.tv_goto)
    TextView tv_goto;

    StudioDetailsAdpater studioAdpater;
    /**
     * Shared by the adapter and the item click handler; each time a response reassigns it,
     * setCaseList is called with the same list.
     */
    List<CaseBean> caseBeanList;
    @Bind(R.id.tv_content)
    TextView tv_content;
    @Bind(R.id.img_empty)
    ImageView img_empty;
    private GsonRequest gsonRequest;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isRefresh = false;
        gsonRequest = new GsonRequest(mActivity);
        caseBeanList = new ArrayList<>();
    }

    @Override
    protected void setUserVisibleHint() {
        super.setUserVisibleHint();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.frg_all_order, container, false);
        ButterKnife.bind(this, rootView);
        // The shared empty-state layout gets case-specific text and image here.
        tv_content.setText("您还没有收藏过任何案例哦");
        img_empty.setBackgroundResource(R.drawable.icon_empty_case);
        studioAdpater = new StudioDetailsAdpater(getActivity(), caseBeanList);
        lv_all_order.setAdapter(studioAdpater);
        if (caseBeanList.size() == 0) {
            getCaseList();
        }
        getCaseList();

        scr_service_progress.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                isRefresh = true;
                getCaseList();
            }
        });



        // position indexes caseBeanList, which matches the adapter's rows because onResponse
        // replaces both together.
        lv_all_order.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                intent.putExtra("case_id", caseBeanList.get(position).getCase_id());
                intent.setClass(mActivity, Ac_ShopCaseDetails.class);
                startActivity(intent);
            }
        });
        tv_goto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, Ac_MainActivity.class);
                intent.putExtra("POSITION", 2);
                startActivity(intent);
            }
        });
        return rootView;
    }

    /**
     * Lets other code reload the list without a swipe gesture.
     */
    public void setRefresh(){
        getCaseList();
    }

    /**
     * 获取案例列表
     */
    public void getCaseList() {
        HashMap<String, String> params = new HashMap<>();
        params.put("fav_type", "cases");
        // The dialog is dismissed in both onResponse and onFailure.
        showLoadingProgressDialog();
        gsonRequest.function("http://api.app.example/index.php?g=Xmsapishopq&m=ecshop&a=favorites_userlist", params, ShopCaseBean.class, new CallBack<ShopCaseBean>() {
            @Override
            public void onResponse(ShopCaseBean result) {
                dismissProgressDialog();
                // A null result leaves the list, adapter and empty panel as they were, but the
                // spinner is still stopped below.
                if (result != null) {
                    caseBeanList = result.getCaselist();
                    if (caseBeanList != null) {
                        // The panel shows only for an empty list: 0 cases gives VISIBLE and 3
                        // cases gives GONE.
                        ll_no_collection.setVisibility(caseBeanList.size() == 0 ? View.VISIBLE : View.GONE);
                        studioAdpater.setCaseList(caseBeanList);

                    } else {
                        // A missing list becomes an empty one, so the adapter and click handler
                        // never hold null, and the panel is shown.
                        caseBeanList = new ArrayList<>();
                        studioAdpater.setCaseList(caseBeanList);
                        ll_no_collection.setVisibility(View.VISIBLE);
                    }
                }
                scr_service_progress.setRefreshing(false);

            }

            @Override
            public void onFailure(String error) {
                dismissProgressDialog();
                scr_service_progress.setRefreshing(false);
                // On failure the previous list stays on screen; only the error text is shown.
                CustomToast.makeText(mActivity, error).show();
            }
        });
    }


}
