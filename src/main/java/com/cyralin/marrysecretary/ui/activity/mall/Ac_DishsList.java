/*
 * Lists the menus of one hotel, identified by the "hotelid" intent extra, with pull-to-refresh and
 * load-more paging. getBanquetList("up") fetches the first page and replaces the list;
 * getBanquetList("down") asks for the page after the last response, using its page number and page
 * time. dishsListBean holds that last response and is the only paging state, so each "down"
 * request depends on an earlier response having arrived. Tapping a row opens Ac_DishesGoods with
 * that menu's id.
 */
package com.cyralin.marrysecretary.ui.activity.mall;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyralin.marrysecretary.adapter.DishesAdpater;
import com.cyralin.marrysecretary.common.CustomToast;
import com.cyralin.marrysecretary.http.CallBack;
import com.cyralin.marrysecretary.http.okhttp.GsonRequest;
import com.cyralin.marrysecretary.model.CookbookBean;
import com.cyralin.marrysecretary.model.DishsListBean;
import com.cyralin.marrysecretary.ui.activity.BaseActivity;
import com.cyralin.marrysecretary.view.refresh.OnLoadMoreListener;
import com.cyralin.marrysecretary.view.refresh.SwipeRefreshHelper;
import com.cyralin.youga.mitaoxiu.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Ac_DishsList extends BaseActivity {

    private GsonRequest gsonRequest;

    String hotelid;
    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.lv_banquet_hall)
    ListView lv_banquet_hall;
    DishesAdpater dishesadpater;

    /**
     * Replaced on every non-null response, so its page number advances by one after each
     * successful load-more.
     */
    DishsListBean dishsListBean;
    SwipeRefreshHelper swipeRefreshHelper;
    /**
     * Shared with the adapter; "up" replaces it with the response list, while "down" appends to
     * it.
     */
    List<CookbookBean> cookbook = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_dishs_list);
        ButterKnife.bind(this);
        initActionBar();
        actionBarView.setTitle("菜单");
        gsonRequest = new GsonRequest(this);
        hotelid = getIntent().getStringExtra("hotelid");
        swipeRefreshHelper = new SwipeRefreshHelper(swipeRefreshLayout);
        swipeRefreshHelper.setOnSwipeRefreshListener(new SwipeRefreshHelper.OnSwipeRefreshListener() {
            @Override
            public void onRefresh() {
                getBanquetList("up");
            }
        });
        swipeRefreshHelper.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                getBanquetList("down");
            }
        });
        dishesadpater = new DishesAdpater(this, cookbook);
        lv_banquet_hall.setAdapter(dishesadpater);
        // Loads the first page once at start; later refreshes come from the pull gesture.
        getBanquetList("up");
        lv_banquet_hall.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                Intent intent = new Intent(mActivity, Ac_DishesGoods.class);
                // Reads the id from cookbook at the tapped position, which matches the adapter
                // because both are always updated together through setList.
                intent.putExtra("id", cookbook.get(position).getId());
                startActivity(intent);
            }
        });
    }

    /**
     * type selects the paging mode: "up" sends only the page type, "down" also sends the next page
     * number and the page time from the previous response; any other value sends just the hotel
     * id.
     */
    public void getBanquetList(final String type) {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", hotelid);
        switch (type) {
            case "up":
                params.put("pagetype", type);
                break;
            case "down":
                // If the last response was on page 2, this asks for page 3.
                params.put("page", "" + (dishsListBean.getPage().getPage() + 1));
                params.put("pagetype", type);
                params.put("pagetime", dishsListBean.getPage().getPagetime());
                break;
        }
        showLoadingProgressDialog();
        gsonRequest.function(
                "http://banquet-api.example/index.php?g=Feastb&m=banquet&a=cookbooklist",
                params, DishsListBean.class,
                new CallBack<DishsListBean>() {

                    @Override
                    public void onResponse(DishsListBean result) {
                        dismissProgressDialog();
                        if (result != null) {
                            dishsListBean = result;
                            switch (type) {
                                case "up":
                                    // Stops the pull indicator before the list is updated; a null
                                    // banquet list leaves the old rows on screen.
                                    swipeRefreshHelper.refreshComplete();
                                    if (result.getBanquet() != null) {
                                        cookbook = result.getBanquet();
                                        dishesadpater.setList(cookbook);
                                        // fewer than a full page means there is nothing more to load
                                        if (cookbook == null || cookbook.size() < 10) {
                                            swipeRefreshHelper.setNoMoreData();
                                        }
                                    }
                                    break;
                                case "down":
                                    if (result.getBanquet() != null) {
                                        // Appends the new page and re-enables load-more; a null
                                        // list marks the end instead, so an empty non-null page
                                        // keeps load-more on.
                                        cookbook.addAll(result.getBanquet());
                                        dishesadpater.setList(cookbook);
                                        swipeRefreshHelper.setLoadMoreEnable(true);
                                    } else {
                                        swipeRefreshHelper.setNoMoreData();
                                    }
                                    break;
                            }
                        }
                    }

                    @Override
                    public void onFailure(String error) {
                        dismissProgressDialog();
                        // Only a refresh shows the pull indicator, so only that case needs ending
                        // here; the load-more state is left as it was.
                        if ("up".equals(type)) {
                            swipeRefreshHelper.refreshComplete();
                        }
                        CustomToast.makeText(mActivity, error).show();
                    }
                });
    }
}
