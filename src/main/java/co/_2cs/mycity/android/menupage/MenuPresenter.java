/*
 * Decides menu navigation. Each click handler tells the attached MenuView which page to open.
 * Attaching a view also pushes the saved city name into it. The preferences object is given in the
 * constructor and read only in attachView.
 */
package co._2cs.mycity.android.menupage;

import co._2cs.android.base.mvp.BasePresenter;
import co._2cs.mycity.android.data.MyCitySharedPreferences;

public class MenuPresenter extends BasePresenter<MenuView> {

    MyCitySharedPreferences sharedPreferences;

    public MenuPresenter(MyCitySharedPreferences sharedPreferences) {

        this.sharedPreferences = sharedPreferences;
    }

    public void onReportMenuClicked() {
        view.navigateToPhotoSourcePage();
    }

    public void onMapMenuClicked() {
        view.navigateToMapPage();
    }

    public void onHelpMenuClicked() {
        view.navigateToHelpPage();
    }

    /**
     * Package-private, unlike the other handlers, so only classes in this package, such as
     * MenuFragment, can call it.
     */
    void onCityClicked() {
        view.navigateToSelectCityPage();
    }

    @Override
    public void finish() {

    }

    @Override
    public void attachView(MenuView view) {
        super.attachView(view);
        // The click handlers use the inherited view field without a null check, so they must only
        // run while a view is attached.
        view.setCityName(sharedPreferences.getCity());
    }
}
