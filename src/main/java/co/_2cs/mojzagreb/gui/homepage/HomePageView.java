/*
 * Contract the home presenter drives: weather, tutorial steps, scrollable categories, the fetching
 * progress dialog and navigation to each e-service kind. Its context is used to read the saved
 * language.
 */
package co._2cs.mojzagreb.gui.homepage;

import android.content.Context;

import co._2cs.mojzagreb.gui.mainpage.tab.RootTabView;
import co._2cs.mojzagreb.model.Category;
import co._2cs.mojzagreb.model.Step;
import co._2cs.mojzagreb.model.WeatherInfo;

import java.util.List;
import java.util.UUID;

public interface HomePageView extends RootTabView {

    Context getContext();

    void setWeatherInfo(WeatherInfo weatherInfo);
    void navigateToEServiceMenuPage(UUID categoryId);
    void navigateToCityDistrictPage(UUID categoryId);
    void navigateToWebViewEService(final String url, final String shortName);
    void navigateToOtherApp(final String packageName);
    void navigateToPOIEService(final UUID id, final String pointIconUrl, final String shortName);
    /**
     * Receives the class from a native e-service config, which is opened directly rather than
     * through a URL or package id.
     */
    void navigateToNativeEService(Class<?> eServiceClass);
    void navigateToSecurityCategory();
    void navigateToFavoriteCategory();
    void navigateToReportNewsFeed();
    void navigateToLiveChat();
    void navigateToSearchPage();

    void showTutorial(List<Step> steps);

    void setScrollableCategories(List<Category> categories);

    String getLanguageCode();

    /**
     * Shown only when no category configs are cached; the presenter closes it with
     * hideProgressDialog, which this interface inherits.
     */
    void showFetchingDataProgressingDialog();
}
