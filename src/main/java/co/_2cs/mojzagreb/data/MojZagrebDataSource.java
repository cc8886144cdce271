/*
 * Backend API contract for the app. Each method starts a request, returns a BackendCall handle for
 * it, and delivers the outcome to the given callback. Methods taking a RetryingBackendCallback
 * also take a maxRetries count. The others use a plain BackendCallback, or for street contacts a
 * HandlingNotModifiedBackendCallback.
 */
package co._2cs.mojzagreb.data;

import co._2cs.android.base.data.BackendCall;
import co._2cs.android.base.data.BackendCallback;
import co._2cs.android.base.data.RetryingBackendCallback;
import co._2cs.mojzagreb.model.EServicesConfigDTO;
import co._2cs.mojzagreb.model.MapMarker;
import co._2cs.mojzagreb.model.MojZGInfoDTO;
import co._2cs.mojzagreb.model.ReportNewsFeedResponse;
import co._2cs.mojzagreb.model.Taxi;
import co._2cs.mojzagreb.model.UserProfile;
import co._2cs.mojzagreb.model.WeatherInfoDTO;
import co._2cs.mojzagreb.model.contact.CityDistrictDTO;

import java.util.List;

public interface MojZagrebDataSource {
    BackendCall poll(long pollId, boolean answer, BackendCallback<Void> mCallback);

    BackendCall getMojZGInfo(long itemId, RetryingBackendCallback<MojZGInfoDTO> mCallback, int maxRetries);

    BackendCall getMojZGInfoList(RetryingBackendCallback<List<MojZGInfoDTO>> mCallback, int maxRetries);

    BackendCall sendNotificationToken(String token, BackendCallback<Void> mCallback);

    BackendCall getEServiceConfigs(String language, RetryingBackendCallback<EServicesConfigDTO> mCallback, int maxRetries);

    BackendCall getUserProfile(BackendCallback<UserProfile> mCallback);

    /**
     * The only method taking a HandlingNotModifiedBackendCallback. With it,
     * MojZagrebRetrofitCallback can route a 304 response to onNotModified instead of the normal
     * result path.
     */
    BackendCall getStreetContacts(HandlingNotModifiedBackendCallback<List<CityDistrictDTO>> mCallback);

    BackendCall getPOIMapMarkers(String eService, String language, RetryingBackendCallback<List<MapMarker>> mCallback, int maxRetries);

    BackendCall wifiSpots(RetryingBackendCallback<List<MapMarker>> mCallback, int maxRetries);

    BackendCall logout(BackendCallback<Void> mCallback);

    BackendCall getWeatherInfo(BackendCallback<WeatherInfoDTO> mCallback);

    /**
     * page selects which slice of the report news feed to fetch.
     */
    BackendCall getReportNewsFeed(int page, BackendCallback<ReportNewsFeedResponse> mCallback);

    BackendCall getTaxiByTaxiNumber(String taxiNumber, RetryingBackendCallback<Taxi> callback, int maxRetries);

    BackendCall getTaxiByTaxiBarcode(String barcode, RetryingBackendCallback<Taxi> callback, int maxRetries);
}
