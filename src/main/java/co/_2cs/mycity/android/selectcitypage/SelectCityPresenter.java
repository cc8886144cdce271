/*
 * Loads the city list when a view attaches and stores the chosen city. attachView shows a progress
 * dialog and starts a retrying GetCities call, tracked in backendCalls until a callback removes
 * it. On success it keeps the raw responses and gives the view their City objects in the same
 * order, so a list position indexes cityResponses directly. onCitySelected reads that position,
 * looks up the city's MyCity application, and either reports it inactive or saves the city name
 * and URL and moves on to the menu.
 */
package co._2cs.mycity.android.selectcitypage;

import co._2cs.android.base.callpresentation.BaseCallPresentingPresenter;
import co._2cs.android.base.data.BackendCall;
import co._2cs.android.base.data.RetryingBackendCallback;
import co._2cs.android.base.mvp.Presenter;
import co._2cs.mycity.android.data.MyCityRegisterDataSource;
import co._2cs.mycity.android.data.MyCitySharedPreferences;
import co._2cs.mycity.android.model.Application;
import co._2cs.mycity.android.model.City;
import co._2cs.mycity.android.model.CityResponse;

import java.util.LinkedList;
import java.util.List;

public class SelectCityPresenter extends BaseCallPresentingPresenter<SelectCityView> {
    /**
     * Application name, matched ignoring case, that finds the entry for this app among a city's
     * applications.
     */
    static final String MY_CITY_APPLICATION_KEY = "MyCity";
    static final int GET_CITIES_MAX_RETRIES = 6;
    private BackendCall getCitiesBackendCall;

    Presenter.Logger log;
    MyCityRegisterDataSource myCityRegisterDataSource;
    MyCitySharedPreferences myCitySharedPreferences;

    /**
     * Null until the first successful GetCities response.
     */
    List<CityResponse> cityResponses;

    public SelectCityPresenter(MyCityRegisterDataSource myCityRegisterDataSource,
                               MyCitySharedPreferences myCitySharedPreferences, Presenter.Logger log) {
        this.myCityRegisterDataSource = myCityRegisterDataSource;
        this.myCitySharedPreferences = myCitySharedPreferences;
        this.log = log;
    }

    @Override
    public void attachView(SelectCityView view) {
        super.attachView(view);
        view.showGetCityProgressingDialog();

        getCitiesBackendCall = myCityRegisterDataSource.GetCities(
                new RetryingBackendCallback<List<CityResponse>>() {
                    @Override
                    public void onSuccess(List<CityResponse> cityInfos) {
                        backendCalls.remove(getCitiesBackendCall);
                        // When the view has detached by the time the response arrives, nothing is
                        // stored or shown, though the call is still removed from backendCalls
                        // first.
                        if (view == null) {
                            return;
                        }
                        view.hideProgressDialog();
                        cityResponses = cityInfos;
                        List<City> cities = new LinkedList<>();
                        for(CityResponse cityResponse: cityResponses)
                            cities.add(cityResponse.getCityInfo());
                        view.setCities(cities);
                    }

                    @Override
                    public void onRetry(Throwable t, int retry, int maxRetries) {

                    }

                    @Override
                    public void onError(int code, String message) {
                        log.e("GetCities error: Code = " + code + ", Message = " + message);
                        backendCalls.remove(getCitiesBackendCall);
                        // Failure display is left to the base class's presentBackendCallFailure.
                        presentBackendCallFailure();
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        log.e("GetCities failed", t);
                        backendCalls.remove(getCitiesBackendCall);
                        presentBackendCallFailure();
                    }
                },
                GET_CITIES_MAX_RETRIES
        );
        backendCalls.add(getCitiesBackendCall);
    }

    public void onCitySelected(int position) {
        CityResponse cityResponse = cityResponses.get(position);
        // A city with no MyCity application does nothing on tap. Every matching entry is handled,
        // because the loop does not stop after navigating.
        for (Application app : cityResponse.getApplicationsInfo()) {
            if(app.getName().equalsIgnoreCase(MY_CITY_APPLICATION_KEY)) {
                if(!app.isActive()) {
                    view.showInActiveCityMessage();
                    return;
                }
                else {
                    myCitySharedPreferences.SetCity(cityResponse.getCityInfo().getCityName());
                    // The root URL is stored ending in a slash: 'root/api' becomes 'root/api/',
                    // while 'root/api/' is kept as is.
                    myCitySharedPreferences.setMyCityUrl(app.getRootUrl().endsWith("/") ?  app.getRootUrl(): app.getRootUrl() + "/");
                    view.navigateToMenuPage();
                }
            }
        }
    }
}
