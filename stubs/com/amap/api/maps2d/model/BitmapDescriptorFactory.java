/*
 * Stand-in for com.amap.api.maps2d.model.BitmapDescriptorFactory of the AMap 2D map SDK (a map
 * service, not served by any Maven repository).
 */
package com.amap.api.maps2d.model;

public final class BitmapDescriptorFactory {

    /** Hue of the SDK's default pin. */
    public static final float HUE_RED = 0.0F;

    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId, HUE_RED);
    }

    public static BitmapDescriptor defaultMarker(float hue) {
        return new BitmapDescriptor(0, ((hue % 360F) + 360F) % 360F);
    }
}
