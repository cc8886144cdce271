/*
 * Declares the backend's Retrofit HTTP endpoints. Each method returns an unexecuted Call whose
 * JSON body is converted to the given model type. Relative paths resolve against the base URL the
 * Retrofit instance is built with. @Path values fill the braced segment, and @Query values are
 * appended as query parameters.
 */
package co._2cs.mojzagreb.data.retrofitservices;

import co._2cs.mojzagreb.model.EServicesConfigDTO;
import co._2cs.mojzagreb.model.MapMarker;
import co._2cs.mojzagreb.model.MojZGInfoDTO;
import co._2cs.mojzagreb.model.PollPayload;
import co._2cs.mojzagreb.model.ReportNewsFeedResponse;
import co._2cs.mojzagreb.model.Taxi;
import co._2cs.mojzagreb.model.UserProfile;
import co._2cs.mojzagreb.model.WeatherInfoDTO;
import co._2cs.mojzagreb.model.contact.CityDistrictDTO;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface MojZagrebBackendRetrofitService {

    @GET("weather")
    Call<WeatherInfoDTO> getWeatherInfo();

    /**
     * The fixed a=registerAndroid parameter stays in the path, and token and v are appended after
     * it. Call<Void> discards any response body.
     */
    @GET("services/push_handler.aspx?a=registerAndroid")
    Call<Void> sendNotificationToken(@Query("token") String notificationToken,
                                     @Query("v") String notificationVersion);

    /**
     * Both taxi lookups hit the same endpoint and differ only in which query parameter, ev_broj or
     * barcode, carries the key.
     */
    @GET("services/eTaxi")
    Call<Taxi> taxiNumber(@Query("ev_broj") String licenceNumber);

    @GET("services/eTaxi")
    Call<Taxi> taxiBarcode(@Query("barcode") String barcode);

    @GET("services/NearWifiSpots")
    Call<List<MapMarker>> wifispots();

    @GET("services/poidata/{id}")
    Call<List<MapMarker>> getPOIMapMarkers(@Path("id") String eService, @Query("language") String language);

    @GET("services/configs/mobile")
    Call<EServicesConfigDTO> getEServiceConfigs(@Query("language") String language);

    @GET("services/v2/newsfeed")
    Call<ReportNewsFeedResponse> getNewsFeed(@Query("page") int page);

    @GET("services/MyCity/mobile-api/myinfo")
    Call<UserProfile> getMyProfile();

    @POST("services/MyCity/mobile-api/logout")
    Call<Void> logout();

    @GET("services/street-contact")
    Call<List<CityDistrictDTO>> getStreetContacts();

    @GET("api/v1/mojzagrebinfos/")
    Call<List<MojZGInfoDTO>> getMojZGInfoList();

    @GET("api/v1/mojzagrebinfos/{id}")
    Call<MojZGInfoDTO> getMojZGInfo(@Path("id") long id);

    /**
     * Sends the PollPayload serialized as the JSON request body of a PUT; the data source sets the
     * answer value.
     */
    @PUT("api/v1/mojzagrebinfos/{id}/poll")
    Call<Void> poll(@Path("id") long id, @Body PollPayload pollPayload);
}
