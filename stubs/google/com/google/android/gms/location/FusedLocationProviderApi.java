// Stand-in for play-services-location's FusedLocationProviderApi: fused location needs the Google Play services app, which this machine lacks.
package com.google.android.gms.location;

import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;

/** Hands on to the device's LocationManager (GPS provider); updates end when the client disconnects. */
public class FusedLocationProviderApi {
    FusedLocationProviderApi() {
    }

    public Location getLastLocation(GoogleApiClient client) {
        // Reads only the GPS provider's last fix, unlike Google Play services, whose fused
        // provider also draws on Wi-Fi and cell networks, so this gives null when GPS has no fix
        // yet.
        return locationManager(client).getLastKnownLocation(LocationManager.GPS_PROVIDER);
    }

    public void requestLocationUpdates(GoogleApiClient client, LocationRequest request, LocationListener listener) {
        LocationManager locationManager = locationManager(client);
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, request.toAndroid(), new Handler(Looper.myLooper())::post,
                new android.location.LocationListener() {
                    @Override
                    public void onLocationChanged(Location location) {
                        if (client.isConnected()) {
                            listener.onLocationChanged(location);
                        } else {
                            locationManager.removeUpdates(this);
                        }
                    }
                });
    }

    private static LocationManager locationManager(GoogleApiClient client) {
        if (!client.isConnected()) {
            throw new IllegalStateException("GoogleApiClient is not connected yet.");
        }
        return client.getContext().getSystemService(LocationManager.class);
    }
}
