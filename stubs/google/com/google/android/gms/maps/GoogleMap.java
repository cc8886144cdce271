// Stand-in for play-services-maps' GoogleMap: maps need the Google Play services app, which this machine lacks.
package com.google.android.gms.maps;

import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

/** Keeps the camera, markers (as views on the MapView), lines and listeners of one MapView. */
public class GoogleMap {
    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface OnCameraMoveStartedListener {
        int REASON_GESTURE = 1;
        int REASON_DEVELOPER_ANIMATION = 3;

        void onCameraMoveStarted(int reason);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    static final float MAX_ZOOM = 21;

    private final MapView view;
    private final UiSettings uiSettings = new UiSettings(this);
    private final Handler mainThread = new Handler(Looper.getMainLooper());
    final List<Polyline> polylines = new ArrayList<>();
    private CameraPosition camera;
    private float minZoom = 2;
    private boolean myLocationEnabled;
    private OnCameraIdleListener onCameraIdleListener;
    private OnCameraMoveStartedListener onCameraMoveStartedListener;
    private OnMarkerClickListener onMarkerClickListener;

    GoogleMap(MapView view, CameraPosition camera) {
        this.view = view;
        this.camera = camera;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public Projection getProjection() {
        return new Projection(camera, view.getWidth(), view.getHeight(), view.getResources().getDisplayMetrics().density);
    }

    public void setOnCameraIdleListener(OnCameraIdleListener listener) {
        onCameraIdleListener = listener;
    }

    public void setOnCameraMoveStartedListener(OnCameraMoveStartedListener listener) {
        onCameraMoveStartedListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        onMarkerClickListener = listener;
    }

    public void setMinZoomPreference(float minZoom) {
        this.minZoom = minZoom;
        setCamera(camera);
    }

    public void setMyLocationEnabled(boolean enabled) {
        // Unlike the real map, this stub neither checks location permission (the real one throws
        // SecurityException without it) nor draws a location dot; it only shows or hides the
        // button.
        myLocationEnabled = enabled;
        showMyLocationButton();
    }

    void showMyLocationButton() {
        view.myLocationButton.setVisibility(myLocationEnabled && uiSettings.myLocationButtonEnabled ? View.VISIBLE : View.GONE);
    }

    public void moveCamera(CameraUpdate update) {
        setCamera(update.apply(camera, getProjection()));
        // As with Play services, the listeners hear of the move after the call returns.
        mainThread.post(() -> {
            if (onCameraMoveStartedListener != null) {
                onCameraMoveStartedListener.onCameraMoveStarted(OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION);
            }
            cameraIdle();
        });
    }

    /** The stand-in does not animate: the camera arrives at once. */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public Marker addMarker(MarkerOptions options) {
        ImageView image = new ImageView(view.getContext());
        Marker marker = new Marker(image, options);
        // Unless the listener consumes the click, the marker's info window opens.
        image.setOnClickListener(v -> {
            // When no listener is set or it returns false, the real map also moves the camera to
            // centre the marker; this stub only opens the info window.
            if (onMarkerClickListener == null || !onMarkerClickListener.onMarkerClick(marker)) {
                view.showInfoWindow(image, marker);
            }
        });
        view.markers.addView(image, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline line = new Polyline(options, polylines);
        polylines.add(line);
        view.invalidate();
        return line;
    }

    public void clear() {
        view.markers.removeAllViews();
        polylines.clear();
        view.invalidate();
    }

    /** A drag on the MapView starts, moves the camera by (dx, dy) pixels, and ends with cameraIdle. */
    void startGesture() {
        if (onCameraMoveStartedListener != null) {
            onCameraMoveStartedListener.onCameraMoveStarted(OnCameraMoveStartedListener.REASON_GESTURE);
        }
    }

    void pan(float dx, float dy) {
        Projection projection = getProjection();
        setCamera(new CameraPosition(projection.fromScreenLocation(
                new Point(Math.round(projection.width / 2f - dx), Math.round(projection.height / 2f - dy))), camera.zoom));
    }

    void cameraIdle() {
        if (onCameraIdleListener != null) {
            onCameraIdleListener.onCameraIdle();
        }
    }

    private void setCamera(CameraPosition to) {
        camera = new CameraPosition(to.target, Math.max(minZoom, Math.min(MAX_ZOOM, to.zoom)));
        view.placeMarkers();
        view.invalidate();
    }
}
