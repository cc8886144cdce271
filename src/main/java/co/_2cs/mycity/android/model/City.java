/*
 * One city record holding an id, the city and country names, and a size string.
 */
package co._2cs.mycity.android.model;

import java.util.UUID;

public class City {
    UUID ID;
    String CityName;
    String CountryName;
    String CitySize;

    /**
     * Returns only the city name, so any widget that labels items with toString shows the name. A
     * null name yields null.
     */
    @Override
    public String toString() {
        return CityName;
    }

    public UUID getID() {
        return ID;
    }

    public void setID(UUID ID) {
        this.ID = ID;
    }

    public String getCityName() {
        return CityName;
    }

    public void setCityName(String cityName) {
        CityName = cityName;
    }

    public String getCountryName() {
        return CountryName;
    }

    public void setCountryName(String countryName) {
        CountryName = countryName;
    }

    public String getCitySize() {
        return CitySize;
    }

    public void setCitySize(String citySize) {
        CitySize = citySize;
    }
}
