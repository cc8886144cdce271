/*
 * Retrofit declaration of the geocode request: a GET to api/geocode/json whose query string is
 * built from the entries of AddressQueryParams.
 */
package co._2cs.mycity.android.data.retrofitservices;

import co._2cs.mycity.android.model.AddressQueryParams;
import co._2cs.mycity.android.model.WrappedAddress;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

interface MapsRetrofitService {


    @GET("api/geocode/json")
    Call<WrappedAddress> getAddress(@QueryMap AddressQueryParams addressQueryParams );


}
