/*
 * Lets the user pick an address on an AMap 2D map and returns it, with its coordinates, to the
 * caller as an activity result. The starting point comes either from the first device location fix
 * or, when the intent carries lat and lng, from those coordinates and the passed address. mFlag
 * chooses between these two, and typing or dragging sets it back to true. Typing fetches input
 * tips into lv_keywords, and picking a tip runs a POI search whose first hit becomes the
 * selection. Dragging the map instead reverse-geocodes the new camera centre. Every path writes
 * mOveAddress, mLatitude and mLongitude, which the right action-bar button sends back.
 */
package com.cyralin.marrysecretary.ui.activity.task;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.LocationManagerProxy;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.LocationSource;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.overlay.PoiOverlay;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.help.Inputtips;
import com.amap.api.services.help.Tip;
import com.amap.api.services.poisearch.PoiItemDetail;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.cyralin.marrysecretary.ui.activity.BaseActivity;
import com.cyralin.marrysecretary.ui.adapter.KeywordAdpater;
import com.cyralin.youga.mitaoxiu.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own location source, camera, touch, POI and location listener, and as the Runnable
 * posted as the location timeout, so all callbacks share the fields below on the main thread.
 */
public class Ac_MapAddress extends BaseActivity implements LocationSource, AMap.OnCameraChangeListener, AMap.OnMapTouchListener, PoiSearch.OnPoiSearchListener, Runnable, AMapLocationListener {
    @Bind(R.id.edt_poi_search)
    AutoCompleteTextView edt_poi_search;
    @Bind(R.id.location_tips)
    TextView location_tips;
    @Bind(R.id.lv_keywords)
    ListView lv_keywords;
    @Bind(R.id.image_content)
    ImageView image_content;
    /**
     * Adapter over listString; the tip callback appends to that same list and then passes it back
     * through setListString.
     */
    KeywordAdpater keywordAdpater;


    private LayoutInflater mLayoutInflater;
    private MapView mMapView;
    private AMap aMap;
    private GeocodeSearch mGeocodeSearch;
    /**
     * Coordinates of the current selection, overwritten by whichever came last: the intent values,
     * a location fix, a POI hit or a map drag.
     */
    private double mLatitude;
    private double mLongitude;
    /**
     * Address returned to the caller; it starts empty, so the confirm button refuses until some
     * path fills it.
     */
    private String mOveAddress = "";

    private PoiResult poiResult;
    /**
     * Kept so that onPoiSearched can drop replies to any earlier search once doSearchQuery has
     * replaced it.
     */
    private PoiSearch.Query query; // Poi查询条件类
    private PoiSearch poiSearch; // POI搜索
    String mPoiText;
    String address;// 传入的地址

