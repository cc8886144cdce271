// Stand-in for play-services-maps' MapView: maps need the Google Play services app, which this machine lacks.
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polyline;

import java.util.List;

/**
 * A plain background in place of map tiles, the lines, the marker images placed by the camera,
 * an info window and the my-location button. A drag pans the camera.
 */
public class MapView extends FrameLayout {
    private static final String CAMERA_KEY = "com.google.android.gms.maps.MapView.camera";

    final FrameLayout markers;
    final ImageButton myLocationButton;
    private final TextView infoWindow;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int touchSlop;
    private View infoAnchor;
    private CameraPosition savedCamera;
    private GoogleMap map;
    private boolean destroyed;
    private boolean dragging;
    private float lastX;
    private float lastY;

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFFE8E4D8);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        markers = new FrameLayout(context);
        addView(markers, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // As in Play services, the my-location button has id 2 and sits top right in a RelativeLayout.
        RelativeLayout controls = new RelativeLayout(context);
        // The button gets no click listener, so tapping it does nothing, unlike the real button,
        // which moves the camera to the device's location.
        myLocationButton = new ImageButton(context);
        myLocationButton.setId(2);
        myLocationButton.setImageResource(android.R.drawable.ic_menu_mylocation);
        myLocationButton.setVisibility(GONE);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        controls.addView(myLocationButton, params);
        addView(controls, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        infoWindow = new TextView(context);
        infoWindow.setBackgroundColor(Color.WHITE);
        infoWindow.setTextColor(Color.BLACK);
        infoWindow.setVisibility(GONE);
        addView(infoWindow, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    public void onCreate(Bundle savedInstanceState) {
        double[] camera = savedInstanceState == null ? null : savedInstanceState.getDoubleArray(CAMERA_KEY);
        if (camera != null) {
            savedCamera = new CameraPosition(new LatLng(camera[0], camera[1]), (float) camera[2]);
        }
    }

    public void onSaveInstanceState(Bundle outState) {
        if (map != null) {
            CameraPosition camera = map.getCameraPosition();
            outState.putDoubleArray(CAMERA_KEY, new double[]{camera.target.latitude, camera.target.longitude, camera.zoom});
        }
    }

    // Nothing is loaded or rendered in the background, so these steps have nothing to start or stop.
    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onLowMemory() {
    }

    public void onDestroy() {
        destroyed = true;
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        Handler mainThread = new Handler(Looper.getMainLooper());
        mainThread.post(() -> {
            if (destroyed) {
                return;
            }
            boolean loading = map == null;
            if (loading) {
                map = new GoogleMap(this, savedCamera != null ? savedCamera : new CameraPosition(new LatLng(0, 0), 2));
            }
            callback.onMapReady(map);
            // As in Play services, the camera comes to rest once the new map has loaded.
            if (loading) {
                mainThread.post(map::cameraIdle);
            }
        });
    }

    void showInfoWindow(View anchor, Marker marker) {
        if (marker.getTitle() == null) {
            return;
        }
        infoWindow.setText(marker.getSnippet() == null ? marker.getTitle() : marker.getTitle() + "\n" + marker.getSnippet());
        infoWindow.setVisibility(VISIBLE);
        infoAnchor = anchor;
        requestLayout();
    }

    /** Puts each marker image with its bottom centre on its position, and the info window above its marker. */
    void placeMarkers() {
        if (map == null) {
            return;
        }
        Projection projection = map.getProjection();
        for (int i = 0; i < markers.getChildCount(); i++) {
            View image = markers.getChildAt(i);
            Point point = projection.toScreenLocation(((Marker) image.getTag()).getPosition());
            image.setTranslationX(point.x - image.getWidth() / 2f);
            image.setTranslationY(point.y - image.getHeight());
        }
        if (infoAnchor != null && infoAnchor.getParent() == null) {
            infoAnchor = null;
            infoWindow.setVisibility(GONE);
        }
        if (infoAnchor != null) {
            infoWindow.setTranslationX(infoAnchor.getTranslationX() + (infoAnchor.getWidth() - infoWindow.getWidth()) / 2f);
            infoWindow.setTranslationY(infoAnchor.getTranslationY() - infoWindow.getHeight());
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        placeMarkers();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (map != null) {
            Projection projection = map.getProjection();
            for (Polyline line : map.polylines) {
                linePaint.setColor(line.getColor());
                linePaint.setStrokeWidth(line.getWidth());
                List<LatLng> points = line.getPoints();
                for (int i = 1; i < points.size(); i++) {
                    Point from = projection.toScreenLocation(points.get(i - 1));
                    Point to = projection.toScreenLocation(points.get(i));
                    canvas.drawLine(from.x, from.y, to.x, to.y, linePaint);
                }
            }
        }
        super.dispatchDraw(canvas);
    }

    /** A drag pans the camera; a tap on the map closes the info window. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (map == null) {
            return false;
        }
        float dx = event.getX() - lastX;
        float dy = event.getY() - lastY;
        // Only a one-finger drag is handled; this stub has no pinch or double-tap zoom, rotation,
        // tilt or fling, which the real map supports by default.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.hypot(dx, dy) < touchSlop) {
                    return true;
                }
                if (!dragging) {
                    dragging = true;
                    map.startGesture();
                }
                map.pan(dx, dy);
                break;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    map.cameraIdle();
                } else if (infoAnchor != null) {
                    infoAnchor = null;
                    infoWindow.setVisibility(GONE);
                }
                break;
        }
        lastX = event.getX();
        lastY = event.getY();
        return true;
    }
}
