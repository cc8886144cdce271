package co._2cs.mojzagreb.model;

import org.parceler.Parcel;

/**
 * One key/value line of a map point's details. Field names match the backend's JSON keys.
 */
@Parcel
public class MapMarkerProperty {

    String Key;
    String Value;

    public String getKey() {
        return Key;
    }

    public String getValue() {
        return Value;
    }
}
