/*
 * Query-parameter map for a lookup by coordinates. It stores "latitude,longitude" under latlng and
 * the Maps key under key.
 */
package co._2cs.mycity.android.model;

import java.util.HashMap;

public class AddressQueryParams extends HashMap<String, Object> {
    static final String LAT_LNG_KEY = "latlng";
    static final String LAT_LNG_FORMAT = "%s,%s";
    static final String API_KEY = "key";

    public AddressQueryParams(double latitude, double longitude, String googleMapsKey) {
        // %s prints each double through Double.toString; for example 44.8 and 20.46 give
        // "44.8,20.46".
        put(LAT_LNG_KEY, String.format(LAT_LNG_FORMAT, latitude, longitude));
        put(API_KEY, googleMapsKey);
    }
}
