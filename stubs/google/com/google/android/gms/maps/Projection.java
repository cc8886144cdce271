// Stand-in for play-services-maps' Projection: maps need the Google Play services app, which this machine lacks.
package com.google.android.gms.maps;

import android.graphics.Point;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.VisibleRegion;

/**
 * Web Mercator, as Google Maps draws it: the world is 256 dp wide at zoom 0 and doubles with each
 * zoom level; the camera target is the centre of the view. A view without a size yet counts as
 * 360 x 640 dp.
 */
public final class Projection {
    final LatLng target;
    final int width;
    final int height;
    /** The world's width in pixels at this zoom. */
    final double world;

    Projection(CameraPosition camera, int width, int height, float density) {
        this.target = camera.target;
        this.width = width > 0 ? width : Math.round(360 * density);
        this.height = height > 0 ? height : Math.round(640 * density);
        this.world = 256 * density * Math.pow(2, camera.zoom);
    }

    /** Longitude as a fraction of the world's width, from the west edge. */
    static double x(double longitude) {
        return (longitude + 180) / 360;
    }

    /** Latitude as a fraction of the world's height, from the north edge. */
    static double y(double latitude) {
        double sin = Math.max(-0.9999, Math.min(0.9999, Math.sin(Math.toRadians(latitude))));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    static LatLng latLng(double x, double y) {
        return new LatLng(Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y)))), x * 360 - 180);
    }

    public Point toScreenLocation(LatLng location) {
        return new Point((int) Math.round(width / 2.0 + (x(location.longitude) - x(target.longitude)) * world),
                (int) Math.round(height / 2.0 + (y(location.latitude) - y(target.latitude)) * world));
    }

    public LatLng fromScreenLocation(Point point) {
        return latLng(x(target.longitude) + (point.x - width / 2.0) / world,
                y(target.latitude) + (point.y - height / 2.0) / world);
    }

    public VisibleRegion getVisibleRegion() {
        return new VisibleRegion(new LatLngBounds(fromScreenLocation(new Point(0, height)),
                fromScreenLocation(new Point(width, 0))));
    }
}
