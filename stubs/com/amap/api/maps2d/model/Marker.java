/*
 * Stand-in for com.amap.api.maps2d.model.Marker of the AMap 2D map SDK (a map service, not served
 * by any Maven repository). A marker on the plain map, kept in the map's list until removed; the
 * map draws it, and its title and snippet while its info window is shown.
 */
package com.amap.api.maps2d.model;

import java.util.List;

public final class Marker {

    private final MarkerOptions options;
    private final List<Marker> holder;
    private final Runnable changed;
    private boolean infoWindowShown;

    /** Made by AMap.addMarker: holder is the map's marker list, changed redraws the map. */
    public Marker(MarkerOptions options, List<Marker> holder, Runnable changed) {
        this.options = options;
        this.holder = holder;
        this.changed = changed;
    }

    public LatLng getPosition() {
        return options.getPosition();
    }

    public String getTitle() {
        return options.getTitle();
    }

    public String getSnippet() {
        return options.getSnippet();
    }

    public BitmapDescriptor getIcon() {
        return options.getIcon();
    }

    public boolean isVisible() {
        return options.isVisible();
    }

    public void showInfoWindow() {
        infoWindowShown = true;
        changed.run();
    }

    public boolean isInfoWindowShown() {
        return infoWindowShown;
    }

    public void remove() {
        holder.remove(this);
        changed.run();
    }
}
