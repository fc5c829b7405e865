/*
 * Shows a paged list of wedding hotels, either unsorted, sorted by price or table capacity, or
 * filtered through a popup. Tab taps, popup confirmations, pull-downs and load-mores all end in
 * getDefaultHotelList. That method builds request parameters from the shared fields mType,
 * price_sort, table_max and the four JSON id arrays, shows the active tab's underline and posts to
 * the hotel list endpoint. An "up" response replaces hotelBeanList and a "down" response appends
 * to it; either way the adapter is handed the list. getHoteSearch runs once at start to fill the
 * filter popup with its options.
 */
package com.cyralin.marrysecretary.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyralin.marrysecretary.adapter.WeddingAdpater;
import com.cyralin.marrysecretary.common.CustomToast;
import com.cyralin.marrysecretary.http.CallBack;
import com.cyralin.marrysecretary.http.okhttp.GsonRequest;
import com.cyralin.marrysecretary.listener.ScreeningOnClick;
import com.cyralin.marrysecretary.model.HotelBean;
import com.cyralin.marrysecretary.model.HotelListBean;
import com.cyralin.marrysecretary.model.HotelSearchBean;
import com.cyralin.marrysecretary.ui.activity.BaseActivity;
import com.cyralin.marrysecretary.ui.activity.mall.Ac_WeddingStoreDetails;
import com.cyralin.marrysecretary.view.ScreeningPopWindow;
import com.cyralin.marrysecretary.view.refresh.OnLoadMoreListener;
import com.cyralin.marrysecretary.view.refresh.SwipeRefreshHelper;
import com.cyralin.youga.mitaoxiu.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;

/**
 * Bound fields are package-visible so the view binder in this package can assign them, and they
 * stay null until ButterKnife.bind runs in onCreate.
 */
