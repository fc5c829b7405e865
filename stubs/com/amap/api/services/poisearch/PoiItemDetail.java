/*
 * Stand-in for com.amap.api.services.poisearch.PoiItemDetail of the AMap search SDK (a map service,
 * not served by any Maven repository). The app only names it in its listener; this stand-in makes
 * no detail searches, so none is ever delivered.
 */
package com.amap.api.services.poisearch;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

public class PoiItemDetail extends PoiItem {

    PoiItemDetail(String id, LatLonPoint point, String title, String snippet) {
        super(id, point, title, snippet);
    }
}
