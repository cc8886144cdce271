/*
 * Reverse geocoding: getAddress turns a latitude and longitude into a WrappedAddress for the
 * callback and returns a cancellable call.
 */
package co._2cs.mycity.android.data;

import co._2cs.android.base.data.BackendCall;
import co._2cs.android.base.data.BackendCallback;
import co._2cs.mycity.android.model.WrappedAddress;

public interface MapsDataSource {
    BackendCall getAddress(double latitude, double longitude, BackendCallback<WrappedAddress> callback);
}
