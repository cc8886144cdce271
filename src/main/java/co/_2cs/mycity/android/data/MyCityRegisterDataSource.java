/*
 * Fetches the list of cities for registration, with a retrying callback and a retry count.
 */
package co._2cs.mycity.android.data;

import co._2cs.android.base.data.BackendCall;
import co._2cs.android.base.data.RetryingBackendCallback;
import co._2cs.mycity.android.model.CityResponse;

import java.util.List;

public interface MyCityRegisterDataSource {
    BackendCall GetCities(RetryingBackendCallback<List<CityResponse>> cityResponseBackendCallback, int retries);
}
