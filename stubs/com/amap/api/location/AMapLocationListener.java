/*
 * Stand-in for com.amap.api.location.AMapLocationListener of the AMap location SDK (a device
 * service, not served by any Maven repository). As in the SDK it is also an android LocationListener.
 */
package com.amap.api.location;

import android.location.LocationListener;

public interface AMapLocationListener extends LocationListener {

    void onLocationChanged(AMapLocation location);
}
