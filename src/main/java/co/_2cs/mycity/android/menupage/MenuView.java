/*
 * Contract the menu presenter uses to drive its screen: four navigation commands plus setting the
 * displayed city name.
 */
package co._2cs.mycity.android.menupage;

public interface MenuView {
    void navigateToPhotoSourcePage();
    void navigateToMapPage();
    void navigateToHelpPage();
    void navigateToSelectCityPage();
    void setCityName(String city);
}
