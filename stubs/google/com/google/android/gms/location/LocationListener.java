// Stand-in for play-services-location's LocationListener: fused location needs the Google Play services app, which this machine lacks.
package com.google.android.gms.location;

import android.location.Location;

public interface LocationListener {
    void onLocationChanged(Location location);
}
