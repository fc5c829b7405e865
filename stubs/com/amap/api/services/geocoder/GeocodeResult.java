/*
 * Stand-in for com.amap.api.services.geocoder.GeocodeResult of the AMap search SDK (a map service,
 * not served by any Maven repository). The app only names it in its listener; this stand-in makes
 * no forward geocoding, so none is ever delivered.
 */
package com.amap.api.services.geocoder;

public class GeocodeResult {

    GeocodeResult() {
    }
}
