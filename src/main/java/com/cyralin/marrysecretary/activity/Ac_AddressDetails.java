/*
 * Shows one location on an AMap 2D map with a labelled marker. onCreate reads the "address" extra
 * as a latitude,longitude pair and the "snippet" extra as the label, then centres the camera
 * there. Once the map has loaded it zooms to level 18 and re-centres. The activity forwards its
 * create, resume, pause, destroy and save-state callbacks to the MapView, which the map view needs
 * to run and keep its own state.
 */
package com.cyralin.marrysecretary.activity;

import android.os.Bundle;
import android.util.Log;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdate;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.cyralin.marrysecretary.ui.activity.BaseActivity;
import com.cyralin.youga.mitaoxiu.R;

public class Ac_AddressDetails extends BaseActivity {

    @Bind(R.id.mapView)
    MapView mMapView;
    String LatLonPoint;
    String snippet;
    private AMap aMap;
    private LatLng latlng;
    private MarkerOptions markerOption;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_address_details);
        ButterKnife.bind(this);
        mMapView.onCreate(savedInstanceState);// 此方法必须重写
        LatLonPoint = getIntent().getStringExtra("address");
        snippet = getIntent().getStringExtra("snippet");
        Log.e("LatLonPoint",LatLonPoint);
        aMap = mMapView.getMap();
        // The extra must hold two comma-separated decimals, latitude first. For example,
        // "12.5,45.25" gives latitude 12.5 and longitude 45.25. A missing extra or a value without
        // a comma fails here, before anything is drawn.
        String[] sourceStrArray = LatLonPoint.split(",");//按逗号分隔
        latlng = new LatLng(Double.valueOf(sourceStrArray[0]),Double.valueOf(sourceStrArray[1]));
        final CameraUpdate cameraUpdate = CameraUpdateFactory.changeLatLng(latlng);
        aMap.moveCamera(cameraUpdate);
        aMap.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {
            @Override
            public void onMapLoaded() {
                // Runs only after the map has loaded. It zooms first, then re-applies the saved
                // centre update so the view ends on the requested point at zoom 18.
                aMap.moveCamera(CameraUpdateFactory.zoomTo(18));
                aMap.moveCamera(cameraUpdate);
            }
        });
        // Builds a marker from options carrying the snippet and the launcher icon; the marker
        // placed at latlng with the title comes from drawMarkers.
        markerOption = new MarkerOptions();
        markerOption.anchor(15, 15).snippet(snippet).draggable(true).isVisible();
        markerOption.icon(BitmapDescriptorFactory
                .fromResource(com.youku.player.ui.R.drawable.ic_launcher));
        aMap.addMarker(markerOption);
        drawMarkers();
    }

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
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
    }

    /**
     * Adds a marker at latlng titled with the snippet, using the default pin tinted to hue 210. It
     * then opens the marker's info window at once, so the label shows without a tap.
     */
    public void drawMarkers() {
        Marker marker = aMap.addMarker(new MarkerOptions()
                .position(latlng)
                .title(snippet)
                .icon(BitmapDescriptorFactory
                        .defaultMarker(210.0F))
                .draggable(true));
        marker.showInfoWindow();// 设置默认显示一个infowinfow
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }
}
