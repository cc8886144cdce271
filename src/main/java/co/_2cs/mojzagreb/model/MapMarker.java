package co._2cs.mojzagreb.model;

import java.util.List;

import org.parceler.Parcel;

/**
 * A point on a map (a Wi-Fi spot or a point of interest) as the backend sends it. Field names
 * match the JSON keys; Properties may be null.
 */
@Parcel
public class MapMarker {

    String Name;
    String Description;
    double Latitude;
    double Longitude;
    List<MapMarkerProperty> Properties;

    public String getName() {
        return Name;
    }

    public String getDescription() {
        return Description;
    }

    public double getLatitude() {
        return Latitude;
    }

    public double getLongitude() {
        return Longitude;
    }

    public List<MapMarkerProperty> getProperties() {
        return Properties;
    }
}
