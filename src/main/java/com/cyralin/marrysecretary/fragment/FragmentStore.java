/*
 * Lists the user's favourite stores from the favourites endpoint (fav_type "store") and opens a
 * store's detail screen when a row is tapped. onCreate sets up the request helper and an empty
 * list. onCreateView builds a new adapter over whatever list the field holds at that moment, and
 * it loads only while that list is empty. getStoreList is reached from onCreateView, from a swipe
 * and from setRefresh. On success it swaps in the server list, then updates the adapter and the
 * empty view.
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
import com.cyralin.marrysecretary.activity.Ac_ShopDetails;
import com.cyralin.marrysecretary.adapter.ShopListAdpater;
import com.cyralin.marrysecretary.common.CustomToast;
import com.cyralin.marrysecretary.http.CallBack;
import com.cyralin.marrysecretary.http.okhttp.GsonRequest;
import com.cyralin.marrysecretary.model.ShopInformation;
import com.cyralin.marrysecretary.ui.fragment.BaseFragment;
import com.cyralin.marrysecretary.view.CustomSwipeRefreshLayout;
import com.cyralin.youga.mitaoxiu.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FragmentStore extends BaseFragment {
    @Bind(R.id.lv_all_order)
    ListView lv_all_order;
    @Bind(R.id.scr_service_progress)
    CustomSwipeRefreshLayout scr_service_progress;
    @Bind(R.id.ll_no_collection)
    LinearLayout ll_no_collection;
    @Bind(R.id.tv_goto)
    TextView tv_goto;
    @Bind(R.id.img_empty)
    ImageView img_empty;
    ShopListAdpater shopListAdpater;
    /**
     * This starts as the empty list from onCreate. After a successful load it points at the
     * server's list, which the item-click handler indexes.
     */
    private List<ShopInformation.EcshopBean> shopInformationList;
    private GsonRequest gsonRequest;
    boolean isRefresh;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isRefresh = false;
        gsonRequest = new GsonRequest(mActivity);
        shopInformationList=new ArrayList<ShopInformation.EcshopBean>();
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
        img_empty.setBackgroundResource(R.drawable.icon_empty_store);
        // A new adapter is built for each view, unlike in the voucher fragments. After a load, a
        // rebuilt view therefore starts with the rows already fetched.
        shopListAdpater=new ShopListAdpater(getActivity(),shopInformationList);
        lv_all_order.setAdapter(shopListAdpater);
        // The request is skipped when rows are already held, for example when the view is rebuilt
        // after a load that returned 3 stores. A load that returned 0 rows leaves the size at 0,
        // so the next view creation fetches again.
        if(shopInformationList.size()==0){
            getStoreList();
        }
        scr_service_progress.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                isRefresh = true;
                getStoreList();
            }
        });

        lv_all_order.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent=new Intent();
                intent.setClass(mActivity, Ac_ShopDetails.class);
                // No header views are added, so position is the index in shopInformationList, the
                // same list last passed to the adapter.
                intent.putExtra("store_id",shopInformationList.get(position).getStore_id());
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
     * 重新加载列表
     */
    public void setRefresh() {
        // Reloading from here also shows the loading dialog, because getStoreList always shows it.
        getStoreList();
    }

    /**
     * Unlike the voucher fragments, this method shows the dialog on every call. A swipe therefore
     * shows both the dialog and the swipe spinner.
     */
    public void getStoreList() {
        HashMap<String, String> paramsList = new HashMap<>();
        paramsList.put("fav_type", "store");
        showLoadingProgressDialog();
        gsonRequest.function("http://shop.example/index.php?g=Xmsapishopq&m=ecshop&a=favorites_userlist", paramsList, ShopInformation.class, new CallBack<ShopInformation>() {
            @Override
            public void onResponse(ShopInformation result) {
                dismissProgressDialog();
                if (result != null) {
                    // Replaces the field with the server list, so the onCreate list is discarded
                    // after the first successful load; a null server list leaves the field as is.
                    List<ShopInformation.EcshopBean> ecshop = result.getEcshop();

                    if (ecshop != null) {
                        // The field and the adapter get the same list object, so item clicks and
                        // displayed rows stay in step.
                        shopInformationList = ecshop;
                        ll_no_collection.setVisibility(shopInformationList.size() == 0 ? View.VISIBLE : View.GONE);
                        shopListAdpater.setShopInformationList(shopInformationList);
                    }
                    scr_service_progress.setRefreshing(false);
                }

            }

            @Override
            public void onFailure(String msg) {
                dismissProgressDialog();
                // The current list and the empty view are left as they were. Only the progress
                // indicators stop and the message is shown as a toast.
                scr_service_progress.setRefreshing(false);
                (CustomToast.makeText(mActivity, msg)).show();

            }
        });
    }


}
