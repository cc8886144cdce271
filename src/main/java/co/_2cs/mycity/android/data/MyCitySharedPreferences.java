/*
 * Stored settings: the backend base URL, the image base URL and the selected city.
 */
package co._2cs.mycity.android.data;

public interface MyCitySharedPreferences {

    String getMyCityUrl();

    void setMyCityUrl(String baseUrl);

    String getResolveImageBaseUrl();

    void setResolveImageBaseUrl(String baseUrl);

    void SetCity(String city);

    String getCity();
}