public class Ac_HotelList extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.lv_wedding)
    ListView lv_wedding;
    WeddingAdpater weddingAdpater;
    @Bind(R.id.tv_refund_single)
    TextView tv_refund_single;

    @Bind(R.id.ll_menu)
    LinearLayout ll_menu;
    @Bind(R.id.tv_all_order)
    TextView tv_all_order;
    @Bind(R.id.tv_pay_for_piece)
    TextView tv_pay_for_piece;
    @Bind(R.id.tv_waiting_list)
    TextView tv_waiting_list;
    @Bind(R.id.rl_for_piece)
    RelativeLayout rl_for_piece;
    @Bind(R.id.rl_waiting_list)
    RelativeLayout rl_waiting_list;
    @Bind(R.id.img_price)
    ImageView img_price;
    @Bind(R.id.img_number)
    ImageView img_number;

    @Bind(R.id.tv_swipe)
    SwipeRefreshLayout swipeRefreshLayout;
    private GsonRequest gsonRequest;
    private ScreeningPopWindow screeningPopWindow;
    private HotelSearchBean hotelSearchBean;
    /**
     * Holds the last non-null hotel list response. Its page number and page time drive the next
     * "down" request, so a load-more relies on an earlier response having arrived.
     */
    HotelListBean hotelListBean;
    /**
     * Both come from the launching intent. mFlag chooses whether id is sent as areaid ("0") or
     * optionsite_id ("1"); any other value sends neither.
     */
    String mFlag, id;
    SwipeRefreshHelper swipeRefreshHelper;
    @Bind(R.id.view_all_order)
    View view_all_order;
    @Bind(R.id.view_pay_for_piece)
    View view_pay_for_piece;
    @Bind(R.id.view_waiting_list)
    View view_waiting_list;
    @Bind(R.id.view_refund_single)
    View view_refund_single;
    @Bind(R.id.ll_hotel_null)
    LinearLayout ll_hotel_null;

    @Bind(R.id.img_choose)
    ImageView img_choose;
    /**
     * Shared with the adapter and the item click handler. An "up" response replaces this reference
     * with the response's list, and "down" appends to whichever list it then holds.
     */
    List<HotelBean> hotelBeanList = new ArrayList<>();
    /**
     * Filter selections as JSON arrays of option ids. They stay null until the popup first reports
     * a choice, and they are read only in filter mode (mType 3), which only that callback sets.
     */
    JSONArray capacitysJson, pricesJson, sitesJson, areajson;
    private ScreeningOnClick screeningOnClick = new ScreeningOnClick() {
        @Override
        public void click(View v, ArrayList<HotelSearchBean.OptionsiteBean> sites, ArrayList<HotelSearchBean.OptiontableBean> capacitys,
                          ArrayList<HotelSearchBean.OptionpriceBean> prices, ArrayList<HotelSearchBean.AreaBean> areas) {
            // Fresh arrays are built on each confirmation, so ids from an earlier filter are
            // dropped rather than merged. For example, two picked sites become a two-element array
            // sent as its JSON text.
            sitesJson = new JSONArray();
            capacitysJson = new JSONArray();
            pricesJson = new JSONArray();
            areajson = new JSONArray();
            if (sites.size() > 0) {

                for (int i = 0; i < sites.size(); i++) {
                    sitesJson.put(sites.get(i).getId());

                }
            }
            if (capacitys.size() > 0) {

                for (int i = 0; i < capacitys.size(); i++) {
                    capacitysJson.put(capacitys.get(i).getId());

                }
            }
            if (prices.size() > 0) {

                for (int i = 0; i < prices.size(); i++) {
                    pricesJson.put(prices.get(i).getId());

                }
            }
            if (areas.size() > 0) {

                for (int i = 0; i < areas.size(); i++) {
                    areajson.put(areas.get(i).getId());

                }
            }
            // The arrays must be filled before this request because filter mode reads them. Later
            // pull-downs and load-mores keep mType 3 and the same arrays until another tab is
            // tapped.
            mType = 3;
            getDefaultHotelList("up", mType);
            // Both sort arrows return to the neutral icon, and only the filter tab label is
            // highlighted.
            img_number.setImageResource(R.drawable.icon_choose_deout);
            img_price.setImageResource(R.drawable.icon_choose_deout);
            img_choose.setImageResource(R.drawable.icon_choose_un);
            tv_refund_single.setTextColor(getResources().getColor(R.color.f4666d));
            tv_waiting_list.setTextColor(getResources().getColor(R.color.main_context_gray));
            tv_pay_for_piece.setTextColor(getResources().getColor(R.color.main_context_gray));
            tv_all_order.setTextColor(getResources().getColor(R.color.main_context_gray));
            Log.e("json", sitesJson + "-" + capacitysJson + "-" + pricesJson);

        }
    };
    //"price_sort":条件 1：从小到大 2：从大到小
    String price_sort = "1";
    //"table_max":条件 1：从小到大 2：从大到小
    String table_max = "1";
    //0:全部 1：根据价格排序 2：按可容纳桌数排序 3:筛选
    int mType = 0;
    /**
     * Direction toggles for the price and table tabs. They persist across tab switches, so
     * returning to a tab continues from its last direction instead of restarting at ascending.
     */
    boolean PriceFlag = false;
    boolean TableFlag = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before ButterKnife.bind. bind must in turn run before the
        // refresh helper wraps swipeRefreshLayout, which is null until then.
        setContentView(R.layout.ac_hotel_list);
        gsonRequest = new GsonRequest(this);

        initActionBar();
        actionBarView.setTitle("婚宴酒店");
        ButterKnife.bind(this);
        swipeRefreshHelper = new SwipeRefreshHelper(swipeRefreshLayout);
        // Pull-down reloads the first page in the current mode, and loadMore asks for the next
        // page in that same mode.
        swipeRefreshHelper.setOnSwipeRefreshListener(new SwipeRefreshHelper.OnSwipeRefreshListener() {
            @Override
            public void onRefresh() {
                // 下拉加载
                getDefaultHotelList("up", mType);
            }
        });
        swipeRefreshHelper.setOnLoadMoreListener(new OnLoadMoreListener() {

            @Override
            public void loadMore() {
                // 向下加载
                getDefaultHotelList("down", mType);


            }


        });
        // Read before the first getDefaultHotelList call below, because that method switches on
        // mFlag and sends id.
        mFlag = getIntent().getStringExtra("type");
        id = getIntent().getStringExtra("id");
        // The adapter starts on the same empty list object the activity holds.
        weddingAdpater = new WeddingAdpater(this, hotelBeanList);
        lv_wedding.setAdapter(weddingAdpater);
        // The first request is an unsorted refresh, and the all-orders label is highlighted to
        // match mType 0.
        getDefaultHotelList("up", mType);
        tv_all_order.setTextColor(getResources().getColor(R.color.f4666d));
        // A second request fetches the filter options. Its response goes to screeningPopWindow,
        // which is assigned further down in this method.
        getHoteSearch();
        tv_all_order.setOnClickListener(this);
        rl_for_piece.setOnClickListener(this);
        rl_waiting_list.setOnClickListener(this);
        lv_wedding.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes hotelBeanList, which every response also hands to the adapter,
                // so the tapped row and the hotel id sent correspond.
                Intent intent = new Intent(mActivity, Ac_WeddingStoreDetails.class);
                intent.putExtra("hotelid", hotelBeanList.get(position).getId());
                startActivity(intent);

            }
        });
        screeningPopWindow = new ScreeningPopWindow(this, screeningOnClick);

        tv_refund_single.setOnClickListener(this);
    }

    /**
     * 获取婚宴酒店
     *
     * @param key  "down"加载 "up"刷新
     * @param type 0:全部 1：根据价格排序 2：按可容纳桌数排序 3:筛选
     */
    public void getDefaultHotelList(final String key, final int type) {


        // Parameters are read from the fields at call time, so callers set price_sort, table_max
        // or the filter arrays before calling.
        HashMap<String, String> params = new HashMap<>();
        switch (mFlag) {
            case "0":
                params.put("areaid", id);

                break;
            case "1":
                params.put("optionsite_id", id);

                break;
        }


        // type picks which of the four underline views is visible and which sort or filter
        // parameters are sent. Type 0 sends no sort key at all.
        switch (type) {
            case 0:
                view_all_order.setVisibility(View.VISIBLE);
                view_pay_for_piece.setVisibility(View.GONE);
                view_waiting_list.setVisibility(View.GONE);
                view_refund_single.setVisibility(View.GONE);
                break;
            case 1:

                view_all_order.setVisibility(View.GONE);
                view_pay_for_piece.setVisibility(View.VISIBLE);
                view_waiting_list.setVisibility(View.GONE);
                view_refund_single.setVisibility(View.GONE);
                params.put("price_sort", price_sort);
                break;
            case 2:
                view_all_order.setVisibility(View.GONE);
                view_pay_for_piece.setVisibility(View.GONE);
                view_waiting_list.setVisibility(View.VISIBLE);
                view_refund_single.setVisibility(View.GONE);
                params.put("table_max", table_max);
                break;
            case 3:
                view_all_order.setVisibility(View.GONE);
                view_pay_for_piece.setVisibility(View.GONE);
                view_waiting_list.setVisibility(View.GONE);
                view_refund_single.setVisibility(View.VISIBLE);
                params.put("optionsiteid", sitesJson.toString());
                params.put("optiontableid", capacitysJson.toString());
                params.put("optionpriceid", pricesJson.toString());
                params.put("area_id", areajson.toString());
                break;
        }
        // An "up" request carries only pagetype, with no page number. A "down" request asks for
        // the page after the last response's page and echoes that response's pagetime; for
        // example, a previous page of 2 sends page "3".
        switch (key) {
            case "up":
                params.put("pagetype", key);
                break;
            case "down":
                params.put("page", "" + (hotelListBean.getPage().getPage() + 1));
                params.put("pagetype", key);
                params.put("pagetime", hotelListBean.getPage().getPagetime());
                break;
        }
        // The dialog opened here is dismissed in both callbacks.
        showLoadingProgressDialog();
        gsonRequest.function("http://api.example/index.php?g=Feastb&m=hotel&a=hotellist", params, HotelListBean.class, new CallBack<HotelListBean>() {
            @Override
            public void onResponse(HotelListBean result) {
                dismissProgressDialog();
                if (result != null) {
                    // Any non-null response, first page or not, becomes the source of the next
                    // page number.
                    hotelListBean = result;
                    switch (key) {
                        case "up":
                            ll_hotel_null.setVisibility(View.GONE);

                            swipeRefreshHelper.refreshComplete();
                            if (result.getHotel() != null) {
                                // The list reference is swapped for the response's list rather
                                // than copied into, and the adapter gets the new list. Fewer than
                                // 10 hotels, say 7, marks that no further page exists.
                                hotelBeanList = result.getHotel();
                                weddingAdpater.setList(hotelBeanList);
                                if (hotelBeanList == null || hotelBeanList.size() < 10)
                                    swipeRefreshHelper.setNoMoreData();
                            } else {
                                // With no hotel array, the current list is emptied in place and
                                // the empty-state layout, hidden just above, is shown again.
                                hotelBeanList.clear();
                                weddingAdpater.setList(hotelBeanList);
                                ll_hotel_null.setVisibility(View.VISIBLE);
                            }

                            break;
                        case "down":
                            if (result.getHotel() != null) {
                                // Load-more appends to the current list and ends the loading
                                // state. A missing hotel array is treated as the end of data.
                                hotelBeanList.addAll(result.getHotel());
                                weddingAdpater.setList(hotelBeanList);
                                swipeRefreshHelper.loadMoreComplete(true);

                            } else {
                                swipeRefreshHelper.setNoMoreData();
                            }
                            break;
                    }
                }


            }

            // Stops the indicator matching the request direction, so the refresh or load-more
            // spinner does not stay up, then shows the error text as a toast.
            @Override
            public void onFailure(String error) {
                dismissProgressDialog();
                if ("up".equals(key)) {
                    swipeRefreshHelper.refreshComplete();
                } else {
                    swipeRefreshHelper.loadMoreComplete(true);
                }
                CustomToast.makeText(mActivity, error).show();

            }
        });


    }

    /**
     * 获取婚宴酒店条件筛选
     */
    public void getHoteSearch() {

        // Sends no parameters. The options response is stored and passed straight to the popup,
        // whose selections come back through screeningOnClick.
        HashMap<String, String> params = new HashMap<>();
        showLoadingProgressDialog();
        gsonRequest.function("http://api.example/index.php?g=Feastb&m=hotel&a=hotel_search", params, HotelSearchBean.class, new CallBack<HotelSearchBean>() {
            @Override
            public void onResponse(HotelSearchBean result) {
                dismissProgressDialog();
                hotelSearchBean = result;
                screeningPopWindow.setData(hotelSearchBean);

            }

            @Override
            public void onFailure(String error) {
                dismissProgressDialog();
                CustomToast.makeText(mActivity, error).show();

            }
        });


    }

    @Override
    public void onClick(View v) {
        // The filter tab only opens the popup under ll_menu. The filter-mode request is sent
        // later, when the popup reports a choice through screeningOnClick.
        switch (v.getId()) {
            case R.id.tv_refund_single:

                screeningPopWindow.showPopupWindow(ll_menu);
                break;
            case R.id.tv_all_order:
                // Sets mType before the request so later pull-downs and load-mores stay unsorted;
                // both sort arrows are reset.
                mType = 0;
                getDefaultHotelList("up", 0);
                img_choose.setImageResource(R.drawable.icon_choose);
                img_number.setImageResource(R.drawable.icon_choose_deout);
                img_price.setImageResource(R.drawable.icon_choose_deout);
                tv_all_order.setTextColor(getResources().getColor(R.color.f4666d));
                tv_pay_for_piece.setTextColor(getResources().getColor(R.color.main_context_gray));
                tv_waiting_list.setTextColor(getResources().getColor(R.color.main_context_gray));
                tv_refund_single.setTextColor(getResources().getColor(R.color.main_context_gray));
                break;
            case R.id.rl_for_piece:
                mType = 1;
                img_choose.setImageResource(R.drawable.icon_choose);
                img_number.setImageResource(R.drawable.icon_choose_deout);
                tv_all_order.setTextColor(getResources().getColor(R.color.main_context_gray));
                tv_pay_for_piece.setTextColor(getResources().getColor(R.color.f4666d));
                tv_waiting_list.setTextColor(getResources().getColor(R.color.main_context_gray));
                tv_refund_single.setTextColor(getResources().getColor(R.color.main_context_gray));
                // Taps alternate the direction: the first tap is ascending ("1", up arrow), the
                // second descending ("2", down arrow), and the third ascending again. The value is
                // set before the request below reads it.
                if (!PriceFlag) {
                    PriceFlag = true;
                    price_sort = "1";
                    img_price.setImageResource(R.drawable.icon_choose_up);
//"price_sort":条件 1：从小到大 2：从大到小
                } else {
                    PriceFlag = false;
                    price_sort = "2";
                    img_price.setImageResource(R.drawable.icon_choose_down);
                }
                getDefaultHotelList("up", mType);
                break;
            case R.id.rl_waiting_list:
                mType = 2;
                img_choose.setImageResource(R.drawable.icon_choose);
                img_price.setImageResource(R.drawable.icon_choose_deout);
                // Same alternation as the price tab, written to table_max with the number arrow,
                // and set before the request below reads it.
                if (!TableFlag) {
                    TableFlag = true;
                    table_max = "1";
                    img_number.setImageResource(R.drawable.icon_choose_up);
                } else {
                    TableFlag = false;
                    table_max = "2";
                    img_number.setImageResource(R.drawable.icon_choose_down);
                }
                tv_waiting_list.setTextColor(getResources().getColor(R.color.f4666d));
                tv_pay_for_piece.setTextColor(getResources().getColor(R.color.main_context_gray));
                tv_all_order.setTextColor(getResources().getColor(R.color.main_context_gray));
                tv_refund_single.setTextColor(getResources().getColor(R.color.main_context_gray));
                getDefaultHotelList("up", mType);
                break;


        }

    }
}
