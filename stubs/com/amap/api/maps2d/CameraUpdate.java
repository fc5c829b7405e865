/*
 * Stand-in for com.amap.api.maps2d.CameraUpdate of the AMap 2D map SDK (a map service, not served
 * by any Maven repository). One camera change, applied by AMap.moveCamera: a new centre, a new
 * zoom level, or a box of points to frame.
 */
package com.amap.api.maps2d;

import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.LatLngBounds;

public final class CameraUpdate {

    final LatLng target;
    final Float zoom;
    final LatLngBounds bounds;
    final int padding;

    CameraUpdate(LatLng target, Float zoom, LatLngBounds bounds, int padding) {
        this.target = target;
        this.zoom = zoom;
        this.bounds = bounds;
        this.padding = padding;
    }
}