    /**
     * Down and up positions of the last touch, compared on ACTION_UP to decide whether the gesture
     * was a drag.
     */
    public float downX;
    public float upX;
    public float downY;
    public float upY;
    /**
     * Set by a drag in onTouch and consumed by the next onCameraChangeFinish, so camera moves made
     * while it is false never start a reverse geocode.
     */
    private boolean move;
    List<String> listString;
    /**
     * True lets a device fix overwrite the selection; false keeps the coordinates passed in the
     * intent.
     */
    boolean mFlag = true;
    /**
     * Runs this activity's run() as the timeout for the first location fix.
     */
    private Handler handler = new Handler();
    private LocationManagerProxy aMapLocManager = null;// 获取LocationManagerProxy类对象
    /**
     * Last fix received; run() treats null as no fix within the timeout.
     */
    private AMapLocation aMapLocation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_map_address);
        ButterKnife.bind(this);
        initActionBar();
        // 获取 LocationManagerProxy 实例
        aMapLocManager = LocationManagerProxy.getInstance(this);
        // Starts location updates with this activity as the listener; onLocationChanged stops them
        // after the first non-null fix.
        aMapLocManager.requestLocationData("lbs", 2000, 10, this);
        // After 12000 ms, run() reports failure and stops updates if no fix has arrived by then.
        handler.postDelayed(this, 12000);

        actionBarView.setTitle(getResString(R.string.choose_address));
        actionBarView.setRightText(getResString(R.string.cropcave));
        actionBarView.getRightMenu().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Coordinates go back as strings under mLatitude and mLongitude, so the caller has
                // to parse them.
                if (mOveAddress.isEmpty()) {
                    showToast("请再地图上选择地点");
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("address", mOveAddress);
                    intent.putExtra("mLatitude", String.valueOf(mLatitude));
                    intent.putExtra("mLongitude", String.valueOf(mLongitude));
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
        address = getIntent().getStringExtra("address");
        edt_poi_search.setText(address);
        mLayoutInflater = getLayoutInflater();
        String lat = getIntent().getStringExtra("lat");
        String lng = getIntent().getStringExtra("lng");
        // Without both coordinates, tips are fetched for the passed address and mFlag stays true,
        // so the first fix positions the map. With both present, they are parsed, and a
        // non-numeric string throws NumberFormatException; mFlag false then keeps them against the
        // fix.
        if (lat == null || lng == null) {
            KeywordsSearch(address);
        } else {
            Log.e("定位给坐标==" + lat, lng);
            mLatitude = Double.valueOf(lat);
            mLongitude = Double.valueOf(lng);
            mFlag = false;
        }
        // The MapView must receive onCreate with the saved state before getMap is called; the
        // lifecycle overrides below forward the matching calls.
        mMapView = (MapView) findViewById(R.id.map);
        mMapView.onCreate(savedInstanceState);

        if (aMap == null) {
            aMap = mMapView.getMap();
            setUpMap();
        }
        listString = new ArrayList<>();
        keywordAdpater = new KeywordAdpater(this, listString);
        lv_keywords.setAdapter(keywordAdpater);
        // The index is read from listString and the chosen name is run as a full POI search.
        edt_poi_search.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                address = listString.get(i);
                doSearchQuery(address);
            }
        });
        // Registered after setText(address) above, so filling in the passed address neither starts
        // a tip search nor resets mFlag.
        edt_poi_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Every edit sets mFlag before onTextChanged checks it, so each edit searches, and
                // a later fix may replace the passed coordinates.
                mFlag = true;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (mFlag) {
                    mPoiText = edt_poi_search.getText().toString().trim();
                    // Emptied first because the tip callback only appends; otherwise tips from
                    // earlier keywords would remain.
                    listString.clear();
                    KeywordsSearch(mPoiText);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The index matches listString because the adapter shows that list.
        lv_keywords.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                lv_keywords.setVisibility(View.GONE);
                doSearchQuery(listString.get(i));
            }
        });
    }

    /**
     * Requests input tips asynchronously. On rCode 0, each tip name is appended to listString, the
     * list is shown and the adapter is refreshed; an empty result also shows a toast. A non-zero
     * rCode leaves the list untouched, and an AMapException from the request is only printed.
     */
    public void KeywordsSearch(String keyword) {
        //第一个参数表示提示关键字，第二个参数默认代表全国，也可以为城市区号
        Inputtips inputTips = new Inputtips(this, new Inputtips.InputtipsListener() {

            @Override
            public void onGetInputtips(List<Tip> tipList, int rCode) {
                if (rCode == 0) {
                    for (int i = 0; i < tipList.size(); i++) {
                        listString.add(tipList.get(i).getName());
                        Log.e("onTextChanged", tipList.get(i).getName());
                    }
                    lv_keywords.setVisibility(View.VISIBLE);
                    keywordAdpater.setListString(listString);
                    if (tipList.size() == 0) {
                        showToast(R.string.no_result);
                    }
                }
            }
        });
        try {
            inputTips.requestInputtips(keyword, "");
        } catch (AMapException e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置一些amap的属性
     */
    public void setUpMap() {
        // The map's own location layer stays off, so activate and deactivate do nothing. Selection
        // is driven instead by the camera and touch listeners and by the reverse geocoder created
        // below.
        aMap.setLocationSource(this);
        aMap.setMyLocationEnabled(false);
        aMap.setOnCameraChangeListener(this);
        aMap.setOnMapTouchListener(this);
        aMap.moveCamera(CameraUpdateFactory.zoomTo(800));
        mGeocodeSearch = new GeocodeSearch(this);
        mGeocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {

            }

            @Override
            public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {
                // Reply to a drag's reverse geocode: the formatted address replaces the selected
                // address, while the coordinates were already set in onCameraChangeFinish.
                if (rCode == 0) {
                    mOveAddress = regeocodeResult.getRegeocodeAddress().getFormatAddress();
                    location_tips.setVisibility(View.VISIBLE);
                    image_content.setVisibility(View.VISIBLE);
                    location_tips.setText(mOveAddress);
                } else {
                    showToast("定位失败");
                }
            }
        });
    }

    /**
     * 按关键字进行POI搜索
     */
    protected void doSearchQuery(String keyWord) {
        // Only page 0, with up to 30 items, is requested, and onPoiSearched uses just the first
        // item. The query is stored in the field so that stale replies can be told apart.
        query = new PoiSearch.Query(keyWord, null, "全国");// 第一个参数表示搜索字符串，第二个参数表示poi搜索类型，第三个参数表示poi搜索区域
        query.setPageSize(30);// 设置每页最多返回多少条poiitem
        query.setPageNum(0);// 设置查询页码
        poiSearch = new PoiSearch(Ac_MapAddress.this, query);
        poiSearch.setOnPoiSearchListener(Ac_MapAddress.this);
        poiSearch.searchPOIAsyn();
    }

    /**
     * onResume, onPause, onSaveInstanceState and onDestroy each forward to mMapView after the
     * superclass call.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
    }

    /**
     * Empty because setMyLocationEnabled(false) keeps the map from asking for locations; fixes
     * come through onLocationChanged instead.
     */
    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {

    }

    @Override
    public void deactivate() {

    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        // Only a user drag reaches this branch. The camera centre becomes the selection at once,
        // and its address follows in onRegeocodeSearched from a query with radius 100. Resetting
        // move means later camera changes, such as those from zoomToSpan, are ignored.
        if (move) {
            mLatitude = cameraPosition.target.latitude;
            mLongitude = cameraPosition.target.longitude;
            LatLonPoint latLonPoint = new LatLonPoint(mLatitude, mLongitude);
            RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 100, "AMAP");
            mGeocodeSearch.getFromLocationAsyn(query);
            move = false;
        }
    }

    @Override
    public void onTouch(MotionEvent motionEvent) {
        float currentX = motionEvent.getX();
        float currentY = motionEvent.getY();
        // ACTION_DOWN removes every overlay and records the start point. ACTION_MOVE hides the
        // tip, marks a drag and sets mFlag, so a later fix may override the selection. ACTION_UP
        // records the end point.
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                aMap.clear();
                downX = currentX;
                downY = currentY;
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                location_tips.setVisibility(View.INVISIBLE);
                move = true;
                mFlag = true;
                break;
            }
            case MotionEvent.ACTION_UP: {
                upX = currentX;
                upY = currentY;
                // Marks a drag only when the finger ended more than 20 pixels left of or above
                // where it started. For example, downX 100 and upX 70 give 30, which counts; downX
                // 70 and upX 100 give -30, which does not.
                if ((downX - upX > 20) || (downY - upY > 20))
                    move = true;
            }
            break;
        }
    }

    @Override
    public void onPoiSearched(PoiResult result, int rCode) {
        // A non-zero rCode is dropped without a message; a null result or query is logged.
        if (rCode == 0) {// 返回成功
            if (result != null && result.getQuery() != null) {
                // Replies to any query other than the one from the latest doSearchQuery are
                // dropped.
                if (result.getQuery().equals(query)) {// 是否是同一条
                    poiResult = result;
                    List<PoiItem> listPoitem = poiResult.getPois();// 取得第一页的poiitem数据，页数从数字0开始

                    if (listPoitem != null && listPoitem.size() > 0) {
                        // The first POI becomes the selection: its point gives the coordinates and
                        // its title becomes the returned address.
                        mLatitude = listPoitem.get(0).getLatLonPoint().getLatitude();
                        mLongitude = listPoitem.get(0).getLatLonPoint().getLongitude();
                        mOveAddress = listPoitem.get(0).getTitle();
                        location_tips.setVisibility(View.VISIBLE);
                        image_content.setVisibility(View.VISIBLE);
                        location_tips.setText(mOveAddress);
                        LatLonPoint latLonPoint = new LatLonPoint(mLatitude, mLongitude);
                        List<PoiItem> poiItems = new ArrayList<>();
                        // Builds a one-item overlay from the hit's id and point; zoomToSpan moves
                        // the camera to it, and because move is false this starts no reverse
                        // geocode.
                        PoiItem poiItem = new PoiItem(listPoitem.get(0).getPoiId(), latLonPoint, null, null);
                        poiItems.add(poiItem);
                        aMap.clear();
                        PoiOverlay poiOverlay = new PoiOverlay(aMap, poiItems);
                        poiOverlay.removeFromMap();
                        poiOverlay.zoomToSpan();
                    } else {
                        // An empty or null POI list leaves the previous selection in place.
                        showToast(R.string.no_result);
                    }
                }
            } else {
                Log.e(TAG, "poi search failed");
            }

        }

    }

    @Override
    public void onPoiItemDetailSearched(PoiItemDetail poiItemDetail, int i) {

    }

    @Override
    public void run() {
        // If a fix already arrived, nothing happens, because onLocationChanged has already called
        // stopLocation.
        if (aMapLocation == null) {
            showToast("定位失败!");
            stopLocation();

        }
    }

    /**
     * 停止定位
     */
    private void stopLocation() {
        // The null check and the reset let both the timeout and the fix handler call this;
        // whichever runs second does nothing.
        if (aMapLocManager != null) {
            aMapLocManager.removeUpdates(this);
            aMapLocManager.destroy();
        }
        aMapLocManager = null;
    }


    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            this.aMapLocation = aMapLocation;
            // With mFlag false, the passed coordinates and address are shown and returned, and the
            // fix supplies only the POI id for the overlay. Unlike the other branch, existing
            // overlays are not cleared first.
            if (!mFlag) {
                stopLocation();
                Log.e(TAG, "location fix ignored, passed address kept");
                location_tips.setVisibility(View.VISIBLE);
                image_content.setVisibility(View.VISIBLE);
                location_tips.setText(address);
                mOveAddress = address;
                LatLonPoint latLonPoint = new LatLonPoint(mLatitude, mLongitude);
                List<PoiItem> poiItems = new ArrayList<>();
                PoiItem poiItem = new PoiItem(aMapLocation.getPoiId(), latLonPoint, null, null);
                poiItems.add(poiItem);
                PoiOverlay poiOverlay = new PoiOverlay(aMap, poiItems);
                poiOverlay.removeFromMap();
                poiOverlay.zoomToSpan();
            } else {
                Log.e(TAG, "location fix used");
                // Otherwise the fix becomes the selection. Its address is built by joining city,
                // district and road with no separators. Updates then stop, so only this first fix
                // is used.
                mLatitude = aMapLocation.getLatitude();
                mLongitude = aMapLocation.getLongitude();
                mOveAddress = aMapLocation.getCity()+aMapLocation.getDistrict()+ aMapLocation.getRoad();
                location_tips.setVisibility(View.VISIBLE);
                image_content.setVisibility(View.VISIBLE);
                location_tips.setText(mOveAddress);
                LatLonPoint latLonPoint = new LatLonPoint(mLatitude, mLongitude);
                List<PoiItem> poiItems = new ArrayList<>();
                PoiItem poiItem = new PoiItem(aMapLocation.getPoiId(), latLonPoint, null, null);
                poiItems.add(poiItem);
                aMap.clear();
                PoiOverlay poiOverlay = new PoiOverlay(aMap, poiItems);
                poiOverlay.removeFromMap();
                poiOverlay.zoomToSpan();
                stopLocation();
            }

        }
    }

    /**
     * The android.location callbacks below are left empty; fixes arrive only through the
     * AMapLocation overload above.
     */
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
