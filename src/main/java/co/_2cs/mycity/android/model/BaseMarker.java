package co._2cs.mycity.android.model;

import java.util.UUID;

/**
 * What every map marker has: its id and position. Report and ReportCluster extend it.
 */
public abstract class BaseMarker {
    UUID ID;
    double Latitude;
    double Longitude;

    public UUID getId() {
        return ID;
    }

    public double getLatitude() {
        return Latitude;
    }

    public void setLatitude(double latitude) {
        Latitude = latitude;
    }

    public double getLongitude() {
        return Longitude;
    }

    public void setLongitude(double longitude) {
        Longitude = longitude;
    }
}
