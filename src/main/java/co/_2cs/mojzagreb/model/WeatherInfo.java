package co._2cs.mojzagreb.model;

/**
 * Weather shown on the home page: whole degrees Celsius and the icon name of the weather service.
 */
public class WeatherInfo {

    int temperature;
    String icon;

    public int getTemperature() {
        return temperature;
    }

    public void setTemperature(int temperature) {
        this.temperature = temperature;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
