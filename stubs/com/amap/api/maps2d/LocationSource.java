/*
 * Stand-in for com.amap.api.maps2d.LocationSource of the AMap 2D map SDK (a map service, not served
 * by any Maven repository). The app's source of the "my location" point: the map activates it when
 * AMap.setMyLocationEnabled(true) and deactivates it when that is turned off.
 */
package com.amap.api.maps2d;

import android.location.Location;

public interface LocationSource {

    void activate(OnLocationChangedListener listener);

    void deactivate();

    interface OnLocationChangedListener {
        void onLocationChanged(Location location);
    }
}
