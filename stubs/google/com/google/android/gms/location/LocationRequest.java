// Stand-in for play-services-location's LocationRequest: fused location needs the Google Play services app, which this machine lacks.
package com.google.android.gms.location;

public final class LocationRequest {
    /** Same value as android.location.LocationRequest.QUALITY_BALANCED_POWER_ACCURACY. */
    public static final int PRIORITY_BALANCED_POWER_ACCURACY = 102;

    private long interval = 3600000;
    private long fastestInterval = 600000;
    private int priority = PRIORITY_BALANCED_POWER_ACCURACY;

    public LocationRequest setInterval(long millis) {
        interval = millis;
        return this;
    }

    public LocationRequest setFastestInterval(long millis) {
        fastestInterval = millis;
        return this;
    }

    public LocationRequest setPriority(int priority) {
        this.priority = priority;
        return this;
    }

    /** The same request for the device's LocationManager. */
    android.location.LocationRequest toAndroid() {
        return new android.location.LocationRequest.Builder(interval)
                .setMinUpdateIntervalMillis(fastestInterval).setQuality(priority).build();
    }
}
