// Stand-in for play-services-location's FusedLocationProviderClient: fused location needs the Google Play services app, which this machine lacks.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** Hands on to the device's LocationManager (GPS provider). */
public class FusedLocationProviderClient {
    private final LocationManager locationManager;
    private final Map<LocationCallback, android.location.LocationListener> forwarders = new HashMap<>();

    FusedLocationProviderClient(Context context) {
        locationManager = context.getSystemService(LocationManager.class);
    }

    public Task<Location> getLastLocation() {
        return Tasks.forResult(locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER));
    }

    public void requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        // A callback that is already registered gets the new request instead.
        removeLocationUpdates(callback);
        android.location.LocationListener forwarder =
                location -> callback.onLocationResult(new LocationResult(Collections.singletonList(location)));
        forwarders.put(callback, forwarder);
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, request.toAndroid(), new Handler(looper)::post, forwarder);
    }

    public void removeLocationUpdates(LocationCallback callback) {
        android.location.LocationListener forwarder = forwarders.remove(callback);
        if (forwarder != null) {
            locationManager.removeUpdates(forwarder);
        }
    }
}
