/*
 * Stand-in for com.amap.api.services.geocoder.RegeocodeAddress of the AMap search SDK (a map
 * service, not served by any Maven repository). The address found for a point ("" when none).
 */
package com.amap.api.services.geocoder;

public class RegeocodeAddress {

    private final String formatAddress;

    RegeocodeAddress(String formatAddress) {
        this.formatAddress = formatAddress;
    }

    public String getFormatAddress() {
        return formatAddress;
    }
}
