/*
 * Stand-in for com.amap.api.location.LocationManagerProxy of the AMap location SDK (a device
 * service, not served by any Maven repository). There is no positioning here: the device's position
 * is a setting, the system property amap.location = "lat,lng,city,address" (optionally followed by
 * ",district,road"). Each requestLocationData answers once, on the main looper, while the listener
 * is still registered: with that fix, or, when the setting is absent or does not parse, with a
 * result whose error code is AMapLocException.ERROR_CODE_FAILURE_LOCATION.
 */
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.location.core.AMapLocException;

import java.util.ArrayList;
import java.util.List;

public class LocationManagerProxy {

    /** Name of the setting that holds the device's position. */
    public static final String LOCATION_PROPERTY = "amap.location";

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<AMapLocationListener> listeners = new ArrayList<>();
    private boolean gpsEnable = true;

    private LocationManagerProxy(Context context) {
    }

    public static LocationManagerProxy getInstance(Context context) {
        return new LocationManagerProxy(context);
    }

    /**
     * minTime and minDistance are ignored here, so each call answers exactly once; in the SDK a
     * positive minTime repeats the fix at that interval.
     */
    public void requestLocationData(final String provider, long minTime, float minDistance,
                                    final AMapLocationListener listener) {
        if (listener == null) {
            return;
        }
        synchronized (listeners) {
            if (!listeners.contains(listener)) {
                listeners.add(listener);
            }
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                boolean registered;
                synchronized (listeners) {
                    registered = listeners.contains(listener);
                }
                if (registered) {
                    listener.onLocationChanged(readLocation(provider));
                }
            }
        });
    }

    /**
     * The flag is only stored and never used here, while the SDK uses it to let GPS take part in
     * its fixes.
     */
    public void setGpsEnable(boolean enable) {
        gpsEnable = enable;
    }

    public void removeUpdates(AMapLocationListener listener) {
        synchronized (listeners) {
            listeners.remove(listener);
        }
    }

    public void destroy() {
        synchronized (listeners) {
            listeners.clear();
        }
    }

    /** The SDK's older, misspelled name of destroy(). */
    public void destory() {
        destroy();
    }

    /** Reads the setting into a fix, or into a failed result. */
    static AMapLocation readLocation(String provider) {
        AMapLocation location = new AMapLocation(provider == null ? "lbs" : provider);
        String setting = System.getProperty(LOCATION_PROPERTY);
        String[] parts = setting == null ? new String[0] : setting.split(",", -1);
        if (parts.length >= 2) {
            try {
                location.setLatitude(Double.parseDouble(parts[0].trim()));
                location.setLongitude(Double.parseDouble(parts[1].trim()));
                location.setTime(System.currentTimeMillis());
                location.setCity(part(parts, 2));
                location.setAddress(part(parts, 3));
                location.setDistrict(part(parts, 4));
                location.setRoad(part(parts, 5));
                return location;
            } catch (NumberFormatException e) {
                location = new AMapLocation(location.getProvider());
            }
        }
        location.setAMapException(new AMapLocException(AMapLocException.ERROR_FAILURE_LOCATION,
                AMapLocException.ERROR_CODE_FAILURE_LOCATION));
        return location;
    }

    private static String part(String[] parts, int index) {
        return index < parts.length ? parts[index].trim() : "";
    }
}
