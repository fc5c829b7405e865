/*
 * Stand-in for com.amap.api.maps2d.model.CameraPosition of the AMap 2D map SDK (a map service, not
 * served by any Maven repository). Where the map looks: centre point and zoom level.
 */
package com.amap.api.maps2d.model;

public final class CameraPosition {

    public final LatLng target;
    public final float zoom;
    public final float tilt;
    public final float bearing;

    public CameraPosition(LatLng target, float zoom, float tilt, float bearing) {
        this.target = target;
        this.zoom = zoom;
        this.tilt = tilt;
        this.bearing = bearing;
    }

    @Override
    public String toString() {
        return "target=" + target + ", zoom=" + zoom;
    }
}
