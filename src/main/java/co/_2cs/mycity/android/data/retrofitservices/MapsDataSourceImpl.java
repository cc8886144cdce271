/*
 * Reverse geocoding client: getAddress sends a latitude and longitude, with an API key, to the
 * maps service's geocode endpoint and delivers a WrappedAddress to the callback asynchronously.
 * The key and the base URL come from string resources. One shared instance holds a single Retrofit
 * and OkHttp setup with 30-second connect, read and write timeouts and the cookie jar that
 * persists cookies per host.
 */
package co._2cs.mycity.android.data.retrofitservices;

import android.content.Context;

import co._2cs.android.base.data.BackendCall;
import co._2cs.android.base.data.BackendCallback;
import co._2cs.android.base.data.retrofit.RetrofitCall;
import co._2cs.mycity.android.data.MapsDataSource;
import co._2cs.mycity.android.model.AddressQueryParams;
import co._2cs.mycity.android.model.WrappedAddress;
import co.pelmelio.base.mycity.android.R;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class MapsDataSourceImpl implements MapsDataSource{
    private  static MapsDataSource instance;
    Retrofit retrofit;
    String apiKey;
    MapsRetrofitService mapsRetrofitService;

    static final int DEFAULT_BACKEND_TIMEOUT_SECONDS = 30;

    public static MapsDataSource getInstance(Context context){
        // Created on the first call only; the context passed then fixes the key and base URL, and
        // later contexts are ignored.
        if (instance == null){
            instance = new MapsDataSourceImpl(context);
        }
        return instance;
    }

    private MapsDataSourceImpl(Context context){
        apiKey = context.getString(R.string.geocode_api_key);

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.cookieJar(new WebviewCookieHandler(context));
        builder.connectTimeout(DEFAULT_BACKEND_TIMEOUT_SECONDS, TimeUnit.SECONDS);
        builder.readTimeout(DEFAULT_BACKEND_TIMEOUT_SECONDS, TimeUnit.SECONDS);
        builder.writeTimeout(DEFAULT_BACKEND_TIMEOUT_SECONDS, TimeUnit.SECONDS);

        OkHttpClient httpClient = builder.build();
        retrofit = new Retrofit.Builder().baseUrl(context.getString(R.string.google_maps_servie_base_url))
                .addConverterFactory(GsonConverterFactory.create()).client(httpClient).build();
        mapsRetrofitService = retrofit.create(MapsRetrofitService.class);
    }

    /**
     * Get address of location by lat and lng
     * @param lat The latitude
     * @param lng The longitude
     * @param callback the caller to get notification
     * @return BackendCall
     * */
    @Override
    public BackendCall getAddress(double lat, double lng, BackendCallback<WrappedAddress> callback) {
        Call<WrappedAddress> callGetAddress = mapsRetrofitService.getAddress(new AddressQueryParams(lat, lng ,apiKey));
        // The same retrofit is handed over so that error bodies can be converted to APIError with
        // its Gson converter.
        callGetAddress.enqueue(new MyCityRetrofitCallback<WrappedAddress>(callback, retrofit));
        // The handle wraps the call already enqueued above; the result arrives only through the
        // callback.
        return new RetrofitCall(callGetAddress);


    }
}
