// Stand-in for play-services-maps' OnMapReadyCallback: maps need the Google Play services app, which this machine lacks.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
