/*
 * Weather data: one temperature and a list of entries that carry icons.
 */
package co._2cs.mojzagreb.model;

import java.util.List;

public class WeatherInfoDTO {

    Main main;

    List<Weather> weather;

    /**
     * Needs main to be non-null, or this throws NullPointerException.
     */
    public float getTemperature() {
        return main.temp;
    }

    public String getIcon() {
        // A null or empty list gives null; otherwise the first entry's icon is returned.
        if (weather == null || weather.size() == 0)
            return null;
        return weather.get(0).icon;
    }

    class Main {
        float temp;
    }

    class Weather {
        String icon;
    }
}
