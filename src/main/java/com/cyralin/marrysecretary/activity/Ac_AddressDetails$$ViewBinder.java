/*
 * Binds the details screen's map field to the mapView id through the ButterKnife finder, failing
 * with the field description if absent; unbind clears that one field.
 */
package com.cyralin.marrysecretary.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.amap.api.maps2d.MapView;
import com.cyralin.youga.mitaoxiu.R;

public class Ac_AddressDetails$$ViewBinder<T extends Ac_AddressDetails> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.mapView, "field 'mMapView'");
        target.mMapView = finder.castView(view, R.id.mapView, "field 'mMapView'");
    }

    @Override
    public void unbind(T target) {
        target.mMapView = null;
    }
}
