/*
 * Lists the user's favorited goods, fetched from the favorites endpoint with fav_type set to
 * goods, with pull-to-refresh, an empty-state layout and a button to the main screen. onCreate
 * creates the request helper and an empty goodsBeanList. onCreateView binds the views, configures
 * the empty state, wraps the current list in a new adapter, and loads only if that list is empty.
 * On success getGoodList replaces goodsBeanList and passes it to the adapter. Item clicks read
 * goodsBeanList by position, so the field and the adapter must hold the same list.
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

import com.cyralin.marrysecretary.activity.Ac_GoodsDetails;
import com.cyralin.marrysecretary.activity.Ac_MainActivity;
import com.cyralin.marrysecretary.adapter.GoodsAdpater;
import com.cyralin.marrysecretary.common.CustomToast;
import com.cyralin.marrysecretary.http.CallBack;
import com.cyralin.marrysecretary.http.okhttp.GsonRequest;
import com.cyralin.marrysecretary.model.GoodsBean;
import com.cyralin.marrysecretary.model.ShopGoodsBean;
import com.cyralin.marrysecretary.ui.fragment.BaseFragment;
import com.cyralin.marrysecretary.view.CustomSwipeRefreshLayout;
import com.cyralin.youga.mitaoxiu.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * @desc 商品
 */
public class FragmentGoods extends BaseFragment {
    @Bind(R.id.lv_all_order)
    ListView lv_all_order;
    @Bind(R.id.scr_service_progress)
    CustomSwipeRefreshLayout scr_service_progress;
    @Bind(R.id.ll_no_collection)
    LinearLayout ll_no_collection;
    @Bind(R.id.tv_goto)
    TextView tv_goto;
    @Bind(R.id.tv_content)
    TextView tv_content;
    @Bind(R.id.img_empty)
    ImageView img_empty;
    /**
     * Rebuilt on each onCreateView around the list held at that moment.
     */
    GoodsAdpater setMealAdpater;
    private GsonRequest gsonRequest;
    List<GoodsBean> goodsBeanList;
    boolean isRefresh = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isRefresh = false;
        gsonRequest = new GsonRequest(mActivity);
        // Kept across view recreation, since onCreate runs once per fragment instance while
        // onCreateView may run again.
        goodsBeanList = new ArrayList<>();
    }

    @Override
    protected void setUserVisibleHint() {
        super.setUserVisibleHint();

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.frg_all_order, container,
                false);
        ButterKnife.bind(this, rootView);
        // The empty-state text and image are set in code; the message says no packages have been
        // favorited yet.
        tv_content.setText("您还没有收藏过任何套餐哦");
        img_empty.setBackgroundResource(R.drawable.icon_no_collection);
        setMealAdpater = new GoodsAdpater(getActivity(), goodsBeanList);
        lv_all_order.setAdapter(setMealAdpater);
        // Skips the request when data is already held. After a load of three goods, a rebuilt view
        // shows them without refetching; after an empty result the size is 0, so it fetches again.
        if (goodsBeanList.size() == 0) {
            getGoodList();
        }
        scr_service_progress.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                isRefresh = true;
                getGoodList();
            }
        });
        lv_all_order.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                intent.setClass(mActivity, Ac_GoodsDetails.class);
                // The position indexes goodsBeanList directly, matching the list last handed to
                // the adapter.
                intent.putExtra("goods_id", goodsBeanList.get(position).getGoods_id());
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
     * 界面刷新
     */
    public void setRefresh() {
        // Public entry for reloading, and it shows the loading dialog just like the first load.
        getGoodList();
    }

    public void getGoodList() {
        HashMap<String, String> stringObjectHashMap = new HashMap<>();
        stringObjectHashMap.put("fav_type", "goods");
        showLoadingProgressDialog();
        gsonRequest.function("http://api.example/index.php?g=Xmsapishopq&m=ecshop&a=favorites_userlist", stringObjectHashMap, ShopGoodsBean.class, new CallBack<ShopGoodsBean>() {
            @Override
            public void onResponse(ShopGoodsBean result) {
                dismissProgressDialog();
                // With a null result neither the list nor the empty layout changes, though the
                // refresh spinner is still stopped below.
                if (result != null) {
                    List<GoodsBean> goods = result.getGoods();
                    if (goods != null) {
                        goodsBeanList = goods;
                        ll_no_collection.setVisibility(goodsBeanList.size() == 0 ? View.VISIBLE : View.GONE);
                        setMealAdpater.setList(goodsBeanList);
                    }else{
                        // A missing goods list shows the empty layout but leaves the adapter's
                        // previous items in place.
                        ll_no_collection.setVisibility(View.VISIBLE);
                    }
                }
                // Runs after the branch, so the spinner stops for null and non-null results alike.
                scr_service_progress.setRefreshing(false);
            }

            @Override
            public void onFailure(String error) {
                dismissProgressDialog();
                scr_service_progress.setRefreshing(false);
                CustomToast.makeText(mActivity, error).show();
            }
        });
    }

}
