/*
 * Stand-in for com.amap.api.maps2d.AMap of the AMap 2D map SDK (a map service, not served by any
 * Maven repository). The map behind a MapView, kept in memory: the camera (centre and zoom level,
 * Web Mercator with 256-pixel tiles, zoom 3..19), the markers and the "my location" point. There
 * are no tiles; MapView draws the markers plainly. Camera moves call the camera listener's
 * onCameraChange and then onCameraChangeFinish, at once; a drag on the MapView calls the touch
 * listener with each event, onCameraChange while it moves and onCameraChangeFinish on release.
 */
package com.amap.api.maps2d;

import android.location.Location;
import android.view.MotionEvent;

import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class AMap {

    static final float MIN_ZOOM = 3F;
    static final float MAX_ZOOM = 19F;
    /** The SDK's first camera: Tian'anmen, Beijing, zoom level 10. */
    static final CameraPosition FIRST_CAMERA = new CameraPosition(new LatLng(39.90923, 116.397428), 10F, 0F, 0F);

    private final MapView mapView;
    private CameraPosition camera = FIRST_CAMERA;
    final List<Marker> markers = new ArrayList<>();
    private OnCameraChangeListener cameraChangeListener;
    private OnMapTouchListener mapTouchListener;
    private OnMapLoadedListener mapLoadedListener;
    private LocationSource locationSource;
    private boolean myLocationEnabled;
    Location myLocation;

    private final Runnable redraw = new Runnable() {
        @Override
        public void run() {
            mapView.postInvalidate();
        }
    };

    AMap(MapView mapView) {
        this.mapView = mapView;
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public void moveCamera(CameraUpdate update) {
        LatLng target = camera.target;
        float zoom = camera.zoom;
        if (update.bounds != null) {
            LatLng sw = update.bounds.southwest;
            LatLng ne = update.bounds.northeast;
            target = new LatLng((sw.latitude + ne.latitude) / 2, (sw.longitude + ne.longitude) / 2);
            zoom = zoomToFit(sw, ne, update.padding);
        }
        if (update.target != null) {
            target = update.target;
        }
        if (update.zoom != null) {
            zoom = update.zoom;
        }
        setCamera(new CameraPosition(target, clampZoom(zoom), 0F, 0F));
        if (cameraChangeListener != null) {
            cameraChangeListener.onCameraChangeFinish(camera);
        }
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, markers, redraw);
        markers.add(marker);
        redraw.run();
        return marker;
    }

    /** Removes every marker. */
    public void clear() {
        markers.clear();
        redraw.run();
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraChangeListener = listener;
    }

    public void setOnMapTouchListener(OnMapTouchListener listener) {
        mapTouchListener = listener;
    }

    public void setOnMapLoadedListener(OnMapLoadedListener listener) {
        mapLoadedListener = listener;
    }

    public void setLocationSource(LocationSource source) {
        if (myLocationEnabled && locationSource != null) {
            locationSource.deactivate();
        }
        locationSource = source;
        if (myLocationEnabled && locationSource != null) {
            activateSource();
        }
    }

    public void setMyLocationEnabled(boolean enabled) {
        if (enabled == myLocationEnabled) {
            return;
        }
        myLocationEnabled = enabled;
        if (locationSource != null) {
            if (enabled) {
                activateSource();
            } else {
                locationSource.deactivate();
                myLocation = null;
                redraw.run();
            }
        }
    }

    private void activateSource() {
        locationSource.activate(new LocationSource.OnLocationChangedListener() {
            @Override
            public void onLocationChanged(Location location) {
                if (myLocationEnabled) {
                    myLocation = location;
                    redraw.run();
                }
            }
        });
    }

    /** Called by MapView once after its onCreate. */
    void notifyLoaded() {
        if (mapLoadedListener != null) {
            mapLoadedListener.onMapLoaded();
        }
    }

    /** Called by MapView for each touch event, before the map handles it. */
    void notifyTouch(MotionEvent event) {
        if (mapTouchListener != null) {
            mapTouchListener.onTouch(event);
        }
    }

    /** Moves the centre by a drag of (dx, dy) pixels. */
    void dragBy(float dx, float dy) {
        double[] center = toWorld(camera.target, camera.zoom);
        LatLng target = fromWorld(center[0] - dx, center[1] - dy, camera.zoom);
        setCamera(new CameraPosition(target, camera.zoom, 0F, 0F));
    }

    void dragFinished() {
        if (cameraChangeListener != null) {
            cameraChangeListener.onCameraChangeFinish(camera);
        }
    }

    void restoreCamera(CameraPosition position) {
        camera = position;
        redraw.run();
    }

    private void setCamera(CameraPosition position) {
        camera = position;
        redraw.run();
        if (cameraChangeListener != null) {
            cameraChangeListener.onCameraChange(camera);
        }
    }

    private float zoomToFit(LatLng sw, LatLng ne, int padding) {
        int width = mapView.getWidth() - 2 * padding;
        int height = mapView.getHeight() - 2 * padding;
        double[] a = toWorld(sw, 0F);
        double[] b = toWorld(ne, 0F);
        double spanX = Math.abs(b[0] - a[0]);
        double spanY = Math.abs(b[1] - a[1]);
        if (spanX == 0 && spanY == 0) {
            return MAX_ZOOM;
        }
        if (width <= 0 || height <= 0) {
            // Not laid out yet: nothing to fit into, so the zoom level stays.
            return camera.zoom;
        }
        double scale = Math.min(spanX == 0 ? Double.MAX_VALUE : width / spanX,
                spanY == 0 ? Double.MAX_VALUE : height / spanY);
        return (float) Math.floor(Math.log(scale) / Math.log(2));
    }

    static float clampZoom(float zoom) {
        return Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
    }

    /** Web Mercator pixel coordinates of a point at a zoom level (256-pixel tiles). */
    static double[] toWorld(LatLng point, float zoom) {
        double size = 256 * Math.pow(2, zoom);
        double sin = Math.sin(Math.toRadians(Math.max(-85.05112878, Math.min(85.05112878, point.latitude))));
        double x = (point.longitude + 180) / 360 * size;
        double y = (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * size;
        return new double[]{x, y};
    }

    static LatLng fromWorld(double x, double y, float zoom) {
        double size = 256 * Math.pow(2, zoom);
        double lng = x / size * 360 - 180;
        lng = ((lng + 180) % 360 + 360) % 360 - 180;
        double n = Math.PI - 2 * Math.PI * y / size;
        double lat = Math.toDegrees(Math.atan(Math.sinh(n)));
        return new LatLng(lat, lng);
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface OnMapTouchListener {
        void onTouch(MotionEvent event);
    }

    public interface OnMapLoadedListener {
        void onMapLoaded();
    }
}
