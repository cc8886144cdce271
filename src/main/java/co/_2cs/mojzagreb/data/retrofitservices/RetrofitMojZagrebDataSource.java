/*
 * Implements the app's data source on Retrofit and OkHttp, with one shared instance per backend
 * base URL. The HTTP client and service proxy are built lazily on the first request. After that,
 * each data method takes the matching Call from the service interface and enqueues it
 * asynchronously with a callback adapter that wraps the caller's callback. It then returns the
 * Call wrapped as a BackendCall. Methods that take a RetryingBackendCallback also hand their
 * retryCount to the adapter. Booleans in responses pass through a custom Gson deserializer that
 * also accepts numeric flags.
 */
package co._2cs.mojzagreb.data.retrofitservices;

import android.content.Context;

import co._2cs.android.base.data.BackendCall;
import co._2cs.android.base.data.BackendCallback;
import co._2cs.android.base.data.RetryingBackendCallback;
import co._2cs.android.base.data.retrofit.RetrofitCall;
import co._2cs.android.base.data.retrofit.RetrofitCallback;
import co._2cs.mojzagreb.data.HandlingNotModifiedBackendCallback;
import co._2cs.mojzagreb.data.MojZagrebDataSource;
import co._2cs.mojzagreb.data.MojZagrebRetrofitCallback;
import co._2cs.mojzagreb.model.EServicesConfigDTO;
import co._2cs.mojzagreb.model.MapMarker;
import co._2cs.mojzagreb.model.MojZGInfoDTO;
import co._2cs.mojzagreb.model.PollPayload;
import co._2cs.mojzagreb.model.ReportNewsFeedResponse;
import co._2cs.mojzagreb.model.Taxi;
import co._2cs.mojzagreb.model.UserProfile;
import co._2cs.mojzagreb.model.WeatherInfoDTO;
import co._2cs.mojzagreb.model.contact.CityDistrictDTO;
import co._2cs.mycity.android.data.retrofitservices.WebviewCookieHandler;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitMojZagrebDataSource implements MojZagrebDataSource {

    /**
     * Sent as the v query parameter with every notification token registration.
     */
    public static final String NOTIFICATION_VERSION_PARAMETER = "0";
    static final int DEFAULT_BACKEND_TIMEOUT_SECONDS = 30;
    /**
     * 10 * 1024 * 1024 = 10,485,760 bytes, the upper bound of the OkHttp response cache kept in
     * the app cache directory.
     */
    public static final int CACHE_SIZE = 10 * 1024 * 1024;

    Context context;
    String url;
    MojZagrebBackendRetrofitService retrofitBackendService;

    /**
     * Keyed by base URL, so each distinct URL gets its own instance, client and cache setup;
     * entries are never removed.
     */
    private static Map<String, RetrofitMojZagrebDataSource> instances = new HashMap<>();

    /**
     * Returns the stored instance for url if there is one, otherwise creates and stores it. For a
     * URL already present, the context argument is ignored and the first caller's context stays in
     * use.
     */
    public static RetrofitMojZagrebDataSource getInstance(Context context, String url) {
        RetrofitMojZagrebDataSource instance = instances.get(url);
        if (instance == null) {
            instance = new RetrofitMojZagrebDataSource(context, url);
            instances.put(url, instance);
        }
        return instance;
    }

    private RetrofitMojZagrebDataSource(Context context, String url) {
        this.context = context;
        this.url = url;
    }

    /**
     * Builds the service once and reuses it for every later call. The cache directory and the
     * cookie jar both come from the context held since construction.
     */
    private MojZagrebBackendRetrofitService getRetrofitService() {
        if (retrofitBackendService == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.cache(new Cache(context.getCacheDir(), CACHE_SIZE));
            builder.cookieJar(new WebviewCookieHandler(context));
            // Connecting, reading and writing each get their own separate limit of 30 seconds.
            builder.connectTimeout(DEFAULT_BACKEND_TIMEOUT_SECONDS, TimeUnit.SECONDS);
            builder.readTimeout(DEFAULT_BACKEND_TIMEOUT_SECONDS, TimeUnit.SECONDS);
            builder.writeTimeout(DEFAULT_BACKEND_TIMEOUT_SECONDS, TimeUnit.SECONDS);
            OkHttpClient client = builder.build();

            // Registering the deserializer for both boolean.class and Boolean.class covers
            // primitive and boxed fields, since Gson looks adapters up by exact type.
            GsonBuilder gsonBuilder = new GsonBuilder();
            gsonBuilder.registerTypeAdapter(boolean.class, new BooleanSerializer());
            gsonBuilder.registerTypeAdapter(Boolean.class, new BooleanSerializer());
            Gson gson = gsonBuilder.create();
            // Retrofit requires the base URL to end with a slash; the relative endpoint paths of
            // the service interface are resolved against it.
            retrofitBackendService = new Retrofit.Builder()
                    .baseUrl(url)
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .client(client)
                    .build()
                    .create(MojZagrebBackendRetrofitService.class);
        }
        return retrofitBackendService;
    }

    @Override
    public BackendCall getWeatherInfo(final BackendCallback<WeatherInfoDTO> callback) {
        // enqueue runs the request off the calling thread and reports through the RetrofitCallback
        // adapter; the returned RetrofitCall wraps the same Call object.
        Call<WeatherInfoDTO> call = getRetrofitService().getWeatherInfo();
        call.enqueue(new RetrofitCallback<>(callback));
        return new RetrofitCall<>(call);
    }

    @Override
    public BackendCall getReportNewsFeed(int page, final BackendCallback<ReportNewsFeedResponse> callback) {
        Call<ReportNewsFeedResponse> call = getRetrofitService().getNewsFeed(page);
        call.enqueue(new RetrofitCallback<>(callback));
        return new RetrofitCall<>(call);
    }

    @Override
    public BackendCall getUserProfile(final BackendCallback<UserProfile> callback) {
        Call<UserProfile> call = getRetrofitService().getMyProfile();
        call.enqueue(new RetrofitCallback<>(callback));
        return new RetrofitCall<>(call);
    }

    @Override
    public BackendCall logout(final BackendCallback<Void> callback) {
        Call<Void> call = getRetrofitService().logout();
        call.enqueue(new RetrofitCallback<>(callback));
        return new RetrofitCall<>(call);
    }

    @Override
    public BackendCall getStreetContacts(final HandlingNotModifiedBackendCallback<List<CityDistrictDTO>> callback) {
        Call<List<CityDistrictDTO>> call = getRetrofitService().getStreetContacts();
        // Unlike the other methods, this one uses MojZagrebRetrofitCallback, built from the
        // HandlingNotModifiedBackendCallback the caller supplies.
        call.enqueue(new MojZagrebRetrofitCallback<>(callback));
        return new RetrofitCall<>(call);
    }

    @Override
    public BackendCall sendNotificationToken(String notificationToken, BackendCallback<Void> callback) {
        Call<Void> call = getRetrofitService().sendNotificationToken(notificationToken, NOTIFICATION_VERSION_PARAMETER);
        call.enqueue(new RetrofitCallback<>(callback));
        return new RetrofitCall<>(call);
    }

    @Override
    public BackendCall getEServiceConfigs(String language, RetryingBackendCallback<EServicesConfigDTO> callback, int retryCount) {
        Call<EServicesConfigDTO> call = getRetrofitService().getEServiceConfigs(language);
        // retryCount goes to the callback adapter along with the caller's callback; every method
        // taking a RetryingBackendCallback follows this same pattern.
        call.enqueue(new RetrofitCallback<>(callback, retryCount));
        return new RetrofitCall<>(call);
    }

    @Override
    public BackendCall getPOIMapMarkers(String eService, String language, RetryingBackendCallback<List<MapMarker>> callback, int retryCount) {
        Call<List<MapMarker>> call = getRetrofitService().getPOIMapMarkers(eService, language);
        call.enqueue(new RetrofitCallback<>(callback, retryCount));
        return new RetrofitCall<>(call);
    }

    @Override
    public BackendCall wifiSpots(RetryingBackendCallback<List<MapMarker>> callback, int retryCount) {
        Call<List<MapMarker>> call = getRetrofitService().wifispots();
        call.enqueue(new RetrofitCallback<>(callback, retryCount));
        return new RetrofitCall<>(call);
    }

    @Override
    public BackendCall getTaxiByTaxiNumber(String taxiNumber, RetryingBackendCallback<Taxi> callback, int retryCount) {
        Call<Taxi> call = getRetrofitService().taxiNumber(taxiNumber);
        call.enqueue(new RetrofitCallback<>(callback, retryCount));
        return new RetrofitCall<>(call);
    }

    @Override
    public BackendCall getTaxiByTaxiBarcode(String taxiBarcode, RetryingBackendCallback<Taxi> callback, int retryCount) {
        Call<Taxi> call = getRetrofitService().taxiBarcode(taxiBarcode);
        call.enqueue(new RetrofitCallback<>(callback, retryCount));
        return new RetrofitCall<>(call);
    }

    @Override
    public BackendCall getMojZGInfo(long id, RetryingBackendCallback<MojZGInfoDTO> callback, int retryCount) {
        Call<MojZGInfoDTO> call = getRetrofitService().getMojZGInfo(id);
        call.enqueue(new RetrofitCallback<>(callback, retryCount));
        return new RetrofitCall<>(call);
    }

    @Override
    public BackendCall poll(long id, boolean answer, BackendCallback<Void> callback) {
        // The boolean answer is sent as an integer payload: true sends 1 and false sends 0.
        Call<Void> call = getRetrofitService().poll(id, new PollPayload(answer ? 1 : 0));
        call.enqueue(new RetrofitCallback<>(callback));
        return new RetrofitCall<>(call);
    }

    @Override
    public BackendCall getMojZGInfoList(RetryingBackendCallback<List<MojZGInfoDTO>> callback, int retryCount) {
        Call<List<MojZGInfoDTO>> call = getRetrofitService().getMojZGInfoList();
        call.enqueue(new RetrofitCallback<>(callback, retryCount));
        return new RetrofitCall<>(call);
    }

    /**
     * Deserializes JSON booleans leniently: a JSON true or false is returned as is, and a number
     * counts as true only when its integer value is 1.
     */
    static class BooleanSerializer implements JsonDeserializer<Boolean> {

        @Override
        public Boolean deserialize(final JsonElement json, final Type typeOfT, final JsonDeserializationContext context) throws JsonParseException {
            JsonPrimitive asJsonPrimitive = json.getAsJsonPrimitive();
            // Example: true gives true, and 1 gives true, while 0 and 2 give false. The string "1"
            // also gives true, because getAsInt parses numeric strings. A non-primitive element
            // makes getAsJsonPrimitive throw, and a non-numeric string makes getAsInt throw.
            return asJsonPrimitive.isBoolean() ? json.getAsBoolean() : (json.getAsInt() == 1);
        }
    }
}
