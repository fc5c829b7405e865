/*
 * Stand-in for com.amap.api.maps2d.MapView of the AMap 2D map SDK (a map service, not served by any
 * Maven repository). A plain View holding one AMap: it loads no tiles and draws a plain background,
 * the markers (a pin in the marker's hue, or its icon drawable), the shown info windows' texts and
 * the "my location" point, around the camera centre. A one-finger drag moves the camera. The
 * lifecycle calls keep the camera across a saved state; onCreate makes the map "loaded" on the next
 * turn of the main looper.
 */
package com.amap.api.maps2d;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.amap.api.maps2d.model.BitmapDescriptor;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;

import java.util.ArrayList;

/**
 * Keeps the AMap camera in the saved Bundle under three keys and restores it in onCreate only when
 * the zoom key is there; otherwise the first camera stays. Each touch goes first to the map's
 * touch listener, then turns pixel moves into AMap.dragBy calls, and dragFinished fires once per
 * drag that moved, on release or cancel. Drawing projects each visible marker and the "my
 * location" point to Web Mercator pixels at the camera's zoom level, offset from the view's centre
 * by the camera centre's pixels. It draws from a copy of the marker list.
 */
public class MapView extends View {

    private static final String STATE_LAT = "com.amap.api.maps2d.MapView.lat";
    private static final String STATE_LNG = "com.amap.api.maps2d.MapView.lng";
    private static final String STATE_ZOOM = "com.amap.api.maps2d.MapView.zoom";

    private final AMap map = new AMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean destroyed;
    private float lastX;
    private float lastY;
    private boolean dragged;

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MapView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public AMap getMap() {
        return map;
    }

    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null && savedInstanceState.containsKey(STATE_ZOOM)) {
            map.restoreCamera(new CameraPosition(new LatLng(savedInstanceState.getDouble(STATE_LAT),
                    savedInstanceState.getDouble(STATE_LNG)), savedInstanceState.getFloat(STATE_ZOOM), 0F, 0F));
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!destroyed) {
                    map.notifyLoaded();
                }
            }
        });
    }

    public void onResume() {
        invalidate();
    }

    public void onPause() {
    }

    public void onSaveInstanceState(Bundle outState) {
        CameraPosition camera = map.getCameraPosition();
        outState.putDouble(STATE_LAT, camera.target.latitude);
        outState.putDouble(STATE_LNG, camera.target.longitude);
        outState.putFloat(STATE_ZOOM, camera.zoom);
    }

    public void onDestroy() {
        destroyed = true;
        map.clear();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        map.notifyTouch(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                dragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - lastX;
                float dy = event.getY() - lastY;
                if (dx != 0 || dy != 0) {
                    map.dragBy(dx, dy);
                    dragged = true;
                }
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A release may carry a last move that no ACTION_MOVE reported.
                if (event.getX() != lastX || event.getY() != lastY) {
                    map.dragBy(event.getX() - lastX, event.getY() - lastY);
                    dragged = true;
                }
                if (dragged) {
                    map.dragFinished();
                }
                dragged = false;
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.rgb(242, 239, 233));
        CameraPosition camera = map.getCameraPosition();
        double[] center = AMap.toWorld(camera.target, camera.zoom);
        float midX = getWidth() / 2F;
        float midY = getHeight() / 2F;
        paint.setTextSize(14 * getResources().getDisplayMetrics().density);
        paint.setTextAlign(Paint.Align.CENTER);
        for (Marker marker : new ArrayList<>(map.markers)) {
            if (!marker.isVisible() || marker.getPosition() == null) {
                continue;
            }
            double[] p = AMap.toWorld(marker.getPosition(), camera.zoom);
            float x = (float) (midX + p[0] - center[0]);
            float y = (float) (midY + p[1] - center[1]);
            drawPin(canvas, marker.getIcon(), x, y);
            if (marker.isInfoWindowShown()) {
                paint.setColor(Color.BLACK);
                float lineY = y - 40 * getResources().getDisplayMetrics().density;
                if (marker.getTitle() != null) {
                    canvas.drawText(marker.getTitle(), x, lineY, paint);
                }
                if (marker.getSnippet() != null) {
                    canvas.drawText(marker.getSnippet(), x, lineY + paint.getTextSize() * 1.2F, paint);
                }
            }
        }
        if (map.myLocation != null) {
            double[] p = AMap.toWorld(new LatLng(map.myLocation.getLatitude(), map.myLocation.getLongitude()), camera.zoom);
            paint.setColor(Color.rgb(30, 120, 240));
            canvas.drawCircle((float) (midX + p[0] - center[0]), (float) (midY + p[1] - center[1]),
                    8 * getResources().getDisplayMetrics().density, paint);
        }
    }

    private void drawPin(Canvas canvas, BitmapDescriptor icon, float x, float y) {
        if (icon != null && icon.resourceId != 0) {
            try {
                Drawable drawable = getResources().getDrawable(icon.resourceId);
                int w = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : 48;
                int h = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : 48;
                drawable.setBounds((int) (x - w / 2F), (int) (y - h), (int) (x + w / 2F), (int) y);
                drawable.draw(canvas);
                return;
            } catch (RuntimeException e) {
                // Not a drawable: falls back to the plain pin.
            }
        }
        float hue = icon == null ? 0F : icon.hue;
        paint.setColor(Color.HSVToColor(new float[]{hue, 0.9F, 0.9F}));
        float r = 10 * getResources().getDisplayMetrics().density;
        canvas.drawCircle(x, y - r, r, paint);
    }
}
