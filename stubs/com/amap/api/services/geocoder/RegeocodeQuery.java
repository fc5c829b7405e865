/*
 * Stand-in for com.amap.api.services.geocoder.RegeocodeQuery of the AMap search SDK (a map service,
 * not served by any Maven repository). A reverse-geocode request: a point, a radius in metres and
 * the point's coordinate type (the stand-in takes every type as the places list's own).
 */
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

public class RegeocodeQuery {

    private final LatLonPoint point;
    private final float radius;
    private final String latLonType;

    public RegeocodeQuery(LatLonPoint point, float radius, String latLonType) {
        this.point = point;
        this.radius = radius;
        this.latLonType = latLonType;
    }

    LatLonPoint getPoint() {
        return point;
    }

    float getRadius() {
        return radius;
    }
}
