/*
 * onCreate starts AMap location updates and posts this Runnable as a 12-second timeout.
 * aMapLocation is the shared flag between the two paths. The first non-null location sets it,
 * stops the updates and starts a POI search for KEYWORD in that city. onPoiSearched fills the
 * adapter with the results and shows the empty text when none are found. If the timeout runs while
 * aMapLocation is still null, it reports that locating failed and stops the updates.
 */
package com.cyralin.marrysecretary.activity;

import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.LocationManagerProxy;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiItemDetail;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.cyralin.marrysecretary.adapter.RegistrationAdpater;
import com.cyralin.marrysecretary.ui.activity.BaseActivity;
import com.cyralin.youga.mitaoxiu.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 结婚登记：先定位所在城市，再搜索这个城市的婚姻登记处，列出名字、电话和地址(RegistrationAdpater)。
 * 12 秒内没有定位结果时提示定位失败。
 */
public class Ac_MarriageRegistration extends BaseActivity implements AMapLocationListener,
        PoiSearch.OnPoiSearchListener, Runnable {

    private static final String KEYWORD = "婚姻登记处";

    @Bind(R.id.tv_registration_city)
    TextView tv_registration_city;
    @Bind(R.id.lv_registration)
    ListView lv_registration;
    @Bind(R.id.tv_registration_empty)
    TextView tv_registration_empty;

    private LocationManagerProxy aMapLocManager;
    private AMapLocation aMapLocation;
    private PoiSearch.Query query;
    private RegistrationAdpater adpater;
    /**
     * Created in onCreate, so run() is posted to the main thread and may touch views.
     */
    private Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_marriage_registration);
        ButterKnife.bind(this);
        initActionBar();
        actionBarView.setTitle(getResString(R.string.registration));
        adpater = new RegistrationAdpater(this, new ArrayList<PoiItem>());
        lv_registration.setAdapter(adpater);
        tv_registration_empty.setVisibility(View.GONE);
        tv_registration_city.setText("正在定位...");
        showProgressDialog("正在定位...");
        aMapLocManager = LocationManagerProxy.getInstance(this);
        // Updates keep arriving until stopLocation is called. Only the first one with data is
        // used.
        aMapLocManager.requestLocationData("lbs", 2000, 10, this);
        // If no location has arrived after 12000 ms, run() shows the failure.
        handler.postDelayed(this, 12000);
    }

    /**
     * 搜索城市里的婚姻登记处
     */
    private void doSearchQuery(String city) {
        showProgressDialog("正在查找" + KEYWORD + "...");
        query = new PoiSearch.Query(KEYWORD, null, city);
        // Only page 0 is requested, with at most 30 results, and no later page is fetched.
        query.setPageSize(30);
        query.setPageNum(0);
        PoiSearch poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        // Once a location has been handled, any further callbacks are ignored. This means the
        // search starts only once.
        if (location == null || aMapLocation != null) {
            return;
        }
        aMapLocation = location;
        // Stopping here also keeps the later timeout from doing anything, since aMapLocation is
        // now set.
        stopLocation();
        dismissProgressDialog();
        String city = location.getCity();
        if (TextUtils.isEmpty(city)) {
            tv_registration_city.setText("定位失败");
            showToast("定位失败!");
            return;
        }
        tv_registration_city.setText(city + " " + KEYWORD);
        doSearchQuery(city);
    }

    @Override
    public void onPoiSearched(PoiResult result, int rCode) {
        dismissProgressDialog();
        if (isFinishing()) {
            return;
        }
        // A reply is used only if its query is the current query. Non-zero codes show a toast with
        // the code. A null result or an older query is dropped silently.
        if (rCode != 0 || result == null || result.getQuery() == null || !result.getQuery().equals(query)) {
            if (rCode != 0) {
                showToast("搜索失败(" + rCode + ")");
            }
            return;
        }
        List<PoiItem> poiItems = result.getPois();
        adpater.setPoiItems(poiItems);
        // The empty text shows for both a null list and an empty list.
        tv_registration_empty.setVisibility(poiItems == null || poiItems.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onPoiItemDetailSearched(PoiItemDetail poiItemDetail, int i) {
    }

    @Override
    public void run() {
        // 12 秒后还没有定位结果
        if (aMapLocation == null && !isFinishing()) {
            dismissProgressDialog();
            tv_registration_city.setText("定位失败");
            showToast("定位失败!");
            stopLocation();
        }
    }

    /**
     * 停止定位
     */
    private void stopLocation() {
        if (aMapLocManager != null) {
            aMapLocManager.removeUpdates(this);
            aMapLocManager.destroy();
        }
        // Setting the field to null makes later calls from the location callback, the timeout or
        // onDestroy do nothing.
        aMapLocManager = null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the pending timeout so run() cannot fire after the screen is gone.
        handler.removeCallbacks(this);
        stopLocation();
        ButterKnife.unbind(this);
    }

    @Override
    public void onLocationChanged(Location location) {
    }

    @Override
    public void onStatusChanged(String s, int i, Bundle bundle) {
    }

    @Override
    public void onProviderEnabled(String s) {
    }

    @Override
    public void onProviderDisabled(String s) {
    }
}
