/*
 * Screen contract for city selection: show the city list, a progress dialog while loading, an
 * inactive-city message, and navigation to the menu.
 */
package co._2cs.mycity.android.selectcitypage;

import co._2cs.android.base.callpresentation.CallPresentingView;
import co._2cs.mycity.android.model.City;

import java.util.List;

public interface SelectCityView extends CallPresentingView {
    void setCities(List<City> cities);
    void navigateToMenuPage();
    void showInActiveCityMessage();
    void showGetCityProgressingDialog();
}
