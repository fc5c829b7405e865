/*
 * Stand-in for com.amap.api.services.geocoder.GeocodeSearch of the AMap search SDK (a map service,
 * not served by any Maven repository). Reverse geocoding over the places list (see
 * com.amap.api.services.core.PlaceBook): the point's address is the formatted address (city,
 * district, address) of the nearest place within the query's radius, or "" when no place is that
 * close; the listener gets it on the main looper with code 0, or AMapException.CODE_IO and a null
 * result when the list can't be read.
 */
package com.amap.api.services.geocoder;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PlaceBook;

import java.io.IOException;

public class GeocodeSearch {

    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(final RegeocodeQuery query) {
        RegeocodeResult result = null;
        int code = AMapException.CODE_SUCCESS;
        try {
            PlaceBook.Place place = PlaceBook.nearest(PlaceBook.load(), query.getPoint(), query.getRadius());
            result = new RegeocodeResult(query, new RegeocodeAddress(place == null ? "" : place.formatAddress()));
        } catch (IOException e) {
            code = AMapException.CODE_IO;
        }
        final RegeocodeResult answer = result;
        final int rCode = code;
        PlaceBook.deliver(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onRegeocodeSearched(answer, rCode);
                }
            }
        });
    }

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }
}
