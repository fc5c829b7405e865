/*
 * Stand-in for com.amap.api.maps2d.model.BitmapDescriptor of the AMap 2D map SDK (a map service,
 * not served by any Maven repository). A marker icon: a drawable resource, or the default pin in a
 * hue.
 */
package com.amap.api.maps2d.model;

public final class BitmapDescriptor {

    public final int resourceId;
    public final float hue;

    BitmapDescriptor(int resourceId, float hue) {
        this.resourceId = resourceId;
        this.hue = hue;
    }
}
