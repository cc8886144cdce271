// Stand-in for play-services-location's LocationCallback: fused location needs the Google Play services app, which this machine lacks.
package com.google.android.gms.location;

public abstract class LocationCallback {
    public void onLocationResult(LocationResult result) {
    }
}
