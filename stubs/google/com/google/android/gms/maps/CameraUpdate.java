// Stand-in for play-services-maps' CameraUpdate: maps need the Google Play services app, which this machine lacks.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

/** A target and zoom, or bounds to fit into the view less a padding on each side. */
public final class CameraUpdate {
    private final LatLng target;
    private final float zoom;
    private final LatLngBounds bounds;
    private final int padding;

    CameraUpdate(LatLng target, float zoom, LatLngBounds bounds, int padding) {
        this.target = target;
        this.zoom = zoom;
        this.bounds = bounds;
        this.padding = padding;
    }

    /** The camera after this update; the map clamps its zoom. */
    CameraPosition apply(CameraPosition current, Projection view) {
        if (bounds == null) {
            return new CameraPosition(target, zoom);
        }
        double west = Projection.x(bounds.southwest.longitude), east = Projection.x(bounds.northeast.longitude);
        double north = Projection.y(bounds.northeast.latitude), south = Projection.y(bounds.southwest.latitude);
        // Zoom grows by log2 of how many times the bounds fit into the view at the current zoom.
        double scale = Math.min(Math.max(1, view.width - 2 * padding) / ((east - west) * view.world),
                Math.max(1, view.height - 2 * padding) / ((south - north) * view.world));
        return new CameraPosition(Projection.latLng((west + east) / 2, (north + south) / 2),
                (float) (current.zoom + Math.log(scale) / Math.log(2)));
    }
}
